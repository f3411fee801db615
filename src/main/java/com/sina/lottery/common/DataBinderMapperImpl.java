/*
 * Maps this module's layout resources to their ViewDataBinding classes for the androidx data
 * binding library, and maps root-view tag strings back to layout ids. getDataBinder turns a layout
 * id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * one exact string, and constructs the matching binding; ids it does not know yield null.
 * getLayoutId and convertBrIdToString answer reverse lookups from static tables held in nested
 * classes, and collectDependencies names three other mappers. All state is static, filled once in
 * class initialisers and only read afterwards.
 */
package com.sina.lottery.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.databinding.BaseToolbarBindingImpl;
import com.sina.lottery.common.databinding.BaseToolbarNoBgBindingImpl;
import com.sina.lottery.common.databinding.CustomDocItemBindingImpl;
import com.sina.lottery.common.databinding.CustomExpertViewBindingImpl;
import com.sina.lottery.common.databinding.CustomExpertViewNoZhanjiBindingImpl;
import com.sina.lottery.common.databinding.CustomHeroViewBindingImpl;
import com.sina.lottery.common.databinding.CustomHeroZhanjiGroupBindingImpl;
import com.sina.lottery.common.databinding.CustomNumberDocItemBindingImpl;
import com.sina.lottery.common.databinding.DialogNotificationExpertDocBindingImpl;
import com.sina.lottery.common.databinding.DialogNotificationGuideBindingImpl;
import com.sina.lottery.common.databinding.EmptyViewBindingImpl;
import com.sina.lottery.common.databinding.IncludeExpertDetailTitlebarBindingImpl;
import com.sina.lottery.common.databinding.ItemBallNumberBindingImpl;
import com.sina.lottery.common.databinding.ItemControllerTvBindingImpl;
import com.sina.lottery.common.databinding.ItemExpertHeaderNavBindingImpl;
import com.sina.lottery.common.databinding.ItemExpertHeaderNavOldBindingImpl;
import com.sina.lottery.common.databinding.ItemExpertHomeRankingSmallBindingImpl;
import com.sina.lottery.common.databinding.ItemFocusMatchBindingImpl;
import com.sina.lottery.common.databinding.ItemNumberDocListBindingImpl;
import com.sina.lottery.common.databinding.ItemNumberExpertDocListBindingImpl;
import com.sina.lottery.common.databinding.ItemSelectPinkBindingImpl;
import com.sina.lottery.common.databinding.ItemSmallNavBindingImpl;
import com.sina.lottery.common.databinding.ItemTvBtnStyleBindingImpl;
import com.sina.lottery.common.databinding.LoadSirEmptyViewBindingImpl;
import com.sina.lottery.common.databinding.NumberZjViewBindingImpl;
import com.sina.lottery.common.databinding.RedBlackTrendViewBindingImpl;
import com.sina.lottery.common.databinding.SelectRvDialogBindingImpl;
import com.sina.lottery.common.databinding.TopViewWithToolbar2BindingImpl;
import com.sina.lottery.common.databinding.TopViewWithToolbarBindingImpl;
import com.sina.lottery.common.databinding.TrendViewGroupBindingImpl;
import com.sina.lottery.common.databinding.ViewBasePriceBindingImpl;
import com.sina.lottery.common.databinding.ViewFloatControllerOptionBindingImpl;
import com.sina.lottery.common.databinding.ViewFocusMatchBindingImpl;
import com.sina.lottery.common.databinding.ViewFollowAndNotifyBindingImpl;
import com.sina.lottery.common.databinding.ViewFollowMatchBindingImpl;
import com.sina.lottery.common.databinding.ViewIconAndNameBindingImpl;
import com.sina.lottery.common.databinding.ViewIndicatorTwoBindingImpl;
import com.sina.lottery.common.databinding.ViewMoreExpertBindingImpl;
import com.sina.lottery.common.databinding.ViewOpenLottoVipAccessBindingImpl;
import com.sina.lottery.common.databinding.ViewPlayBindingImpl;
import com.sina.lottery.common.databinding.ViewPriceWithVipAccessBindingImpl;
import com.sina.lottery.common.databinding.ViewRecyclerviewBindingImpl;
import com.sina.lottery.common.databinding.ViewRvWithIndicatorBindingImpl;
import com.sina.lottery.common.databinding.ViewSelectWithLeftAndRightBindingImpl;
import com.sina.lottery.common.databinding.ViewTabTitleAndListBindingImpl;
import com.sina.lottery.common.databinding.ViewTeamLogoAndNameBindingImpl;
import com.sina.lottery.common.databinding.ViewTitleWithRedDotBindingImpl;
import com.sina.lottery.common.databinding.ViewYellowHintWithCloseBindingImpl;
import com.sina.lottery.common.databinding.ZcZjViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 49 layouts appears in five places that must agree: an import, a LAYOUT_ constant, a
 * put in the static block below, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
 * If an entry is left out, getDataBinder returns null for that layout or throws on its tag, or
 * getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 49 without gaps, and none may be 0. SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder reads a result above 0 as "this layout belongs here". The
   * codes only select a switch case, so their order carries no other meaning.
   */
  private static final int LAYOUT_BASETOOLBAR = 1;

  private static final int LAYOUT_BASETOOLBARNOBG = 2;

  private static final int LAYOUT_CUSTOMDOCITEM = 3;

  private static final int LAYOUT_CUSTOMEXPERTVIEW = 4;

  /**
   * Separate from LAYOUT_CUSTOMEXPERTVIEW (4). Each has its own resource id, tag string and
   * binding class, so neither case accepts the other's tag.
   */
  private static final int LAYOUT_CUSTOMEXPERTVIEWNOZHANJI = 5;

  private static final int LAYOUT_CUSTOMHEROVIEW = 6;

  private static final int LAYOUT_CUSTOMHEROZHANJIGROUP = 7;

  private static final int LAYOUT_CUSTOMNUMBERDOCITEM = 8;

  private static final int LAYOUT_DIALOGNOTIFICATIONEXPERTDOC = 9;

  private static final int LAYOUT_DIALOGNOTIFICATIONGUIDE = 10;

  private static final int LAYOUT_EMPTYVIEW = 11;

  private static final int LAYOUT_INCLUDEEXPERTDETAILTITLEBAR = 12;

  private static final int LAYOUT_ITEMBALLNUMBER = 13;

  private static final int LAYOUT_ITEMCONTROLLERTV = 14;

  private static final int LAYOUT_ITEMEXPERTHEADERNAV = 15;

  /**
   * Separate from LAYOUT_ITEMEXPERTHEADERNAV (15). The two layouts differ only by the _old suffix,
   * yet their tags are compared in full, so they never match each other.
   */
  private static final int LAYOUT_ITEMEXPERTHEADERNAVOLD = 16;

  private static final int LAYOUT_ITEMEXPERTHOMERANKINGSMALL = 17;

  private static final int LAYOUT_ITEMFOCUSMATCH = 18;

  private static final int LAYOUT_ITEMNUMBERDOCLIST = 19;

  private static final int LAYOUT_ITEMNUMBEREXPERTDOCLIST = 20;

  private static final int LAYOUT_ITEMSELECTPINK = 21;

  private static final int LAYOUT_ITEMSMALLNAV = 22;

  private static final int LAYOUT_ITEMTVBTNSTYLE = 23;

  private static final int LAYOUT_LOADSIREMPTYVIEW = 24;

  private static final int LAYOUT_NUMBERZJVIEW = 25;

  private static final int LAYOUT_REDBLACKTRENDVIEW = 26;

  private static final int LAYOUT_SELECTRVDIALOG = 27;

  private static final int LAYOUT_TOPVIEWWITHTOOLBAR = 28;

  /**
   * Code 29, next to LAYOUT_TOPVIEWWITHTOOLBAR (28). The trailing 2 is part of both the resource
   * name and the tag string.
   */
  private static final int LAYOUT_TOPVIEWWITHTOOLBAR2 = 29;

  private static final int LAYOUT_TRENDVIEWGROUP = 30;

  private static final int LAYOUT_VIEWBASEPRICE = 31;

  private static final int LAYOUT_VIEWFLOATCONTROLLEROPTION = 32;

  private static final int LAYOUT_VIEWFOCUSMATCH = 33;

  private static final int LAYOUT_VIEWFOLLOWANDNOTIFY = 34;

  private static final int LAYOUT_VIEWFOLLOWMATCH = 35;

  private static final int LAYOUT_VIEWICONANDNAME = 36;

  private static final int LAYOUT_VIEWINDICATORTWO = 37;

  private static final int LAYOUT_VIEWMOREEXPERT = 38;

  private static final int LAYOUT_VIEWOPENLOTTOVIPACCESS = 39;

  private static final int LAYOUT_VIEWPLAY = 40;

  private static final int LAYOUT_VIEWPRICEWITHVIPACCESS = 41;

  private static final int LAYOUT_VIEWRECYCLERVIEW = 42;

  private static final int LAYOUT_VIEWRVWITHINDICATOR = 43;

  private static final int LAYOUT_VIEWSELECTWITHLEFTANDRIGHT = 44;

  private static final int LAYOUT_VIEWTABTITLEANDLIST = 45;

  private static final int LAYOUT_VIEWTEAMLOGOANDNAME = 46;

  private static final int LAYOUT_VIEWTITLEWITHREDDOT = 47;

  private static final int LAYOUT_VIEWYELLOWHINTWITHCLOSE = 48;

  /**
   * The highest code. It equals the 49 passed as capacity to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. Those capacities are only starting sizes, and both tables grow if
   * entries are added.
   */
  private static final int LAYOUT_ZCZJVIEW = 49;

  /**
   * Keyed by R.layout resource id, with the local LAYOUT_ code as the value. It is read by both
   * getDataBinder overloads and written only in the static block that follows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Runs once during class initialisation, so the table is full before either getDataBinder
    // overload can read it. Example: R.layout.base_toolbar is stored with value 1, so a call with
    // that id lands in case LAYOUT_BASETOOLBAR.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.base_toolbar, LAYOUT_BASETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.base_toolbar_no_bg, LAYOUT_BASETOOLBARNOBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.custom_doc_item, LAYOUT_CUSTOMDOCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.custom_expert_view, LAYOUT_CUSTOMEXPERTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.custom_expert_view_no_zhanji, LAYOUT_CUSTOMEXPERTVIEWNOZHANJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.custom_hero_view, LAYOUT_CUSTOMHEROVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.custom_hero_zhanji_group, LAYOUT_CUSTOMHEROZHANJIGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.custom_number_doc_item, LAYOUT_CUSTOMNUMBERDOCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.dialog_notification_expert_doc, LAYOUT_DIALOGNOTIFICATIONEXPERTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.dialog_notification_guide, LAYOUT_DIALOGNOTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.include_expert_detail_titlebar, LAYOUT_INCLUDEEXPERTDETAILTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_ball_number, LAYOUT_ITEMBALLNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_controller_tv, LAYOUT_ITEMCONTROLLERTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_expert_header_nav, LAYOUT_ITEMEXPERTHEADERNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_expert_header_nav_old, LAYOUT_ITEMEXPERTHEADERNAVOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_expert_home_ranking_small, LAYOUT_ITEMEXPERTHOMERANKINGSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_focus_match, LAYOUT_ITEMFOCUSMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_number_doc_list, LAYOUT_ITEMNUMBERDOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_number_expert_doc_list, LAYOUT_ITEMNUMBEREXPERTDOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_select_pink, LAYOUT_ITEMSELECTPINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_small_nav, LAYOUT_ITEMSMALLNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.item_tv_btn_style, LAYOUT_ITEMTVBTNSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.load_sir_empty_view, LAYOUT_LOADSIREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.number_zj_view, LAYOUT_NUMBERZJVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.red_black_trend_view, LAYOUT_REDBLACKTRENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.select_rv_dialog, LAYOUT_SELECTRVDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.top_view_with_toolbar, LAYOUT_TOPVIEWWITHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.top_view_with_toolbar2, LAYOUT_TOPVIEWWITHTOOLBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.trend_view_group, LAYOUT_TRENDVIEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_base_price, LAYOUT_VIEWBASEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_float_controller_option, LAYOUT_VIEWFLOATCONTROLLEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_focus_match, LAYOUT_VIEWFOCUSMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_follow_and_notify, LAYOUT_VIEWFOLLOWANDNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_follow_match, LAYOUT_VIEWFOLLOWMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_icon_and_name, LAYOUT_VIEWICONANDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_indicator_two, LAYOUT_VIEWINDICATORTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_more_expert, LAYOUT_VIEWMOREEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_open_lotto_vip_access, LAYOUT_VIEWOPENLOTTOVIPACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_play, LAYOUT_VIEWPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_price_with_vip_access, LAYOUT_VIEWPRICEWITHVIPACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_recyclerview, LAYOUT_VIEWRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_rv_with_indicator, LAYOUT_VIEWRVWITHINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_select_with_left_and_right, LAYOUT_VIEWSELECTWITHLEFTANDRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_tab_title_and_list, LAYOUT_VIEWTABTITLEANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_team_logo_and_name, LAYOUT_VIEWTEAMLOGOANDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_title_with_red_dot, LAYOUT_VIEWTITLEWITHREDDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.view_yellow_hint_with_close, LAYOUT_VIEWYELLOWHINTWITHCLOSE);
    // A put on a key that is already present replaces its value. Every layout id here must
    // therefore be put exactly once, with its own code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.common.R.layout.zc_zj_view, LAYOUT_ZCZJVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put in the static block comes back as 0, SparseIntArray's default. The
    // method then skips the tag check and the switch and returns null at the end. Example:
    // R.layout.zc_zj_view gives 49, while an id from another module's resources gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views inflated from other
      // layouts may be untagged without causing an error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding class. This
        // fails with an exception instead of returning null, which would look like "not my
        // layout".
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<name>_0", compared with equals on the Object
      // tag. A tag that is not a String, or any other text such as "layout/base_toolbar_1", falls
      // to the throw in that case.
      switch(localizedLayoutId) {
        case  LAYOUT_BASETOOLBAR: {
          if ("layout/base_toolbar_0".equals(tag)) {
            // The caller's component and root view go straight to the constructor. Nothing is
            // cached, so every call builds a new binding object.
            return new BaseToolbarBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch shows which tag the view actually
          // carried next to the layout the id pointed at.
          throw new IllegalArgumentException("The tag for base_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BASETOOLBARNOBG: {
          if ("layout/base_toolbar_no_bg_0".equals(tag)) {
            return new BaseToolbarNoBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_toolbar_no_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDOCITEM: {
          if ("layout/custom_doc_item_0".equals(tag)) {
            return new CustomDocItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_doc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEXPERTVIEW: {
          if ("layout/custom_expert_view_0".equals(tag)) {
            return new CustomExpertViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_expert_view is invalid. Received: " + tag);
        }
        // The tag must name the no_zhanji layout in full. "layout/custom_expert_view_0" arriving
        // with this id is rejected here, even though case 4 accepts it.
        case  LAYOUT_CUSTOMEXPERTVIEWNOZHANJI: {
          if ("layout/custom_expert_view_no_zhanji_0".equals(tag)) {
            return new CustomExpertViewNoZhanjiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_expert_view_no_zhanji is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMHEROVIEW: {
          if ("layout/custom_hero_view_0".equals(tag)) {
            return new CustomHeroViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_hero_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMHEROZHANJIGROUP: {
          if ("layout/custom_hero_zhanji_group_0".equals(tag)) {
            return new CustomHeroZhanjiGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_hero_zhanji_group is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNUMBERDOCITEM: {
          if ("layout/custom_number_doc_item_0".equals(tag)) {
            return new CustomNumberDocItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_number_doc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONEXPERTDOC: {
          if ("layout/dialog_notification_expert_doc_0".equals(tag)) {
            return new DialogNotificationExpertDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_expert_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONGUIDE: {
          if ("layout/dialog_notification_guide_0".equals(tag)) {
            return new DialogNotificationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_guide is invalid. Received: " + tag);
        }
        // empty_view and load_sir_empty_view (code 24) are separate layouts with separate
        // bindings. A view tagged for one and looked up under the other's id throws.
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEXPERTDETAILTITLEBAR: {
          if ("layout/include_expert_detail_titlebar_0".equals(tag)) {
            return new IncludeExpertDetailTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_expert_detail_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALLNUMBER: {
          if ("layout/item_ball_number_0".equals(tag)) {
            return new ItemBallNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ball_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTROLLERTV: {
          if ("layout/item_controller_tv_0".equals(tag)) {
            return new ItemControllerTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_controller_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERTHEADERNAV: {
          if ("layout/item_expert_header_nav_0".equals(tag)) {
            return new ItemExpertHeaderNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expert_header_nav is invalid. Received: " + tag);
        }
        // The match is exact. "layout/item_expert_header_nav_0" arriving with the _old layout id
        // throws here, although the same tag is valid for code 15.
        case  LAYOUT_ITEMEXPERTHEADERNAVOLD: {
          if ("layout/item_expert_header_nav_old_0".equals(tag)) {
            return new ItemExpertHeaderNavOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expert_header_nav_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERTHOMERANKINGSMALL: {
          if ("layout/item_expert_home_ranking_small_0".equals(tag)) {
            return new ItemExpertHomeRankingSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expert_home_ranking_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOCUSMATCH: {
          if ("layout/item_focus_match_0".equals(tag)) {
            return new ItemFocusMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_focus_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMBERDOCLIST: {
          if ("layout/item_number_doc_list_0".equals(tag)) {
            return new ItemNumberDocListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number_doc_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMBEREXPERTDOCLIST: {
          if ("layout/item_number_expert_doc_list_0".equals(tag)) {
            return new ItemNumberExpertDocListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number_expert_doc_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPINK: {
          if ("layout/item_select_pink_0".equals(tag)) {
            return new ItemSelectPinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_pink is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLNAV: {
          if ("layout/item_small_nav_0".equals(tag)) {
            return new ItemSmallNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTVBTNSTYLE: {
          if ("layout/item_tv_btn_style_0".equals(tag)) {
            return new ItemTvBtnStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tv_btn_style is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADSIREMPTYVIEW: {
          if ("layout/load_sir_empty_view_0".equals(tag)) {
            return new LoadSirEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_sir_empty_view is invalid. Received: " + tag);
        }
        // number_zj_view and zc_zj_view (code 49) share a suffix but nothing else. Each case
        // checks its own full tag.
        case  LAYOUT_NUMBERZJVIEW: {
          if ("layout/number_zj_view_0".equals(tag)) {
            return new NumberZjViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for number_zj_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REDBLACKTRENDVIEW: {
          if ("layout/red_black_trend_view_0".equals(tag)) {
            return new RedBlackTrendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_black_trend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTRVDIALOG: {
          if ("layout/select_rv_dialog_0".equals(tag)) {
            return new SelectRvDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_rv_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPVIEWWITHTOOLBAR: {
          if ("layout/top_view_with_toolbar_0".equals(tag)) {
            return new TopViewWithToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_view_with_toolbar is invalid. Received: " + tag);
        }
        // A view tagged "layout/top_view_with_toolbar_0" but looked up under the toolbar2 id
        // throws here, instead of being bound with TopViewWithToolbarBindingImpl.
        case  LAYOUT_TOPVIEWWITHTOOLBAR2: {
          if ("layout/top_view_with_toolbar2_0".equals(tag)) {
            return new TopViewWithToolbar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_view_with_toolbar2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TRENDVIEWGROUP: {
          if ("layout/trend_view_group_0".equals(tag)) {
            return new TrendViewGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trend_view_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBASEPRICE: {
          if ("layout/view_base_price_0".equals(tag)) {
            return new ViewBasePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_base_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOATCONTROLLEROPTION: {
          if ("layout/view_float_controller_option_0".equals(tag)) {
            return new ViewFloatControllerOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_float_controller_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOCUSMATCH: {
          if ("layout/view_focus_match_0".equals(tag)) {
            return new ViewFocusMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_focus_match is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOLLOWANDNOTIFY: {
          if ("layout/view_follow_and_notify_0".equals(tag)) {
            return new ViewFollowAndNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_follow_and_notify is invalid. Received: " + tag);
        }
        // view_follow_match is distinct from view_focus_match (code 33) and view_follow_and_notify
        // (code 34). Only this exact tag builds ViewFollowMatchBindingImpl.
        case  LAYOUT_VIEWFOLLOWMATCH: {
          if ("layout/view_follow_match_0".equals(tag)) {
            return new ViewFollowMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_follow_match is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWICONANDNAME: {
          if ("layout/view_icon_and_name_0".equals(tag)) {
            return new ViewIconAndNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_icon_and_name is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINDICATORTWO: {
          if ("layout/view_indicator_two_0".equals(tag)) {
            return new ViewIndicatorTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_indicator_two is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOREEXPERT: {
          if ("layout/view_more_expert_0".equals(tag)) {
            return new ViewMoreExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_more_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPENLOTTOVIPACCESS: {
          if ("layout/view_open_lotto_vip_access_0".equals(tag)) {
            return new ViewOpenLottoVipAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_open_lotto_vip_access is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLAY: {
          if ("layout/view_play_0".equals(tag)) {
            return new ViewPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_play is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRICEWITHVIPACCESS: {
          if ("layout/view_price_with_vip_access_0".equals(tag)) {
            return new ViewPriceWithVipAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_price_with_vip_access is invalid. Received: " + tag);
        }
        // Like every case, this either returns a binding or throws. No path inside a matched case
        // falls through to the next case.
        case  LAYOUT_VIEWRECYCLERVIEW: {
          if ("layout/view_recyclerview_0".equals(tag)) {
            return new ViewRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRVWITHINDICATOR: {
          if ("layout/view_rv_with_indicator_0".equals(tag)) {
            return new ViewRvWithIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rv_with_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTWITHLEFTANDRIGHT: {
          if ("layout/view_select_with_left_and_right_0".equals(tag)) {
            return new ViewSelectWithLeftAndRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_with_left_and_right is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTABTITLEANDLIST: {
          if ("layout/view_tab_title_and_list_0".equals(tag)) {
            return new ViewTabTitleAndListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tab_title_and_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEAMLOGOANDNAME: {
          if ("layout/view_team_logo_and_name_0".equals(tag)) {
            return new ViewTeamLogoAndNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_team_logo_and_name is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEWITHREDDOT: {
          if ("layout/view_title_with_red_dot_0".equals(tag)) {
            return new ViewTitleWithRedDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_title_with_red_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWYELLOWHINTWITHCLOSE: {
          if ("layout/view_yellow_hint_with_close_0".equals(tag)) {
            return new ViewYellowHintWithCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_yellow_hint_with_close is invalid. Received: " + tag);
        }
        // The last case. If a code has an entry in INTERNAL_LAYOUT_ID_LOOKUP but no case here, the
        // switch ends without a match and the method returns null for a known layout, with no
        // exception to point at the gap.
        case  LAYOUT_ZCZJVIEW: {
          if ("layout/zc_zj_view_0".equals(tag)) {
            return new ZcZjViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zc_zj_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, or for a code with no case in the
    // switch. Every matched case has already returned or thrown by this point.
    return null;
  }

  /**
   * The reverse of the tag check: it maps a root-view tag string to its R.layout id. A null tag
   * returns 0 before the map is touched. An unknown tag gets null from HashMap.get, and the
   * ternary turns that into 0 instead of failing to unbox. Example: "layout/empty_view_0" returns
   * R.layout.empty_view, while "layout/empty_view_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's class initialisation. Its 49-entry map
    // is therefore built only when the first non-null tag arrives, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all". SparseArray.get returns null for any other key, and that null is
   * returned unchanged. Example: 0 gives "_all", and 3 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the first touch of InnerBrLookup, so its one-entry table is built on the first call
    // to this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three mappers from libraries this module uses: the androidx base adapters,
   * com.chad.library and com.sina.lottery.base. Each call makes a fresh list and fresh mapper
   * instances, and the capacity of 3 matches the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The entries are added in a fixed order and the list keeps that order. Nothing in this class
    // filters or deduplicates them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sina.lottery.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * An overload that takes an array of root views instead of one. A null or empty array returns
   * null at once. For an id in INTERNAL_LAYOUT_ID_LOOKUP, only views[0]'s tag is checked, and a
   * null tag throws. No layout here has a case in this overload, so every other path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Check for include optimization failure
    if (views != null && views.length != 0) {
        // Uses the same rule as the single-view overload: 0 means the id is not one of this
        // module's 49 layouts, and the tag check is skipped.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view is inspected. Tags on views[1] onward are never read, so an
            // untagged later view passes.
            final Object tag = views[0].getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
        }
    }
    // Returned for every input that does not throw, including a known layout whose first view
    // carries a valid tag.
    return null;
  }

  /**
   * Kept in a nested class so that its table is built only when convertBrIdToString first reads
   * it, not when the outer class is initialised. It holds a single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 maps to "_all", the only name convertBrIdToString can return besides null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to layout ids, the reverse of getDataBinder's tag check. Each key is exactly
   * the string that getDataBinder's matching case accepts, so a tag changed in one place must be
   * changed in the other. The map is built on first access from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Example: "layout/base_toolbar_0" maps to R.layout.base_toolbar, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into code 1. That completes the chain from tag to layout
      // id to BaseToolbarBindingImpl.
      sKeys.put("layout/base_toolbar_0", com.sina.lottery.common.R.layout.base_toolbar);
      sKeys.put("layout/base_toolbar_no_bg_0", com.sina.lottery.common.R.layout.base_toolbar_no_bg);
      sKeys.put("layout/custom_doc_item_0", com.sina.lottery.common.R.layout.custom_doc_item);
      sKeys.put("layout/custom_expert_view_0", com.sina.lottery.common.R.layout.custom_expert_view);
      sKeys.put("layout/custom_expert_view_no_zhanji_0", com.sina.lottery.common.R.layout.custom_expert_view_no_zhanji);
      sKeys.put("layout/custom_hero_view_0", com.sina.lottery.common.R.layout.custom_hero_view);
      sKeys.put("layout/custom_hero_zhanji_group_0", com.sina.lottery.common.R.layout.custom_hero_zhanji_group);
      sKeys.put("layout/custom_number_doc_item_0", com.sina.lottery.common.R.layout.custom_number_doc_item);
      sKeys.put("layout/dialog_notification_expert_doc_0", com.sina.lottery.common.R.layout.dialog_notification_expert_doc);
      sKeys.put("layout/dialog_notification_guide_0", com.sina.lottery.common.R.layout.dialog_notification_guide);
      sKeys.put("layout/empty_view_0", com.sina.lottery.common.R.layout.empty_view);
      sKeys.put("layout/include_expert_detail_titlebar_0", com.sina.lottery.common.R.layout.include_expert_detail_titlebar);
      sKeys.put("layout/item_ball_number_0", com.sina.lottery.common.R.layout.item_ball_number);
      sKeys.put("layout/item_controller_tv_0", com.sina.lottery.common.R.layout.item_controller_tv);
      sKeys.put("layout/item_expert_header_nav_0", com.sina.lottery.common.R.layout.item_expert_header_nav);
      sKeys.put("layout/item_expert_header_nav_old_0", com.sina.lottery.common.R.layout.item_expert_header_nav_old);
      sKeys.put("layout/item_expert_home_ranking_small_0", com.sina.lottery.common.R.layout.item_expert_home_ranking_small);
      sKeys.put("layout/item_focus_match_0", com.sina.lottery.common.R.layout.item_focus_match);
      sKeys.put("layout/item_number_doc_list_0", com.sina.lottery.common.R.layout.item_number_doc_list);
      sKeys.put("layout/item_number_expert_doc_list_0", com.sina.lottery.common.R.layout.item_number_expert_doc_list);
      sKeys.put("layout/item_select_pink_0", com.sina.lottery.common.R.layout.item_select_pink);
      sKeys.put("layout/item_small_nav_0", com.sina.lottery.common.R.layout.item_small_nav);
      sKeys.put("layout/item_tv_btn_style_0", com.sina.lottery.common.R.layout.item_tv_btn_style);
      sKeys.put("layout/load_sir_empty_view_0", com.sina.lottery.common.R.layout.load_sir_empty_view);
      sKeys.put("layout/number_zj_view_0", com.sina.lottery.common.R.layout.number_zj_view);
      sKeys.put("layout/red_black_trend_view_0", com.sina.lottery.common.R.layout.red_black_trend_view);
      sKeys.put("layout/select_rv_dialog_0", com.sina.lottery.common.R.layout.select_rv_dialog);
      sKeys.put("layout/top_view_with_toolbar_0", com.sina.lottery.common.R.layout.top_view_with_toolbar);
      // The tag for the second toolbar variant keeps the 2 before _0, matching the string checked
      // in case LAYOUT_TOPVIEWWITHTOOLBAR2.
      sKeys.put("layout/top_view_with_toolbar2_0", com.sina.lottery.common.R.layout.top_view_with_toolbar2);
      sKeys.put("layout/trend_view_group_0", com.sina.lottery.common.R.layout.trend_view_group);
      sKeys.put("layout/view_base_price_0", com.sina.lottery.common.R.layout.view_base_price);
      sKeys.put("layout/view_float_controller_option_0", com.sina.lottery.common.R.layout.view_float_controller_option);
      sKeys.put("layout/view_focus_match_0", com.sina.lottery.common.R.layout.view_focus_match);
      sKeys.put("layout/view_follow_and_notify_0", com.sina.lottery.common.R.layout.view_follow_and_notify);
      sKeys.put("layout/view_follow_match_0", com.sina.lottery.common.R.layout.view_follow_match);
      sKeys.put("layout/view_icon_and_name_0", com.sina.lottery.common.R.layout.view_icon_and_name);
      sKeys.put("layout/view_indicator_two_0", com.sina.lottery.common.R.layout.view_indicator_two);
      sKeys.put("layout/view_more_expert_0", com.sina.lottery.common.R.layout.view_more_expert);
      sKeys.put("layout/view_open_lotto_vip_access_0", com.sina.lottery.common.R.layout.view_open_lotto_vip_access);
      sKeys.put("layout/view_play_0", com.sina.lottery.common.R.layout.view_play);
      sKeys.put("layout/view_price_with_vip_access_0", com.sina.lottery.common.R.layout.view_price_with_vip_access);
      sKeys.put("layout/view_recyclerview_0", com.sina.lottery.common.R.layout.view_recyclerview);
      sKeys.put("layout/view_rv_with_indicator_0", com.sina.lottery.common.R.layout.view_rv_with_indicator);
      sKeys.put("layout/view_select_with_left_and_right_0", com.sina.lottery.common.R.layout.view_select_with_left_and_right);
      sKeys.put("layout/view_tab_title_and_list_0", com.sina.lottery.common.R.layout.view_tab_title_and_list);
      sKeys.put("layout/view_team_logo_and_name_0", com.sina.lottery.common.R.layout.view_team_logo_and_name);
      sKeys.put("layout/view_title_with_red_dot_0", com.sina.lottery.common.R.layout.view_title_with_red_dot);
      sKeys.put("layout/view_yellow_hint_with_close_0", com.sina.lottery.common.R.layout.view_yellow_hint_with_close);
      // HashMap.put with a repeated key silently replaces the earlier layout id, so every tag
      // string here must stay unique for getLayoutId to resolve each layout.
      sKeys.put("layout/zc_zj_view_0", com.sina.lottery.common.R.layout.zc_zj_view);
    }
  }
}
