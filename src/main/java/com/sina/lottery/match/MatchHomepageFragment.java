/*
 * Shows matches as two tabs in a ViewPager driven by a TabLayout: one page for football and one
 * for basketball, both MatchFragment instances kept in the fragments list. onCreate injects
 * userService through the router, and onCreateView inflates the root view once, wires the views
 * and builds the pages. A sticky MatchTabEventMessage chooses the starting tab. Its sports value
 * is stored when it arrives and applied as soon as both it and the tabs exist. Refresh, reselect
 * and hidden-state changes are passed on to every page.
 */
package com.sina.lottery.match;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter;
import com.sina.lottery.common.event.MatchTabEventMessage;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.TabStyleHelper;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.match.handle.MatchLoadCallback;
import com.sina.lottery.match.ui.MatchFragment;
import com.sina.lottery.match.ui.MatchSettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path under which this fragment is registered.
 */
@Route(path = "/match/matchHomepage")
public class MatchHomepageFragment extends BaseFragment implements View.OnClickListener, MatchLoadCallback {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView filterButton;

    private DotLoadingView loadingView;
    private View rootView;
    private BaseFragmentPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    /**
     * Filled during onCreate by the router's inject call; stays null until then, which
     * loadVipState checks for.
     */
    @Autowired(name = "/user/userService")
    public IUserService userService;
    private String vipState;
    private String sports;
    /**
     * Index in this list equals ViewPager page and tab position: football at 0, basketball at 1.
     */
    private List<BaseFragment> fragments=new ArrayList<>();
    /**
     * Becomes true only after the adapter is attached, so a tab event can never move a ViewPager
     * that has no pages.
     */
    private boolean tabsReady=false;
    /**
     * Sent to MatchSettingActivity; starts true because page 0 is the football tab.
     */
    boolean footballSelected = true;

    private void initData() {
        LogUtils2.debug("csy","init Data");
        loadTabs();
    }

    private void initView() {
        ConstraintLayout tabsContainer = rootView.findViewById(R.id.tabs_container);
        ViewMarginKt.setMarginTopWithStatusBar(tabsContainer,0.0F);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.vp_match_dc);
        filterButton = rootView.findViewById(R.id.ivFilter);
        ImageView switchButton = rootView.findViewById(R.id.ivSwitch);
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the settings screen the sport of the currently selected tab.
                MatchSettingActivity.startSelf(getContext(), footballSelected);
            }
        });

        loadingView = rootView.findViewById(R.id.loading_progress);
        filterButton.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabStyleHelper.INSTANCE.updateTabState(true, tab, pagerAdapter, requireContext());
                int position = tab.getPosition();
                // The tab position indexes the fragments list directly, which holds because the
                // tabs are created from the adapter over that same list.
                updateFootballFlag(position);
                boolean show = fragments.get(tab.getPosition()) instanceof MatchFragment;
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabStyleHelper.INSTANCE.updateTabState(false, tab, pagerAdapter, requireContext());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting any tab scrolls and refreshes every page, not only the visible one.
                for (BaseFragment baseFragment : fragments) {
                    if (baseFragment != null) {
                        baseFragment.scrollToTopAndRefreshPage();
                    }
                }
            }
        });
    }

    private void setupTabs() {
        BaseFragment footballFragment = MatchFragment.newInstance(true);
        // updateFootballFlag recognises the football page by this exact tab id.
        footballFragment.setTabId("football");
        footballFragment.setTitle(getResources().getString(R.string.football));
        fragments.add(footballFragment);

        BaseFragment nbaFragment = MatchFragment.newInstance(false);
        nbaFragment.setTabId("nba");
        nbaFragment.setTitle(getResources().getString(R.string.basketball));
        fragments.add(nbaFragment);

        // Without a child fragment manager the pages are still listed but no adapter is set, and
        // tabsReady stays false, so tab events are never applied.
        if (fragmentManager != null) {
            pagerAdapter = new BaseFragmentPagerAdapter(fragmentManager, 1, fragments);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            TabStyleHelper.INSTANCE.setupTabs(tabLayout, pagerAdapter, requireContext());
            tabsReady=true;
            // Covers a tab event whose sports value was stored before the tabs existed.
            if(!TextUtils.isEmpty(sports)){
                selectInitialTab();
            }
        }
    }

    private void updateFootballFlag(int position) {
        LogUtils2.info("sjp","getCurrentIsFootball"+position);
        // Any page whose tab id is not "football" counts as basketball.
        if(TextUtils.equals(fragments.get(position).getTabId(),"football")){
            footballSelected = true;
        }else{
            footballSelected = false;
        }
    }

    private void loadVipState() {
        // Logged-in users get the stored value from the "xp_vip" store under "KEY_XP_VIP_STATES"
        // (default ""); everyone else gets "-1".
        if (userService != null && userService.isLoggedIn()) {
            vipState = (String) MmkvUtils.getValueFrom(BaseApplication.appContext, "xp_vip", "KEY_XP_VIP_STATES", "");
        } else {
            vipState = "-1";
        }
    }

    private void loadTabs() {
        setupTabs();
    }
    private void selectInitialTab(){
        // "1" selects page 0; any other non-empty value, such as "2", selects page 1.
        if (TextUtils.equals("1", sports)) {
            //足球
            viewPager.setCurrentItem(0);
        } else {
            //篮球
            viewPager.setCurrentItem(1);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void scrollToTopAndRefreshPage() {
        super.scrollToTopAndRefreshPage();
        // Pages are refreshed only when isParentHidden reports false.
        if(!isParentHidden()){
            for (BaseFragment baseFragment : fragments) {
                if (baseFragment != null) {
                    baseFragment.scrollToTopAndRefreshPage();
                }
            }
        }
    }

    @Override
    public void userVisibleHintChanged() {
        super.userVisibleHintChanged();
    }

    public void trackPageView() {
        EventTracker.onPageStart(getContext(), "match");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterUtils.getRouter().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused, so a recreated view does not add the two pages to
        // the list a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_match_dc, container, false);
            if (getActivity() != null && isAdded()) {
                // The child manager is passed to the pager adapter, so the pages live and go with
                // this fragment.
                fragmentManager = getChildFragmentManager();
            }
            initView();
            initData();
            loadVipState();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering after onCreateView has built the tabs means the sticky tab event, which
        // EventBus delivers on registration, finds tabsReady already true.
        EventBusHelper.getInstance().register(this);
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each page is told both that its parent's visibility changed and to handle the hidden
        // change itself.
        if (fragments != null && fragments.size() > 0) {
            for (BaseFragment baseFragment : fragments) {
                baseFragment.onParentHiddenChanged(hidden);
                baseFragment.onHiddenChanged(hidden);
            }
        }
        // A page view is tracked each time the fragment is shown again.
        if (!hidden) {
            trackPageView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onActivityCreated.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadStart() {
        // filterButton is assigned in initView, so these callbacks need the view to have been
        // created first.
        filterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadEnd() {
        filterButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackPageView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivFilter) {
            // The bounds check keeps a current item outside the list, such as page 0 when no pages
            // were added, from throwing.
            if (viewPager.getCurrentItem() >= 0 && viewPager.getCurrentItem() < fragments.size()) {
                BaseFragment fragment = fragments.get(viewPager.getCurrentItem());
                if (fragment instanceof MatchFragment) {
                    ((MatchFragment) fragment).refreshCurrentFragment();
                }
            }
        }
    }


    /**
     * Being sticky, the handler also receives the last posted event when this fragment registers.
     * POSTING runs it on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void setCurrentTab(MatchTabEventMessage matchTabEventMessage) {
        if (matchTabEventMessage == null) {
            return;
        }
        // Stored even when the tabs are not ready, so setupTabs can apply it later.
        sports=matchTabEventMessage.getSports();
        if(tabsReady&&!TextUtils.isEmpty(sports)){
            selectInitialTab();
        }
        // Removing the sticky event means it is applied once and is not delivered again on a later
        // registration.
        EventBusHelper.getInstance().removeStickyEvent(matchTabEventMessage);


    }
}
