/*
 * Maps 441 string entry names to distinct int identifiers and has no methods and no mutable state.
 * Every field is public static final with a literal initializer, so each is a compile-time
 * constant: the Java compiler copies the number into any class that reads it, and such classes
 * keep the old number until they are recompiled. The first 405 fields are declared in strictly
 * ascending value order, from 2131820544 to 2131821930. The last 36 fields follow in no value
 * order, and each takes a value that lies between two neighbours of that ascending run.
 */
package com.sina.lottery.lotto;

/**
 * Being final, the class cannot be subclassed, and its only constructor is private, so it is used
 * only through static field access such as R$string.app_name and never as an object.
 */
public final class R$string {
    /**
     * Holds the lowest value in the class. It and the next 26 fields, through
     * abc_toolbar_collapse_description, take the consecutive values 2131820544 to 2131820570, each
     * one above the previous, for 27 values with no hole.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The ascending run jumps here from 2131820570 to 2131820634, a step of 64. None of the 63
     * values in between is held by any field of this class.
     */
    public static final int already_have = 2131820634;
    public static final int already_purchased = 2131820635;
    /**
     * Holds 2131820639. app_title, declared near the end, holds 2131820640, and
     * appbar_scrolling_view_behavior holds 2131820642. Between them, 2131820641 belongs to no
     * field, so declaration order is not value order.
     */
    public static final int app_name = 2131820639;
    public static final int appbar_scrolling_view_behavior = 2131820642;
    public static final int article_detail_title = 2131820645;
    /**
     * banner_adapter_null_error at 2131820651 and the ten basepopup_ fields after it take
     * 2131820651 to 2131820661 with no hole, eleven consecutive values.
     */
    public static final int banner_adapter_null_error = 2131820651;
    public static final int basepopup_error_decorview = 2131820652;
    public static final int basepopup_error_destroyed = 2131820653;
    public static final int basepopup_error_non_act_context = 2131820654;
    public static final int basepopup_error_thread = 2131820655;
    public static final int basepopup_has_been_shown = 2131820656;
    public static final int basepopup_host = 2131820657;
    public static final int basepopup_host_destroyed = 2131820658;
    public static final int basepopup_shown_successful = 2131820659;
    public static final int basepopup_window_not_prepare = 2131820660;
    public static final int basepopup_window_prepared = 2131820661;
    /**
     * The run steps from 2131820661 to 2131820678, a jump of 17, so the 16 values between are held
     * by no field here.
     */
    public static final int big_data_commodities_title = 2131820678;
    public static final int big_data_killer_title = 2131820679;
    public static final int big_data_model_title = 2131820680;
    public static final int big_data_purchase_subtitle = 2131820681;
    public static final int bottom_sheet_behavior = 2131820686;
    public static final int browse_nearly = 2131820687;
    public static final int browse_recommend_number = 2131820688;
    public static final int browse_ssq_recommend_result = 2131820689;
    /**
     * The brvah_ fields take 2131820690 to 2131820693. cancel at 2131820695 and cancle at
     * 2131820698, both declared near the end, fall before character_counter_content_description at
     * 2131820705.
     */
    public static final int brvah_load_complete = 2131820690;
    public static final int brvah_load_end = 2131820691;
    public static final int brvah_load_failed = 2131820692;
    public static final int brvah_loading = 2131820693;
    public static final int character_counter_content_description = 2131820705;
    public static final int character_counter_overflowed_content_description = 2131820706;
    public static final int character_counter_pattern = 2131820707;
    public static final int check_announcement_fail = 2131820708;
    public static final int check_announcement_success = 2131820709;
    public static final int chip_text = 2131820711;
    public static final int choose_commodity_item_tip = 2131820712;
    public static final int choose_number_result = 2131820713;
    public static final int clear_text_end_icon_content_description = 2131820714;
    public static final int close = 2131820716;
    public static final int close_all_tip = 2131820717;
    /**
     * This field and the 17 after it take 2131820728 to 2131820745 without a hole, eighteen
     * consecutive values through common_signin_button_text_long.
     */
    public static final int common_google_play_services_enable_button = 2131820728;
    public static final int common_google_play_services_enable_text = 2131820729;
    public static final int common_google_play_services_enable_title = 2131820730;
    public static final int common_google_play_services_install_button = 2131820731;
    public static final int common_google_play_services_install_text = 2131820732;
    public static final int common_google_play_services_install_title = 2131820733;
    public static final int common_google_play_services_notification_channel_name = 2131820734;
    public static final int common_google_play_services_notification_ticker = 2131820735;
    public static final int common_google_play_services_unknown_issue = 2131820736;
    public static final int common_google_play_services_unsupported_text = 2131820737;
    public static final int common_google_play_services_update_button = 2131820738;
    public static final int common_google_play_services_update_text = 2131820739;
    public static final int common_google_play_services_update_title = 2131820740;
    public static final int common_google_play_services_updating_text = 2131820741;
    public static final int common_google_play_services_wear_update_text = 2131820742;
    public static final int common_open_on_phone = 2131820743;
    public static final int common_signin_button_text = 2131820744;
    public static final int common_signin_button_text_long = 2131820745;
    /**
     * confirm at 2131820752 and count_down_over_time at 2131820763, both declared near the end,
     * fall between 2131820745 and this value, 2131820765.
     */
    public static final int days_ago = 2131820765;
    public static final int default_h5_title = 2131820768;
    /**
     * Holds 2131820775. dialog_goto_remind at 2131820776 and dialog_goto_wap_video at 2131820777
     * are declared near the end, and dialog_hz_title follows at 2131820778. Across the two blocks
     * the dialog_ fields therefore form the unbroken range 2131820775 to 2131820782.
     */
    public static final int dialog_dxb_title = 2131820775;
    public static final int dialog_hz_title = 2131820778;
    public static final int dialog_job_title = 2131820779;
    public static final int dialog_lh_title = 2131820780;
    public static final int dialog_single_multi_title = 2131820781;
    public static final int dialog_sqb_title = 2131820782;
    public static final int digital_all_packages_purchase_tip = 2131820783;
    public static final int digital_all_packages_title = 2131820784;
    public static final int digital_diy_tip_known = 2131820785;
    public static final int digital_diy_tip_title = 2131820786;
    public static final int digital_forecast_result_title = 2131820787;
    public static final int digital_lottery = 2131820788;
    public static final int digital_lottery_live_remind = 2131820789;
    public static final int digital_need_money = 2131820790;
    public static final int digital_no_forecast_result_remind = 2131820791;
    public static final int digital_pack_tip = 2131820792;
    public static final int digital_pdt_desc = 2131820793;
    public static final int digital_pdt_info = 2131820794;
    public static final int digital_purchase_introduction = 2131820795;
    public static final int digital_purchase_introduction_tip = 2131820796;
    public static final int digital_purchase_remind = 2131820797;
    public static final int digital_result_live = 2131820798;
    public static final int digital_title = 2131820799;
    public static final int diy_choose_tip = 2131820808;
    public static final int diy_commodities_title = 2131820809;
    public static final int diy_conditions_title = 2131820810;
    public static final int diy_hint = 2131820811;
    public static final int diy_multi_type = 2131820812;
    public static final int diy_single_type = 2131820813;
    public static final int dlt_name = 2131820814;
    public static final int dlt_open_time = 2131820815;
    /**
     * Holds 2131820821, and double_color_ball_period holds 2131820822. down_count_remind, declared
     * near the end, holds 2131820823, and dxb_title holds 2131820824, so 821 to 824 has no hole.
     */
    public static final int double_ball_trend_map = 2131820821;
    public static final int double_color_ball_period = 2131820822;
    public static final int dxb_title = 2131820824;
    /**
     * empty_list_remind, declared near the end, holds 2131820828, below this field's 2131820830.
     * The two names give two distinct identifiers, so a caller gets a different entry depending on
     * which one it uses.
     */
    public static final int empty_remind = 2131820830;
    /**
     * The five errcode_ fields take 2131820831 to 2131820835, one value each. Code that chooses an
     * entry from an outcome must pass the field for that outcome, since no two of them share a
     * value.
     */
    public static final int errcode_cancel = 2131820831;
    public static final int errcode_deny = 2131820832;
    public static final int errcode_fail = 2131820833;
    public static final int errcode_success = 2131820834;
    public static final int errcode_unknown = 2131820835;
    public static final int error_icon_content_description = 2131820836;
    public static final int every_day_recommend = 2131820837;
    public static final int exclude_retain_commodities_title = 2131820838;
    /**
     * Holds 2131820842. expert_detail_share_summary at 2131820845 and expert_detail_share_title at
     * 2131820846 are declared near the end, and they sit below expert_doc_detail_title at
     * 2131820849.
     */
    public static final int expert = 2131820842;
    public static final int expert_doc_detail_title = 2131820849;
    /**
     * expert_follow_fail_tip at 2131820853 and expert_follow_suc_tip at 2131820854, both declared
     * near the end, sit directly below this field's 2131820855.
     */
    public static final int expert_follow_tip = 2131820855;
    public static final int expert_list_title = 2131820858;
    /**
     * expert_unfollow_dialog_tip at 2131820869 and expert_unfollow_suc_tip at 2131820870, both
     * declared near the end, sit directly below this field's 2131820871.
     */
    public static final int expert_unfollow_tip = 2131820871;
    public static final int exposed_dropdown_menu_content_description = 2131820876;
    public static final int fab_transformation_scrim_behavior = 2131820877;
    public static final int fab_transformation_sheet_behavior = 2131820878;
    public static final int fans_tip = 2131820882;
    /**
     * Holds 2131820886. fc_lottery_live_desc at 887, fc_lottery_live_title at 888 and
     * fc_lottery_open_time_desc at 889, all declared near the end, continue the fc_ names as four
     * consecutive values.
     */
    public static final int fc_live_recommend = 2131820886;
    /**
     * Holds 2131820943. free, declared near the end, holds 2131820922, between the fc_ values
     * ending at 2131820889 and this one.
     */
    public static final int get_recommend_tip = 2131820943;
    public static final int go_on = 2131820950;
    public static final int goto_wap_video_remind = 2131820954;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821006;
    public static final int hours_ago = 2131821015;
    public static final int hz_title = 2131821024;
    public static final int icon_content_description = 2131821025;
    public static final int indicator_color_error = 2131821030;
    public static final int intelligent = 2131821041;
    /**
     * Holds 2131821044. item_my_doc_issue, declared near the end, holds 2131821046, and
     * item_view_role_description holds 2131821047. No field holds 2131821045.
     */
    public static final int issue_num = 2131821044;
    public static final int item_view_role_description = 2131821047;
    public static final int job_title = 2131821048;
    public static final int just = 2131821098;
    public static final int lh_title = 2131821108;
    public static final int live_open_notify = 2131821120;
    public static final int live_open_time = 2131821121;
    public static final int load_complete = 2131821123;
    public static final int load_end = 2131821124;
    public static final int load_failed = 2131821125;
    public static final int loading = 2131821128;
    public static final int login_dialog_cancel = 2131821135;
    public static final int login_dialog_login = 2131821136;
    public static final int login_dialog_register = 2131821137;
    public static final int login_dialog_title = 2131821138;
    public static final int login_tip = 2131821142;
    /**
     * Holds 2131821143. lottery_live_video_nonsupport_remind at 1145, lottery_share_title at 1148
     * and lotto_expert_bx at 1150 come from the end block. Together with the fields declared here
     * they cover 2131821145 to 2131821153 with no hole, while 2131821144 has no field.
     */
    public static final int lottery_countdown = 2131821143;
    public static final int lottery_product_price_unit = 2131821146;
    public static final int lottery_setting_title = 2131821147;
    public static final int lotto_expert_app_remind_tip = 2131821149;
    public static final int lotto_expert_ggbx_all = 2131821151;
    public static final int lotto_expert_issue_num = 2131821152;
    public static final int lotto_expert_search_tip = 2131821153;
    public static final int make_sure = 2131821166;
    public static final int match_detail_app_remind = 2131821176;
    public static final int match_list_app_remind = 2131821203;
    public static final int material_slider_range_end = 2131821222;
    public static final int material_slider_range_start = 2131821223;
    public static final int max_conditions_limit_tip = 2131821224;
    public static final int min_conditions_limit_tip = 2131821237;
    public static final int minutes_ago = 2131821239;
    /**
     * The four mtrl_ badge and chip fields take 2131821255 to 2131821258. The 31 mtrl_picker_
     * fields that follow continue without a hole to 2131821289, giving 35 consecutive values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821255;
    public static final int mtrl_chip_close_icon_content_description = 2131821256;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821257;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821258;
    public static final int mtrl_picker_a11y_next_month = 2131821259;
    public static final int mtrl_picker_a11y_prev_month = 2131821260;
    public static final int mtrl_picker_announce_current_selection = 2131821261;
    public static final int mtrl_picker_cancel = 2131821262;
    public static final int mtrl_picker_confirm = 2131821263;
    public static final int mtrl_picker_date_header_selected = 2131821264;
    public static final int mtrl_picker_date_header_title = 2131821265;
    public static final int mtrl_picker_date_header_unselected = 2131821266;
    public static final int mtrl_picker_day_of_week_column_header = 2131821267;
    public static final int mtrl_picker_invalid_format = 2131821268;
    public static final int mtrl_picker_invalid_format_example = 2131821269;
    public static final int mtrl_picker_invalid_format_use = 2131821270;
    public static final int mtrl_picker_invalid_range = 2131821271;
    public static final int mtrl_picker_navigate_to_year_description = 2131821272;
    public static final int mtrl_picker_out_of_range = 2131821273;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821274;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821275;
    public static final int mtrl_picker_range_header_selected = 2131821276;
    public static final int mtrl_picker_range_header_title = 2131821277;
    public static final int mtrl_picker_range_header_unselected = 2131821278;
    public static final int mtrl_picker_save = 2131821279;
    public static final int mtrl_picker_text_input_date_hint = 2131821280;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821281;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821282;
    public static final int mtrl_picker_text_input_day_abbr = 2131821283;
    public static final int mtrl_picker_text_input_month_abbr = 2131821284;
    public static final int mtrl_picker_text_input_year_abbr = 2131821285;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821286;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821287;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821288;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821289;
    public static final int my_lotto_doc_title = 2131821292;
    public static final int my_ssq_no_result = 2131821296;
    public static final int network_disconnection_remind = 2131821301;
    public static final int network_error_click = 2131821304;
    public static final int network_error_tip = 2131821305;
    /**
     * Holds 2131821323. no_doc_tip, declared near the end, holds 2131821324, and no_expert_tip
     * holds 2131821325, so these three values are consecutive.
     */
    public static final int no_data_default_tip = 2131821323;
    public static final int no_expert_tip = 2131821325;
    public static final int no_issue_remind = 2131821331;
    public static final int no_match_tip = 2131821332;
    public static final int no_order_tip = 2131821333;
    /**
     * Holds 2131821365. offline_doc_group_title at 2131821359 and online_doc_group_title at
     * 2131821361, both declared near the end, fall below it. The jump from 2131821333 to
     * 2131821359 runs past no field declared here.
     */
    public static final int open_number_hint = 2131821365;
    public static final int open_number_now = 2131821366;
    public static final int optional_model_title = 2131821373;
    public static final int order_pay_info = 2131821393;
    /**
     * Holds 2131821419. pao_unit, declared near the end, takes the next value, 2131821420.
     */
    public static final int pao_hero_search_tip = 2131821419;
    public static final int password_toggle_content_description = 2131821429;
    public static final int path_password_eye = 2131821430;
    public static final int path_password_eye_mask_strike_through = 2131821431;
    public static final int path_password_eye_mask_visible = 2131821432;
    public static final int path_password_strike_through = 2131821433;
    public static final int permissions_tip_dialog_rationale = 2131821442;
    public static final int permissions_tip_dialog_title = 2131821443;
    public static final int person_wallet_tip = 2131821444;
    public static final int personal_my_ssq = 2131821449;
    public static final int pl_five_name = 2131821476;
    public static final int pl_five_open_time = 2131821477;
    public static final int pl_three_name = 2131821478;
    public static final int pl_three_open_time = 2131821479;
    public static final int previous_forecast_title = 2131821482;
    public static final int previous_live_title = 2131821483;
    public static final int professor_check = 2131821485;
    public static final int professor_documentary = 2131821486;
    public static final int professor_forecase_resule_remind = 2131821487;
    public static final int professor_forecast_purchase_titlle = 2131821488;
    public static final int professor_forecast_setting_remind = 2131821489;
    public static final int professor_list_num = 2131821490;
    /**
     * The ps_ fields run from 2131821510 through ps_webp_tag at 2131821585.
     * public_notification_tip, the six pull_to_refresh_ fields and purchase continue the run to
     * 2131821593, so 84 fields in a row hold consecutive values.
     */
    public static final int ps_all_audio = 2131821510;
    public static final int ps_audio = 2131821511;
    public static final int ps_audio_empty = 2131821512;
    public static final int ps_audio_error = 2131821513;
    public static final int ps_camera = 2131821514;
    public static final int ps_camera_roll = 2131821515;
    public static final int ps_camera_roll_num = 2131821516;
    public static final int ps_cancel = 2131821517;
    public static final int ps_choose_limit_seconds = 2131821518;
    public static final int ps_choose_max_seconds = 2131821519;
    public static final int ps_choose_min_seconds = 2131821520;
    public static final int ps_completed = 2131821521;
    public static final int ps_confirm = 2131821522;
    public static final int ps_current_month = 2131821523;
    public static final int ps_current_week = 2131821524;
    public static final int ps_data_exception = 2131821525;
    public static final int ps_data_null = 2131821526;
    public static final int ps_default_original_image = 2131821527;
    public static final int ps_done = 2131821528;
    public static final int ps_done_front_num = 2131821529;
    public static final int ps_editor = 2131821530;
    public static final int ps_empty = 2131821531;
    public static final int ps_empty_audio_title = 2131821532;
    public static final int ps_empty_title = 2131821533;
    public static final int ps_error = 2131821534;
    public static final int ps_gif_tag = 2131821535;
    public static final int ps_go_setting = 2131821536;
    public static final int ps_jurisdiction = 2131821537;
    public static final int ps_know = 2131821538;
    public static final int ps_long_chart = 2131821539;
    public static final int ps_message_audio_max_num = 2131821540;
    public static final int ps_message_max_num = 2131821541;
    public static final int ps_message_video_max_num = 2131821542;
    public static final int ps_min_audio_num = 2131821543;
    public static final int ps_min_img_num = 2131821544;
    public static final int ps_min_video_num = 2131821545;
    public static final int ps_not_crop_data = 2131821546;
    public static final int ps_original_image = 2131821547;
    public static final int ps_pause_audio = 2131821548;
    public static final int ps_photograph = 2131821549;
    public static final int ps_play_audio = 2131821550;
    public static final int ps_please = 2131821551;
    public static final int ps_please_select = 2131821552;
    public static final int ps_preview = 2131821553;
    public static final int ps_preview_image_num = 2131821554;
    public static final int ps_preview_num = 2131821555;
    public static final int ps_prompt = 2131821556;
    public static final int ps_prompt_audio_content = 2131821557;
    public static final int ps_prompt_image_content = 2131821558;
    public static final int ps_prompt_video_content = 2131821559;
    public static final int ps_quit_audio = 2131821560;
    public static final int ps_record_video = 2131821561;
    public static final int ps_rule = 2131821562;
    public static final int ps_save_audio_error = 2131821563;
    public static final int ps_save_image_error = 2131821564;
    public static final int ps_save_success = 2131821565;
    public static final int ps_save_video_error = 2131821566;
    public static final int ps_select = 2131821567;
    public static final int ps_select_audio_max_second = 2131821568;
    public static final int ps_select_audio_min_second = 2131821569;
    public static final int ps_select_max_size = 2131821570;
    public static final int ps_select_min_size = 2131821571;
    public static final int ps_select_no_support = 2131821572;
    public static final int ps_select_video_max_second = 2131821573;
    public static final int ps_select_video_min_second = 2131821574;
    public static final int ps_send = 2131821575;
    public static final int ps_send_num = 2131821576;
    public static final int ps_stop_audio = 2131821577;
    public static final int ps_take_picture = 2131821578;
    public static final int ps_tape = 2131821579;
    public static final int ps_use_camera = 2131821580;
    public static final int ps_use_sound = 2131821581;
    public static final int ps_video_error = 2131821582;
    public static final int ps_video_toast = 2131821583;
    public static final int ps_warning = 2131821584;
    public static final int ps_webp_tag = 2131821585;
    public static final int public_notification_tip = 2131821586;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821587;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821588;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821589;
    public static final int pull_to_refresh_pull_label = 2131821590;
    public static final int pull_to_refresh_refreshing_label = 2131821591;
    public static final int pull_to_refresh_release_label = 2131821592;
    public static final int purchase = 2131821593;
    public static final int qlc_name = 2131821599;
    public static final int qlc_open_time = 2131821600;
    public static final int qxc_name = 2131821602;
    public static final int qxc_open_time = 2131821603;
    /**
     * rationale_ask holds 2131821606 and rationale_ask_again holds 2131821607. They are separate
     * identifiers, so the two names are not interchangeable.
     */
    public static final int rationale_ask = 2131821606;
    public static final int rationale_ask_again = 2131821607;
    public static final int read_message_tip = 2131821610;
    public static final int recharge_success_tip = 2131821612;
    public static final int recharge_success_tip_brief = 2131821613;
    public static final int recommend_cover_close = 2131821614;
    public static final int recommend_jx_tip = 2131821615;
    public static final int register_tip = 2131821623;
    public static final int relogin_remind = 2131821624;
    public static final int sale_down_count_remind = 2131821648;
    public static final int scheme = 2131821649;
    public static final int search_menu_title = 2131821653;
    public static final int setting = 2131821685;
    /**
     * share_default_title, declared near the end, holds 2131821710 between share_default_summary
     * at 1709 and share_network_remind at 1711. With the fields after it, the share_ and show_
     * names cover 2131821708 to 2131821715 with no hole.
     */
    public static final int share_default_mark = 2131821708;
    public static final int share_default_summary = 2131821709;
    public static final int share_network_remind = 2131821711;
    public static final int share_to_moments = 2131821712;
    public static final int share_to_wechat = 2131821713;
    public static final int share_to_weibo = 2131821714;
    public static final int show_all_tip = 2131821715;
    public static final int sports_forecast_tip = 2131821719;
    public static final int sports_lottery = 2131821720;
    public static final int sqb_title = 2131821722;
    /**
     * The seventeen sr_ fields take 2131821723 to 2131821739 with no hole. sqb_title at 2131821722
     * sits just before them, and ssq_ds_d_tip and ssq_ds_s_tip continue at 1740 and 1741.
     */
    public static final int sr_hours_ago = 2131821723;
    public static final int sr_last_update = 2131821724;
    public static final int sr_load_complete = 2131821725;
    public static final int sr_load_failed = 2131821726;
    public static final int sr_loading = 2131821727;
    public static final int sr_minutes_ago = 2131821728;
    public static final int sr_no_more_data = 2131821729;
    public static final int sr_pull_down = 2131821730;
    public static final int sr_pull_down_to_refresh = 2131821731;
    public static final int sr_pull_up = 2131821732;
    public static final int sr_pull_up_to_load = 2131821733;
    public static final int sr_refresh_complete = 2131821734;
    public static final int sr_refresh_failed = 2131821735;
    public static final int sr_refreshing = 2131821736;
    public static final int sr_release_to_load = 2131821737;
    public static final int sr_release_to_refresh = 2131821738;
    public static final int sr_seconds_ago = 2131821739;
    public static final int ssq_ds_d_tip = 2131821740;
    public static final int ssq_ds_s_tip = 2131821741;
    /**
     * Holds 2131821743. No field holds 2131821742, which lies between ssq_ds_s_tip at 1741 and
     * this one.
     */
    public static final int ssq_name = 2131821743;
    public static final int ssq_open_time = 2131821744;
    public static final int ssq_pdt_info_share_description = 2131821745;
    public static final int ssq_pdt_info_share_title = 2131821746;
    public static final int ssq_pdt_title = 2131821747;
    public static final int ssq_zhnaji_title = 2131821748;
    /**
     * Holds 2131821750. tc_lottery_live_desc at 1768, tc_lottery_live_title at 1769 and
     * tc_lottery_open_time_desc at 1770, all declared near the end, lie between it and
     * three_d_name at 2131821783.
     */
    public static final int status_bar_notification_info_overflow = 2131821750;
    public static final int three_d_name = 2131821783;
    public static final int three_d_open_time = 2131821784;
    public static final int title_settings_dialog = 2131821836;
    public static final int trend_map_title = 2131821842;
    /**
     * The ten ucrop_ fields take 2131821856 to 2131821865 with no hole.
     */
    public static final int ucrop_crop = 2131821856;
    public static final int ucrop_error_input_data_is_absent = 2131821857;
    public static final int ucrop_gif_tag = 2131821858;
    public static final int ucrop_label_edit_photo = 2131821859;
    public static final int ucrop_label_original = 2131821860;
    public static final int ucrop_menu_crop = 2131821861;
    public static final int ucrop_mutate_exception_hint = 2131821862;
    public static final int ucrop_not_crop = 2131821863;
    public static final int ucrop_rotate = 2131821864;
    public static final int ucrop_scale = 2131821865;
    /**
     * Holds 2131821880. validate_doc_item_tip at 1915, validate_doc_title at 1916 and validate_tag
     * at 1918, all declared near the end, fall between it and video_count_down at 2131821926. No
     * field holds 1917.
     */
    public static final int use_pao_ai_choose_number = 2131821880;
    /**
     * Holds 2131821926. With video_live_complete_reming at 1927 and video_network_error at 1929
     * from the end block, the values 2131821926 to 2131821930 are all taken, and this field and
     * the two below are interleaved with them.
     */
    public static final int video_count_down = 2131821926;
    public static final int video_mobile_play = 2131821928;
    /**
     * Holds 2131821930, the highest value in the class. From 2131820544 the span is 1387 values,
     * of which the 441 fields here hold 441 distinct ones.
     */
    public static final int video_play_error = 2131821930;
    /**
     * Starts the block of 36 fields declared in no value order. Each value sits strictly between
     * two values of the ascending block above. For example, 2131820640 lies between 639 and 642,
     * so no two fields anywhere in the class share a value.
     */
    public static final int app_title = 2131820640;
    public static final int confirm = 2131820752;
    /**
     * cancle holds 2131820698 and cancel on the next line holds 2131820695. They are two different
     * identifiers, so swapping one name for the other in a caller selects a different entry.
     */
    public static final int cancle = 2131820698;
    public static final int cancel = 2131820695;
    public static final int video_network_error = 2131821929;
    public static final int empty_list_remind = 2131820828;
    public static final int item_my_doc_issue = 2131821046;
    public static final int lottery_live_video_nonsupport_remind = 2131821145;
    public static final int lotto_expert_bx = 2131821150;
    public static final int share_default_title = 2131821710;
    public static final int lottery_share_title = 2131821148;
    public static final int down_count_remind = 2131820823;
    public static final int expert_detail_share_title = 2131820846;
    public static final int expert_detail_share_summary = 2131820845;
    public static final int free = 2131820922;
    public static final int expert_follow_suc_tip = 2131820854;
    public static final int expert_follow_fail_tip = 2131820853;
    public static final int expert_unfollow_suc_tip = 2131820870;
    public static final int expert_unfollow_dialog_tip = 2131820869;
    public static final int fc_lottery_live_title = 2131820888;
    public static final int tc_lottery_live_title = 2131821769;
    public static final int fc_lottery_live_desc = 2131820887;
    public static final int tc_lottery_live_desc = 2131821768;
    public static final int fc_lottery_open_time_desc = 2131820889;
    public static final int tc_lottery_open_time_desc = 2131821770;
    public static final int offline_doc_group_title = 2131821359;
    public static final int online_doc_group_title = 2131821361;
    public static final int pao_unit = 2131821420;
    public static final int count_down_over_time = 2131820763;
    public static final int dialog_goto_remind = 2131820776;
    public static final int dialog_goto_wap_video = 2131820777;
    public static final int no_doc_tip = 2131821324;
    public static final int validate_doc_title = 2131821916;
    public static final int validate_doc_item_tip = 2131821915;
    public static final int validate_tag = 2131821918;
    /**
     * Holds 2131821927, which lies between video_count_down at 2131821926 and video_mobile_play at
     * 2131821928.
     */
    public static final int video_live_complete_reming = 2131821927;

    /**
     * The empty private body blocks construction from any other class. Together with final on the
     * class, this means the fields are only read statically.
     */
    private R$string() {
    }
}
