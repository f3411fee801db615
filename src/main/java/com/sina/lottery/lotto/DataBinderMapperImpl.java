/*
 * Maps this module's layout resource ids to their view binding classes for Android data binding. A
 * static SparseIntArray turns each R.layout id into a local code from 1 to 12. getDataBinder
 * switches on that code, checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching binding. getLayoutId goes the other way, from a tag string back to
 * an R.layout id, through a HashMap held in a nested class. convertBrIdToString resolves
 * binding-variable ids through a one-entry SparseArray, and collectDependencies lists four other
 * mappers for the framework to consult as well.
 */
package com.sina.lottery.lotto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.lotto.databinding.ActivityDigitalRankListBindingImpl;
import com.sina.lottery.lotto.databinding.ActivityLottoExpertDetailBindingImpl;
import com.sina.lottery.lotto.databinding.FragmentOpenLotteryBindingImpl;
import com.sina.lottery.lotto.databinding.FragmentZstBindingImpl;
import com.sina.lottery.lotto.databinding.IncludeLottoExpertDetailInfoBindingImpl;
import com.sina.lottery.lotto.databinding.ItemLotteryExtraInfoBindingImpl;
import com.sina.lottery.lotto.databinding.ItemOpenLotteryBindingImpl;
import com.sina.lottery.lotto.databinding.ItemOpenRouteBindingImpl;
import com.sina.lottery.lotto.databinding.ItemSelectRegionListBindingImpl;
import com.sina.lottery.lotto.databinding.ItemZstBindingImpl;
import com.sina.lottery.lotto.databinding.SelectRegionDialogBindingImpl;
import com.sina.lottery.lotto.databinding.ViewSelectRegionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder a code of 0 means the id is not a layout of this module.
   */
  private static final int LAYOUT_ACTIVITYDIGITALRANKLIST = 1;

  private static final int LAYOUT_ACTIVITYLOTTOEXPERTDETAIL = 2;

  private static final int LAYOUT_FRAGMENTOPENLOTTERY = 3;

  private static final int LAYOUT_FRAGMENTZST = 4;

  private static final int LAYOUT_INCLUDELOTTOEXPERTDETAILINFO = 5;

  private static final int LAYOUT_ITEMLOTTERYEXTRAINFO = 6;

  private static final int LAYOUT_ITEMOPENLOTTERY = 7;

  private static final int LAYOUT_ITEMOPENROUTE = 8;

  private static final int LAYOUT_ITEMSELECTREGIONLIST = 9;

  private static final int LAYOUT_ITEMZST = 10;

  private static final int LAYOUT_SELECTREGIONDIALOG = 11;

  private static final int LAYOUT_VIEWSELECTREGION = 12;

  /**
   * Keyed by R.layout id and valued by the local code. The static block below fills it once with
   * all twelve layouts, and the code here only reads it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each layout must be registered here, have a matching case in getDataBinder and have a tag
    // entry in InnerLayoutIdLookup; if any of the three is missing, that layout cannot be resolved
    // through this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.activity_digital_rank_list, LAYOUT_ACTIVITYDIGITALRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.activity_lotto_expert_detail, LAYOUT_ACTIVITYLOTTOEXPERTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.fragment_open_lottery, LAYOUT_FRAGMENTOPENLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.fragment_zst, LAYOUT_FRAGMENTZST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.include_lotto_expert_detail_info, LAYOUT_INCLUDELOTTOEXPERTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.item_lottery_extra_info, LAYOUT_ITEMLOTTERYEXTRAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.item_open_lottery, LAYOUT_ITEMOPENLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.item_open_route, LAYOUT_ITEMOPENROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.item_select_region_list, LAYOUT_ITEMSELECTREGIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.item_zst, LAYOUT_ITEMZST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.select_region_dialog, LAYOUT_SELECTREGIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.lotto.R.layout.view_select_region, LAYOUT_VIEWSELECTREGION);
  }

  /**
   * Capacity 4 matches the four mappers added. A new list is built on every call, so a caller may
   * keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sina.lottery.base.DataBinderMapperImpl());
    result.add(new com.sina.lottery.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single-root layout. An unknown id gives local code 0 and the method
   * returns null; a known id needs a non-null root tag, and any tag other than the expected one
   * throws IllegalArgumentException naming the received tag. For example, R.layout.fragment_zst
   * maps to 4, and a root tagged "layout/fragment_zst_0" yields a new FragmentZstBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of layouts outside
      // this lookup never reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIGITALRANKLIST: {
          // The _0 suffix is the only accepted variant. Calling equals on the literal also copes
          // with a non-String tag, which simply fails the match and leads to the throw.
          if ("layout/activity_digital_rank_list_0".equals(tag)) {
            return new ActivityDigitalRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOTTOEXPERTDETAIL: {
          if ("layout/activity_lotto_expert_detail_0".equals(tag)) {
            return new ActivityLottoExpertDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lotto_expert_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENLOTTERY: {
          if ("layout/fragment_open_lottery_0".equals(tag)) {
            return new FragmentOpenLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZST: {
          if ("layout/fragment_zst_0".equals(tag)) {
            return new FragmentZstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zst is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOTTOEXPERTDETAILINFO: {
          if ("layout/include_lotto_expert_detail_info_0".equals(tag)) {
            return new IncludeLottoExpertDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_lotto_expert_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTTERYEXTRAINFO: {
          if ("layout/item_lottery_extra_info_0".equals(tag)) {
            return new ItemLotteryExtraInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lottery_extra_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENLOTTERY: {
          if ("layout/item_open_lottery_0".equals(tag)) {
            return new ItemOpenLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENROUTE: {
          if ("layout/item_open_route_0".equals(tag)) {
            return new ItemOpenRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTREGIONLIST: {
          if ("layout/item_select_region_list_0".equals(tag)) {
            return new ItemSelectRegionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_region_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZST: {
          if ("layout/item_zst_0".equals(tag)) {
            return new ItemZstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zst is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTREGIONDIALOG: {
          if ("layout/select_region_dialog_0".equals(tag)) {
            return new SelectRegionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_region_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTREGION: {
          if ("layout/view_select_region_0".equals(tag)) {
            return new ViewSelectRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_region is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, because every code from 1 to 12 either returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Covers layouts whose binding spans several root views. A null or empty array gives null before
   * any lookup, and only the tag of views[0] is checked. None of this module's codes has a case in
   * the switch, so even a known id with a tagged first view ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id, giving 0 for a null or unknown tag; for
   * example "layout/item_zst_0" gives R.layout.item_zst. The first access to InnerLayoutIdLookup
   * here is what loads and fills its map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id other than 0, since SparseArray.get yields null for a missing key; id
   * 0 maps to "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds binding-variable names by id, with only id 0 registered.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keeps the tag-to-layout map in a nested class, so the HashMap is built on the first use of
   * getLayoutId and not when the outer class loads. Its keys must match the literals tested in
   * getDataBinder, so that a tag accepted there resolves back to the same layout here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_digital_rank_list_0", com.sina.lottery.lotto.R.layout.activity_digital_rank_list);
      sKeys.put("layout/activity_lotto_expert_detail_0", com.sina.lottery.lotto.R.layout.activity_lotto_expert_detail);
      sKeys.put("layout/fragment_open_lottery_0", com.sina.lottery.lotto.R.layout.fragment_open_lottery);
      sKeys.put("layout/fragment_zst_0", com.sina.lottery.lotto.R.layout.fragment_zst);
      sKeys.put("layout/include_lotto_expert_detail_info_0", com.sina.lottery.lotto.R.layout.include_lotto_expert_detail_info);
      sKeys.put("layout/item_lottery_extra_info_0", com.sina.lottery.lotto.R.layout.item_lottery_extra_info);
      sKeys.put("layout/item_open_lottery_0", com.sina.lottery.lotto.R.layout.item_open_lottery);
      sKeys.put("layout/item_open_route_0", com.sina.lottery.lotto.R.layout.item_open_route);
      sKeys.put("layout/item_select_region_list_0", com.sina.lottery.lotto.R.layout.item_select_region_list);
      sKeys.put("layout/item_zst_0", com.sina.lottery.lotto.R.layout.item_zst);
      sKeys.put("layout/select_region_dialog_0", com.sina.lottery.lotto.R.layout.select_region_dialog);
      sKeys.put("layout/view_select_region_0", com.sina.lottery.lotto.R.layout.view_select_region);
    }
  }
}
