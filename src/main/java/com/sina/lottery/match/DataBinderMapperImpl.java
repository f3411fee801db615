/*
 * Tells the data binding library which binding class to build for each of sixteen layouts and how
 * to translate between view tags, layout resource ids and binding variable names. getDataBinder
 * turns a layout resource id into a local number from 1 to 16 through layoutIds. It then checks
 * that the root view's tag is the matching "layout/<name>_0" string and constructs that layout's
 * binding. getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup.
 * Layouts not listed here yield null or 0, and collectDependencies names four more mappers so the
 * library can consult them too.
 */
package com.sina.lottery.match;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.match.databinding.ActivityMatchLiveBindingImpl;
import com.sina.lottery.match.databinding.ActivityMatchSettingBindingImpl;
import com.sina.lottery.match.databinding.FootballMatchFragmentBindingImpl;
import com.sina.lottery.match.databinding.FragmentChildInformationBindingImpl;
import com.sina.lottery.match.databinding.FragmentMatchInformationBindingImpl;
import com.sina.lottery.match.databinding.FragmentMatchListBindingImpl;
import com.sina.lottery.match.databinding.FragmentMatchLiveBindingImpl;
import com.sina.lottery.match.databinding.ItemIndexBindingImpl;
import com.sina.lottery.match.databinding.ItemMatchListBindingImpl;
import com.sina.lottery.match.databinding.ItemTeamInformationBindingImpl;
import com.sina.lottery.match.databinding.ItemTitleBindingImpl;
import com.sina.lottery.match.databinding.NotifySportsBindingImpl;
import com.sina.lottery.match.databinding.SelectTimeDialogBindingImpl;
import com.sina.lottery.match.databinding.ViewFootballlGoalBindingImpl;
import com.sina.lottery.match.databinding.ViewInformationTitleBindingImpl;
import com.sina.lottery.match.databinding.ViewWeatherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout id to a local number used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so the numbers start at 1 and 0 means "not a
   * layout of this module". Each number here must match the case that checks the same layout's
   * tag.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    // Example: R.layout.activity_match_live maps to 1, so getDataBinder takes case 1 and expects
    // the tag "layout/activity_match_live_0".
    layoutIds.put(R.layout.activity_match_live, 1);
    layoutIds.put(R.layout.activity_match_setting, 2);
    layoutIds.put(R.layout.football_match_fragment, 3);
    layoutIds.put(R.layout.fragment_child_information, 4);
    layoutIds.put(R.layout.fragment_match_information, 5);
    layoutIds.put(R.layout.fragment_match_list, 6);
    layoutIds.put(R.layout.fragment_match_live, 7);
    layoutIds.put(R.layout.item_index, 8);
    layoutIds.put(R.layout.item_match_list, 9);
    layoutIds.put(R.layout.item_team_information, 10);
    layoutIds.put(R.layout.item_title, 11);
    layoutIds.put(R.layout.notify_sports, 12);
    layoutIds.put(R.layout.select_time_dialog, 13);
    layoutIds.put(R.layout.view_footballl_goal, 14);
    layoutIds.put(R.layout.view_information_title, 15);
    layoutIds.put(R.layout.view_weather, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sina.lottery.base.DataBinderMapperImpl());
    result.add(new com.sina.lottery.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id not put into layoutIds gives 0, which skips the whole block and reaches the final null
    // return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout of this module is only accepted when its root view carries a tag. A missing tag
      // is treated as an error and throws, rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact "_0" tag string builds the binding; the literal on the left keeps
          // equals from being called on the tag itself.
          if ("layout/activity_match_live_0".equals(tag)) {
            return new ActivityMatchLiveBindingImpl(bindingComponent, view);
          }
          // A known layout whose view has any other tag throws IllegalArgumentException, so a
          // layout id and an inflated view that disagree fail loudly instead of yielding null.
          throw new IllegalArgumentException("The tag for activity_match_live is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_match_setting_0".equals(tag)) {
            return new ActivityMatchSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_setting is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/football_match_fragment_0".equals(tag)) {
            return new FootballMatchFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for football_match_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_child_information_0".equals(tag)) {
            return new FragmentChildInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_information is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_match_information_0".equals(tag)) {
            return new FragmentMatchInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_information is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_match_list_0".equals(tag)) {
            return new FragmentMatchListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_match_live_0".equals(tag)) {
            return new FragmentMatchLiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_live is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_index_0".equals(tag)) {
            return new ItemIndexBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_index is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_match_list_0".equals(tag)) {
            return new ItemMatchListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_team_information_0".equals(tag)) {
            return new ItemTeamInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_team_information is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/notify_sports_0".equals(tag)) {
            return new NotifySportsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notify_sports is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/select_time_dialog_0".equals(tag)) {
            return new SelectTimeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_time_dialog is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/view_footballl_goal_0".equals(tag)) {
            return new ViewFootballlGoalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_footballl_goal is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_information_title_0".equals(tag)) {
            return new ViewInformationTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_information_title is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_weather_0".equals(tag)) {
            return new ViewWeatherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_weather is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds; null leaves the layout to the other
    // mappers.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag there throws for any layout of this
      // module.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view falls through to the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Held in a nested class, so the JVM fills this map when getLayoutId first reads sKeys rather
   * than when the mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // These keys must be the same strings that getDataBinder compares against, or a tag round
      // trip would resolve to a different layout or to 0.
      sKeys.put("layout/activity_match_live_0", R.layout.activity_match_live);
      sKeys.put("layout/activity_match_setting_0", R.layout.activity_match_setting);
      sKeys.put("layout/football_match_fragment_0", R.layout.football_match_fragment);
      sKeys.put("layout/fragment_child_information_0", R.layout.fragment_child_information);
      sKeys.put("layout/fragment_match_information_0", R.layout.fragment_match_information);
      sKeys.put("layout/fragment_match_list_0", R.layout.fragment_match_list);
      sKeys.put("layout/fragment_match_live_0", R.layout.fragment_match_live);
      sKeys.put("layout/item_index_0", R.layout.item_index);
      sKeys.put("layout/item_match_list_0", R.layout.item_match_list);
      sKeys.put("layout/item_team_information_0", R.layout.item_team_information);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/notify_sports_0", R.layout.notify_sports);
      sKeys.put("layout/select_time_dialog_0", R.layout.select_time_dialog);
      sKeys.put("layout/view_footballl_goal_0", R.layout.view_footballl_goal);
      sKeys.put("layout/view_information_title_0", R.layout.view_information_title);
      sKeys.put("layout/view_weather_0", R.layout.view_weather);
    }
  }

  /**
   * Binding variable ids and their names: 0 is "_all" and 1 is "match".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "match");
    }
  }
}
