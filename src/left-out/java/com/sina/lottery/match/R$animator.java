/*
 * Maps animator resource names to int identifiers in the same form as the other resource-id
 * holders in this package. It has only static final constants, which callers pass to
 * resource-loading calls, and a private constructor so that no instance exists.
 */
package com.sina.lottery.match;

public final class R$animator {
    /**
     * From the first field to the last, these values form one unbroken run, each one more than the
     * one before. None of them equals an id in the anim holder, so a field from one class is never
     * the same number as a field from the other.
     */
    public static final int background_color_anim = 2130837504;
    public static final int design_appbar_state_list_animator = 2130837505;
    public static final int design_fab_hide_motion_spec = 2130837506;
    public static final int design_fab_show_motion_spec = 2130837507;
    public static final int fragment_close_enter = 2130837508;
    public static final int fragment_close_exit = 2130837509;
    public static final int fragment_fade_enter = 2130837510;
    public static final int fragment_fade_exit = 2130837511;
    public static final int fragment_open_enter = 2130837512;
    public static final int fragment_open_exit = 2130837513;
    public static final int mtrl_btn_state_list_anim = 2130837514;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837515;
    public static final int mtrl_card_state_list_anim = 2130837516;
    public static final int mtrl_chip_state_list_anim = 2130837517;
    public static final int mtrl_extended_fab_change_size_motion_spec = 2130837518;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837519;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837520;
    public static final int mtrl_extended_fab_state_list_animator = 2130837521;
    public static final int mtrl_fab_hide_motion_spec = 2130837522;
    public static final int mtrl_fab_show_motion_spec = 2130837523;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837524;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837525;

    private R$animator() {
    }
}
