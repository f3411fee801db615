/*
 * Maps each animation resource name to a fixed int ID that callers pass to the Android resource
 * APIs to load that animation. The class holds only constants and has no behavior, so no call
 * order applies. The IDs follow the Android resource ID layout 0xPPTTEEEE: the package byte is
 * 0x7f, the type byte is 0x01 for every field here, and the last part is a per-entry index.
 */
package com.sina.lottery.user;

/**
 * Being final with a private constructor, the class serves only as a namespace of static
 * constants. Each field is a static final int set from a literal, so Java treats it as a
 * compile-time constant and copies the value into any class that reads it. A changed ID therefore
 * reaches callers only after they are recompiled.
 */
public final class R$anim {
  /**
   * Worked split: 0x7f010000 gives package 0x7f, type 0x01 and entry 0x0000, the first anim entry.
   * abc_fade_out below is entry 0x0001.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  public static final int activity_push_bottom_in = 0x7f01000c;

  public static final int activity_push_bottom_out = 0x7f01000d;

  /**
   * Entries jump from 0x000d to 0x0014 here, so the IDs are not contiguous. Code must read each
   * field by name rather than derive one ID by adding an offset to another.
   */
  public static final int authsdk_anim_loading = 0x7f010014;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010017;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010018;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010019;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001a;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001b;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001c;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001d;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001e;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001f;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010020;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010021;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010022;

  public static final int design_bottom_sheet_slide_in = 0x7f010023;

  public static final int design_bottom_sheet_slide_out = 0x7f010024;

  public static final int design_snackbar_in = 0x7f010025;

  public static final int design_snackbar_out = 0x7f010026;

  public static final int fade_in = 0x7f010027;

  public static final int fade_out = 0x7f010028;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010029;

  public static final int in_activity = 0x7f01002a;

  /**
   * Another jump, from 0x002a to 0x002f. The numeric order of the fields still follows their
   * alphabetical order, but the gaps mean the number of fields says nothing about the highest
   * entry index.
   */
  public static final int mtrl_bottom_sheet_slide_in = 0x7f01002f;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010030;

  public static final int mtrl_card_lowers_interpolator = 0x7f010031;

  public static final int out_activity = 0x7f010036;

  public static final int popup_close = 0x7f010037;

  public static final int popup_show = 0x7f010038;

  public static final int protocol_shake = 0x7f010039;

  public static final int ps_anim_album_dismiss = 0x7f01003a;

  public static final int ps_anim_album_show = 0x7f01003b;

  public static final int ps_anim_alpha_enter = 0x7f01003c;

  public static final int ps_anim_alpha_exit = 0x7f01003d;

  public static final int ps_anim_anticipate_interpolator = 0x7f01003e;

  public static final int ps_anim_down_out = 0x7f01003f;

  public static final int ps_anim_enter = 0x7f010040;

  public static final int ps_anim_exit = 0x7f010041;

  public static final int ps_anim_fade_in = 0x7f010042;

  public static final int ps_anim_fade_out = 0x7f010043;

  public static final int ps_anim_fall_enter = 0x7f010044;

  public static final int ps_anim_layout_fall_enter = 0x7f010045;

  public static final int ps_anim_modal_in = 0x7f010046;

  public static final int ps_anim_modal_out = 0x7f010047;

  public static final int ps_anim_overshoot_interpolator = 0x7f010048;

  public static final int ps_anim_up_in = 0x7f010049;

  public static final int slide_in_from_bottom = 0x7f01004a;

  public static final int slide_in_from_top = 0x7f01004b;

  public static final int slide_out_to_bottom = 0x7f01004c;

  public static final int slide_out_to_top = 0x7f01004d;

  /**
   * 0x7f010052 is entry 0x52, or 82 in decimal, near the top of the anim entries listed in this
   * class.
   */
  public static final int ucrop_item_animation_fall_down = 0x7f010052;

  public static final int ucrop_layout_animation_fall_down = 0x7f010053;

  public static final int ucrop_loader_circle_path = 0x7f010054;

  public static final int ucrop_loader_circle_scale = 0x7f010055;

  /**
   * Private so that no instance can be created; every member is static.
   */
  private R$anim() {}
}
