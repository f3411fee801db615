/*
 * Maps each string resource name to the int ID that Android calls such as Context.getString(int),
 * Resources.getText(int) and TextView.setText(int) take, so callers name a string by a constant
 * instead of a raw number. Every value follows the 0xPPTTEEEE resource ID layout: package byte
 * 0x7f, type byte 0x11 shared by every field here, and a 16-bit entry index in the low half. The
 * values run without gaps from 0x7f110000 to 0x7f1105a5, one per field in declaration order, so
 * the field at zero-based position n carries entry index n. The class keeps no state and needs no
 * call order; its fields are compile-time constants that javac copies into each class that reads
 * them, and the private constructor stops other classes from creating instances.
 */
package com.sina.lottery.gai;

/** @noinspection ALL*/
public final class R$string {
  /**
   * First entry: its low 16 bits are 0x0000, so the value is the base of the whole run,
   * 0x7f110000, which is 32529 × 65536 = 2131820544 in decimal. Every later field equals this base
   * plus its zero-based position.
   */
  public static final int abc_action_bar_home_description=0x7f110000;

  /**
   * Entry index 1, decimal 2131820545. The step of exactly one from the field above holds all the
   * way down, so subtracting 0x7f110000 from any value here gives how many fields come before it.
   */
  public static final int abc_action_bar_up_description=0x7f110001;

  public static final int abc_action_menu_overflow_description=0x7f110002;

  public static final int abc_action_mode_done=0x7f110003;

  public static final int abc_activity_chooser_view_see_all=0x7f110004;

  public static final int abc_activitychooserview_choose_application=0x7f110005;

  public static final int abc_capital_off=0x7f110006;

  public static final int abc_capital_on=0x7f110007;

  public static final int abc_menu_alt_shortcut_label=0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label=0x7f110009;

  public static final int abc_menu_delete_shortcut_label=0x7f11000a;

  public static final int abc_menu_enter_shortcut_label=0x7f11000b;

  public static final int abc_menu_function_shortcut_label=0x7f11000c;

  public static final int abc_menu_meta_shortcut_label=0x7f11000d;

  public static final int abc_menu_shift_shortcut_label=0x7f11000e;

  public static final int abc_menu_space_shortcut_label=0x7f11000f;

  public static final int abc_menu_sym_shortcut_label=0x7f110010;

  public static final int abc_prepend_shortcut_label=0x7f110011;

  /**
   * Low half 0x0012 = 1 × 16 + 2 = 18, so 18 fields precede this one and it is the 19th constant
   * in the run.
   */
  public static final int abc_search_hint=0x7f110012;

  public static final int abc_searchview_description_clear=0x7f110013;

  public static final int abc_searchview_description_query=0x7f110014;

  public static final int abc_searchview_description_search=0x7f110015;

  public static final int abc_searchview_description_submit=0x7f110016;

  public static final int abc_searchview_description_voice=0x7f110017;

  public static final int abc_shareactionprovider_share_with=0x7f110018;

  public static final int abc_shareactionprovider_share_with_application=0x7f110019;

  /**
   * Low half 0x001a = 1 × 16 + 10 = 26. The digits a to f stand for 10 to 15, which is why the
   * field above ends in 0x19 and this one in 0x1a and not 0x20; the 27 fields from index 0 through
   * 26 all share the abc_ prefix.
   */
  public static final int abc_toolbar_collapse_description=0x7f11001a;

  /**
   * Because the field is static final and set from a constant expression, javac writes 0x7f11001b
   * straight into every class that reads it. Changing the number here does not reach callers that
   * were compiled before the change; they keep the old literal until they are compiled again.
   */
  public static final int account_close_agree=0x7f11001b;

  public static final int account_close_dialog_confirm=0x7f11001c;

  public static final int account_close_finish=0x7f11001d;

  public static final int account_close_next_step=0x7f11001e;

  public static final int account_close_one=0x7f11001f;

  public static final int account_close_success=0x7f110020;

  public static final int account_close_three=0x7f110021;

  public static final int account_close_to_know_title=0x7f110022;

  public static final int account_close_two=0x7f110023;

  public static final int account_close_verify_hint=0x7f110024;

  public static final int account_close_verify_phone_title=0x7f110025;

  public static final int account_detail_title=0x7f110026;

  public static final int account_dialog_cancel=0x7f110027;

  public static final int account_dialog_confirm=0x7f110028;

  public static final int account_dialog_content=0x7f110029;

  public static final int account_dialog_title=0x7f11002a;

  public static final int account_expense_money=0x7f11002b;

  public static final int account_list_tip=0x7f11002c;

  public static final int account_question_tip=0x7f11002d;

  public static final int account_question_title=0x7f11002e;

  public static final int account_recharge_money=0x7f11002f;

  public static final int account_to_call_tip=0x7f110030;

  public static final int account_to_send_email_tip=0x7f110031;

  public static final int account_unavailable_tip=0x7f110032;

  public static final int account_weibo_no_match=0x7f110033;

  /**
   * Index 0x34 = 3 × 16 + 4 = 52. The field beizi_action_cant_be_completed further down holds 0x77
   * = 119, so the two names differ by 67 table positions and passing one where the other is meant
   * makes Resources.getString(int) return a different entry.
   */
  public static final int action_cant_be_completed=0x7f110034;

  public static final int activity_recharge_edit_remind=0x7f110035;

  public static final int activity_recharge_exchange=0x7f110036;

  public static final int activity_recharge_min_remind=0x7f110037;

  public static final int activity_recharge_purchase_remind=0x7f110038;

  public static final int activity_recharge_purchase_remind_title=0x7f110039;

  public static final int activity_recharge_refuse_remind=0x7f11003a;

  public static final int adactivity_missing=0x7f11003b;

  public static final int adactivity_no_type=0x7f11003c;

  public static final int add_company_tip=0x7f11003d;

  public static final int adsail_app_name=0x7f11003e;

  public static final int adsail_notification_title=0x7f11003f;

  public static final int adsail_notification_title_more=0x7f110040;

  public static final int adsail_notification_title_more_wait=0x7f110041;

  public static final int adsail_notification_title_wait=0x7f110042;

  public static final int adsail_splash_download_desc=0x7f110043;

  public static final int adsize_too_big=0x7f110044;

  /**
   * Index 0x45 = 69. The field disagree holds 0x100 = 256, 187 positions later; the two are
   * unrelated slots, and neither value can be derived from the other.
   */
  public static final int agree=0x7f110045;

  public static final int agree_hint=0x7f110046;

  public static final int ai_dc_forecast_title=0x7f110047;

  public static final int ai_score_expert_red_doc_time=0x7f110048;

  public static final int ai_score_expert_remind=0x7f110049;

  public static final int ai_score_expert_sale_doc_time=0x7f11004a;

  public static final int ai_score_expert_zj_tip=0x7f11004b;

  public static final int ai_score_expert_zj_title=0x7f11004c;

  public static final int ai_score_home_title=0x7f11004d;

  public static final int ai_score_match_detail_title=0x7f11004e;

  public static final int ai_score_match_name=0x7f11004f;

  public static final int ai_score_right_count=0x7f110050;

  public static final int ai_score_total_expert_title=0x7f110051;

  public static final int ai_score_unit_match=0x7f110052;

  /**
   * Index 0x53 = 83, full value 2131820544 + 83 = 2131820627. Every value in this class fits in a
   * positive int, since the top byte 0x7f is below 0x80 and the sign bit stays clear.
   */
  public static final int all=0x7f110053;

  public static final int all_doc_list_title=0x7f110054;

  public static final int all_doc_tip=0x7f110055;

  public static final int all_expert_tip=0x7f110056;

  public static final int all_intelligent_tip=0x7f110057;

  /**
   * Index 0x58 = 88. beizi_allow holds 0x78 = 120, so the same suffix under two prefixes points at
   * two table slots 32 apart; code that swaps one for the other still compiles, because both are
   * plain ints.
   */
  public static final int allow=0x7f110058;

  public static final int already_expanded=0x7f110059;

  public static final int already_have=0x7f11005a;

  public static final int already_purchased=0x7f11005b;

  public static final int app_channel_id=0x7f11005c;

  public static final int app_channel_id_low=0x7f11005d;

  public static final int app_introduce=0x7f11005e;

  /**
   * Index 0x5f = 5 × 16 + 15 = 95. As a compile-time constant this value may appear as a switch
   * case label; Java rejects a switch with two equal case constants, which the distinct values
   * here never cause.
   */
  public static final int app_name=0x7f11005f;

  public static final int app_title=0x7f110060;

  public static final int app_unavailable_tip=0x7f110061;

  public static final int appbar_scrolling_view_behavior=0x7f110062;

  /**
   * Index 0x63 = 99, full value 2131820643. Resources.getIdentifier with this field's name, the
   * type "string" and the app package returns the same int at run time when it matches the
   * packaged table.
   */
  public static final int appid=0x7f110063;

  public static final int application_right_remind=0x7f110064;

  public static final int article_detail_title=0x7f110065;

  public static final int asia_odds_tip=0x7f110066;

  public static final int auth_progress_tip=0x7f110067;

  public static final int authsdk_app_name=0x7f110068;

  public static final int average=0x7f110069;

  public static final int balance_tip=0x7f11006a;

  public static final int banner_adapter_null_error=0x7f11006b;

  public static final int basepopup_error_decorview=0x7f11006c;

  public static final int basepopup_error_destroyed=0x7f11006d;

  public static final int basepopup_error_non_act_context=0x7f11006e;

  public static final int basepopup_error_thread=0x7f11006f;

  public static final int basepopup_has_been_shown=0x7f110070;

  public static final int basepopup_host=0x7f110071;

  public static final int basepopup_host_destroyed=0x7f110072;

  public static final int basepopup_shown_successful=0x7f110073;

  public static final int basepopup_window_not_prepare=0x7f110074;

  public static final int basepopup_window_prepared=0x7f110075;

  /**
   * Index 0x76 = 118, the last slot before the run of beizi_ names. Those run from 0x77 = 119 to
   * 0x85 = 133, which makes 15 consecutive fields.
   */
  public static final int basketball=0x7f110076;

  /**
   * Index 0x77 = 119. The first beizi_ entry sits directly after basketball, so the beizi_ group
   * starts exactly one position after 0x76.
   */
  public static final int beizi_action_cant_be_completed=0x7f110077;

  public static final int beizi_allow=0x7f110078;

  public static final int beizi_cancel=0x7f110079;

  public static final int beizi_confirm=0x7f11007a;

  public static final int beizi_deny=0x7f11007b;

  public static final int beizi_dialog_text_hint=0x7f11007c;

  public static final int beizi_html5_geo_permission_prompt=0x7f11007d;

  public static final int beizi_html5_geo_permission_prompt_title=0x7f11007e;

  public static final int beizi_loading=0x7f11007f;

  public static final int beizi_native_tag=0x7f110080;

  public static final int beizi_skip_ad=0x7f110081;

  public static final int beizi_store_picture_accept=0x7f110082;

  public static final int beizi_store_picture_decline=0x7f110083;

  public static final int beizi_store_picture_message=0x7f110084;

  public static final int beizi_store_picture_title=0x7f110085;

  public static final int big_data_commodities_title=0x7f110086;

  public static final int big_data_killer_title=0x7f110087;

  public static final int big_data_model_title=0x7f110088;

  public static final int big_data_purchase_subtitle=0x7f110089;

  public static final int big_str=0x7f11008a;

  public static final int bind_phonenum_to_thridplate=0x7f11008b;

  public static final int bind_weibo_tip=0x7f11008c;

  public static final int blank_ad=0x7f11008d;

  public static final int bottom_sheet_behavior=0x7f11008e;

  public static final int browse_nearly=0x7f11008f;

  public static final int browse_recommend_number=0x7f110090;

  public static final int browse_ssq_recommend_result=0x7f110091;

  public static final int brvah_load_complete=0x7f110092;

  public static final int brvah_load_end=0x7f110093;

  public static final int brvah_load_failed=0x7f110094;

  public static final int brvah_loading=0x7f110095;

  public static final int build_order_info=0x7f110096;

  /**
   * Index 0x97 = 9 × 16 + 7 = 151. The field cancle holds 0x9a = 154, three positions later, and
   * the two spellings are separate IDs: one can be changed or removed without touching the other.
   */
  public static final int cancel=0x7f110097;

  public static final int cancel_request=0x7f110098;

  public static final int cancel_tip=0x7f110099;

  /**
   * Index 0x9a = 154. Its distance from cancel, 154 − 151 = 3, equals the count of fields declared
   * between them plus one, as the gap-free numbering requires.
   */
  public static final int cancle=0x7f11009a;

  public static final int change_bind_weibo=0x7f11009b;

  public static final int channel_delete=0x7f11009c;

  public static final int channel_list_empty_remind=0x7f11009d;

  public static final int channel_list_title=0x7f11009e;

  public static final int channel_mark_read=0x7f11009f;

  public static final int channel_refresh_page_remind=0x7f1100a0;

  public static final int character_counter_content_description=0x7f1100a1;

  public static final int character_counter_overflowed_content_description=0x7f1100a2;

  public static final int character_counter_pattern=0x7f1100a3;

  public static final int check_announcement_fail=0x7f1100a4;

  public static final int check_announcement_success=0x7f1100a5;

  public static final int check_verification_code_faile=0x7f1100a6;

  public static final int chip_text=0x7f1100a7;

  public static final int choose_commodity_item_tip=0x7f1100a8;

  public static final int choose_number_result=0x7f1100a9;

  public static final int clear_text_end_icon_content_description=0x7f1100aa;

  public static final int click_to_login=0x7f1100ab;

  /**
   * Index 0xac = 10 × 16 + 12 = 172. Resources.getString(int) throws Resources.NotFoundException
   * for an ID with no entry in the packaged table, so a value that drifted from that table fails
   * at the call and not here.
   */
  public static final int close=0x7f1100ac;

  public static final int close_all_tip=0x7f1100ad;

  public static final int close_tip=0x7f1100ae;

  public static final int comment_all_title=0x7f1100af;

  public static final int comment_content_null_tip=0x7f1100b0;

  public static final int comment_edit_hint=0x7f1100b1;

  public static final int comment_failed_tip=0x7f1100b2;

  public static final int comment_hot_tip=0x7f1100b3;

  public static final int comment_latest_tip=0x7f1100b4;

  public static final int comment_need_auth_tip=0x7f1100b5;

  public static final int comment_need_bind_tip=0x7f1100b6;

  public static final int comment_success_tip=0x7f1100b7;

  /**
   * Index 0xb8 = 184, the first of 15 common_google_play_services_ fields that end at 0xc6 = 198;
   * the three fields after them, 0xc7 to 0xc9, also carry the common_ prefix.
   */
  public static final int common_google_play_services_enable_button=0x7f1100b8;

  public static final int common_google_play_services_enable_text=0x7f1100b9;

  public static final int common_google_play_services_enable_title=0x7f1100ba;

  public static final int common_google_play_services_install_button=0x7f1100bb;

  public static final int common_google_play_services_install_text=0x7f1100bc;

  public static final int common_google_play_services_install_title=0x7f1100bd;

  public static final int common_google_play_services_notification_channel_name=0x7f1100be;

  public static final int common_google_play_services_notification_ticker=0x7f1100bf;

  public static final int common_google_play_services_unknown_issue=0x7f1100c0;

  public static final int common_google_play_services_unsupported_text=0x7f1100c1;

  public static final int common_google_play_services_update_button=0x7f1100c2;

  public static final int common_google_play_services_update_text=0x7f1100c3;

  public static final int common_google_play_services_update_title=0x7f1100c4;

  public static final int common_google_play_services_updating_text=0x7f1100c5;

  public static final int common_google_play_services_wear_update_text=0x7f1100c6;

  public static final int common_open_on_phone=0x7f1100c7;

  public static final int common_signin_button_text=0x7f1100c8;

  public static final int common_signin_button_text_long=0x7f1100c9;

  public static final int company_name=0x7f1100ca;

  public static final int company_selected_tip=0x7f1100cb;

  public static final int company_sort_all=0x7f1100cc;

  public static final int company_sort_diy=0x7f1100cd;

  public static final int company_sort_exchange=0x7f1100ce;

  public static final int company_sort_hot=0x7f1100cf;

  /**
   * Index 0xd0 = 13 × 16 = 208, full value 2131820752. An int comparison with == is enough to tell
   * two of these IDs apart, because no two fields share a value.
   */
  public static final int confirm=0x7f1100d0;

  public static final int confirm_account=0x7f1100d1;

  public static final int confirm_new_password=0x7f1100d2;

  public static final int confirm_original_password=0x7f1100d3;

  public static final int confirm_phone_num=0x7f1100d4;

  public static final int console_message=0x7f1100d5;

  public static final int conversion_pixel=0x7f1100d6;

  public static final int conversion_pixel_delay=0x7f1100d7;

  public static final int conversion_pixel_fail=0x7f1100d8;

  public static final int conversion_pixel_success=0x7f1100d9;

  /**
   * Index 0xda = 218. TextView.setText(int) and Toast.makeText(Context, int, int) both take an ID
   * of this kind and look the text up themselves, so a caller can pass the field directly without
   * calling getString first.
   */
  public static final int copy=0x7f1100da;

  public static final int count_down_over_time=0x7f1100db;

  public static final int create_calendar_event=0x7f1100dc;

  public static final int days_ago=0x7f1100dd;

  public static final int dc_purchase_remind=0x7f1100de;

  public static final int deducted_but_refuse=0x7f1100df;

  public static final int default_h5_title=0x7f1100e0;

  /**
   * Index 0xe1 = 14 × 16 + 1 = 225, full value 2131820769.
   */
  public static final int delete=0x7f1100e1;

  public static final int deny=0x7f1100e2;

  public static final int deposit_desc=0x7f1100e3;

  public static final int description_your_question=0x7f1100e4;

  public static final int destroy_int=0x7f1100e5;

  public static final int details=0x7f1100e6;

  public static final int dialog_dxb_title=0x7f1100e7;

  public static final int dialog_goto_remind=0x7f1100e8;

  public static final int dialog_goto_wap_video=0x7f1100e9;

  public static final int dialog_hz_title=0x7f1100ea;

  public static final int dialog_job_title=0x7f1100eb;

  public static final int dialog_lh_title=0x7f1100ec;

  public static final int dialog_single_multi_title=0x7f1100ed;

  public static final int dialog_sqb_title=0x7f1100ee;

  public static final int digital_all_packages_purchase_tip=0x7f1100ef;

  public static final int digital_all_packages_title=0x7f1100f0;

  public static final int digital_diy_tip_known=0x7f1100f1;

  public static final int digital_diy_tip_title=0x7f1100f2;

  public static final int digital_forecast_result_title=0x7f1100f3;

  public static final int digital_lottery=0x7f1100f4;

  public static final int digital_lottery_live_remind=0x7f1100f5;

  public static final int digital_need_money=0x7f1100f6;

  public static final int digital_no_forecast_result_remind=0x7f1100f7;

  public static final int digital_pack_tip=0x7f1100f8;

  public static final int digital_pdt_desc=0x7f1100f9;

  public static final int digital_pdt_info=0x7f1100fa;

  public static final int digital_purchase_introduction=0x7f1100fb;

  public static final int digital_purchase_introduction_tip=0x7f1100fc;

  public static final int digital_purchase_remind=0x7f1100fd;

  public static final int digital_result_live=0x7f1100fe;

  /**
   * Index 0xff = 255, the highest index whose low half still fits in one byte; full value
   * 2131820799.
   */
  public static final int digital_title=0x7f1100ff;

  /**
   * Index 0x100 = 256: the low byte wraps from ff to 00 and the next byte rises from 00 to 01,
   * while the type byte 0x11 stays fixed, so the run carries on by exactly one.
   */
  public static final int disagree=0x7f110100;

  public static final int discount_center_title=0x7f110101;

  public static final int discount_dialog_pick_remind=0x7f110102;

  public static final int discount_dialog_use_remind=0x7f110103;

  public static final int discount_list_empty_remind=0x7f110104;

  public static final int discount_unavail_reason_tip=0x7f110105;

  public static final int discounts_get=0x7f110106;

  public static final int discounts_use=0x7f110107;

  public static final int diy_choose_tip=0x7f110108;

  public static final int diy_commodities_title=0x7f110109;

  public static final int diy_conditions_title=0x7f11010a;

  public static final int diy_hint=0x7f11010b;

  public static final int diy_multi_type=0x7f11010c;

  public static final int diy_single_type=0x7f11010d;

  public static final int dlt_name=0x7f11010e;

  public static final int dlt_open_time=0x7f11010f;

  public static final int doc_can_not_purchase_tip=0x7f110110;

  public static final int doc_data_error_tip=0x7f110111;

  public static final int doc_detail_title=0x7f110112;

  public static final int doc_invalid_tip=0x7f110113;

  public static final int doc_sale_end_time=0x7f110114;

  public static final int double_ball_trend_map=0x7f110115;

  public static final int double_color_ball_period=0x7f110116;

  public static final int down_count_remind=0x7f110117;

  public static final int dxb_title=0x7f110118;

  public static final int earn_money_project_note=0x7f110119;

  public static final int edit_panel_cancel=0x7f11011a;

  public static final int edit_panel_send=0x7f11011b;

  public static final int empty_list_remind=0x7f11011c;

  public static final int empty_queue=0x7f11011d;

  public static final int empty_remind=0x7f11011e;

  /**
   * Index 0x11f = 256 + 31 = 287. The five errcode_ fields take 0x11f to 0x123, that is 287 to
   * 291, in the order they are declared.
   */
  public static final int errcode_cancel=0x7f11011f;

  public static final int errcode_deny=0x7f110120;

  public static final int errcode_fail=0x7f110121;

  public static final int errcode_success=0x7f110122;

  public static final int errcode_unknown=0x7f110123;

  public static final int error_icon_content_description=0x7f110124;

  public static final int every_day_recommend=0x7f110125;

  public static final int exclude_retain_commodities_title=0x7f110126;

  public static final int exit_app=0x7f110127;

  public static final int expand_more=0x7f110128;

  /**
   * Index 0x129 = 256 + 41 = 297. Whether the stored text holds format specifiers cannot be seen
   * from the int; Resources.getString(int, Object...) fills any it has in the way String.format
   * does.
   */
  public static final int expense_amount_format=0x7f110129;

  public static final int expert=0x7f11012a;

  public static final int expert_arrow=0x7f11012b;

  public static final int expert_dc_zhanji_tip=0x7f11012c;

  public static final int expert_detail_share_summary=0x7f11012d;

  public static final int expert_detail_share_title=0x7f11012e;

  public static final int expert_doc_detail_share_summary=0x7f11012f;

  public static final int expert_doc_detail_share_title=0x7f110130;

  public static final int expert_doc_detail_title=0x7f110131;

  public static final int expert_doc_for_free=0x7f110132;

  public static final int expert_doc_list_empty_remind=0x7f110133;

  public static final int expert_doc_note=0x7f110134;

  public static final int expert_follow_fail_tip=0x7f110135;

  public static final int expert_follow_suc_tip=0x7f110136;

  public static final int expert_follow_tip=0x7f110137;

  public static final int expert_home_ranking_more_remind=0x7f110138;

  public static final int expert_list_share_title=0x7f110139;

  public static final int expert_list_title=0x7f11013a;

  public static final int expert_match_detail_share_summary=0x7f11013b;

  public static final int expert_match_detail_share_title=0x7f11013c;

  public static final int expert_match_league=0x7f11013d;

  public static final int expert_match_list_title=0x7f11013e;

  public static final int expert_match_num=0x7f11013f;

  public static final int expert_match_status=0x7f110140;

  public static final int expert_search_bar_tip=0x7f110141;

  public static final int expert_search_click_tip=0x7f110142;

  public static final int expert_search_result_empty=0x7f110143;

  public static final int expert_tag_default=0x7f110144;

  public static final int expert_unfollow_dialog_tip=0x7f110145;

  public static final int expert_unfollow_suc_tip=0x7f110146;

  public static final int expert_unfollow_tip=0x7f110147;

  public static final int expert_zc_zhanji_summary=0x7f110148;

  public static final int expert_zc_zhanji_tip=0x7f110149;

  public static final int expire_discounts_title=0x7f11014a;

  public static final int expired_coupons_within_one_month=0x7f11014b;

  public static final int exposed_dropdown_menu_content_description=0x7f11014c;

  public static final int fab_transformation_scrim_behavior=0x7f11014d;

  public static final int fab_transformation_sheet_behavior=0x7f11014e;

  public static final int failed_decode_pb=0x7f11014f;

  public static final int failed_encode_pb=0x7f110150;

  public static final int failed_video_load=0x7f110151;

  public static final int fans_tip=0x7f110152;

  public static final int far=0x7f110153;

  public static final int fb_data_center_finished=0x7f110154;

  public static final int fb_data_center_unfinished=0x7f110155;

  public static final int fc_live_recommend=0x7f110156;

  public static final int fc_lottery_live_desc=0x7f110157;

  public static final int fc_lottery_live_title=0x7f110158;

  public static final int fc_lottery_open_time_desc=0x7f110159;

  public static final int feed_back_failed=0x7f11015a;

  public static final int feed_back_success=0x7f11015b;

  public static final int feedback_add_image_remind=0x7f11015c;

  public static final int feedback_desc_remind=0x7f11015d;

  public static final int feedback_desc_title=0x7f11015e;

  public static final int feedback_help_desc=0x7f11015f;

  public static final int feedback_help_remind=0x7f110160;

  public static final int feedback_help_title=0x7f110161;

  public static final int fetch_url=0x7f110162;

  public static final int fetcher_start_auto=0x7f110163;

  public static final int fetcher_start_single=0x7f110164;

  /**
   * Index 0x165 = 256 + 101 = 357, full value 2131820901.
   */
  public static final int finish=0x7f110165;

  public static final int finish_register=0x7f110166;

  public static final int fire_cb_requester_null=0x7f110167;

  public static final int fire_cb_result_null=0x7f110168;

  public static final int first_opensdk_launch=0x7f110169;

  public static final int follow=0x7f11016a;

  public static final int follow_doc_type_all=0x7f11016b;

  public static final int follow_doc_type_football=0x7f11016c;

  public static final int follow_doc_type_nba=0x7f11016d;

  public static final int follow_doc_type_number=0x7f11016e;

  /**
   * Index 0x16f = 256 + 111 = 367. basketball, at 118, sits 249 positions earlier; nothing in
   * either value links the two beyond their place in the run.
   */
  public static final int football=0x7f11016f;

  public static final int football_dc_data_title=0x7f110170;

  public static final int football_dc_hot_status_title=0x7f110171;

  public static final int football_dc_odds_status_title=0x7f110172;

  public static final int football_dc_popular_status_title=0x7f110173;

  public static final int football_dc_team_status_title=0x7f110174;

  public static final int football_ranking_tab_title=0x7f110175;

  public static final int forecast_first_discount_remind=0x7f110176;

  public static final int forecast_no_result_remind=0x7f110177;

  public static final int forget_password=0x7f110178;

  public static final int found_n_in_xml=0x7f110179;

  /**
   * Index 0x17a = 256 + 122 = 378. The middle byte 0x11 marks the string type, so an ID of another
   * resource type in the same package, such as a layout or drawable, carries a different middle
   * byte and never equals a value here.
   */
  public static final int free=0x7f11017a;

  public static final int free_doc_list_title=0x7f11017b;

  public static final int fullscreen_video_hide_error=0x7f11017c;

  public static final int fullscreen_video_show_error=0x7f11017d;

  public static final int gallery_need_permissions=0x7f11017e;

  public static final int get_ad_listener=0x7f11017f;

  public static final int get_ad_sizes=0x7f110180;

  public static final int get_allowed_sizes=0x7f110181;

  public static final int get_auto_refresh=0x7f110182;

  public static final int get_bg=0x7f110183;

  public static final int get_gallery_permission_tip=0x7f110184;

  public static final int get_gender=0x7f110185;

  public static final int get_height=0x7f110186;

  public static final int get_max_height=0x7f110187;

  public static final int get_max_width=0x7f110188;

  public static final int get_opens_native_browser=0x7f110189;

  public static final int get_override_max_size=0x7f11018a;

  public static final int get_period=0x7f11018b;

  public static final int get_phone_code_fail=0x7f11018c;

  public static final int get_phone_status_permission_tip=0x7f11018d;

  public static final int get_placement_id=0x7f11018e;

  public static final int get_recommend_tip=0x7f11018f;

  public static final int get_reward_video_ad_listener=0x7f110190;

  public static final int get_should_resume=0x7f110191;

  public static final int get_varify_code_time_remind=0x7f110192;

  public static final int get_verification_code=0x7f110193;

  public static final int get_width=0x7f110194;

  public static final int gift_desc=0x7f110195;

  public static final int go_on=0x7f110196;

  public static final int goto_all_expert_remind=0x7f110197;

  public static final int goto_other_recharge=0x7f110198;

  public static final int goto_update=0x7f110199;

  public static final int goto_wap_video_remind=0x7f11019a;

  public static final int graphics_code_error=0x7f11019b;

  public static final int group_market_match_num=0x7f11019c;

  public static final int handicap_initial=0x7f11019d;

  public static final int handicap_now=0x7f11019e;

  /**
   * Index 0x19f = 256 + 159 = 415, full value 2131820959.
   */
  public static final int handler_message_pass=0x7f11019f;

  public static final int has_voted_yet=0x7f1101a0;

  public static final int have_no_messages=0x7f1101a1;

  public static final int have_not_company_tip=0x7f1101a2;

  /**
   * Index 0x1a3 = 256 + 163 = 419. The field hong holds 0x1d5 = 469, fifty positions later.
   */
  public static final int hei=0x7f1101a3;

  public static final int hero_accuracy=0x7f1101a4;

  public static final int hero_accuracy_tip=0x7f1101a5;

  public static final int hero_advantage_detail=0x7f1101a6;

  public static final int hero_advantage_game=0x7f1101a7;

  public static final int hero_advantage_match=0x7f1101a8;

  public static final int hero_doc_detail_title=0x7f1101a9;

  public static final int hero_doc_end_sale_tip=0x7f1101aa;

  public static final int hero_doc_forecast_title=0x7f1101ab;

  public static final int hero_doc_on_sale_tip=0x7f1101ac;

  public static final int hero_doc_sale_end_time=0x7f1101ad;

  public static final int hero_expert_list_title=0x7f1101ae;

  public static final int hero_fans_tip=0x7f1101af;

  public static final int hero_follow_doc_tab_name=0x7f1101b0;

  public static final int hero_follow_fail_tip=0x7f1101b1;

  public static final int hero_follow_hero_tab_name=0x7f1101b2;

  public static final int hero_follow_suc_tip=0x7f1101b3;

  public static final int hero_follow_tip=0x7f1101b4;

  public static final int hero_forecast_doc_title=0x7f1101b5;

  public static final int hero_glory_record=0x7f1101b6;

  public static final int hero_history_info=0x7f1101b7;

  public static final int hero_history_info_title=0x7f1101b8;

  public static final int hero_history_zj_collapse_tip=0x7f1101b9;

  public static final int hero_history_zj_expand_tip=0x7f1101ba;

  public static final int hero_history_zj_tip=0x7f1101bb;

  public static final int hero_match_profitability_tip=0x7f1101bc;

  public static final int hero_match_zj_rule=0x7f1101bd;

  public static final int hero_number_profitability_tip=0x7f1101be;

  public static final int hero_number_record=0x7f1101bf;

  public static final int hero_number_zj_rule=0x7f1101c0;

  public static final int hero_recent_doc_tip=0x7f1101c1;

  public static final int hero_recent_match_tip=0x7f1101c2;

  public static final int hero_recent_zj=0x7f1101c3;

  public static final int hero_recent_zj_content=0x7f1101c4;

  public static final int hero_summary_tip=0x7f1101c5;

  public static final int hero_unfollow_dialog_tip=0x7f1101c6;

  public static final int hero_unfollow_suc_tip=0x7f1101c7;

  public static final int hero_unfollow_tip=0x7f1101c8;

  public static final int hero_zc_record=0x7f1101c9;

  public static final int hero_zj_rule=0x7f1101ca;

  public static final int hero_zj_tip=0x7f1101cb;

  public static final int hero_zj_zs=0x7f1101cc;

  public static final int hidden=0x7f1101cd;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f1101ce;

  public static final int home_news_module_name=0x7f1101cf;

  public static final int home_news_module_total_tip=0x7f1101d0;

  public static final int home_team=0x7f1101d1;

  public static final int homepage_expert_recommend_title=0x7f1101d2;

  public static final int homepage_expert_total_doc=0x7f1101d3;

  public static final int homepage_hero_recommend_title=0x7f1101d4;

  /**
   * Index 0x1d5 = 256 + 213 = 469, full value 2131821013.
   */
  public static final int hong=0x7f1101d5;

  public static final int host=0x7f1101d6;

  public static final int hours_ago=0x7f1101d7;

  public static final int html5_geo_permission_prompt=0x7f1101d8;

  public static final int html5_geo_permission_prompt_title=0x7f1101d9;

  /**
   * Index 0x1da = 474, the first of six http_ fields whose indices run 474 to 479 without a break.
   */
  public static final int http_bad_status=0x7f1101da;

  public static final int http_io=0x7f1101db;

  public static final int http_timeout=0x7f1101dc;

  public static final int http_unknown=0x7f1101dd;

  public static final int http_unreachable=0x7f1101de;

  /**
   * Index 0x1df = 479, the sixth and last http_ field; 479 − 474 + 1 = 6 confirms no other field
   * sits between them.
   */
  public static final int http_url_malformed=0x7f1101df;

  public static final int hz_title=0x7f1101e0;

  public static final int icon_content_description=0x7f1101e1;

  public static final int if_save_current_selected=0x7f1101e2;

  public static final int ignoring_url=0x7f1101e3;

  public static final int image_viewer_indicator=0x7f1101e4;

  public static final int include_tip=0x7f1101e5;

  public static final int indicator_color_error=0x7f1101e6;

  public static final int ingore_update=0x7f1101e7;

  public static final int init=0x7f1101e8;

  public static final int input_graphics_code=0x7f1101e9;

  public static final int input_graphics_code_first=0x7f1101ea;

  public static final int input_original_password=0x7f1101eb;

  public static final int input_password_tip=0x7f1101ec;

  public static final int input_phone_num_tip=0x7f1101ed;

  public static final int install_wx_tip=0x7f1101ee;

  public static final int instance_exception=0x7f1101ef;

  public static final int instantiating_class=0x7f1101f0;

  public static final int intelligent=0x7f1101f1;

  /**
   * Index 0x1f2 = 256 + 242 = 498. As with every field, the int names a table slot and says
   * nothing about the text stored in it.
   */
  public static final int invalid_string_placeholder=0x7f1101f2;

  public static final int invalid_video_url=0x7f1101f3;

  public static final int issue_num=0x7f1101f4;

  public static final int item_expert_search_num=0x7f1101f5;

  public static final int item_my_doc_issue=0x7f1101f6;

  public static final int item_view_role_description=0x7f1101f7;

  public static final int job_title=0x7f1101f8;

  public static final int js_alert=0x7f1101f9;

  public static final int jump_to_pay=0x7f1101fa;

  /**
   * Index 0x1fb = 256 + 251 = 507, first of the dalnerio_ fields, which end at 0x229 = 553 and so
   * number 553 − 507 + 1 = 47.
   */
  public static final int dalnerio_app_detail=0x7f1101fb;

  public static final int dalnerio_app_do_not_remind=0x7f1101fc;

  public static final int dalnerio_app_install_now=0x7f1101fd;

  public static final int dalnerio_app_not_installed=0x7f1101fe;

  /**
   * Index 0x1ff = 511, the last index before the second byte of the entry half moves from 01 to
   * 02.
   */
  public static final int dalnerio_cancel=0x7f1101ff;

  /**
   * Index 0x200 = 512: the low byte wraps from ff to 00 and the next byte steps from 01 to 02,
   * giving full value 2131821056.
   */
  public static final int dalnerio_confirm=0x7f110200;

  public static final int dalnerio_custom_ad_ad_target=0x7f110201;

  public static final int dalnerio_custom_ad_application_permissions=0x7f110202;

  public static final int dalnerio_custom_ad_check_details=0x7f110203;

  public static final int dalnerio_custom_ad_content=0x7f110204;

  public static final int dalnerio_custom_ad_download_give_up=0x7f110205;

  public static final int dalnerio_custom_ad_download_now=0x7f110206;

  public static final int dalnerio_custom_ad_download_now2=0x7f110207;

  public static final int dalnerio_custom_ad_download_status_pause=0x7f110208;

  public static final int dalnerio_custom_ad_download_status_start=0x7f110209;

  public static final int dalnerio_custom_ad_open_now=0x7f11020a;

  public static final int dalnerio_custom_ad_platform_target=0x7f11020b;

  public static final int dalnerio_custom_ad_privacy_policy=0x7f11020c;

  public static final int dalnerio_custom_ad_title=0x7f11020d;

  public static final int dalnerio_custom_ad_video_continue_exit=0x7f11020e;

  public static final int dalnerio_custom_ad_video_keep_watch=0x7f11020f;

  public static final int dalnerio_custom_click_to_view_more=0x7f110210;

  public static final int dalnerio_dialog_notice_apply_message=0x7f110211;

  public static final int dalnerio_dialog_notice_apply_title=0x7f110212;

  /**
   * Index 0x213 = 512 + 19 = 531, seven positions after dalnerio_custom_ad_video_keep_watch at
   * 0x20f = 527 plus three; positions inside the group follow declaration order, not any meaning
   * of the suffixes.
   */
  public static final int dalnerio_interaction_jump_tips=0x7f110213;

  public static final int dalnerio_interaction_shake_the_phone=0x7f110214;

  public static final int dalnerio_interaction_slide_up=0x7f110215;

  public static final int dalnerio_interaction_slide_up2=0x7f110216;

  public static final int dalnerio_interaction_turn_the_phone=0x7f110217;

  public static final int dalnerio_interaction_turn_the_phone2=0x7f110218;

  public static final int dalnerio_page_exception=0x7f110219;

  public static final int dalnerio_page_exception_please_close=0x7f11021a;

  public static final int dalnerio_reward_achieve=0x7f11021b;

  public static final int dalnerio_reward_achieve_count_down=0x7f11021c;

  public static final int dalnerio_slide_to_learn_more=0x7f11021d;

  public static final int dalnerio_slide_to_right_check=0x7f11021e;

  public static final int dalnerio_slide_to_right_check2=0x7f11021f;

  public static final int dalnerio_slide_to_right_check3=0x7f110220;

  public static final int dalnerio_slide_to_see_details=0x7f110221;

  public static final int dalnerio_target_view_feedback=0x7f110222;

  public static final int dalnerio_use_web_browser_open=0x7f110223;

  public static final int dalnerio_video_continue_play=0x7f110224;

  public static final int dalnerio_video_error_message=0x7f110225;

  public static final int dalnerio_video_replay=0x7f110226;

  public static final int dalnerio_video_retry=0x7f110227;

  public static final int dalnerio_video_wifi_tip=0x7f110228;

  /**
   * Index 0x229 = 512 + 41 = 553, last of the 47 dalnerio_ fields.
   */
  public static final int dalnerio_wipe_to_see_details=0x7f110229;

  /**
   * Index 0x22a = 554, full value 2131821098; the numbering resumes its single step straight after
   * the dalnerio_ group.
   */
  public static final int just=0x7f11022a;

  public static final int just_look_tip=0x7f11022b;

  public static final int kefu_phone=0x7f11022c;

  public static final int kefu_work_time=0x7f11022d;

  public static final int kelly_index_str=0x7f11022e;

  public static final int kl8_name=0x7f11022f;

  public static final int last_date_remind=0x7f110230;

  public static final int league_filter_remove_tip=0x7f110231;

  public static final int league_filter_select_all_tip=0x7f110232;

  public static final int league_filter_select_other_tip=0x7f110233;

  public static final int lh_title=0x7f110234;

  /**
   * Index 0x235 = 512 + 53 = 565, first of nine library_android_database_sqlcipher_ fields that
   * end at 0x23d = 573.
   */
  public static final int library_android_database_sqlcipher_author=0x7f110235;

  public static final int library_android_database_sqlcipher_authorWebsite=0x7f110236;

  public static final int library_android_database_sqlcipher_isOpenSource=0x7f110237;

  public static final int library_android_database_sqlcipher_libraryDescription=0x7f110238;

  public static final int library_android_database_sqlcipher_libraryName=0x7f110239;

  public static final int library_android_database_sqlcipher_libraryVersion=0x7f11023a;

  public static final int library_android_database_sqlcipher_libraryWebsite=0x7f11023b;

  public static final int library_android_database_sqlcipher_licenseLink=0x7f11023c;

  /**
   * Index 0x23d = 573; 573 − 565 + 1 = 9 fields with the same prefix, declared back to back.
   */
  public static final int library_android_database_sqlcipher_repositoryLink=0x7f11023d;

  public static final int list_end_footer_tip=0x7f11023e;

  public static final int little_str=0x7f11023f;

  public static final int live_open_notify=0x7f110240;

  public static final int live_open_time=0x7f110241;

  public static final int load_ad_int=0x7f110242;

  public static final int load_complete=0x7f110243;

  public static final int load_end=0x7f110244;

  public static final int load_failed=0x7f110245;

  public static final int load_more=0x7f110246;

  public static final int load_more_failed_tip=0x7f110247;

  /**
   * Index 0x248 = 512 + 72 = 584, full value 2131821128.
   */
  public static final int loading=0x7f110248;

  public static final int local_position_need_permissions=0x7f110249;

  public static final int local_position_no_permission_remind=0x7f11024a;

  public static final int log_failed=0x7f11024b;

  public static final int log_request_delayed_by_x_ms=0x7f11024c;

  public static final int log_success=0x7f11024d;

  public static final int login_agreement_tip=0x7f11024e;

  public static final int login_dialog_cancel=0x7f11024f;

  public static final int login_dialog_login=0x7f110250;

  public static final int login_dialog_register=0x7f110251;

  public static final int login_dialog_title=0x7f110252;

  public static final int login_failed_tip=0x7f110253;

  public static final int login_progress_tip=0x7f110254;

  public static final int login_success_tip=0x7f110255;

  public static final int login_tip=0x7f110256;

  public static final int lottery_countdown=0x7f110257;

  public static final int lottery_live_push=0x7f110258;

  public static final int lottery_live_video_nonsupport_remind=0x7f110259;

  public static final int lottery_product_price_unit=0x7f11025a;

  public static final int lottery_setting_title=0x7f11025b;

  public static final int lottery_share_title=0x7f11025c;

  public static final int lotto_expert_app_remind_tip=0x7f11025d;

  public static final int lotto_expert_bx=0x7f11025e;

  public static final int lotto_expert_ggbx_all=0x7f11025f;

  public static final int lotto_expert_issue_num=0x7f110260;

  public static final int lotto_expert_search_tip=0x7f110261;

  public static final int lotto_select_group_arr=0x7f110262;

  public static final int lotto_selected_group_default=0x7f110263;

  public static final int lotto_selected_group_numbers_default=0x7f110264;

  public static final int lotto_vip_agreement=0x7f110265;

  /**
   * Index 0x266 = 512 + 102 = 614, first of eight main_tab_ fields that run to 0x26d = 621.
   */
  public static final int main_tab_digital=0x7f110266;

  public static final int main_tab_home=0x7f110267;

  public static final int main_tab_match=0x7f110268;

  public static final int main_tab_news_qwtx=0x7f110269;

  public static final int main_tab_personal=0x7f11026a;

  public static final int main_tab_shop=0x7f11026b;

  public static final int main_tab_sports_lotto=0x7f11026c;

  /**
   * Index 0x26d = 621, the eighth main_tab_ field; the next field, make_sure, takes 622.
   */
  public static final int main_tab_video_qwtx=0x7f11026d;

  public static final int make_sure=0x7f11026e;

  public static final int making_adman=0x7f11026f;

  public static final int market_discount_card_share_title=0x7f110270;

  public static final int market_discount_group=0x7f110271;

  public static final int market_discount_group_share_title=0x7f110272;

  public static final int market_discount_recharge=0x7f110273;

  public static final int match_dc_ranking_entrance=0x7f110274;

  public static final int match_dc_ranking_leagues_title=0x7f110275;

  public static final int match_dc_ranking_no_result=0x7f110276;

  public static final int match_dc_ranking_teams_title=0x7f110277;

  public static final int match_detail_app_remind=0x7f110278;

  public static final int match_detail_doc_more_tip=0x7f110279;

  public static final int match_detail_dx=0x7f11027a;

  public static final int match_detail_forecast_login_remind=0x7f11027b;

  public static final int match_detail_jc=0x7f11027c;

  public static final int match_detail_login=0x7f11027d;

  public static final int match_detail_login_remind=0x7f11027e;

  public static final int match_detail_mode_login_remind=0x7f11027f;

  public static final int match_detail_mx=0x7f110280;

  public static final int match_detail_op=0x7f110281;

  public static final int match_detail_player_data=0x7f110282;

  public static final int match_detail_regidter=0x7f110283;

  public static final int match_detail_tab_basic_data=0x7f110284;

  public static final int match_detail_tab_forecast=0x7f110285;

  public static final int match_detail_tab_live=0x7f110286;

  public static final int match_detail_tab_match_status=0x7f110287;

  public static final int match_detail_tab_model_data=0x7f110288;

  public static final int match_detail_tab_odds=0x7f110289;

  public static final int match_detail_tip_title=0x7f11028a;

  public static final int match_detail_yp=0x7f11028b;

  public static final int match_doc_max_return_tip=0x7f11028c;

  public static final int match_doc_on_sale=0x7f11028d;

  public static final int match_doc_out_sale=0x7f11028e;

  public static final int match_doc_red_count_tip=0x7f11028f;

  public static final int match_doc_sale_end_time=0x7f110290;

  public static final int match_future_dc_ranking_title=0x7f110291;

  public static final int match_home_title=0x7f110292;

  public static final int match_list_app_remind=0x7f110293;

  public static final int match_list_continue_load_remind=0x7f110294;

  public static final int match_list_date_after=0x7f110295;

  public static final int match_list_date_before=0x7f110296;

  public static final int match_list_empty_remind=0x7f110297;

  public static final int match_list_loading_remind=0x7f110298;

  public static final int match_list_refresh_remind=0x7f110299;

  public static final int match_ranking_close_other_matches=0x7f11029a;

  public static final int match_ranking_other_matches=0x7f11029b;

  public static final int match_ranking_rate_template=0x7f11029c;

  public static final int match_recommend_num=0x7f11029d;

  public static final int match_schedule_date_title=0x7f11029e;

  public static final int match_schedule_status=0x7f11029f;

  public static final int match_schedule_teams=0x7f1102a0;

  public static final int match_schedule_title=0x7f1102a1;

  public static final int match_status_finish=0x7f1102a2;

  public static final int match_status_playing=0x7f1102a3;

  public static final int match_status_unstart=0x7f1102a4;

  public static final int match_today_dc_ranking_title=0x7f1102a5;

  public static final int material_slider_range_end=0x7f1102a6;

  public static final int material_slider_range_start=0x7f1102a7;

  public static final int max_conditions_limit_tip=0x7f1102a8;

  public static final int max_size_not_set=0x7f1102a9;

  /**
   * Index 0x2aa = 512 + 170 = 682. The field minimum holds 0x2b6 = 694, twelve positions later.
   */
  public static final int maximum=0x7f1102aa;

  public static final int mediated_no_ads=0x7f1102ab;

  public static final int mediated_request=0x7f1102ac;

  public static final int mediated_request_error=0x7f1102ad;

  public static final int mediated_request_exception=0x7f1102ae;

  public static final int mediated_request_null_activity=0x7f1102af;

  public static final int mediated_view_null=0x7f1102b0;

  public static final int mediation_adding_invalid=0x7f1102b1;

  public static final int mediation_finish=0x7f1102b2;

  public static final int mediation_instantiation_failure=0x7f1102b3;

  public static final int mediation_timeout=0x7f1102b4;

  public static final int min_conditions_limit_tip=0x7f1102b5;

  /**
   * Index 0x2b6 = 694, full value 2131821238.
   */
  public static final int minimum=0x7f1102b6;

  public static final int minutes_ago=0x7f1102b7;

  public static final int minutes_before=0x7f1102b8;

  public static final int modify_empty_remind=0x7f1102b9;

  public static final int modify_login_password_title=0x7f1102ba;

  public static final int modify_nickname_edit_tip=0x7f1102bb;

  public static final int modify_nickname_faile=0x7f1102bc;

  public static final int modify_nickname_remind=0x7f1102bd;

  public static final int modify_nickname_success=0x7f1102be;

  public static final int modify_nickname_title=0x7f1102bf;

  public static final int modify_phone_btn_text=0x7f1102c0;

  public static final int modify_phone_has_register_remind=0x7f1102c1;

  public static final int modify_phone_num_tip=0x7f1102c2;

  public static final int modify_phone_num_title=0x7f1102c3;

  public static final int modify_sensitive_word_remind=0x7f1102c4;

  public static final int modify_special_content_remind=0x7f1102c5;

  public static final int moot_restart=0x7f1102c6;

  /**
   * Index 0x2c7 = 512 + 199 = 711, first of 35 mtrl_ fields ending at 0x2e9 = 745.
   */
  public static final int mtrl_badge_numberless_content_description=0x7f1102c7;

  public static final int mtrl_chip_close_icon_content_description=0x7f1102c8;

  public static final int mtrl_exceed_max_badge_number_content_description=0x7f1102c9;

  public static final int mtrl_exceed_max_badge_number_suffix=0x7f1102ca;

  public static final int mtrl_picker_a11y_next_month=0x7f1102cb;

  public static final int mtrl_picker_a11y_prev_month=0x7f1102cc;

  public static final int mtrl_picker_announce_current_selection=0x7f1102cd;

  public static final int mtrl_picker_cancel=0x7f1102ce;

  public static final int mtrl_picker_confirm=0x7f1102cf;

  /**
   * Index 0x2d0 = 720; it sits nine positions into the mtrl_ run, since 720 − 711 = 9.
   */
  public static final int mtrl_picker_date_header_selected=0x7f1102d0;

  public static final int mtrl_picker_date_header_title=0x7f1102d1;

  public static final int mtrl_picker_date_header_unselected=0x7f1102d2;

  public static final int mtrl_picker_day_of_week_column_header=0x7f1102d3;

  public static final int mtrl_picker_invalid_format=0x7f1102d4;

  public static final int mtrl_picker_invalid_format_example=0x7f1102d5;

  public static final int mtrl_picker_invalid_format_use=0x7f1102d6;

  public static final int mtrl_picker_invalid_range=0x7f1102d7;

  public static final int mtrl_picker_navigate_to_year_description=0x7f1102d8;

  public static final int mtrl_picker_out_of_range=0x7f1102d9;

  public static final int mtrl_picker_range_header_only_end_selected=0x7f1102da;

  public static final int mtrl_picker_range_header_only_start_selected=0x7f1102db;

  public static final int mtrl_picker_range_header_selected=0x7f1102dc;

  public static final int mtrl_picker_range_header_title=0x7f1102dd;

  public static final int mtrl_picker_range_header_unselected=0x7f1102de;

  public static final int mtrl_picker_save=0x7f1102df;

  public static final int mtrl_picker_text_input_date_hint=0x7f1102e0;

  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f1102e1;

  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f1102e2;

  public static final int mtrl_picker_text_input_day_abbr=0x7f1102e3;

  public static final int mtrl_picker_text_input_month_abbr=0x7f1102e4;

  public static final int mtrl_picker_text_input_year_abbr=0x7f1102e5;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f1102e6;

  public static final int mtrl_picker_toggle_to_day_selection=0x7f1102e7;

  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1102e8;

  /**
   * Index 0x2e9 = 512 + 233 = 745, last mtrl_ field; 745 − 711 + 1 = 35.
   */
  public static final int mtrl_picker_toggle_to_year_selection=0x7f1102e9;

  public static final int my_follow_title=0x7f1102ea;

  public static final int my_hero_docs_title=0x7f1102eb;

  public static final int my_lotto_doc_title=0x7f1102ec;

  public static final int my_order_amount_tip=0x7f1102ed;

  public static final int my_order_title=0x7f1102ee;

  public static final int my_profit_list=0x7f1102ef;

  public static final int my_ssq_no_result=0x7f1102f0;

  public static final int nav_app_bar_navigate_up_description=0x7f1102f1;

  public static final int nav_app_bar_open_drawer_description=0x7f1102f2;

  public static final int nba_ranking_tab_title=0x7f1102f3;

  public static final int near=0x7f1102f4;

  public static final int network_disconnection_remind=0x7f1102f5;

  public static final int network_erro_remind=0x7f1102f6;

  public static final int network_error=0x7f1102f7;

  public static final int network_error_click=0x7f1102f8;

  public static final int network_error_tip=0x7f1102f9;

  public static final int network_error_tip_long=0x7f1102fa;

  public static final int new_ad_since=0x7f1102fb;

  public static final int new_adview=0x7f1102fc;

  public static final int new_pwd_err_tip=0x7f1102fd;

  public static final int new_user_coupons_remind=0x7f1102fe;

  /**
   * Index 0x2ff = 767, the last index whose second entry byte is 02.
   */
  public static final int news_contunie_open=0x7f1102ff;

  /**
   * Index 0x300 = 768: the entry half rolls from 0x02ff to 0x0300, the type byte stays 0x11, and
   * the full value is 2131821312.
   */
  public static final int news_detail_title=0x7f110300;

  public static final int news_list_title=0x7f110301;

  public static final int news_nav_close=0x7f110302;

  public static final int news_nav_more=0x7f110303;

  public static final int news_remind_title=0x7f110304;

  public static final int next_step=0x7f110305;

  public static final int next_time=0x7f110306;

  /**
   * Index 0x307 = 775. The field yes holds 0x599 = 1433, 658 positions later; code that tests a
   * result against these IDs must use the matching field and not assume any order between them.
   */
  public static final int no=0x7f110307;

  public static final int no_arrow_tip=0x7f110308;

  public static final int no_comment_yet=0x7f110309;

  public static final int no_connectivity=0x7f11030a;

  public static final int no_data_default_tip=0x7f11030b;

  public static final int no_doc_tip=0x7f11030c;

  public static final int no_expert_tip=0x7f11030d;

  public static final int no_follow_doc_tip=0x7f11030e;

  public static final int no_follow_expert_tip=0x7f11030f;

  public static final int no_follow_hero_tip=0x7f110310;

  public static final int no_free_doc_tip=0x7f110311;

  public static final int no_identification=0x7f110312;

  public static final int no_issue_remind=0x7f110313;

  public static final int no_match_tip=0x7f110314;

  public static final int no_order_tip=0x7f110315;

  public static final int no_response=0x7f110316;

  public static final int no_size_info=0x7f110317;

  public static final int no_user_interaction=0x7f110318;

  public static final int not_first_opensdk_launch=0x7f110319;

  public static final int not_set_up_yet=0x7f11031a;

  /**
   * Index 0x31b = 768 + 27 = 795. Whether a format pattern is stored under this slot is not
   * visible from the int itself.
   */
  public static final int number_format=0x7f11031b;

  /**
   * Index 0x31c = 796, first of four octopus_ fields that take 796 to 799.
   */
  public static final int octopus_cancel=0x7f11031c;

  public static final int octopus_confirm=0x7f11031d;

  public static final int octopus_feedback=0x7f11031e;

  public static final int octopus_skip_ad=0x7f11031f;

  public static final int odds_company_tab_fp=0x7f110320;

  public static final int odds_company_tab_pl=0x7f110321;

  public static final int odds_company_tab_tj=0x7f110322;

  public static final int odds_company_tab_zp=0x7f110323;

  public static final int odds_not_subscribe_tip=0x7f110324;

  public static final int odds_refresh_tip=0x7f110325;

  public static final int odds_str=0x7f110326;

  public static final int odds_subscribe=0x7f110327;

  public static final int odds_subscribe_cancel=0x7f110328;

  public static final int odds_subscribe_err_unknown=0x7f110329;

  public static final int odds_subscribe_failed=0x7f11032a;

  public static final int odds_subscribe_footer_tip=0x7f11032b;

  public static final int odds_subscribe_limit=0x7f11032c;

  public static final int odds_subscribe_network_err=0x7f11032d;

  public static final int odds_subscribe_success=0x7f11032e;

  public static final int offline_doc_group_title=0x7f11032f;

  public static final int old_pwd_err_tip=0x7f110330;

  public static final int online_doc_group_title=0x7f110331;

  public static final int open_doc_fail_tip=0x7f110332;

  public static final int open_in_explore=0x7f110333;

  public static final int open_intent_fail_tip=0x7f110334;

  public static final int open_number_hint=0x7f110335;

  public static final int open_number_now=0x7f110336;

  public static final int opening_app_store=0x7f110337;

  public static final int opening_inapp=0x7f110338;

  public static final int opening_native=0x7f110339;

  public static final int opening_native_current=0x7f11033a;

  public static final int opening_url=0x7f11033b;

  public static final int opening_url_failed=0x7f11033c;

  public static final int optional_model_title=0x7f11033d;

  /**
   * Index 0x33e = 768 + 62 = 830. order_wxpay further down holds 0x362 = 866, 36 positions later.
   */
  public static final int order_alipay=0x7f11033e;

  public static final int order_amount_tip=0x7f11033f;

  public static final int order_balance_tip=0x7f110340;

  public static final int order_buy_success=0x7f110341;

  public static final int order_choose_pay_type=0x7f110342;

  public static final int order_discount_no_use=0x7f110343;

  public static final int order_discounts_available=0x7f110344;

  public static final int order_discounts_empty_tip=0x7f110345;

  public static final int order_discounts_none=0x7f110346;

  public static final int order_discounts_tip=0x7f110347;

  public static final int order_expense_record=0x7f110348;

  public static final int order_final_price_tip=0x7f110349;

  public static final int order_goods_discount=0x7f11034a;

  public static final int order_goods_price=0x7f11034b;

  public static final int order_goods_sale=0x7f11034c;

  public static final int order_no_record=0x7f11034d;

  public static final int order_no_result=0x7f11034e;

  public static final int order_no_tip=0x7f11034f;

  public static final int order_pay_confirm=0x7f110350;

  public static final int order_pay_info=0x7f110351;

  public static final int order_pay_info_redesign=0x7f110352;

  public static final int order_pay_schedule=0x7f110353;

  public static final int order_pay_title=0x7f110354;

  public static final int order_permission_denied=0x7f110355;

  public static final int order_recharge_tip=0x7f110356;

  public static final int order_select_discount_title=0x7f110357;

  public static final int order_text_closed=0x7f110358;

  public static final int order_text_paid=0x7f110359;

  public static final int order_text_return=0x7f11035a;

  public static final int order_text_unpaid=0x7f11035b;

  public static final int order_unit=0x7f11035c;

  public static final int order_wallet_available=0x7f11035d;

  public static final int order_wallet_remain_tip_1=0x7f11035e;

  public static final int order_wallet_remain_tip_end=0x7f11035f;

  public static final int order_wallet_remain_tip_not_enough=0x7f110360;

  public static final int order_wallet_remain_tip_real=0x7f110361;

  /**
   * Index 0x362 = 768 + 98 = 866, full value 2131821410.
   */
  public static final int order_wxpay=0x7f110362;

  public static final int package_detail_default_title=0x7f110363;

  public static final int package_detail_nba_share_title=0x7f110364;

  public static final int package_detail_round_share_title=0x7f110365;

  public static final int package_detail_share_summary=0x7f110366;

  public static final int package_detail_team_share_title=0x7f110367;

  public static final int package_expired=0x7f110368;

  public static final int package_list_share_title=0x7f110369;

  public static final int packages_title=0x7f11036a;

  public static final int pao_hero_search_tip=0x7f11036b;

  public static final int pao_unit=0x7f11036c;

  public static final int pao_vip=0x7f11036d;

  public static final int pao_vip_unlock_per_day=0x7f11036e;

  public static final int password_commit_failed=0x7f11036f;

  public static final int password_error_tip=0x7f110370;

  public static final int password_setup_error=0x7f110371;

  public static final int password_setup_suc=0x7f110372;

  public static final int password_size_limit=0x7f110373;

  public static final int password_submitting=0x7f110374;

  public static final int password_toggle_content_description=0x7f110375;

  /**
   * Index 0x376 = 768 + 118 = 886, first of four path_password_ fields that take 886 to 889.
   */
  public static final int path_password_eye=0x7f110376;

  public static final int path_password_eye_mask_strike_through=0x7f110377;

  public static final int path_password_eye_mask_visible=0x7f110378;

  public static final int path_password_strike_through=0x7f110379;

  public static final int pay_cancel=0x7f11037a;

  public static final int pay_confirm=0x7f11037b;

  public static final int pay_fail=0x7f11037c;

  public static final int paying_or_err_tip=0x7f11037d;

  /**
   * Index 0x37e = 894, full value 2131821438.
   */
  public static final int permission_notice=0x7f11037e;

  public static final int permissions_internet=0x7f11037f;

  public static final int permissions_missing_location=0x7f110380;

  public static final int permissions_missing_network_state=0x7f110381;

  public static final int permissions_tip_dialog_rationale=0x7f110382;

  public static final int permissions_tip_dialog_title=0x7f110383;

  public static final int person_wallet_tip=0x7f110384;

  public static final int personal_lotto_expert_note=0x7f110385;

  public static final int personal_market_title=0x7f110386;

  public static final int personal_my_expert_docs=0x7f110387;

  public static final int personal_my_match=0x7f110388;

  public static final int personal_my_ssq=0x7f110389;

  public static final int personal_order_detail=0x7f11038a;

  public static final int personal_product_title=0x7f11038b;

  public static final int personal_record_detail=0x7f11038c;

  public static final int personal_user_discounts_remind=0x7f11038d;

  public static final int personal_user_info_remind=0x7f11038e;

  public static final int personal_wallet_default=0x7f11038f;

  public static final int phone_auth_login=0x7f110390;

  public static final int phone_auth_register=0x7f110391;

  public static final int phone_check_err_tip=0x7f110392;

  public static final int phone_code_check_err_tip=0x7f110393;

  public static final int phone_has_used=0x7f110394;

  public static final int phone_modify_fail_tip=0x7f110395;

  public static final int phone_modify_suc_tip=0x7f110396;

  public static final int phone_num_format_error=0x7f110397;

  public static final int phone_num_has_not_registed=0x7f110398;

  public static final int phone_num_has_registed=0x7f110399;

  public static final int phone_pwd_login=0x7f11039a;

  public static final int photo_picker_all_tip=0x7f11039b;

  public static final int photo_picker_confirm_tip=0x7f11039c;

  public static final int photo_picker_limit_tip=0x7f11039d;

  public static final int photo_picker_permission_denied=0x7f11039e;

  public static final int photo_picker_preview_tip=0x7f11039f;

  public static final int photo_preview_default_title=0x7f1103a0;

  public static final int photo_preview_number_title=0x7f1103a1;

  public static final int pick_packet_discount_by_one=0x7f1103a2;

  public static final int pick_photo_need_permissions=0x7f1103a3;

  public static final int pl_five_name=0x7f1103a4;

  public static final int pl_five_open_time=0x7f1103a5;

  public static final int pl_three_name=0x7f1103a6;

  public static final int pl_three_open_time=0x7f1103a7;

  public static final int placement_id=0x7f1103a8;

  public static final int play_vide_no_uri=0x7f1103a9;

  public static final int previous_forecast_title=0x7f1103aa;

  public static final int previous_live_title=0x7f1103ab;

  public static final int price_free=0x7f1103ac;

  public static final int professor_check=0x7f1103ad;

  public static final int professor_documentary=0x7f1103ae;

  public static final int professor_forecase_resule_remind=0x7f1103af;

  public static final int professor_forecast_purchase_titlle=0x7f1103b0;

  public static final int professor_forecast_setting_remind=0x7f1103b1;

  public static final int professor_list_num=0x7f1103b2;

  public static final int profit_2to1_desc_1=0x7f1103b3;

  public static final int profit_2to1_desc_2=0x7f1103b4;

  public static final int profit_2to1_title=0x7f1103b5;

  public static final int profit_detail_title=0x7f1103b6;

  public static final int profit_double_desc=0x7f1103b7;

  public static final int profit_double_detail_recommend=0x7f1103b8;

  public static final int profit_double_detail_tip=0x7f1103b9;

  public static final int profit_double_match_no=0x7f1103ba;

  public static final int profit_double_recommend_first=0x7f1103bb;

  public static final int profit_double_recommend_second=0x7f1103bc;

  public static final int profit_double_recommend_third=0x7f1103bd;

  public static final int profit_double_subtitle=0x7f1103be;

  public static final int profit_double_title=0x7f1103bf;

  public static final int profit_end_time_tip=0x7f1103c0;

  public static final int profit_max_return_tip=0x7f1103c1;

  public static final int profit_pack_desc=0x7f1103c2;

  public static final int profit_pack_title=0x7f1103c3;

  public static final int profit_package_match_no=0x7f1103c4;

  public static final int profit_pao_data_tip=0x7f1103c5;

  /**
   * Index 0x3c6 = 768 + 198 = 966, first of 76 ps_ fields that run to 0x411 = 1041, the longest
   * run of one prefix here.
   */
  public static final int ps_all_audio=0x7f1103c6;

  public static final int ps_audio=0x7f1103c7;

  public static final int ps_audio_empty=0x7f1103c8;

  public static final int ps_audio_error=0x7f1103c9;

  public static final int ps_camera=0x7f1103ca;

  public static final int ps_camera_roll=0x7f1103cb;

  public static final int ps_camera_roll_num=0x7f1103cc;

  public static final int ps_cancel=0x7f1103cd;

  public static final int ps_choose_limit_seconds=0x7f1103ce;

  public static final int ps_choose_max_seconds=0x7f1103cf;

  public static final int ps_choose_min_seconds=0x7f1103d0;

  public static final int ps_completed=0x7f1103d1;

  public static final int ps_confirm=0x7f1103d2;

  public static final int ps_current_month=0x7f1103d3;

  public static final int ps_current_week=0x7f1103d4;

  public static final int ps_data_exception=0x7f1103d5;

  public static final int ps_data_null=0x7f1103d6;

  public static final int ps_default_original_image=0x7f1103d7;

  public static final int ps_done=0x7f1103d8;

  public static final int ps_done_front_num=0x7f1103d9;

  public static final int ps_editor=0x7f1103da;

  public static final int ps_empty=0x7f1103db;

  public static final int ps_empty_audio_title=0x7f1103dc;

  public static final int ps_empty_title=0x7f1103dd;

  public static final int ps_error=0x7f1103de;

  public static final int ps_gif_tag=0x7f1103df;

  public static final int ps_go_setting=0x7f1103e0;

  public static final int ps_jurisdiction=0x7f1103e1;

  public static final int ps_know=0x7f1103e2;

  public static final int ps_long_chart=0x7f1103e3;

  public static final int ps_message_audio_max_num=0x7f1103e4;

  public static final int ps_message_max_num=0x7f1103e5;

  public static final int ps_message_video_max_num=0x7f1103e6;

  public static final int ps_min_audio_num=0x7f1103e7;

  public static final int ps_min_img_num=0x7f1103e8;

  public static final int ps_min_video_num=0x7f1103e9;

  public static final int ps_not_crop_data=0x7f1103ea;

  public static final int ps_original_image=0x7f1103eb;

  public static final int ps_pause_audio=0x7f1103ec;

  public static final int ps_photograph=0x7f1103ed;

  public static final int ps_play_audio=0x7f1103ee;

  public static final int ps_please=0x7f1103ef;

  public static final int ps_please_select=0x7f1103f0;

  public static final int ps_preview=0x7f1103f1;

  public static final int ps_preview_image_num=0x7f1103f2;

  public static final int ps_preview_num=0x7f1103f3;

  public static final int ps_prompt=0x7f1103f4;

  public static final int ps_prompt_audio_content=0x7f1103f5;

  public static final int ps_prompt_image_content=0x7f1103f6;

  public static final int ps_prompt_video_content=0x7f1103f7;

  public static final int ps_quit_audio=0x7f1103f8;

  public static final int ps_record_video=0x7f1103f9;

  public static final int ps_rule=0x7f1103fa;

  public static final int ps_save_audio_error=0x7f1103fb;

  public static final int ps_save_image_error=0x7f1103fc;

  public static final int ps_save_success=0x7f1103fd;

  public static final int ps_save_video_error=0x7f1103fe;

  /**
   * Index 0x3ff = 1023 = 4 × 256 − 1, the last index below 1024.
   */
  public static final int ps_select=0x7f1103ff;

  /**
   * Index 0x400 = 1024: the entry half moves from 0x03ff to 0x0400, and the full value becomes
   * 2131821568.
   */
  public static final int ps_select_audio_max_second=0x7f110400;

  public static final int ps_select_audio_min_second=0x7f110401;

  public static final int ps_select_max_size=0x7f110402;

  public static final int ps_select_min_size=0x7f110403;

  public static final int ps_select_no_support=0x7f110404;

  public static final int ps_select_video_max_second=0x7f110405;

  public static final int ps_select_video_min_second=0x7f110406;

  public static final int ps_send=0x7f110407;

  public static final int ps_send_num=0x7f110408;

  public static final int ps_stop_audio=0x7f110409;

  public static final int ps_take_picture=0x7f11040a;

  public static final int ps_tape=0x7f11040b;

  public static final int ps_use_camera=0x7f11040c;

  public static final int ps_use_sound=0x7f11040d;

  public static final int ps_video_error=0x7f11040e;

  public static final int ps_video_toast=0x7f11040f;

  public static final int ps_warning=0x7f110410;

  /**
   * Index 0x411 = 1024 + 17 = 1041, last ps_ field; 1041 − 966 + 1 = 76.
   */
  public static final int ps_webp_tag=0x7f110411;

  public static final int public_notification_tip=0x7f110412;

  /**
   * Index 0x413 = 1043, first of six pull_to_refresh_ fields that take 1043 to 1048.
   */
  public static final int pull_to_refresh_from_bottom_pull_label=0x7f110413;

  public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f110414;

  public static final int pull_to_refresh_from_bottom_release_label=0x7f110415;

  public static final int pull_to_refresh_pull_label=0x7f110416;

  public static final int pull_to_refresh_refreshing_label=0x7f110417;

  public static final int pull_to_refresh_release_label=0x7f110418;

  public static final int purchase=0x7f110419;

  public static final int purchase_match_title=0x7f11041a;

  public static final int pwd_contains_special_characters=0x7f11041b;

  public static final int pwd_modify_fail_tip=0x7f11041c;

  public static final int pwd_modify_suc_tip=0x7f11041d;

  public static final int pwd_too_short=0x7f11041e;

  public static final int qlc_name=0x7f11041f;

  public static final int qlc_open_time=0x7f110420;

  public static final int qwtx_news_title=0x7f110421;

  public static final int qxc_name=0x7f110422;

  public static final int qxc_open_time=0x7f110423;

  public static final int ranking_list_tip=0x7f110424;

  public static final int ranking_list_update_time=0x7f110425;

  public static final int rationale_ask=0x7f110426;

  public static final int rationale_ask_again=0x7f110427;

  public static final int read_and_agree=0x7f110428;

  public static final int read_and_write_permission_tip=0x7f110429;

  public static final int read_message_tip=0x7f11042a;

  public static final int recharge=0x7f11042b;

  public static final int recharge_success_tip=0x7f11042c;

  public static final int recharge_success_tip_brief=0x7f11042d;

  public static final int recommend_cover_close=0x7f11042e;

  public static final int recommend_jx_tip=0x7f11042f;

  public static final int recommend_module_title=0x7f110430;

  /**
   * Index 0x431 = 1024 + 49 = 1073, full value 2131821617.
   */
  public static final int refresh=0x7f110431;

  public static final int register_bind_success=0x7f110432;

  public static final int register_faile=0x7f110433;

  public static final int register_login_faile=0x7f110434;

  public static final int register_remind=0x7f110435;

  public static final int register_remind_to_login=0x7f110436;

  public static final int register_tip=0x7f110437;

  public static final int relogin_remind=0x7f110438;

  public static final int remind_edit_phone_num=0x7f110439;

  public static final int remind_edit_verification_code=0x7f11043a;

  public static final int remind_tip=0x7f11043b;

  public static final int repeat_get_verification_code=0x7f11043c;

  public static final int reply_edit_hint=0x7f11043d;

  public static final int reply_level_unit=0x7f11043e;

  public static final int reply_load_all_tip=0x7f11043f;

  public static final int reply_tip=0x7f110440;

  public static final int request_delayed_by_x_ms=0x7f110441;

  public static final int request_parameter_override_attempt=0x7f110442;

  public static final int reset_password=0x7f110443;

  public static final int reset_password_has_question=0x7f110444;

  public static final int resize=0x7f110445;

  public static final int response_blank=0x7f110446;

  public static final int response_body=0x7f110447;

  public static final int response_error=0x7f110448;

  public static final int response_header=0x7f110449;

  public static final int response_json_error=0x7f11044a;

  public static final int response_no_ads=0x7f11044b;

  public static final int result_cb_bad_response=0x7f11044c;

  public static final int result_cb_ignored=0x7f11044d;

  public static final int retry_tip=0x7f11044e;

  public static final int return_rate_str=0x7f11044f;

  public static final int sale_down_count_remind=0x7f110450;

  /**
   * Index 0x451 = 1024 + 81 = 1105. Like every field, it holds only the slot number; the text
   * under that slot lives in the packaged resource table.
   */
  public static final int scheme=0x7f110451;

  public static final int screen_off_stop=0x7f110452;

  public static final int screen_on_start=0x7f110453;

  public static final int search=0x7f110454;

  public static final int search_menu_title=0x7f110455;

  public static final int see_more=0x7f110456;

  public static final int see_packet_discount=0x7f110457;

  public static final int select_league_confirm=0x7f110458;

  public static final int sending_log_url=0x7f110459;

  /**
   * Index 0x45a = 1114; service_phone_number follows at 0x45b = 1115.
   */
  public static final int service_email_address=0x7f11045a;

  public static final int service_phone_number=0x7f11045b;

  public static final int set_ad_sizes=0x7f11045c;

  public static final int set_ad_sizes_no_elements=0x7f11045d;

  public static final int set_ad_sizes_null=0x7f11045e;

  public static final int set_allowed_sizes=0x7f11045f;

  public static final int set_auto_refresh=0x7f110460;

  public static final int set_banner_ad_listener=0x7f110461;

  public static final int set_bg=0x7f110462;

  public static final int set_full_screen_video_ad_listener=0x7f110463;

  public static final int set_gender=0x7f110464;

  public static final int set_height=0x7f110465;

  public static final int set_interstitial_ad_listener=0x7f110466;

  public static final int set_login_password_tip=0x7f110467;

  public static final int set_login_password_title=0x7f110468;

  public static final int set_max_size=0x7f110469;

  public static final int set_new_password_tip=0x7f11046a;

  public static final int set_opens_native_browser=0x7f11046b;

  public static final int set_orientation_properties=0x7f11046c;

  public static final int set_override_max_size=0x7f11046d;

  public static final int set_period=0x7f11046e;

  public static final int set_placement_id=0x7f11046f;

  public static final int set_reward_video_ad_listener=0x7f110470;

  public static final int set_should_resume=0x7f110471;

  public static final int set_size=0x7f110472;

  public static final int set_splash_ad_listener=0x7f110473;

  public static final int set_width=0x7f110474;

  /**
   * Index 0x475 = 1024 + 117 = 1141, first of the setting fields, which run to
   * setting_user_private_agreement at 0x48a = 1162.
   */
  public static final int setting=0x7f110475;

  public static final int setting_about_application=0x7f110476;

  public static final int setting_assistance_title=0x7f110477;

  public static final int setting_check_update=0x7f110478;

  public static final int setting_closing_account=0x7f110479;

  public static final int setting_feed_back=0x7f11047a;

  public static final int setting_has_new_version_tip=0x7f11047b;

  public static final int setting_has_not_new_version_tip=0x7f11047c;

  public static final int setting_login=0x7f11047d;

  public static final int setting_logout=0x7f11047e;

  public static final int setting_logout_remind=0x7f11047f;

  public static final int setting_lottery_other_notify_remind=0x7f110480;

  public static final int setting_lottery_push_desc=0x7f110481;

  public static final int setting_lottery_push_tip=0x7f110482;

  public static final int setting_push_notify=0x7f110483;

  public static final int setting_push_remind=0x7f110484;

  public static final int setting_share_app=0x7f110485;

  public static final int setting_share_app_desc=0x7f110486;

  public static final int setting_share_app_title=0x7f110487;

  public static final int setting_user_agreement=0x7f110488;

  public static final int setting_user_agreement_title=0x7f110489;

  public static final int setting_user_private_agreement=0x7f11048a;

  /**
   * Index 0x48b = 1024 + 139 = 1163, full value 2131821707.
   */
  public static final int share=0x7f11048b;

  public static final int share_default_mark=0x7f11048c;

  public static final int share_default_summary=0x7f11048d;

  public static final int share_default_title=0x7f11048e;

  public static final int share_network_remind=0x7f11048f;

  public static final int share_to_moments=0x7f110490;

  public static final int share_to_wechat=0x7f110491;

  public static final int share_to_weibo=0x7f110492;

  public static final int show_all_tip=0x7f110493;

  public static final int show_int=0x7f110494;

  public static final int show_loading_indicator_xml=0x7f110495;

  public static final int source_path_mark=0x7f110496;

  public static final int sports_forecast_tip=0x7f110497;

  public static final int sports_lottery=0x7f110498;

  public static final int sports_lottery_doc_match_tip=0x7f110499;

  public static final int sqb_title=0x7f11049a;

  /**
   * Index 0x49b = 1024 + 155 = 1179, first of 17 sr_ fields that end at 0x4ab = 1195.
   */
  public static final int sr_hours_ago=0x7f11049b;

  public static final int sr_last_update=0x7f11049c;

  public static final int sr_load_complete=0x7f11049d;

  public static final int sr_load_failed=0x7f11049e;

  public static final int sr_loading=0x7f11049f;

  public static final int sr_minutes_ago=0x7f1104a0;

  public static final int sr_no_more_data=0x7f1104a1;

  public static final int sr_pull_down=0x7f1104a2;

  public static final int sr_pull_down_to_refresh=0x7f1104a3;

  public static final int sr_pull_up=0x7f1104a4;

  public static final int sr_pull_up_to_load=0x7f1104a5;

  public static final int sr_refresh_complete=0x7f1104a6;

  public static final int sr_refresh_failed=0x7f1104a7;

  public static final int sr_refreshing=0x7f1104a8;

  public static final int sr_release_to_load=0x7f1104a9;

  public static final int sr_release_to_refresh=0x7f1104aa;

  /**
   * Index 0x4ab = 1195, last sr_ field; 1195 − 1179 + 1 = 17.
   */
  public static final int sr_seconds_ago=0x7f1104ab;

  public static final int ssq_ds_d_tip=0x7f1104ac;

  public static final int ssq_ds_s_tip=0x7f1104ad;

  public static final int ssq_forecast_note=0x7f1104ae;

  public static final int ssq_name=0x7f1104af;

  public static final int ssq_open_time=0x7f1104b0;

  public static final int ssq_pdt_info_share_description=0x7f1104b1;

  public static final int ssq_pdt_info_share_title=0x7f1104b2;

  public static final int ssq_pdt_title=0x7f1104b3;

  public static final int ssq_zhnaji_title=0x7f1104b4;

  /**
   * Index 0x4b5 = 1024 + 181 = 1205. The field stop holds 0x4b7 = 1207, two positions later.
   */
  public static final int start=0x7f1104b5;

  public static final int status_bar_notification_info_overflow=0x7f1104b6;

  public static final int stop=0x7f1104b7;

  public static final int store_picture_accept=0x7f1104b8;

  public static final int store_picture_decline=0x7f1104b9;

  public static final int store_picture_error=0x7f1104ba;

  public static final int store_picture_message=0x7f1104bb;

  public static final int store_picture_title=0x7f1104bc;

  public static final int submit=0x7f1104bd;

  public static final int submit_remind=0x7f1104be;

  public static final int subscribe_odds_company=0x7f1104bf;

  public static final int subscribe_odds_empty_tip=0x7f1104c0;

  public static final int subscribe_open_text=0x7f1104c1;

  public static final int subscribe_text=0x7f1104c2;

  public static final int support_remind=0x7f1104c3;

  public static final int surprise_activity_title=0x7f1104c4;

  public static final int switch_weibo_account=0x7f1104c5;

  public static final int take_photo_need_permissions=0x7f1104c6;

  public static final int tc_live_recommend=0x7f1104c7;

  public static final int tc_lottery_live_desc=0x7f1104c8;

  public static final int tc_lottery_live_title=0x7f1104c9;

  public static final int tc_lottery_open_time_desc=0x7f1104ca;

  public static final int text_ellipsis_end=0x7f1104cb;

  public static final int third_auth_cancel=0x7f1104cc;

  public static final int third_auth_failed=0x7f1104cd;

  public static final int third_login_tip=0x7f1104ce;

  public static final int third_pf_bind_faile=0x7f1104cf;

  public static final int third_pf_bind_success=0x7f1104d0;

  public static final int third_pf_unbound_faile=0x7f1104d1;

  public static final int third_pf_unbound_remind=0x7f1104d2;

  public static final int third_pf_unbound_success=0x7f1104d3;

  public static final int third_pt_weibo_has_binded=0x7f1104d4;

  public static final int third_pt_wxin_has_binded=0x7f1104d5;

  public static final int third_token_check_failed_tip=0x7f1104d6;

  public static final int three_d_name=0x7f1104d7;

  public static final int three_d_open_time=0x7f1104d8;

  /**
   * Index 0x4d9 = 1024 + 217 = 1241, first of 47 calrizo_ fields ending at 0x507 = 1287. The
   * dalnerio_ group has the same 47 suffixes, yet calrizo_app_detail sits 1241 − 507 = 734 slots
   * after dalnerio_app_detail, so changing a caller's prefix selects a different table entry.
   */
  public static final int calrizo_app_detail=0x7f1104d9;

  public static final int calrizo_app_do_not_remind=0x7f1104da;

  public static final int calrizo_app_install_now=0x7f1104db;

  public static final int calrizo_app_not_installed=0x7f1104dc;

  public static final int calrizo_cancel=0x7f1104dd;

  public static final int calrizo_confirm=0x7f1104de;

  public static final int calrizo_custom_ad_ad_target=0x7f1104df;

  public static final int calrizo_custom_ad_application_permissions=0x7f1104e0;

  public static final int calrizo_custom_ad_check_details=0x7f1104e1;

  public static final int calrizo_custom_ad_content=0x7f1104e2;

  public static final int calrizo_custom_ad_download_give_up=0x7f1104e3;

  public static final int calrizo_custom_ad_download_now=0x7f1104e4;

  public static final int calrizo_custom_ad_download_now2=0x7f1104e5;

  public static final int calrizo_custom_ad_download_status_pause=0x7f1104e6;

  public static final int calrizo_custom_ad_download_status_start=0x7f1104e7;

  public static final int calrizo_custom_ad_open_now=0x7f1104e8;

  public static final int calrizo_custom_ad_platform_target=0x7f1104e9;

  public static final int calrizo_custom_ad_privacy_policy=0x7f1104ea;

  public static final int calrizo_custom_ad_title=0x7f1104eb;

  public static final int calrizo_custom_ad_video_continue_exit=0x7f1104ec;

  public static final int calrizo_custom_ad_video_keep_watch=0x7f1104ed;

  public static final int calrizo_custom_click_to_view_more=0x7f1104ee;

  public static final int calrizo_dialog_notice_apply_message=0x7f1104ef;

  public static final int calrizo_dialog_notice_apply_title=0x7f1104f0;

  public static final int calrizo_interaction_jump_tips=0x7f1104f1;

  public static final int calrizo_interaction_shake_the_phone=0x7f1104f2;

  public static final int calrizo_interaction_slide_up=0x7f1104f3;

  public static final int calrizo_interaction_slide_up2=0x7f1104f4;

  public static final int calrizo_interaction_turn_the_phone=0x7f1104f5;

  public static final int calrizo_interaction_turn_the_phone2=0x7f1104f6;

  public static final int calrizo_page_exception=0x7f1104f7;

  public static final int calrizo_page_exception_please_close=0x7f1104f8;

  public static final int calrizo_reward_achieve=0x7f1104f9;

  public static final int calrizo_reward_achieve_count_down=0x7f1104fa;

  public static final int calrizo_slide_to_learn_more=0x7f1104fb;

  public static final int calrizo_slide_to_right_check=0x7f1104fc;

  public static final int calrizo_slide_to_right_check2=0x7f1104fd;

  public static final int calrizo_slide_to_right_check3=0x7f1104fe;

  /**
   * Index 0x4ff = 1279, the last index whose second entry byte is 04.
   */
  public static final int calrizo_slide_to_see_details=0x7f1104ff;

  /**
   * Index 0x500 = 1280: the entry half rolls from 0x04ff to 0x0500 in the middle of the calrizo_
   * group, which shows the roll follows position alone.
   */
  public static final int calrizo_target_view_feedback=0x7f110500;

  public static final int calrizo_use_web_browser_open=0x7f110501;

  public static final int calrizo_video_continue_play=0x7f110502;

  public static final int calrizo_video_error_message=0x7f110503;

  public static final int calrizo_video_replay=0x7f110504;

  public static final int calrizo_video_retry=0x7f110505;

  public static final int calrizo_video_wifi_tip=0x7f110506;

  /**
   * Index 0x507 = 1280 + 7 = 1287, last calrizo_ field; 1287 − 1241 + 1 = 47, the same count as
   * the dalnerio_ group.
   */
  public static final int calrizo_wipe_to_see_details=0x7f110507;

  public static final int title_date_match=0x7f110508;

  public static final int title_def_league_filter=0x7f110509;

  public static final int title_now_league_filter=0x7f11050a;

  public static final int title_over_league_filter=0x7f11050b;

  public static final int title_settings_dialog=0x7f11050c;

  /**
   * Index 0x50d = 1293, full value 2131821837.
   */
  public static final int today=0x7f11050d;

  public static final int too_old=0x7f11050e;

  public static final int transition_direction=0x7f11050f;

  public static final int transition_duration=0x7f110510;

  public static final int transition_type=0x7f110511;

  public static final int trend_map_title=0x7f110512;

  public static final int type_dxf=0x7f110513;

  public static final int type_dxq=0x7f110514;

  public static final int type_football_bjdc=0x7f110515;

  public static final int type_football_jczq=0x7f110516;

  public static final int type_football_rq=0x7f110517;

  public static final int type_nba_dx=0x7f110518;

  public static final int type_nba_rfsf=0x7f110519;

  public static final int type_nba_sf=0x7f11051a;

  public static final int type_rf=0x7f11051b;

  public static final int type_rq=0x7f11051c;

  public static final int type_sf=0x7f11051d;

  public static final int type_spf=0x7f11051e;

  /**
   * Index 0x51f = 1280 + 31 = 1311, full value 2131821855.
   */
  public static final int ua=0x7f11051f;

  /**
   * Index 0x520 = 1312, first of nine ucrop_ fields that take 1312 to 1320.
   */
  public static final int ucrop_crop=0x7f110520;

  public static final int ucrop_error_input_data_is_absent=0x7f110521;

  public static final int ucrop_gif_tag=0x7f110522;

  public static final int ucrop_label_edit_photo=0x7f110523;

  public static final int ucrop_label_original=0x7f110524;

  public static final int ucrop_menu_crop=0x7f110525;

  public static final int ucrop_mutate_exception_hint=0x7f110526;

  public static final int ucrop_not_crop=0x7f110527;

  public static final int ucrop_rotate=0x7f110528;

  public static final int ucrop_scale=0x7f110529;

  public static final int unavailable_third_platform=0x7f11052a;

  public static final int unhidden=0x7f11052b;

  /**
   * Index 0x52c = 1280 + 44 = 1324; unknown_internet_exception follows at 1325.
   */
  public static final int unknown_exception=0x7f11052c;

  public static final int unknown_internet_exception=0x7f11052d;

  public static final int unsupported_encoding=0x7f11052e;

  public static final int unsupported_mraid=0x7f11052f;

  public static final int update_apk_remind=0x7f110530;

  public static final int update_charge_status=0x7f110531;

  public static final int update_new_version=0x7f110532;

  public static final int update_newversion_faile=0x7f110533;

  public static final int update_no_newversion=0x7f110534;

  public static final int update_order_info=0x7f110535;

  public static final int update_template=0x7f110536;

  public static final int url_has_been_copied=0x7f110537;

  public static final int use_pao_ai_choose_number=0x7f110538;

  /**
   * Index 0x539 = 1280 + 57 = 1337. The field vip_agreement holds 0x56c = 1388, 51 positions
   * later.
   */
  public static final int user_agreement=0x7f110539;

  public static final int user_agreement_dialog_tip=0x7f11053a;

  public static final int user_agreement_dialog_title=0x7f11053b;

  public static final int user_agreement_title=0x7f11053c;

  public static final int user_bind_pg_agreement_remind=0x7f11053d;

  public static final int user_bind_pg_bind_fail=0x7f11053e;

  public static final int user_bind_pg_bind_success=0x7f11053f;

  public static final int user_bind_pg_phone_hasbind_weibo=0x7f110540;

  public static final int user_bind_pg_phone_hasbind_wx=0x7f110541;

  public static final int user_bind_pg_third_plate_block=0x7f110542;

  public static final int user_bind_pg_title=0x7f110543;

  public static final int user_bind_pg_weibo_hasbind_phone=0x7f110544;

  public static final int user_bind_pg_wx_hasbind_phone=0x7f110545;

  public static final int user_bind_phone_remind=0x7f110546;

  public static final int user_icon_modify_faile=0x7f110547;

  public static final int user_icon_modify_success=0x7f110548;

  public static final int user_private_agreement=0x7f110549;

  public static final int user_private_agreement_title=0x7f11054a;

  public static final int user_setting_account_complain=0x7f11054b;

  public static final int user_setting_account_info=0x7f11054c;

  public static final int user_setting_account_manager=0x7f11054d;

  public static final int user_setting_base_info=0x7f11054e;

  public static final int user_setting_bind_third=0x7f11054f;

  public static final int user_setting_change=0x7f110550;

  public static final int user_setting_icon=0x7f110551;

  public static final int user_setting_nickname=0x7f110552;

  public static final int user_setting_phonenum=0x7f110553;

  public static final int user_setting_pwd=0x7f110554;

  public static final int user_setting_setting=0x7f110555;

  public static final int user_setting_third_plateform_unused=0x7f110556;

  public static final int user_setting_title=0x7f110557;

  public static final int user_setting_unbind_third=0x7f110558;

  public static final int user_setting_weibo=0x7f110559;

  public static final int user_setting_wxin=0x7f11055a;

  public static final int validate_doc_item_tip=0x7f11055b;

  public static final int validate_doc_title=0x7f11055c;

  public static final int validate_docs_remind=0x7f11055d;

  public static final int validate_tag=0x7f11055e;

  public static final int varify_code_error=0x7f11055f;

  public static final int varify_code_invalid=0x7f110560;

  public static final int vartify_code_send_success=0x7f110561;

  public static final int verification_code_limit_tip=0x7f110562;

  public static final int verification_code_resend_limit_tip=0x7f110563;

  public static final int verify_current_phone_num_tip=0x7f110564;

  public static final int verify_new_phone_num=0x7f110565;

  public static final int video_count_down=0x7f110566;

  public static final int video_live_complete_reming=0x7f110567;

  public static final int video_mobile_play=0x7f110568;

  public static final int video_network_error=0x7f110569;

  public static final int video_play_error=0x7f11056a;

  public static final int videoview_loading=0x7f11056b;

  /**
   * Index 0x56c = 1280 + 108 = 1388, full value 2131821932.
   */
  public static final int vip_agreement=0x7f11056c;

  public static final int vip_different=0x7f11056d;

  public static final int vip_expert_tip1=0x7f11056e;

  public static final int vip_expert_tip2=0x7f11056f;

  public static final int vip_expert_title=0x7f110570;

  public static final int vip_expire_time=0x7f110571;

  public static final int vip_free_per_day=0x7f110572;

  public static final int vip_item_2_sub_title=0x7f110573;

  public static final int vip_item_2_title=0x7f110574;

  public static final int vip_item_3_sub_title1=0x7f110575;

  public static final int vip_item_3_sub_title2=0x7f110576;

  public static final int vip_item_3_title=0x7f110577;

  public static final int vip_item_4_sub_1=0x7f110578;

  public static final int vip_item_4_sub_2=0x7f110579;

  public static final int vip_item_4_sub_2_tip=0x7f11057a;

  public static final int vip_item_4_title=0x7f11057b;

  public static final int vip_kefu_title=0x7f11057c;

  public static final int vip_no_ad_tips=0x7f11057d;

  public static final int vip_no_ad_title=0x7f11057e;

  public static final int vip_only=0x7f11057f;

  public static final int vip_open=0x7f110580;

  public static final int vip_return_title=0x7f110581;

  public static final int vip_save_money=0x7f110582;

  public static final int vip_start=0x7f110583;

  public static final int vip_top_tip=0x7f110584;

  public static final int vip_user_agreement_title=0x7f110585;

  public static final int visiting_team=0x7f110586;

  /**
   * Index 0x587 = 1280 + 135 = 1415, full value 2131821959.
   */
  public static final int webclient_error=0x7f110587;

  public static final int webview_loading=0x7f110588;

  public static final int webview_received_error=0x7f110589;

  public static final int weibo_auth_tip=0x7f11058a;

  public static final int wifi_video_load=0x7f11058b;

  public static final int wx_not_install=0x7f11058c;

  public static final int wx_not_installed=0x7f11058d;

  /**
   * Index 0x58e = 1422, first of eleven xml_ fields that take 1422 to 1432.
   */
  public static final int xml_ad_height=0x7f11058e;

  public static final int xml_ad_size=0x7f11058f;

  public static final int xml_ad_width=0x7f110590;

  public static final int xml_load_landing_page_in_background=0x7f110591;

  public static final int xml_resize_ad_to_fit_container=0x7f110592;

  public static final int xml_set_auto_refresh=0x7f110593;

  public static final int xml_set_expands_to_full_screen_width=0x7f110594;

  public static final int xml_set_opens_native_browser=0x7f110595;

  public static final int xml_set_period=0x7f110596;

  public static final int xml_set_should_reload=0x7f110597;

  public static final int xml_set_test=0x7f110598;

  /**
   * Index 0x599 = 1280 + 153 = 1433, full value 2131821977.
   */
  public static final int yes=0x7f110599;

  public static final int zc_match_doc_num=0x7f11059a;

  public static final int zc_match_end_time=0x7f11059b;

  public static final int zc_match_num=0x7f11059c;

  public static final int zc_match_total_doc=0x7f11059d;

  public static final int zc_total_amount_label_tip=0x7f11059e;

  public static final int zhanji_tag_dlt_tip=0x7f11059f;

  public static final int zhanji_tag_footbal_tip=0x7f1105a0;

  public static final int zhanji_tag_nba_tip=0x7f1105a1;

  public static final int zhanji_tag_number_tip=0x7f1105a2;

  public static final int zhanji_tag_ssq_tip=0x7f1105a3;

  /**
   * Index 0x5a4 = 1444, the second to last entry.
   */
  public static final int zone_code_for_china=0x7f1105a4;

  /**
   * Last entry: index 0x5a5 = 1445, so the class holds 1446 fields (0x5a6), and the full value
   * 2131821989 is 15661658 below Integer.MAX_VALUE. A field appended after this one would, under
   * the same one-step numbering, take 0x7f1105a6.
   */
  public static final int zone_for_china=0x7f1105a5;

  /**
   * Private, so no code outside the class can create an instance; the fields are reached only as
   * static constants, and with the class declared final no subclass can be made either.
   */
  private R$string() {}
}
