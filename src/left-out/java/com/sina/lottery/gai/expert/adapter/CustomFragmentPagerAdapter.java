/*
 * Pager adapter over a caller-owned list of fragments, with titles taken from an explicit list or,
 * when that is null, from each fragment's getTitle(). Out-of-range positions give a null item or
 * an empty title. destroyItem is overridden empty, so pages the pager drops are never detached and
 * keep their instances and views.
 */
package com.sina.lottery.gai.expert.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sina.lottery.gai.base.BaseFragment;

import java.util.List;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
	private List<String> titles;
	/**
	 * Stored by reference, so changes the caller makes to the list change getCount and getItem.
	 */
	private List<BaseFragment> fragmentList;
	private FragmentManager fragmentManager;

	public CustomFragmentPagerAdapter(FragmentManager fm,
									  List<BaseFragment> fragmentList, List<String> titles) {
		super(fm);
		this.fragmentManager = fm;
		this.fragmentList = fragmentList;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {

		if (fragmentList.size() > position) {
			return fragmentList.get(position);
		}

		return null;
	}

	@Override
	public int getCount() {

		return fragmentList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if (titles != null) {// 判断titles是否等于空
			if (titles.size() > position) {
				return titles.get(position);
			}
			return "";
		}else{
			if (fragmentList.size() > position) {
				return fragmentList.get(position).getTitle();
			}
			return "";
		}

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 不销毁页面
	}
}
