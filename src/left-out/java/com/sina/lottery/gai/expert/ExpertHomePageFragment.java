/*
 * Hosts the expert section as a tab strip over a ViewPager of child fragments: a recommendation
 * list and a follow list, titled from a string array resource. The root view is inflated, injected
 * and set up once, and later onCreateView calls return the same view. Page selection records
 * analytics events by index and, for the follow page, broadcasts a refresh. A click listener on
 * the third tab, if one exists, reports follow clicks only when another page is current. The page
 * listener and that click listener share currentIndex, and setCurrentIndex needs the view to have
 * been created first.
 */
package com.sina.lottery.gai.expert;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnolio.a.Analytics;
import com.velnolio.d.AppLogger;
import com.velnolio.d.d.DensityUtil;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.expert.adapter.CustomFragmentPagerAdapter;
import com.sina.lottery.gai.expert.ui.ExpertFollowFragment;
import com.sina.lottery.gai.expert.ui.ExpertFragment;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 专家主页
 */

public class ExpertHomePageFragment extends BaseFragment {

	/**
	 * Kept across onCreateView calls so inflation, injection and fragment list setup happen once;
	 * without the null check, initFragmentList would append its fragments to fragmentList again.
	 */
	private View rootView;
	@ViewInject(R.id.fake_status_bar_layout)
	private View fake_status_bar;

	@ViewInject(R.id.base_tabs_menu)
	private TabLayout base_tabs_menu;

	@ViewInject(R.id.vp_fragment_container)
	private ViewPager vp_fragment_container;

	/**
	 * -1 means no page-selected callback has arrived yet.
	 */
	private int currentIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_expert_home, container, false);
			// Injection must come before initView, which uses the injected fields.
			ViewInjectUtils.inject(this, rootView);
			// The list must be filled before initView, because the adapter built there takes this
			// same list and reads its size as the page count.
			initFragmentList();
			initView();
		}
		return rootView;
	}

	private void initView() {
		int statusBarHeight = DensityUtil.getStatusBarHeight(getActivity());
		// On KitKat and newer the placeholder bar is shown and sized to the status bar height so
		// content starts below that area; if the height reads as 0 the layout height is left as
		// declared.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			fake_status_bar.setVisibility(View.VISIBLE);
			if (statusBarHeight > 0) {
				// The cast requires the bar's parent to be a LinearLayout; any other parent throws
				// ClassCastException here.
				LinearLayout.LayoutParams mStatusBarLayoutParams = (LinearLayout.LayoutParams) fake_status_bar.getLayoutParams();
				mStatusBarLayoutParams.height = statusBarHeight;
				fake_status_bar.setLayoutParams(mStatusBarLayoutParams);
			}
		} else {
			fake_status_bar.setVisibility(View.GONE);
		}
		// Passing null titles makes the adapter take each page title from the fragment's
		// getTitle(), which initFragmentList set from the string array.
		CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), fragmentList, null);
		vp_fragment_container.setAdapter(adapter);
		// The tabs are built from the adapter's page titles, so the tab count follows the fragment
		// list.
		base_tabs_menu.setupWithViewPager(vp_fragment_container);
		vp_fragment_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				AppLogger.d("csy", "expert fragment tab position :   " + position);
				// Stored before the switch so the tab click listener can tell which page is
				// showing.
				currentIndex = position;
				// The indexes follow tab order; case 1 refreshes the follow list through a
				// broadcast each time it is shown.
				switch (position) {
					case 0:// 推荐
						// getActivity() returns null while the fragment is detached, so each event
						// is skipped then rather than passed a null context.
						if (getActivity() != null) {
							Analytics.onEvent(getActivity(), "expert_recommend_show");
						}
						if (getActivity() != null) {
							Analytics.onEvent(getActivity(), "expert_recommend_click");
						}
						break;
					case 2://比赛
						if (getActivity() != null) {
							Analytics.onEvent(getActivity(), "expert_match_show");
						}
						if (getActivity() != null) {
							Analytics.onEvent(getActivity(), "expert_match_click");
						}
						break;
					case 1://关注
						if (getActivity() != null) {
							Analytics.onEvent(getActivity(), "expert_follow_show");
						}
						AppLogger.d("关注展示", "show");
						BroadcastUtil.broadcastExpertRefresh();

						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// The tab's view is read from its private mView field by reflection; if the field is
		// absent or not accessible, the exception is only logged and the tab gets no listener.
		if (base_tabs_menu.getTabCount() >= 3) {
			TabLayout.Tab tab = base_tabs_menu.getTabAt(2);
			if (tab != null) {
				Class tabClass = tab.getClass();
				try {
					Field viewField = tabClass.getDeclaredField("mView");
					viewField.setAccessible(true);
					View view = (View) viewField.get(tab);
					if (view != null) {
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (currentIndex != 2) { // 仅在当前不在关注页时统计关注点击
									if (getActivity() != null) {
										Analytics.onEvent(getActivity(), "expert_follow_click");
									}
									AppLogger.d("关注点击", "click");

								}
							}
						});

					}
				} catch (Exception e) {
					AppLogger.d("Exception", e.toString());
				}
			}
		}
	}

	private List<BaseFragment> fragmentList = new ArrayList<>();

	private void initFragmentList() {
		// The array must hold at least two entries or indexing throws
		// ArrayIndexOutOfBoundsException; getActivity() is non-null here because this only runs
		// from onCreateView.
		String[] titles = getActivity().getResources().getStringArray(R.array.expert_page_menu);
		ExpertFragment expertFragment = new ExpertFragment();
		expertFragment.setTitle(titles[0]);
		fragmentList.add(expertFragment);
		ExpertFollowFragment expertFollowFragment = new ExpertFollowFragment();
		expertFollowFragment.setTitle(titles[1]);
		fragmentList.add(expertFollowFragment);
	}

	/**
	 * The pager is null until onCreateView has injected it; ViewPager clamps an out-of-range index
	 * to the first or last page.
	 */
	public void setCurrentIndex(int currentIndex) {
		vp_fragment_container.setCurrentItem(currentIndex);
	}

}
