/*
 * Holds integer identifiers, one public static final int per named ID, for code that needs an
 * Android id resource value. Nothing here runs or keeps mutable state. Each field is a
 * compile-time constant, so any class that reads one gets the number copied into its own compiled
 * code rather than reading this class at run time. The values share the upper half 0x7f09 and
 * count up by one from 0x7f090000, in the character-code order of the field names with uppercase
 * before lowercase. That ordering is why ALT comes first and authsdk_privacy_body_view comes last.
 */
package com.sina.lottery.gai;

/**
 * The class is final and has only static fields, so callers use it through its fields and cannot
 * extend it. The dollar sign is part of the declared name, so source code refers to the class as
 * R$id. Every field is a constant variable, so any field can be a case label in a switch over an
 * int. A caller compiled against an older value keeps that value until the caller itself is
 * recompiled.
 */
public final class R$id {
  /**
   * The value follows the Android resource ID layout: 0x7f in the top byte, type 0x09 in the next
   * byte, and the entry index in the low 16 bits. ALT has entry index 0x0000, so it is entry 0 of
   * this type.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Entry 1. BOTTOM_END comes before BOTTOM_START because the two names first differ at 'E' (0x45)
   * and 'S' (0x53), and the lower character code sorts first.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * Entry 3 comes after BOTTOM_START (entry 2) even though "Ba" looks alphabetically earlier than
   * "BO". The order compares raw character codes, and uppercase 'O' (0x4F) is lower than lowercase
   * 'a' (0x61), so the ordering is not case-insensitive.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;

  /**
   * CTRL is entry 7 because all four BaseQuickAdapter_ names (entries 3 to 6) start with 'B' and
   * sort before any name starting with 'C'.
   */
  public static final int CTRL = 0x7f090007;

  public static final int FUNCTION = 0x7f090008;

  public static final int GoalGroup = 0x7f090009;

  /**
   * The low half is hexadecimal, so after GoalGroup at 0x0009 the next value is 0x000a, which is
   * entry 10 in decimal. Values from this point on can contain the digits a to f.
   */
  public static final int META = 0x7f09000a;

  public static final int NO_DEBUG = 0x7f09000b;

  public static final int SHIFT = 0x7f09000c;

  public static final int SHOW_ALL = 0x7f09000d;

  public static final int SHOW_PATH = 0x7f09000e;

  public static final int SHOW_PROGRESS = 0x7f09000f;

  public static final int SYM = 0x7f090010;

  public static final int TOP_END = 0x7f090011;

  public static final int TOP_START = 0x7f090012;

  /**
   * Vip4Guideline1 is entry 0x13, or 19, and is the last name that starts with an uppercase
   * letter. The next name, about_application_container, starts a lowercase run at entry 0x14, or
   * 20.
   */
  public static final int Vip4Guideline1 = 0x7f090013;

  public static final int about_application_container = 0x7f090014;

  public static final int accelerate = 0x7f090015;

  public static final int accelerateDecelerate = 0x7f090016;

  public static final int accessibility_action_clickable_span = 0x7f090017;

  /**
   * Starts a run of 32 constants, from suffix 0 at 0x18 to suffix 9 at 0x37. The run is ordered by
   * the suffix characters, not by numeric value, so suffixes go 0, 1, 10 through 19, 2, 20 through
   * 29, 3, 30, 31, then 4 through 9.
   */
  public static final int accessibility_custom_action_0 = 0x7f090018;

  public static final int accessibility_custom_action_1 = 0x7f090019;

  /**
   * Suffix 10 comes directly after suffix 1 because "1" is a prefix of "10", and a name that is a
   * prefix of another sorts first. This constant therefore takes 0x1a, just one above suffix 1 at
   * 0x19.
   */
  public static final int accessibility_custom_action_10 = 0x7f09001a;

  public static final int accessibility_custom_action_11 = 0x7f09001b;

  public static final int accessibility_custom_action_12 = 0x7f09001c;

  public static final int accessibility_custom_action_13 = 0x7f09001d;

  public static final int accessibility_custom_action_14 = 0x7f09001e;

  public static final int accessibility_custom_action_15 = 0x7f09001f;

  public static final int accessibility_custom_action_16 = 0x7f090020;

  public static final int accessibility_custom_action_17 = 0x7f090021;

  public static final int accessibility_custom_action_18 = 0x7f090022;

  public static final int accessibility_custom_action_19 = 0x7f090023;

  /**
   * Suffix 2 is 0x24, one above suffix 19 at 0x23. Code that computes an ID as the suffix-0 value
   * plus a number gets the wrong constant. For example, 0x18 plus 2 gives 0x1a, which is the
   * suffix-10 field, not this one.
   */
  public static final int accessibility_custom_action_2 = 0x7f090024;

  public static final int accessibility_custom_action_20 = 0x7f090025;

  public static final int accessibility_custom_action_21 = 0x7f090026;

  public static final int accessibility_custom_action_22 = 0x7f090027;

  public static final int accessibility_custom_action_23 = 0x7f090028;

  public static final int accessibility_custom_action_24 = 0x7f090029;

  public static final int accessibility_custom_action_25 = 0x7f09002a;

  public static final int accessibility_custom_action_26 = 0x7f09002b;

  public static final int accessibility_custom_action_27 = 0x7f09002c;

  public static final int accessibility_custom_action_28 = 0x7f09002d;

  public static final int accessibility_custom_action_29 = 0x7f09002e;

  public static final int accessibility_custom_action_3 = 0x7f09002f;

  public static final int accessibility_custom_action_30 = 0x7f090030;

  public static final int accessibility_custom_action_31 = 0x7f090031;

  public static final int accessibility_custom_action_4 = 0x7f090032;

  public static final int accessibility_custom_action_5 = 0x7f090033;

  public static final int accessibility_custom_action_6 = 0x7f090034;

  public static final int accessibility_custom_action_7 = 0x7f090035;

  public static final int accessibility_custom_action_8 = 0x7f090036;

  /**
   * Suffix 9 closes the run at 0x37. Since 0x37 minus 0x18 is 31, the run holds 32 values, one for
   * each suffix from 0 to 31.
   */
  public static final int accessibility_custom_action_9 = 0x7f090037;

  /**
   * accountInfo is entry 0x38 and comes before account_amount at 0x39. At the seventh character,
   * uppercase 'I' (0x49) has a lower code than the underscore (0x5F).
   */
  public static final int accountInfo = 0x7f090038;

  public static final int account_amount = 0x7f090039;

  public static final int account_detail_list = 0x7f09003a;

  public static final int account_detail_loading = 0x7f09003b;

  public static final int account_refresh_container = 0x7f09003c;

  public static final int account_time = 0x7f09003d;

  public static final int account_type = 0x7f09003e;

  /**
   * action0 is entry 0x3f and comes before actionDown at 0x40 because the digit '0' (0x30) sorts
   * below every letter. The entry index carries from 0x3f to 0x40 here with no gap.
   */
  public static final int action0 = 0x7f09003f;

  public static final int actionDown = 0x7f090040;

  public static final int actionDownUp = 0x7f090041;

  public static final int actionUp = 0x7f090042;

  /**
   * action_bar is entry 0x43 and follows actionUp at 0x42. The underscore (0x5F) sorts after every
   * uppercase letter but before every lowercase letter, so names with "_" after "action" fall
   * between the uppercase and lowercase continuations.
   */
  public static final int action_bar = 0x7f090043;

  public static final int action_bar_activity_content = 0x7f090044;

  public static final int action_bar_container = 0x7f090045;

  public static final int action_bar_root = 0x7f090046;

  public static final int action_bar_spinner = 0x7f090047;

  public static final int action_bar_subtitle = 0x7f090048;

  public static final int action_bar_title = 0x7f090049;

  public static final int action_container = 0x7f09004a;

  public static final int action_context_bar = 0x7f09004b;

  public static final int action_divider = 0x7f09004c;

  public static final int action_image = 0x7f09004d;

  public static final int action_menu_divider = 0x7f09004e;

  public static final int action_menu_presenter = 0x7f09004f;

  public static final int action_mode_bar = 0x7f090050;

  public static final int action_mode_bar_stub = 0x7f090051;

  public static final int action_mode_close_button = 0x7f090052;

  public static final int action_text = 0x7f090053;

  public static final int actions = 0x7f090054;

  public static final int activity_account_question = 0x7f090055;

  public static final int activity_announcement = 0x7f090056;

  public static final int activity_chooser_view_content = 0x7f090057;

  public static final int activity_comment_bar = 0x7f090058;

  public static final int activity_login = 0x7f090059;

  public static final int activity_modify_login_password = 0x7f09005a;

  public static final int activity_modify_phone_num = 0x7f09005b;

  public static final int activity_package_detail = 0x7f09005c;

  public static final int activity_quick_login = 0x7f09005d;

  public static final int activity_reset_password = 0x7f09005e;

  public static final int activity_sdk_interstitial_adLogo = 0x7f09005f;

  public static final int activity_sdk_interstitial_btn = 0x7f090060;

  public static final int activity_sdk_interstitial_cacel = 0x7f090061;

  public static final int activity_sdk_interstitial_cardview = 0x7f090062;

  public static final int activity_sdk_interstitial_containerRL = 0x7f090063;

  public static final int activity_sdk_interstitial_desc = 0x7f090064;

  public static final int activity_sdk_interstitial_imageBg = 0x7f090065;

  public static final int activity_sdk_interstitial_imageview = 0x7f090066;

  public static final int activity_sdk_interstitial_logo = 0x7f090067;

  public static final int activity_sdk_interstitial_mediaContainer = 0x7f090068;

  public static final int activity_sdk_interstitial_rl_container = 0x7f090069;

  public static final int activity_sdk_interstitial_rootView = 0x7f09006a;

  public static final int activity_sdk_interstitial_title = 0x7f09006b;

  public static final int activity_sdk_interstitial_touchAdContainer = 0x7f09006c;

  public static final int activity_sdk_splash_mediaContainer = 0x7f09006d;

  public static final int activity_set_login_password = 0x7f09006e;

  public static final int activity_third_auth = 0x7f09006f;

  public static final int activity_user_agreement = 0x7f090070;

  /**
   * adConfigBegin is entry 0x71 and follows activity_user_agreement at 0x70 because 'c' sorts
   * before 'd' at the second character. The four adConfig names (0x71 to 0x74) come before
   * ad_action at 0x75 because 'C' (0x43) is lower than '_' (0x5F).
   */
  public static final int adConfigBegin = 0x7f090071;

  public static final int adConfigPause = 0x7f090072;

  public static final int adConfigScreenOrientation = 0x7f090073;

  public static final int adConfigSeek = 0x7f090074;

  public static final int ad_action = 0x7f090075;

  public static final int ad_close = 0x7f090076;

  public static final int ad_compliance = 0x7f090077;

  public static final int ad_container = 0x7f090078;

  public static final int ad_feedback = 0x7f090079;

  public static final int ad_image = 0x7f09007a;

  public static final int ad_loading = 0x7f09007b;

  public static final int ad_logo = 0x7f09007c;

  public static final int ad_logo_text = 0x7f09007d;

  public static final int ad_texture = 0x7f09007e;

  public static final int ad_title = 0x7f09007f;

  public static final int ad_video = 0x7f090080;

  /**
   * add is entry 0x81 and follows ad_video at 0x80. The names differ at the third character, where
   * '_' (0x5F) is lower than 'd' (0x64), so every "ad_" name sorts before "add".
   */
  public static final int add = 0x7f090081;

  public static final int adjust_height = 0x7f090082;

  public static final int adjust_width = 0x7f090083;

  /**
   * adsail_SwipeViewParent is entry 0x84 and comes before adsail_action at 0x85. After the shared
   * prefix, uppercase 'S' sorts before lowercase 'a'.
   */
  public static final int adsail_SwipeViewParent = 0x7f090084;

  public static final int adsail_action = 0x7f090085;

  public static final int adsail_action_shakeImage = 0x7f090086;

  public static final int adsail_activity_reward_h5_touch_ad_container = 0x7f090087;

  public static final int adsail_activity_reward_video_touch_ad_container = 0x7f090088;

  public static final int adsail_activity_sdk_interstitial_adLogoLL = 0x7f090089;

  public static final int adsail_ad_container_class_recycler = 0x7f09008a;

  public static final int adsail_ad_container_tag_recycler = 0x7f09008b;

  public static final int adsail_ad_info_container = 0x7f09008c;

  public static final int adsail_ad_tag_layout = 0x7f09008d;

  public static final int adsail_ad_tag_root_layout = 0x7f09008e;

  public static final int adsail_any_move_iv = 0x7f09008f;

  /**
   * adsail_app_Permiss_ll is entry 0x90 and comes before adsail_app_feature at 0x91 because 'P' is
   * lower than 'f'. It follows adsail_any_move_iv at 0x8f because 'n' sorts before 'p'.
   */
  public static final int adsail_app_Permiss_ll = 0x7f090090;

  public static final int adsail_app_feature = 0x7f090091;

  public static final int adsail_app_feature_ll = 0x7f090092;

  public static final int adsail_app_info_mparent = 0x7f090093;

  public static final int adsail_app_intro = 0x7f090094;

  public static final int adsail_app_intro_ll = 0x7f090095;

  public static final int adsail_app_name = 0x7f090096;

  public static final int adsail_app_name_ll = 0x7f090097;

  public static final int adsail_app_permiss_tv = 0x7f090098;

  public static final int adsail_app_privacy = 0x7f090099;

  public static final int adsail_app_privacy_ll = 0x7f09009a;

  public static final int adsail_app_private_agrement_ll = 0x7f09009b;

  public static final int adsail_app_private_agrement_tv = 0x7f09009c;

  public static final int adsail_app_size = 0x7f09009d;

  public static final int adsail_app_size_ll = 0x7f09009e;

  public static final int adsail_app_ver = 0x7f09009f;

  public static final int adsail_app_ver_ll = 0x7f0900a0;

  public static final int adsail_banner_close_button = 0x7f0900a1;

  public static final int adsail_banner_image = 0x7f0900a2;

  public static final int adsail_button_download = 0x7f0900a3;

  public static final int adsail_cancel_button = 0x7f0900a4;

  public static final int adsail_center_play_button = 0x7f0900a5;

  public static final int adsail_click_eye_close = 0x7f0900a6;

  public static final int adsail_confirm_button = 0x7f0900a7;

  public static final int adsail_control = 0x7f0900a8;

  public static final int adsail_controlbar_video_pause_button = 0x7f0900a9;

  public static final int adsail_controlbar_video_play_button = 0x7f0900aa;

  public static final int adsail_desc = 0x7f0900ab;

  public static final int adsail_developer = 0x7f0900ac;

  public static final int adsail_developer_ll = 0x7f0900ad;

  /**
   * This field, at 0xae, and adsail_dialog_download_imageview, at 0xb4, are separate numbers
   * despite the near-identical names. A lookup with one will not match an element that carries the
   * other.
   */
  public static final int adsail_dialog_adsail_download_imageview = 0x7f0900ae;

  public static final int adsail_dialog_close = 0x7f0900af;

  public static final int adsail_dialog_download_appdetail = 0x7f0900b0;

  public static final int adsail_dialog_download_cancel = 0x7f0900b1;

  public static final int adsail_dialog_download_divider = 0x7f0900b2;

  public static final int adsail_dialog_download_downloadBtn = 0x7f0900b3;

  public static final int adsail_dialog_download_imageview = 0x7f0900b4;

  public static final int adsail_dialog_download_owner = 0x7f0900b5;

  public static final int adsail_dialog_download_privacy = 0x7f0900b6;

  public static final int adsail_dialog_download_title = 0x7f0900b7;

  public static final int adsail_dialog_download_version = 0x7f0900b8;

  public static final int adsail_dialog_icon = 0x7f0900b9;

  public static final int adsail_dialog_layout = 0x7f0900ba;

  public static final int adsail_dialog_negative = 0x7f0900bb;

  public static final int adsail_dialog_positive = 0x7f0900bc;

  public static final int adsail_dialog_root = 0x7f0900bd;

  public static final int adsail_dialog_title = 0x7f0900be;

  public static final int adsail_download_button = 0x7f0900bf;

  public static final int adsail_download_confirm_close = 0x7f0900c0;

  public static final int adsail_download_confirm_confirm = 0x7f0900c1;

  public static final int adsail_download_confirm_content = 0x7f0900c2;

  public static final int adsail_download_confirm_holder = 0x7f0900c3;

  public static final int adsail_download_confirm_progress_bar = 0x7f0900c4;

  public static final int adsail_download_confirm_reload_button = 0x7f0900c5;

  public static final int adsail_download_confirm_root = 0x7f0900c6;

  public static final int adsail_download_layer_textview = 0x7f0900c7;

  public static final int adsail_download_size = 0x7f0900c8;

  public static final int adsail_download_status = 0x7f0900c9;

  public static final int adsail_download_success = 0x7f0900ca;

  public static final int adsail_download_success_size = 0x7f0900cb;

  public static final int adsail_download_success_status = 0x7f0900cc;

  public static final int adsail_download_text = 0x7f0900cd;

  public static final int adsail_draw_ad_detail_btn = 0x7f0900ce;

  public static final int adsail_draw_ad_detail_desc = 0x7f0900cf;

  public static final int adsail_draw_ad_detail_logo = 0x7f0900d0;

  public static final int adsail_draw_ad_detail_title = 0x7f0900d1;

  public static final int adsail_draw_ad_image = 0x7f0900d2;

  public static final int adsail_draw_ad_video = 0x7f0900d3;

  public static final int adsail_draw_close_button = 0x7f0900d4;

  public static final int adsail_fullscreen_clickable_range = 0x7f0900d5;

  public static final int adsail_ic_back = 0x7f0900d6;

  public static final int adsail_icon = 0x7f0900d7;

  public static final int adsail_img_ad_tag = 0x7f0900d8;

  public static final int adsail_img_background = 0x7f0900d9;

  public static final int adsail_img_close = 0x7f0900da;

  public static final int adsail_img_icon = 0x7f0900db;

  public static final int adsail_img_share = 0x7f0900dc;

  public static final int adsail_include_ad_tag = 0x7f0900dd;

  public static final int adsail_include_ad_tag_end = 0x7f0900de;

  public static final int adsail_instream_ad_container = 0x7f0900df;

  public static final int adsail_instream_ad_flag = 0x7f0900e0;

  public static final int adsail_instream_call_to_action = 0x7f0900e1;

  public static final int adsail_instream_count_down = 0x7f0900e2;

  public static final int adsail_instream_skip = 0x7f0900e3;

  public static final int adsail_instream_view = 0x7f0900e4;

  public static final int adsail_instream_why_this_ad = 0x7f0900e5;

  public static final int adsail_interstitial_image = 0x7f0900e6;

  public static final int adsail_interstitial_touch_container = 0x7f0900e7;

  public static final int adsail_item_list_desc = 0x7f0900e8;

  public static final int adsail_item_list_name = 0x7f0900e9;

  public static final int adsail_item_pre_render_large_iamge_close = 0x7f0900ea;

  public static final int adsail_item_pre_render_large_iamge_container = 0x7f0900eb;

  public static final int adsail_item_pre_render_large_iamge_content = 0x7f0900ec;

  public static final int adsail_item_pre_render_large_iamge_fromtext = 0x7f0900ed;

  public static final int adsail_item_pre_render_large_iamge_imagebg = 0x7f0900ee;

  public static final int adsail_item_pre_render_large_iamge_imageview = 0x7f0900ef;

  public static final int adsail_item_pre_render_large_iamge_logo = 0x7f0900f0;

  public static final int adsail_item_pre_render_large_iamge_rootview = 0x7f0900f1;

  public static final int adsail_item_pre_render_large_iamge_shake_text = 0x7f0900f2;

  public static final int adsail_item_pre_render_large_iamge_title = 0x7f0900f3;

  public static final int adsail_item_pre_render_large_iamge_videocontainer = 0x7f0900f4;

  public static final int adsail_item_pre_render_large_shake_image = 0x7f0900f5;

  public static final int adsail_item_pre_render_small_iamge_imagebg = 0x7f0900f6;

  public static final int adsail_item_pre_render_smallimage_close = 0x7f0900f7;

  public static final int adsail_item_pre_render_smallimage_content = 0x7f0900f8;

  public static final int adsail_item_pre_render_smallimage_fromtext = 0x7f0900f9;

  public static final int adsail_item_pre_render_smallimage_imageview = 0x7f0900fa;

  public static final int adsail_item_pre_render_smallimage_logo = 0x7f0900fb;

  public static final int adsail_item_pre_render_smallimage_rootView = 0x7f0900fc;

  public static final int adsail_item_pre_render_smallimage_shake_image = 0x7f0900fd;

  public static final int adsail_item_pre_render_smallimage_title = 0x7f0900fe;

  /**
   * adsail_item_pre_render_smallimage_videocontainer holds entry 0xff, or 255. The next field, at
   * 0x100 (256), shows the count carrying into a third hex digit. The type byte stays 0x09 because
   * the entry index has the full low 16 bits, so values up to 0xffff fit without touching it.
   */
  public static final int adsail_item_pre_render_smallimage_videocontainer = 0x7f0900ff;

  public static final int adsail_item_pre_render_three_img_close = 0x7f090100;

  public static final int adsail_item_pre_render_three_img_container = 0x7f090101;

  public static final int adsail_item_pre_render_three_img_containerll = 0x7f090102;

  public static final int adsail_item_pre_render_three_img_fromtext = 0x7f090103;

  public static final int adsail_item_pre_render_three_img_logo = 0x7f090104;

  public static final int adsail_item_pre_render_three_img_title = 0x7f090105;

  public static final int adsail_item_pre_render_three_img_type = 0x7f090106;

  public static final int adsail_iv_desc = 0x7f090107;

  public static final int adsail_iv_icon = 0x7f090108;

  public static final int adsail_iv_title = 0x7f090109;

  public static final int adsail_jump_btn = 0x7f09010a;

  public static final int adsail_layout_app_detail = 0x7f09010b;

  public static final int adsail_layout_app_detail_info = 0x7f09010c;

  public static final int adsail_layout_desc = 0x7f09010d;

  public static final int adsail_layout_native_interstitial_ll = 0x7f09010e;

  public static final int adsail_layout_native_splash_bg = 0x7f09010f;

  public static final int adsail_layout_native_splash_cardView = 0x7f090110;

  public static final int adsail_layout_native_splash_cid = 0x7f090111;

  public static final int adsail_layout_native_splash_ll = 0x7f090112;

  public static final int adsail_layout_native_splash_logo = 0x7f090113;

  public static final int adsail_layout_native_splash_logo_ll = 0x7f090114;

  public static final int adsail_layout_native_splash_shake_img = 0x7f090115;

  public static final int adsail_listView = 0x7f090116;

  public static final int adsail_media_video = 0x7f090117;

  public static final int adsail_native_splash_ad_container = 0x7f090118;

  public static final int adsail_oppo_media_view = 0x7f090119;

  public static final int adsail_payment_types = 0x7f09011a;

  public static final int adsail_payment_types_ll = 0x7f09011b;

  public static final int adsail_popupwindow_action_btn = 0x7f09011c;

  public static final int adsail_popupwindow_action_title = 0x7f09011d;

  public static final int adsail_popupwindow_bottomParent = 0x7f09011e;

  public static final int adsail_popupwindow_cancel = 0x7f09011f;

  public static final int adsail_popupwindow_logo = 0x7f090120;

  public static final int adsail_popupwindow_shuxian = 0x7f090121;

  public static final int adsail_popupwindow_text = 0x7f090122;

  public static final int adsail_privacyTitle = 0x7f090123;

  public static final int adsail_process_bar = 0x7f090124;

  public static final int adsail_progressBarRL = 0x7f090125;

  public static final int adsail_progress_loading = 0x7f090126;

  public static final int adsail_reward_ad_content = 0x7f090127;

  public static final int adsail_reward_ad_icon = 0x7f090128;

  public static final int adsail_reward_ad_icon_end = 0x7f090129;

  public static final int adsail_reward_ad_image = 0x7f09012a;

  public static final int adsail_reward_ad_title = 0x7f09012b;

  public static final int adsail_reward_back = 0x7f09012c;

  public static final int adsail_reward_back_layout = 0x7f09012d;

  public static final int adsail_reward_close_button = 0x7f09012e;

  public static final int adsail_reward_close_button_parent = 0x7f09012f;

  public static final int adsail_reward_content_txt = 0x7f090130;

  public static final int adsail_reward_control_layout = 0x7f090131;

  public static final int adsail_reward_h5_bg = 0x7f090132;

  public static final int adsail_reward_h5_container = 0x7f090133;

  public static final int adsail_reward_skip_button = 0x7f090134;

  public static final int adsail_reward_voice_button = 0x7f090135;

  public static final int adsail_shakeRoot = 0x7f090136;

  public static final int adsail_shake_img = 0x7f090137;

  public static final int adsail_shake_img_container = 0x7f090138;

  public static final int adsail_shake_text = 0x7f090139;

  public static final int adsail_shake_text_bottom = 0x7f09013a;

  public static final int adsail_skipView = 0x7f09013b;

  public static final int adsail_splash_image = 0x7f09013c;

  public static final int adsail_splash_image_bg = 0x7f09013d;

  public static final int adsail_splash_video = 0x7f09013e;

  public static final int adsail_task_center_rootview = 0x7f09013f;

  public static final int adsail_task_center_webview = 0x7f090140;

  public static final int adsail_text_comments = 0x7f090141;

  public static final int adsail_text_content = 0x7f090142;

  public static final int adsail_text_download_count = 0x7f090143;

  public static final int adsail_text_rank = 0x7f090144;

  public static final int adsail_text_title = 0x7f090145;

  public static final int adsail_texture_view = 0x7f090146;

  public static final int adsail_tip_textview = 0x7f090147;

  public static final int adsail_up_move_container = 0x7f090148;

  public static final int adsail_up_move_iv = 0x7f090149;

  public static final int adsail_video_cover = 0x7f09014a;

  public static final int adsail_video_currentTime = 0x7f09014b;

  public static final int adsail_video_endTime = 0x7f09014c;

  public static final int adsail_video_playing_ad_info_container = 0x7f09014d;

  public static final int adsail_video_playing_download_button = 0x7f09014e;

  public static final int adsail_video_playing_reward_ad_content = 0x7f09014f;

  public static final int adsail_video_playing_reward_ad_title = 0x7f090150;

  public static final int adsail_video_seekBar = 0x7f090151;

  public static final int adsail_video_view = 0x7f090152;

  public static final int adsail_video_volume = 0x7f090153;

  public static final int adsail_video_volume_mute = 0x7f090154;

  /**
   * adsail_webView (0x155) and adsail_web_view (0x156) are distinct identifiers. The first sorts
   * earlier because uppercase 'V' (0x56) is lower than '_' (0x5F). Code written for one name does
   * not find what is registered under the other.
   */
  public static final int adsail_webView = 0x7f090155;

  public static final int adsail_web_view = 0x7f090156;

  public static final int adsail_webivew_loading = 0x7f090157;

  /**
   * Entry 0x158 follows adsail_webivew_loading at 0x157. The two names first differ at the fourth
   * character, where 'a' sorts before 'u', so every "adsa" name comes before every "adsu" name.
   */
  public static final int adsuyi_id_view_expose_tag = 0x7f090158;

  public static final int adsuyi_id_view_response = 0x7f090159;

  public static final int adsuyi_rcd_ring_bg = 0x7f09015a;

  public static final int adsuyi_tv_auto_close_text = 0x7f09015b;

  public static final int advantage_game = 0x7f09015c;

  public static final int advantage_match = 0x7f09015d;

  public static final int agreementGroup = 0x7f09015e;

  public static final int alertTitle = 0x7f09015f;

  public static final int align_container = 0x7f090160;

  public static final int align_progress = 0x7f090161;

  public static final int aligned = 0x7f090162;

  /**
   * alipay is entry 0x163 and comes before all at 0x164 because at the third character 'i' is
   * lower than 'l'.
   */
  public static final int alipay = 0x7f090163;

  public static final int all = 0x7f090164;

  /**
   * allPayType is entry 0x165. It comes after all because "all" is its prefix, and before
   * allStates at 0x166 because 'P' is lower than 'S'.
   */
  public static final int allPayType = 0x7f090165;

  public static final int allStates = 0x7f090166;

  public static final int always = 0x7f090167;

  public static final int animateToEnd = 0x7f090168;

  public static final int animateToStart = 0x7f090169;

  public static final int announcement_button = 0x7f09016a;

  public static final int antiClockwise = 0x7f09016b;

  public static final int anticipate = 0x7f09016c;

  public static final int app_bar_common = 0x7f09016d;

  public static final int app_help_container = 0x7f09016e;

  public static final int app_icon = 0x7f09016f;

  public static final int app_name = 0x7f090170;

  public static final int app_remind_container = 0x7f090171;

  public static final int app_remind_content = 0x7f090172;

  public static final int app_version_name = 0x7f090173;

  public static final int appbar_expert = 0x7f090174;

  public static final int asConfigured = 0x7f090175;

  public static final int async = 0x7f090176;

  /**
   * authCodeView (0x177) and authCodeView1 (0x178) are separate values. The shorter name comes
   * first because it is a prefix of the longer one.
   */
  public static final int authCodeView = 0x7f090177;

  public static final int authCodeView1 = 0x7f090178;

  public static final int auth_progress_footer = 0x7f090179;

  public static final int auth_progress_tip = 0x7f09017a;

  /**
   * authsdk_back_btn is entry 0x17b and follows auth_progress_tip at 0x17a. At the fifth
   * character, '_' (0x5F) is lower than 's' (0x73), so the "auth_" names come before the
   * "authsdk_" names.
   */
  public static final int authsdk_back_btn = 0x7f09017b;

  public static final int authsdk_checkbox_view = 0x7f09017c;

  public static final int authsdk_iv_loading = 0x7f09017d;

  public static final int authsdk_lly_loading = 0x7f09017e;

  public static final int authsdk_login_view = 0x7f09017f;

  public static final int authsdk_logorl_view = 0x7f090180;

  public static final int authsdk_nologobg_view = 0x7f090181;

  public static final int authsdk_number_view = 0x7f090182;

  /**
   * This is the highest entry, 0x183, which is 256 + 128 + 3 = 387. With entries starting at 0 and
   * rising by one per field, the constants cover indexes 0 through 387, which makes 388 fields.
   * That matches the number of declarations, so the sequence has no gaps.
   */
  public static final int authsdk_privacy_body_view = 0x7f090183;
}
