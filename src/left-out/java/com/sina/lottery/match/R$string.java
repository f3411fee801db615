/*
 * Maps string resource names to the int identifiers that Android's resource system uses to look up
 * text, so code can pass a constant such as R$string.cancel to Context.getString instead of
 * writing the literal. Each member is a public static final int with a literal initializer, which
 * makes it a compile-time constant. The Java compiler copies such a constant's value into every
 * class that reads it, rather than reading the field at run time. The class holds no state and no
 * behaviour beyond these values.
 */
package com.sina.lottery.match;

/**
 * The class is final and its only constructor is private, so it can neither be subclassed nor
 * instantiated, and callers read the constants as static fields. Going down the list, each value
 * is larger than the one above it, from 2131820544 at the top to 2131821977 at the bottom, so no
 * two names share an identifier. An added entry whose value repeats or falls below its neighbour
 * would be the first to break that pattern.
 */
public final class R$string {
    /**
     * The abc_ entries run with no gaps: 27 constants from 2131820544 to 2131820570, because
     * 2131820570 - 2131820544 = 26. Since each is a compile-time constant, a class compiled
     * against an earlier value keeps that old number until the class itself is recompiled.
     * Changing a value here and rebuilding only this file therefore leaves stale copies elsewhere.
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
     * After abc_toolbar_collapse_description the values jump from 2131820570 to 2131820605, a gap
     * of 35. No name in this class maps to any identifier in between, so a number in that range
     * cannot have come from these constants.
     */
    public static final int add_company_tip = 2131820605;
    public static final int ai_dc_forecast_title = 2131820615;
    /**
     * app_name and app_title are adjacent, at 2131820639 and 2131820640.
     * appbar_scrolling_view_behavior then skips one value to land on 2131820642, so neighbouring
     * names do not always differ by exactly one.
     */
    public static final int app_name = 2131820639;
    public static final int app_title = 2131820640;
    public static final int appbar_scrolling_view_behavior = 2131820642;
    public static final int article_detail_title = 2131820645;
    public static final int asia_odds_tip = 2131820646;
    public static final int average = 2131820649;
    public static final int banner_adapter_null_error = 2131820651;
    /**
     * The ten basepopup_ constants are consecutive, from 2131820652 through 2131820661. basketball
     * follows directly at 2131820662, and the run only breaks when big_str jumps to 2131820682.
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
    public static final int basketball = 2131820662;
    public static final int big_str = 2131820682;
    public static final int bottom_sheet_behavior = 2131820686;
    /**
     * The four brvah_ loading constants take 2131820690 to 2131820693. load_complete, load_end,
     * load_failed and loading further down take 2131821123 to 2131821125 and then 2131821128. The
     * similar names are separate identifiers, so swapping one prefix for the other changes which
     * resource is read.
     */
    public static final int brvah_load_complete = 2131820690;
    public static final int brvah_load_end = 2131820691;
    public static final int brvah_load_failed = 2131820692;
    public static final int brvah_loading = 2131820693;
    public static final int cancel = 2131820695;
    public static final int cancel_tip = 2131820697;
    /**
     * cancel, cancel_tip and cancle are three separate identifiers: 2131820695, 2131820697 and
     * 2131820698. Choosing one of them by a similar-looking name gives a different resource, not
     * an alias of the same one.
     */
    public static final int cancle = 2131820698;
    public static final int character_counter_content_description = 2131820705;
    public static final int character_counter_overflowed_content_description = 2131820706;
    public static final int character_counter_pattern = 2131820707;
    public static final int check_announcement_fail = 2131820708;
    public static final int check_announcement_success = 2131820709;
    public static final int chip_text = 2131820711;
    public static final int clear_text_end_icon_content_description = 2131820714;
    public static final int close = 2131820716;
    public static final int close_all_tip = 2131820717;
    /**
     * The fifteen common_google_play_services_ constants run without a break from 2131820728 to
     * 2131820742. The common_open_on_phone and common_signin_button_ entries continue that
     * sequence to 2131820745, so the whole common_ group is one unbroken run of eighteen values.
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
    public static final int company_name = 2131820746;
    public static final int company_selected_tip = 2131820747;
    public static final int company_sort_all = 2131820748;
    public static final int company_sort_diy = 2131820749;
    public static final int company_sort_exchange = 2131820750;
    public static final int company_sort_hot = 2131820751;
    public static final int confirm = 2131820752;
    /**
     * days_ago, hours_ago and minutes_ago sit far apart, at 2131820765, 2131821015 and 2131821239,
     * because their place in the sequence follows the name. Code that steps between them must name
     * each one; adding an offset to one of them would not reach the next.
     */
    public static final int days_ago = 2131820765;
    public static final int dc_purchase_remind = 2131820766;
    public static final int default_h5_title = 2131820768;
    public static final int digital_diy_tip_known = 2131820785;
    public static final int digital_lottery = 2131820788;
    /**
     * The five errcode_ constants are consecutive, from 2131820831 to 2131820835, and
     * error_icon_content_description follows at 2131820836. Because each is a constant expression,
     * these fields can serve as case labels in a switch. A non-final copy held in a variable could
     * not be used there.
     */
    public static final int errcode_cancel = 2131820831;
    public static final int errcode_deny = 2131820832;
    public static final int errcode_fail = 2131820833;
    public static final int errcode_success = 2131820834;
    public static final int errcode_unknown = 2131820835;
    public static final int error_icon_content_description = 2131820836;
    public static final int expand_more = 2131820840;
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
    /**
     * fb_data_center_finished and fb_data_center_unfinished are adjacent, at 2131820884 and
     * 2131820885. They differ only by the un prefix in the name, so a mix-up between them still
     * compiles and silently shows the other text.
     */
    public static final int fb_data_center_finished = 2131820884;
    public static final int fb_data_center_unfinished = 2131820885;
    public static final int finish = 2131820901;
    /**
     * football at 2131820911 and the five football_dc_ titles at 2131820912 to 2131820916 form one
     * run of six values. forecast_first_discount_remind then skips 2131820917 to land on
     * 2131820918.
     */
    public static final int football = 2131820911;
    public static final int football_dc_data_title = 2131820912;
    public static final int football_dc_hot_status_title = 2131820913;
    public static final int football_dc_odds_status_title = 2131820914;
    public static final int football_dc_popular_status_title = 2131820915;
    public static final int football_dc_team_status_title = 2131820916;
    public static final int forecast_first_discount_remind = 2131820918;
    public static final int forecast_no_result_remind = 2131820919;
    /**
     * handicap_initial and handicap_now are consecutive, at 2131820957 and 2131820958. After
     * have_not_company_tip at 2131820962 the values jump to 2131820971 and then by 35 to
     * 2131821006, so sizeable gaps occur even between names that are close alphabetically.
     */
    public static final int handicap_initial = 2131820957;
    public static final int handicap_now = 2131820958;
    public static final int have_not_company_tip = 2131820962;
    public static final int hero_doc_forecast_title = 2131820971;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821006;
    public static final int home_team = 2131821009;
    public static final int hours_ago = 2131821015;
    public static final int icon_content_description = 2131821025;
    public static final int if_save_current_selected = 2131821026;
    public static final int indicator_color_error = 2131821030;
    public static final int intelligent = 2131821041;
    public static final int item_view_role_description = 2131821047;
    public static final int just = 2131821098;
    public static final int kelly_index_str = 2131821102;
    public static final int last_date_remind = 2131821104;
    public static final int league_filter_remove_tip = 2131821105;
    public static final int league_filter_select_all_tip = 2131821106;
    public static final int league_filter_select_other_tip = 2131821107;
    public static final int list_end_footer_tip = 2131821118;
    public static final int little_str = 2131821119;
    public static final int load_complete = 2131821123;
    public static final int load_end = 2131821124;
    public static final int load_failed = 2131821125;
    public static final int loading = 2131821128;
    public static final int login_dialog_cancel = 2131821135;
    public static final int login_dialog_login = 2131821136;
    public static final int login_dialog_register = 2131821137;
    public static final int login_dialog_title = 2131821138;
    public static final int login_tip = 2131821142;
    public static final int lottery_product_price_unit = 2131821146;
    public static final int lotto_expert_search_tip = 2131821153;
    public static final int make_sure = 2131821166;
    /**
     * From match_dc_ranking_entrance at 2131821172 to match_today_dc_ranking_title at 2131821221
     * the values rise by one per name with two skips. The first skip runs from 2131821175 to
     * 2131821177, before match_detail_doc_more_tip. The second runs from 2131821212 to 2131821218,
     * before match_status_finish. Spellings such as match_detail_regidter must be used exactly as
     * written, or the reference will not compile.
     */
    public static final int match_dc_ranking_entrance = 2131821172;
    public static final int match_dc_ranking_leagues_title = 2131821173;
    public static final int match_dc_ranking_no_result = 2131821174;
    public static final int match_dc_ranking_teams_title = 2131821175;
    public static final int match_detail_doc_more_tip = 2131821177;
    public static final int match_detail_dx = 2131821178;
    public static final int match_detail_forecast_login_remind = 2131821179;
    public static final int match_detail_jc = 2131821180;
    public static final int match_detail_login = 2131821181;
    public static final int match_detail_login_remind = 2131821182;
    public static final int match_detail_mode_login_remind = 2131821183;
    public static final int match_detail_mx = 2131821184;
    public static final int match_detail_op = 2131821185;
    public static final int match_detail_player_data = 2131821186;
    public static final int match_detail_regidter = 2131821187;
    public static final int match_detail_tab_basic_data = 2131821188;
    public static final int match_detail_tab_forecast = 2131821189;
    public static final int match_detail_tab_live = 2131821190;
    public static final int match_detail_tab_match_status = 2131821191;
    public static final int match_detail_tab_model_data = 2131821192;
    public static final int match_detail_tab_odds = 2131821193;
    public static final int match_detail_tip_title = 2131821194;
    public static final int match_detail_yp = 2131821195;
    public static final int match_doc_max_return_tip = 2131821196;
    public static final int match_doc_on_sale = 2131821197;
    public static final int match_doc_out_sale = 2131821198;
    public static final int match_doc_red_count_tip = 2131821199;
    public static final int match_doc_sale_end_time = 2131821200;
    public static final int match_future_dc_ranking_title = 2131821201;
    public static final int match_home_title = 2131821202;
    public static final int match_list_app_remind = 2131821203;
    public static final int match_list_continue_load_remind = 2131821204;
    public static final int match_list_date_after = 2131821205;
    public static final int match_list_date_before = 2131821206;
    public static final int match_list_empty_remind = 2131821207;
    public static final int match_list_loading_remind = 2131821208;
    public static final int match_list_refresh_remind = 2131821209;
    public static final int match_ranking_close_other_matches = 2131821210;
    public static final int match_ranking_other_matches = 2131821211;
    public static final int match_ranking_rate_template = 2131821212;
    /**
     * The three match_status_ constants take 2131821218, 2131821219 and 2131821220. Their order
     * follows the names (finish, playing, unstart), not any order of events, so code must not
     * treat the numeric order as a sequence of states.
     */
    public static final int match_status_finish = 2131821218;
    public static final int match_status_playing = 2131821219;
    public static final int match_status_unstart = 2131821220;
    public static final int match_today_dc_ranking_title = 2131821221;
    /**
     * material_slider_range_end at 2131821222 comes before material_slider_range_start at
     * 2131821223, because the order follows the names. Code that pairs them must pick each one by
     * name, since end holds the smaller number.
     */
    public static final int material_slider_range_end = 2131821222;
    public static final int material_slider_range_start = 2131821223;
    public static final int maximum = 2131821226;
    public static final int minimum = 2131821238;
    public static final int minutes_ago = 2131821239;
    /**
     * The four mtrl_ badge and chip constants at 2131821255 to 2131821258 run straight into the 31
     * mtrl_picker_ constants at 2131821259 to 2131821289. Together they form 35 consecutive
     * values, because 2131821289 - 2131821255 = 34.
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
    /**
     * network_disconnection_remind is 2131821301, and network_error_click jumps to 2131821304,
     * skipping two values. network_error_tip follows at 2131821305, so only the last two network_
     * entries are adjacent.
     */
    public static final int network_disconnection_remind = 2131821301;
    public static final int network_error_click = 2131821304;
    public static final int network_error_tip = 2131821305;
    public static final int news_nav_close = 2131821314;
    public static final int news_nav_more = 2131821315;
    /**
     * no at 2131821319 and yes at 2131821977 are 658 apart, the widest pairing in the class.
     * Nothing about one value can be used to find the other.
     */
    public static final int no = 2131821319;
    public static final int no_data_default_tip = 2131821323;
    public static final int no_doc_tip = 2131821324;
    public static final int no_expert_tip = 2131821325;
    public static final int no_match_tip = 2131821332;
    public static final int no_order_tip = 2131821333;
    /**
     * The fifteen odds_ constants are consecutive, from 2131821344 to 2131821358.
     * order_recharge_tip then jumps by 40 to 2131821398.
     */
    public static final int odds_company_tab_fp = 2131821344;
    public static final int odds_company_tab_pl = 2131821345;
    public static final int odds_company_tab_tj = 2131821346;
    public static final int odds_company_tab_zp = 2131821347;
    public static final int odds_not_subscribe_tip = 2131821348;
    public static final int odds_refresh_tip = 2131821349;
    public static final int odds_str = 2131821350;
    public static final int odds_subscribe = 2131821351;
    public static final int odds_subscribe_cancel = 2131821352;
    public static final int odds_subscribe_err_unknown = 2131821353;
    public static final int odds_subscribe_failed = 2131821354;
    public static final int odds_subscribe_footer_tip = 2131821355;
    public static final int odds_subscribe_limit = 2131821356;
    public static final int odds_subscribe_network_err = 2131821357;
    public static final int odds_subscribe_success = 2131821358;
    public static final int order_recharge_tip = 2131821398;
    public static final int pao_hero_search_tip = 2131821419;
    public static final int pao_unit = 2131821420;
    public static final int password_toggle_content_description = 2131821429;
    public static final int path_password_eye = 2131821430;
    public static final int path_password_eye_mask_strike_through = 2131821431;
    public static final int path_password_eye_mask_visible = 2131821432;
    public static final int path_password_strike_through = 2131821433;
    public static final int permissions_tip_dialog_rationale = 2131821442;
    public static final int permissions_tip_dialog_title = 2131821443;
    public static final int price_free = 2131821484;
    /**
     * The ps_ constants form 76 consecutive values from 2131821510 to 2131821585.
     * public_notification_tip at 2131821586 and the six pull_to_refresh_ values up to 2131821592
     * continue the run without a break, giving 83 in a row.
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
    /**
     * The from_bottom pull-to-refresh labels come before the plain ones: 2131821587 to 2131821589,
     * then 2131821590 to 2131821592. Each plain label is three above its from_bottom partner, for
     * example 2131821590 = 2131821587 + 3. That relation follows only from the current set of
     * names, so code should not compute one from the other.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821587;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821588;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821589;
    public static final int pull_to_refresh_pull_label = 2131821590;
    public static final int pull_to_refresh_refreshing_label = 2131821591;
    public static final int pull_to_refresh_release_label = 2131821592;
    public static final int purchase_match_title = 2131821594;
    public static final int rationale_ask = 2131821606;
    public static final int rationale_ask_again = 2131821607;
    public static final int read_message_tip = 2131821610;
    public static final int register_tip = 2131821623;
    public static final int relogin_remind = 2131821624;
    public static final int remind_tip = 2131821627;
    public static final int return_rate_str = 2131821647;
    public static final int scheme = 2131821649;
    public static final int search_menu_title = 2131821653;
    public static final int select_league_confirm = 2131821656;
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
     * The seventeen sr_ constants are consecutive, from 2131821723 to 2131821739. sr_hours_ago and
     * sr_minutes_ago are separate from hours_ago at 2131821015 and minutes_ago at 2131821239, so
     * the two families can point at different text.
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
     * status_bar_notification_info_overflow at 2131821750 sits alone. It is eleven above
     * show_all_tip's neighbour sports_lottery at 2131821720 plus the sr_ run, and nine below
     * subscribe_odds_company at 2131821759.
     */
    public static final int status_bar_notification_info_overflow = 2131821750;
    public static final int subscribe_odds_company = 2131821759;
    public static final int subscribe_odds_empty_tip = 2131821760;
    public static final int support_remind = 2131821763;
    public static final int text_ellipsis_end = 2131821771;
    /**
     * The five title_ constants are consecutive, from 2131821832 to 2131821836. They follow
     * text_ellipsis_end at 2131821771 after a gap of 61, the largest jump before the final
     * entries.
     */
    public static final int title_date_match = 2131821832;
    public static final int title_def_league_filter = 2131821833;
    public static final int title_now_league_filter = 2131821834;
    public static final int title_over_league_filter = 2131821835;
    public static final int title_settings_dialog = 2131821836;
    /**
     * The twelve type_ constants are consecutive, from 2131821843 to 2131821854. type_rq at
     * 2131821852 and type_football_rq at 2131821847 are different identifiers, as are type_sf at
     * 2131821853 and type_nba_sf at 2131821850, so the shorter name is not a shorthand for the
     * longer one.
     */
    public static final int type_dxf = 2131821843;
    public static final int type_dxq = 2131821844;
    public static final int type_football_bjdc = 2131821845;
    public static final int type_football_jczq = 2131821846;
    public static final int type_football_rq = 2131821847;
    public static final int type_nba_dx = 2131821848;
    public static final int type_nba_rfsf = 2131821849;
    public static final int type_nba_sf = 2131821850;
    public static final int type_rf = 2131821851;
    public static final int type_rq = 2131821852;
    public static final int type_sf = 2131821853;
    public static final int type_spf = 2131821854;
    /**
     * The ten ucrop_ constants are consecutive, from 2131821856 to 2131821865. update_template
     * follows at 2131821878, after a skip of thirteen values.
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
    public static final int update_template = 2131821878;
    /**
     * visiting_team at 2131821958 and home_team at 2131821009 are 949 apart. Code that shows both
     * teams must look up each name separately.
     */
    public static final int visiting_team = 2131821958;
    /**
     * yes at 2131821977 is the largest value in the class, so any identifier above it does not
     * come from these constants.
     */
    public static final int yes = 2131821977;

    /**
     * The constructor is empty and private, so the class can only be used through its static
     * fields, and no code in the class ever runs for an instance.
     */
    private R$string() {
    }
}
