/*
 * Holds a flat table of named int identifiers for colour resources, following the Android R-class
 * pattern, with one public static final field per name, no methods and no mutable state. Callers
 * read a field by name and pass the number on; nothing in the class looks values up, checks them
 * or converts them. Most fields are compile-time constants, which the Java compiler copies into
 * calling code. Five blank finals get their numbers from the static initializer when the class is
 * first initialized, so callers fetch those at run time. The private constructor keeps the class
 * from being instantiated.
 */
package com.sina.lottery.base;

/**
 * Declared final and given only static members, so it serves purely as a namespace for the
 * identifiers and cannot be extended.
 */
public final class R$color {
    /**
     * Names in this listing appear in character-code order, with digits before capitals and
     * capitals before the underscore and lower-case letters. Values rise strictly with the names
     * from 0x7f060000, so this short capitalised run takes the lowest numbers, 0x7f060000 through
     * 0x7f06000f. B is initialised with a literal, so it is a constant expression. javac copies
     * 0x7f060000 into any class that reads R$color.B, so changing it here without recompiling
     * those readers leaves them holding the old number.
     */
    public static final int B = 0x7f060000;
    public static final int CY4 = 0x7f060001;
    public static final int MG = 0x7f060002;
    public static final int MR = 0x7f060003;
    public static final int MW = 0x7f060004;
    public static final int N1 = 0x7f060005;
    public static final int N2 = 0x7f060006;
    public static final int N3 = 0x7f060007;
    public static final int N4 = 0x7f060008;
    public static final int N5 = 0x7f060009;
    public static final int N6 = 0x7f06000a;
    public static final int N7 = 0x7f06000b;
    public static final int N8 = 0x7f06000c;
    public static final int O4 = 0x7f06000d;
    public static final int W = 0x7f06000e;
    /**
     * Y1 closes the capitalised run at 0x7f06000f; the lower-case names that follow start one
     * above it, at 0x7f060010.
     */
    public static final int Y1 = 0x7f06000f;
    /**
     * From here the numbers go up by one per line through 0x7f06002a. Keep every value unique,
     * since two fields sharing a number could not be told apart by any code that receives only the
     * int.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060010;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060011;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060012;
    public static final int abc_btn_colored_text_material = 0x7f060013;
    public static final int abc_color_highlight_material = 0x7f060014;
    public static final int abc_decor_view_status_guard = 0x7f060015;
    public static final int abc_decor_view_status_guard_light = 0x7f060016;
    public static final int abc_hint_foreground_material_dark = 0x7f060017;
    public static final int abc_hint_foreground_material_light = 0x7f060018;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060019;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06001a;
    public static final int abc_primary_text_material_dark = 0x7f06001b;
    public static final int abc_primary_text_material_light = 0x7f06001c;
    public static final int abc_search_url_text = 0x7f06001d;
    public static final int abc_search_url_text_normal = 0x7f06001e;
    public static final int abc_search_url_text_pressed = 0x7f06001f;
    public static final int abc_search_url_text_selected = 0x7f060020;
    public static final int abc_secondary_text_material_dark = 0x7f060021;
    public static final int abc_secondary_text_material_light = 0x7f060022;
    public static final int abc_tint_btn_checkable = 0x7f060023;
    public static final int abc_tint_default = 0x7f060024;
    public static final int abc_tint_edittext = 0x7f060025;
    public static final int abc_tint_seek_thumb = 0x7f060026;
    public static final int abc_tint_spinner = 0x7f060027;
    public static final int abc_tint_switch_track = 0x7f060028;
    public static final int accent_material_dark = 0x7f060029;
    public static final int accent_material_light = 0x7f06002a;
    /**
     * The sequence jumps from 0x7f06002a to 0x7f060035 here, so values in this listing are not
     * contiguous. Code must not compute an identifier by adding an offset to a neighbouring
     * field's value.
     */
    public static final int androidx_core_ripple_material_light = 0x7f060035;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060036;
    public static final int background_floating_material_dark = 0x7f06003a;
    public static final int background_floating_material_light = 0x7f06003b;
    public static final int background_material_dark = 0x7f06003c;
    public static final int background_material_light = 0x7f06003d;
    /**
     * blue_ball sits between the accent and bright_foreground names only because of sort order;
     * its value 0x7f060047 follows 0x7f06003d after another gap.
     */
    public static final int blue_ball = 0x7f060047;
    public static final int bright_foreground_disabled_material_dark = 0x7f060049;
    public static final int bright_foreground_disabled_material_light = 0x7f06004a;
    public static final int bright_foreground_inverse_material_dark = 0x7f06004b;
    public static final int bright_foreground_inverse_material_light = 0x7f06004c;
    public static final int bright_foreground_material_dark = 0x7f06004d;
    public static final int bright_foreground_material_light = 0x7f06004e;
    public static final int button_material_dark = 0x7f06004f;
    public static final int button_material_light = 0x7f060050;
    /**
     * The cardview_ entries form one contiguous run, 0x7f060052 to 0x7f060055, after a single
     * skipped number following button_material_light.
     */
    public static final int cardview_dark_background = 0x7f060052;
    public static final int cardview_light_background = 0x7f060053;
    public static final int cardview_shadow_end_color = 0x7f060054;
    public static final int cardview_shadow_start_color = 0x7f060055;
    public static final int checkbox_themeable_attribute_color = 0x7f060056;
    /**
     * color008c9d and color00A103 sort ahead of colorAccent because digits precede capitals in
     * character-code order. That is why they hold the smaller values 0x7f060058 and 0x7f060059.
     */
    public static final int color008c9d = 0x7f060058;
    public static final int color00A103 = 0x7f060059;
    public static final int colorAccent = 0x7f06005c;
    public static final int colorPrimary = 0x7f06005d;
    public static final int colorPrimaryDark = 0x7f06005e;
    /**
     * color_primary and colorPrimary are distinct fields with distinct values, 0x7f060071 against
     * 0x7f06005d. The underscore sorts after capital P, so the underscored pair comes later and
     * takes higher numbers.
     */
    public static final int color_primary = 0x7f060071;
    public static final int color_primary_dark = 0x7f060072;
    /**
     * color_size_a has no initializer, so it is a blank final rather than a constant. Unlike
     * color_size_c below, it cannot be used as a switch case label or as an annotation argument.
     */
    public static final int color_size_a;
    public static final int color_size_b;
    /**
     * The literal initializers resume at 0x7f060082, directly after the 0x7f060081 that the static
     * block gives color_size_b, so values keep rising across both kinds of field.
     */
    public static final int color_size_c = 0x7f060082;
    public static final int color_size_d = 0x7f060083;
    public static final int color_size_e = 0x7f060084;
    public static final int color_size_f = 0x7f060085;
    public static final int color_size_g = 0x7f060086;
    /**
     * The color_size run ends at 0x7f060086, and numbering picks up again here at 0x7f060097.
     */
    public static final int common_dialog_white = 0x7f060097;
    public static final int common_google_signin_btn_text_dark = 0x7f060098;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060099;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f06009a;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f06009b;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f06009c;
    public static final int common_google_signin_btn_text_light = 0x7f06009d;
    public static final int common_google_signin_btn_text_light_default = 0x7f06009e;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f06009f;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0600a0;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0600a1;
    public static final int common_google_signin_btn_tint = 0x7f0600a2;
    /**
     * default_shadowback_color follows default_shadow_color because the underscore in shadow_color
     * sorts before the b in shadowback, so it takes the next value, 0x7f0600a5.
     */
    public static final int default_shadow_color = 0x7f0600a4;
    public static final int default_shadowback_color = 0x7f0600a5;
    public static final int default_textColor = 0x7f0600a6;
    /**
     * The design_ block runs without gaps from 0x7f0600a7 to 0x7f0600cc. Dark and light variants
     * are separate entries, and nothing in this class picks one for a theme.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f0600a7;
    public static final int design_box_stroke_color = 0x7f0600a8;
    public static final int design_dark_default_color_background = 0x7f0600a9;
    public static final int design_dark_default_color_error = 0x7f0600aa;
    public static final int design_dark_default_color_on_background = 0x7f0600ab;
    public static final int design_dark_default_color_on_error = 0x7f0600ac;
    public static final int design_dark_default_color_on_primary = 0x7f0600ad;
    public static final int design_dark_default_color_on_secondary = 0x7f0600ae;
    public static final int design_dark_default_color_on_surface = 0x7f0600af;
    public static final int design_dark_default_color_primary = 0x7f0600b0;
    public static final int design_dark_default_color_primary_dark = 0x7f0600b1;
    public static final int design_dark_default_color_primary_variant = 0x7f0600b2;
    public static final int design_dark_default_color_secondary = 0x7f0600b3;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600b4;
    public static final int design_dark_default_color_surface = 0x7f0600b5;
    public static final int design_default_color_background = 0x7f0600b6;
    public static final int design_default_color_error = 0x7f0600b7;
    public static final int design_default_color_on_background = 0x7f0600b8;
    public static final int design_default_color_on_error = 0x7f0600b9;
    public static final int design_default_color_on_primary = 0x7f0600ba;
    public static final int design_default_color_on_secondary = 0x7f0600bb;
    public static final int design_default_color_on_surface = 0x7f0600bc;
    public static final int design_default_color_primary = 0x7f0600bd;
    public static final int design_default_color_primary_dark = 0x7f0600be;
    public static final int design_default_color_primary_variant = 0x7f0600bf;
    public static final int design_default_color_secondary = 0x7f0600c0;
    public static final int design_default_color_secondary_variant = 0x7f0600c1;
    public static final int design_default_color_surface = 0x7f0600c2;
    public static final int design_error = 0x7f0600c3;
    public static final int design_fab_shadow_end_color = 0x7f0600c4;
    public static final int design_fab_shadow_mid_color = 0x7f0600c5;
    public static final int design_fab_shadow_start_color = 0x7f0600c6;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600c7;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600c8;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600c9;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600ca;
    public static final int design_icon_tint = 0x7f0600cb;
    public static final int design_snackbar_background_color = 0x7f0600cc;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600cd;
    public static final int dim_foreground_disabled_material_light = 0x7f0600ce;
    public static final int dim_foreground_material_dark = 0x7f0600cf;
    public static final int dim_foreground_material_light = 0x7f0600d0;
    /**
     * divider, divider_color and divider_dcdee0 are three separate identifiers. A name that is a
     * prefix of a longer one sorts first, so divider takes the lowest of the three, 0x7f0600d1.
     */
    public static final int divider = 0x7f0600d1;
    public static final int divider_color = 0x7f0600d2;
    public static final int divider_dcdee0 = 0x7f0600d4;
    public static final int error_color_material_dark = 0x7f0600d5;
    public static final int error_color_material_light = 0x7f0600d6;
    public static final int foreground_material_dark = 0x7f0600da;
    public static final int foreground_material_light = 0x7f0600db;
    public static final int highlighted_text_material_dark = 0x7f0600f5;
    public static final int highlighted_text_material_light = 0x7f0600f6;
    public static final int isb_selector_tick_marks_color = 0x7f0600f8;
    public static final int isb_selector_tick_texts_color = 0x7f0600f9;
    /**
     * link_color is another blank final; the static block sets it to 0x7f060105, between
     * isb_selector_tick_texts_color and material_blue_grey_800, so its place in the listing still
     * matches its number.
     */
    public static final int link_color;
    public static final int material_blue_grey_800 = 0x7f060107;
    public static final int material_blue_grey_900 = 0x7f060108;
    public static final int material_blue_grey_950 = 0x7f060109;
    public static final int material_deep_teal_200 = 0x7f06010a;
    public static final int material_deep_teal_500 = 0x7f06010b;
    public static final int material_grey_100 = 0x7f06010c;
    public static final int material_grey_300 = 0x7f06010d;
    public static final int material_grey_50 = 0x7f06010e;
    public static final int material_grey_600 = 0x7f06010f;
    public static final int material_grey_800 = 0x7f060110;
    public static final int material_grey_850 = 0x7f060111;
    public static final int material_grey_900 = 0x7f060112;
    public static final int material_on_background_disabled = 0x7f060113;
    public static final int material_on_background_emphasis_high_type = 0x7f060114;
    public static final int material_on_background_emphasis_medium = 0x7f060115;
    public static final int material_on_primary_disabled = 0x7f060116;
    public static final int material_on_primary_emphasis_high_type = 0x7f060117;
    public static final int material_on_primary_emphasis_medium = 0x7f060118;
    public static final int material_on_surface_disabled = 0x7f060119;
    public static final int material_on_surface_emphasis_high_type = 0x7f06011a;
    public static final int material_on_surface_emphasis_medium = 0x7f06011b;
    public static final int material_on_surface_stroke = 0x7f06011c;
    public static final int material_slider_active_tick_marks_color = 0x7f06011d;
    public static final int material_slider_active_track_color = 0x7f06011e;
    public static final int material_slider_halo_color = 0x7f06011f;
    public static final int material_slider_inactive_tick_marks_color = 0x7f060120;
    public static final int material_slider_inactive_track_color = 0x7f060121;
    public static final int material_slider_thumb_color = 0x7f060122;
    public static final int menu_text_default_selector = 0x7f060123;
    /**
     * The mtrl_ names run contiguously from 0x7f060125 to 0x7f060157, after which the
     * notification_ entries start at 0x7f06015a.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060125;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060126;
    public static final int mtrl_bottom_nav_item_tint = 0x7f060127;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f060128;
    public static final int mtrl_btn_bg_color_selector = 0x7f060129;
    public static final int mtrl_btn_ripple_color = 0x7f06012a;
    public static final int mtrl_btn_stroke_color_selector = 0x7f06012b;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06012c;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f06012d;
    public static final int mtrl_btn_text_color_disabled = 0x7f06012e;
    public static final int mtrl_btn_text_color_selector = 0x7f06012f;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060130;
    public static final int mtrl_calendar_item_stroke_color = 0x7f060131;
    public static final int mtrl_calendar_selected_range = 0x7f060132;
    public static final int mtrl_card_view_foreground = 0x7f060133;
    public static final int mtrl_card_view_ripple = 0x7f060134;
    public static final int mtrl_chip_background_color = 0x7f060135;
    public static final int mtrl_chip_close_icon_tint = 0x7f060136;
    public static final int mtrl_chip_ripple_color = 0x7f060137;
    public static final int mtrl_chip_surface_color = 0x7f060138;
    public static final int mtrl_chip_text_color = 0x7f060139;
    public static final int mtrl_choice_chip_background_color = 0x7f06013a;
    public static final int mtrl_choice_chip_ripple_color = 0x7f06013b;
    public static final int mtrl_choice_chip_text_color = 0x7f06013c;
    public static final int mtrl_error = 0x7f06013d;
    public static final int mtrl_fab_bg_color_selector = 0x7f06013e;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f06013f;
    public static final int mtrl_fab_ripple_color = 0x7f060140;
    public static final int mtrl_filled_background_color = 0x7f060141;
    public static final int mtrl_filled_icon_tint = 0x7f060142;
    public static final int mtrl_filled_stroke_color = 0x7f060143;
    public static final int mtrl_indicator_text_color = 0x7f060144;
    public static final int mtrl_navigation_item_background_color = 0x7f060145;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060146;
    public static final int mtrl_navigation_item_text_color = 0x7f060147;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060148;
    public static final int mtrl_outlined_icon_tint = 0x7f060149;
    public static final int mtrl_outlined_stroke_color = 0x7f06014a;
    public static final int mtrl_popupmenu_overlay_color = 0x7f06014b;
    public static final int mtrl_scrim_color = 0x7f06014c;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06014d;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06014e;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06014f;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060150;
    public static final int mtrl_tabs_ripple_color = 0x7f060151;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060152;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060153;
    public static final int mtrl_textinput_disabled_color = 0x7f060154;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060155;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060156;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060157;
    public static final int notification_action_color_filter = 0x7f06015a;
    public static final int notification_icon_bg_color = 0x7f06015b;
    public static final int notification_material_background_media_default_color = 0x7f06015c;
    /**
     * page_bg and page_bg_new are unrelated numbers, 0x7f06015e and 0x7f060160; nothing here
     * derives one from the other.
     */
    public static final int page_bg = 0x7f06015e;
    public static final int page_bg_new = 0x7f060160;
    public static final int pressed_red = 0x7f060164;
    public static final int primary_dark_material_dark = 0x7f060165;
    public static final int primary_dark_material_light = 0x7f060166;
    public static final int primary_material_dark = 0x7f060167;
    public static final int primary_material_light = 0x7f060168;
    public static final int primary_text_default_material_dark = 0x7f060169;
    public static final int primary_text_default_material_light = 0x7f06016a;
    public static final int primary_text_disabled_material_dark = 0x7f06016b;
    public static final int primary_text_disabled_material_light = 0x7f06016c;
    /**
     * The ps_color_ run climbs one per line from 0x7f06016d to 0x7f060197. Within it, a name such
     * as ps_color_E4E4E4 sorts before ps_color_a83 because capitals precede lower-case letters.
     */
    public static final int ps_color_0077F6 = 0x7f06016d;
    public static final int ps_color_20 = 0x7f06016e;
    public static final int ps_color_20c064 = 0x7f06016f;
    public static final int ps_color_33 = 0x7f060170;
    public static final int ps_color_394a3e = 0x7f060171;
    public static final int ps_color_4d = 0x7f060172;
    public static final int ps_color_4e4d4e = 0x7f060173;
    public static final int ps_color_529BeA = 0x7f060174;
    public static final int ps_color_53575e = 0x7f060175;
    public static final int ps_color_66 = 0x7f060176;
    public static final int ps_color_70 = 0x7f060177;
    public static final int ps_color_80 = 0x7f060178;
    public static final int ps_color_8D57FC = 0x7f060179;
    public static final int ps_color_99_black = 0x7f06017a;
    public static final int ps_color_9b = 0x7f06017b;
    public static final int ps_color_E4E4E4 = 0x7f06017c;
    public static final int ps_color_a83 = 0x7f06017d;
    public static final int ps_color_aab2bd = 0x7f06017e;
    public static final int ps_color_ba3 = 0x7f06017f;
    public static final int ps_color_bd = 0x7f060180;
    public static final int ps_color_bfe85d = 0x7f060181;
    public static final int ps_color_black = 0x7f060182;
    public static final int ps_color_blue = 0x7f060183;
    public static final int ps_color_e = 0x7f060184;
    public static final int ps_color_e0ff6100 = 0x7f060185;
    public static final int ps_color_eb = 0x7f060186;
    public static final int ps_color_ec = 0x7f060187;
    public static final int ps_color_f0 = 0x7f060188;
    public static final int ps_color_f2 = 0x7f060189;
    public static final int ps_color_fa = 0x7f06018a;
    public static final int ps_color_fa632d = 0x7f06018b;
    public static final int ps_color_ff572e = 0x7f06018c;
    public static final int ps_color_ffd042 = 0x7f06018d;
    public static final int ps_color_ffe85d = 0x7f06018e;
    public static final int ps_color_grey = 0x7f06018f;
    public static final int ps_color_grey_3e = 0x7f060190;
    public static final int ps_color_half_grey = 0x7f060191;
    public static final int ps_color_half_white = 0x7f060192;
    public static final int ps_color_light_grey = 0x7f060193;
    public static final int ps_color_transparent = 0x7f060194;
    public static final int ps_color_transparent_e0db = 0x7f060195;
    public static final int ps_color_transparent_white = 0x7f060196;
    public static final int ps_color_white = 0x7f060197;
    public static final int radiobutton_themeable_attribute_color = 0x7f060198;
    /**
     * red at 0x7f060199 is a plain constant like its neighbours; the values then skip to
     * 0x7f06019e for ripple_material_dark.
     */
    public static final int red = 0x7f060199;
    public static final int ripple_material_dark = 0x7f06019e;
    public static final int ripple_material_light = 0x7f06019f;
    public static final int secondary_text_default_material_dark = 0x7f0601a0;
    public static final int secondary_text_default_material_light = 0x7f0601a1;
    public static final int secondary_text_disabled_material_dark = 0x7f0601a2;
    public static final int secondary_text_disabled_material_light = 0x7f0601a3;
    /**
     * shadow at 0x7f0601ad, status_bar_gray_color at 0x7f0601ae from the static block, and
     * switch_thumb_disabled_material_dark at 0x7f0601af stay consecutive, even though the middle
     * one is not a constant.
     */
    public static final int shadow = 0x7f0601ad;
    /**
     * As a blank final, status_bar_gray_color must be assigned exactly once before class
     * initialization completes. javac rejects the class if the static block's assignment is
     * removed or repeated.
     */
    public static final int status_bar_gray_color;
    public static final int switch_thumb_disabled_material_dark = 0x7f0601af;
    public static final int switch_thumb_disabled_material_light = 0x7f0601b0;
    public static final int switch_thumb_material_dark = 0x7f0601b1;
    public static final int switch_thumb_material_light = 0x7f0601b2;
    public static final int switch_thumb_normal_material_dark = 0x7f0601b3;
    public static final int switch_thumb_normal_material_light = 0x7f0601b4;
    public static final int tab_black_color = 0x7f0601b5;
    public static final int test_mtrl_calendar_day = 0x7f0601b7;
    public static final int test_mtrl_calendar_day_selected = 0x7f0601b8;
    public static final int tooltip_background_dark = 0x7f0601c1;
    public static final int tooltip_background_light = 0x7f0601c2;
    /**
     * transparent is the last blank final. The static block sets it to 0x7f0601c3, between
     * tooltip_background_light at 0x7f0601c2 and ucrop_color_20 at 0x7f0601c4.
     */
    public static final int transparent;
    /**
     * The ucrop_color_ entries run without gaps up to ucrop_scale_text_view_selector at
     * 0x7f0601df.
     */
    public static final int ucrop_color_20 = 0x7f0601c4;
    public static final int ucrop_color_80 = 0x7f0601c5;
    public static final int ucrop_color_active_aspect_ratio = 0x7f0601c6;
    public static final int ucrop_color_active_controls_color = 0x7f0601c7;
    public static final int ucrop_color_black = 0x7f0601c8;
    public static final int ucrop_color_blaze_orange = 0x7f0601c9;
    public static final int ucrop_color_crop_background = 0x7f0601ca;
    public static final int ucrop_color_default_crop_frame = 0x7f0601cb;
    public static final int ucrop_color_default_crop_grid = 0x7f0601cc;
    public static final int ucrop_color_default_dimmed = 0x7f0601cd;
    public static final int ucrop_color_default_logo = 0x7f0601ce;
    public static final int ucrop_color_divider_line = 0x7f0601cf;
    public static final int ucrop_color_ebony_clay = 0x7f0601d0;
    public static final int ucrop_color_heather = 0x7f0601d1;
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f0601d2;
    public static final int ucrop_color_inactive_controls_color = 0x7f0601d3;
    public static final int ucrop_color_progress_wheel_line = 0x7f0601d4;
    public static final int ucrop_color_statusbar = 0x7f0601d5;
    public static final int ucrop_color_toolbar = 0x7f0601d6;
    public static final int ucrop_color_toolbar_widget = 0x7f0601d7;
    public static final int ucrop_color_white = 0x7f0601d8;
    public static final int ucrop_color_widget = 0x7f0601d9;
    public static final int ucrop_color_widget_active = 0x7f0601da;
    public static final int ucrop_color_widget_background = 0x7f0601db;
    public static final int ucrop_color_widget_rotate_angle = 0x7f0601dc;
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f0601dd;
    public static final int ucrop_color_widget_text = 0x7f0601de;
    public static final int ucrop_scale_text_view_selector = 0x7f0601df;
    /**
     * white jumps to 0x7f0601f4, the highest value in the class; any field added must take a
     * number not already used here.
     */
    public static final int white = 0x7f0601f4;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // These assignments do not read one another, so their order inside the block has no
        // effect. The block runs once, when the JVM initializes R$color on first active use, such
        // as a read of one of these five fields. Reading a constant like B does not trigger it,
        // because that value is already inlined.
        color_size_a = 0x7f060080;
        color_size_b = 0x7f060081;
        // The compiler does not check int values for uniqueness, so a number here that duplicated
        // one of the literals above would compile without complaint.
        link_color = 0x7f060105;
        status_bar_gray_color = 0x7f0601ae;
        transparent = 0x7f0601c3;
    }

    /**
     * Private and empty, so no code outside R$color can create an instance; every member is
     * static, and an instance would carry no state.
     */
    private R$color() {
    }
}
