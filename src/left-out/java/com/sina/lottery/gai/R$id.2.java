/*
 * Gives view and layout elements fixed int resource identifiers as public static final int
 * constants, so Java code can refer to an element by a checked field name rather than by a string.
 * Nothing here runs: each field is a compile-time literal, and Android calls such as
 * View.findViewById take this kind of number. The values climb by exactly one from custom down to
 * image_view_state_rotate, and the names run in character-code order: uppercase, then underscore,
 * then lowercase. The numbers are the only state, and no call order is involved.
 */
package com.sina.lottery.gai;

/**
 * The class holds only static final ints, so readers write R$id.someName and never need an
 * instance. Because every value is a compile-time constant, javac copies it into each class that
 * reads it. If a number here changes and those classes are not recompiled, they keep using the old
 * number.
 */
public final class R$id {
  
  /**
   * This is the smallest value in the list, 2131297033. Each later field adds one, so the field k
   * places further down equals 2131297033 + k. For example, cut is three places down and holds
   * 2131297036.
   */
  public final static int custom=2131297033;
  
  public final static int customLayout=2131297034;
  
  public final static int customPanel=2131297035;
  
  public final static int cut=2131297036;
  
  public final static int cutdownprogress=2131297037;
  
  public final static int dark=2131297038;
  
  public final static int dashDivider=2131297039;
  
  public final static int dashLine=2131297040;
  
  public final static int dataBinding=2131297041;
  
  public final static int date_picker_actions=2131297042;
  
  /**
   * dcView1 through dcView4 hold 2131297043 to 2131297046. They are adjacent in this listing, but
   * nothing in the class promises that, so code should name dcView2 directly rather than compute
   * it as dcView1 + 1.
   */
  public final static int dcView1=2131297043;
  
  public final static int dcView2=2131297044;
  
  public final static int dcView3=2131297045;
  
  public final static int dcView4=2131297046;
  
  /**
   * This name sorts after dcView4 because '_' (95) has a higher character code than 'V' (86). The
   * same rule puts underscore names after their camel-case neighbours throughout this list.
   */
  public final static int dc_shop_cart_btn=2131297047;
  
  public final static int decelerate=2131297048;
  
  public final static int decelerateAndComplete=2131297049;
  
  /**
   * These two names differ only in their suffix, yet they hold distinct numbers, 2131297050 and
   * 2131297051. Being compile-time constants, both are legal switch case labels, and two labels
   * with equal values would be a compile error.
   */
  public final static int decodingTypeFFMpeg=2131297050;
  
  public final static int decodingTypeHardware=2131297051;
  
  public final static int decor_content_parent=2131297052;
  
  public final static int default_activity_button=2131297053;
  
  public final static int delete_image=2131297054;
  
  public final static int deltaRelative=2131297055;
  
  public final static int dependency_ordering=2131297056;
  
  /**
   * A short, general name like desc is one ID for the whole app, so every layout that declares the
   * same name shares this number. findViewById then returns the first matching view it reaches in
   * the tree it searches.
   */
  public final static int desc=2131297057;
  
  public final static int design_bottom_sheet=2131297058;
  
  public final static int design_menu_item_action_area=2131297059;
  
  public final static int design_menu_item_action_area_stub=2131297060;
  
  public final static int design_menu_item_text=2131297061;
  
  public final static int design_navigation_view=2131297062;
  
  public final static int details=2131297063;
  
  public final static int develop=2131297064;
  
  public final static int dialog_active_close=2131297065;
  
  public final static int dialog_active_cover=2131297066;
  
  public final static int dimensions=2131297067;
  
  public final static int direct=2131297068;
  
  public final static int disableHome=2131297069;
  
  public final static int disableIntraAutoTransition=2131297070;
  
  public final static int disablePostScroll=2131297071;
  
  public final static int disableScroll=2131297072;
  
  /**
   * disabled comes after disableScroll because uppercase 'S' (83) sorts before lowercase 'd'
   * (100). The order is by raw character code, not case-insensitive.
   */
  public final static int disabled=2131297073;
  
  public final static int discountInfoView=2131297074;
  
  public final static int discount_dialog_root_view=2131297075;
  
  public final static int dislike_item_multi_one_title=2131297076;
  
  public final static int dislike_reasons_list_recycleview=2131297077;
  
  /**
   * The four dismissLevel names hold 2131297078 to 2131297081 as separate values. A value stored
   * under one of them never compares equal to any of the other three.
   */
  public final static int dismissLevelDetached=2131297078;
  
  public final static int dismissLevelDoubleTap=2131297079;
  
  public final static int dismissLevelReset=2131297080;
  
  public final static int dismissLevelSingleTap=2131297081;
  
  public final static int dismissView=2131297082;
  
  /**
   * divider, divider1, divider2 and divider3 are four distinct numbers, 2131297083 to 2131297086.
   * The digit is only part of the name and gives no arithmetic link between them.
   */
  public final static int divider=2131297083;
  
  public final static int divider1=2131297084;
  
  public final static int divider2=2131297085;
  
  public final static int divider3=2131297086;
  
  public final static int dividerBlowArrow=2131297087;
  
  public final static int dividerExpert=2131297088;
  
  public final static int dividerLeague=2131297089;
  
  public final static int divider_icon_and_title=2131297090;
  
  public final static int divider_item_doc=2131297091;
  
  public final static int divider_item_follow_hero=2131297092;
  
  public final static int divider_item_match_ranking_expand=2131297093;
  
  public final static int divider_item_match_ranking_time=2131297094;
  
  public final static int divider_item_menu=2131297095;
  
  public final static int divider_item_recommend=2131297096;
  
  public final static int divider_list_end_left=2131297097;
  
  public final static int divider_list_end_right=2131297098;
  
  public final static int divider_marquee_bottom=2131297099;
  
  public final static int divider_match_docs=2131297100;
  
  public final static int divider_order_item_footer=2131297101;
  
  public final static int divider_order_item_header=2131297102;
  
  public final static int divider_profit_header=2131297103;
  
  public final static int divider_toolbar=2131297104;
  
  public final static int dlt_push_switch=2131297105;
  
  /**
   * docTitle (2131297106) and doc_title (2131297117) differ only in spelling style but are
   * different IDs. A lookup must use exactly the name the layout declared. With the other name,
   * findViewById finds no view and returns null.
   */
  public final static int docTitle=2131297106;
  
  public final static int docView=2131297107;
  
  public final static int doc_detail_title=2131297108;
  
  public final static int doc_divider=2131297109;
  
  public final static int doc_end_time=2131297110;
  
  public final static int doc_list_container=2131297111;
  
  public final static int doc_list_tab=2131297112;
  
  public final static int doc_list_vp=2131297113;
  
  public final static int doc_module_name=2131297114;
  
  public final static int doc_num=2131297115;
  
  public final static int doc_price=2131297116;
  
  public final static int doc_title=2131297117;
  
  public final static int dot_new_doc_tip=2131297118;
  
  public final static int double_profit_remind=2131297119;
  
  public final static int down=2131297120;
  
  public final static int down_count_num=2131297121;
  
  public final static int down_count_remind=2131297122;
  
  /**
   * The seven download_confirm names sit together from 2131297123 to 2131297129 only because they
   * share a prefix and the list is in name order. The numbers themselves say nothing about which
   * layout holds each view.
   */
  public final static int download_confirm_close=2131297123;
  
  public final static int download_confirm_confirm=2131297124;
  
  public final static int download_confirm_content=2131297125;
  
  public final static int download_confirm_holder=2131297126;
  
  public final static int download_confirm_progress_bar=2131297127;
  
  public final static int download_confirm_reload_button=2131297128;
  
  public final static int download_confirm_root=2131297129;
  
  public final static int download_layer_app_introduce=2131297130;
  
  public final static int download_layer_app_name=2131297131;
  
  public final static int download_layer_app_owner=2131297132;
  
  public final static int download_layer_app_permission=2131297133;
  
  public final static int download_layer_app_privacy=2131297134;
  
  public final static int download_layer_app_size=2131297135;
  
  public final static int download_layer_app_version=2131297136;
  
  public final static int download_layer_root_view=2131297137;
  
  /**
   * Character-code order puts dragAnticlockwise first among the drag names and dragView last among
   * the camel-case ones. drag_fl_content follows dragView because '_' (95) comes after every
   * uppercase letter, which end at 'Z' (90).
   */
  public final static int dragAnticlockwise=2131297138;
  
  public final static int dragClockwise=2131297139;
  
  public final static int dragDown=2131297140;
  
  public final static int dragEnd=2131297141;
  
  public final static int dragLeft=2131297142;
  
  public final static int dragRight=2131297143;
  
  public final static int dragStart=2131297144;
  
  public final static int dragUp=2131297145;
  
  public final static int dragView=2131297146;
  
  public final static int drag_fl_content=2131297147;
  
  public final static int drag_iv_block=2131297148;
  
  public final static int drag_iv_cover=2131297149;
  
  public final static int drag_sb=2131297150;
  
  public final static int drag_tv_tips=2131297151;
  
  public final static int drag_v_flash=2131297152;
  
  public final static int drawer=2131297153;
  
  public final static int dropdown_menu=2131297154;
  
  public final static int durationonly=2131297155;
  
  /**
   * The fields store only the numbers 2131297156 to 2131297158; there is no curve or timing in
   * them. Whatever reads these IDs decides what each one means.
   */
  public final static int easeIn=2131297156;
  
  public final static int easeInOut=2131297157;
  
  public final static int easeOut=2131297158;
  
  public final static int east=2131297159;
  
  public final static int edit_query=2131297160;
  
  public final static int edit_url=2131297161;
  
  public final static int el_item_match_ranking_container=2131297162;
  
  public final static int el_news_nav_container=2131297163;
  
  /**
   * emptyView (2131297164) and empty_view_container (2131297168) are separate numbers. Code that
   * shows or hides an empty state must look up the exact name the layout uses, or it gets null
   * back.
   */
  public final static int emptyView=2131297164;
  
  public final static int empty_image=2131297165;
  
  public final static int empty_root_view=2131297166;
  
  public final static int empty_text=2131297167;
  
  public final static int empty_view_container=2131297168;
  
  public final static int end=2131297169;
  
  public final static int endInside=2131297170;
  
  public final static int end_padder=2131297171;
  
  public final static int enterAlways=2131297172;
  
  public final static int enterAlwaysCollapsed=2131297173;
  
  public final static int error_container=2131297174;
  
  public final static int error_scroll_root=2131297175;
  
  public final static int error_view_container=2131297176;
  
  /**
   * etCode through etPwd2 come before et_comment because uppercase letters sort ahead of '_'.
   * etPwd1 and etPwd2 are adjacent (2131297182 and 2131297183), but that ordering is their only
   * link.
   */
  public final static int etCode=2131297177;
  
  public final static int etFeedBack=2131297178;
  
  public final static int etGoRoute=2131297179;
  
  public final static int etGoWebView=2131297180;
  
  public final static int etPhone=2131297181;
  
  public final static int etPwd1=2131297182;
  
  public final static int etPwd2=2131297183;
  
  public final static int et_comment=2131297184;
  
  public final static int et_comment_brief=2131297185;
  
  public final static int et_expert_search=2131297186;
  
  public final static int et_graphics_code=2131297187;
  
  public final static int et_modify_login_password=2131297188;
  
  public final static int et_reset_password=2131297189;
  
  public final static int et_user_set_password=2131297190;
  
  public final static int etv_expert_summary=2131297191;
  
  public final static int exampleGroup=2131297192;
  
  public final static int exitUntilCollapsed=2131297193;
  
  public final static int expand_activities_button=2131297194;
  
  public final static int expand_collapse=2131297195;
  
  public final static int expandable_text=2131297196;
  
  public final static int expanded_menu=2131297197;
  
  /**
   * expertIcon (2131297198) and expert_icon (2131297212) are 14 apart and cannot stand in for each
   * other. The same holds for expertName (2131297201) and expert_name (2131297217).
   */
  public final static int expertIcon=2131297198;
  
  public final static int expertIconOther=2131297199;
  
  public final static int expertInfo=2131297200;
  
  public final static int expertName=2131297201;
  
  public final static int expertView=2131297202;
  
  public final static int expert_detail_back=2131297203;
  
  public final static int expert_detail_content=2131297204;
  
  public final static int expert_detail_header=2131297205;
  
  public final static int expert_detail_loading=2131297206;
  
  public final static int expert_detail_share=2131297207;
  
  public final static int expert_detail_title=2131297208;
  
  public final static int expert_fragment_container=2131297209;
  
  public final static int expert_head_icon=2131297210;
  
  public final static int expert_home_header=2131297211;
  
  public final static int expert_icon=2131297212;
  
  public final static int expert_info_root=2131297213;
  
  public final static int expert_list_content=2131297214;
  
  public final static int expert_list_loading=2131297215;
  
  public final static int expert_list_tab=2131297216;
  
  public final static int expert_name=2131297217;
  
  public final static int expert_nickname=2131297218;
  
  public final static int expert_platform_icon=2131297219;
  
  public final static int expert_search_bar_bg=2131297220;
  
  public final static int expert_summary=2131297221;
  
  public final static int expert_tag=2131297222;
  
  public final static int expert_third_icon=2131297223;
  
  public final static int experts_info=2131297224;
  
  public final static int expired_discounts_container=2131297225;
  
  public final static int expired_discounts_list=2131297226;
  
  public final static int expired_discounts_loading=2131297227;
  
  public final static int fade=2131297228;
  
  public final static int faile_remind_txt=2131297229;
  
  public final static int fans_num=2131297230;
  
  public final static int fans_remind=2131297231;
  
  public final static int fc_live_push_switch=2131297232;
  
  public final static int feed_back_content=2131297233;
  
  public final static int feedback_help_container=2131297234;
  
  /**
   * fill, fillCenter, fillEnd and fillStart sort ahead of fill_horizontal because uppercase
   * letters come before '_'. The same rule keeps fitBottomStart through fitXY together further
   * down.
   */
  public final static int fill=2131297235;
  
  public final static int fillCenter=2131297236;
  
  public final static int fillEnd=2131297237;
  
  public final static int fillStart=2131297238;
  
  public final static int fill_horizontal=2131297239;
  
  public final static int fill_vertical=2131297240;
  
  public final static int filled=2131297241;
  
  public final static int first_image=2131297242;
  
  public final static int fitBottomStart=2131297243;
  
  public final static int fitCenter=2131297244;
  
  public final static int fitEnd=2131297245;
  
  public final static int fitStart=2131297246;
  
  public final static int fitToContents=2131297247;
  
  public final static int fitXY=2131297248;
  
  public final static int fixed=2131297249;
  
  /**
   * The bare fl (2131297250) is its own ID and sorts before every longer fl name, because a name
   * that is a prefix of another comes first. Looking up fl where the layout declared flRoot or
   * fl_container finds nothing.
   */
  public final static int fl=2131297250;
  
  public final static int flAd=2131297251;
  
  public final static int flAddOrModify=2131297252;
  
  public final static int flBack=2131297253;
  
  public final static int flBottom=2131297254;
  
  public final static int flDiscount=2131297255;
  
  public final static int flHaiBao=2131297256;
  
  public final static int flIcon=2131297257;
  
  public final static int flItem=2131297258;
  
  public final static int flLive=2131297259;
  
  public final static int flMain=2131297260;
  
  public final static int flMore=2131297261;
  
  public final static int flNo=2131297262;
  
  public final static int flPhone=2131297263;
  
  public final static int flRoot=2131297264;
  
  public final static int flSeekBar=2131297265;
  
  public final static int flTabs=2131297266;
  
  public final static int flTitleContainer=2131297267;
  
  public final static int flToolBar=2131297268;
  
  public final static int flTop=2131297269;
  
  public final static int flTopResult=2131297270;
  
  /**
   * The fl_ names start at 2131297271, just after flTopResult (2131297270), because '_' (95)
   * outranks 'T' (84). flag_expert_new_doc then follows fl_recycler_root because 'a' (97) outranks
   * '_' (95).
   */
  public final static int fl_article_detail=2131297271;
  
  public final static int fl_article_detail_content=2131297272;
  
  public final static int fl_container=2131297273;
  
  public final static int fl_container_mask=2131297274;
  
  public final static int fl_event_container=2131297275;
  
  public final static int fl_expert_face_container=2131297276;
  
  public final static int fl_img_container=2131297277;
  
  public final static int fl_inner=2131297278;
  
  public final static int fl_network_error=2131297279;
  
  public final static int fl_page_loading=2131297280;
  
  public final static int fl_photo_preview_footer=2131297281;
  
  public final static int fl_recycler_root=2131297282;
  
  public final static int flag_expert_new_doc=2131297283;
  
  public final static int flaganim=2131297284;
  
  public final static int flip=2131297285;
  
  public final static int floatControllerView=2131297286;
  
  public final static int float_activity=2131297287;
  
  public final static int float_activity_container=2131297288;
  
  public final static int floating=2131297289;
  
  public final static int fly_container=2131297290;
  
  public final static int flzcZJ=2131297291;
  
  public final static int focusCrop=2131297292;
  
  public final static int folder_list=2131297293;
  
  public final static int follow=2131297294;
  
  public final static int followAndNotifyView=2131297295;
  
  public final static int followMatch=2131297296;
  
  public final static int follow_recommend_hero_title=2131297297;
  
  public final static int footballResult=2131297298;
  
  public final static int forecast_module_name=2131297299;
  
  public final static int forecast_no_data_remind=2131297300;
  
  public final static int forecast_result=2131297301;
  
  public final static int forecast_result_cave=2131297302;
  
  public final static int forecast_title_container=2131297303;
  
  public final static int forever=2131297304;
  
  public final static int fp_list_divider=2131297305;
  
  /**
   * fp_o1 through fp_on3 are six consecutive values, 2131297306 to 2131297311. fp_o3 comes before
   * fp_on1 because the digit '3' (51) sorts before 'n' (110).
   */
  public final static int fp_o1=2131297306;
  
  public final static int fp_o2=2131297307;
  
  public final static int fp_o3=2131297308;
  
  public final static int fp_on1=2131297309;
  
  public final static int fp_on2=2131297310;
  
  public final static int fp_on3=2131297311;
  
  /**
   * fragment_container (2131297312) and fragment_container_view_tag (2131297313) are different
   * numbers. A tag stored with View.setTag(int, Object) under one of them cannot be read back
   * through View.getTag with the other.
   */
  public final static int fragment_container=2131297312;
  
  public final static int fragment_container_view_tag=2131297313;
  
  public final static int fragment_webview=2131297314;
  
  public final static int free_doc_progress=2131297315;
  
  public final static int free_doc_pull2refresh_container=2131297316;
  
  public final static int free_doc_recycler=2131297317;
  
  public final static int frost=2131297318;
  
  public final static int fuShiOrDanTuoView=2131297319;
  
  public final static int fullscreen1=2131297320;
  
  public final static int fullscreen_clickable_range=2131297321;
  
  public final static int game_forecast_result=2131297322;
  
  public final static int game_result=2131297323;
  
  public final static int game_time=2131297324;
  
  public final static int game_type=2131297325;
  
  public final static int gestureLevelDoubleTap=2131297326;
  
  public final static int gestureLevelHorizonScroll=2131297327;
  
  public final static int gestureLevelHorizonScrollLighting=2131297328;
  
  public final static int gestureLevelHorizonScrollSound=2131297329;
  
  public final static int gestureLevelSingleTap=2131297330;
  
  public final static int gestureLevelVerticalScroll=2131297331;
  
  /**
   * The 52 names from 2131297332 to 2131297383 share a prefix but are all separate IDs. Code must
   * still pick each one by its full name.
   */
  public final static int getui_big_bigtext_defaultView=2131297332;
  
  public final static int getui_big_bigview_defaultView=2131297333;
  
  public final static int getui_big_defaultView=2131297334;
  
  public final static int getui_big_default_Content=2131297335;
  
  public final static int getui_big_imageView_headsup=2131297336;
  
  public final static int getui_big_imageView_headsup2=2131297337;
  
  public final static int getui_big_notification=2131297338;
  
  public final static int getui_big_notification_content=2131297339;
  
  public final static int getui_big_notification_date=2131297340;
  
  public final static int getui_big_notification_icon=2131297341;
  
  public final static int getui_big_notification_icon2=2131297342;
  
  public final static int getui_big_notification_title=2131297343;
  
  public final static int getui_big_notification_title_center=2131297344;
  
  public final static int getui_big_text_headsup=2131297345;
  
  public final static int getui_bigview_banner=2131297346;
  
  public final static int getui_bigview_expanded=2131297347;
  
  public final static int getui_headsup_banner=2131297348;
  
  public final static int getui_icon_headsup=2131297349;
  
  public final static int getui_message_headsup=2131297350;
  
  /**
   * Within this prefix group, names with uppercase L sort before names continuing with '_'. So the
   * L block ends at 2131297358, the double-underscore name follows at 2131297359, and the
   * lowercase bg name follows at 2131297360.
   */
  public final static int getui_notification_L=2131297351;
  
  public final static int getui_notification_L_context=2131297352;
  
  public final static int getui_notification_L_icon=2131297353;
  
  public final static int getui_notification_L_line1=2131297354;
  
  public final static int getui_notification_L_line2=2131297355;
  
  public final static int getui_notification_L_line3=2131297356;
  
  public final static int getui_notification_L_right_icon=2131297357;
  
  public final static int getui_notification_L_time=2131297358;
  
  public final static int getui_notification__style2_title=2131297359;
  
  public final static int getui_notification_bg=2131297360;
  
  public final static int getui_notification_date=2131297361;
  
  public final static int getui_notification_download_L=2131297362;
  
  public final static int getui_notification_download_content=2131297363;
  
  public final static int getui_notification_download_content_L=2131297364;
  
  public final static int getui_notification_download_info_L=2131297365;
  
  public final static int getui_notification_download_progressBar_L=2131297366;
  
  public final static int getui_notification_download_progressbar=2131297367;
  
  public final static int getui_notification_download_title_L=2131297368;
  
  public final static int getui_notification_headsup=2131297369;
  
  public final static int getui_notification_icon=2131297370;
  
  public final static int getui_notification_icon2=2131297371;
  
  public final static int getui_notification_l_layout=2131297372;
  
  public final static int getui_notification_style1=2131297373;
  
  public final static int getui_notification_style1_content=2131297374;
  
  public final static int getui_notification_style1_title=2131297375;
  
  public final static int getui_notification_style2=2131297376;
  
  public final static int getui_notification_style3=2131297377;
  
  public final static int getui_notification_style3_content=2131297378;
  
  public final static int getui_notification_style4=2131297379;
  
  public final static int getui_notification_title_L=2131297380;
  
  public final static int getui_root_view=2131297381;
  
  public final static int getui_time_headsup=2131297382;
  
  public final static int getui_title_headsup=2131297383;
  
  public final static int ghost_view=2131297384;
  
  public final static int ghost_view_holder=2131297385;
  
  /**
   * Like any name used as a tag key, this value can serve as the key for View.setTag(int, Object).
   * An arbitrary literal in its place may not be a valid resource ID, and that method throws
   * IllegalArgumentException for such keys.
   */
  public final static int glide_custom_view_target_tag=2131297386;
  
  public final static int glue=2131297387;
  
  public final static int go_to_expert=2131297388;
  
  public final static int gone=2131297389;
  
  public final static int goto_expert_doc=2131297390;
  
  public final static int goto_test_webview=2131297391;
  
  public final static int goto_total_doc=2131297392;
  
  public final static int goto_update=2131297393;
  
  public final static int goto_validate=2131297394;
  
  public final static int goto_wap_remind=2131297395;
  
  public final static int graph=2131297396;
  
  public final static int graph_wrap=2131297397;
  
  public final static int grid_news_nav_inside=2131297398;
  
  public final static int grid_news_nav_outside=2131297399;
  
  public final static int gridview=2131297400;
  
  /**
   * group and group1 through group4 are five consecutive values, 2131297401 to 2131297405. As with
   * the divider set, the digit is part of the name only.
   */
  public final static int group=2131297401;
  
  public final static int group1=2131297402;
  
  public final static int group2=2131297403;
  
  public final static int group3=2131297404;
  
  public final static int group4=2131297405;
  
  public final static int groupAnswer=2131297406;
  
  public final static int groupDcZhanji=2131297407;
  
  public final static int groupEnterAndRedCard=2131297408;
  
  public final static int groupEt=2131297409;
  
  public final static int groupMatchListFootball=2131297410;
  
  public final static int groupNotUserVipInfo=2131297411;
  
  public final static int groupThanks=2131297412;
  
  public final static int groupUserVipInfo=2131297413;
  
  public final static int group_divider=2131297414;
  
  public final static int group_header_hero_accuracy=2131297415;
  
  public final static int group_header_hero_profitability=2131297416;
  
  public final static int group_header_hero_recent_zj=2131297417;
  
  public final static int group_match_score=2131297418;
  
  public final static int group_title_bar_follow=2131297419;
  
  public final static int grouping=2131297420;
  
  public final static int groups=2131297421;
  
  /**
   * The guest_ names and the home_ names match in wording but not by a fixed offset. guest_hot_num
   * (2131297422) sits 36 below home_hot_num (2131297458), while guest_team_status_container
   * (2131297428) sits 37 below home_team_status_container (2131297465). So one ID must not be
   * derived from the other.
   */
  public final static int guest_hot_num=2131297422;
  
  public final static int guest_hot_status=2131297423;
  
  public final static int guest_status_desc=2131297424;
  
  public final static int guest_status_icon=2131297425;
  
  public final static int guest_status_num=2131297426;
  
  public final static int guest_status_tag=2131297427;
  
  public final static int guest_team_status_container=2131297428;
  
  public final static int guideline=2131297429;
  
  /**
   * hIndicator sorts ahead of half_glue because 'I' (73) comes before 'a' (97).
   * Uppercase-second-letter names therefore lead the h group.
   */
  public final static int hIndicator=2131297430;
  
  public final static int half_glue=2131297431;
  
  public final static int hand=2131297432;
  
  public final static int header_center_container=2131297433;
  
  public final static int header_container=2131297434;
  
  /**
   * heroIcon (2131297435) and hero_icon (2131297448) are separate IDs, as are heroView and the
   * hero_ names. Only the exact name that was declared resolves to the intended view.
   */
  public final static int heroIcon=2131297435;
  
  public final static int heroInfoView=2131297436;
  
  public final static int heroView=2131297437;
  
  public final static int heroZhanJiGroup=2131297438;
  
  public final static int hero_detail_back=2131297439;
  
  public final static int hero_detail_header_container=2131297440;
  
  public final static int hero_detail_info_remind_container=2131297441;
  
  public final static int hero_detail_loading=2131297442;
  
  public final static int hero_detail_share=2131297443;
  
  public final static int hero_detail_title=2131297444;
  
  public final static int hero_detail_toolbar=2131297445;
  
  public final static int hero_expert_icon=2131297446;
  
  public final static int hero_expert_name=2131297447;
  
  public final static int hero_icon=2131297448;
  
  public final static int hero_index=2131297449;
  
  public final static int hero_info_container=2131297450;
  
  public final static int hero_name=2131297451;
  
  public final static int hero_summary=2131297452;
  
  public final static int hideable=2131297453;
  
  public final static int historyAndFollowResult=2131297454;
  
  public final static int historyAndFollowResultView=2131297455;
  
  public final static int home=2131297456;
  
  public final static int homeAsUp=2131297457;
  
  public final static int home_hot_num=2131297458;
  
  public final static int home_hot_status=2131297459;
  
  public final static int home_status_desc=2131297460;
  
  public final static int home_status_icon=2131297461;
  
  public final static int home_status_num=2131297462;
  
  public final static int home_status_tag=2131297463;
  
  public final static int home_team_name=2131297464;
  
  public final static int home_team_status_container=2131297465;
  
  public final static int honorRequest=2131297466;
  
  public final static int horizontal=2131297467;
  
  public final static int horizontal_back=2131297468;
  
  public final static int horizontal_double_play=2131297469;
  
  public final static int horizontal_only=2131297470;
  
  /**
   * horizontal_play_btn comes before horizontal_player_seek because, at the first differing
   * character, '_' (95) sorts before 'e' (101). horzontal_progress_indicater, as it is spelled,
   * falls after every horizontal_ name because 'z' follows 'i'.
   */
  public final static int horizontal_play_btn=2131297471;
  
  public final static int horizontal_player_seek=2131297472;
  
  public final static int horizontal_sound_btn=2131297473;
  
  public final static int horizontal_sound_seek_bar=2131297474;
  
  public final static int horzontal_progress_indicater=2131297475;
  
  public final static int host_container=2131297476;
  
  public final static int hotFix=2131297477;
  
  public final static int icon=2131297478;
  
  public final static int icon1=2131297479;
  
  public final static int icon2=2131297480;
  
  public final static int icon_group=2131297481;
  
  public final static int icon_only=2131297482;
  
  public final static int icon_open=2131297483;
  
  public final static int ifRoom=2131297484;
  
  public final static int ignore=2131297485;
  
  public final static int ignoreRequest=2131297486;
  
  /**
   * image is followed by image_view_crop through image_view_state_rotate. The shared prefix puts
   * them in the last block of this list.
   */
  public final static int image=2131297487;
  
  public final static int image_view_crop=2131297488;
  
  public final static int image_view_logo=2131297489;
  
  public final static int image_view_state_aspect_ratio=2131297490;
  
  /**
   * This is the largest value here: 2131297491 = 2131297033 + 458, which fits 459 fields each one
   * apart. Every value stays below Integer.MAX_VALUE (2147483647), so none overflows an int.
   */
  public final static int image_view_state_rotate=2131297491;
}
