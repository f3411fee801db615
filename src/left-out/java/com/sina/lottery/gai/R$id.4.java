/*
 * Holds a flat table of named int identifiers as public static final fields of one final class,
 * with no methods and no state that changes at run time. Other code reads a field such as title to
 * get a fixed number. Because each initializer is a constant expression, Java copies that number
 * into the reading class when it is compiled, so a changed value only reaches code that is
 * recompiled. The fields are listed in sorted name order, and each value is one more than the one
 * above, so the table runs without gaps from 0x7f090b81 to 0x7f090d3c.
 */
package com.sina.lottery.gai;

/**
 * R$id declares only static constants and no methods, so callers never need an instance. The final
 * modifier stops any subclass from declaring fields with the same names that would hide these.
 * Lookups that start from a number rather than a name must compare against exactly the values
 * given here.
 */
public final class R$id {
    /**
     * First entry and base of the run. Each following field adds one, so a field's value is this
     * base plus its distance down the list. calrizo_tv_title, one below, is 0x7f090b82.
     * calrizo_widget_tv_skip, 27 below, is 0x7f090b81 + 27 = 0x7f090b9c.
     */
    public static final int calrizo_tv_tip = 0x7f090b81;
    public static final int calrizo_tv_title = 0x7f090b82;
    /**
     * Names sort by character codes, not by the numbers they spell. Digits come before letters, so
     * calrizo_type_16_9 and calrizo_type_4_3 precede calrizo_type_center_crop. '1' sorts before
     * '4' at the first differing character.
     */
    public static final int calrizo_type_16_9 = 0x7f090b83;
    public static final int calrizo_type_4_3 = 0x7f090b84;
    public static final int calrizo_type_center_crop = 0x7f090b85;
    public static final int calrizo_type_default = 0x7f090b86;
    public static final int calrizo_type_match_parent = 0x7f090b87;
    public static final int calrizo_type_original = 0x7f090b88;
    public static final int calrizo_video_complete_container = 0x7f090b89;
    public static final int calrizo_video_iv_replay = 0x7f090b8a;
    public static final int calrizo_video_loading = 0x7f090b8b;
    public static final int calrizo_video_message = 0x7f090b8c;
    public static final int calrizo_video_net_warning_layout = 0x7f090b8d;
    public static final int calrizo_video_sound = 0x7f090b8e;
    public static final int calrizo_video_start_play = 0x7f090b8f;
    public static final int calrizo_video_status_btn = 0x7f090b90;
    public static final int calrizo_video_thumb = 0x7f090b91;
    public static final int calrizo_view_mask_shade = 0x7f090b92;
    /**
     * calrizo_webView sorts before the calrizo_widget_ names because the letter after 'w' differs,
     * with 'e' before 'i'. The uppercase V never matters, since the order is settled earlier in
     * the string.
     */
    public static final int calrizo_webView = 0x7f090b93;
    public static final int calrizo_widget_iv_close = 0x7f090b94;
    public static final int calrizo_widget_iv_phone = 0x7f090b95;
    public static final int calrizo_widget_iv_shake = 0x7f090b96;
    public static final int calrizo_widget_iv_slide = 0x7f090b97;
    public static final int calrizo_widget_ll_container = 0x7f090b98;
    public static final int calrizo_widget_tv_interaction_tips = 0x7f090b99;
    public static final int calrizo_widget_tv_jump = 0x7f090b9a;
    public static final int calrizo_widget_tv_jump_tips = 0x7f090b9b;
    public static final int calrizo_widget_tv_skip = 0x7f090b9c;
    /**
     * The calrizo_ run ends at 0x7f090b9c, and time takes the very next value, 0x7f090b9d. The
     * switch of prefix skips no number, so the values are dense: every number between the first
     * and last field is used, and no two fields share one.
     */
    public static final int time = 0x7f090b9d;
    /**
     * timeTextView sorts ahead of time_divider because uppercase 'T' (code 84) comes before the
     * underscore (code 95). The same rule puts title1, title2 and the camel-case title names ahead
     * of title_bar, and the camel-case top names ahead of top_divider.
     */
    public static final int timeTextView = 0x7f090b9e;
    public static final int time_divider = 0x7f090b9f;
    public static final int title = 0x7f090ba0;
    public static final int title1 = 0x7f090ba1;
    public static final int title2 = 0x7f090ba2;
    public static final int titleButton1 = 0x7f090ba3;
    public static final int titleDividerNoCustom = 0x7f090ba4;
    public static final int titleTeam1Logo = 0x7f090ba5;
    public static final int titleTeam2Logo = 0x7f090ba6;
    public static final int title_bar = 0x7f090ba7;
    public static final int title_bar_line = 0x7f090ba8;
    public static final int title_container = 0x7f090ba9;
    public static final int title_template = 0x7f090baa;
    public static final int toggle = 0x7f090bab;
    /**
     * Field names are case-sensitive, so toolBar and toolbar are two separate constants,
     * 0x7f090bac and 0x7f090bae. toolView sits between them because uppercase 'V' sorts before
     * lowercase 'b'. A reader must match the exact casing to get the intended number.
     */
    public static final int toolBar = 0x7f090bac;
    public static final int toolView = 0x7f090bad;
    public static final int toolbar = 0x7f090bae;
    public static final int toolbar_container = 0x7f090baf;
    public static final int toolbar_title = 0x7f090bb0;
    public static final int top = 0x7f090bb1;
    public static final int topContainer = 0x7f090bb2;
    public static final int topPanel = 0x7f090bb3;
    public static final int topTitle = 0x7f090bb4;
    public static final int topView = 0x7f090bb5;
    public static final int top_divider = 0x7f090bb6;
    public static final int top_line = 0x7f090bb7;
    public static final int top_status_bar = 0x7f090bb8;
    public static final int top_to_bottom = 0x7f090bb9;
    public static final int touch_outside = 0x7f090bba;
    /**
     * transitionToEnd and transitionToStart precede the transition_ names for the same reason,
     * uppercase before underscore. Between them, 'E' before 'S' puts End ahead of Start.
     */
    public static final int transitionToEnd = 0x7f090bbb;
    public static final int transitionToStart = 0x7f090bbc;
    public static final int transition_current_scene = 0x7f090bbd;
    public static final int transition_layout_save = 0x7f090bbe;
    public static final int transition_position = 0x7f090bbf;
    public static final int transition_scene_layoutid_cache = 0x7f090bc0;
    public static final int transition_transform = 0x7f090bc1;
    /**
     * The numbered trendView fields run 1 to 8 with consecutive values 0x7f090bc2 to 0x7f090bc9.
     * trendViewGroup follows at 0x7f090bca because digits sort before letters. Adding an offset to
     * trendView1 stays within the eight numbered fields only for offsets 0 to 7; offset 8 lands on
     * trendViewGroup.
     */
    public static final int trendView1 = 0x7f090bc2;
    public static final int trendView2 = 0x7f090bc3;
    public static final int trendView3 = 0x7f090bc4;
    public static final int trendView4 = 0x7f090bc5;
    public static final int trendView5 = 0x7f090bc6;
    public static final int trendView6 = 0x7f090bc7;
    public static final int trendView7 = 0x7f090bc8;
    public static final int trendView8 = 0x7f090bc9;
    public static final int trendViewGroup = 0x7f090bca;
    public static final int triangle = 0x7f090bcb;
    /**
     * The tv0 to tv19 fields do not rise in numeric order, because comparison goes character by
     * character. So tv1 is followed by tv10 through tv19 before tv2 appears. Traced: tv1 is
     * 0x7f090bcd, tv10 is 0x7f090bce, tv19 is 0x7f090bd7, and tv2 is 0x7f090bd8, which is tv1 plus
     * 11, not plus 1. Arithmetic on tv1 therefore does not reach tv2; each of these fields has to
     * be read by name.
     */
    public static final int tv0 = 0x7f090bcc;
    public static final int tv1 = 0x7f090bcd;
    public static final int tv10 = 0x7f090bce;
    public static final int tv11 = 0x7f090bcf;
    public static final int tv12 = 0x7f090bd0;
    public static final int tv13 = 0x7f090bd1;
    public static final int tv14 = 0x7f090bd2;
    public static final int tv15 = 0x7f090bd3;
    public static final int tv16 = 0x7f090bd4;
    public static final int tv17 = 0x7f090bd5;
    public static final int tv18 = 0x7f090bd6;
    public static final int tv19 = 0x7f090bd7;
    public static final int tv2 = 0x7f090bd8;
    public static final int tv3 = 0x7f090bd9;
    public static final int tv4 = 0x7f090bda;
    public static final int tv5 = 0x7f090bdb;
    public static final int tv6 = 0x7f090bdc;
    public static final int tv7 = 0x7f090bdd;
    public static final int tv8 = 0x7f090bde;
    public static final int tv9 = 0x7f090bdf;
    /**
     * After tv9 at 0x7f090bdf, the names switch to the tvA group at 0x7f090be0. Digits sort below
     * uppercase letters, so all twenty digit-suffixed tv fields come before any field whose third
     * character is a letter.
     */
    public static final int tvAddOrModifyNumber = 0x7f090be0;
    public static final int tvAfterCouponPrice = 0x7f090be1;
    public static final int tvAgree = 0x7f090be2;
    public static final int tvAgreement = 0x7f090be3;
    public static final int tvAnswer = 0x7f090be4;
    public static final int tvAvgYL = 0x7f090be5;
    /**
     * tvBaiDuContent comes before tvBall because the fifth characters differ, with 'i' before 'l'.
     * tvBaiDuURL follows its sibling because 'C' sorts before 'U'.
     */
    public static final int tvBaiDuContent = 0x7f090be6;
    public static final int tvBaiDuURL = 0x7f090be7;
    public static final int tvBall = 0x7f090be8;
    public static final int tvBasketballScoreDiff = 0x7f090be9;
    public static final int tvBasketballScoreSum = 0x7f090bea;
    public static final int tvBeforeAgreement = 0x7f090beb;
    public static final int tvBeiZi = 0x7f090bec;
    public static final int tvBeiZiURL = 0x7f090bed;
    public static final int tvBenefitDiff = 0x7f090bee;
    /**
     * tvBenefitTip1 to tvBenefitTip7 hold the seven consecutive values 0x7f090bef to 0x7f090bf5.
     * tvBenefitTitle1 to tvBenefitTitle7 hold the next seven, 0x7f090bf6 to 0x7f090bfc. Tip sorts
     * before Title because 'p' comes before 't'.
     */
    public static final int tvBenefitTip1 = 0x7f090bef;
    public static final int tvBenefitTip2 = 0x7f090bf0;
    public static final int tvBenefitTip3 = 0x7f090bf1;
    public static final int tvBenefitTip4 = 0x7f090bf2;
    public static final int tvBenefitTip5 = 0x7f090bf3;
    public static final int tvBenefitTip6 = 0x7f090bf4;
    public static final int tvBenefitTip7 = 0x7f090bf5;
    public static final int tvBenefitTitle1 = 0x7f090bf6;
    public static final int tvBenefitTitle2 = 0x7f090bf7;
    public static final int tvBenefitTitle3 = 0x7f090bf8;
    public static final int tvBenefitTitle4 = 0x7f090bf9;
    public static final int tvBenefitTitle5 = 0x7f090bfa;
    public static final int tvBenefitTitle6 = 0x7f090bfb;
    public static final int tvBenefitTitle7 = 0x7f090bfc;
    public static final int tvBlockTitle = 0x7f090bfd;
    public static final int tvBlueBallOrBehind = 0x7f090bfe;
    /**
     * tvBlueDan holds 0x7f090bff and tvBlueTuo holds 0x7f090c00. Adding one carries out of the
     * last two hex digits into the third, which is still the plain step of one. A check that looks
     * only at the low byte would see it wrap from ff to 00 here.
     */
    public static final int tvBlueDan = 0x7f090bff;
    public static final int tvBlueTuo = 0x7f090c00;
    public static final int tvBubblePerDay = 0x7f090c01;
    public static final int tvBuy = 0x7f090c02;
    public static final int tvByKey = 0x7f090c03;
    public static final int tvByValue = 0x7f090c04;
    public static final int tvCall = 0x7f090c05;
    public static final int tvCamera = 0x7f090c06;
    /**
     * Mixed case decides the order in the tvCan group. tvCanNotUseReason, tvCanUseDevice,
     * tvCanUseLeague and tvCanUseProduct all come before tvCancel, because uppercase 'N' and 'U'
     * sort before lowercase 'c'.
     */
    public static final int tvCanNotUseReason = 0x7f090c07;
    public static final int tvCanUseDevice = 0x7f090c08;
    public static final int tvCanUseLeague = 0x7f090c09;
    public static final int tvCanUseProduct = 0x7f090c0a;
    /**
     * tvCancel and tvCancelEt are separate fields one apart, as are tvConfirm and tvConfirmEt
     * further down. A name that is a prefix of a longer one always sorts directly ahead of its
     * extensions here.
     */
    public static final int tvCancel = 0x7f090c0b;
    public static final int tvCancelEt = 0x7f090c0c;
    public static final int tvCardNum = 0x7f090c0d;
    public static final int tvCenter = 0x7f090c0e;
    public static final int tvChange = 0x7f090c0f;
    public static final int tvChangeGroupList = 0x7f090c10;
    public static final int tvCheck = 0x7f090c11;
    public static final int tvClear = 0x7f090c12;
    public static final int tvClose = 0x7f090c13;
    public static final int tvCodeLogin = 0x7f090c14;
    public static final int tvConfirm = 0x7f090c15;
    public static final int tvConfirmEt = 0x7f090c16;
    public static final int tvContent = 0x7f090c17;
    public static final int tvController = 0x7f090c18;
    public static final int tvCopy = 0x7f090c19;
    public static final int tvCorner = 0x7f090c1a;
    public static final int tvCount = 0x7f090c1b;
    public static final int tvCountDown = 0x7f090c1c;
    public static final int tvCouponNumAndValue = 0x7f090c1d;
    public static final int tvCouponPrice = 0x7f090c1e;
    public static final int tvCouponTips = 0x7f090c1f;
    public static final int tvCreateRandom = 0x7f090c20;
    public static final int tvCurrentMatchNum = 0x7f090c21;
    public static final int tvCurrentYL = 0x7f090c22;
    public static final int tvCustomRecord = 0x7f090c23;
    public static final int tvDataHint = 0x7f090c24;
    public static final int tvDate = 0x7f090c25;
    public static final int tvDateAndTime = 0x7f090c26;
    public static final int tvDealPackage = 0x7f090c27;
    public static final int tvDelete = 0x7f090c28;
    public static final int tvDetailMsg = 0x7f090c29;
    public static final int tvDiscountSrc = 0x7f090c2a;
    public static final int tvDiscountType = 0x7f090c2b;
    public static final int tvDivider = 0x7f090c2c;
    public static final int tvDoNotUse = 0x7f090c2d;
    public static final int tvDocCount = 0x7f090c2e;
    public static final int tvDocEndTime = 0x7f090c2f;
    public static final int tvDocNum = 0x7f090c30;
    public static final int tvDocNumbers = 0x7f090c31;
    public static final int tvDocPrice = 0x7f090c32;
    public static final int tvDocTitle = 0x7f090c33;
    public static final int tvDocs = 0x7f090c34;
    public static final int tvDraw = 0x7f090c35;
    public static final int tvDrawPercent = 0x7f090c36;
    public static final int tvEnterSports = 0x7f090c37;
    public static final int tvExampleTitle = 0x7f090c38;
    public static final int tvExceptionTitle = 0x7f090c39;
    public static final int tvExclusiveTitle = 0x7f090c3a;
    public static final int tvExpertArrow = 0x7f090c3b;
    public static final int tvExpertName = 0x7f090c3c;
    public static final int tvExpertNum = 0x7f090c3d;
    public static final int tvExpertResult = 0x7f090c3e;
    public static final int tvExpertTip1 = 0x7f090c3f;
    public static final int tvExpertTip2 = 0x7f090c40;
    public static final int tvExpertTitle = 0x7f090c41;
    public static final int tvExplain = 0x7f090c42;
    public static final int tvFail = 0x7f090c43;
    public static final int tvFailPercent = 0x7f090c44;
    public static final int tvFar = 0x7f090c45;
    public static final int tvFastTitle = 0x7f090c46;
    public static final int tvFlowTitle = 0x7f090c47;
    public static final int tvFollow = 0x7f090c48;
    public static final int tvFollowMatch = 0x7f090c49;
    public static final int tvFollowTitle = 0x7f090c4a;
    public static final int tvFootBallSingle = 0x7f090c4b;
    public static final int tvFreeDocHint = 0x7f090c4c;
    public static final int tvGallery = 0x7f090c4d;
    public static final int tvGameType = 0x7f090c4e;
    public static final int tvGameTypeAndIssueNo = 0x7f090c4f;
    public static final int tvGetCode = 0x7f090c50;
    public static final int tvGiftTip = 0x7f090c51;
    public static final int tvGo = 0x7f090c52;
    public static final int tvGoCouponListActivity = 0x7f090c53;
    public static final int tvGoOpenLotteryOrShare = 0x7f090c54;
    public static final int tvGoPay = 0x7f090c55;
    public static final int tvGoWebDownload = 0x7f090c56;
    public static final int tvGoalNotifyTitle = 0x7f090c57;
    public static final int tvGotIt = 0x7f090c58;
    public static final int tvGroup = 0x7f090c59;
    public static final int tvGroupAndMoney = 0x7f090c5a;
    public static final int tvGroupNum = 0x7f090c5b;
    public static final int tvHalf = 0x7f090c5c;
    public static final int tvHeroName = 0x7f090c5d;
    public static final int tvHeroTag = 0x7f090c5e;
    public static final int tvHeroTitle = 0x7f090c5f;
    public static final int tvHint = 0x7f090c60;
    public static final int tvHintText = 0x7f090c61;
    public static final int tvHistoryCount = 0x7f090c62;
    public static final int tvHistoryTitle = 0x7f090c63;
    public static final int tvHit = 0x7f090c64;
    public static final int tvHtml = 0x7f090c65;
    public static final int tvHuaWei = 0x7f090c66;
    public static final int tvHuaWeiUrl = 0x7f090c67;
    public static final int tvHuiYingContent = 0x7f090c68;
    public static final int tvHuiYingURL = 0x7f090c69;
    public static final int tvIcon = 0x7f090c6a;
    public static final int tvIconVip1 = 0x7f090c6b;
    public static final int tvIconVip2 = 0x7f090c6c;
    public static final int tvIconVip3 = 0x7f090c6d;
    public static final int tvIconVip4 = 0x7f090c6e;
    public static final int tvIdentityTip1 = 0x7f090c6f;
    public static final int tvIdentityTip2 = 0x7f090c70;
    public static final int tvIdentityTitle = 0x7f090c71;
    public static final int tvIndex = 0x7f090c72;
    public static final int tvIndexBasketBall = 0x7f090c73;
    public static final int tvInvertSelect = 0x7f090c74;
    public static final int tvIsSingle = 0x7f090c75;
    public static final int tvIssue = 0x7f090c76;
    /**
     * tvIssueNO and tvIssueNo differ only in the case of their last letter, so they are distinct
     * constants, 0x7f090c77 and 0x7f090c78. 'O' (79) sorts before 'o' (111), which puts the
     * all-caps form first. Using the wrong casing still compiles and quietly yields the
     * neighbouring number.
     */
    public static final int tvIssueNO = 0x7f090c77;
    public static final int tvIssueNo = 0x7f090c78;
    public static final int tvItem = 0x7f090c79;
    public static final int tvJGADURL = 0x7f090c7a;
    public static final int tvJGJHContent = 0x7f090c7b;
    public static final int tvJGJJHURL = 0x7f090c7c;
    public static final int tvJump = 0x7f090c7d;
    public static final int tvKSURL = 0x7f090c7e;
    public static final int tvKeFuTip1 = 0x7f090c7f;
    public static final int tvKeFuTip2 = 0x7f090c80;
    public static final int tvKeFuTitle = 0x7f090c81;
    /**
     * tvKey1 to tvKey6 take six consecutive values, 0x7f090c82 to 0x7f090c87, with
     * tvKuaiShouContent directly after. With only single-digit suffixes, numeric order and
     * character order agree here, unlike in the tv0 to tv19 run.
     */
    public static final int tvKey1 = 0x7f090c82;
    public static final int tvKey2 = 0x7f090c83;
    public static final int tvKey3 = 0x7f090c84;
    public static final int tvKey4 = 0x7f090c85;
    public static final int tvKey5 = 0x7f090c86;
    public static final int tvKey6 = 0x7f090c87;
    public static final int tvKuaiShouContent = 0x7f090c88;
    public static final int tvLabel = 0x7f090c89;
    public static final int tvLabel1 = 0x7f090c8a;
    public static final int tvLabel2 = 0x7f090c8b;
    public static final int tvLeague = 0x7f090c8c;
    public static final int tvLeagueName = 0x7f090c8d;
    public static final int tvLeft = 0x7f090c8e;
    public static final int tvLeftHomeOrGuest = 0x7f090c8f;
    public static final int tvLeftNum = 0x7f090c90;
    public static final int tvLottoType = 0x7f090c91;
    public static final int tvLottoTypeAndGameType = 0x7f090c92;
    public static final int tvLottoVip = 0x7f090c93;
    public static final int tvLottoVipContent = 0x7f090c94;
    public static final int tvMachine = 0x7f090c95;
    public static final int tvMachineNum = 0x7f090c96;
    public static final int tvMainContent = 0x7f090c97;
    public static final int tvMarquee = 0x7f090c98;
    public static final int tvMatchBeforeSports = 0x7f090c99;
    public static final int tvMatchListTitle = 0x7f090c9a;
    public static final int tvMatchNo = 0x7f090c9b;
    public static final int tvMatchNum = 0x7f090c9c;
    public static final int tvMatchStateSports = 0x7f090c9d;
    public static final int tvMatchStatus = 0x7f090c9e;
    public static final int tvMatchTime = 0x7f090c9f;
    public static final int tvMatrixAfter = 0x7f090ca0;
    public static final int tvMatrixBefore = 0x7f090ca1;
    public static final int tvMatrixIs = 0x7f090ca2;
    public static final int tvMax = 0x7f090ca3;
    public static final int tvMaxReturn = 0x7f090ca4;
    public static final int tvMaxYL = 0x7f090ca5;
    public static final int tvMeanContent = 0x7f090ca6;
    public static final int tvMin = 0x7f090ca7;
    /**
     * tvMoney is followed by tvMoneyAfter, tvMoneyBefore and tvMoneyHint, the bare name first and
     * its extensions ordered by their capital letters A, B and H.
     */
    public static final int tvMoney = 0x7f090ca8;
    public static final int tvMoneyAfter = 0x7f090ca9;
    public static final int tvMoneyBefore = 0x7f090caa;
    public static final int tvMoneyHint = 0x7f090cab;
    public static final int tvMore = 0x7f090cac;
    public static final int tvMsgCenter = 0x7f090cad;
    public static final int tvMsgRemind = 0x7f090cae;
    public static final int tvMyFollow = 0x7f090caf;
    public static final int tvMyOrder = 0x7f090cb0;
    public static final int tvName = 0x7f090cb1;
    public static final int tvNameOrLogin = 0x7f090cb2;
    public static final int tvNear = 0x7f090cb3;
    public static final int tvNeutral = 0x7f090cb4;
    public static final int tvNeutralHint = 0x7f090cb5;
    public static final int tvNewPrice = 0x7f090cb6;
    public static final int tvNewsTitle = 0x7f090cb7;
    public static final int tvNext = 0x7f090cb8;
    public static final int tvNextIssue = 0x7f090cb9;
    public static final int tvNo = 0x7f090cba;
    public static final int tvNoAdTip1 = 0x7f090cbb;
    public static final int tvNoAdTitle = 0x7f090cbc;
    public static final int tvNotAgree = 0x7f090cbd;
    public static final int tvNotify = 0x7f090cbe;
    public static final int tvNotifyAll = 0x7f090cbf;
    public static final int tvNotifyAllTips = 0x7f090cc0;
    public static final int tvNotifyTips = 0x7f090cc1;
    public static final int tvNotifyTitle = 0x7f090cc2;
    public static final int tvNum = 0x7f090cc3;
    public static final int tvNumDescribe = 0x7f090cc4;
    public static final int tvNumber = 0x7f090cc5;
    public static final int tvNumberCount = 0x7f090cc6;
    public static final int tvNumberHint = 0x7f090cc7;
    public static final int tvOK = 0x7f090cc8;
    public static final int tvOldPrice = 0x7f090cc9;
    public static final int tvOpen = 0x7f090cca;
    public static final int tvOpenHint = 0x7f090ccb;
    public static final int tvOpenNotify = 0x7f090ccc;
    public static final int tvOpenOrCloseHint = 0x7f090ccd;
    public static final int tvOpenSuccess = 0x7f090cce;
    public static final int tvOpenTime = 0x7f090ccf;
    public static final int tvOpenTimeRule = 0x7f090cd0;
    public static final int tvOpenVipHint = 0x7f090cd1;
    /**
     * tvPWDTitle1 and tvPWDTitle2 come before tvPackageDesc. At the fourth character, uppercase
     * 'W' sorts below lowercase 'a', even though W comes late in the alphabet.
     */
    public static final int tvPWDTitle1 = 0x7f090cd2;
    public static final int tvPWDTitle2 = 0x7f090cd3;
    public static final int tvPackageDesc = 0x7f090cd4;
    public static final int tvPackageName = 0x7f090cd5;
    public static final int tvPacketName = 0x7f090cd6;
    public static final int tvPay = 0x7f090cd7;
    public static final int tvPayContent = 0x7f090cd8;
    public static final int tvPercent = 0x7f090cd9;
    public static final int tvPersonCount = 0x7f090cda;
    public static final int tvPhone = 0x7f090cdb;
    public static final int tvPick = 0x7f090cdc;
    public static final int tvPlay = 0x7f090cdd;
    public static final int tvPool = 0x7f090cde;
    public static final int tvPrevious = 0x7f090cdf;
    public static final int tvPrivateAgreement = 0x7f090ce0;
    public static final int tvPrizeBallNumber = 0x7f090ce1;
    /**
     * tvPrizeContent1 to tvPrizeContent4 span four consecutive values, as do tvPrizeTitle1 to
     * tvPrizeTitle4. The bare tvPrizeTitle sits just before tvPrizeTitle1 because it is a prefix
     * of it.
     */
    public static final int tvPrizeContent1 = 0x7f090ce2;
    public static final int tvPrizeContent2 = 0x7f090ce3;
    public static final int tvPrizeContent3 = 0x7f090ce4;
    public static final int tvPrizeContent4 = 0x7f090ce5;
    public static final int tvPrizeCount = 0x7f090ce6;
    public static final int tvPrizeIssueNo = 0x7f090ce7;
    public static final int tvPrizeMoney = 0x7f090ce8;
    public static final int tvPrizeName = 0x7f090ce9;
    public static final int tvPrizeTitle = 0x7f090cea;
    public static final int tvPrizeTitle1 = 0x7f090ceb;
    public static final int tvPrizeTitle2 = 0x7f090cec;
    public static final int tvPrizeTitle3 = 0x7f090ced;
    public static final int tvPrizeTitle4 = 0x7f090cee;
    public static final int tvPrizeUnit = 0x7f090cef;
    public static final int tvProgress = 0x7f090cf0;
    public static final int tvQuestion = 0x7f090cf1;
    public static final int tvRankLabel = 0x7f090cf2;
    public static final int tvRankNo = 0x7f090cf3;
    public static final int tvRankNumber = 0x7f090cf4;
    public static final int tvRankQuantity = 0x7f090cf5;
    public static final int tvRankValue = 0x7f090cf6;
    public static final int tvReadPlease = 0x7f090cf7;
    public static final int tvRecharge = 0x7f090cf8;
    public static final int tvRed = 0x7f090cf9;
    public static final int tvRedBallOrFront = 0x7f090cfa;
    /**
     * tvRedCard1 and tvRedCard2 precede the tvRedCard names with letter suffixes. tvRedCardSound
     * comes before tvRedCardSports ('o' before 'p'). tvRedCardUI lands on 0x7f090d00, where the
     * third hex digit rolls from c to d, again with no gap.
     */
    public static final int tvRedCard1 = 0x7f090cfb;
    public static final int tvRedCard2 = 0x7f090cfc;
    public static final int tvRedCardNotify = 0x7f090cfd;
    public static final int tvRedCardSound = 0x7f090cfe;
    public static final int tvRedCardSports = 0x7f090cff;
    public static final int tvRedCardUI = 0x7f090d00;
    public static final int tvRedCardVibration = 0x7f090d01;
    public static final int tvRedDan = 0x7f090d02;
    public static final int tvRedTuo = 0x7f090d03;
    public static final int tvRegisterNo = 0x7f090d04;
    public static final int tvRemark = 0x7f090d05;
    public static final int tvResultBlockAddNumber = 0x7f090d06;
    public static final int tvRetry = 0x7f090d07;
    public static final int tvReturnTip1 = 0x7f090d08;
    public static final int tvReturnTitle = 0x7f090d09;
    public static final int tvRight = 0x7f090d0a;
    public static final int tvRightHomeOrGuest = 0x7f090d0b;
    public static final int tvRightNum = 0x7f090d0c;
    public static final int tvSalePrice = 0x7f090d0d;
    public static final int tvSavePic = 0x7f090d0e;
    /**
     * The tvScore names reuse several tvRedCard suffixes, but not at a fixed distance.
     * tvScoreNotify (0x7f090d12) is 21 above tvRedCardNotify (0x7f090cfd). tvScoreUI (0x7f090d14)
     * is only 20 above tvRedCardUI (0x7f090d00), because tvRedCardSports has no score counterpart.
     * So one set cannot be derived from the other by adding an offset.
     */
    public static final int tvScore = 0x7f090d0f;
    public static final int tvScore1 = 0x7f090d10;
    public static final int tvScore2 = 0x7f090d11;
    public static final int tvScoreNotify = 0x7f090d12;
    public static final int tvScoreSound = 0x7f090d13;
    public static final int tvScoreUI = 0x7f090d14;
    public static final int tvScoreVibration = 0x7f090d15;
    public static final int tvSearchTitle = 0x7f090d16;
    public static final int tvSecondContent = 0x7f090d17;
    public static final int tvSeeBack = 0x7f090d18;
    public static final int tvSeeMore = 0x7f090d19;
    public static final int tvSelectHint = 0x7f090d1a;
    public static final int tvSelectedNum = 0x7f090d1b;
    public static final int tvSendCodeTip = 0x7f090d1c;
    public static final int tvSetTop = 0x7f090d1d;
    public static final int tvShowIndex = 0x7f090d1e;
    public static final int tvShowNeutral = 0x7f090d1f;
    public static final int tvShowRank = 0x7f090d20;
    public static final int tvShowRedCard = 0x7f090d21;
    public static final int tvSkip = 0x7f090d22;
    public static final int tvSmsCodeTitle = 0x7f090d23;
    public static final int tvSportVipTitle = 0x7f090d24;
    public static final int tvStatus = 0x7f090d25;
    /**
     * tvStep1, tvStep1Hint, tvStep2 and tvStep2Hint alternate rather than grouping the hints
     * together. Each hint name extends its step name, so it sorts right after it, while '1' still
     * sorts before '2'.
     */
    public static final int tvStep1 = 0x7f090d26;
    public static final int tvStep1Hint = 0x7f090d27;
    public static final int tvStep2 = 0x7f090d28;
    public static final int tvStep2Hint = 0x7f090d29;
    public static final int tvSubTitle = 0x7f090d2a;
    public static final int tvSumValueAndTime = 0x7f090d2b;
    public static final int tvTMContent = 0x7f090d2c;
    public static final int tvTMURL = 0x7f090d2d;
    public static final int tvTabName = 0x7f090d2e;
    /**
     * tvTag is followed by tvTagBasketBall, tvTagFootBall, tvTagLeague, tvTagPrize and tvTagZC,
     * ordered by their capitalised suffixes. tvTakePhotoAndDetect comes after them because 'g'
     * sorts before 'k'.
     */
    public static final int tvTag = 0x7f090d2f;
    public static final int tvTagBasketBall = 0x7f090d30;
    public static final int tvTagFootBall = 0x7f090d31;
    public static final int tvTagLeague = 0x7f090d32;
    public static final int tvTagPrize = 0x7f090d33;
    public static final int tvTagZC = 0x7f090d34;
    public static final int tvTakePhotoAndDetect = 0x7f090d35;
    /**
     * The tvTeam1 and tvTeam2 names follow the same suffix sequence: tvTeam1 is 0x7f090d36 and
     * tvTeam2 is 0x7f090d3b, five apart. The list ends with tvTeam2HomeOrGuestLogo at 0x7f090d3c,
     * the highest value this class declares.
     */
    public static final int tvTeam1 = 0x7f090d36;
    public static final int tvTeam1HomeOrGuestLogo = 0x7f090d37;
    public static final int tvTeam1Logo = 0x7f090d38;
    public static final int tvTeam1Name = 0x7f090d39;
    public static final int tvTeam1Position = 0x7f090d3a;
    public static final int tvTeam2 = 0x7f090d3b;
    public static final int tvTeam2HomeOrGuestLogo = 0x7f090d3c;
}
