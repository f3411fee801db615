/*
 * Fragment pager over a fixed list of news list fragments, one page per list entry, titled by each
 * fragment's own title. getItemPosition makes every page rebuild on refresh. For positions below
 * cacheLimit, instantiateItem checks that the fragment the base class returns is the same instance
 * as the list's. If it is not, instantiateItem swaps in the list's instance through its own
 * transaction.
 */
package com.sina.lottery.gai.news.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.sina.lottery.gai.news.ui.NewsRecyclerFragmentV2;

import java.util.List;

public class NewsV2PagerAdapter extends FragmentPagerAdapter {

    /**
     * The same manager handed to the base class, kept so instantiateItem can run its own
     * replacement transaction.
     */
    private FragmentManager fragmentManager;
    private List<NewsRecyclerFragmentV2> fragments;
    /**
     * Positions below this value go through the instance check in instantiateItem, and higher
     * positions use the base behaviour unchanged.
     */
    private int cacheLimit;

    @Override
    public Fragment getItem(int position) {
        // There is no bounds check here, so position must be below fragments.size().
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this guards the index and returns an empty title when position is past
        // the list's end.
        return fragments.size() > position ? fragments.get(position).getTitle() : "";
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // 始终返回非UNCHANGED状态，刷新数据时ViewPager会移除并重建所有页面
        return POSITION_NONE;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * 源码中，两个缓存的fragment存在交换的问题。现复写此方法，使返回被系统缓存的fragment都是正确引用。
     * add,attach会添加fragment到页面
     *
     * @param container
     * @param position
     * @return
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < cacheLimit) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The base class can reuse a fragment it finds in the manager by tag, which may be a
            // different instance from the list's. For example, with cacheLimit 3 and such a
            // mismatch at position 2, the stale fragment is removed and fragments.get(2) is added
            // under the same tag, so later tag lookups find the list's instance.
            if (fragment != null && fragment != getItem(position)) {
                //存在引用交换问题
                String fragmentTag = fragment.getTag();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
                Fragment newFragment = position < fragments.size() ? fragments.get(position) : null;
                if (newFragment != null && !newFragment.isAdded()) {
                    ft.add(container.getId(), newFragment, fragmentTag);
                    ft.attach(newFragment);
                    // This transaction is committed right away on its own, separately from the
                    // transaction the base class keeps open for its pending changes.
                    ft.commit();
                    return newFragment;
                } else {
                    // If the list has no fragment at this position, or its fragment is already
                    // added, the code falls back to the base class a second time.
                    return super.instantiateItem(container, position);
                }
            } else {
                //不存在引用交换问题，正常返回
                return fragment;
            }
        } else {
            //超出缓存数目
            return super.instantiateItem(container, position);
        }
    }

    protected NewsV2PagerAdapter(FragmentManager fm, List<NewsRecyclerFragmentV2> fragments, int cacheLimit) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.cacheLimit = cacheLimit;
    }
}
