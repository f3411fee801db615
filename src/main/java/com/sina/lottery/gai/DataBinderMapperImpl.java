/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * answers the reverse lookups the binding runtime asks for. getDataBinder first maps the resource
 * id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP and checks that the root view has a
 * tag. It then picks one of three createBinding methods by dividing that number by 50. The chosen
 * switch compares the tag with the expected "layout/NAME_0" string before calling the binding
 * constructor. getLayoutId goes the other way, from such a tag string to the resource id, and
 * convertBrIdToString turns a small variable id into its name; all three tables are static and
 * filled once, so instances carry no state, and collectDependencies supplies the mappers of the
 * other modules and libraries.
 */
package com.sina.lottery.gai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.gai.databinding.ActivityCloseAccountNeedToKnowBindingImpl;
import com.sina.lottery.gai.databinding.ActivityCloseAccountVerifyPhoneBindingImpl;
import com.sina.lottery.gai.databinding.ActivityExpertForecastMatchListBindingImpl;
import com.sina.lottery.gai.databinding.ActivityHistoryFollowDetailBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLauncherBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoHelpToolBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoHistoryFollowBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoNumberAnalysisBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoPicDetectBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoSelectNumberBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoSelectNumberMatrixBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoShrinkNumberBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoShrinkResultBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoVipCouponListBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoVipFreeDocListBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoVipGuideBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoVipKefuBindingImpl;
import com.sina.lottery.gai.databinding.ActivityLottoVipNumberDistributionBindingImpl;
import com.sina.lottery.gai.databinding.ActivityOpenLottoVipBindingImpl;
import com.sina.lottery.gai.databinding.ActivitySurpriseBindingImpl;
import com.sina.lottery.gai.databinding.ActivityTestBindingImpl;
import com.sina.lottery.gai.databinding.ActivityTestRvBindingImpl;
import com.sina.lottery.gai.databinding.ActivityToOpenVipBindingImpl;
import com.sina.lottery.gai.databinding.ActivityTwoVipBindingImpl;
import com.sina.lottery.gai.databinding.ActivityUserAgreementNativeBindingImpl;
import com.sina.lottery.gai.databinding.ActivityUserPrivacyBindingImpl;
import com.sina.lottery.gai.databinding.ActivityVipGuideBindingImpl;
import com.sina.lottery.gai.databinding.ActivityVipQuesitonAndAnswerBindingImpl;
import com.sina.lottery.gai.databinding.AliWxPayTypeViewBindingImpl;
import com.sina.lottery.gai.databinding.CommonToolbarBindingImpl;
import com.sina.lottery.gai.databinding.DialogSelectNumberBindingImpl;
import com.sina.lottery.gai.databinding.DialogShrinkConditionBindingImpl;
import com.sina.lottery.gai.databinding.ExpertForecastViewBasketballBindingImpl;
import com.sina.lottery.gai.databinding.ExpertForecastViewFootballBindingImpl;
import com.sina.lottery.gai.databinding.FooterMoreBindingImpl;
import com.sina.lottery.gai.databinding.FragmentDantuoSelectNumberBindingImpl;
import com.sina.lottery.gai.databinding.FragmentFushiSelectNumberBindingImpl;
import com.sina.lottery.gai.databinding.FragmentHistoryFollowBindingImpl;
import com.sina.lottery.gai.databinding.FragmentLottoCopositePicBindingImpl;
import com.sina.lottery.gai.databinding.FragmentLottoPicDetectExceptionBindingImpl;
import com.sina.lottery.gai.databinding.FragmentLottoPicResultBindingImpl;
import com.sina.lottery.gai.databinding.FragmentLottoPicUploadBindingImpl;
import com.sina.lottery.gai.databinding.FragmentLottoTakePicBindingImpl;
import com.sina.lottery.gai.databinding.FragmentMatrixSelectNumberBindingImpl;
import com.sina.lottery.gai.databinding.FragmentNormalSelectNumberBindingImpl;
import com.sina.lottery.gai.databinding.FragmentNumberDistributionBindingImpl;
import com.sina.lottery.gai.databinding.FragmentRandomSelectNumberBindingImpl;
import com.sina.lottery.gai.databinding.FragmentRedOrBlueBallFollowBindingImpl;
import com.sina.lottery.gai.databinding.FragmentShrinkNumberBindingImpl;
import com.sina.lottery.gai.databinding.FragmentSportVipBindingImpl;
import com.sina.lottery.gai.databinding.FragmentTabsVpBindingImpl;
import com.sina.lottery.gai.databinding.HomeExpertBannerAndDocBannerBindingImpl;
import com.sina.lottery.gai.databinding.HomeExpertTabRankDocViewBindingImpl;
import com.sina.lottery.gai.databinding.HomeHotMatchViewBindingImpl;
import com.sina.lottery.gai.databinding.HomeItemNavBindingImpl;
import com.sina.lottery.gai.databinding.HomeMatchHeaderBindingImpl;
import com.sina.lottery.gai.databinding.HomeNewsViewBindingImpl;
import com.sina.lottery.gai.databinding.HomeOpenLotteryViewBindingImpl;
import com.sina.lottery.gai.databinding.ItemDanshiBindingImpl;
import com.sina.lottery.gai.databinding.ItemDiscountDialogCouponsBindingImpl;
import com.sina.lottery.gai.databinding.ItemExpertForecastBasketballBindingImpl;
import com.sina.lottery.gai.databinding.ItemExpertInfoWithFollowNotifyBindingImpl;
import com.sina.lottery.gai.databinding.ItemGroupBallBindingImpl;
import com.sina.lottery.gai.databinding.ItemGroupBallOnlyBindingImpl;
import com.sina.lottery.gai.databinding.ItemHistoryOpenBindingImpl;
import com.sina.lottery.gai.databinding.ItemHomeExpertRankBindingImpl;
import com.sina.lottery.gai.databinding.ItemHomeOpenLotteryBindingImpl;
import com.sina.lottery.gai.databinding.ItemHomeShortRecommendDocBindingImpl;
import com.sina.lottery.gai.databinding.ItemHotMatchBindingImpl;
import com.sina.lottery.gai.databinding.ItemIssueRedBlueBallBindingImpl;
import com.sina.lottery.gai.databinding.ItemLottoPrizeBindingImpl;
import com.sina.lottery.gai.databinding.ItemLottoVipBuyCouponBindingImpl;
import com.sina.lottery.gai.databinding.ItemLottoVipDocFreeBindingImpl;
import com.sina.lottery.gai.databinding.ItemLottoVipPdtBindingImpl;
import com.sina.lottery.gai.databinding.ItemMacthPacketBindingImpl;
import com.sina.lottery.gai.databinding.ItemMatrixInfoBindingImpl;
import com.sina.lottery.gai.databinding.ItemMsgPicBindingImpl;
import com.sina.lottery.gai.databinding.ItemMyDisountCouponBindingImpl;
import com.sina.lottery.gai.databinding.ItemNumberYlBindingImpl;
import com.sina.lottery.gai.databinding.ItemOrderSelectCouponBindingImpl;
import com.sina.lottery.gai.databinding.ItemQuestionAndAnswerBindingImpl;
import com.sina.lottery.gai.databinding.ItemRedBallSelectBindingImpl;
import com.sina.lottery.gai.databinding.ItemRedBlueBallBindingImpl;
import com.sina.lottery.gai.databinding.ItemRedBlueBallIsWinBindingImpl;
import com.sina.lottery.gai.databinding.ItemRedBlueBallPercentBindingImpl;
import com.sina.lottery.gai.databinding.ItemRedBlueNumberBindingImpl;
import com.sina.lottery.gai.databinding.ItemRedOrBlueBarGraphBindingImpl;
import com.sina.lottery.gai.databinding.ItemShrinkConditionBindingImpl;
import com.sina.lottery.gai.databinding.ItemShrinkConditionOneValueBindingImpl;
import com.sina.lottery.gai.databinding.ItemSzcHelpToolBindingImpl;
import com.sina.lottery.gai.databinding.ItemVipMatchBindingImpl;
import com.sina.lottery.gai.databinding.ItemVipPdtBindingImpl;
import com.sina.lottery.gai.databinding.PayDialogBindingImpl;
import com.sina.lottery.gai.databinding.PayTypeViewBindingImpl;
import com.sina.lottery.gai.databinding.SelectDiscountDialogBindingImpl;
import com.sina.lottery.gai.databinding.SpfPieChartBindingImpl;
import com.sina.lottery.gai.databinding.SpfPieChartGroupBindingImpl;
import com.sina.lottery.gai.databinding.UnlockAndResultViewBindingImpl;
import com.sina.lottery.gai.databinding.ViewAllPayTypeBindingImpl;
import com.sina.lottery.gai.databinding.ViewBottomLogoBindingImpl;
import com.sina.lottery.gai.databinding.ViewClearOrConfirmNumberBindingImpl;
import com.sina.lottery.gai.databinding.ViewClearOrConfirmNumberOnlyBindingImpl;
import com.sina.lottery.gai.databinding.ViewDcZhanjiBindingImpl;
import com.sina.lottery.gai.databinding.ViewDisountInfoBindingImpl;
import com.sina.lottery.gai.databinding.ViewFollowNumberStatisticsBindingImpl;
import com.sina.lottery.gai.databinding.ViewFuShiOrDanTuoRvBindingImpl;
import com.sina.lottery.gai.databinding.ViewHistoryPrizeAndFollowResultBindingImpl;
import com.sina.lottery.gai.databinding.ViewHomeAdBindingImpl;
import com.sina.lottery.gai.databinding.ViewHomeBannerAndImageBindingImpl;
import com.sina.lottery.gai.databinding.ViewHomeMarqueeBindingImpl;
import com.sina.lottery.gai.databinding.ViewLegendBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoAnalysisYlBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoDanShiBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoDanTuoBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoDetectCheckShareBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoFuShiBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoIssueBallListBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoNotWinBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoNumberAnalysisBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoSelectAndResultBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoShrinkConditionBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoTaoCanBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoTypeRankBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoVipMyTopBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoVipTopBindingImpl;
import com.sina.lottery.gai.databinding.ViewLottoWinBindingImpl;
import com.sina.lottery.gai.databinding.ViewMatchExpertArrowBindingImpl;
import com.sina.lottery.gai.databinding.ViewOpenVipBasePriceBindingImpl;
import com.sina.lottery.gai.databinding.ViewOpenVipBindingImpl;
import com.sina.lottery.gai.databinding.ViewOpenVipPayBindingImpl;
import com.sina.lottery.gai.databinding.ViewOpenVipPayWithAgreementBindingImpl;
import com.sina.lottery.gai.databinding.ViewRechargeBottomBindingImpl;
import com.sina.lottery.gai.databinding.ViewRefreshCountAndTimeBindingImpl;
import com.sina.lottery.gai.databinding.ViewRvIssueBallListBindingImpl;
import com.sina.lottery.gai.databinding.ViewRvNumberAnalysisHeaderBindingImpl;
import com.sina.lottery.gai.databinding.ViewSelectDanTuoTwoBindingImpl;
import com.sina.lottery.gai.databinding.ViewSelectRedAndBlueBallBindingImpl;
import com.sina.lottery.gai.databinding.ViewShrinkRvNumberHeaderBindingImpl;
import com.sina.lottery.gai.databinding.ViewSportsVipTopNotLoginBindingImpl;
import com.sina.lottery.gai.databinding.ViewSzcToolsBindingImpl;
import com.sina.lottery.gai.databinding.ViewUnlockBindingImpl;
import com.sina.lottery.gai.databinding.ViewUserIconWithVipBindingImpl;
import com.sina.lottery.gai.databinding.ViewUserLottoNumberBindingImpl;
import com.sina.lottery.gai.databinding.ViewVipBenefitOneBindingImpl;
import com.sina.lottery.gai.databinding.ViewVipBenefitThreeBindingImpl;
import com.sina.lottery.gai.databinding.ViewVipBenefitTwoBindingImpl;
import com.sina.lottery.gai.databinding.ViewVipMyTopBindingImpl;
import com.sina.lottery.gai.databinding.ViewVipTopFourBindingImpl;
import com.sina.lottery.gai.databinding.VipAllExpertForecastTableBindingImpl;
import com.sina.lottery.gai.databinding.VipLottoSevenBlockBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes. Each layout has a local number from 1
 * to 150, assigned in alphabetical order of layout name, and 151 for activity_my_vip. Lookups go from resource id to local
 * number, then through one of three switch methods to the binding constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers are used only as switch keys inside this class and have no relation to the
   * R.layout values they are paired with. The value alone decides which createBinding method is
   * reached, because getDataBinder computes (n - 1) / 50. For this first entry that is 0 / 50 = 0,
   * which is createBindingGroupOne. A case put into a switch other than the one its number
   * computes to is never reached, and the lookup ends in a null result instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYCLOSEACCOUNTNEEDTOKNOW = 1;

  private static final int LAYOUT_ACTIVITYCLOSEACCOUNTVERIFYPHONE = 2;

  private static final int LAYOUT_ACTIVITYEXPERTFORECASTMATCHLIST = 3;

  private static final int LAYOUT_ACTIVITYHISTORYFOLLOWDETAIL = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYLOTTOHELPTOOL = 6;

  private static final int LAYOUT_ACTIVITYLOTTOHISTORYFOLLOW = 7;

  private static final int LAYOUT_ACTIVITYLOTTONUMBERANALYSIS = 8;

  private static final int LAYOUT_ACTIVITYLOTTOPICDETECT = 9;

  private static final int LAYOUT_ACTIVITYLOTTOSELECTNUMBER = 10;

  private static final int LAYOUT_ACTIVITYLOTTOSELECTNUMBERMATRIX = 11;

  private static final int LAYOUT_ACTIVITYLOTTOSHRINKNUMBER = 12;

  private static final int LAYOUT_ACTIVITYLOTTOSHRINKRESULT = 13;

  private static final int LAYOUT_ACTIVITYLOTTOVIPCOUPONLIST = 14;

  private static final int LAYOUT_ACTIVITYLOTTOVIPFREEDOCLIST = 15;

  private static final int LAYOUT_ACTIVITYLOTTOVIPGUIDE = 16;

  private static final int LAYOUT_ACTIVITYLOTTOVIPKEFU = 17;

  private static final int LAYOUT_ACTIVITYLOTTOVIPNUMBERDISTRIBUTION = 18;

  private static final int LAYOUT_ACTIVITYOPENLOTTOVIP = 19;

  private static final int LAYOUT_ACTIVITYSURPRISE = 20;

  private static final int LAYOUT_ACTIVITYTEST = 21;

  private static final int LAYOUT_ACTIVITYTESTRV = 22;

  private static final int LAYOUT_ACTIVITYTOOPENVIP = 23;

  private static final int LAYOUT_ACTIVITYTWOVIP = 24;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENTNATIVE = 25;

  private static final int LAYOUT_ACTIVITYUSERPRIVACY = 26;

  private static final int LAYOUT_ACTIVITYVIPGUIDE = 27;

  private static final int LAYOUT_ACTIVITYVIPQUESITONANDANSWER = 28;

  /**
   * Numbers follow the sorted layout names, so the activity_* layouts fill 1 to 28 and
   * ali_wx_pay_type_view, next in order, takes 29. Inserting a new layout at its alphabetical
   * place would shift every later number by one. It would also push the current entry at 50,
   * fragment_sport_vip, into the range that createBindingGroupTwo serves, so the constants and all
   * three switches would have to move together. Appending after the highest number, as
   * activity_my_vip does at 151, leaves every existing number where it is.
   */
  private static final int LAYOUT_ALIWXPAYTYPEVIEW = 29;

  private static final int LAYOUT_COMMONTOOLBAR = 30;

  private static final int LAYOUT_DIALOGSELECTNUMBER = 31;

  private static final int LAYOUT_DIALOGSHRINKCONDITION = 32;

  private static final int LAYOUT_EXPERTFORECASTVIEWBASKETBALL = 33;

  private static final int LAYOUT_EXPERTFORECASTVIEWFOOTBALL = 34;

  private static final int LAYOUT_FOOTERMORE = 35;

  private static final int LAYOUT_FRAGMENTDANTUOSELECTNUMBER = 36;

  private static final int LAYOUT_FRAGMENTFUSHISELECTNUMBER = 37;

  private static final int LAYOUT_FRAGMENTHISTORYFOLLOW = 38;

  private static final int LAYOUT_FRAGMENTLOTTOCOPOSITEPIC = 39;

  private static final int LAYOUT_FRAGMENTLOTTOPICDETECTEXCEPTION = 40;

  private static final int LAYOUT_FRAGMENTLOTTOPICRESULT = 41;

  private static final int LAYOUT_FRAGMENTLOTTOPICUPLOAD = 42;

  private static final int LAYOUT_FRAGMENTLOTTOTAKEPIC = 43;

  private static final int LAYOUT_FRAGMENTMATRIXSELECTNUMBER = 44;

  private static final int LAYOUT_FRAGMENTNORMALSELECTNUMBER = 45;

  private static final int LAYOUT_FRAGMENTNUMBERDISTRIBUTION = 46;

  private static final int LAYOUT_FRAGMENTRANDOMSELECTNUMBER = 47;

  private static final int LAYOUT_FRAGMENTREDORBLUEBALLFOLLOW = 48;

  private static final int LAYOUT_FRAGMENTSHRINKNUMBER = 49;

  /**
   * Last number of the first group. (50 - 1) / 50 = 0, so fragment_sport_vip is served by
   * createBindingGroupOne and is the final case in that switch.
   */
  private static final int LAYOUT_FRAGMENTSPORTVIP = 50;

  /**
   * First number of the second group. (51 - 1) / 50 = 1 routes fragment_tabs_vp to
   * createBindingGroupTwo, even though its name sorts directly after fragment_sport_vip.
   */
  private static final int LAYOUT_FRAGMENTTABSVP = 51;

  private static final int LAYOUT_HOMEEXPERTBANNERANDDOCBANNER = 52;

  private static final int LAYOUT_HOMEEXPERTTABRANKDOCVIEW = 53;

  private static final int LAYOUT_HOMEHOTMATCHVIEW = 54;

  private static final int LAYOUT_HOMEITEMNAV = 55;

  private static final int LAYOUT_HOMEMATCHHEADER = 56;

  private static final int LAYOUT_HOMENEWSVIEW = 57;

  private static final int LAYOUT_HOMEOPENLOTTERYVIEW = 58;

  private static final int LAYOUT_ITEMDANSHI = 59;

  private static final int LAYOUT_ITEMDISCOUNTDIALOGCOUPONS = 60;

  private static final int LAYOUT_ITEMEXPERTFORECASTBASKETBALL = 61;

  private static final int LAYOUT_ITEMEXPERTINFOWITHFOLLOWNOTIFY = 62;

  private static final int LAYOUT_ITEMGROUPBALL = 63;

  private static final int LAYOUT_ITEMGROUPBALLONLY = 64;

  private static final int LAYOUT_ITEMHISTORYOPEN = 65;

  private static final int LAYOUT_ITEMHOMEEXPERTRANK = 66;

  private static final int LAYOUT_ITEMHOMEOPENLOTTERY = 67;

  private static final int LAYOUT_ITEMHOMESHORTRECOMMENDDOC = 68;

  private static final int LAYOUT_ITEMHOTMATCH = 69;

  private static final int LAYOUT_ITEMISSUEREDBLUEBALL = 70;

  private static final int LAYOUT_ITEMLOTTOPRIZE = 71;

  private static final int LAYOUT_ITEMLOTTOVIPBUYCOUPON = 72;

  private static final int LAYOUT_ITEMLOTTOVIPDOCFREE = 73;

  private static final int LAYOUT_ITEMLOTTOVIPPDT = 74;

  private static final int LAYOUT_ITEMMACTHPACKET = 75;

  private static final int LAYOUT_ITEMMATRIXINFO = 76;

  private static final int LAYOUT_ITEMMSGPIC = 77;

  private static final int LAYOUT_ITEMMYDISOUNTCOUPON = 78;

  private static final int LAYOUT_ITEMNUMBERYL = 79;

  private static final int LAYOUT_ITEMORDERSELECTCOUPON = 80;

  private static final int LAYOUT_ITEMQUESTIONANDANSWER = 81;

  private static final int LAYOUT_ITEMREDBALLSELECT = 82;

  private static final int LAYOUT_ITEMREDBLUEBALL = 83;

  private static final int LAYOUT_ITEMREDBLUEBALLISWIN = 84;

  private static final int LAYOUT_ITEMREDBLUEBALLPERCENT = 85;

  private static final int LAYOUT_ITEMREDBLUENUMBER = 86;

  private static final int LAYOUT_ITEMREDORBLUEBARGRAPH = 87;

  private static final int LAYOUT_ITEMSHRINKCONDITION = 88;

  private static final int LAYOUT_ITEMSHRINKCONDITIONONEVALUE = 89;

  private static final int LAYOUT_ITEMSZCHELPTOOL = 90;

  private static final int LAYOUT_ITEMVIPMATCH = 91;

  private static final int LAYOUT_ITEMVIPPDT = 92;

  /**
   * Local 93 gives 92 / 50 = 1, so the pay_dialog case belongs in createBindingGroupTwo; the same
   * number is what INTERNAL_LAYOUT_ID_LOOKUP returns for R.layout.pay_dialog.
   */
  private static final int LAYOUT_PAYDIALOG = 93;

  private static final int LAYOUT_PAYTYPEVIEW = 94;

  private static final int LAYOUT_SELECTDISCOUNTDIALOG = 95;

  private static final int LAYOUT_SPFPIECHART = 96;

  private static final int LAYOUT_SPFPIECHARTGROUP = 97;

  private static final int LAYOUT_UNLOCKANDRESULTVIEW = 98;

  private static final int LAYOUT_VIEWALLPAYTYPE = 99;

  /**
   * (100 - 1) / 50 = 1 keeps view_bottom_logo in createBindingGroupTwo, where it is the last case.
   */
  private static final int LAYOUT_VIEWBOTTOMLOGO = 100;

  /**
   * (101 - 1) / 50 = 2 is the first value that reaches createBindingGroupThree, starting with
   * view_clear_or_confirm_number.
   */
  private static final int LAYOUT_VIEWCLEARORCONFIRMNUMBER = 101;

  private static final int LAYOUT_VIEWCLEARORCONFIRMNUMBERONLY = 102;

  private static final int LAYOUT_VIEWDCZHANJI = 103;

  private static final int LAYOUT_VIEWDISOUNTINFO = 104;

  private static final int LAYOUT_VIEWFOLLOWNUMBERSTATISTICS = 105;

  private static final int LAYOUT_VIEWFUSHIORDANTUORV = 106;

  private static final int LAYOUT_VIEWHISTORYPRIZEANDFOLLOWRESULT = 107;

  private static final int LAYOUT_VIEWHOMEAD = 108;

  private static final int LAYOUT_VIEWHOMEBANNERANDIMAGE = 109;

  private static final int LAYOUT_VIEWHOMEMARQUEE = 110;

  private static final int LAYOUT_VIEWLEGEND = 111;

  private static final int LAYOUT_VIEWLOTTOANALYSISYL = 112;

  private static final int LAYOUT_VIEWLOTTODANSHI = 113;

  private static final int LAYOUT_VIEWLOTTODANTUO = 114;

  private static final int LAYOUT_VIEWLOTTODETECTCHECKSHARE = 115;

  private static final int LAYOUT_VIEWLOTTOFUSHI = 116;

  private static final int LAYOUT_VIEWLOTTOISSUEBALLLIST = 117;

  private static final int LAYOUT_VIEWLOTTONOTWIN = 118;

  private static final int LAYOUT_VIEWLOTTONUMBERANALYSIS = 119;

  private static final int LAYOUT_VIEWLOTTOSELECTANDRESULT = 120;

  private static final int LAYOUT_VIEWLOTTOSHRINKCONDITION = 121;

  private static final int LAYOUT_VIEWLOTTOTAOCAN = 122;

  private static final int LAYOUT_VIEWLOTTOTYPERANK = 123;

  private static final int LAYOUT_VIEWLOTTOVIPMYTOP = 124;

  private static final int LAYOUT_VIEWLOTTOVIPTOP = 125;

  private static final int LAYOUT_VIEWLOTTOWIN = 126;

  private static final int LAYOUT_VIEWMATCHEXPERTARROW = 127;

  private static final int LAYOUT_VIEWOPENVIP = 128;

  private static final int LAYOUT_VIEWOPENVIPBASEPRICE = 129;

  private static final int LAYOUT_VIEWOPENVIPPAY = 130;

  private static final int LAYOUT_VIEWOPENVIPPAYWITHAGREEMENT = 131;

  private static final int LAYOUT_VIEWRECHARGEBOTTOM = 132;

  private static final int LAYOUT_VIEWREFRESHCOUNTANDTIME = 133;

  private static final int LAYOUT_VIEWRVISSUEBALLLIST = 134;

  private static final int LAYOUT_VIEWRVNUMBERANALYSISHEADER = 135;

  private static final int LAYOUT_VIEWSELECTDANTUOTWO = 136;

  private static final int LAYOUT_VIEWSELECTREDANDBLUEBALL = 137;

  private static final int LAYOUT_VIEWSHRINKRVNUMBERHEADER = 138;

  private static final int LAYOUT_VIEWSPORTSVIPTOPNOTLOGIN = 139;

  private static final int LAYOUT_VIEWSZCTOOLS = 140;

  private static final int LAYOUT_VIEWUNLOCK = 141;

  private static final int LAYOUT_VIEWUSERICONWITHVIP = 142;

  private static final int LAYOUT_VIEWUSERLOTTONUMBER = 143;

  private static final int LAYOUT_VIEWVIPBENEFITONE = 144;

  private static final int LAYOUT_VIEWVIPBENEFITTHREE = 145;

  private static final int LAYOUT_VIEWVIPBENEFITTWO = 146;

  private static final int LAYOUT_VIEWVIPMYTOP = 147;

  private static final int LAYOUT_VIEWVIPTOPFOUR = 148;

  private static final int LAYOUT_VIPALLEXPERTFORECASTTABLE = 149;

  /**
   * Highest number of the alphabetical run. (150 - 1) / 50 = 2, so it is still inside the
   * 101-to-150 span handled by case 2 of getDataBinder.
   */
  private static final int LAYOUT_VIPLOTTOSEVENBLOCK = 150;

  /**
   * Because both case 2 and case 3 of getDataBinder call createBindingGroupThree, that method has
   * 51 cases while the other two have 50. A further layout numbered 152 to 200 would also compute
   * an index of 3 and arrive in the same method. From 201 the index is 4, which no case in
   * getDataBinder matches, so such a layout would fall through to return null.
   */
  private static final int LAYOUT_ACTIVITYMYVIP = 151;

  /**
   * Resource id to local layout number. SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module" everywhere below. The initial capacity of 150 is the number
   * of alphabetical entries put in the static block; activity_my_vip is one more.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(150);

  static {
    // Each put pairs an R.layout value with its local number. Insertion order has no effect on
    // lookups, because SparseIntArray keeps its keys sorted by resource id and finds them by
    // binary search. Only the pairing itself matters: a resource id paired with the wrong constant
    // would send its root view to a case whose tag check fails, and that ends in an
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_account_need_to_know, LAYOUT_ACTIVITYCLOSEACCOUNTNEEDTOKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_account_verify_phone, LAYOUT_ACTIVITYCLOSEACCOUNTVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expert_forecast_match_list, LAYOUT_ACTIVITYEXPERTFORECASTMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_follow_detail, LAYOUT_ACTIVITYHISTORYFOLLOWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_help_tool, LAYOUT_ACTIVITYLOTTOHELPTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_history_follow, LAYOUT_ACTIVITYLOTTOHISTORYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_number_analysis, LAYOUT_ACTIVITYLOTTONUMBERANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_pic_detect, LAYOUT_ACTIVITYLOTTOPICDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_select_number, LAYOUT_ACTIVITYLOTTOSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_select_number_matrix, LAYOUT_ACTIVITYLOTTOSELECTNUMBERMATRIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_shrink_number, LAYOUT_ACTIVITYLOTTOSHRINKNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_shrink_result, LAYOUT_ACTIVITYLOTTOSHRINKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_vip_coupon_list, LAYOUT_ACTIVITYLOTTOVIPCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_vip_free_doc_list, LAYOUT_ACTIVITYLOTTOVIPFREEDOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_vip_guide, LAYOUT_ACTIVITYLOTTOVIPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_vip_kefu, LAYOUT_ACTIVITYLOTTOVIPKEFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lotto_vip_number_distribution, LAYOUT_ACTIVITYLOTTOVIPNUMBERDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_lotto_vip, LAYOUT_ACTIVITYOPENLOTTOVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_surprise, LAYOUT_ACTIVITYSURPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_rv, LAYOUT_ACTIVITYTESTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_open_vip, LAYOUT_ACTIVITYTOOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_two_vip, LAYOUT_ACTIVITYTWOVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement_native, LAYOUT_ACTIVITYUSERAGREEMENTNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_privacy, LAYOUT_ACTIVITYUSERPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_guide, LAYOUT_ACTIVITYVIPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_quesiton_and_answer, LAYOUT_ACTIVITYVIPQUESITONANDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ali_wx_pay_type_view, LAYOUT_ALIWXPAYTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_number, LAYOUT_DIALOGSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shrink_condition, LAYOUT_DIALOGSHRINKCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expert_forecast_view_basketball, LAYOUT_EXPERTFORECASTVIEWBASKETBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expert_forecast_view_football, LAYOUT_EXPERTFORECASTVIEWFOOTBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_more, LAYOUT_FOOTERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dantuo_select_number, LAYOUT_FRAGMENTDANTUOSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fushi_select_number, LAYOUT_FRAGMENTFUSHISELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_follow, LAYOUT_FRAGMENTHISTORYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lotto_coposite_pic, LAYOUT_FRAGMENTLOTTOCOPOSITEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lotto_pic_detect_exception, LAYOUT_FRAGMENTLOTTOPICDETECTEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lotto_pic_result, LAYOUT_FRAGMENTLOTTOPICRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lotto_pic_upload, LAYOUT_FRAGMENTLOTTOPICUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lotto_take_pic, LAYOUT_FRAGMENTLOTTOTAKEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_matrix_select_number, LAYOUT_FRAGMENTMATRIXSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_select_number, LAYOUT_FRAGMENTNORMALSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number_distribution, LAYOUT_FRAGMENTNUMBERDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_random_select_number, LAYOUT_FRAGMENTRANDOMSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_or_blue_ball_follow, LAYOUT_FRAGMENTREDORBLUEBALLFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shrink_number, LAYOUT_FRAGMENTSHRINKNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_vip, LAYOUT_FRAGMENTSPORTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs_vp, LAYOUT_FRAGMENTTABSVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_expert_banner_and_doc_banner, LAYOUT_HOMEEXPERTBANNERANDDOCBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_expert_tab_rank_doc_view, LAYOUT_HOMEEXPERTTABRANKDOCVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hot_match_view, LAYOUT_HOMEHOTMATCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_nav, LAYOUT_HOMEITEMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_match_header, LAYOUT_HOMEMATCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_news_view, LAYOUT_HOMENEWSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_open_lottery_view, LAYOUT_HOMEOPENLOTTERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_danshi, LAYOUT_ITEMDANSHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_dialog_coupons, LAYOUT_ITEMDISCOUNTDIALOGCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expert_forecast_basketball, LAYOUT_ITEMEXPERTFORECASTBASKETBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expert_info_with_follow_notify, LAYOUT_ITEMEXPERTINFOWITHFOLLOWNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_ball, LAYOUT_ITEMGROUPBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_ball_only, LAYOUT_ITEMGROUPBALLONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_open, LAYOUT_ITEMHISTORYOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_expert_rank, LAYOUT_ITEMHOMEEXPERTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_open_lottery, LAYOUT_ITEMHOMEOPENLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_short_recommend_doc, LAYOUT_ITEMHOMESHORTRECOMMENDDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_match, LAYOUT_ITEMHOTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_issue_red_blue_ball, LAYOUT_ITEMISSUEREDBLUEBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lotto_prize, LAYOUT_ITEMLOTTOPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lotto_vip_buy_coupon, LAYOUT_ITEMLOTTOVIPBUYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lotto_vip_doc_free, LAYOUT_ITEMLOTTOVIPDOCFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lotto_vip_pdt, LAYOUT_ITEMLOTTOVIPPDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_macth_packet, LAYOUT_ITEMMACTHPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_matrix_info, LAYOUT_ITEMMATRIXINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_pic, LAYOUT_ITEMMSGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_disount_coupon, LAYOUT_ITEMMYDISOUNTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number_yl, LAYOUT_ITEMNUMBERYL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_select_coupon, LAYOUT_ITEMORDERSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_and_answer, LAYOUT_ITEMQUESTIONANDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_ball_select, LAYOUT_ITEMREDBALLSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_blue_ball, LAYOUT_ITEMREDBLUEBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_blue_ball_is_win, LAYOUT_ITEMREDBLUEBALLISWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_blue_ball_percent, LAYOUT_ITEMREDBLUEBALLPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_blue_number, LAYOUT_ITEMREDBLUENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_or_blue_bar_graph, LAYOUT_ITEMREDORBLUEBARGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shrink_condition, LAYOUT_ITEMSHRINKCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shrink_condition_one_value, LAYOUT_ITEMSHRINKCONDITIONONEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_szc_help_tool, LAYOUT_ITEMSZCHELPTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_match, LAYOUT_ITEMVIPMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pdt, LAYOUT_ITEMVIPPDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog, LAYOUT_PAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_type_view, LAYOUT_PAYTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_discount_dialog, LAYOUT_SELECTDISCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spf_pie_chart, LAYOUT_SPFPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spf_pie_chart_group, LAYOUT_SPFPIECHARTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_and_result_view, LAYOUT_UNLOCKANDRESULTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_all_pay_type, LAYOUT_VIEWALLPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_logo, LAYOUT_VIEWBOTTOMLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_clear_or_confirm_number, LAYOUT_VIEWCLEARORCONFIRMNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_clear_or_confirm_number_only, LAYOUT_VIEWCLEARORCONFIRMNUMBERONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dc_zhanji, LAYOUT_VIEWDCZHANJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_disount_info, LAYOUT_VIEWDISOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_follow_number_statistics, LAYOUT_VIEWFOLLOWNUMBERSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fu_shi_or_dan_tuo_rv, LAYOUT_VIEWFUSHIORDANTUORV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_history_prize_and_follow_result, LAYOUT_VIEWHISTORYPRIZEANDFOLLOWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_ad, LAYOUT_VIEWHOMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_banner_and_image, LAYOUT_VIEWHOMEBANNERANDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_marquee, LAYOUT_VIEWHOMEMARQUEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_legend, LAYOUT_VIEWLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_analysis_yl, LAYOUT_VIEWLOTTOANALYSISYL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_dan_shi, LAYOUT_VIEWLOTTODANSHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_dan_tuo, LAYOUT_VIEWLOTTODANTUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_detect_check_share, LAYOUT_VIEWLOTTODETECTCHECKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_fu_shi, LAYOUT_VIEWLOTTOFUSHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_issue_ball_list, LAYOUT_VIEWLOTTOISSUEBALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_not_win, LAYOUT_VIEWLOTTONOTWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_number_analysis, LAYOUT_VIEWLOTTONUMBERANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_select_and_result, LAYOUT_VIEWLOTTOSELECTANDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_shrink_condition, LAYOUT_VIEWLOTTOSHRINKCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_tao_can, LAYOUT_VIEWLOTTOTAOCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_type_rank, LAYOUT_VIEWLOTTOTYPERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_vip_my_top, LAYOUT_VIEWLOTTOVIPMYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_vip_top, LAYOUT_VIEWLOTTOVIPTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lotto_win, LAYOUT_VIEWLOTTOWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_match_expert_arrow, LAYOUT_VIEWMATCHEXPERTARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_open_vip, LAYOUT_VIEWOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_open_vip_base_price, LAYOUT_VIEWOPENVIPBASEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_open_vip_pay, LAYOUT_VIEWOPENVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_open_vip_pay_with_agreement, LAYOUT_VIEWOPENVIPPAYWITHAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recharge_bottom, LAYOUT_VIEWRECHARGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refresh_count_and_time, LAYOUT_VIEWREFRESHCOUNTANDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rv_issue_ball_list, LAYOUT_VIEWRVISSUEBALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rv_number_analysis_header, LAYOUT_VIEWRVNUMBERANALYSISHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_dan_tuo_two, LAYOUT_VIEWSELECTDANTUOTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_red_and_blue_ball, LAYOUT_VIEWSELECTREDANDBLUEBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shrink_rv_number_header, LAYOUT_VIEWSHRINKRVNUMBERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sports_vip_top_not_login, LAYOUT_VIEWSPORTSVIPTOPNOTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_szc_tools, LAYOUT_VIEWSZCTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_unlock, LAYOUT_VIEWUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_icon_with_vip, LAYOUT_VIEWUSERICONWITHVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_lotto_number, LAYOUT_VIEWUSERLOTTONUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_benefit_one, LAYOUT_VIEWVIPBENEFITONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_benefit_three, LAYOUT_VIEWVIPBENEFITTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_benefit_two, LAYOUT_VIEWVIPBENEFITTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_my_top, LAYOUT_VIEWVIPMYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_top_four, LAYOUT_VIEWVIPTOPFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_all_expert_forecast_table, LAYOUT_VIPALLEXPERTFORECASTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_lotto_seven_block, LAYOUT_VIPLOTTOSEVENBLOCK);
    // activity_my_vip is put last, after vip_lotto_seven_block, so the only layout outside the
    // alphabetical run gets the only number above 150. The initial capacity only sizes the arrays
    // SparseIntArray starts with; extra entries make them grow, so it does not limit how many
    // layouts can be registered.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_vip, LAYOUT_ACTIVITYMYVIP);
  }

  /**
   * Returns fresh mapper instances on every call, one per library or module this one builds on.
   * The androidx data binding runtime merges the returned mappers with this one, so a resource id
   * that gives 0 here, or a tag that gives 0 from getLayoutId, can still be resolved by one of
   * them. With a capacity of 8 and eight add calls, the list is filled without growing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Each entry is a class with the same simple name as this one, DataBinderMapperImpl. Java
    // cannot import a class whose simple name matches the declaring class, so every entry is
    // written with its full package name. The first entry belongs to the androidx library's base
    // adapters, not to one of this app's modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // This class resolves only the 151 layouts registered in its own static tables. Bindings for
    // layouts that belong to the listed com.sina.lottery modules therefore depend on these
    // entries, not on anything declared here.
    result.add(new com.sina.lottery.base.DataBinderMapperImpl());
    result.add(new com.sina.lottery.common.DataBinderMapperImpl());
    result.add(new com.sina.lottery.hero.DataBinderMapperImpl());
    result.add(new com.sina.lottery.lotto.DataBinderMapperImpl());
    result.add(new com.sina.lottery.match.DataBinderMapperImpl());
    result.add(new com.sina.lottery.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. Returns null when the layout id is not one
   * of this module's 151 layouts. Throws when the layout is known but the root view carries no tag
   * or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields the local number, or 0 for any resource id that is not registered in this class,
    // including the layouts handled by the dependency mappers. For example, R.layout.pay_dialog
    // gives 93, and an id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result skips straight to return null without touching the view. The view is therefore
    // only dereferenced for layouts this class knows, and a null view passed for an unknown layout
    // is not an error here.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and passed down, so the group method can compare it with
      // the single tag string it accepts for that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a plain RuntimeException, before
        // any group method runs. A tag that is present but different fails later, inside the group
        // method, with an IllegalArgumentException that names both the layout and the tag that was
        // received.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: local 50 gives 49 / 50 = 0, local 51 gives 50 / 50 = 1, local 100 gives
      // 99 / 50 = 1, local 101 gives 100 / 50 = 2, and local 151 gives 150 / 50 = 3. Subtracting 1
      // before dividing keeps each multiple of 50 in the group below it instead of opening a new
      // group. Local numbers are at least 1 here, so the index is never negative.
      switch(methodIndex) {
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
        // Indices 2 and 3 share one method. Index 2 covers 101 to 150, and index 3 covers 151,
        // which is the only number that currently produces it. An index of 4 or more has no case,
        // so the switch would end without returning and control would reach the final return null.
        case 2:
        case 3: {
          return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids unknown to this mapper, and for a known id whose group method has
    // no case for its local number.
    return null;
  }

  /**
   * Variant for layouts that inflate to several root views; only the first view's tag is examined.
   * Apart from the RuntimeException thrown when a known layout's first view has no tag, the result
   * is null for every input. None of this module's layouts is bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-local-number lookup as the single-view variant. A result of 0
    // skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup for callers that only know a tag string. For example, "layout/pay_dialog_0"
   * maps to R.layout.pay_dialog. Both null and any tag not listed in InnerLayoutIdLookup return 0,
   * the same value INTERNAL_LAYOUT_ID_LOOKUP uses for an unknown layout, so 0 consistently means
   * the layout is not handled here.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key and returns null when no null key was stored, so this early
    // return gives the same 0 a lookup would give; it makes the null case explicit and skips the
    // lookup.
    if (tag == null) {
      return 0;
    }
    // The table lives in a nested static class, so its static block with 151 string keys runs the
    // first time this line executes, not when the outer class is loaded. A mapper that is only
    // asked for bindings never builds this table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. Returning tmpVal directly for a missing tag would
    // throw a NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a numeric variable id through InnerBrLookup. Only ids 0 to 3 are
   * registered, and SparseArray.get returns null for any other id. That null is passed straight
   * back to the caller, unlike getLayoutId, which turns a missing entry into 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, the holder class and its four entries are set up only on the
    // first call that reaches this line.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds bindings for local numbers 1 to 50, reached only when (n - 1) / 50 is 0. Each case
   * compares the one tag string it accepts with the received tag, constructs the binding from the
   * component and the root view on a match, and throws otherwise. Because the constant string is
   * the receiver of equals, a tag that is not a String, or a String with different text, simply
   * fails the comparison; equals itself never throws here.
   */
  private ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so no case runs into the next one even though there are
    // no break statements.
    switch(localizedLayoutId) {
      // Example trace: R.layout.activity_close_account_need_to_know maps to local 1, and
      // getDataBinder computes 0 / 50 = 0 and calls this method. The root tag must then read
      // exactly "layout/activity_close_account_need_to_know_0" for the binding to be built. Any
      // other tag ends in the exception two lines below.
      case  LAYOUT_ACTIVITYCLOSEACCOUNTNEEDTOKNOW: {
        if ("layout/activity_close_account_need_to_know_0".equals(tag)) {
          return new ActivityCloseAccountNeedToKnowBindingImpl(component, view);
        }
        // The received tag is joined into the message through string concatenation, so a
        // non-String tag appears through its toString. That shows which tag actually reached the
        // mapper.
        throw new IllegalArgumentException("The tag for activity_close_account_need_to_know is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOSEACCOUNTVERIFYPHONE: {
        if ("layout/activity_close_account_verify_phone_0".equals(tag)) {
          return new ActivityCloseAccountVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_account_verify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPERTFORECASTMATCHLIST: {
        if ("layout/activity_expert_forecast_match_list_0".equals(tag)) {
          return new ActivityExpertForecastMatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expert_forecast_match_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYFOLLOWDETAIL: {
        if ("layout/activity_history_follow_detail_0".equals(tag)) {
          return new ActivityHistoryFollowDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_follow_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHER: {
        if ("layout/activity_launcher_0".equals(tag)) {
          return new ActivityLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOHELPTOOL: {
        if ("layout/activity_lotto_help_tool_0".equals(tag)) {
          return new ActivityLottoHelpToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_help_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOHISTORYFOLLOW: {
        if ("layout/activity_lotto_history_follow_0".equals(tag)) {
          return new ActivityLottoHistoryFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_history_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTONUMBERANALYSIS: {
        if ("layout/activity_lotto_number_analysis_0".equals(tag)) {
          return new ActivityLottoNumberAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_number_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOPICDETECT: {
        if ("layout/activity_lotto_pic_detect_0".equals(tag)) {
          return new ActivityLottoPicDetectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_pic_detect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOSELECTNUMBER: {
        if ("layout/activity_lotto_select_number_0".equals(tag)) {
          return new ActivityLottoSelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_select_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOSELECTNUMBERMATRIX: {
        if ("layout/activity_lotto_select_number_matrix_0".equals(tag)) {
          return new ActivityLottoSelectNumberMatrixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_select_number_matrix is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOSHRINKNUMBER: {
        if ("layout/activity_lotto_shrink_number_0".equals(tag)) {
          return new ActivityLottoShrinkNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_shrink_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOSHRINKRESULT: {
        if ("layout/activity_lotto_shrink_result_0".equals(tag)) {
          return new ActivityLottoShrinkResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_shrink_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOVIPCOUPONLIST: {
        if ("layout/activity_lotto_vip_coupon_list_0".equals(tag)) {
          return new ActivityLottoVipCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_vip_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOVIPFREEDOCLIST: {
        if ("layout/activity_lotto_vip_free_doc_list_0".equals(tag)) {
          return new ActivityLottoVipFreeDocListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_vip_free_doc_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOVIPGUIDE: {
        if ("layout/activity_lotto_vip_guide_0".equals(tag)) {
          return new ActivityLottoVipGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_vip_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOVIPKEFU: {
        if ("layout/activity_lotto_vip_kefu_0".equals(tag)) {
          return new ActivityLottoVipKefuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_vip_kefu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTOVIPNUMBERDISTRIBUTION: {
        if ("layout/activity_lotto_vip_number_distribution_0".equals(tag)) {
          return new ActivityLottoVipNumberDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lotto_vip_number_distribution is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENLOTTOVIP: {
        if ("layout/activity_open_lotto_vip_0".equals(tag)) {
          return new ActivityOpenLottoVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_lotto_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSURPRISE: {
        if ("layout/activity_surprise_0".equals(tag)) {
          return new ActivitySurpriseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_surprise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTRV: {
        if ("layout/activity_test_rv_0".equals(tag)) {
          return new ActivityTestRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOOPENVIP: {
        if ("layout/activity_to_open_vip_0".equals(tag)) {
          return new ActivityToOpenVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_to_open_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTWOVIP: {
        if ("layout/activity_two_vip_0".equals(tag)) {
          return new ActivityTwoVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_two_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAGREEMENTNATIVE: {
        if ("layout/activity_user_agreement_native_0".equals(tag)) {
          return new ActivityUserAgreementNativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_agreement_native is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPRIVACY: {
        if ("layout/activity_user_privacy_0".equals(tag)) {
          return new ActivityUserPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPGUIDE: {
        if ("layout/activity_vip_guide_0".equals(tag)) {
          return new ActivityVipGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPQUESITONANDANSWER: {
        if ("layout/activity_vip_quesiton_and_answer_0".equals(tag)) {
          return new ActivityVipQuesitonAndAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_quesiton_and_answer is invalid. Received: " + tag);
      }
      // Local 29 is the first layout that is not an activity, and 28 / 50 = 0 keeps it in this
      // method. The comparison is exact, so a tag that differs from
      // "layout/ali_wx_pay_type_view_0" in any character is rejected with the exception below
      // rather than bound to this layout.
      case  LAYOUT_ALIWXPAYTYPEVIEW: {
        if ("layout/ali_wx_pay_type_view_0".equals(tag)) {
          return new AliWxPayTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ali_wx_pay_type_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTOOLBAR: {
        if ("layout/common_toolbar_0".equals(tag)) {
          return new CommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTNUMBER: {
        if ("layout/dialog_select_number_0".equals(tag)) {
          return new DialogSelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_number is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHRINKCONDITION: {
        if ("layout/dialog_shrink_condition_0".equals(tag)) {
          return new DialogShrinkConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shrink_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPERTFORECASTVIEWBASKETBALL: {
        if ("layout/expert_forecast_view_basketball_0".equals(tag)) {
          return new ExpertForecastViewBasketballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expert_forecast_view_basketball is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPERTFORECASTVIEWFOOTBALL: {
        if ("layout/expert_forecast_view_football_0".equals(tag)) {
          return new ExpertForecastViewFootballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expert_forecast_view_football is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERMORE: {
        if ("layout/footer_more_0".equals(tag)) {
          return new FooterMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDANTUOSELECTNUMBER: {
        if ("layout/fragment_dantuo_select_number_0".equals(tag)) {
          return new FragmentDantuoSelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dantuo_select_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUSHISELECTNUMBER: {
        if ("layout/fragment_fushi_select_number_0".equals(tag)) {
          return new FragmentFushiSelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fushi_select_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYFOLLOW: {
        if ("layout/fragment_history_follow_0".equals(tag)) {
          return new FragmentHistoryFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTOCOPOSITEPIC: {
        if ("layout/fragment_lotto_coposite_pic_0".equals(tag)) {
          return new FragmentLottoCopositePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lotto_coposite_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTOPICDETECTEXCEPTION: {
        if ("layout/fragment_lotto_pic_detect_exception_0".equals(tag)) {
          return new FragmentLottoPicDetectExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lotto_pic_detect_exception is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTOPICRESULT: {
        if ("layout/fragment_lotto_pic_result_0".equals(tag)) {
          return new FragmentLottoPicResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lotto_pic_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTOPICUPLOAD: {
        if ("layout/fragment_lotto_pic_upload_0".equals(tag)) {
          return new FragmentLottoPicUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lotto_pic_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTOTAKEPIC: {
        if ("layout/fragment_lotto_take_pic_0".equals(tag)) {
          return new FragmentLottoTakePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lotto_take_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATRIXSELECTNUMBER: {
        if ("layout/fragment_matrix_select_number_0".equals(tag)) {
          return new FragmentMatrixSelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_matrix_select_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNORMALSELECTNUMBER: {
        if ("layout/fragment_normal_select_number_0".equals(tag)) {
          return new FragmentNormalSelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_normal_select_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNUMBERDISTRIBUTION: {
        if ("layout/fragment_number_distribution_0".equals(tag)) {
          return new FragmentNumberDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_number_distribution is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANDOMSELECTNUMBER: {
        if ("layout/fragment_random_select_number_0".equals(tag)) {
          return new FragmentRandomSelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_random_select_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDORBLUEBALLFOLLOW: {
        if ("layout/fragment_red_or_blue_ball_follow_0".equals(tag)) {
          return new FragmentRedOrBlueBallFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_red_or_blue_ball_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHRINKNUMBER: {
        if ("layout/fragment_shrink_number_0".equals(tag)) {
          return new FragmentShrinkNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shrink_number is invalid. Received: " + tag);
      }
      // Last case of this method. A layout numbered 51 or above must be added to one of the other
      // two methods, because this switch is only reached when (n - 1) / 50 is 0.
      case  LAYOUT_FRAGMENTSPORTVIP: {
        if ("layout/fragment_sport_vip_0".equals(tag)) {
          return new FragmentSportVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sport_vip is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above, so getDataBinder never gets here. The statement
    // only closes the method for numbers it does not list.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 100, reached when getDataBinder computes (n - 1) / 50
   * as 1. The case pattern and the exception on a mismatched tag are the same as in
   * createBindingGroupOne, but the keys differ: a case labelled with a number outside 51 to 100
   * would sit here unreached.
   */
  private ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: R.layout.fragment_tabs_vp maps to 51 in INTERNAL_LAYOUT_ID_LOOKUP, and 50 / 50 =
      // 1 selects this method, where this is the first case.
      case  LAYOUT_FRAGMENTTABSVP: {
        if ("layout/fragment_tabs_vp_0".equals(tag)) {
          return new FragmentTabsVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tabs_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEEXPERTBANNERANDDOCBANNER: {
        if ("layout/home_expert_banner_and_doc_banner_0".equals(tag)) {
          return new HomeExpertBannerAndDocBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_expert_banner_and_doc_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEEXPERTTABRANKDOCVIEW: {
        if ("layout/home_expert_tab_rank_doc_view_0".equals(tag)) {
          return new HomeExpertTabRankDocViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_expert_tab_rank_doc_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHOTMATCHVIEW: {
        if ("layout/home_hot_match_view_0".equals(tag)) {
          return new HomeHotMatchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hot_match_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMNAV: {
        if ("layout/home_item_nav_0".equals(tag)) {
          return new HomeItemNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMATCHHEADER: {
        if ("layout/home_match_header_0".equals(tag)) {
          return new HomeMatchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_match_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMENEWSVIEW: {
        if ("layout/home_news_view_0".equals(tag)) {
          return new HomeNewsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_news_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEOPENLOTTERYVIEW: {
        if ("layout/home_open_lottery_view_0".equals(tag)) {
          return new HomeOpenLotteryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_open_lottery_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDANSHI: {
        if ("layout/item_danshi_0".equals(tag)) {
          return new ItemDanshiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_danshi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOUNTDIALOGCOUPONS: {
        if ("layout/item_discount_dialog_coupons_0".equals(tag)) {
          return new ItemDiscountDialogCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discount_dialog_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPERTFORECASTBASKETBALL: {
        if ("layout/item_expert_forecast_basketball_0".equals(tag)) {
          return new ItemExpertForecastBasketballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expert_forecast_basketball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPERTINFOWITHFOLLOWNOTIFY: {
        if ("layout/item_expert_info_with_follow_notify_0".equals(tag)) {
          return new ItemExpertInfoWithFollowNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expert_info_with_follow_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPBALL: {
        if ("layout/item_group_ball_0".equals(tag)) {
          return new ItemGroupBallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPBALLONLY: {
        if ("layout/item_group_ball_only_0".equals(tag)) {
          return new ItemGroupBallOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_ball_only is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYOPEN: {
        if ("layout/item_history_open_0".equals(tag)) {
          return new ItemHistoryOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEEXPERTRANK: {
        if ("layout/item_home_expert_rank_0".equals(tag)) {
          return new ItemHomeExpertRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_expert_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEOPENLOTTERY: {
        if ("layout/item_home_open_lottery_0".equals(tag)) {
          return new ItemHomeOpenLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_open_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESHORTRECOMMENDDOC: {
        if ("layout/item_home_short_recommend_doc_0".equals(tag)) {
          return new ItemHomeShortRecommendDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_short_recommend_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTMATCH: {
        if ("layout/item_hot_match_0".equals(tag)) {
          return new ItemHotMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_match is invalid. Received: " + tag);
      }
      // Mid-range example: local 70 gives 69 / 50 = 1, so this case lives here. Its accepted tag
      // is the layout name with "layout/" in front and "_0" after it. InnerLayoutIdLookup maps
      // that same string back to R.layout.item_issue_red_blue_ball, so both directions stay
      // consistent only while the two strings match.
      case  LAYOUT_ITEMISSUEREDBLUEBALL: {
        if ("layout/item_issue_red_blue_ball_0".equals(tag)) {
          return new ItemIssueRedBlueBallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_issue_red_blue_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTOPRIZE: {
        if ("layout/item_lotto_prize_0".equals(tag)) {
          return new ItemLottoPrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lotto_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTOVIPBUYCOUPON: {
        if ("layout/item_lotto_vip_buy_coupon_0".equals(tag)) {
          return new ItemLottoVipBuyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lotto_vip_buy_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTOVIPDOCFREE: {
        if ("layout/item_lotto_vip_doc_free_0".equals(tag)) {
          return new ItemLottoVipDocFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lotto_vip_doc_free is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTOVIPPDT: {
        if ("layout/item_lotto_vip_pdt_0".equals(tag)) {
          return new ItemLottoVipPdtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lotto_vip_pdt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMACTHPACKET: {
        if ("layout/item_macth_packet_0".equals(tag)) {
          return new ItemMacthPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_macth_packet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATRIXINFO: {
        if ("layout/item_matrix_info_0".equals(tag)) {
          return new ItemMatrixInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_matrix_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGPIC: {
        if ("layout/item_msg_pic_0".equals(tag)) {
          return new ItemMsgPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYDISOUNTCOUPON: {
        if ("layout/item_my_disount_coupon_0".equals(tag)) {
          return new ItemMyDisountCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_disount_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUMBERYL: {
        if ("layout/item_number_yl_0".equals(tag)) {
          return new ItemNumberYlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_number_yl is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSELECTCOUPON: {
        if ("layout/item_order_select_coupon_0".equals(tag)) {
          return new ItemOrderSelectCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_select_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONANDANSWER: {
        if ("layout/item_question_and_answer_0".equals(tag)) {
          return new ItemQuestionAndAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_and_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDBALLSELECT: {
        if ("layout/item_red_ball_select_0".equals(tag)) {
          return new ItemRedBallSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_ball_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDBLUEBALL: {
        if ("layout/item_red_blue_ball_0".equals(tag)) {
          return new ItemRedBlueBallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_blue_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDBLUEBALLISWIN: {
        if ("layout/item_red_blue_ball_is_win_0".equals(tag)) {
          return new ItemRedBlueBallIsWinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_blue_ball_is_win is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDBLUEBALLPERCENT: {
        if ("layout/item_red_blue_ball_percent_0".equals(tag)) {
          return new ItemRedBlueBallPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_blue_ball_percent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDBLUENUMBER: {
        if ("layout/item_red_blue_number_0".equals(tag)) {
          return new ItemRedBlueNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_blue_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDORBLUEBARGRAPH: {
        if ("layout/item_red_or_blue_bar_graph_0".equals(tag)) {
          return new ItemRedOrBlueBarGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_or_blue_bar_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHRINKCONDITION: {
        if ("layout/item_shrink_condition_0".equals(tag)) {
          return new ItemShrinkConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shrink_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHRINKCONDITIONONEVALUE: {
        if ("layout/item_shrink_condition_one_value_0".equals(tag)) {
          return new ItemShrinkConditionOneValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shrink_condition_one_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSZCHELPTOOL: {
        if ("layout/item_szc_help_tool_0".equals(tag)) {
          return new ItemSzcHelpToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_szc_help_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPMATCH: {
        if ("layout/item_vip_match_0".equals(tag)) {
          return new ItemVipMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPDT: {
        if ("layout/item_vip_pdt_0".equals(tag)) {
          return new ItemVipPdtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_pdt is invalid. Received: " + tag);
      }
      // getLayoutId("layout/pay_dialog_0") returns R.layout.pay_dialog. Passing that id and a root
      // with the same tag to getDataBinder ends in this case through 92 / 50 = 1. Editing the
      // string in only one of the two places makes these lookups disagree.
      case  LAYOUT_PAYDIALOG: {
        if ("layout/pay_dialog_0".equals(tag)) {
          return new PayDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYTYPEVIEW: {
        if ("layout/pay_type_view_0".equals(tag)) {
          return new PayTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_type_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTDISCOUNTDIALOG: {
        if ("layout/select_discount_dialog_0".equals(tag)) {
          return new SelectDiscountDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_discount_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SPFPIECHART: {
        if ("layout/spf_pie_chart_0".equals(tag)) {
          return new SpfPieChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spf_pie_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_SPFPIECHARTGROUP: {
        if ("layout/spf_pie_chart_group_0".equals(tag)) {
          return new SpfPieChartGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spf_pie_chart_group is invalid. Received: " + tag);
      }
      case  LAYOUT_UNLOCKANDRESULTVIEW: {
        if ("layout/unlock_and_result_view_0".equals(tag)) {
          return new UnlockAndResultViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unlock_and_result_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALLPAYTYPE: {
        if ("layout/view_all_pay_type_0".equals(tag)) {
          return new ViewAllPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_all_pay_type is invalid. Received: " + tag);
      }
      // Last case here, at local 100. A layout numbered 101 or more placed in this switch would
      // never be reached, because 100 / 50 = 2 already sends it to createBindingGroupThree.
      case  LAYOUT_VIEWBOTTOMLOGO: {
        if ("layout/view_bottom_logo_0".equals(tag)) {
          return new ViewBottomLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_logo is invalid. Received: " + tag);
      }
    }
    // All numbers from 51 to 100 have a case above, so this return only closes the method for
    // numbers it does not list.
    return null;
  }

  /**
   * Handles local numbers 101 to 151 (151 comes through case 3 of getDataBinder).
   */
  private ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch key is the local number from INTERNAL_LAYOUT_ID_LOOKUP, never the raw resource
    // id, so each case label below is one of the LAYOUT_ constants from 101 to 151.
    switch(localizedLayoutId) {
      // Example: local 101 gives 100 / 50 = 2, the first value routed to this method.
      case  LAYOUT_VIEWCLEARORCONFIRMNUMBER: {
        if ("layout/view_clear_or_confirm_number_0".equals(tag)) {
          return new ViewClearOrConfirmNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clear_or_confirm_number is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCLEARORCONFIRMNUMBERONLY: {
        if ("layout/view_clear_or_confirm_number_only_0".equals(tag)) {
          return new ViewClearOrConfirmNumberOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clear_or_confirm_number_only is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDCZHANJI: {
        if ("layout/view_dc_zhanji_0".equals(tag)) {
          return new ViewDcZhanjiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dc_zhanji is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISOUNTINFO: {
        if ("layout/view_disount_info_0".equals(tag)) {
          return new ViewDisountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disount_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFOLLOWNUMBERSTATISTICS: {
        if ("layout/view_follow_number_statistics_0".equals(tag)) {
          return new ViewFollowNumberStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_follow_number_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFUSHIORDANTUORV: {
        if ("layout/view_fu_shi_or_dan_tuo_rv_0".equals(tag)) {
          return new ViewFuShiOrDanTuoRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fu_shi_or_dan_tuo_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHISTORYPRIZEANDFOLLOWRESULT: {
        if ("layout/view_history_prize_and_follow_result_0".equals(tag)) {
          return new ViewHistoryPrizeAndFollowResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_prize_and_follow_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEAD: {
        if ("layout/view_home_ad_0".equals(tag)) {
          return new ViewHomeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEBANNERANDIMAGE: {
        if ("layout/view_home_banner_and_image_0".equals(tag)) {
          return new ViewHomeBannerAndImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_banner_and_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMARQUEE: {
        if ("layout/view_home_marquee_0".equals(tag)) {
          return new ViewHomeMarqueeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_marquee is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLEGEND: {
        if ("layout/view_legend_0".equals(tag)) {
          return new ViewLegendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTOANALYSISYL: {
        if ("layout/view_lotto_analysis_yl_0".equals(tag)) {
          return new ViewLottoAnalysisYlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_analysis_yl is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTODANSHI: {
        if ("layout/view_lotto_dan_shi_0".equals(tag)) {
          return new ViewLottoDanShiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_dan_shi is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTODANTUO: {
        if ("layout/view_lotto_dan_tuo_0".equals(tag)) {
          return new ViewLottoDanTuoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_dan_tuo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTODETECTCHECKSHARE: {
        if ("layout/view_lotto_detect_check_share_0".equals(tag)) {
          return new ViewLottoDetectCheckShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_detect_check_share is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTOFUSHI: {
        if ("layout/view_lotto_fu_shi_0".equals(tag)) {
          return new ViewLottoFuShiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_fu_shi is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTOISSUEBALLLIST: {
        if ("layout/view_lotto_issue_ball_list_0".equals(tag)) {
          return new ViewLottoIssueBallListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_issue_ball_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTONOTWIN: {
        if ("layout/view_lotto_not_win_0".equals(tag)) {
          return new ViewLottoNotWinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_not_win is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTONUMBERANALYSIS: {
        if ("layout/view_lotto_number_analysis_0".equals(tag)) {
          return new ViewLottoNumberAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_number_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTOSELECTANDRESULT: {
        if ("layout/view_lotto_select_and_result_0".equals(tag)) {
          return new ViewLottoSelectAndResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_select_and_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTOSHRINKCONDITION: {
        if ("layout/view_lotto_shrink_condition_0".equals(tag)) {
          return new ViewLottoShrinkConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_shrink_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTOTAOCAN: {
        if ("layout/view_lotto_tao_can_0".equals(tag)) {
          return new ViewLottoTaoCanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_tao_can is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTOTYPERANK: {
        if ("layout/view_lotto_type_rank_0".equals(tag)) {
          return new ViewLottoTypeRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_type_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTOVIPMYTOP: {
        if ("layout/view_lotto_vip_my_top_0".equals(tag)) {
          return new ViewLottoVipMyTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_vip_my_top is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTOVIPTOP: {
        if ("layout/view_lotto_vip_top_0".equals(tag)) {
          return new ViewLottoVipTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_vip_top is invalid. Received: " + tag);
      }
      // Local 126 gives 125 / 50 = 2, so this case sits in the same method as view_lotto_not_win
      // at 118 and view_lotto_vip_top at 125.
      case  LAYOUT_VIEWLOTTOWIN: {
        if ("layout/view_lotto_win_0".equals(tag)) {
          return new ViewLottoWinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lotto_win is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMATCHEXPERTARROW: {
        if ("layout/view_match_expert_arrow_0".equals(tag)) {
          return new ViewMatchExpertArrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_match_expert_arrow is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPENVIP: {
        if ("layout/view_open_vip_0".equals(tag)) {
          return new ViewOpenVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_open_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPENVIPBASEPRICE: {
        if ("layout/view_open_vip_base_price_0".equals(tag)) {
          return new ViewOpenVipBasePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_open_vip_base_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPENVIPPAY: {
        if ("layout/view_open_vip_pay_0".equals(tag)) {
          return new ViewOpenVipPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_open_vip_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPENVIPPAYWITHAGREEMENT: {
        if ("layout/view_open_vip_pay_with_agreement_0".equals(tag)) {
          return new ViewOpenVipPayWithAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_open_vip_pay_with_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECHARGEBOTTOM: {
        if ("layout/view_recharge_bottom_0".equals(tag)) {
          return new ViewRechargeBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recharge_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREFRESHCOUNTANDTIME: {
        if ("layout/view_refresh_count_and_time_0".equals(tag)) {
          return new ViewRefreshCountAndTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_refresh_count_and_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRVISSUEBALLLIST: {
        if ("layout/view_rv_issue_ball_list_0".equals(tag)) {
          return new ViewRvIssueBallListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rv_issue_ball_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRVNUMBERANALYSISHEADER: {
        if ("layout/view_rv_number_analysis_header_0".equals(tag)) {
          return new ViewRvNumberAnalysisHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rv_number_analysis_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTDANTUOTWO: {
        if ("layout/view_select_dan_tuo_two_0".equals(tag)) {
          return new ViewSelectDanTuoTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_dan_tuo_two is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTREDANDBLUEBALL: {
        if ("layout/view_select_red_and_blue_ball_0".equals(tag)) {
          return new ViewSelectRedAndBlueBallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_red_and_blue_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHRINKRVNUMBERHEADER: {
        if ("layout/view_shrink_rv_number_header_0".equals(tag)) {
          return new ViewShrinkRvNumberHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shrink_rv_number_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPORTSVIPTOPNOTLOGIN: {
        if ("layout/view_sports_vip_top_not_login_0".equals(tag)) {
          return new ViewSportsVipTopNotLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sports_vip_top_not_login is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSZCTOOLS: {
        if ("layout/view_szc_tools_0".equals(tag)) {
          return new ViewSzcToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_szc_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUNLOCK: {
        if ("layout/view_unlock_0".equals(tag)) {
          return new ViewUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERICONWITHVIP: {
        if ("layout/view_user_icon_with_vip_0".equals(tag)) {
          return new ViewUserIconWithVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_icon_with_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERLOTTONUMBER: {
        if ("layout/view_user_lotto_number_0".equals(tag)) {
          return new ViewUserLottoNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_lotto_number is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIPBENEFITONE: {
        if ("layout/view_vip_benefit_one_0".equals(tag)) {
          return new ViewVipBenefitOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_benefit_one is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIPBENEFITTHREE: {
        if ("layout/view_vip_benefit_three_0".equals(tag)) {
          return new ViewVipBenefitThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_benefit_three is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIPBENEFITTWO: {
        if ("layout/view_vip_benefit_two_0".equals(tag)) {
          return new ViewVipBenefitTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_benefit_two is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIPMYTOP: {
        if ("layout/view_vip_my_top_0".equals(tag)) {
          return new ViewVipMyTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_my_top is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIPTOPFOUR: {
        if ("layout/view_vip_top_four_0".equals(tag)) {
          return new ViewVipTopFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_top_four is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPALLEXPERTFORECASTTABLE: {
        if ("layout/vip_all_expert_forecast_table_0".equals(tag)) {
          return new VipAllExpertForecastTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_all_expert_forecast_table is invalid. Received: " + tag);
      }
      // Local 150, the last layout in alphabetical order, gives 149 / 50 = 2 and reaches this
      // method through case 2 of getDataBinder.
      case  LAYOUT_VIPLOTTOSEVENBLOCK: {
        if ("layout/vip_lotto_seven_block_0".equals(tag)) {
          return new VipLottoSevenBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_lotto_seven_block is invalid. Received: " + tag);
      }
      // Local 151 arrives through case 3 of getDataBinder and is the only number that does. Unlike
      // the other bindings in this method, its class is written with its full package name instead
      // of an import. Its accepted tag has the same "layout/" prefix and "_0" suffix as the
      // others.
      case  LAYOUT_ACTIVITYMYVIP: {
        if ("layout/activity_my_vip_0".equals(tag)) {
          return new com.sina.lottery.gai.databinding.ActivityMyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_vip is invalid. Received: " + tag);
      }
    }
    // Reached for any number outside 101 to 151 that still landed here.
    return null;
  }

  /**
   * Holds the known variable names keyed by their numeric ids. It sits in a nested class so the
   * table is built only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", which its leading underscore sets apart from ordinary variable names.
      // Ids 1 to 3 follow in alphabetical order of name: match, numberBean, pdt.
      sKeys.put(0, "_all");
      sKeys.put(1, "match");
      sKeys.put(2, "numberBean");
      sKeys.put(3, "pdt");
    }
  }

  /**
   * Maps each root-view tag string to its layout resource id for getLayoutId. The keys must equal,
   * character for character, the tags compared in the three createBinding methods. A tag accepted
   * there but missing here would make getLayoutId return 0 for a layout that getDataBinder can
   * still bind.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 150 is the number of alphabetical layouts, one tag per layout; activity_my_vip is one more.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(150);

    static {
      // Keys have the form layout/NAME_0, where NAME is the layout's resource name, and each value
      // is that layout's R.layout id. This table is therefore the inverse of the tag checks done
      // in createBindingGroupOne, Two and Three.
      sKeys.put("layout/activity_close_account_need_to_know_0", R.layout.activity_close_account_need_to_know);
      sKeys.put("layout/activity_close_account_verify_phone_0", R.layout.activity_close_account_verify_phone);
      sKeys.put("layout/activity_expert_forecast_match_list_0", R.layout.activity_expert_forecast_match_list);
      sKeys.put("layout/activity_history_follow_detail_0", R.layout.activity_history_follow_detail);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_lotto_help_tool_0", R.layout.activity_lotto_help_tool);
      sKeys.put("layout/activity_lotto_history_follow_0", R.layout.activity_lotto_history_follow);
      sKeys.put("layout/activity_lotto_number_analysis_0", R.layout.activity_lotto_number_analysis);
      sKeys.put("layout/activity_lotto_pic_detect_0", R.layout.activity_lotto_pic_detect);
      sKeys.put("layout/activity_lotto_select_number_0", R.layout.activity_lotto_select_number);
      sKeys.put("layout/activity_lotto_select_number_matrix_0", R.layout.activity_lotto_select_number_matrix);
      sKeys.put("layout/activity_lotto_shrink_number_0", R.layout.activity_lotto_shrink_number);
      sKeys.put("layout/activity_lotto_shrink_result_0", R.layout.activity_lotto_shrink_result);
      sKeys.put("layout/activity_lotto_vip_coupon_list_0", R.layout.activity_lotto_vip_coupon_list);
      sKeys.put("layout/activity_lotto_vip_free_doc_list_0", R.layout.activity_lotto_vip_free_doc_list);
      sKeys.put("layout/activity_lotto_vip_guide_0", R.layout.activity_lotto_vip_guide);
      sKeys.put("layout/activity_lotto_vip_kefu_0", R.layout.activity_lotto_vip_kefu);
      // activity_my_vip is put between the kefu and number distribution entries rather than last,
      // as it is in INTERNAL_LAYOUT_ID_LOOKUP. HashMap lookup does not depend on insertion order,
      // so this position has no effect on what getLayoutId returns.
      sKeys.put("layout/activity_my_vip_0", R.layout.activity_my_vip);
      sKeys.put("layout/activity_lotto_vip_number_distribution_0", R.layout.activity_lotto_vip_number_distribution);
      sKeys.put("layout/activity_open_lotto_vip_0", R.layout.activity_open_lotto_vip);
      sKeys.put("layout/activity_surprise_0", R.layout.activity_surprise);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_test_rv_0", R.layout.activity_test_rv);
      sKeys.put("layout/activity_to_open_vip_0", R.layout.activity_to_open_vip);
      sKeys.put("layout/activity_two_vip_0", R.layout.activity_two_vip);
      sKeys.put("layout/activity_user_agreement_native_0", R.layout.activity_user_agreement_native);
      sKeys.put("layout/activity_user_privacy_0", R.layout.activity_user_privacy);
      sKeys.put("layout/activity_vip_guide_0", R.layout.activity_vip_guide);
      sKeys.put("layout/activity_vip_quesiton_and_answer_0", R.layout.activity_vip_quesiton_and_answer);
      sKeys.put("layout/ali_wx_pay_type_view_0", R.layout.ali_wx_pay_type_view);
      sKeys.put("layout/common_toolbar_0", R.layout.common_toolbar);
      sKeys.put("layout/dialog_select_number_0", R.layout.dialog_select_number);
      sKeys.put("layout/dialog_shrink_condition_0", R.layout.dialog_shrink_condition);
      sKeys.put("layout/expert_forecast_view_basketball_0", R.layout.expert_forecast_view_basketball);
      sKeys.put("layout/expert_forecast_view_football_0", R.layout.expert_forecast_view_football);
      sKeys.put("layout/footer_more_0", R.layout.footer_more);
      sKeys.put("layout/fragment_dantuo_select_number_0", R.layout.fragment_dantuo_select_number);
      sKeys.put("layout/fragment_fushi_select_number_0", R.layout.fragment_fushi_select_number);
      sKeys.put("layout/fragment_history_follow_0", R.layout.fragment_history_follow);
      sKeys.put("layout/fragment_lotto_coposite_pic_0", R.layout.fragment_lotto_coposite_pic);
      sKeys.put("layout/fragment_lotto_pic_detect_exception_0", R.layout.fragment_lotto_pic_detect_exception);
      sKeys.put("layout/fragment_lotto_pic_result_0", R.layout.fragment_lotto_pic_result);
      sKeys.put("layout/fragment_lotto_pic_upload_0", R.layout.fragment_lotto_pic_upload);
      sKeys.put("layout/fragment_lotto_take_pic_0", R.layout.fragment_lotto_take_pic);
      sKeys.put("layout/fragment_matrix_select_number_0", R.layout.fragment_matrix_select_number);
      sKeys.put("layout/fragment_normal_select_number_0", R.layout.fragment_normal_select_number);
      sKeys.put("layout/fragment_number_distribution_0", R.layout.fragment_number_distribution);
      sKeys.put("layout/fragment_random_select_number_0", R.layout.fragment_random_select_number);
      sKeys.put("layout/fragment_red_or_blue_ball_follow_0", R.layout.fragment_red_or_blue_ball_follow);
      sKeys.put("layout/fragment_shrink_number_0", R.layout.fragment_shrink_number);
      sKeys.put("layout/fragment_sport_vip_0", R.layout.fragment_sport_vip);
      sKeys.put("layout/fragment_tabs_vp_0", R.layout.fragment_tabs_vp);
      sKeys.put("layout/home_expert_banner_and_doc_banner_0", R.layout.home_expert_banner_and_doc_banner);
      sKeys.put("layout/home_expert_tab_rank_doc_view_0", R.layout.home_expert_tab_rank_doc_view);
      sKeys.put("layout/home_hot_match_view_0", R.layout.home_hot_match_view);
      sKeys.put("layout/home_item_nav_0", R.layout.home_item_nav);
      sKeys.put("layout/home_match_header_0", R.layout.home_match_header);
      sKeys.put("layout/home_news_view_0", R.layout.home_news_view);
      sKeys.put("layout/home_open_lottery_view_0", R.layout.home_open_lottery_view);
      sKeys.put("layout/item_danshi_0", R.layout.item_danshi);
      sKeys.put("layout/item_discount_dialog_coupons_0", R.layout.item_discount_dialog_coupons);
      sKeys.put("layout/item_expert_forecast_basketball_0", R.layout.item_expert_forecast_basketball);
      sKeys.put("layout/item_expert_info_with_follow_notify_0", R.layout.item_expert_info_with_follow_notify);
      sKeys.put("layout/item_group_ball_0", R.layout.item_group_ball);
      sKeys.put("layout/item_group_ball_only_0", R.layout.item_group_ball_only);
      sKeys.put("layout/item_history_open_0", R.layout.item_history_open);
      sKeys.put("layout/item_home_expert_rank_0", R.layout.item_home_expert_rank);
      sKeys.put("layout/item_home_open_lottery_0", R.layout.item_home_open_lottery);
      sKeys.put("layout/item_home_short_recommend_doc_0", R.layout.item_home_short_recommend_doc);
      sKeys.put("layout/item_hot_match_0", R.layout.item_hot_match);
      sKeys.put("layout/item_issue_red_blue_ball_0", R.layout.item_issue_red_blue_ball);
      sKeys.put("layout/item_lotto_prize_0", R.layout.item_lotto_prize);
      sKeys.put("layout/item_lotto_vip_buy_coupon_0", R.layout.item_lotto_vip_buy_coupon);
      sKeys.put("layout/item_lotto_vip_doc_free_0", R.layout.item_lotto_vip_doc_free);
      sKeys.put("layout/item_lotto_vip_pdt_0", R.layout.item_lotto_vip_pdt);
      sKeys.put("layout/item_macth_packet_0", R.layout.item_macth_packet);
      sKeys.put("layout/item_matrix_info_0", R.layout.item_matrix_info);
      sKeys.put("layout/item_msg_pic_0", R.layout.item_msg_pic);
      sKeys.put("layout/item_my_disount_coupon_0", R.layout.item_my_disount_coupon);
      sKeys.put("layout/item_number_yl_0", R.layout.item_number_yl);
      sKeys.put("layout/item_order_select_coupon_0", R.layout.item_order_select_coupon);
      sKeys.put("layout/item_question_and_answer_0", R.layout.item_question_and_answer);
      sKeys.put("layout/item_red_ball_select_0", R.layout.item_red_ball_select);
      sKeys.put("layout/item_red_blue_ball_0", R.layout.item_red_blue_ball);
      sKeys.put("layout/item_red_blue_ball_is_win_0", R.layout.item_red_blue_ball_is_win);
      sKeys.put("layout/item_red_blue_ball_percent_0", R.layout.item_red_blue_ball_percent);
      sKeys.put("layout/item_red_blue_number_0", R.layout.item_red_blue_number);
      sKeys.put("layout/item_red_or_blue_bar_graph_0", R.layout.item_red_or_blue_bar_graph);
      sKeys.put("layout/item_shrink_condition_0", R.layout.item_shrink_condition);
      sKeys.put("layout/item_shrink_condition_one_value_0", R.layout.item_shrink_condition_one_value);
      sKeys.put("layout/item_szc_help_tool_0", R.layout.item_szc_help_tool);
      sKeys.put("layout/item_vip_match_0", R.layout.item_vip_match);
      sKeys.put("layout/item_vip_pdt_0", R.layout.item_vip_pdt);
      sKeys.put("layout/pay_dialog_0", R.layout.pay_dialog);
      sKeys.put("layout/pay_type_view_0", R.layout.pay_type_view);
      sKeys.put("layout/select_discount_dialog_0", R.layout.select_discount_dialog);
      sKeys.put("layout/spf_pie_chart_0", R.layout.spf_pie_chart);
      sKeys.put("layout/spf_pie_chart_group_0", R.layout.spf_pie_chart_group);
      sKeys.put("layout/unlock_and_result_view_0", R.layout.unlock_and_result_view);
      sKeys.put("layout/view_all_pay_type_0", R.layout.view_all_pay_type);
      sKeys.put("layout/view_bottom_logo_0", R.layout.view_bottom_logo);
      sKeys.put("layout/view_clear_or_confirm_number_0", R.layout.view_clear_or_confirm_number);
      sKeys.put("layout/view_clear_or_confirm_number_only_0", R.layout.view_clear_or_confirm_number_only);
      sKeys.put("layout/view_dc_zhanji_0", R.layout.view_dc_zhanji);
      sKeys.put("layout/view_disount_info_0", R.layout.view_disount_info);
      sKeys.put("layout/view_follow_number_statistics_0", R.layout.view_follow_number_statistics);
      sKeys.put("layout/view_fu_shi_or_dan_tuo_rv_0", R.layout.view_fu_shi_or_dan_tuo_rv);
      sKeys.put("layout/view_history_prize_and_follow_result_0", R.layout.view_history_prize_and_follow_result);
      sKeys.put("layout/view_home_ad_0", R.layout.view_home_ad);
      sKeys.put("layout/view_home_banner_and_image_0", R.layout.view_home_banner_and_image);
      sKeys.put("layout/view_home_marquee_0", R.layout.view_home_marquee);
      sKeys.put("layout/view_legend_0", R.layout.view_legend);
      sKeys.put("layout/view_lotto_analysis_yl_0", R.layout.view_lotto_analysis_yl);
      sKeys.put("layout/view_lotto_dan_shi_0", R.layout.view_lotto_dan_shi);
      sKeys.put("layout/view_lotto_dan_tuo_0", R.layout.view_lotto_dan_tuo);
      sKeys.put("layout/view_lotto_detect_check_share_0", R.layout.view_lotto_detect_check_share);
      sKeys.put("layout/view_lotto_fu_shi_0", R.layout.view_lotto_fu_shi);
      sKeys.put("layout/view_lotto_issue_ball_list_0", R.layout.view_lotto_issue_ball_list);
      sKeys.put("layout/view_lotto_not_win_0", R.layout.view_lotto_not_win);
      sKeys.put("layout/view_lotto_number_analysis_0", R.layout.view_lotto_number_analysis);
      sKeys.put("layout/view_lotto_select_and_result_0", R.layout.view_lotto_select_and_result);
      sKeys.put("layout/view_lotto_shrink_condition_0", R.layout.view_lotto_shrink_condition);
      sKeys.put("layout/view_lotto_tao_can_0", R.layout.view_lotto_tao_can);
      sKeys.put("layout/view_lotto_type_rank_0", R.layout.view_lotto_type_rank);
      sKeys.put("layout/view_lotto_vip_my_top_0", R.layout.view_lotto_vip_my_top);
      sKeys.put("layout/view_lotto_vip_top_0", R.layout.view_lotto_vip_top);
      sKeys.put("layout/view_lotto_win_0", R.layout.view_lotto_win);
      sKeys.put("layout/view_match_expert_arrow_0", R.layout.view_match_expert_arrow);
      sKeys.put("layout/view_open_vip_0", R.layout.view_open_vip);
      sKeys.put("layout/view_open_vip_base_price_0", R.layout.view_open_vip_base_price);
      sKeys.put("layout/view_open_vip_pay_0", R.layout.view_open_vip_pay);
      sKeys.put("layout/view_open_vip_pay_with_agreement_0", R.layout.view_open_vip_pay_with_agreement);
      sKeys.put("layout/view_recharge_bottom_0", R.layout.view_recharge_bottom);
      sKeys.put("layout/view_refresh_count_and_time_0", R.layout.view_refresh_count_and_time);
      sKeys.put("layout/view_rv_issue_ball_list_0", R.layout.view_rv_issue_ball_list);
      sKeys.put("layout/view_rv_number_analysis_header_0", R.layout.view_rv_number_analysis_header);
      sKeys.put("layout/view_select_dan_tuo_two_0", R.layout.view_select_dan_tuo_two);
      sKeys.put("layout/view_select_red_and_blue_ball_0", R.layout.view_select_red_and_blue_ball);
      sKeys.put("layout/view_shrink_rv_number_header_0", R.layout.view_shrink_rv_number_header);
      sKeys.put("layout/view_sports_vip_top_not_login_0", R.layout.view_sports_vip_top_not_login);
      sKeys.put("layout/view_szc_tools_0", R.layout.view_szc_tools);
      sKeys.put("layout/view_unlock_0", R.layout.view_unlock);
      sKeys.put("layout/view_user_icon_with_vip_0", R.layout.view_user_icon_with_vip);
      sKeys.put("layout/view_user_lotto_number_0", R.layout.view_user_lotto_number);
      sKeys.put("layout/view_vip_benefit_one_0", R.layout.view_vip_benefit_one);
      sKeys.put("layout/view_vip_benefit_three_0", R.layout.view_vip_benefit_three);
      sKeys.put("layout/view_vip_benefit_two_0", R.layout.view_vip_benefit_two);
      sKeys.put("layout/view_vip_my_top_0", R.layout.view_vip_my_top);
      sKeys.put("layout/view_vip_top_four_0", R.layout.view_vip_top_four);
      sKeys.put("layout/vip_all_expert_forecast_table_0", R.layout.vip_all_expert_forecast_table);
      // This is the 151st put, one for each layout that has a case in the three createBinding
      // methods. A layout added there also needs a key here, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/vip_lotto_seven_block_0", R.layout.vip_lotto_seven_block);
    }
  }
}
