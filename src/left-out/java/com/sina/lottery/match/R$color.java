/*
 * Maps 413 color resource names to int IDs, one public static final int per name, which Android's
 * Resources and ContextCompat color lookups accept in place of a literal. The class has no state
 * and no behavior: its constructor is private and every member is a constant, so no call order
 * applies. Names are sorted by raw ASCII code, capitals first, and the values rise strictly down
 * the list. Every value lies between 0x7F060000 and 0x7F0601F8, so all share the high half 0x7F06
 * and differ only in the low 16 bits. None of these ints is a color itself, so getting a real
 * color always means a lookup through the resource system.
 */
package com.sina.lottery.match;

/**
 * Being final with a private constructor, the class is only a namespace: callers read R$color.NAME
 * statically and never hold an instance. Each field is a constant variable, so a reading class
 * gets the number fixed when that class is built, and the field may appear in a switch case label.
 * Editing a value here does not change classes already built against the old value.
 */
public final class R$color {
    /**
     * Entries from B through Y1 take the sixteen lowest IDs in one unbroken run, 2131099648 to
     * 2131099663. Worked: 2131099648 is 0x7F060000, low half 0, and 2131099663 is 0x7F06000F, low
     * half 15, so the run covers entries 0 through 15 with no gap. They sort first only because
     * capital letters precede lowercase ones in ASCII.
     */
    public static final int B = 2131099648;
    public static final int CY4 = 2131099649;
    public static final int MG = 2131099650;
    public static final int MR = 2131099651;
    public static final int MW = 2131099652;
    public static final int N1 = 2131099653;
    public static final int N2 = 2131099654;
    public static final int N3 = 2131099655;
    public static final int N4 = 2131099656;
    public static final int N5 = 2131099657;
    public static final int N6 = 2131099658;
    public static final int N7 = 2131099659;
    public static final int N8 = 2131099660;
    public static final int O4 = 2131099661;
    public static final int W = 2131099662;
    public static final int Y1 = 2131099663;
    /**
     * The abc_ entries carry on straight from Y1, taking 25 IDs from 2131099664 to 2131099688. The
     * two accent_material entries follow at 2131099689 and 2131099690, so the values stay
     * contiguous from B up to this point: 43 IDs in a row.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099664;
    public static final int abc_background_cache_hint_selector_material_light = 2131099665;
    public static final int abc_btn_colored_borderless_text_material = 2131099666;
    public static final int abc_btn_colored_text_material = 2131099667;
    public static final int abc_color_highlight_material = 2131099668;
    public static final int abc_decor_view_status_guard = 2131099669;
    public static final int abc_decor_view_status_guard_light = 2131099670;
    public static final int abc_hint_foreground_material_dark = 2131099671;
    public static final int abc_hint_foreground_material_light = 2131099672;
    public static final int abc_primary_text_disable_only_material_dark = 2131099673;
    public static final int abc_primary_text_disable_only_material_light = 2131099674;
    public static final int abc_primary_text_material_dark = 2131099675;
    public static final int abc_primary_text_material_light = 2131099676;
    public static final int abc_search_url_text = 2131099677;
    public static final int abc_search_url_text_normal = 2131099678;
    public static final int abc_search_url_text_pressed = 2131099679;
    public static final int abc_search_url_text_selected = 2131099680;
    public static final int abc_secondary_text_material_dark = 2131099681;
    public static final int abc_secondary_text_material_light = 2131099682;
    public static final int abc_tint_btn_checkable = 2131099683;
    public static final int abc_tint_default = 2131099684;
    public static final int abc_tint_edittext = 2131099685;
    public static final int abc_tint_seek_thumb = 2131099686;
    public static final int abc_tint_spinner = 2131099687;
    public static final int abc_tint_switch_track = 2131099688;
    public static final int accent_material_dark = 2131099689;
    public static final int accent_material_light = 2131099690;
    /**
     * The numbering jumps here from 2131099690 to 2131099701, so IDs in this class are not dense.
     * Code must never derive one ID from another by adding an offset, or treat the low half as a
     * position in this list. Worked: accent_material_light has low half 0x2A (42) and
     * androidx_core_ripple_material_light has 0x35 (53), yet they sit on neighboring lines.
     */
    public static final int androidx_core_ripple_material_light = 2131099701;
    public static final int androidx_core_secondary_text_default_material_light = 2131099702;
    public static final int background_floating_material_dark = 2131099706;
    public static final int background_floating_material_light = 2131099707;
    public static final int background_material_dark = 2131099708;
    public static final int background_material_light = 2131099709;
    /**
     * The values skip twice around here, from 2131099709 to 2131099714 and then to 2131099719 for
     * blue_ball. A number that falls in such a gap matches no field of this class, so a reverse
     * lookup from ID to name cannot assume every value in range has an entry.
     */
    public static final int base_widget_background_tab_pressed = 2131099714;
    public static final int blue_ball = 2131099719;
    public static final int bright_foreground_disabled_material_dark = 2131099721;
    public static final int bright_foreground_disabled_material_light = 2131099722;
    public static final int bright_foreground_inverse_material_dark = 2131099723;
    public static final int bright_foreground_inverse_material_light = 2131099724;
    public static final int bright_foreground_material_dark = 2131099725;
    public static final int bright_foreground_material_light = 2131099726;
    public static final int button_material_dark = 2131099727;
    public static final int button_material_light = 2131099728;
    public static final int cardview_dark_background = 2131099730;
    public static final int cardview_light_background = 2131099731;
    public static final int cardview_shadow_end_color = 2131099732;
    public static final int cardview_shadow_start_color = 2131099733;
    public static final int checkbox_themeable_attribute_color = 2131099734;
    public static final int circle_not_vip = 2131099735;
    /**
     * Entries named after hex digits, such as color008c9d, still hold resource IDs, not colors.
     * Worked: color008c9d is 2131099736, or 0x7F060058, which has no relation to the digits in its
     * name. Passing the field straight to a method that expects an ARGB int, such as
     * TextView.setTextColor, would draw with the ID's bits. Resolve it first with
     * ContextCompat.getColor or Resources.getColor.
     */
    public static final int color008c9d = 2131099736;
    public static final int color00A103 = 2131099737;
    public static final int color05A7F9 = 2131099738;
    public static final int color101010 = 2131099739;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort before the color_ entries because
     * capital A (0x41) and P (0x50) come before the underscore (0x5F) in ASCII. This is why
     * camel-case and snake-case forms of similar names are split apart in the list: colorPrimary
     * is 2131099741, while color_primary is 2131099761, two separate IDs.
     */
    public static final int colorAccent = 2131099740;
    public static final int colorPrimary = 2131099741;
    public static final int colorPrimaryDark = 2131099742;
    public static final int color_agreement_blue = 2131099743;
    public static final int color_digital_blue_ball = 2131099744;
    public static final int color_digital_red_ball = 2131099745;
    public static final int color_divider_2025 = 2131099748;
    public static final int color_expert_tab_normal = 2131099749;
    public static final int color_forecast_list_remind_bg_end = 2131099750;
    public static final int color_forecast_list_remind_bg_start = 2131099751;
    public static final int color_forecast_list_remind_bg_text = 2131099752;
    public static final int color_green_doc_num = 2131099755;
    public static final int color_match_gradient_end = 2131099758;
    public static final int color_match_gradient_start = 2131099759;
    public static final int color_match_theme = 2131099760;
    public static final int color_primary = 2131099761;
    public static final int color_primary_dark = 2131099762;
    /**
     * The color_selector_ entries take nine consecutive IDs, 2131099767 to 2131099775, after a
     * skip from color_primary_dark at 2131099762. Like every other field, each is only an int
     * handle, and the constant says nothing about how the resource behind it is defined.
     */
    public static final int color_selector_mr_b = 2131099767;
    public static final int color_selector_mr_n8 = 2131099768;
    public static final int color_selector_n8_n6 = 2131099769;
    public static final int color_selector_n8_white = 2131099770;
    public static final int color_selector_price_red_black = 2131099771;
    public static final int color_selector_send_code = 2131099772;
    public static final int color_selector_tv_follow = 2131099773;
    public static final int color_selector_tv_white_black = 2131099774;
    public static final int color_selector_white_red = 2131099775;
    /**
     * color_size_a through color_size_o are fifteen consecutive IDs, 2131099776 to 2131099790. The
     * next entry, color_tab_text, is 2131099792, so 2131099791 belongs to no field here. Mapping a
     * suffix letter to an ID by arithmetic works only inside this run and breaks right after it.
     */
    public static final int color_size_a = 2131099776;
    public static final int color_size_b = 2131099777;
    public static final int color_size_c = 2131099778;
    public static final int color_size_d = 2131099779;
    public static final int color_size_e = 2131099780;
    public static final int color_size_f = 2131099781;
    public static final int color_size_g = 2131099782;
    public static final int color_size_h = 2131099783;
    public static final int color_size_i = 2131099784;
    public static final int color_size_j = 2131099785;
    public static final int color_size_k = 2131099786;
    public static final int color_size_l = 2131099787;
    public static final int color_size_m = 2131099788;
    public static final int color_size_n = 2131099789;
    public static final int color_size_o = 2131099790;
    public static final int color_tab_text = 2131099792;
    /**
     * The color_team_status_tag entries come in _bg and _text pairs for tags 2, 3 and 4, taking
     * adjacent IDs from 2131099793 to 2131099798. Within each pair, _bg sorts before _text, so the
     * background always holds the lower number of the two.
     */
    public static final int color_team_status_tag2_bg = 2131099793;
    public static final int color_team_status_tag2_text = 2131099794;
    public static final int color_team_status_tag3_bg = 2131099795;
    public static final int color_team_status_tag3_text = 2131099796;
    public static final int color_team_status_tag4_bg = 2131099797;
    public static final int color_team_status_tag4_text = 2131099798;
    public static final int common_dialog_white = 2131099799;
    /**
     * The common_google_signin_btn_ entries take eleven consecutive IDs, 2131099800 to 2131099810.
     * Together with the neighboring entries they form part of the longest unbroken stretch in this
     * class. That stretch runs from color_tab_text at 2131099792 to divider_color at 2131099858,
     * 67 values in a row.
     */
    public static final int common_google_signin_btn_text_dark = 2131099800;
    public static final int common_google_signin_btn_text_dark_default = 2131099801;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099802;
    public static final int common_google_signin_btn_text_dark_focused = 2131099803;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099804;
    public static final int common_google_signin_btn_text_light = 2131099805;
    public static final int common_google_signin_btn_text_light_default = 2131099806;
    public static final int common_google_signin_btn_text_light_disabled = 2131099807;
    public static final int common_google_signin_btn_text_light_focused = 2131099808;
    public static final int common_google_signin_btn_text_light_pressed = 2131099809;
    public static final int common_google_signin_btn_tint = 2131099810;
    /**
     * common_new_size_m at 2131099811 sits between the common_google_signin entries and
     * default_shadow_color only because of its name, not because of any link in value. Neighboring
     * IDs never imply related colors.
     */
    public static final int common_new_size_m = 2131099811;
    public static final int default_shadow_color = 2131099812;
    public static final int default_shadowback_color = 2131099813;
    public static final int default_textColor = 2131099814;
    /**
     * The design_ entries take 38 IDs without a gap, 2131099815 to 2131099852. The dark and
     * default variants are separate fields, such as design_dark_default_color_primary at
     * 2131099824 and design_default_color_primary at 2131099837. Choosing one field therefore
     * picks a distinct resource ID rather than a mode of a single one.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099815;
    public static final int design_box_stroke_color = 2131099816;
    public static final int design_dark_default_color_background = 2131099817;
    public static final int design_dark_default_color_error = 2131099818;
    public static final int design_dark_default_color_on_background = 2131099819;
    public static final int design_dark_default_color_on_error = 2131099820;
    public static final int design_dark_default_color_on_primary = 2131099821;
    public static final int design_dark_default_color_on_secondary = 2131099822;
    public static final int design_dark_default_color_on_surface = 2131099823;
    public static final int design_dark_default_color_primary = 2131099824;
    public static final int design_dark_default_color_primary_dark = 2131099825;
    public static final int design_dark_default_color_primary_variant = 2131099826;
    public static final int design_dark_default_color_secondary = 2131099827;
    public static final int design_dark_default_color_secondary_variant = 2131099828;
    public static final int design_dark_default_color_surface = 2131099829;
    public static final int design_default_color_background = 2131099830;
    public static final int design_default_color_error = 2131099831;
    public static final int design_default_color_on_background = 2131099832;
    public static final int design_default_color_on_error = 2131099833;
    public static final int design_default_color_on_primary = 2131099834;
    public static final int design_default_color_on_secondary = 2131099835;
    public static final int design_default_color_on_surface = 2131099836;
    public static final int design_default_color_primary = 2131099837;
    public static final int design_default_color_primary_dark = 2131099838;
    public static final int design_default_color_primary_variant = 2131099839;
    public static final int design_default_color_secondary = 2131099840;
    public static final int design_default_color_secondary_variant = 2131099841;
    public static final int design_default_color_surface = 2131099842;
    public static final int design_error = 2131099843;
    public static final int design_fab_shadow_end_color = 2131099844;
    public static final int design_fab_shadow_mid_color = 2131099845;
    public static final int design_fab_shadow_start_color = 2131099846;
    public static final int design_fab_stroke_end_inner_color = 2131099847;
    public static final int design_fab_stroke_end_outer_color = 2131099848;
    public static final int design_fab_stroke_top_inner_color = 2131099849;
    public static final int design_fab_stroke_top_outer_color = 2131099850;
    public static final int design_icon_tint = 2131099851;
    public static final int design_snackbar_background_color = 2131099852;
    public static final int dim_foreground_disabled_material_dark = 2131099853;
    public static final int dim_foreground_disabled_material_light = 2131099854;
    public static final int dim_foreground_material_dark = 2131099855;
    public static final int dim_foreground_material_light = 2131099856;
    /**
     * divider, divider_color and divider_dcdee0 are three distinct IDs, 2131099857, 2131099858 and
     * 2131099860. The skip before the last one ends the 67-value run, and as with other hex-like
     * names, dcdee0 says nothing about the stored number.
     */
    public static final int divider = 2131099857;
    public static final int divider_color = 2131099858;
    public static final int divider_dcdee0 = 2131099860;
    public static final int error_color_material_dark = 2131099861;
    public static final int error_color_material_light = 2131099862;
    public static final int forecast_result_bule = 2131099863;
    public static final int forecast_result_red = 2131099864;
    public static final int forecast_result_yellow = 2131099865;
    public static final int foreground_material_dark = 2131099866;
    public static final int foreground_material_light = 2131099867;
    /**
     * The hero_color_ entries are not contiguous: a is 2131099870, a_percent_7 is 2131099871, b is
     * 2131099873, c is 2131099875, d to f run 876 to 878, and g resumes at 881. Do not map a
     * letter to an ID by arithmetic, since b minus a is 3 while c minus b is 2.
     */
    public static final int hero_color_a = 2131099870;
    public static final int hero_color_a_percent_7 = 2131099871;
    public static final int hero_color_b = 2131099873;
    public static final int hero_color_c = 2131099875;
    public static final int hero_color_d = 2131099876;
    public static final int hero_color_e = 2131099877;
    public static final int hero_color_f = 2131099878;
    public static final int hero_color_g = 2131099881;
    public static final int hero_color_h = 2131099882;
    public static final int hero_color_i = 2131099883;
    public static final int hero_color_j = 2131099884;
    public static final int hero_color_k = 2131099885;
    public static final int hero_color_l = 2131099886;
    public static final int hero_color_m = 2131099887;
    public static final int hero_color_n = 2131099888;
    public static final int hero_color_p = 2131099889;
    public static final int hero_color_q = 2131099890;
    public static final int hero_color_r = 2131099891;
    public static final int hero_color_t = 2131099892;
    public static final int highlighted_text_material_dark = 2131099893;
    public static final int highlighted_text_material_light = 2131099894;
    public static final int isb_selector_tick_marks_color = 2131099896;
    public static final int isb_selector_tick_texts_color = 2131099897;
    public static final int link_color = 2131099909;
    /**
     * The material_ entries run unbroken from 2131099911 to material_slider_thumb_color at
     * 2131099938, 28 IDs. Numeric suffixes sort as text, not as numbers. So grey_100 (2131099916)
     * and grey_300 (2131099917) come before grey_50 (2131099918), which comes before grey_600
     * (2131099919), in both name order and value.
     */
    public static final int material_blue_grey_800 = 2131099911;
    public static final int material_blue_grey_900 = 2131099912;
    public static final int material_blue_grey_950 = 2131099913;
    public static final int material_deep_teal_200 = 2131099914;
    public static final int material_deep_teal_500 = 2131099915;
    public static final int material_grey_100 = 2131099916;
    public static final int material_grey_300 = 2131099917;
    public static final int material_grey_50 = 2131099918;
    public static final int material_grey_600 = 2131099919;
    public static final int material_grey_800 = 2131099920;
    public static final int material_grey_850 = 2131099921;
    public static final int material_grey_900 = 2131099922;
    public static final int material_on_background_disabled = 2131099923;
    public static final int material_on_background_emphasis_high_type = 2131099924;
    public static final int material_on_background_emphasis_medium = 2131099925;
    public static final int material_on_primary_disabled = 2131099926;
    public static final int material_on_primary_emphasis_high_type = 2131099927;
    public static final int material_on_primary_emphasis_medium = 2131099928;
    public static final int material_on_surface_disabled = 2131099929;
    public static final int material_on_surface_emphasis_high_type = 2131099930;
    public static final int material_on_surface_emphasis_medium = 2131099931;
    public static final int material_on_surface_stroke = 2131099932;
    public static final int material_slider_active_tick_marks_color = 2131099933;
    public static final int material_slider_active_track_color = 2131099934;
    public static final int material_slider_halo_color = 2131099935;
    public static final int material_slider_inactive_tick_marks_color = 2131099936;
    public static final int material_slider_inactive_track_color = 2131099937;
    public static final int material_slider_thumb_color = 2131099938;
    public static final int menu_text_default_selector = 2131099939;
    /**
     * The mtrl_ entries take 51 consecutive IDs, 2131099941 to 2131099991, bounded by skips at
     * 2131099940 and 2131099992. Fields here that differ only by a suffix, such as
     * mtrl_tabs_icon_color_selector and mtrl_tabs_icon_color_selector_colored, are still separate
     * resources with their own IDs.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099941;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099942;
    public static final int mtrl_bottom_nav_item_tint = 2131099943;
    public static final int mtrl_bottom_nav_ripple_color = 2131099944;
    public static final int mtrl_btn_bg_color_selector = 2131099945;
    public static final int mtrl_btn_ripple_color = 2131099946;
    public static final int mtrl_btn_stroke_color_selector = 2131099947;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099948;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099949;
    public static final int mtrl_btn_text_color_disabled = 2131099950;
    public static final int mtrl_btn_text_color_selector = 2131099951;
    public static final int mtrl_btn_transparent_bg_color = 2131099952;
    public static final int mtrl_calendar_item_stroke_color = 2131099953;
    public static final int mtrl_calendar_selected_range = 2131099954;
    public static final int mtrl_card_view_foreground = 2131099955;
    public static final int mtrl_card_view_ripple = 2131099956;
    public static final int mtrl_chip_background_color = 2131099957;
    public static final int mtrl_chip_close_icon_tint = 2131099958;
    public static final int mtrl_chip_ripple_color = 2131099959;
    public static final int mtrl_chip_surface_color = 2131099960;
    public static final int mtrl_chip_text_color = 2131099961;
    public static final int mtrl_choice_chip_background_color = 2131099962;
    public static final int mtrl_choice_chip_ripple_color = 2131099963;
    public static final int mtrl_choice_chip_text_color = 2131099964;
    public static final int mtrl_error = 2131099965;
    public static final int mtrl_fab_bg_color_selector = 2131099966;
    public static final int mtrl_fab_icon_text_color_selector = 2131099967;
    public static final int mtrl_fab_ripple_color = 2131099968;
    public static final int mtrl_filled_background_color = 2131099969;
    public static final int mtrl_filled_icon_tint = 2131099970;
    public static final int mtrl_filled_stroke_color = 2131099971;
    public static final int mtrl_indicator_text_color = 2131099972;
    public static final int mtrl_navigation_item_background_color = 2131099973;
    public static final int mtrl_navigation_item_icon_tint = 2131099974;
    public static final int mtrl_navigation_item_text_color = 2131099975;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099976;
    public static final int mtrl_outlined_icon_tint = 2131099977;
    public static final int mtrl_outlined_stroke_color = 2131099978;
    public static final int mtrl_popupmenu_overlay_color = 2131099979;
    public static final int mtrl_scrim_color = 2131099980;
    public static final int mtrl_tabs_colored_ripple_color = 2131099981;
    public static final int mtrl_tabs_icon_color_selector = 2131099982;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099983;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099984;
    public static final int mtrl_tabs_ripple_color = 2131099985;
    public static final int mtrl_text_btn_text_color_selector = 2131099986;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099987;
    public static final int mtrl_textinput_disabled_color = 2131099988;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099989;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099990;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099991;
    /**
     * new_divider through notification_material_background_media_default_color take 2131099993 to
     * 2131099996. new_divider is a separate field from divider and divider_color earlier in the
     * list, and its position comes only from its name.
     */
    public static final int new_divider = 2131099993;
    public static final int notification_action_color_filter = 2131099994;
    public static final int notification_icon_bg_color = 2131099995;
    public static final int notification_material_background_media_default_color = 2131099996;
    /**
     * page_bg is 2131099998 and page_bg_new is 2131100000, so 2131099999 matches no field here.
     * Worked: their low halves are 0x15E (350) and 0x160 (352), two apart although the names sit
     * on adjacent lines.
     */
    public static final int page_bg = 2131099998;
    public static final int page_bg_new = 2131100000;
    public static final int pressed_red = 2131100004;
    public static final int primary_dark_material_dark = 2131100005;
    public static final int primary_dark_material_light = 2131100006;
    public static final int primary_material_dark = 2131100007;
    public static final int primary_material_light = 2131100008;
    public static final int primary_text_default_material_dark = 2131100009;
    public static final int primary_text_default_material_light = 2131100010;
    public static final int primary_text_disabled_material_dark = 2131100011;
    public static final int primary_text_disabled_material_light = 2131100012;
    /**
     * The ps_color_ entries take 43 consecutive IDs, 2131100013 to 2131100055. Their suffixes mix
     * upper and lower case, and sorting uses raw character codes. So ps_color_E4E4E4 lands before
     * ps_color_a83, and ps_color_529BeA before ps_color_53575e. As with the other hex-named
     * entries, the digits in a name are never the value.
     */
    public static final int ps_color_0077F6 = 2131100013;
    public static final int ps_color_20 = 2131100014;
    public static final int ps_color_20c064 = 2131100015;
    public static final int ps_color_33 = 2131100016;
    public static final int ps_color_394a3e = 2131100017;
    public static final int ps_color_4d = 2131100018;
    public static final int ps_color_4e4d4e = 2131100019;
    public static final int ps_color_529BeA = 2131100020;
    public static final int ps_color_53575e = 2131100021;
    public static final int ps_color_66 = 2131100022;
    public static final int ps_color_70 = 2131100023;
    public static final int ps_color_80 = 2131100024;
    public static final int ps_color_8D57FC = 2131100025;
    public static final int ps_color_99_black = 2131100026;
    public static final int ps_color_9b = 2131100027;
    public static final int ps_color_E4E4E4 = 2131100028;
    public static final int ps_color_a83 = 2131100029;
    public static final int ps_color_aab2bd = 2131100030;
    public static final int ps_color_ba3 = 2131100031;
    public static final int ps_color_bd = 2131100032;
    public static final int ps_color_bfe85d = 2131100033;
    public static final int ps_color_black = 2131100034;
    public static final int ps_color_blue = 2131100035;
    public static final int ps_color_e = 2131100036;
    public static final int ps_color_e0ff6100 = 2131100037;
    public static final int ps_color_eb = 2131100038;
    public static final int ps_color_ec = 2131100039;
    public static final int ps_color_f0 = 2131100040;
    public static final int ps_color_f2 = 2131100041;
    public static final int ps_color_fa = 2131100042;
    public static final int ps_color_fa632d = 2131100043;
    public static final int ps_color_ff572e = 2131100044;
    public static final int ps_color_ffd042 = 2131100045;
    public static final int ps_color_ffe85d = 2131100046;
    public static final int ps_color_grey = 2131100047;
    public static final int ps_color_grey_3e = 2131100048;
    public static final int ps_color_half_grey = 2131100049;
    public static final int ps_color_half_white = 2131100050;
    public static final int ps_color_light_grey = 2131100051;
    public static final int ps_color_transparent = 2131100052;
    public static final int ps_color_transparent_e0db = 2131100053;
    public static final int ps_color_transparent_white = 2131100054;
    public static final int ps_color_white = 2131100055;
    public static final int radiobutton_themeable_attribute_color = 2131100056;
    /**
     * red, red_end and red_f5 take 2131100057 to 2131100059, and red_start skips to 2131100061.
     * red_end sorts before red_start because e precedes s, so the start and end fields do not
     * appear in start-then-end order.
     */
    public static final int red = 2131100057;
    public static final int red_end = 2131100058;
    public static final int red_f5 = 2131100059;
    public static final int red_start = 2131100061;
    public static final int ripple_material_dark = 2131100062;
    public static final int ripple_material_light = 2131100063;
    public static final int secondary_text_default_material_dark = 2131100064;
    public static final int secondary_text_default_material_light = 2131100065;
    public static final int secondary_text_disabled_material_dark = 2131100066;
    public static final int secondary_text_disabled_material_light = 2131100067;
    /**
     * The selector_ entries resume at 2131100072 after secondary_text_disabled_material_light at
     * 2131100067, then run five in a row to 2131100076. The four values between them belong to no
     * field here.
     */
    public static final int selector_color_text_red_black = 2131100072;
    public static final int selector_color_white_black = 2131100073;
    public static final int selector_dc_ranking_tab_text_color = 2131100074;
    public static final int selector_match_doc_tab_text_color = 2131100075;
    public static final int selector_white_cy4_color = 2131100076;
    public static final int shadow = 2131100077;
    public static final int status_bar_gray_color = 2131100078;
    public static final int switch_thumb_disabled_material_dark = 2131100079;
    public static final int switch_thumb_disabled_material_light = 2131100080;
    public static final int switch_thumb_material_dark = 2131100081;
    public static final int switch_thumb_material_light = 2131100082;
    public static final int switch_thumb_normal_material_dark = 2131100083;
    public static final int switch_thumb_normal_material_light = 2131100084;
    public static final int tab_black_color = 2131100085;
    public static final int test_mtrl_calendar_day = 2131100087;
    public static final int test_mtrl_calendar_day_selected = 2131100088;
    public static final int title_black = 2131100096;
    public static final int tooltip_background_dark = 2131100097;
    public static final int tooltip_background_light = 2131100098;
    public static final int transparent = 2131100099;
    /**
     * The ucrop_ entries take 28 consecutive IDs, 2131100100 to 2131100127, ending with
     * ucrop_scale_text_view_selector. After that the numbering jumps to 2131100140 for vip_black,
     * skipping twelve values.
     */
    public static final int ucrop_color_20 = 2131100100;
    public static final int ucrop_color_80 = 2131100101;
    public static final int ucrop_color_active_aspect_ratio = 2131100102;
    public static final int ucrop_color_active_controls_color = 2131100103;
    public static final int ucrop_color_black = 2131100104;
    public static final int ucrop_color_blaze_orange = 2131100105;
    public static final int ucrop_color_crop_background = 2131100106;
    public static final int ucrop_color_default_crop_frame = 2131100107;
    public static final int ucrop_color_default_crop_grid = 2131100108;
    public static final int ucrop_color_default_dimmed = 2131100109;
    public static final int ucrop_color_default_logo = 2131100110;
    public static final int ucrop_color_divider_line = 2131100111;
    public static final int ucrop_color_ebony_clay = 2131100112;
    public static final int ucrop_color_heather = 2131100113;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100114;
    public static final int ucrop_color_inactive_controls_color = 2131100115;
    public static final int ucrop_color_progress_wheel_line = 2131100116;
    public static final int ucrop_color_statusbar = 2131100117;
    public static final int ucrop_color_toolbar = 2131100118;
    public static final int ucrop_color_toolbar_widget = 2131100119;
    public static final int ucrop_color_white = 2131100120;
    public static final int ucrop_color_widget = 2131100121;
    public static final int ucrop_color_widget_active = 2131100122;
    public static final int ucrop_color_widget_background = 2131100123;
    public static final int ucrop_color_widget_rotate_angle = 2131100124;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100125;
    public static final int ucrop_color_widget_text = 2131100126;
    public static final int ucrop_scale_text_view_selector = 2131100127;
    /**
     * vip_black, vip_yellow_end and vip_yellow_start are 2131100140, 2131100145 and 2131100146.
     * Here too _end sorts ahead of _start by name, so code that pairs a gradient's start and end
     * must choose each field by name, not by order.
     */
    public static final int vip_black = 2131100140;
    public static final int vip_yellow_end = 2131100145;
    public static final int vip_yellow_start = 2131100146;
    public static final int white = 2131100148;
    public static final int white_30 = 2131100149;
    public static final int white_70 = 2131100150;
    /**
     * white_percent_18 holds the highest value, 2131100152, which is 0x7F0601F8. Its low half is
     * 504 (0x1F8) while there are only 413 fields, so the field count is no upper bound on the
     * numbers in use, and an array indexed by low half would need at least 505 slots.
     */
    public static final int white_percent_18 = 2131100152;

    /**
     * The empty private constructor blocks instantiation from outside. Because the class is also
     * final, no subclass can expose one, so R$color is never anything but a holder of its
     * constants.
     */
    private R$color() {
    }
}
