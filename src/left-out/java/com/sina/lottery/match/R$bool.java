/*
 * Holds int identifiers for boolean resources; like the other holders, it has only constants and
 * no instances.
 */
package com.sina.lottery.match;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int mtrl_btn_textappearance_all_caps = 2131034114;

    private R$bool() {
    }
}
