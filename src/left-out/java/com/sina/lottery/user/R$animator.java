/*
 * Holds int IDs for animator resources, which are passed to the Android resource APIs to load
 * property animators, state-list animators or motion specs. Every value has type byte 0x02 under
 * package byte 0x7f.
 */
package com.sina.lottery.user;

public final class R$animator {
  /**
   * The first entry here is 0x0001, not 0x0000: 0x7f020001 splits into package 0x7f, type 0x02 and
   * entry 0x0001.
   */
  public static final int design_appbar_state_list_animator = 0x7f020001;

  public static final int design_fab_hide_motion_spec = 0x7f020002;

  public static final int design_fab_show_motion_spec = 0x7f020003;

  public static final int fragment_close_enter = 0x7f020004;

  public static final int fragment_close_exit = 0x7f020005;

  public static final int fragment_fade_enter = 0x7f020006;

  public static final int fragment_fade_exit = 0x7f020007;

  public static final int fragment_open_enter = 0x7f020008;

  public static final int fragment_open_exit = 0x7f020009;

  public static final int mtrl_btn_state_list_anim = 0x7f02000a;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000b;

  public static final int mtrl_card_state_list_anim = 0x7f02000c;

  public static final int mtrl_chip_state_list_anim = 0x7f02000d;

  public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f02000e;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02000f;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7f020010;

  public static final int mtrl_extended_fab_state_list_animator = 0x7f020011;

  public static final int mtrl_fab_hide_motion_spec = 0x7f020012;

  public static final int mtrl_fab_show_motion_spec = 0x7f020013;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020014;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020015;

  /**
   * Private constructor blocks instantiation of this constants-only class.
   */
  private R$animator() {}
}
