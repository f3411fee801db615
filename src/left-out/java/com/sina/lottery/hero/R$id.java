/*
 * Holds a fixed table of named int constants inside a final class that cannot be instantiated, so
 * callers read each value as a static field, such as R$id.banner, and never create an object.
 * Every field is public static final with a literal initializer, which makes it a compile-time
 * constant. The Java compiler copies each value into the caller's bytecode and accepts it as a
 * switch case label, so a changed value only reaches callers that are recompiled against this
 * class. The class has no mutable state and no methods, so callers need no call order.
 */
package com.sina.lottery.hero;

/**
 * Declared final so no subclass can add fields or hide these names. Together with the private
 * constructor at the end, this leaves the class as nothing more than a namespace for its static
 * fields; the dollar sign is a legal identifier character, so the name is used exactly as written.
 */
public final class R$id {
    /**
     * All values in this table lie between 2131296257 here and 2131300066 on the last field. All
     * of them are below Integer.MAX_VALUE (2147483647), so none is stored as a negative int, and
     * code may compare them with plain < and > without any unsigned handling.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * These four fields hold the consecutive values 2131296259 through 2131296262. That run is a
     * property of these literals only; nothing in the class enforces it, so code should name each
     * field rather than add an offset to the first.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * The values jump from 2131296262 to 2131296267, so 2131296263 to 2131296266 belong to no
     * field in this class. Code that maps an int back to a field name, for example by scanning the
     * fields through reflection, must allow for a value with no match.
     */
    public static final int NO_DEBUG = 2131296267;
    public static final int SHOW_ALL = 2131296269;
    public static final int SHOW_PATH = 2131296270;
    public static final int SHOW_PROGRESS = 2131296271;
    public static final int TOP_END = 2131296273;
    public static final int TOP_START = 2131296274;
    public static final int accelerate = 2131296277;
    public static final int accelerateDecelerate = 2131296278;
    public static final int accessibility_action_clickable_span = 2131296279;
    /**
     * The 32 fields accessibility_custom_action_0 to _31 are numbered in the string order of their
     * names, not in numeric order: _0 is 2131296280, _1 is 2131296281, and then _10 is 2131296282.
     * Computing the n-th field as _0 + n therefore fails. For example, _0 + 2 gives 2131296282,
     * which is _10, while _2 is 2131296292.
     */
    public static final int accessibility_custom_action_0 = 2131296280;
    public static final int accessibility_custom_action_1 = 2131296281;
    public static final int accessibility_custom_action_10 = 2131296282;
    public static final int accessibility_custom_action_11 = 2131296283;
    public static final int accessibility_custom_action_12 = 2131296284;
    public static final int accessibility_custom_action_13 = 2131296285;
    public static final int accessibility_custom_action_14 = 2131296286;
    public static final int accessibility_custom_action_15 = 2131296287;
    public static final int accessibility_custom_action_16 = 2131296288;
    public static final int accessibility_custom_action_17 = 2131296289;
    public static final int accessibility_custom_action_18 = 2131296290;
    public static final int accessibility_custom_action_19 = 2131296291;
    /**
     * Sits after _19 (2131296291) for the same string-order reason. Likewise _3 (2131296303)
     * follows _29, and _4 (2131296306) follows _31, so only a lookup by field name reliably gives
     * the value for a given suffix.
     */
    public static final int accessibility_custom_action_2 = 2131296292;
    public static final int accessibility_custom_action_20 = 2131296293;
    public static final int accessibility_custom_action_21 = 2131296294;
    public static final int accessibility_custom_action_22 = 2131296295;
    public static final int accessibility_custom_action_23 = 2131296296;
    public static final int accessibility_custom_action_24 = 2131296297;
    public static final int accessibility_custom_action_25 = 2131296298;
    public static final int accessibility_custom_action_26 = 2131296299;
    public static final int accessibility_custom_action_27 = 2131296300;
    public static final int accessibility_custom_action_28 = 2131296301;
    public static final int accessibility_custom_action_29 = 2131296302;
    public static final int accessibility_custom_action_3 = 2131296303;
    public static final int accessibility_custom_action_30 = 2131296304;
    public static final int accessibility_custom_action_31 = 2131296305;
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    public static final int accessibility_custom_action_9 = 2131296311;
    /**
     * The values skip from 2131296311 to 2131296319 here. The distance between two values says
     * nothing about how many fields lie between them in this class.
     */
    public static final int action0 = 2131296319;
    /**
     * Field names mix camelCase (actionDown) and snake_case (action_bar). Java field names are
     * case-sensitive, so each one must be referenced with exactly the spelling shown here.
     */
    public static final int actionDown = 2131296320;
    public static final int actionDownUp = 2131296321;
    public static final int actionUp = 2131296322;
    public static final int action_bar = 2131296323;
    public static final int action_bar_activity_content = 2131296324;
    public static final int action_bar_container = 2131296325;
    public static final int action_bar_root = 2131296326;
    public static final int action_bar_spinner = 2131296327;
    public static final int action_bar_subtitle = 2131296328;
    public static final int action_bar_title = 2131296329;
    public static final int action_container = 2131296330;
    public static final int action_context_bar = 2131296331;
    public static final int action_divider = 2131296332;
    public static final int action_image = 2131296333;
    public static final int action_menu_divider = 2131296334;
    public static final int action_menu_presenter = 2131296335;
    public static final int action_mode_bar = 2131296336;
    public static final int action_mode_bar_stub = 2131296337;
    public static final int action_mode_close_button = 2131296338;
    public static final int action_text = 2131296339;
    public static final int actions = 2131296340;
    public static final int activity_account_question = 2131296341;
    public static final int activity_announcement = 2131296342;
    public static final int activity_chooser_view_content = 2131296343;
    public static final int activity_login = 2131296345;
    public static final int activity_modify_login_password = 2131296346;
    public static final int activity_modify_phone_num = 2131296347;
    public static final int activity_package_detail = 2131296348;
    public static final int activity_quick_login = 2131296349;
    public static final int activity_reset_password = 2131296350;
    /**
     * The values jump from 2131296350 to 2131296366 between activity_reset_password and this
     * field. The unused range is another case where a reverse lookup from int to name finds
     * nothing.
     */
    public static final int activity_set_login_password = 2131296366;
    public static final int activity_third_auth = 2131296367;
    public static final int activity_user_agreement = 2131296368;
    public static final int add = 2131296385;
    public static final int adjust_height = 2131296386;
    public static final int adjust_width = 2131296387;
    /**
     * This jump, from 2131296387 on adjust_width to 2131296604, is a gap of 217 between
     * neighbouring fields. Because of gaps like this one, the span of the values is far larger
     * than the number of fields, so an array indexed by value minus 2131296257 would be mostly
     * empty.
     */
    public static final int advantage_game = 2131296604;
    public static final int advantage_match = 2131296605;
    public static final int alertTitle = 2131296607;
    public static final int align_container = 2131296608;
    public static final int align_progress = 2131296609;
    public static final int aligned = 2131296610;
    public static final int allStates = 2131296614;
    public static final int animateToEnd = 2131296616;
    public static final int animateToStart = 2131296617;
    public static final int announcement_button = 2131296618;
    public static final int antiClockwise = 2131296619;
    public static final int anticipate = 2131296620;
    public static final int app_bar_common = 2131296621;
    public static final int app_remind_container = 2131296625;
    public static final int app_remind_content = 2131296626;
    public static final int asConfigured = 2131296629;
    public static final int async = 2131296630;
    /**
     * authCodeView (2131296631) and authCodeView1 (2131296632) are two separate constants. The
     * unsuffixed one is not an alias for a zero-indexed first element.
     */
    public static final int authCodeView = 2131296631;
    public static final int authCodeView1 = 2131296632;
    public static final int auth_progress_footer = 2131296633;
    public static final int auth_progress_tip = 2131296634;
    /**
     * The eighteen authsdk_ fields that start here run through consecutive values from 2131296635
     * to 2131296652, with no gaps between authsdk_back_btn and authsdk_webview.
     */
    public static final int authsdk_back_btn = 2131296635;
    public static final int authsdk_checkbox_view = 2131296636;
    public static final int authsdk_iv_loading = 2131296637;
    public static final int authsdk_lly_loading = 2131296638;
    public static final int authsdk_login_view = 2131296639;
    public static final int authsdk_logorl_view = 2131296640;
    public static final int authsdk_nologobg_view = 2131296641;
    public static final int authsdk_number_view = 2131296642;
    public static final int authsdk_privacy_body_view = 2131296643;
    public static final int authsdk_privacy_protocol_view = 2131296644;
    public static final int authsdk_privacy_title_view = 2131296645;
    public static final int authsdk_progressBar = 2131296646;
    public static final int authsdk_protocol_view = 2131296647;
    public static final int authsdk_switch_view = 2131296648;
    public static final int authsdk_title_rl = 2131296649;
    public static final int authsdk_title_tv = 2131296650;
    public static final int authsdk_title_view = 2131296651;
    public static final int authsdk_webview = 2131296652;
    public static final int auto = 2131296653;
    public static final int autoComplete = 2131296654;
    public static final int autoCompleteToEnd = 2131296655;
    public static final int autoCompleteToStart = 2131296656;

    /**
     * banner is 2131296671, and the two banner_ keys that follow are 2131296674 and 2131296675.
     * The value 2131296672 belongs to no field, so these three cannot be treated as one contiguous
     * run.
     */
    public static final int banner = 2131296671;
    public static final int banner_data_key = 2131296674;
    public static final int banner_pos_key = 2131296675;

    public static final int base_recycler_view = 2131296681;
    public static final int base_tab_recycler_view = 2131296682;
    public static final int base_tabs_fragment_container = 2131296683;
    public static final int base_tabs_menu = 2131296684;
    /**
     * baseToolBar (2131296679) and base_popup_content_root (2131296680) are declared after
     * base_tabs_menu (2131296684) even though their values are lower. Declaration order is
     * therefore not value order, and a binary search over the values in field order would miss
     * these two.
     */
    public static final int baseToolBar = 2131296679;
    public static final int base_popup_content_root = 2131296680;
    public static final int baseline = 2131296685;
    /**
     * bestChoice (2131296828) follows baseline (2131296685) with a gap of 143. Neighbouring
     * declarations can be far apart in value.
     */
    public static final int bestChoice = 2131296828;
    public static final int blocking = 2131296829;
    public static final int bold = 2131296834;
    public static final int both = 2131296835;
    public static final int bottom = 2131296836;
    public static final int bottom_line = 2131296840;
    public static final int bottom_nar_bar = 2131296841;
    public static final int bounce = 2131296843;

    /**
     * The btn-prefixed camelCase fields (2131296848 to 2131296862) all have lower values than the
     * btn_ snake_case fields that start at 2131296865. This matches plain character order, where
     * an uppercase letter sorts before '_' (code 95).
     */
    public static final int btnBack = 2131296848;
    public static final int btnCheck = 2131296850;
    public static final int btnMakeSure = 2131296856;
    public static final int btnNextStep = 2131296857;
    public static final int btnOk = 2131296858;
    public static final int btnOpen = 2131296859;
    public static final int btnReset = 2131296862;
    public static final int btn_cancel = 2131296865;
    public static final int btn_close = 2131296866;
    public static final int btn_commit = 2131296867;
    public static final int btn_expert_follow = 2131296869;
    public static final int btn_graphics_cancel = 2131296870;
    public static final int btn_graphics_confirm = 2131296871;
    public static final int btn_verify_new_phone = 2131296873;
    public static final int btn_verify_original_phone = 2131296874;
    public static final int buttonPanel = 2131296876;

    /**
     * clRecentZJ (2131296954) and clZCTitle (2131296961) are declared ahead of callMeasure
     * (2131296889) even though their values are higher. Their place in the file is not where their
     * values would put them.
     */
    public static final int clRecentZJ = 2131296954;

    public static final int clZCTitle = 2131296961;
    public static final int callMeasure = 2131296889;
    public static final int cancel = 2131296891;
    public static final int cancel_action = 2131296892;
    public static final int cancel_button = 2131296893;
    /**
     * cancel (2131296891) and this field (2131296894) have different values. A reference to one
     * never matches the other, so each must be spelled exactly as declared.
     */
    public static final int cancle = 2131296894;
    public static final int carryVelocity = 2131296897;
    public static final int cb_original = 2131296898;
    public static final int center = 2131296899;
    public static final int centerCrop = 2131296902;
    public static final int centerGuide = 2131296903;
    public static final int centerInside = 2131296904;
    public static final int chain = 2131296913;
    public static final int chain2 = 2131296914;
    public static final int chang_image_rootview = 2131296916;
    public static final int checkbox = 2131296932;
    public static final int checked = 2131296933;
    /**
     * chip (2131296935) and chip1 to chip3 (2131296936 to 2131296938) form a consecutive run,
     * followed by chip_group at 2131296939. As with the other runs, nothing keeps these values
     * adjacent.
     */
    public static final int chip = 2131296935;
    public static final int chip1 = 2131296936;
    public static final int chip2 = 2131296937;
    public static final int chip3 = 2131296938;
    public static final int chip_group = 2131296939;
    public static final int choose_photo = 2131296941;
    public static final int chronometer = 2131296942;
    public static final int circular_bubble = 2131296943;
    public static final int clMore = 2131296952;
    public static final int cl_doc_detail_expert_info = 2131296962;
    public static final int cl_doc_detail_hero_info = 2131296963;

    public static final int cl_hero_expert_container = 2131296964;
    public static final int cl_hero_ranking_container = 2131296965;

    public static final int cl_item_doc_container = 2131296967;
    public static final int clear_content = 2131296975;
    public static final int clear_text = 2131296977;
    public static final int clockwise = 2131296980;
    public static final int close_app_remind = 2131296981;
    public static final int closest = 2131296983;
    /**
     * The nine common_dialog_ fields from here down to common_dialog_message_v2 hold consecutive
     * values, from 2131296987 to 2131296995.
     */
    public static final int common_dialog_button1_v2 = 2131296987;
    public static final int common_dialog_button2_v2 = 2131296988;
    public static final int common_dialog_cancel_v2 = 2131296989;
    public static final int common_dialog_container = 2131296990;
    public static final int common_dialog_content_v2 = 2131296991;
    public static final int common_dialog_line1_v2 = 2131296992;
    public static final int common_dialog_line2_v2 = 2131296993;
    public static final int common_dialog_list_content = 2131296994;
    public static final int common_dialog_message_v2 = 2131296995;
    public static final int compatible = 2131296996;
    public static final int confirm_button = 2131297007;
    public static final int confirm_new_password = 2131297008;
    public static final int confirm_original_password = 2131297009;
    public static final int confirm_reset_password = 2131297010;
    public static final int constraint = 2131297011;
    public static final int container = 2131297013;
    public static final int content = 2131297016;
    public static final int contentPanel = 2131297017;
    public static final int continuousVelocity = 2131297020;
    public static final int controls_shadow = 2131297022;
    public static final int controls_wrapper = 2131297023;
    public static final int coordinator = 2131297024;
    public static final int coordinator_common_layout = 2131297025;
    public static final int cos = 2131297027;

    public static final int couponPrice = 2131297029;
    public static final int currentState = 2131297031;
    public static final int custom = 2131297033;
    public static final int customLayout = 2131297034;
    public static final int customPanel = 2131297035;
    public static final int cut = 2131297036;
    public static final int dark = 2131297038;

    public static final int dashDivider = 2131297039;
    public static final int dataBinding = 2131297041;
    public static final int date_picker_actions = 2131297042;
    public static final int decelerate = 2131297048;
    public static final int decelerateAndComplete = 2131297049;
    public static final int decor_content_parent = 2131297052;
    public static final int default_activity_button = 2131297053;
    public static final int deltaRelative = 2131297055;
    public static final int design_bottom_sheet = 2131297058;
    public static final int design_menu_item_action_area = 2131297059;
    public static final int design_menu_item_action_area_stub = 2131297060;
    public static final int design_menu_item_text = 2131297061;
    public static final int design_navigation_view = 2131297062;
    public static final int disabled = 2131297073;
    /**
     * divider (2131297083) and divider1 to divider3 (2131297084 to 2131297086) are consecutive,
     * but divider_item_follow_hero jumps to 2131297092. Values for names with a shared prefix are
     * not packed together.
     */
    public static final int divider = 2131297083;
    public static final int divider1 = 2131297084;
    public static final int divider2 = 2131297085;
    public static final int divider3 = 2131297086;
    public static final int divider_item_follow_hero = 2131297092;
    public static final int divider_item_menu = 2131297095;
    public static final int divider_toolbar = 2131297104;

    public static final int docView = 2131297107;
    public static final int doc_detail_title = 2131297108;
    /**
     * The eight drag-direction fields hold consecutive values, from 2131297138 to 2131297145, and
     * dragView continues the run at 2131297146.
     */
    public static final int dragAnticlockwise = 2131297138;
    public static final int dragClockwise = 2131297139;
    public static final int dragDown = 2131297140;
    public static final int dragEnd = 2131297141;
    public static final int dragLeft = 2131297142;
    public static final int dragRight = 2131297143;
    public static final int dragStart = 2131297144;
    public static final int dragUp = 2131297145;
    public static final int dragView = 2131297146;
    public static final int drag_fl_content = 2131297147;
    public static final int drag_iv_block = 2131297148;
    public static final int drag_iv_cover = 2131297149;
    public static final int drag_sb = 2131297150;
    public static final int drag_tv_tips = 2131297151;
    public static final int drag_v_flash = 2131297152;
    public static final int drawer = 2131297153;
    public static final int dropdown_menu = 2131297154;
    public static final int easeIn = 2131297156;
    public static final int easeInOut = 2131297157;
    public static final int easeOut = 2131297158;
    public static final int east = 2131297159;
    public static final int edit_query = 2131297160;
    /**
     * emptyView (2131297164) comes just before empty_image (2131297165). This matches plain
     * character order, where 'V' (code 86) sorts before '_' (code 95), and the run continues
     * without a gap up to empty_view_container at 2131297168.
     */
    public static final int emptyView = 2131297164;
    public static final int empty_image = 2131297165;

    public static final int empty_root_view = 2131297166;

    public static final int empty_text = 2131297167;
    public static final int empty_view_container = 2131297168;
    public static final int end = 2131297169;
    public static final int end_padder = 2131297171;

    public static final int error_container = 2131297174;
    public static final int error_scroll_root = 2131297175;
    public static final int error_view_container = 2131297176;
    /**
     * The et-prefixed fields here take the values 2131297177, 2131297178, 2131297181, 2131297182
     * and 2131297183. The values 2131297179 and 2131297180 belong to no field, so this run has a
     * hole in it.
     */
    public static final int etCode = 2131297177;
    public static final int etFeedBack = 2131297178;
    public static final int etPhone = 2131297181;
    public static final int etPwd1 = 2131297182;
    public static final int etPwd2 = 2131297183;
    public static final int et_graphics_code = 2131297187;
    public static final int et_modify_login_password = 2131297188;
    public static final int et_reset_password = 2131297189;
    public static final int et_user_set_password = 2131297190;
    public static final int expand_activities_button = 2131297194;
    public static final int expand_collapse = 2131297195;
    public static final int expandable_text = 2131297196;
    public static final int expanded_menu = 2131297197;

    /**
     * expertIcon (2131297198) and expertIconOther (2131297199) are adjacent, while expertName
     * skips to 2131297201.
     */
    public static final int expertIcon = 2131297198;

    public static final int expertIconOther = 2131297199;
    public static final int expertName = 2131297201;
    public static final int expertView = 2131297202;
    public static final int expert_detail_back = 2131297203;
    public static final int expert_detail_share = 2131297207;
    public static final int expert_detail_title = 2131297208;
    public static final int expert_icon = 2131297212;
    public static final int expert_name = 2131297217;


    public static final int fade = 2131297228;
    public static final int fans_num = 2131297230;
    public static final int fans_remind = 2131297231;
    public static final int fill = 2131297235;
    public static final int fillCenter = 2131297236;
    public static final int fillEnd = 2131297237;
    public static final int fillStart = 2131297238;
    public static final int filled = 2131297241;
    public static final int first_image = 2131297242;
    public static final int fitBottomStart = 2131297243;
    public static final int fitCenter = 2131297244;
    public static final int fitEnd = 2131297245;
    public static final int fitStart = 2131297246;
    public static final int fitXY = 2131297248;
    public static final int fixed = 2131297249;
    public static final int flItem = 2131297258;
    public static final int flPhone = 2131297263;

    /**
     * flMain (2131297260) is declared after flPhone (2131297263) even though its value is lower.
     * Likewise flTabs (2131297266) comes before flSeekBar (2131297265) just below, so this group
     * is not sorted by value.
     */
    public static final int flMain = 2131297260;

    public static final int flTabs = 2131297266;
    public static final int flSeekBar = 2131297265;
    public static final int flTitleContainer = 2131297267;
    public static final int flToolBar = 2131297268;
    public static final int fl_article_detail = 2131297271;
    public static final int fl_article_detail_content = 2131297272;


    /**
     * flag_expert_new_doc (2131297283) is declared before fl_expert_face_container (2131297276),
     * which has a lower value. The value 2131297283 also sits right after flaganim would expect to
     * be, since flaganim is 2131297284.
     */
    public static final int flag_expert_new_doc = 2131297283;
    public static final int fl_expert_face_container = 2131297276;

    public static final int fl_network_error = 2131297279;
    public static final int fl_page_loading = 2131297280;
    public static final int fl_recycler_root = 2131297282;
    /**
     * fl_inner (2131297278) is declared after fl_recycler_root (2131297282) even though its value
     * is lower. Code that assumes the fields are sorted by value would misplace it.
     */
    public static final int fl_inner = 2131297278;
    public static final int flaganim = 2131297284;
    public static final int flip = 2131297285;
    public static final int float_activity = 2131297287;
    public static final int float_activity_container = 2131297288;
    public static final int floating = 2131297289;
    public static final int fly_container = 2131297290;
    public static final int flzcZJ = 2131297291;
    public static final int focusCrop = 2131297292;
    public static final int folder_list = 2131297293;

    public static final int follow = 2131297294;
    public static final int follow_recommend_hero_title = 2131297297;
    public static final int forever = 2131297304;
    public static final int fragment_container = 2131297312;
    public static final int fragment_container_view_tag = 2131297313;
    public static final int frost = 2131297318;
    /**
     * The 52 getui_ fields from here through getui_title_headsup hold consecutive values, from
     * 2131297332 to 2131297383.
     */
    public static final int getui_big_bigtext_defaultView = 2131297332;
    public static final int getui_big_bigview_defaultView = 2131297333;
    public static final int getui_big_defaultView = 2131297334;
    public static final int getui_big_default_Content = 2131297335;
    public static final int getui_big_imageView_headsup = 2131297336;
    public static final int getui_big_imageView_headsup2 = 2131297337;
    public static final int getui_big_notification = 2131297338;
    public static final int getui_big_notification_content = 2131297339;
    public static final int getui_big_notification_date = 2131297340;
    public static final int getui_big_notification_icon = 2131297341;
    public static final int getui_big_notification_icon2 = 2131297342;
    public static final int getui_big_notification_title = 2131297343;
    public static final int getui_big_notification_title_center = 2131297344;
    public static final int getui_big_text_headsup = 2131297345;
    public static final int getui_bigview_banner = 2131297346;
    public static final int getui_bigview_expanded = 2131297347;
    public static final int getui_headsup_banner = 2131297348;
    public static final int getui_icon_headsup = 2131297349;
    public static final int getui_message_headsup = 2131297350;
    public static final int getui_notification_L = 2131297351;
    public static final int getui_notification_L_context = 2131297352;
    public static final int getui_notification_L_icon = 2131297353;
    public static final int getui_notification_L_line1 = 2131297354;
    public static final int getui_notification_L_line2 = 2131297355;
    public static final int getui_notification_L_line3 = 2131297356;
    public static final int getui_notification_L_right_icon = 2131297357;
    public static final int getui_notification_L_time = 2131297358;
    /**
     * getui_notification__style2_title (2131297359) falls between getui_notification_L_time
     * (2131297358) and getui_notification_bg (2131297360). This matches plain character order,
     * where 'L' (code 76) sorts before '_' (code 95) and '_' sorts before 'b' (code 98).
     */
    public static final int getui_notification__style2_title = 2131297359;
    public static final int getui_notification_bg = 2131297360;
    public static final int getui_notification_date = 2131297361;
    public static final int getui_notification_download_L = 2131297362;
    public static final int getui_notification_download_content = 2131297363;
    public static final int getui_notification_download_content_L = 2131297364;
    public static final int getui_notification_download_info_L = 2131297365;
    public static final int getui_notification_download_progressBar_L = 2131297366;
    public static final int getui_notification_download_progressbar = 2131297367;
    public static final int getui_notification_download_title_L = 2131297368;
    public static final int getui_notification_headsup = 2131297369;
    public static final int getui_notification_icon = 2131297370;
    public static final int getui_notification_icon2 = 2131297371;
    public static final int getui_notification_l_layout = 2131297372;
    public static final int getui_notification_style1 = 2131297373;
    public static final int getui_notification_style1_content = 2131297374;
    public static final int getui_notification_style1_title = 2131297375;
    public static final int getui_notification_style2 = 2131297376;
    public static final int getui_notification_style3 = 2131297377;
    public static final int getui_notification_style3_content = 2131297378;
    public static final int getui_notification_style4 = 2131297379;
    public static final int getui_notification_title_L = 2131297380;
    public static final int getui_root_view = 2131297381;
    public static final int getui_time_headsup = 2131297382;
    public static final int getui_title_headsup = 2131297383;
    public static final int ghost_view = 2131297384;
    public static final int ghost_view_holder = 2131297385;
    public static final int glide_custom_view_target_tag = 2131297386;
    public static final int glue = 2131297387;
    public static final int gone = 2131297389;
    public static final int gridview = 2131297400;
    /**
     * group1 to group4 hold the consecutive values 2131297402 to 2131297405. groupEt then jumps to
     * 2131297409, groupThanks to 2131297412 and group_divider to 2131297414.
     */
    public static final int group1 = 2131297402;
    public static final int group2 = 2131297403;
    public static final int group3 = 2131297404;
    public static final int group4 = 2131297405;
    public static final int groupEt = 2131297409;
    public static final int groupThanks = 2131297412;
    public static final int group_divider = 2131297414;
    public static final int group_header_hero_accuracy = 2131297415;
    public static final int group_header_hero_profitability = 2131297416;
    public static final int group_header_hero_recent_zj = 2131297417;
    public static final int guideline = 2131297429;
    public static final int hIndicator = 2131297430;
    public static final int half_glue = 2131297431;
    public static final int heroIcon = 2131297435;
    public static final int heroInfoView = 2131297436;

    public static final int heroView = 2131297437;

    /**
     * The hero_detail_ fields that follow hold consecutive values, from 2131297439 to 2131297445,
     * which continue after heroZhanJiGroup (2131297438).
     */
    public static final int heroZhanJiGroup = 2131297438;
    public static final int hero_detail_back = 2131297439;
    public static final int hero_detail_header_container = 2131297440;
    public static final int hero_detail_info_remind_container = 2131297441;
    public static final int hero_detail_loading = 2131297442;
    public static final int hero_detail_share = 2131297443;
    public static final int hero_detail_title = 2131297444;
    public static final int hero_detail_toolbar = 2131297445;

    public static final int hero_expert_icon = 2131297446;

    public static final int hero_expert_name = 2131297447;

    public static final int hero_icon = 2131297448;

    public static final int hero_index = 2131297449;
    public static final int hero_info_container = 2131297450;

    public static final int hero_name = 2131297451;

    public static final int hero_summary = 2131297452;
    public static final int home = 2131297456;
    public static final int honorRequest = 2131297466;
    public static final int horizontal = 2131297467;
    public static final int horizontal_only = 2131297470;
    public static final int icon = 2131297478;
    public static final int icon_group = 2131297481;
    public static final int icon_only = 2131297482;
    public static final int ignore = 2131297485;
    public static final int ignoreRequest = 2131297486;
    public static final int image = 2131297487;
    public static final int image_view_crop = 2131297488;
    public static final int image_view_logo = 2131297489;
    public static final int image_view_state_aspect_ratio = 2131297490;
    public static final int image_view_state_rotate = 2131297491;
    public static final int image_view_state_scale = 2131297492;
    public static final int immediateStop = 2131297493;
    public static final int included = 2131297494;
    public static final int indicatorView = 2131297496;
    public static final int indicator_arrow = 2131297497;
    public static final int indicator_container = 2131297498;

    public static final int indicator_hero_nav = 2131297499;
    public static final int indicator_hero_nav_container = 2131297500;
    public static final int info = 2131297503;
    public static final int invisible = 2131297505;
    public static final int isb_progress = 2131297506;
    public static final int isetting_pwd_setting = 2131297507;
    public static final int italic = 2131297510;
    /**
     * item1 to item3 hold the consecutive values 2131297511 to 2131297513.
     */
    public static final int item1 = 2131297511;
    public static final int item2 = 2131297512;
    public static final int item3 = 2131297513;


    /**
     * This field (2131297746) and the six iv_ fields declared after it, up to iv_ranking_loading
     * (2131297777), are placed ahead of item_focus_banner_image (2131297539) even though their
     * values are far higher. Any code that relies on declaration order matching value order fails
     * across this block.
     */
    public static final int iv_hero_detail_info_progress = 2131297746;

    public static final int iv_hero_detail_to_top = 2131297747;

    public static final int iv_hero_list_back = 2131297748;

    public static final int iv_item_brief_doc_result = 2131297752;

    public static final int iv_item_doc_result = 2131297754;

    public static final int iv_item_hero_nav = 2131297755;

    public static final int iv_ranking_loading = 2131297777;
    public static final int item_focus_banner_image = 2131297539;
    public static final int item_focus_banner_text = 2131297540;
    public static final int item_touch_helper_previous_elevation = 2131297577;
    /**
     * iv (2131297581) and iv1 to iv5 (2131297582 to 2131297586) are consecutive. For example, iv3
     * is 2131297584. The run still belongs to the literals and not to any rule in the class.
     */
    public static final int iv = 2131297581;
    public static final int iv1 = 2131297582;
    public static final int iv2 = 2131297583;
    public static final int iv3 = 2131297584;
    public static final int iv4 = 2131297585;
    public static final int iv5 = 2131297586;
    public static final int ivArrow = 2131297590;
    public static final int ivBg = 2131297607;
    public static final int ivCheckAgreement = 2131297611;
    public static final int ivClearPhone = 2131297613;
    public static final int ivClose = 2131297614;
    public static final int ivDot = 2131297620;
    public static final int ivEditor = 2131297623;
    public static final int ivFocus = 2131297633;
    public static final int ivFollow = 2131297634;
    public static final int ivGoLogin = 2131297639;
    public static final int ivHint = 2131297644;
    public static final int ivImage = 2131297647;
    public static final int ivLeft = 2131297651;
    public static final int ivLogo = 2131297653;
    /**
     * ivLogo1 (2131297654) and ivLogo2 (2131297655) directly follow ivLogo (2131297653).
     */
    public static final int ivLogo1 = 2131297654;
    public static final int ivLogo2 = 2131297655;
    public static final int ivMore = 2131297666;
    public static final int ivPicture = 2131297674;
    public static final int ivPlay = 2131297675;

    public static final int ivRankNo = 2131297676;
    public static final int ivRight = 2131297685;
    public static final int ivStep1 = 2131297697;
    public static final int ivStep2 = 2131297698;
    public static final int ivTab = 2131297700;
    public static final int ivVIPIcon = 2131297707;
    public static final int ivVipFree = 2131297713;
    public static final int iv_article_detail_loading = 2131297732;
    public static final int iv_auth_pop_finish = 2131297733;

    public static final int iv_graphics_code = 2131297744;
    public static final int iv_modify_question = 2131297763;
    /**
     * iv_number_zj_bg1 to iv_number_zj_bg4 hold the consecutive values 2131297765 to 2131297768.
     * The related iv_zc_zj_bg1 to bg3 further down hold 2131297786 to 2131297788.
     */
    public static final int iv_number_zj_bg1 = 2131297765;
    public static final int iv_number_zj_bg2 = 2131297766;
    public static final int iv_number_zj_bg3 = 2131297767;
    public static final int iv_number_zj_bg4 = 2131297768;
    public static final int iv_page_progress = 2131297769;
    public static final int iv_password_delete_back = 2131297770;
    public static final int iv_photo = 2131297771;
    public static final int iv_play_back = 2131297772;
    public static final int iv_play_fast = 2131297773;
    public static final int iv_play_video = 2131297774;
    public static final int iv_progress_anim = 2131297775;


    public static final int iv_result_toast = 2131297778;
    public static final int iv_set_password_visible = 2131297779;
    public static final int iv_third_login_wechat = 2131297783;
    public static final int iv_third_login_weibo = 2131297784;
    public static final int iv_zc_zj_bg1 = 2131297786;
    public static final int iv_zc_zj_bg2 = 2131297787;
    public static final int iv_zc_zj_bg3 = 2131297788;
    /**
     * The values jump from jumpToEnd and jumpToStart (2131297791 and 2131297792) to labeled at
     * 2131298003, a gap of 211 between neighbouring fields.
     */
    public static final int jumpToEnd = 2131297791;
    public static final int jumpToStart = 2131297792;
    public static final int labeled = 2131298003;
    public static final int largeLabel = 2131298004;
    public static final int layout = 2131298007;
    public static final int layout_aspect_ratio = 2131298008;
    public static final int layout_rotate_wheel = 2131298016;
    public static final int layout_scale_wheel = 2131298017;
    public static final int layout_user_pic = 2131298018;
    public static final int left = 2131298020;

    public static final int left_button = 2131298027;
    public static final int left_button_hint = 2131298028;
    public static final int light = 2131298037;
    /**
     * line1 (2131298040) and line3 (2131298044) exist, but no line2 field is declared. A numeric
     * suffix on a name does not mean every member of the series exists.
     */
    public static final int line1 = 2131298040;
    public static final int line3 = 2131298044;
    public static final int linear = 2131298053;
    public static final int listMode = 2131298054;
    public static final int list_item = 2131298056;

    public static final int list_match = 2131298057;
    public static final int llCheckAgreement = 2131298071;
    public static final int llController = 2131298075;
    public static final int llGoLogin = 2131298081;
    public static final int llInfo = 2131298084;
    public static final int llInputPhone = 2131298085;
    public static final int llItem = 2131298086;
    public static final int llLeagueAndTime = 2131298087;

    public static final int llOption = 2131298092;
    public static final int llRootView = 2131298101;
    public static final int llStar = 2131298106;
    public static final int llStep1 = 2131298107;
    public static final int llStep2 = 2131298108;
    public static final int llTips = 2131298112;
    public static final int llTop = 2131298115;
    public static final int llTopView = 2131298117;

    /**
     * llZhanJi, llZhanJiNum and llZhanJiSport hold the consecutive values 2131298121 to
     * 2131298123. The shorter name comes first because it is a prefix of the longer ones.
     */
    public static final int llZhanJi = 2131298121;

    public static final int llZhanJiNum = 2131298122;

    public static final int llZhanJiSport = 2131298123;
    public static final int ll_article_detail_header = 2131298125;
    public static final int ll_header_container = 2131298133;

    public static final int ll_hero_ranking_container = 2131298134;
    public static final int ll_loading = 2131298140;
    public static final int ll_play_menu = 2131298143;

    public static final int ll_ranking_empty = 2131298147;

    public static final int ll_ranking_error = 2131298148;
    public static final int ll_tab_common_container = 2131298150;
    /**
     * The four load_more_ fields hold consecutive values, from 2131298151 to 2131298154.
     */
    public static final int load_more_load_complete_view = 2131298151;
    public static final int load_more_load_end_view = 2131298152;
    public static final int load_more_load_fail_view = 2131298153;
    public static final int load_more_loading_view = 2131298154;
    public static final int loading = 2131298155;
    public static final int loading_common = 2131298157;
    public static final int loading_progress = 2131298158;
    public static final int loading_text = 2131298159;
    public static final int login = 2131298160;
    public static final int magical = 2131298182;
    public static final int main_fragment_container = 2131298183;
    public static final int make_sure = 2131298184;
    public static final int manualOnly = 2131298185;
    public static final int masked = 2131298195;

    public static final int matchRv = 2131298197;
    public static final int match_constraint = 2131298198;

    public static final int match_name = 2131298215;
    public static final int match_parent = 2131298218;

    public static final int match_zhanji = 2131298226;
    public static final int max_return = 2131298227;
    public static final int media_actions = 2131298228;
    public static final int menu_crop = 2131298230;
    public static final int menu_dialog_container = 2131298231;
    public static final int menu_dialog_list = 2131298232;
    public static final int menu_loader = 2131298233;
    public static final int message = 2131298234;
    public static final int middle = 2131298235;
    public static final int mini = 2131298236;
    public static final int mode_default = 2131298238;
    public static final int mode_scale = 2131298239;
    public static final int modify_login_forget_password = 2131298240;
    public static final int modify_login_password_delete_back = 2131298241;
    public static final int modify_login_password_forget_root = 2131298242;
    public static final int modify_login_password_visible = 2131298243;
    public static final int modify_phone_step1_root = 2131298244;
    public static final int modify_phone_step2_root = 2131298245;
    public static final int monospace = 2131298249;
    public static final int month_grid = 2131298250;
    public static final int month_navigation_bar = 2131298251;
    public static final int month_navigation_fragment_toggle = 2131298252;
    public static final int month_navigation_next = 2131298253;
    public static final int month_navigation_previous = 2131298254;
    public static final int month_title = 2131298255;

    public static final int moreExpertView = 2131298256;
    public static final int motion_base = 2131298259;
    /**
     * The 21 mtrl_ fields from here through mtrl_picker_title_text hold consecutive values, from
     * 2131298263 to 2131298283.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131298263;
    public static final int mtrl_calendar_days_of_week = 2131298264;
    public static final int mtrl_calendar_frame = 2131298265;
    public static final int mtrl_calendar_main_pane = 2131298266;
    public static final int mtrl_calendar_months = 2131298267;
    public static final int mtrl_calendar_selection_frame = 2131298268;
    public static final int mtrl_calendar_text_input_frame = 2131298269;
    public static final int mtrl_calendar_year_selector_frame = 2131298270;
    public static final int mtrl_card_checked_layer_id = 2131298271;
    public static final int mtrl_child_content_container = 2131298272;
    public static final int mtrl_internal_children_alpha_tag = 2131298273;
    public static final int mtrl_motion_snapshot_view = 2131298274;
    public static final int mtrl_picker_fullscreen = 2131298275;
    public static final int mtrl_picker_header = 2131298276;
    public static final int mtrl_picker_header_selection_text = 2131298277;
    public static final int mtrl_picker_header_title_and_selection = 2131298278;
    public static final int mtrl_picker_header_toggle = 2131298279;
    public static final int mtrl_picker_text_input_date = 2131298280;
    public static final int mtrl_picker_text_input_range_end = 2131298281;
    public static final int mtrl_picker_text_input_range_start = 2131298282;
    public static final int mtrl_picker_title_text = 2131298283;
    public static final int multiply = 2131298291;
    public static final int music_seek_bar = 2131298292;
    public static final int navBottomLogo = 2131298315;
    public static final int navLL = 2131298316;
    public static final int navRv = 2131298317;
    public static final int nav_icon = 2131298320;
    public static final int nav_title = 2131298321;
    public static final int navigation_header_container = 2131298322;
    public static final int neverCompleteToEnd = 2131298326;
    public static final int neverCompleteToStart = 2131298327;
    public static final int new_docs = 2131298328;
    public static final int nickname_modify_content = 2131298364;
    public static final int noState = 2131298366;
    public static final int none = 2131298369;
    public static final int normal = 2131298370;
    public static final int north = 2131298371;
    public static final int notification_background = 2131298373;
    public static final int notification_main_column = 2131298375;
    public static final int notification_main_column_container = 2131298376;

    public static final int numberZJView = 2131298384;
    public static final int off = 2131298392;
    public static final int on = 2131298394;
    public static final int onAttachStateChangeListener = 2131298395;
    public static final int onDateChanged = 2131298396;
    public static final int openLottoVip = 2131298398;

    public static final int open_advantage_list = 2131298400;
    public static final int outline = 2131298439;
    public static final int oval = 2131298440;
    public static final int overshoot = 2131298441;
    public static final int packed = 2131298453;
    public static final int page_loading = 2131298454;
    public static final int parallax = 2131298460;
    public static final int parent = 2131298461;
    public static final int parentPanel = 2131298462;
    public static final int parentRelative = 2131298463;
    public static final int parent_matrix = 2131298464;
    public static final int password_toggle = 2131298465;
    public static final int path = 2131298466;
    public static final int pathRelative = 2131298467;
    public static final int percent = 2131298475;
    public static final int performance = 2131298476;
    public static final int phoneAndCodeView = 2131298480;
    public static final int pin = 2131298488;
    public static final int platform_icon = 2131298492;
    public static final int pns_nav_return = 2131298498;
    public static final int pns_nav_title = 2131298499;
    public static final int pns_optional_layer_container = 2131298500;
    public static final int pns_protocol_checkbox = 2131298501;
    public static final int pns_protocol_textview = 2131298502;
    public static final int pop_finish = 2131298504;
    public static final int position = 2131298518;
    public static final int postLayout = 2131298522;
    public static final int pressed = 2131298523;
    public static final int preview_image = 2131298524;
    public static final int priceView = 2131298528;
    public static final int progress = 2131298543;
    public static final int progress_circular = 2131298548;
    public static final int progress_footer = 2131298549;
    public static final int progress_horizontal = 2131298550;
    /**
     * The 16 ps_ fields from here through ps_tv_video hold consecutive values, from 2131298554 to
     * 2131298569.
     */
    public static final int ps_complete_select = 2131298554;
    public static final int ps_iv_arrow = 2131298555;
    public static final int ps_iv_delete = 2131298556;
    public static final int ps_iv_left_back = 2131298557;
    public static final int ps_rl_album_bg = 2131298558;
    public static final int ps_rl_album_click = 2131298559;
    public static final int ps_tv_cancel = 2131298560;
    public static final int ps_tv_complete = 2131298561;
    public static final int ps_tv_editor = 2131298562;
    public static final int ps_tv_photo = 2131298563;
    public static final int ps_tv_preview = 2131298564;
    public static final int ps_tv_select_num = 2131298565;
    public static final int ps_tv_selected = 2131298566;
    public static final int ps_tv_selected_word = 2131298567;
    public static final int ps_tv_title = 2131298568;
    public static final int ps_tv_video = 2131298569;

    /**
     * pull2refresh_container (2131298571) comes just before pullDownFromTop (2131298572). This
     * matches plain character order, where the digit '2' (code 50) sorts before 'D' (code 68).
     */
    public static final int pull2refresh_container = 2131298571;
    public static final int pullDownFromTop = 2131298572;
    public static final int pullFromEnd = 2131298573;
    public static final int pullFromStart = 2131298574;
    public static final int pullUpFromBottom = 2131298576;
    public static final int pull_to_refresh_image = 2131298577;
    public static final int pull_to_refresh_progress = 2131298578;
    public static final int pull_to_refresh_sub_text = 2131298579;
    public static final int pull_to_refresh_text = 2131298580;
    public static final int radio = 2131298589;
    public static final int rectangle = 2131298613;
    public static final int rectangles = 2131298614;
    public static final int recycler = 2131298615;
    public static final int recycler_gallery = 2131298616;

    public static final int recycler_progress = 2131298617;
    public static final int refresh_common_container = 2131298625;
    public static final int register_to_login = 2131298628;
    public static final int remind_content = 2131298630;
    public static final int reset_password_delete_back = 2131298633;
    public static final int reset_password_root = 2131298634;
    public static final int reset_password_visible = 2131298635;
    public static final int reverseSawtooth = 2131298656;
    public static final int right = 2131298658;

    public static final int right_button = 2131298665;
    public static final int right_icon = 2131298667;

    public static final int right_pre = 2131298670;
    public static final int right_remind = 2131298671;
    public static final int right_side = 2131298673;
    public static final int right_text = 2131298675;
    public static final int right_with_remind_container = 2131298677;
    public static final int right_with_remind_icon = 2131298678;
    public static final int ripple = 2131298679;
    public static final int rlExpert = 2131298685;
    public static final int rlLeft = 2131298692;
    public static final int rlOpenVip = 2131298699;
    public static final int rlRankTab = 2131298701;
    public static final int rlRight = 2131298703;
    public static final int rlSelectDate = 2131298705;
    public static final int rlSmsCode = 2131298710;

    public static final int rlZJTitle = 2131298718;
    public static final int rl_pb = 2131298727;
    public static final int rl_title_bar = 2131298733;
    /**
     * rootView (2131298735), rootViewBg (2131298736) and rootview (2131298737) are three distinct
     * fields. Java treats names that differ only in case as different names, so a typo in case
     * selects another value rather than failing.
     */
    public static final int rootView = 2131298735;
    public static final int rootViewBg = 2131298736;
    public static final int rootview = 2131298737;
    public static final int rotate = 2131298738;
    public static final int rotate_scroll_wheel = 2131298739;
    public static final int round_group = 2131298740;
    public static final int rounded = 2131298741;
    public static final int rounded_rectangle = 2131298742;
    public static final int row_index_key = 2131298743;

    public static final int rv = 2131298744;

    public static final int rvTabs = 2131298774;

    public static final int rv_home_hero_nav = 2131298779;

    public static final int rv_ranking_content = 2131298784;
    public static final int sans = 2131298785;
    public static final int save_non_transition_alpha = 2131298786;
    public static final int save_overlay_view = 2131298787;
    public static final int sawtooth = 2131298788;
    public static final int scale = 2131298789;
    public static final int scale_scroll_wheel = 2131298790;
    public static final int screen = 2131298792;
    public static final int scrollIndicatorDown = 2131298794;
    public static final int scrollIndicatorUp = 2131298795;
    /**
     * scrollView (2131298796) and scrollview (2131298802) likewise differ only in the case of one
     * letter, yet they hold different values.
     */
    public static final int scrollView = 2131298796;
    public static final int scroll_article_detail_container = 2131298797;
    public static final int scrollable = 2131298799;
    public static final int scrollview = 2131298802;
    public static final int search_badge = 2131298803;
    public static final int search_bar = 2131298804;
    public static final int search_button = 2131298805;
    public static final int search_close_btn = 2131298806;
    public static final int search_edit_frame = 2131298807;
    public static final int search_go_btn = 2131298808;
    public static final int search_mag_icon = 2131298809;
    public static final int search_plate = 2131298810;
    public static final int search_src_text = 2131298811;
    public static final int search_voice_btn = 2131298812;
    public static final int select_click_area = 2131298820;
    public static final int select_dialog_listview = 2131298821;
    public static final int selected = 2131298825;
    public static final int send_sms_root = 2131298826;
    public static final int serif = 2131298827;
    public static final int setting = 2131298828;
    public static final int setting_account_complain_container = 2131298829;
    public static final int setting_icon_container = 2131298830;
    public static final int setting_login_pwd_container = 2131298831;
    public static final int setting_nickname = 2131298832;
    public static final int setting_nickname_container = 2131298833;
    public static final int setting_phonenum = 2131298834;
    public static final int setting_phonenum_change = 2131298835;
    public static final int setting_phonenum_container = 2131298836;
    public static final int setting_third_action = 2131298837;
    public static final int setting_third_icon = 2131298838;
    public static final int setting_third_name = 2131298839;
    public static final int setting_third_platform = 2131298840;
    public static final int setting_third_type = 2131298841;
    public static final int setting_user_icon = 2131298844;
    public static final int share_container = 2131298849;
    public static final int share_img_moments = 2131298850;
    public static final int share_img_wechat = 2131298851;
    public static final int share_img_weibo = 2131298852;
    public static final int share_ll_moments = 2131298853;
    public static final int share_ll_wechat = 2131298854;
    public static final int share_ll_weibo = 2131298855;
    public static final int sharedValueSet = 2131298856;
    public static final int sharedValueUnset = 2131298857;
    public static final int shortcut = 2131298859;
    public static final int sin = 2131298865;
    public static final int skipped = 2131298867;
    public static final int slOpen = 2131298869;
    public static final int slide = 2131298870;
    public static final int slider_image = 2131298871;
    public static final int slider_title = 2131298872;
    public static final int smallBall = 2131298873;
    public static final int smallLabel = 2131298874;
    public static final int smsRoot = 2131298875;
    public static final int snackbar_action = 2131298876;
    public static final int snackbar_text = 2131298877;
    public static final int south = 2131298880;
    public static final int space_hero_container = 2131298882;
    public static final int space_home_hero_nav = 2131298883;
    public static final int spacer = 2131298888;
    public static final int special_effects_controller_view_tag = 2131298889;
    public static final int spline = 2131298893;
    public static final int split_action_bar = 2131298894;
    public static final int spread = 2131298896;
    public static final int spread_inside = 2131298897;
    public static final int spring = 2131298898;
    public static final int square = 2131298899;
    public static final int sr_classic_arrow = 2131298900;
    public static final int sr_classic_last_update = 2131298901;
    public static final int sr_classic_progress = 2131298902;
    public static final int sr_classic_text_container = 2131298903;
    public static final int sr_classic_title = 2131298904;
    public static final int src_atop = 2131298905;
    public static final int src_in = 2131298906;
    public static final int src_over = 2131298907;
    public static final int standard = 2131298909;
    public static final int start = 2131298910;
    public static final int startHorizontal = 2131298911;
    public static final int startVertical = 2131298913;
    public static final int state_aspect_ratio = 2131298914;
    public static final int state_rotate = 2131298915;
    public static final int state_scale = 2131298916;
    public static final int staticLayout = 2131298917;
    public static final int staticPostLayout = 2131298918;
    public static final int status_bar_latest_event_content = 2131298921;
    public static final int stop = 2131298922;
    public static final int stretch = 2131298923;
    public static final int style = 2131298924;
    public static final int style_default = 2131298925;
    public static final int style_followCenter = 2131298926;
    public static final int style_followPin = 2131298927;
    public static final int style_followScale = 2131298928;
    public static final int style_pin = 2131298929;
    public static final int style_remind = 2131298930;
    public static final int style_scale = 2131298931;
    public static final int submenuarrow = 2131298933;
    public static final int submit_area = 2131298934;
    public static final int sun = 2131298936;
    public static final int support_container = 2131298938;
    public static final int tabLayout = 2131298941;
    public static final int tabMode = 2131298942;

    public static final int tab_hero = 2131298952;

    public static final int tab_hero_detail = 2131298953;

    public static final int tab_hero_ranking_subtitles = 2131298954;
    /**
     * tab_common_main (2131298946) is declared after tab_hero_ranking_subtitles (2131298954) even
     * though its value is lower. This is another place where declaration order and value order
     * disagree.
     */
    public static final int tab_common_main = 2131298946;

    public static final int tab_ranking_title = 2131298961;
    public static final int tablayout_fragments = 2131298963;
    public static final int tabs_container = 2131298968;

    /**
     * The tag_ fields from here through tag_window_insets_animation_callback hold 14 consecutive
     * values, from 2131298969 to 2131298982, and tag_hero (2131298973) sits inside that run.
     */
    public static final int tag_accessibility_actions = 2131298969;
    public static final int tag_accessibility_clickable_spans = 2131298970;
    public static final int tag_accessibility_heading = 2131298971;
    public static final int tag_accessibility_pane_title = 2131298972;

    public static final int tag_hero = 2131298973;
    public static final int tag_on_apply_window_listener = 2131298974;
    public static final int tag_on_receive_content_listener = 2131298975;
    public static final int tag_on_receive_content_mime_types = 2131298976;
    public static final int tag_screen_reader_focusable = 2131298977;
    public static final int tag_state_description = 2131298978;
    public static final int tag_transition_group = 2131298979;
    public static final int tag_unhandled_key_event_manager = 2131298980;
    public static final int tag_unhandled_key_listeners = 2131298981;
    public static final int tag_window_insets_animation_callback = 2131298982;
    public static final int take_photo = 2131298983;
    public static final int test_checkbox_android_button_tint = 2131298993;
    public static final int test_checkbox_app_button_tint = 2131298994;
    public static final int test_radiobutton_android_button_tint = 2131298996;
    public static final int test_radiobutton_app_button_tint = 2131298997;
    public static final int text = 2131298998;
    public static final int text2 = 2131298999;
    public static final int textSpacerNoButtons = 2131299001;
    public static final int textSpacerNoTitle = 2131299002;
    public static final int textView = 2131299004;
    public static final int textWatcher = 2131299006;
    public static final int text_input_end_icon = 2131299007;
    public static final int text_input_start_icon = 2131299008;
    public static final int text_view_crop = 2131299009;
    public static final int text_view_rotate = 2131299010;
    public static final int text_view_scale = 2131299011;
    public static final int textinput_counter = 2131299012;
    public static final int textinput_error = 2131299013;
    public static final int textinput_helper_text = 2131299014;
    public static final int textinput_placeholder = 2131299015;
    public static final int textinput_prefix_text = 2131299016;
    public static final int textinput_suffix_text = 2131299017;
    /**
     * The values jump from textinput_suffix_text (2131299017) to this field at 2131299229, a gap
     * of 212.
     */
    public static final int time = 2131299229;
    public static final int time_divider = 2131299231;
    public static final int title = 2131299232;
    public static final int title1 = 2131299233;
    public static final int title2 = 2131299234;
    public static final int titleDividerNoCustom = 2131299236;
    public static final int title_bar = 2131299239;
    public static final int title_bar_line = 2131299240;
    public static final int title_container = 2131299241;
    public static final int title_template = 2131299242;
    public static final int toolbar = 2131299246;
    public static final int toolbar_container = 2131299247;
    public static final int toolbar_title = 2131299248;
    public static final int top = 2131299249;
    public static final int topPanel = 2131299251;
    public static final int topTitle = 2131299252;
    public static final int topView = 2131299253;
    public static final int top_line = 2131299255;
    public static final int top_status_bar = 2131299256;
    public static final int touch_outside = 2131299258;
    public static final int transition_current_scene = 2131299261;
    public static final int transition_layout_save = 2131299262;
    public static final int transition_position = 2131299263;
    public static final int transition_scene_layoutid_cache = 2131299264;
    public static final int transition_transform = 2131299265;
    /**
     * trendView1 to trendView8 hold the consecutive values 2131299266 to 2131299273, and
     * trendViewGroup follows at 2131299274. For example, trendView5 is 2131299270.
     */
    public static final int trendView1 = 2131299266;
    public static final int trendView2 = 2131299267;
    public static final int trendView3 = 2131299268;
    public static final int trendView4 = 2131299269;
    public static final int trendView5 = 2131299270;
    public static final int trendView6 = 2131299271;
    public static final int trendView7 = 2131299272;
    public static final int trendView8 = 2131299273;

    public static final int trendViewGroup = 2131299274;
    public static final int triangle = 2131299275;
    public static final int tvAfterCouponPrice = 2131299297;
    public static final int tvAgreement = 2131299299;
    public static final int tvBall = 2131299304;
    public static final int tvBeforeAgreement = 2131299307;
    public static final int tvBlockTitle = 2131299325;
    public static final int tvCamera = 2131299334;
    public static final int tvCancel = 2131299339;
    public static final int tvCancelEt = 2131299340;
    public static final int tvCheck = 2131299345;
    public static final int tvClose = 2131299347;
    public static final int tvCodeLogin = 2131299348;
    public static final int tvConfirm = 2131299349;
    public static final int tvConfirmEt = 2131299350;
    public static final int tvContent = 2131299351;
    public static final int tvController = 2131299352;
    public static final int tvCouponPrice = 2131299358;
    public static final int tvDateAndTime = 2131299366;
    public static final int tvDocCount = 2131299374;
    public static final int tvDocEndTime = 2131299375;
    public static final int tvDocNumbers = 2131299377;
    public static final int tvDocPrice = 2131299378;
    public static final int tvDocTitle = 2131299379;
    public static final int tvDocs = 2131299380;
    public static final int tvExpertName = 2131299388;
    public static final int tvFar = 2131299397;
    public static final int tvFollow = 2131299400;
    public static final int tvGameType = 2131299406;
    public static final int tvGameTypeAndIssueNo = 2131299407;
    public static final int tvGetCode = 2131299408;

    public static final int tvHeroName = 2131299421;

    public static final int tvHeroTag = 2131299422;
    public static final int tvHint = 2131299424;
    public static final int tvItem = 2131299449;
    public static final int tvLeague = 2131299468;
    public static final int tvMainContent = 2131299479;
    public static final int tvMatchNo = 2131299483;
    public static final int tvMaxReturn = 2131299492;

    public static final int tvMore = 2131299500;
    public static final int tvName = 2131299505;
    public static final int tvNear = 2131299507;
    public static final int tvNewPrice = 2131299510;
    public static final int tvNotify = 2131299518;
    public static final int tvOK = 2131299528;
    public static final int tvOldPrice = 2131299529;
    public static final int tvOpenVipHint = 2131299537;
    public static final int tvPWDTitle1 = 2131299538;
    public static final int tvPWDTitle2 = 2131299539;
    public static final int tvPay = 2131299543;
    public static final int tvPhone = 2131299547;
    public static final int tvPlay = 2131299549;
    public static final int tvPrivateAgreement = 2131299552;

    public static final int tvRankNo = 2131299571;

    public static final int tvRankValue = 2131299574;
    public static final int tvSearchTitle = 2131299606;
    public static final int tvSecondContent = 2131299607;
    public static final int tvSendCodeTip = 2131299612;
    public static final int tvSmsCodeTitle = 2131299619;
    public static final int tvStep1 = 2131299622;
    public static final int tvStep2 = 2131299624;
    public static final int tvSubTitle = 2131299626;
    public static final int tvTabName = 2131299630;
    public static final int tvTag = 2131299631;
    public static final int tvTagBasketBall = 2131299632;
    public static final int tvTagFootBall = 2131299633;
    public static final int tvTagLeague = 2131299634;
    public static final int tvTagPrize = 2131299635;
    public static final int tvTagZC = 2131299636;
    public static final int tvTeam1 = 2131299638;
    public static final int tvTeam2 = 2131299643;
    public static final int tvTeamName = 2131299648;
    public static final int tvThanks = 2131299649;
    public static final int tvThanksContent = 2131299650;
    public static final int tvThink = 2131299651;
    public static final int tvTips = 2131299655;
    public static final int tvTitle = 2131299656;
    public static final int tvTitleAndHint = 2131299658;
    public static final int tvTrend = 2131299660;
    public static final int tvType = 2131299661;
    public static final int tv_announcement_content = 2131299726;
    public static final int tv_announcement_message = 2131299727;
    public static final int tv_audio_name = 2131299735;
    public static final int tv_content = 2131299746;
    public static final int tv_current_data_time = 2131299748;
    public static final int tv_current_time = 2131299749;

    public static final int tv_data_empty = 2131299750;
    public static final int tv_delete = 2131299753;

    public static final int tv_doc_detail_hero_follow = 2131299755;
    public static final int tv_duration = 2131299756;
    public static final int tv_folder_name = 2131299769;
    public static final int tv_graphics_auth_error = 2131299772;

    /**
     * The 13 tv_header_ fields from here through tv_header_hero_zj_total_amount hold consecutive
     * values, from 2131299773 to 2131299785.
     */
    public static final int tv_header_glory_record = 2131299773;

    public static final int tv_header_hero_accuracy = 2131299774;

    public static final int tv_header_hero_accuracy_tip = 2131299775;

    public static final int tv_header_hero_docs_recent = 2131299776;

    public static final int tv_header_hero_docs_recent_tag = 2131299777;

    public static final int tv_header_hero_docs_title = 2131299778;

    public static final int tv_header_hero_docs_zj_rule = 2131299779;

    public static final int tv_header_hero_profitability = 2131299780;

    public static final int tv_header_hero_profitability_tip = 2131299781;

    public static final int tv_header_hero_recent_zj = 2131299782;

    public static final int tv_header_hero_recent_zj_tip = 2131299783;

    public static final int tv_header_hero_zj_tip = 2131299784;

    public static final int tv_header_hero_zj_total_amount = 2131299785;
    /**
     * tv_hero_history_zj (2131299792) is declared before tv_hero_doc_record_rule (2131299791) even
     * though its value is higher, so the two appear in reverse value order.
     */
    public static final int tv_hero_history_zj = 2131299792;

    public static final int tv_hero_doc_record_rule = 2131299791;

    public static final int tv_hero_tag = 2131299793;

    public static final int tv_item_brief_doc_price = 2131299797;

    public static final int tv_item_brief_doc_prize = 2131299798;

    public static final int tv_item_brief_doc_sale_tag = 2131299799;

    public static final int tv_item_brief_doc_sale_time = 2131299800;

    public static final int tv_item_brief_doc_title = 2131299801;

    public static final int tv_item_brief_doc_type = 2131299802;

    public static final int tv_item_hero_follow = 2131299814;

    public static final int tv_item_hero_nav_tag = 2131299815;

    public static final int tv_item_hero_nav_title = 2131299816;

    public static final int tv_item_hero_summary = 2131299817;
    public static final int tv_item_menu = 2131299838;
    public static final int tv_left_button = 2131299842;
    public static final int tv_media_tag = 2131299849;
    public static final int tv_modify_phone_tip = 2131299850;
    /**
     * tv_number_zj_num1 to num4 (2131299853 to 2131299856) and tv_number_zj_title1 to title4
     * (2131299857 to 2131299860) form one consecutive run of eight values.
     */
    public static final int tv_number_zj_num1 = 2131299853;
    public static final int tv_number_zj_num2 = 2131299854;
    public static final int tv_number_zj_num3 = 2131299855;
    public static final int tv_number_zj_num4 = 2131299856;
    public static final int tv_number_zj_title1 = 2131299857;
    public static final int tv_number_zj_title2 = 2131299858;
    public static final int tv_number_zj_title3 = 2131299859;
    public static final int tv_number_zj_title4 = 2131299860;
    public static final int tv_prompt = 2131299872;
    public static final int tv_refresh = 2131299874;

    public static final int tv_result_toast = 2131299876;
    public static final int tv_select_tag = 2131299883;
    public static final int tv_tab_common_title = 2131299886;
    public static final int tv_total_duration = 2131299895;
    /**
     * tv_zc_zj_num1 to num3 (2131299897 to 2131299899) and tv_zc_zj_title1 to title3 (2131299900
     * to 2131299902) form one consecutive run of six values.
     */
    public static final int tv_zc_zj_num1 = 2131299897;
    public static final int tv_zc_zj_num2 = 2131299898;
    public static final int tv_zc_zj_num3 = 2131299899;
    public static final int tv_zc_zj_title1 = 2131299900;
    public static final int tv_zc_zj_title2 = 2131299901;
    public static final int tv_zc_zj_title3 = 2131299902;
    public static final int ucrop = 2131299912;
    public static final int ucrop_frame = 2131299913;
    public static final int ucrop_multiple = 2131299914;
    public static final int ucrop_photobox = 2131299915;
    public static final int unchecked = 2131299916;
    public static final int uniform = 2131299917;
    public static final int unlabeled = 2131299918;
    public static final int up = 2131299921;
    public static final int userAgreementView = 2131299928;
    public static final int user_agreement_web = 2131299932;
    public static final int user_login_delete_back = 2131299935;
    public static final int user_login_et_password = 2131299936;
    public static final int user_login_et_phone_num = 2131299937;
    public static final int user_login_notice_layout = 2131299938;
    public static final int user_login_notice_tip = 2131299939;
    public static final int user_login_password_visible = 2131299940;
    public static final int user_login_phone_delete_back = 2131299941;
    public static final int user_normal_login = 2131299943;
    public static final int user_phone_pwd_login = 2131299944;
    public static final int user_setting_rootView = 2131299946;
    public static final int utvBottomIconView = 2131299949;
    public static final int utvLeftIconView = 2131299950;
    public static final int utvRightIconView = 2131299951;
    public static final int utvTopIconView = 2131299952;
    public static final int vertical = 2131299955;
    public static final int vertical_only = 2131299957;
    public static final int video_line = 2131299961;
    public static final int view = 2131299965;
    public static final int viewBorder = 2131299969;
    public static final int viewDivider = 2131299976;
    public static final int viewInputPhone = 2131299983;
    public static final int view_current_select = 2131299993;
    public static final int view_offset_helper = 2131299994;
    public static final int view_overlay = 2131299995;
    public static final int view_transition = 2131299996;
    public static final int view_tree_lifecycle_owner = 2131299997;
    public static final int view_tree_saved_state_registry_owner = 2131299998;
    public static final int view_tree_view_model_store_owner = 2131299999;
    public static final int visible = 2131300010;
    public static final int visible_removing_fragment_view_tag = 2131300011;

    public static final int vp = 2131300012;
    public static final int vp_common = 2131300018;

    public static final int vp_expert_ranking = 2131300022;

    public static final int vp_hero_dc = 2131300025;

    public static final int vp_hero_detail = 2131300026;

    public static final int vp_hero_ranking_content = 2131300027;
    public static final int web_article_detail_content = 2131300042;

    public static final int web_hero_detail_info = 2131300043;
    public static final int webview = 2131300045;
    public static final int west = 2131300050;
    public static final int wide = 2131300051;
    public static final int withinBounds = 2131300054;
    public static final int wrap = 2131300055;
    public static final int wrap_content = 2131300056;
    public static final int wrap_content_constrained = 2131300057;
    public static final int wrapper_controls = 2131300058;
    public static final int wrapper_reset_rotate = 2131300059;
    public static final int wrapper_rotate_by_angle = 2131300060;
    public static final int wrapper_states = 2131300061;
    /**
     * x_left (2131300062) and x_right (2131300063) are adjacent values.
     */
    public static final int x_left = 2131300062;
    public static final int x_right = 2131300063;

    public static final int zcZJView = 2131300064;
    public static final int zero_corner_chip = 2131300065;

    /**
     * This field holds the highest value in the table, 2131300066, and comes directly after
     * zcZJView (2131300064) and zero_corner_chip (2131300065).
     */
    public static final int zhanJiGroup = 2131300066;

    /**
     * The private constructor stops code outside this class from creating an instance. Since every
     * member is static, there is nothing an instance could hold.
     */
    private R$id() {
    }
}
