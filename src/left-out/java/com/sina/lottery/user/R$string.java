/*
 * Holds one int identifier for each string resource name used in this package, so code can get its
 * text from the Android resource system by passing a constant to calls such as Context.getString
 * or Resources.getString. Every member is a public static final int set from a literal. The class
 * is final and has only a private constructor, so these constants are all it offers. Each value is
 * a compile-time constant, so under Java's rules code that reads one has the number built into its
 * own class and does not read this field at run time; changing a value here has no effect on
 * classes that were compiled before the change.
 */
package com.sina.lottery.user;

/**
 * The class has no instance state and no mutable static state, so any thread can read any field at
 * any time with no setup or ordering. The `$` in the name is a legal Java identifier character, so
 * callers write R$string.name exactly as declared.
 */
public final class R$string {
    /**
     * This is the smallest value in the class, 2131820544, and each value below is larger than the
     * one on the line above it. So every constant here is positive and nonzero, and a 0 held in an
     * int id variable can never match one of them. Within this abc_ block the values rise by
     * exactly one per line, for example abc_action_bar_up_description is 2131820545.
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
    /**
     * This block ends at 2131820570, and the next entry, account_question_tip, is 2131820589, a
     * jump of 19. The numbering is not dense, so no code may work out one id from another by
     * adding an offset; each id must be read from its own field.
     */
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int account_question_tip = 2131820589;
    public static final int account_question_title = 2131820590;
    /**
     * account_question_title is 2131820590 and this entry is 2131820592, which skips one value.
     * Gaps like this appear throughout the list, even between entries that sort next to each
     * other.
     */
    public static final int account_to_call_tip = 2131820592;
    public static final int account_to_send_email_tip = 2131820593;
    public static final int account_unavailable_tip = 2131820594;
    public static final int agree_hint = 2131820614;
    /**
     * app_name and app_title are separate ids, 2131820639 and 2131820640. Both are plain ints, so
     * passing one where the other is meant still compiles, and type checking cannot catch a wrong
     * id; only the text that appears at run time shows the mistake.
     */
    public static final int app_name = 2131820639;
    public static final int app_title = 2131820640;
    public static final int appbar_scrolling_view_behavior = 2131820642;
    public static final int article_detail_title = 2131820645;
    public static final int auth_progress_tip = 2131820647;
    public static final int authsdk_app_name = 2131820648;
    public static final int banner_adapter_null_error = 2131820651;
    /**
     * The ten basepopup_ entries form one unbroken run from 2131820652 to 2131820661, so
     * 2131820661 minus 2131820652 plus one gives the ten fields. Adding a name between them here
     * would not by itself move the numbers that callers already hold.
     */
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
    public static final int bind_phonenum_to_thridplate = 2131820683;
    public static final int bottom_sheet_behavior = 2131820686;
    /**
     * The brvah_load_ entries, the plain load_ entries further down and the sr_load_ entries near
     * the end have similar names but distinct ids. For example, brvah_load_complete is 2131820690
     * and load_complete is 2131821123, so using one in place of the other selects a different
     * resource.
     */
    public static final int brvah_load_complete = 2131820690;
    public static final int brvah_load_end = 2131820691;
    public static final int brvah_load_failed = 2131820692;
    public static final int brvah_loading = 2131820693;
    /**
     * cancel (2131820695), cancel_tip (2131820697) and cancle (2131820698) are three separate
     * fields with three separate ids. Renaming cancle to cancel would clash with the existing
     * field, and code that refers to cancle would stop compiling.
     */
    public static final int cancel = 2131820695;
    public static final int cancel_tip = 2131820697;
    public static final int cancle = 2131820698;
    public static final int character_counter_content_description = 2131820705;
    public static final int character_counter_overflowed_content_description = 2131820706;
    public static final int character_counter_pattern = 2131820707;
    public static final int check_announcement_fail = 2131820708;
    public static final int check_announcement_success = 2131820709;
    public static final int check_verification_code_faile = 2131820710;
    public static final int chip_text = 2131820711;
    public static final int clear_text_end_icon_content_description = 2131820714;
    public static final int close = 2131820716;
    public static final int close_all_tip = 2131820717;
    /**
     * The fifteen common_google_play_services_ entries run without gaps from 2131820728 to
     * 2131820742. The next two entries, common_open_on_phone and the two common_signin_button_text
     * fields, continue that run up to 2131820745.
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
     * confirm, confirm_account, confirm_new_password, confirm_original_password and
     * confirm_phone_num take the five consecutive values 2131820752 to 2131820756, in the same
     * order as their names.
     */
    public static final int confirm = 2131820752;
    public static final int confirm_account = 2131820753;
    public static final int confirm_new_password = 2131820754;
    public static final int confirm_original_password = 2131820755;
    public static final int confirm_phone_num = 2131820756;
    /**
     * days_ago (2131820765), hours_ago (2131821015) and minutes_ago (2131821239) are far apart
     * because entries are placed by name, not by meaning. Code that needs all the relative-time
     * strings must name each field; it cannot step through a range.
     */
    public static final int days_ago = 2131820765;
    public static final int default_h5_title = 2131820768;
    public static final int description_your_question = 2131820772;
    public static final int digital_lottery = 2131820788;
    /**
     * The five errcode_ entries hold 2131820831 to 2131820835. This class gives no grouping beyond
     * the shared prefix, so any check for "is one of these" has to list each field.
     */
    public static final int errcode_cancel = 2131820831;
    public static final int errcode_deny = 2131820832;
    public static final int errcode_fail = 2131820833;
    public static final int errcode_success = 2131820834;
    public static final int errcode_unknown = 2131820835;
    public static final int error_icon_content_description = 2131820836;
    public static final int exit_app = 2131820839;
    public static final int expert = 2131820842;
    public static final int expert_detail_share_summary = 2131820845;
    public static final int expert_detail_share_title = 2131820846;
    public static final int expert_follow_fail_tip = 2131820853;
    public static final int expert_follow_suc_tip = 2131820854;
    public static final int expert_follow_tip = 2131820855;
    public static final int expert_list_title = 2131820858;
    public static final int expert_unfollow_dialog_tip = 2131820869;
    public static final int expert_unfollow_suc_tip = 2131820870;
    public static final int expert_unfollow_tip = 2131820871;
    public static final int exposed_dropdown_menu_content_description = 2131820876;
    public static final int fab_transformation_scrim_behavior = 2131820877;
    public static final int fab_transformation_sheet_behavior = 2131820878;
    public static final int fans_tip = 2131820882;
    public static final int finish_register = 2131820902;
    public static final int forget_password = 2131820920;
    public static final int gallery_need_permissions = 2131820926;
    public static final int get_phone_code_fail = 2131820940;
    public static final int get_varify_code_time_remind = 2131820946;
    public static final int get_verification_code = 2131820947;
    public static final int graphics_code_error = 2131820955;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821006;
    /**
     * hours_ago and sr_hours_ago (2131821723) are different fields with different ids, even though
     * both names end the same way. The same holds for minutes_ago and sr_minutes_ago.
     */
    public static final int hours_ago = 2131821015;
    public static final int icon_content_description = 2131821025;
    public static final int indicator_color_error = 2131821030;
    public static final int input_graphics_code = 2131821033;
    public static final int input_graphics_code_first = 2131821034;
    public static final int input_original_password = 2131821035;
    public static final int input_password_tip = 2131821036;
    public static final int input_phone_num_tip = 2131821037;
    public static final int intelligent = 2131821041;
    public static final int item_view_role_description = 2131821047;
    public static final int just = 2131821098;
    public static final int just_look_tip = 2131821099;
    /**
     * load_complete, load_end and load_failed take 2131821123 to 2131821125. loading is
     * 2131821128, so two values are skipped before it.
     */
    public static final int load_complete = 2131821123;
    public static final int load_end = 2131821124;
    public static final int load_failed = 2131821125;
    public static final int loading = 2131821128;
    public static final int local_position_need_permissions = 2131821129;
    public static final int local_position_no_permission_remind = 2131821130;
    /**
     * The login_ entries from login_agreement_tip to login_tip run without gaps from 2131821134 to
     * 2131821142, nine values for nine fields.
     */
    public static final int login_agreement_tip = 2131821134;
    public static final int login_dialog_cancel = 2131821135;
    public static final int login_dialog_login = 2131821136;
    public static final int login_dialog_register = 2131821137;
    public static final int login_dialog_title = 2131821138;
    public static final int login_failed_tip = 2131821139;
    public static final int login_progress_tip = 2131821140;
    public static final int login_success_tip = 2131821141;
    public static final int login_tip = 2131821142;
    public static final int lotto_expert_search_tip = 2131821153;
    /**
     * make_sure (2131821166) and confirm (2131820752) are distinct ids. Choosing between them
     * picks a different resource entry, even where the two might read alike.
     */
    public static final int make_sure = 2131821166;
    public static final int match_list_app_remind = 2131821203;
    public static final int material_slider_range_end = 2131821222;
    public static final int material_slider_range_start = 2131821223;
    public static final int minutes_ago = 2131821239;
    public static final int modify_empty_remind = 2131821241;
    public static final int modify_login_password_title = 2131821242;
    public static final int modify_nickname_edit_tip = 2131821243;
    public static final int modify_nickname_faile = 2131821244;
    public static final int modify_nickname_remind = 2131821245;
    public static final int modify_nickname_success = 2131821246;
    public static final int modify_nickname_title = 2131821247;
    public static final int modify_phone_btn_text = 2131821248;
    public static final int modify_phone_has_register_remind = 2131821249;
    public static final int modify_phone_num_tip = 2131821250;
    public static final int modify_phone_num_title = 2131821251;
    public static final int modify_sensitive_word_remind = 2131821252;
    public static final int modify_special_content_remind = 2131821253;
    /**
     * The thirty-five mtrl_ entries fill 2131821255 to 2131821289 without a gap: 2131821289 minus
     * 2131821255 is 34, and adding one gives 35 fields.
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
    public static final int network_disconnection_remind = 2131821301;
    public static final int network_error = 2131821303;
    public static final int network_error_click = 2131821304;
    public static final int network_error_tip = 2131821305;
    /**
     * new_pwd_err_tip is 2131821309 and old_pwd_err_tip is 2131821360. They are placed by name, so
     * they sit far apart even though one is named for the new password and the other for the old
     * one.
     */
    public static final int new_pwd_err_tip = 2131821309;
    public static final int next_step = 2131821317;
    public static final int no_data_default_tip = 2131821323;
    public static final int no_doc_tip = 2131821324;
    public static final int no_expert_tip = 2131821325;
    public static final int no_match_tip = 2131821332;
    public static final int no_order_tip = 2131821333;
    public static final int not_set_up_yet = 2131821338;
    public static final int old_pwd_err_tip = 2131821360;
    public static final int pao_hero_search_tip = 2131821419;
    public static final int pao_unit = 2131821420;
    public static final int password_commit_failed = 2131821423;
    public static final int password_error_tip = 2131821424;
    public static final int password_setup_error = 2131821425;
    public static final int password_setup_suc = 2131821426;
    public static final int password_size_limit = 2131821427;
    public static final int password_submitting = 2131821428;
    public static final int password_toggle_content_description = 2131821429;
    public static final int path_password_eye = 2131821430;
    public static final int path_password_eye_mask_strike_through = 2131821431;
    public static final int path_password_eye_mask_visible = 2131821432;
    public static final int path_password_strike_through = 2131821433;
    public static final int permissions_tip_dialog_rationale = 2131821442;
    public static final int permissions_tip_dialog_title = 2131821443;
    public static final int phone_auth_login = 2131821456;
    public static final int phone_auth_register = 2131821457;
    /**
     * The phone_ entries from phone_auth_login through phone_pwd_login run without gaps from
     * 2131821456 to 2131821466.
     */
    public static final int phone_check_err_tip = 2131821458;
    public static final int phone_code_check_err_tip = 2131821459;
    public static final int phone_has_used = 2131821460;
    public static final int phone_modify_fail_tip = 2131821461;
    public static final int phone_modify_suc_tip = 2131821462;
    public static final int phone_num_format_error = 2131821463;
    public static final int phone_num_has_not_registed = 2131821464;
    public static final int phone_num_has_registed = 2131821465;
    public static final int phone_pwd_login = 2131821466;
    public static final int pick_photo_need_permissions = 2131821475;
    /**
     * The seventy-six ps_ entries fill 2131821510 to 2131821585: 2131821585 minus 2131821510 is
     * 75, and adding one gives 76 fields. public_notification_tip then takes the next value,
     * 2131821586.
     */
    public static final int ps_all_audio = 2131821510;
    public static final int ps_audio = 2131821511;
    public static final int ps_audio_empty = 2131821512;
    public static final int ps_audio_error = 2131821513;
    public static final int ps_camera = 2131821514;
    public static final int ps_camera_roll = 2131821515;
    /**
     * ps_camera_roll (2131821515) and ps_camera_roll_num (2131821516) are two separate ids. Any
     * filling-in of a count in a string happens where the text is formatted, not in this class,
     * which holds only the ids.
     */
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
    /**
     * The six pull_to_refresh_ entries continue the run from 2131821587 to 2131821592. The next
     * entry, pwd_contains_special_characters, is 2131821595, so two values are skipped after the
     * run.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821587;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821588;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821589;
    public static final int pull_to_refresh_pull_label = 2131821590;
    public static final int pull_to_refresh_refreshing_label = 2131821591;
    public static final int pull_to_refresh_release_label = 2131821592;
    public static final int pwd_contains_special_characters = 2131821595;
    public static final int pwd_modify_fail_tip = 2131821596;
    public static final int pwd_modify_suc_tip = 2131821597;
    public static final int pwd_too_short = 2131821598;
    public static final int rationale_ask = 2131821606;
    public static final int rationale_ask_again = 2131821607;
    public static final int read_and_agree = 2131821608;
    public static final int read_message_tip = 2131821610;
    public static final int register_bind_success = 2131821618;
    /**
     * register_faile and register_login_faile hold 2131821619 and 2131821620. Use the names
     * exactly as declared, because the field name is how every caller refers to its id.
     */
    public static final int register_faile = 2131821619;
    public static final int register_login_faile = 2131821620;
    public static final int register_remind = 2131821621;
    public static final int register_remind_to_login = 2131821622;
    public static final int register_tip = 2131821623;
    public static final int relogin_remind = 2131821624;
    public static final int remind_edit_phone_num = 2131821625;
    public static final int remind_edit_verification_code = 2131821626;
    public static final int repeat_get_verification_code = 2131821628;
    public static final int reset_password = 2131821635;
    public static final int reset_password_has_question = 2131821636;
    public static final int scheme = 2131821649;
    public static final int search_menu_title = 2131821653;
    /**
     * service_email_address and service_phone_number hold only ids. The text itself is kept in the
     * resource table, so changing what it says means editing that resource, and the number here
     * stays the same.
     */
    public static final int service_email_address = 2131821658;
    public static final int service_phone_number = 2131821659;
    public static final int set_login_password_tip = 2131821671;
    public static final int set_login_password_title = 2131821672;
    public static final int set_new_password_tip = 2131821674;
    public static final int setting = 2131821685;
    public static final int share_default_mark = 2131821708;
    public static final int share_default_summary = 2131821709;
    public static final int share_default_title = 2131821710;
    public static final int share_network_remind = 2131821711;
    public static final int share_to_moments = 2131821712;
    public static final int share_to_wechat = 2131821713;
    public static final int share_to_weibo = 2131821714;
    public static final int show_all_tip = 2131821715;
    public static final int sports_lottery = 2131821720;
    /**
     * The seventeen sr_ entries fill 2131821723 to 2131821739 in name order: 2131821739 minus
     * 2131821723 is 16, and adding one gives 17 fields.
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
    /**
     * status_bar_notification_info_overflow is 2131821750, eleven above the end of the sr_ run at
     * 2131821739.
     */
    public static final int status_bar_notification_info_overflow = 2131821750;
    public static final int submit_remind = 2131821758;
    public static final int take_photo_need_permissions = 2131821766;
    public static final int text_ellipsis_end = 2131821771;
    public static final int third_auth_cancel = 2131821772;
    public static final int third_auth_failed = 2131821773;
    public static final int third_login_tip = 2131821774;
    /**
     * The third_pf_ and third_pt_ entries run without gaps from 2131821775 to 2131821781.
     * third_token_check_failed_tip then takes the next value, 2131821782.
     */
    public static final int third_pf_bind_faile = 2131821775;
    public static final int third_pf_bind_success = 2131821776;
    public static final int third_pf_unbound_faile = 2131821777;
    public static final int third_pf_unbound_remind = 2131821778;
    public static final int third_pf_unbound_success = 2131821779;
    public static final int third_pt_weibo_has_binded = 2131821780;
    public static final int third_pt_wxin_has_binded = 2131821781;
    public static final int third_token_check_failed_tip = 2131821782;
    public static final int title_settings_dialog = 2131821836;
    /**
     * The ten ucrop_ entries fill 2131821856 to 2131821865. unavailable_third_platform then takes
     * the next value, 2131821866, because it sorts right after them.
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
    public static final int unavailable_third_platform = 2131821866;
    /**
     * user_agreement is 2131821881 and user_agreement_title is 2131821884, skipping two values
     * even though the names sort next to each other.
     */
    public static final int user_agreement = 2131821881;
    public static final int user_agreement_title = 2131821884;
    /**
     * The user_ entries from user_bind_pg_agreement_remind to user_setting_wxin fill 2131821885 to
     * 2131821914 without gaps, thirty fields in name order.
     */
    public static final int user_bind_pg_agreement_remind = 2131821885;
    public static final int user_bind_pg_bind_fail = 2131821886;
    public static final int user_bind_pg_bind_success = 2131821887;
    public static final int user_bind_pg_phone_hasbind_weibo = 2131821888;
    public static final int user_bind_pg_phone_hasbind_wx = 2131821889;
    public static final int user_bind_pg_third_plate_block = 2131821890;
    public static final int user_bind_pg_title = 2131821891;
    public static final int user_bind_pg_weibo_hasbind_phone = 2131821892;
    public static final int user_bind_pg_wx_hasbind_phone = 2131821893;
    public static final int user_bind_phone_remind = 2131821894;
    public static final int user_icon_modify_faile = 2131821895;
    public static final int user_icon_modify_success = 2131821896;
    public static final int user_private_agreement = 2131821897;
    public static final int user_private_agreement_title = 2131821898;
    public static final int user_setting_account_complain = 2131821899;
    public static final int user_setting_account_info = 2131821900;
    public static final int user_setting_account_manager = 2131821901;
    public static final int user_setting_base_info = 2131821902;
    public static final int user_setting_bind_third = 2131821903;
    public static final int user_setting_change = 2131821904;
    public static final int user_setting_icon = 2131821905;
    public static final int user_setting_nickname = 2131821906;
    public static final int user_setting_phonenum = 2131821907;
    public static final int user_setting_pwd = 2131821908;
    public static final int user_setting_setting = 2131821909;
    public static final int user_setting_third_plateform_unused = 2131821910;
    public static final int user_setting_title = 2131821911;
    public static final int user_setting_unbind_third = 2131821912;
    public static final int user_setting_weibo = 2131821913;
    public static final int user_setting_wxin = 2131821914;
    /**
     * varify_code_error, varify_code_invalid, vartify_code_send_success and the three verif
     * entries fill 2131821919 to 2131821925. They must be referred to exactly as spelled here.
     */
    public static final int varify_code_error = 2131821919;
    public static final int varify_code_invalid = 2131821920;
    public static final int vartify_code_send_success = 2131821921;
    public static final int verification_code_limit_tip = 2131821922;
    public static final int verification_code_resend_limit_tip = 2131821923;
    public static final int verify_current_phone_num_tip = 2131821924;
    public static final int verify_new_phone_num = 2131821925;
    /**
     * wx_not_install is 2131821964, 39 above verify_new_phone_num at 2131821925. This is another
     * gap, so this id cannot be reached by counting from the previous one.
     */
    public static final int wx_not_install = 2131821964;
    /**
     * zone_code_for_china (2131821988) and zone_for_china (2131821989) are the last two and
     * largest values. Both are well below Integer.MAX_VALUE, 2147483647, so every id in the class
     * is a positive int with no risk of overflow.
     */
    public static final int zone_code_for_china = 2131821988;
    public static final int zone_for_china = 2131821989;

    /**
     * This is the only constructor, and it is private with an empty body, so no code outside the
     * class can create an instance. Each id is reached through the static field alone.
     */
    private R$string() {
    }
}
