/*
 * Holds array resource IDs under the 0x7f03 prefix.
 */
package com.sina.lottery.lotto;

public final class R$array {
    public static final int digital_diy_tip_arr = 0x7f030002;
    /**
     * This field is assigned in the static block below, so it is not a compile-time constant, and
     * callers read it at runtime.
     */
    public static final int lotto_expert_detail_tabs;
    public static final int my_ssq_tab_titles = 0x7f030016;
    public static final int sinavideo_layer_controllayer = 0x7f03001a;
    public static final int sinavideo_videoview_layer = 0x7f03001b;

    static {
        lotto_expert_detail_tabs = 0x7f030008;
    }

    private R$array() {
    }
}
