/*
 * Holds int identifiers for array resources, as constants passed to resource lookups, and its
 * private constructor keeps the class from being instantiated.
 */
package com.sina.lottery.match;

public final class R$array {
    public static final int match_dc_ranking_game_type = 2130903050;
    public static final int match_dc_ranking_game_type_tab_id = 2130903051;
    public static final int match_detail_dc_tip_arr = 2130903052;
    public static final int match_detail_hero_tip_arr = 2130903053;
    public static final int match_detail_tip_arr = 2130903054;

    private R$array() {
    }
}
