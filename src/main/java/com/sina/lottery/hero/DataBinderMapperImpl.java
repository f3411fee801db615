/*
 * Picks the generated data-binding class for a view inflated from one of this module's five
 * layouts. A resource layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * constant, and the switch on that constant then checks the root view's tag before building the
 * binding. getLayoutId runs the other way, from a tag string to a layout id, using
 * InnerLayoutIdLookup. convertBrIdToString resolves binding variable ids through InnerBrLookup.
 * collectDependencies returns one mapper instance per library or module listed there.
 */
package com.sina.lottery.hero;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.hero.databinding.ActivityHeroAdvantageMatchBindingImpl;
import com.sina.lottery.hero.databinding.ActivityHeroDetailV2BindingImpl;
import com.sina.lottery.hero.databinding.ActivityHeroRankingDetailBindingImpl;
import com.sina.lottery.hero.databinding.ActivitySportsAiHomeBindingImpl;
import com.sina.lottery.hero.databinding.IncludeHeroInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHEROADVANTAGEMATCH = 1;

  private static final int LAYOUT_ACTIVITYHERODETAILV2 = 2;

  private static final int LAYOUT_ACTIVITYHERORANKINGDETAIL = 3;

  private static final int LAYOUT_ACTIVITYSPORTSAIHOME = 4;

  private static final int LAYOUT_INCLUDEHEROINFO = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and callers
   * test for a value above 0 to tell a known layout from an unknown one.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.hero.R.layout.activity_hero_advantage_match, LAYOUT_ACTIVITYHEROADVANTAGEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.hero.R.layout.activity_hero_detail_v2, LAYOUT_ACTIVITYHERODETAILV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.hero.R.layout.activity_hero_ranking_detail, LAYOUT_ACTIVITYHERORANKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.hero.R.layout.activity_sports_ai_home, LAYOUT_ACTIVITYSPORTSAIHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sina.lottery.hero.R.layout.include_hero_info, LAYOUT_INCLUDEHEROINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module maps to 0, skips the whole block and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A binding can only be built when the root carries its layout tag, so a missing tag is an
      // error and not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHEROADVANTAGEMATCH: {
          // The tag must match exactly; for example a root tagged
          // "layout/activity_hero_advantage_match_0" gets ActivityHeroAdvantageMatchBindingImpl,
          // while any other tag on that layout throws.
          if ("layout/activity_hero_advantage_match_0".equals(tag)) {
            return new ActivityHeroAdvantageMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hero_advantage_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHERODETAILV2: {
          if ("layout/activity_hero_detail_v2_0".equals(tag)) {
            return new ActivityHeroDetailV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hero_detail_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHERORANKINGDETAIL: {
          if ("layout/activity_hero_ranking_detail_0".equals(tag)) {
            return new ActivityHeroRankingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hero_ranking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTSAIHOME: {
          if ("layout/activity_sports_ai_home_0".equals(tag)) {
            return new ActivitySportsAiHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sports_ai_home is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEROINFO: {
          if ("layout/include_hero_info_0".equals(tag)) {
            return new IncludeHeroInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hero_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root overload checks only the first view's tag, and no case builds a binding, so
    // a non-empty array still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is registered, so any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sina.lottery.base.DataBinderMapperImpl());
    result.add(new com.sina.lottery.common.DataBinderMapperImpl());
    result.add(new com.sina.lottery.user.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * As a nested holder, this map is filled by its static block only when the class is first used,
   * which is on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_hero_advantage_match_0", com.sina.lottery.hero.R.layout.activity_hero_advantage_match);
      sKeys.put("layout/activity_hero_detail_v2_0", com.sina.lottery.hero.R.layout.activity_hero_detail_v2);
      sKeys.put("layout/activity_hero_ranking_detail_0", com.sina.lottery.hero.R.layout.activity_hero_ranking_detail);
      sKeys.put("layout/activity_sports_ai_home_0", com.sina.lottery.hero.R.layout.activity_sports_ai_home);
      sKeys.put("layout/include_hero_info_0", com.sina.lottery.hero.R.layout.include_hero_info);
    }
  }
}
