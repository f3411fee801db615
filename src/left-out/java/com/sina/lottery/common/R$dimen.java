/*
 * Declares a fixed table of named int constants, one per dimension name, held in a final class
 * that cannot be instantiated, so every member is read as a static field and nothing is computed
 * or changed at run time. No two fields share a value, so an int matching one of these constants
 * names at most one field. Values rise strictly down the file, which lists names sorted character
 * by character by code value, and some numbers in the run are skipped. Each field is a static
 * final int with a constant initializer, so it is a compile-time constant: other classes compile
 * the literal number into their own code and see an edit here only after they are recompiled too.
 */
package com.sina.lottery.common;

/**
 * Every member is a compile-time constant, so reading one of these fields from another class uses
 * the inlined number and does not trigger initialization of this class. The fields can also serve
 * directly as case labels in a switch on an int, because each has a constant initializer and all
 * values differ.
 */
public final class R$dimen {
    /**
     * Lowest value in the table, 2131165184; every later field is larger, and in the unbroken runs
     * each one is the previous value plus one.
     */
    public static final int T1 = 2131165184;
    /**
     * T10 comes before T2 because the sort compares characters one at a time: after the shared T,
     * '1' is lower than '2', so T1, T10 and T11 take 2131165184 to 2131165186 before T2 gets
     * 2131165187.
     */
    public static final int T10 = 2131165185;
    public static final int T11 = 2131165186;
    /**
     * Continues the sequence from T11 at 2131165186; T3 to T9 then follow one apart, up to
     * 2131165194.
     */
    public static final int T2 = 2131165187;
    public static final int T3 = 2131165188;
    public static final int T4 = 2131165189;
    public static final int T5 = 2131165190;
    public static final int T6 = 2131165191;
    public static final int T7 = 2131165192;
    public static final int T8 = 2131165193;
    public static final int T9 = 2131165194;
    /**
     * The abc_ names start at 2131165195, right after T9 at 2131165194, because uppercase T has a
     * lower character code than any lowercase letter, so every uppercase name sorts ahead of the
     * lowercase ones.
     */
    public static final int abc_action_bar_content_inset_material = 2131165195;
    public static final int abc_action_bar_content_inset_with_nav = 2131165196;
    public static final int abc_action_bar_default_height_material = 2131165197;
    public static final int abc_action_bar_default_padding_end_material = 2131165198;
    public static final int abc_action_bar_default_padding_start_material = 2131165199;
    public static final int abc_action_bar_elevation_material = 2131165200;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165201;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165202;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165203;
    public static final int abc_action_bar_stacked_max_height = 2131165204;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165205;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165206;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165207;
    public static final int abc_action_button_min_height_material = 2131165208;
    public static final int abc_action_button_min_width_material = 2131165209;
    public static final int abc_action_button_min_width_overflow_material = 2131165210;
    public static final int abc_alert_dialog_button_bar_height = 2131165211;
    public static final int abc_alert_dialog_button_dimen = 2131165212;
    public static final int abc_button_inset_horizontal_material = 2131165213;
    public static final int abc_button_inset_vertical_material = 2131165214;
    public static final int abc_button_padding_horizontal_material = 2131165215;
    public static final int abc_button_padding_vertical_material = 2131165216;
    public static final int abc_cascading_menus_min_smallest_width = 2131165217;
    public static final int abc_config_prefDialogWidth = 2131165218;
    public static final int abc_control_corner_material = 2131165219;
    public static final int abc_control_inset_material = 2131165220;
    public static final int abc_control_padding_material = 2131165221;
    public static final int abc_dialog_corner_radius_material = 2131165222;
    public static final int abc_dialog_fixed_height_major = 2131165223;
    public static final int abc_dialog_fixed_height_minor = 2131165224;
    public static final int abc_dialog_fixed_width_major = 2131165225;
    public static final int abc_dialog_fixed_width_minor = 2131165226;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165227;
    public static final int abc_dialog_list_padding_top_no_title = 2131165228;
    public static final int abc_dialog_min_width_major = 2131165229;
    public static final int abc_dialog_min_width_minor = 2131165230;
    public static final int abc_dialog_padding_material = 2131165231;
    public static final int abc_dialog_padding_top_material = 2131165232;
    public static final int abc_dialog_title_divider_material = 2131165233;
    /**
     * The name mentions alpha, but the field is an int identifier like the rest and holds no
     * fraction; any actual amount must be looked up by this id.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165234;
    public static final int abc_disabled_alpha_material_light = 2131165235;
    public static final int abc_dropdownitem_icon_width = 2131165236;
    public static final int abc_dropdownitem_text_padding_left = 2131165237;
    public static final int abc_dropdownitem_text_padding_right = 2131165238;
    public static final int abc_edit_text_inset_bottom_material = 2131165239;
    public static final int abc_edit_text_inset_horizontal_material = 2131165240;
    public static final int abc_edit_text_inset_top_material = 2131165241;
    public static final int abc_floating_window_z = 2131165242;
    public static final int abc_list_item_height_large_material = 2131165243;
    public static final int abc_list_item_height_material = 2131165244;
    public static final int abc_list_item_height_small_material = 2131165245;
    public static final int abc_list_item_padding_horizontal_material = 2131165246;
    public static final int abc_panel_menu_list_width = 2131165247;
    public static final int abc_progress_bar_height_material = 2131165248;
    public static final int abc_search_view_preferred_height = 2131165249;
    public static final int abc_search_view_preferred_width = 2131165250;
    public static final int abc_seekbar_track_background_height_material = 2131165251;
    public static final int abc_seekbar_track_progress_height_material = 2131165252;
    public static final int abc_select_dialog_padding_start_material = 2131165253;
    /**
     * big, medium and small are listed in name order, not size order, and take 2131165254 to
     * 2131165256; nothing here links a larger name to a larger number.
     */
    public static final int abc_star_big = 2131165254;
    public static final int abc_star_medium = 2131165255;
    public static final int abc_star_small = 2131165256;
    public static final int abc_switch_padding = 2131165257;
    public static final int abc_text_size_body_1_material = 2131165258;
    public static final int abc_text_size_body_2_material = 2131165259;
    public static final int abc_text_size_button_material = 2131165260;
    public static final int abc_text_size_caption_material = 2131165261;
    public static final int abc_text_size_display_1_material = 2131165262;
    public static final int abc_text_size_display_2_material = 2131165263;
    public static final int abc_text_size_display_3_material = 2131165264;
    public static final int abc_text_size_display_4_material = 2131165265;
    public static final int abc_text_size_headline_material = 2131165266;
    public static final int abc_text_size_large_material = 2131165267;
    public static final int abc_text_size_medium_material = 2131165268;
    public static final int abc_text_size_menu_header_material = 2131165269;
    public static final int abc_text_size_menu_material = 2131165270;
    public static final int abc_text_size_small_material = 2131165271;
    public static final int abc_text_size_subhead_material = 2131165272;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165273;
    public static final int abc_text_size_title_material = 2131165274;
    public static final int abc_text_size_title_material_toolbar = 2131165275;
    /**
     * Follows the last abc_ entry at 2131165275 because after the shared a, 'b' sorts before 'c',
     * so every abc_ name comes before action_.
     */
    public static final int action_bar_size = 2131165276;
    public static final int activity_horizontal_margin = 2131165277;
    public static final int activity_vertical_margin = 2131165278;
    /**
     * The value jumps from 2131165278 on the line above to 2131165283, skipping four numbers, so
     * one id here cannot be computed by adding an offset to its neighbour.
     */
    public static final int app_title_font = 2131165283;
    public static final int app_title_font_new = 2131165284;
    public static final int appcompat_dialog_background_inset = 2131165285;
    /**
     * Skips one value: appcompat_dialog_background_inset is 2131165285, this is 2131165287, and
     * 2131165286 belongs to no field here.
     */
    public static final int banner_height = 2131165287;
    public static final int bg_top_height = 2131165290;
    public static final int block_height = 2131165291;
    public static final int btn_padding = 2131165292;
    public static final int cardview_compat_inset_shadow = 2131165293;
    public static final int cardview_default_elevation = 2131165294;
    public static final int cardview_default_radius = 2131165295;
    /**
     * Another jump, from 2131165295 to 2131165298, so code that loops over a numeric range of
     * these ids would hit values with no field in this class.
     */
    public static final int compat_button_inset_horizontal_material = 2131165298;
    public static final int compat_button_inset_vertical_material = 2131165299;
    public static final int compat_button_padding_horizontal_material = 2131165300;
    public static final int compat_button_padding_vertical_material = 2131165301;
    public static final int compat_control_corner_material = 2131165302;
    public static final int compat_notification_large_icon_max_height = 2131165303;
    public static final int compat_notification_large_icon_max_width = 2131165304;
    /**
     * The controller_ names form one unbroken run from 2131165305 to 2131165347, 43 fields each
     * one above the last.
     */
    public static final int controller_bottom_fullscreen_btn_marginRight = 2131165305;
    public static final int controller_bottom_remote_play_btn_marginRight = 2131165306;
    public static final int controller_bottom_resolution_btn_marginRight = 2131165307;
    public static final int controller_bottom_resolution_layout_width = 2131165308;
    public static final int controller_bottom_resolution_text_size = 2131165309;
    public static final int controller_bottom_resolution_textview_height = 2131165310;
    public static final int controller_bottom_resolution_textview_width = 2131165311;
    public static final int controller_bottom_seekbar_marginLeft = 2131165312;
    public static final int controller_bottom_seekbar_marginRight = 2131165313;
    public static final int controller_bottom_seekbar_maxHeight = 2131165314;
    public static final int controller_bottom_seekbar_minHeight = 2131165315;
    public static final int controller_bottom_volumn_btn_marginRight = 2131165316;
    public static final int controller_right_volumn_seekbar_marginBottom = 2131165317;
    public static final int controller_right_volumn_seekbar_marginRight = 2131165318;
    public static final int controller_right_volumn_seekbar_marginTop = 2131165319;
    public static final int controller_right_volumn_seekbar_maxHeight = 2131165320;
    public static final int controller_right_volumn_seekbar_minHeight = 2131165321;
    public static final int controller_right_volumn_seekbar_paddingBottom = 2131165322;
    public static final int controller_right_volumn_seekbar_paddingTop = 2131165323;
    public static final int controller_title_download_btn_marginRight = 2131165324;
    public static final int controller_title_favor_btn_marginRight = 2131165325;
    public static final int controller_title_share_btn_marginRight = 2131165326;
    public static final int controller_title_title_text_marginRight = 2131165327;
    public static final int controller_title_title_text_size = 2131165328;
    /**
     * A name that is a prefix of another sorts first, so controller_title_title_text_size at
     * 2131165328 comes just before this field at 2131165329.
     */
    public static final int controller_title_title_text_size2 = 2131165329;
    public static final int controller_title_video_list_btn_marginRight = 2131165330;
    public static final int controller_video_adapter_background = 2131165331;
    public static final int controller_video_adapter_item_marginBottom = 2131165332;
    public static final int controller_video_adapter_item_marginLeft = 2131165333;
    public static final int controller_video_adapter_item_marginRight = 2131165334;
    public static final int controller_video_adapter_item_marginTop = 2131165335;
    public static final int controller_video_adapter_listview_marginTop = 2131165336;
    public static final int controller_video_adapter_live_line_marginLeft = 2131165337;
    public static final int controller_video_adapter_live_text_marginLeft = 2131165338;
    public static final int controller_video_adapter_live_title_marginTop = 2131165339;
    public static final int controller_video_adapter_tv_gridview_hor_space = 2131165340;
    public static final int controller_video_adapter_tv_gridview_ver_space = 2131165341;
    public static final int controller_video_grid_item_height = 2131165342;
    public static final int controller_video_grid_item_width = 2131165343;
    public static final int controller_video_list_item_text_marginLeft = 2131165344;
    public static final int controller_video_list_item_text_marginRight = 2131165345;
    public static final int controller_video_news_item_height = 2131165346;
    public static final int controller_video_news_item_width = 2131165347;
    /**
     * Skips 2131165348: controller_video_news_item_width is 2131165347 and this field starts the
     * custom_ names at 2131165349.
     */
    public static final int custom_divider_height = 2131165349;
    public static final int custom_expert_follow_bottom_margin = 2131165350;
    public static final int custom_font_b_size = 2131165351;
    public static final int custom_font_c_size = 2131165352;
    public static final int custom_profit_date_width = 2131165353;
    public static final int custom_profit_desc_font_size = 2131165354;
    public static final int custom_profit_forecast_width = 2131165355;
    public static final int custom_profit_league_width = 2131165356;
    public static final int custom_profit_team_font_size = 2131165357;
    public static final int custom_ssq_hit_tip_width = 2131165358;
    /**
     * Three values, 2131165359 to 2131165361, are skipped between custom_ssq_hit_tip_width at
     * 2131165358 and this field.
     */
    public static final int def_height = 2131165362;
    public static final int default_dimension = 2131165363;
    /**
     * The design_ names run unbroken from 2131165364 to 2131165409, 46 fields each one above the
     * last.
     */
    public static final int design_appbar_elevation = 2131165364;
    public static final int design_bottom_navigation_active_item_max_width = 2131165365;
    public static final int design_bottom_navigation_active_item_min_width = 2131165366;
    public static final int design_bottom_navigation_active_text_size = 2131165367;
    public static final int design_bottom_navigation_elevation = 2131165368;
    public static final int design_bottom_navigation_height = 2131165369;
    public static final int design_bottom_navigation_icon_size = 2131165370;
    public static final int design_bottom_navigation_item_max_width = 2131165371;
    public static final int design_bottom_navigation_item_min_width = 2131165372;
    public static final int design_bottom_navigation_margin = 2131165373;
    public static final int design_bottom_navigation_shadow_height = 2131165374;
    public static final int design_bottom_navigation_text_size = 2131165375;
    public static final int design_bottom_sheet_elevation = 2131165376;
    public static final int design_bottom_sheet_modal_elevation = 2131165377;
    public static final int design_bottom_sheet_peek_height_min = 2131165378;
    public static final int design_fab_border_width = 2131165379;
    public static final int design_fab_elevation = 2131165380;
    public static final int design_fab_image_size = 2131165381;
    public static final int design_fab_size_mini = 2131165382;
    public static final int design_fab_size_normal = 2131165383;
    public static final int design_fab_translation_z_hovered_focused = 2131165384;
    public static final int design_fab_translation_z_pressed = 2131165385;
    public static final int design_navigation_elevation = 2131165386;
    public static final int design_navigation_icon_padding = 2131165387;
    public static final int design_navigation_icon_size = 2131165388;
    public static final int design_navigation_item_horizontal_padding = 2131165389;
    public static final int design_navigation_item_icon_padding = 2131165390;
    public static final int design_navigation_max_width = 2131165391;
    public static final int design_navigation_padding_bottom = 2131165392;
    public static final int design_navigation_separator_vertical_padding = 2131165393;
    public static final int design_snackbar_action_inline_max_width = 2131165394;
    public static final int design_snackbar_action_text_color_alpha = 2131165395;
    public static final int design_snackbar_background_corner_radius = 2131165396;
    public static final int design_snackbar_elevation = 2131165397;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165398;
    public static final int design_snackbar_max_width = 2131165399;
    public static final int design_snackbar_min_width = 2131165400;
    public static final int design_snackbar_padding_horizontal = 2131165401;
    public static final int design_snackbar_padding_vertical = 2131165402;
    /**
     * Sorts directly after design_snackbar_padding_vertical (2131165402) because that name is its
     * prefix, giving 2131165403.
     */
    public static final int design_snackbar_padding_vertical_2lines = 2131165403;
    public static final int design_snackbar_text_size = 2131165404;
    public static final int design_tab_max_width = 2131165405;
    public static final int design_tab_scrollable_min_width = 2131165406;
    public static final int design_tab_text_size = 2131165407;
    public static final int design_tab_text_size_2line = 2131165408;
    public static final int design_textinput_caption_translate_y = 2131165409;
    /**
     * The value 2131165410 follows the last design_ field at 2131165409, since "de" sorts before
     * "di".
     */
    public static final int disabled_alpha_material_dark = 2131165410;
    public static final int disabled_alpha_material_light = 2131165411;
    public static final int doc_line_extra = 2131165415;
    /**
     * The number in the name is only part of the name: this field holds 2131165416 and dp_10 below
     * holds 2131165417, identifiers rather than sizes. In the sort, dp_10 and dp_15 come before
     * dp_4, because '1' is lower than '4'.
     */
    public static final int dp_0 = 2131165416;
    public static final int dp_10 = 2131165417;
    public static final int dp_15 = 2131165418;
    public static final int dp_4 = 2131165419;
    public static final int dp_40 = 2131165420;
    public static final int dp_5 = 2131165421;
    /**
     * Last of the dp_ names at 2131165422; the sort places dp_40 and dp_5 before it, because '4'
     * and '5' are lower than '7'.
     */
    public static final int dp_72 = 2131165422;
    public static final int expert_homepage_title_height = 2131165423;
    public static final int expert_match_list_header = 2131165424;
    public static final int expert_tab_textsize = 2131165425;
    public static final int fastscroll_default_thickness = 2131165426;
    public static final int fastscroll_margin = 2131165427;
    public static final int fastscroll_minimum_range = 2131165428;
    public static final int follow_radius = 2131165429;
    /**
     * font_size_a_dp to font_size_h_dp occupy eight consecutive values, 2131165430 to 2131165437,
     * in letter order.
     */
    public static final int font_size_a_dp = 2131165430;
    public static final int font_size_b_dp = 2131165431;
    public static final int font_size_c_dp = 2131165432;
    public static final int font_size_d_dp = 2131165433;
    public static final int font_size_e_dp = 2131165434;
    public static final int font_size_f_dp = 2131165435;
    public static final int font_size_g_dp = 2131165436;
    public static final int font_size_h_dp = 2131165437;
    public static final int footer_load_more_height = 2131165438;
    public static final int forecast_pankou_width = 2131165439;
    public static final int forecast_remind_purchase_btn_left = 2131165440;
    public static final int forecast_result_game_name_right = 2131165441;
    public static final int forecast_result_game_pankou_left_right = 2131165442;
    public static final int forecast_result_view_height = 2131165443;
    public static final int forecast_result_view_radius = 2131165444;
    public static final int header_footer_internal_padding = 2131165446;
    public static final int header_footer_left_right_padding = 2131165447;
    public static final int header_footer_max_width = 2131165448;
    public static final int header_footer_top_bottom_padding = 2131165449;
    /**
     * A jump of twelve, from header_footer_top_bottom_padding at 2131165449 to 2131165461, so
     * values 2131165450 to 2131165460 have no field in this class.
     */
    public static final int highlight_alpha_material_colored = 2131165461;
    public static final int highlight_alpha_material_dark = 2131165462;
    public static final int highlight_alpha_material_light = 2131165463;
    public static final int hint_alpha_material_dark = 2131165464;
    public static final int hint_alpha_material_light = 2131165465;
    public static final int hint_pressed_alpha_material_dark = 2131165466;
    public static final int hint_pressed_alpha_material_light = 2131165467;
    /**
     * Another jump, from 2131165467 to 2131165479; values in between map to no name here.
     */
    public static final int indicater_brightness_margin_left = 2131165479;
    public static final int indicater_sound_margin_right = 2131165480;
    public static final int indication_height = 2131165481;
    public static final int indicator_corner_radius = 2131165482;
    public static final int indicator_internal_padding = 2131165483;
    public static final int indicator_right_padding = 2131165484;
    public static final int item_expert_rank_height = 2131165485;
    public static final int item_time_height = 2131165488;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165489;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165490;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165491;
    public static final int iv_margin_iv = 2131165492;
    public static final int iv_padding = 2131165493;
    /**
     * The 116 is part of the name and not the value: the field is 2131165503, and 2131165502 and
     * 2131165504 have no field here.
     */
    public static final int layout_height_116 = 2131165503;
    public static final int letter_spacing = 2131165505;
    public static final int letter_spacing_5 = 2131165506;
    public static final int line_space = 2131165507;
    public static final int margin_bottom = 2131165515;
    public static final int margin_size_a = 2131165516;
    public static final int margin_size_b = 2131165517;
    public static final int margin_size_c = 2131165518;
    public static final int margin_size_d = 2131165519;
    public static final int margin_top_with_item_line = 2131165520;
    public static final int match_detail_header_height = 2131165521;
    public static final int match_list_date_height = 2131165523;
    public static final int match_list_group_icon_margin = 2131165524;
    public static final int match_list_time_status_width = 2131165527;
    /**
     * material_ sorts after match_ because the fourth characters differ, 'c' before 'e'; the value
     * then jumps from 2131165527 to 2131165535.
     */
    public static final int material_emphasis_disabled = 2131165535;
    public static final int material_emphasis_high_type = 2131165536;
    public static final int material_emphasis_medium = 2131165537;
    public static final int material_text_view_test_line_height = 2131165538;
    public static final int material_text_view_test_line_height_override = 2131165539;
    public static final int media_controller_tip_padding = 2131165546;
    public static final int media_controller_tip_padding_bottom = 2131165547;
    public static final int media_controller_tip_padding_top = 2131165548;
    public static final int menu_bar_height = 2131165549;
    /**
     * The mtrl_ names form the longest unbroken run in the table, 163 fields from 2131165550 to
     * 2131165712, each one above the last.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165550;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165551;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165552;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165553;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165554;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165555;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165556;
    public static final int mtrl_badge_radius = 2131165557;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165558;
    public static final int mtrl_badge_text_size = 2131165559;
    public static final int mtrl_badge_with_text_radius = 2131165560;
    /**
     * The sort is case sensitive by character code: uppercase 'O' is lower than '_', so
     * fabOffsetEndMode at 2131165561 comes before fab_bottom_margin at 2131165562.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165561;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165562;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165563;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165564;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165565;
    public static final int mtrl_bottomappbar_height = 2131165566;
    public static final int mtrl_btn_corner_radius = 2131165567;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165568;
    public static final int mtrl_btn_disabled_elevation = 2131165569;
    public static final int mtrl_btn_disabled_z = 2131165570;
    public static final int mtrl_btn_elevation = 2131165571;
    public static final int mtrl_btn_focused_z = 2131165572;
    public static final int mtrl_btn_hovered_z = 2131165573;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165574;
    public static final int mtrl_btn_icon_padding = 2131165575;
    public static final int mtrl_btn_inset = 2131165576;
    public static final int mtrl_btn_letter_spacing = 2131165577;
    public static final int mtrl_btn_padding_bottom = 2131165578;
    public static final int mtrl_btn_padding_left = 2131165579;
    public static final int mtrl_btn_padding_right = 2131165580;
    public static final int mtrl_btn_padding_top = 2131165581;
    public static final int mtrl_btn_pressed_z = 2131165582;
    public static final int mtrl_btn_stroke_size = 2131165583;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165584;
    public static final int mtrl_btn_text_btn_padding_left = 2131165585;
    public static final int mtrl_btn_text_btn_padding_right = 2131165586;
    public static final int mtrl_btn_text_size = 2131165587;
    public static final int mtrl_btn_z = 2131165588;
    public static final int mtrl_calendar_action_height = 2131165589;
    public static final int mtrl_calendar_action_padding = 2131165590;
    public static final int mtrl_calendar_bottom_padding = 2131165591;
    public static final int mtrl_calendar_content_padding = 2131165592;
    public static final int mtrl_calendar_day_corner = 2131165593;
    public static final int mtrl_calendar_day_height = 2131165594;
    public static final int mtrl_calendar_day_horizontal_padding = 2131165595;
    public static final int mtrl_calendar_day_today_stroke = 2131165596;
    public static final int mtrl_calendar_day_vertical_padding = 2131165597;
    public static final int mtrl_calendar_day_width = 2131165598;
    public static final int mtrl_calendar_days_of_week_height = 2131165599;
    public static final int mtrl_calendar_dialog_background_inset = 2131165600;
    public static final int mtrl_calendar_header_content_padding = 2131165601;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165602;
    public static final int mtrl_calendar_header_divider_thickness = 2131165603;
    public static final int mtrl_calendar_header_height = 2131165604;
    public static final int mtrl_calendar_header_height_fullscreen = 2131165605;
    public static final int mtrl_calendar_header_selection_line_height = 2131165606;
    public static final int mtrl_calendar_header_text_padding = 2131165607;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165608;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131165609;
    public static final int mtrl_calendar_landscape_header_width = 2131165610;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165611;
    public static final int mtrl_calendar_month_horizontal_padding = 2131165612;
    public static final int mtrl_calendar_month_vertical_padding = 2131165613;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131165614;
    public static final int mtrl_calendar_navigation_height = 2131165615;
    public static final int mtrl_calendar_navigation_top_padding = 2131165616;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165617;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165618;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165619;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165620;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165621;
    public static final int mtrl_calendar_text_input_padding_top = 2131165622;
    public static final int mtrl_calendar_title_baseline_to_top = 2131165623;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165624;
    public static final int mtrl_calendar_year_corner = 2131165625;
    public static final int mtrl_calendar_year_height = 2131165626;
    public static final int mtrl_calendar_year_horizontal_padding = 2131165627;
    public static final int mtrl_calendar_year_vertical_padding = 2131165628;
    public static final int mtrl_calendar_year_width = 2131165629;
    public static final int mtrl_card_checked_icon_margin = 2131165630;
    public static final int mtrl_card_checked_icon_size = 2131165631;
    public static final int mtrl_card_corner_radius = 2131165632;
    public static final int mtrl_card_dragged_z = 2131165633;
    public static final int mtrl_card_elevation = 2131165634;
    public static final int mtrl_card_spacing = 2131165635;
    public static final int mtrl_chip_pressed_translation_z = 2131165636;
    public static final int mtrl_chip_text_size = 2131165637;
    public static final int mtrl_edittext_rectangle_top_offset = 2131165638;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165639;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165640;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165641;
    public static final int mtrl_extended_fab_bottom_padding = 2131165642;
    public static final int mtrl_extended_fab_corner_radius = 2131165643;
    public static final int mtrl_extended_fab_disabled_elevation = 2131165644;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131165645;
    public static final int mtrl_extended_fab_elevation = 2131165646;
    public static final int mtrl_extended_fab_end_padding = 2131165647;
    public static final int mtrl_extended_fab_end_padding_icon = 2131165648;
    public static final int mtrl_extended_fab_icon_size = 2131165649;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131165650;
    public static final int mtrl_extended_fab_min_height = 2131165651;
    public static final int mtrl_extended_fab_min_width = 2131165652;
    public static final int mtrl_extended_fab_start_padding = 2131165653;
    public static final int mtrl_extended_fab_start_padding_icon = 2131165654;
    public static final int mtrl_extended_fab_top_padding = 2131165655;
    public static final int mtrl_extended_fab_translation_z_base = 2131165656;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165657;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131165658;
    public static final int mtrl_fab_elevation = 2131165659;
    public static final int mtrl_fab_min_touch_target = 2131165660;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165661;
    public static final int mtrl_fab_translation_z_pressed = 2131165662;
    /**
     * As with the other alpha names, these four ripple fields are consecutive int identifiers,
     * 2131165663 to 2131165666, not fractions.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131165663;
    public static final int mtrl_high_ripple_focused_alpha = 2131165664;
    public static final int mtrl_high_ripple_hovered_alpha = 2131165665;
    public static final int mtrl_high_ripple_pressed_alpha = 2131165666;
    public static final int mtrl_large_touch_target = 2131165667;
    public static final int mtrl_low_ripple_default_alpha = 2131165668;
    public static final int mtrl_low_ripple_focused_alpha = 2131165669;
    public static final int mtrl_low_ripple_hovered_alpha = 2131165670;
    public static final int mtrl_low_ripple_pressed_alpha = 2131165671;
    public static final int mtrl_min_touch_target_size = 2131165672;
    public static final int mtrl_navigation_elevation = 2131165673;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165674;
    public static final int mtrl_navigation_item_icon_padding = 2131165675;
    public static final int mtrl_navigation_item_icon_size = 2131165676;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165677;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165678;
    public static final int mtrl_shape_corner_size_large_component = 2131165679;
    public static final int mtrl_shape_corner_size_medium_component = 2131165680;
    public static final int mtrl_shape_corner_size_small_component = 2131165681;
    public static final int mtrl_slider_halo_radius = 2131165682;
    public static final int mtrl_slider_label_padding = 2131165683;
    public static final int mtrl_slider_label_radius = 2131165684;
    public static final int mtrl_slider_label_square_side = 2131165685;
    public static final int mtrl_slider_thumb_elevation = 2131165686;
    public static final int mtrl_slider_thumb_radius = 2131165687;
    public static final int mtrl_slider_track_height = 2131165688;
    public static final int mtrl_slider_track_side_padding = 2131165689;
    public static final int mtrl_slider_track_top = 2131165690;
    public static final int mtrl_slider_widget_height = 2131165691;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165692;
    public static final int mtrl_snackbar_background_corner_radius = 2131165693;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165694;
    public static final int mtrl_snackbar_margin = 2131165695;
    public static final int mtrl_switch_thumb_elevation = 2131165696;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165697;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165698;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165699;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165700;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165701;
    public static final int mtrl_textinput_counter_margin_start = 2131165702;
    public static final int mtrl_textinput_end_icon_margin_start = 2131165703;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165704;
    public static final int mtrl_textinput_start_icon_margin_end = 2131165705;
    public static final int mtrl_toolbar_default_height = 2131165706;
    /**
     * arrowSize and cornerSize sort as "a" before "c", taking 2131165707 and 2131165708; the mixed
     * case inside the name does not change the order here.
     */
    public static final int mtrl_tooltip_arrowSize = 2131165707;
    public static final int mtrl_tooltip_cornerSize = 2131165708;
    public static final int mtrl_tooltip_minHeight = 2131165709;
    public static final int mtrl_tooltip_minWidth = 2131165710;
    public static final int mtrl_tooltip_padding = 2131165711;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165712;
    /**
     * Starts right after the last mtrl_ field at 2131165712 with 2131165713, so the mtrl_ run and
     * the names after it join without a skipped number.
     */
    public static final int news_grid_half_space = 2131165713;
    public static final int news_grid_margin = 2131165714;
    public static final int news_tab_textsize = 2131165715;
    public static final int notification_action_icon_size = 2131165716;
    public static final int notification_action_text_size = 2131165717;
    public static final int notification_big_circle_margin = 2131165718;
    public static final int notification_content_margin_start = 2131165719;
    public static final int notification_large_icon_height = 2131165720;
    public static final int notification_large_icon_width = 2131165721;
    public static final int notification_main_column_padding_top = 2131165722;
    public static final int notification_media_narrow_margin = 2131165723;
    public static final int notification_right_icon_size = 2131165724;
    public static final int notification_right_side_padding_top = 2131165725;
    public static final int notification_small_icon_background_padding = 2131165726;
    public static final int notification_small_icon_size_as_large = 2131165727;
    public static final int notification_subtext_size = 2131165728;
    public static final int notification_top_pad = 2131165729;
    public static final int notification_top_pad_large_text = 2131165730;
    public static final int odds_header_margin = 2131165731;
    public static final int optional_mode_item_width = 2131165732;
    public static final int order_item_bottom_height = 2131165733;
    public static final int order_item_content_height = 2131165734;
    public static final int order_item_height = 2131165735;
    public static final int order_item_margin = 2131165736;
    public static final int order_item_top_height = 2131165737;
    public static final int order_pay_tip_icon_size = 2131165738;
    public static final int order_pay_type_icon_size = 2131165739;
    public static final int order_pay_type_tip_height = 2131165740;
    public static final int package_item_margin = 2131165741;
    public static final int page_block_between = 2131165742;
    /**
     * The 2025 is part of the name: the field holds 2131165743, one above page_block_between.
     */
    public static final int page_margin_horizontal_2025 = 2131165743;
    public static final int page_padding_horizontal = 2131165744;
    public static final int page_pink_bg = 2131165745;
    public static final int parent_title_height = 2131165746;
    public static final int pay_item_height = 2131165747;
    public static final int photo_picker_space_size = 2131165748;
    /**
     * Skips 2131165749 and 2131165750, between photo_picker_space_size at 2131165748 and this
     * field.
     */
    public static final int second_titlebar_heigth = 2131165751;
    public static final int shape_radius_18 = 2131165754;
    public static final int share_item_icon_size = 2131165755;
    public static final int share_popup_height = 2131165756;
    public static final int share_popup_padding = 2131165757;
    /**
     * sp_12, sp_14 and sp_16 take three consecutive ids, 2131165758 to 2131165760; the numbers in
     * the names are not the field values.
     */
    public static final int sp_12 = 2131165758;
    public static final int sp_14 = 2131165759;
    public static final int sp_16 = 2131165760;
    public static final int subtitle_corner_radius = 2131165762;
    public static final int subtitle_outline_width = 2131165763;
    public static final int subtitle_shadow_offset = 2131165764;
    public static final int subtitle_shadow_radius = 2131165765;
    public static final int summary_line_multi = 2131165766;
    public static final int tab_margin_left = 2131165767;
    public static final int tab_margin_left_diff_padding = 2131165768;
    public static final int tab_margin_right = 2131165769;
    public static final int tab_text_size = 2131165771;
    public static final int tab_text_size_selected = 2131165772;
    /**
     * Follows a skip of two, from tab_text_size_selected at 2131165772 to 2131165775.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131165775;
    /**
     * A jump of ten, from 2131165775 to 2131165785, before the title_ and tooltip_ names, which
     * then run unbroken to 2131165793.
     */
    public static final int title_bar_height = 2131165785;
    public static final int tooltip_corner_radius = 2131165786;
    public static final int tooltip_horizontal_padding = 2131165787;
    public static final int tooltip_margin = 2131165788;
    public static final int tooltip_precise_anchor_extra_offset = 2131165789;
    public static final int tooltip_precise_anchor_threshold = 2131165790;
    public static final int tooltip_vertical_padding = 2131165791;
    public static final int tooltip_y_offset_non_touch = 2131165792;
    public static final int tooltip_y_offset_touch = 2131165793;
    /**
     * The ucrop_ names run unbroken from 2131165794 to 2131165815, 22 fields in name order.
     */
    public static final int ucrop_default_crop_frame_stoke_width = 2131165794;
    public static final int ucrop_default_crop_grid_stoke_width = 2131165795;
    public static final int ucrop_default_crop_logo_size = 2131165796;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131165797;
    public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131165798;
    public static final int ucrop_default_crop_rect_min_size = 2131165799;
    public static final int ucrop_height_crop_aspect_ratio_text = 2131165800;
    public static final int ucrop_height_divider_shadow = 2131165801;
    public static final int ucrop_height_horizontal_wheel_progress_line = 2131165802;
    public static final int ucrop_height_wrapper_controls = 2131165803;
    public static final int ucrop_height_wrapper_states = 2131165804;
    public static final int ucrop_margin_horizontal_wheel_progress_line = 2131165805;
    public static final int ucrop_margin_top_controls_text = 2131165806;
    public static final int ucrop_margin_top_widget_text = 2131165807;
    public static final int ucrop_padding_crop_frame = 2131165808;
    public static final int ucrop_progress_size = 2131165809;
    public static final int ucrop_size_dot_scale_text_view = 2131165810;
    public static final int ucrop_size_wrapper_rotate_button = 2131165811;
    public static final int ucrop_text_size_controls_text = 2131165812;
    public static final int ucrop_text_size_widget_text = 2131165813;
    public static final int ucrop_width_horizontal_wheel_progress_line = 2131165814;
    public static final int ucrop_width_middle_wheel_progress_line = 2131165815;
    /**
     * Eight values, 2131165816 to 2131165823, are skipped between the last ucrop_ field and this
     * one.
     */
    public static final int view_line_height = 2131165824;
    public static final int webview_menu_width = 2131165831;
    /**
     * Highest value in the table, 2131165832; it is below Integer.MAX_VALUE (2147483647), so every
     * field here is a positive int.
     */
    public static final int xiappao_remind_height = 2131165832;

    /**
     * The only constructor, and it is private; together with the final class this means no
     * instance or subclass can be made from outside, so the fields are only ever read statically.
     */
    private R$dimen() {
    }
}
