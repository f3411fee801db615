/*
 * Holds int constants that name animation resources by identifier, for code that loads an
 * animation or interpolator through the Android resource APIs rather than by file name. The class
 * has only static final fields and a private constructor, so it carries no state and is never
 * instantiated. Each value is a compile-time constant and is inlined into any class that reads it,
 * so a changed value here takes effect only once those readers are recompiled.
 */
package com.sina.lottery.match;

public final class R$anim {
    /**
     * Within a run the values rise by one from each name to the next, so every name maps to a
     * distinct id. Code should compare against these fields and never against the literal numbers,
     * since the ids are assigned when resources are built.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The run restarts here at a higher value than the entry above. Ids need only be unique, not
     * contiguous, so nothing may rely on one name's id being another's plus one.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771993;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771996;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771997;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772000;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002;
    public static final int design_bottom_sheet_slide_in = 2130772003;
    public static final int design_bottom_sheet_slide_out = 2130772004;
    public static final int design_snackbar_in = 2130772005;
    public static final int design_snackbar_out = 2130772006;
    public static final int fade_in = 2130772007;
    public static final int fade_out = 2130772008;
    public static final int fragment_fast_out_extra_slow_in = 2130772009;
    public static final int mtrl_bottom_sheet_slide_in = 2130772015;
    public static final int mtrl_bottom_sheet_slide_out = 2130772016;
    public static final int mtrl_card_lowers_interpolator = 2130772017;
    public static final int popup_close = 2130772023;
    public static final int popup_show = 2130772024;
    public static final int ps_anim_album_dismiss = 2130772026;
    public static final int ps_anim_album_show = 2130772027;
    public static final int ps_anim_alpha_enter = 2130772028;
    public static final int ps_anim_alpha_exit = 2130772029;
    public static final int ps_anim_anticipate_interpolator = 2130772030;
    public static final int ps_anim_down_out = 2130772031;
    public static final int ps_anim_enter = 2130772032;
    public static final int ps_anim_exit = 2130772033;
    public static final int ps_anim_fade_in = 2130772034;
    public static final int ps_anim_fade_out = 2130772035;
    public static final int ps_anim_fall_enter = 2130772036;
    public static final int ps_anim_layout_fall_enter = 2130772037;
    public static final int ps_anim_modal_in = 2130772038;
    public static final int ps_anim_modal_out = 2130772039;
    public static final int ps_anim_overshoot_interpolator = 2130772040;
    public static final int ps_anim_up_in = 2130772041;
    public static final int slide_in_from_bottom = 2130772042;
    public static final int slide_in_from_top = 2130772043;
    public static final int slide_out_to_bottom = 2130772044;
    public static final int slide_out_to_top = 2130772045;
    /**
     * Like every field in this class, this one is public static final, so any code in the app can
     * read it but none can reassign it.
     */
    public static final int ucrop_item_animation_fall_down = 2130772050;
    public static final int ucrop_layout_animation_fall_down = 2130772051;
    public static final int ucrop_loader_circle_path = 2130772052;
    public static final int ucrop_loader_circle_scale = 2130772053;

    /**
     * The private constructor blocks instances, leaving the class only as a holder for its
     * constants.
     */
    private R$anim() {
    }
}
