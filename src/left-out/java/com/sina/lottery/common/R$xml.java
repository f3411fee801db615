/*
 * Holds eight named int constants for XML entries, read by field name. Like R$string it is final
 * and cannot be instantiated, and callers inline each value at compile time.
 */
package com.sina.lottery.common;

public final class R$xml {

    public static final int ps_file_paths = 2132017159;

    public static final int standalone_badge = 2132017160;

    public static final int standalone_badge_gravity_bottom_end = 2132017161;

    public static final int standalone_badge_gravity_bottom_start = 2132017162;

    public static final int standalone_badge_gravity_top_start = 2132017163;

    public static final int standalone_badge_offset = 2132017164;

    public static final int util_code_provider_paths = 2132017166;

    public static final int wbsdk_filepaths = 2132017167;

    private R$xml() {
    }
}
