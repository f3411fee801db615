/*
 * Shows match lists in swipeable tabs under a title bar, starting with one default tab and
 * replacing the tabs with a menu fetched from the server. The menu request sends the cached ETag
 * and is answered in success or mistake under request code 1. On success the tabs are written to a
 * content provider on a worker thread, then a handler starts another thread that reads them back,
 * and updateTabs applies them on the UI thread. On failure the last stored menu is read back
 * instead. updateTabs rebuilds the title and fragment lists in step, and the pager adapter swaps
 * in the new fragments. A broadcast and a title-bar button reload the visible list or open the
 * purchased-matches screen.
 */
package com.sina.lottery.gai.match;

import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.utils.AppLogger;
import com.velnolio.utils.cache.EtagCache;
import com.velnolio.utils.display.DensityUtil;
import com.velnolio.utils.prefs.SPUtil;
import com.velnolio.requestdata.HttpUtils;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.ClientApplication;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.base.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.db.MatchMenuProvider;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.match.entity.MatchMenuEntity;
import com.sina.lottery.gai.match.ui.MatchListFragment;
import com.sina.lottery.gai.personal.ui.PurchaseMatchsActivity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.system_user.base.LoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赛事列表主界面
 */
public class MatchFragment extends BaseFragment implements View.OnClickListener {

    public static String refreshAction = "refresh_match_list";
    /**
     * Preference key for whether the reminder banner is shown; a missing value counts as true.
     */
    public static String appRemindKey = "match_app_remind_button";

    private View rootView;
    @ViewInject(R.id.match_menu)
    private PagerSlidingTabStrip tabStrip;
    @ViewInject(R.id.vp_match_content)
    private ViewPager matchContent;
    @ViewInject(R.id.title)
    private TextView titleText;
    @ViewInject(R.id.right_text)
    private TextView rightText;
    @ViewInject(R.id.app_remind_container)
    private LinearLayout appRemindContainer;
    @ViewInject(R.id.close_app_remind)
    private ImageView closeAppRemind;
    @ViewInject(R.id.fake_status_bar_layout)
    private View fakeStatusBar;
    private final int initialPosition = 0;

    private List<MatchMenuEntity.ResultBean.MatchTabEntity> matchTabs;
    private List<String> tabTitles = new ArrayList<>();
    private List<MatchListFragment> listFragments = new ArrayList<>();
    private MatchPagerAdapter pagerAdapter;
    /**
     * Number of default tabs, set once in setupViewPager; mistake and updateTabs compare the
     * current fragment count against it.
     */
    private int tabCount = 0;

    /**
     * True only during the notify calls at the end of updateTabs, so MatchPagerAdapter swaps
     * fragments only for pages rebuilt inside them.
     */
    boolean isRefreshing = false;
    /**
     * Kept in the range 2 to 29 by success, with 10 used otherwise.
     */
    private int pageLimit = 10;

    private String[] defaultTabs = new String[]{"足球"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // rootView is kept across view re-creation, so the views are set up and the broadcast
            // receiver is registered only once per fragment instance.
            rootView = inflater.inflate(R.layout.fragment_match, null);
            loadMatchMenu();
            ViewInjectUtils.inject(this, rootView);
            titleText.setText(getString(R.string.sports_forecast_tip));
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(getString(R.string.purchase_matchs_title));
            rightText.setOnClickListener(this);

            // On KitKat and later the fake bar is shown and set to the status bar height when that
            // height is known. Below KitKat the bar is hidden.
            int status_bar_height = DensityUtil.getStatusBarHeight(getActivity());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                fakeStatusBar.setVisibility(View.VISIBLE);
                if(status_bar_height > 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fakeStatusBar.getLayoutParams();
                    params.height = status_bar_height;
                    fakeStatusBar.setLayoutParams(params);
                }
            } else {
                fakeStatusBar.setVisibility(View.GONE);
            }

            setupViewPager();
            // Registers refreshReceiver for the refresh action; onDestroy unregisters it.
            BroadcastUtil.getRegisterBuilder().setReceiver(refreshReceiver).addAction("com.sina.lottery.gai_refresh_match_list").builder();
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Child fragments are told of the change directly, and the menu is fetched again each time
        // the fragment is shown.
        for (MatchListFragment fragment : listFragments) {
            fragment.onHiddenChanged(hidden);
        }

        if (!hidden) {
            loadMatchMenu();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(refreshReceiver);
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void refreshCurrentList() {
        if (listFragments == null || listFragments.size() <= 0) {
            return;
        }
        // The current pager index may exceed the fragment list after tabs are rebuilt, so the list
        // is reloaded only when the index is in range.
        if (listFragments.size() > matchContent.getCurrentItem()) {
            MatchListFragment fragment = listFragments.get(matchContent.getCurrentItem());
            if (fragment == null) {
                return;
            }
            fragment.reloadMatches();
        }
    }

    public void resetToFirstTab() {
        // The menu request is only started here; the list that gets reloaded is the one at tab 0
        // at this moment.
        loadMatchMenu();
        matchContent.setCurrentItem(0);
        refreshCurrentList();
    }

    private void loadMatchMenu() {
        HashMap<String, String> head = new HashMap<>();
        String url = ApiUrls.Match.MATCH_MENU;
        // The cached ETag for the menu URL is sent so the server can tell what version the client
        // already holds.
        String etag = EtagCache.getEtag(url);
        head.put("Etag", etag);

        // Request code 1 is the case handled in success.
        getNewTaskBuilder().url(url)
                .method(RequestMethod.HttpMethod.GET)
                .requestCode(1)
                .headers(head)
                .build().execute();
    }

    private void setupViewPager() {
        for (String title : defaultTabs) {//默认只显示足球赛程
            tabTitles.add(title);
            MatchListFragment fragment = new MatchListFragment();
            // The default tab's list gets an empty URL and a null sport until the server menu
            // replaces it.
            fragment.setParams("", null);
            listFragments.add(fragment);
        }
        tabCount = listFragments.size();
        pagerAdapter = new MatchPagerAdapter(getChildFragmentManager());

        // The offscreen limit equals the tab count, so every tab page is kept alive rather than
        // destroyed when off screen.
        matchContent.setOffscreenPageLimit(listFragments.size());
        matchContent.setAdapter(pagerAdapter);
        tabStrip.setViewPager(matchContent);
        tabStrip.setTextSize(15);
        tabStrip.setTextColor(ClientApplication.instance.getResources().getColor(R.color.color_size_c));
        tabStrip.setShouldExpand(false);

        matchContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter == null) {
                    return;
                }
                // Logs the selected tab's title, falling back to the literal "matchTabName" when
                // the title is empty.
                Analytics.onEventWithValue(getContext(), "match_matchlist", "matchTabName",
                        TextUtils.isEmpty(pagerAdapter.getPageTitle(position)) ? "matchTabName" : pagerAdapter.getPageTitle(position).toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The banner and its close button are shown unless the close button has stored false under
        // appRemindKey.
        boolean showAtionRemind = (boolean) SPUtil.get(getActivity(), appRemindKey, true);

        appRemindContainer.setVisibility(showAtionRemind ? View.VISIBLE : View.GONE);
        closeAppRemind.setVisibility(showAtionRemind ? View.VISIBLE : View.GONE);
        closeAppRemind.setOnClickListener(this);
    }

    @Override
    public void success(int requestId, String response) {
        super.success(requestId, response);

        switch (requestId) {
            case 1: {
                // A missing entity or an empty tab list ends the handler before the adapter is
                // notified.
                if (response != null) {
                    MatchMenuEntity matchMenuEntity = Dao.getMatchMenu(response);
                    if (matchMenuEntity == null) {
                        return;
                    }
                    if (matchMenuEntity.getResult().getData() == null || matchMenuEntity.getResult().getData().size() <= 0) {
                        return;
                    }

                    // Example: a limit of "5" keeps 5, while "1", "30" or an empty string all give
                    // 10.
                    if (!TextUtils.isEmpty(matchMenuEntity.getResult().getLimit())) {
                        pageLimit = Integer.valueOf(matchMenuEntity.getResult().getLimit());
                        if (pageLimit <= 1 || pageLimit >= 30) {
                            pageLimit = 10;
                        }
                    } else {
                        pageLimit = 10;
                    }
                    matchTabs = matchMenuEntity.getResult().getData();

                    // Writing to the content provider runs off the UI thread. The handler that
                    // saveMenuToDb messages then starts the read-back.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //存入数据库
                                saveMenuToDb(matchTabs);
                            } catch (Exception e) {
                                // If saving fails, the tabs from this response are applied
                                // directly on the UI thread instead of from the stored copy.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateTabs(matchTabs);
                                    }
                                });
                            }
                        }
                    }).start();
                }
                // This runs right after the save thread starts, so the pager is refreshed with the
                // tabs it already holds; the new tabs arrive later through updateTabs.
                pagerAdapter.notifyDataSetChanged();
                tabStrip.setViewPager(matchContent);
                break;
            }
        }
    }

    @Override
    public void mistake(int requestId, RequestMethod.RequestError.ErrorType error, String response) {
        super.mistake(requestId, error, response);
        // The stored menu is loaded only while the fragment list has no more entries than the
        // default tabs, so a menu already loaded is kept on a failed refresh.
        if (listFragments.size() <= tabCount) {
            loadMenuFromDb();
        }
    }

    private void saveMenuToDb(List<MatchMenuEntity.ResultBean.MatchTabEntity> list) {
        ArrayList<ContentProviderOperation> operations = new ArrayList();
        ContentValues values;

        long currentTime = System.currentTimeMillis();

        // Removes every stored row whose title is not "0" before inserting the new menu.
        ClientApplication.instance.getContentResolver().delete(MatchMenuProvider.CONTENT_URI, "match_title !=?", new String[]{"0"});

        for (MatchMenuEntity.ResultBean.MatchTabEntity tab : list) {
            values = new ContentValues();

            //配置需要更新的数据表的字段信息
            values.put("match_title", tab.getTitle());
            values.put("match_url", tab.getUrl());
            values.put("sport", tab.getSports());
            // Every row from one save carries the same timestamp.
            values.put("timespm", currentTime);
            //配置批量操作中的一个子操作
            operations.add(
                    ContentProviderOperation
                            .newInsert(MatchMenuProvider.CONTENT_URI)
                            .withValues(values)
                            .build());
        }

        try {
            ClientApplication.instance.getContentResolver().applyBatch("com.sina.lottery.gai.db.matchmenuprovider", operations);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The read-back is triggered even when applyBatch threw, so the tabs then come from
        // whatever rows the table holds.
        updateHandler.sendEmptyMessage(0);
    }

    private void loadMenuFromDb() {
        List<MatchMenuEntity.ResultBean.MatchTabEntity> tabs = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = ClientApplication.instance.getContentResolver().query(MatchMenuProvider.CONTENT_URI, null, null, null, null);
            // Each row becomes a tab entity with the title, URL and sport columns that
            // saveMenuToDb writes.
            while (cursor.moveToNext()) {
                MatchMenuEntity.ResultBean.MatchTabEntity resultBean = new MatchMenuEntity.ResultBean.MatchTabEntity();
                resultBean.setTitle(cursor.getString(cursor.getColumnIndex("match_title")));
                resultBean.setUrl(cursor.getString(cursor.getColumnIndex("match_url")));
                resultBean.setSports(cursor.getString(cursor.getColumnIndex("sport")));
                tabs.add(resultBean);
            }

            // updateTabs touches views, so it is posted to the UI thread. An empty table shows the
            // network error instead.
            if (tabs.size() > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateTabs(tabs);
                    }
                });
            } else {
                HttpUtils.showNetworkError(getContext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that constructs the fragment. The database read is still moved to a new thread.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadMenuFromDb();
                    }
                }).start();
                AppLogger.d("csy", "UPDATE_DB_SUCCESS");
            }
        }
    };

    private void updateTabs(List<MatchMenuEntity.ResultBean.MatchTabEntity> list) {
        // Titles and fragments are cleared and added together, so position N in one list always
        // matches position N in the other, as getItem and getPageTitle require.
        tabTitles.clear();
        listFragments.clear();
        for (MatchMenuEntity.ResultBean.MatchTabEntity tab : list) {
            if (!TextUtils.isEmpty(tab.getTitle())) {
                tabTitles.add(tab.getTitle());
                MatchListFragment fragment = new MatchListFragment();
                fragment.setParams(tab.getUrl(), tab.getSports());
                listFragments.add(fragment);
            }
        }

        // Tabs that have no title are skipped. If that leaves fewer tabs than the starting set,
        // the pager is only told that its pages changed.
        if (listFragments.size() < tabCount || matchContent.getAdapter() == null) {
            if (matchContent.getAdapter() != null) {
                matchContent.getAdapter().notifyDataSetChanged();
                tabStrip.notifyDataSetChanged();
            }
            return;
        }

        // The flag is raised only around the two notify calls so that instantiateItem replaces
        // stale fragments for pages rebuilt inside them.
        isRefreshing = true;
        matchContent.getAdapter().notifyDataSetChanged();
        tabStrip.notifyDataSetChanged();
        isRefreshing = false;
    }


    class MatchPagerAdapter extends FragmentPagerAdapter {


        FragmentManager fragmentManager;

        public MatchPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // FragmentPagerAdapter reuses fragments it already holds by tag. For every position
            // with a newly built fragment, the old fragment is removed and the new one is added
            // under the same tag, so the adapter finds the new one afterwards.
            if (position < listFragments.size() && isRefreshing) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // If the fragment that FragmentPagerAdapter holds is already the current list
                // entry, no transaction is needed.
                if (fragment == listFragments.get(position)) {
                    return fragment;
                }
                String tag = fragment.getTag();

                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);

                Fragment realFragment = (listFragments.size() > position) ? listFragments.get(position) : null;

                if (realFragment != null) {
                    ft.add(container.getId(), realFragment, tag);
                    ft.attach(realFragment);
                    // Committing now places the replacement fragment before it is returned, so
                    // later lookups by the same tag find it.
                    ft.commitNowAllowingStateLoss();

                    return realFragment;
                } else {
                    return super.instantiateItem(container, position);
                }
            }
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment comes from listFragments, which updateTabs keeps the same length as
            // tabTitles, the list that getCount reads.
            return listFragments.get(position);
        }

        @Override
        public int getCount() {
            return (tabTitles.size() > 0) ? tabTitles.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page on each
            // notifyDataSetChanged, which is what gives instantiateItem the chance to swap
            // fragments.
            return POSITION_NONE;
        }
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This action reloads only the list on the visible tab.
            if (intent.getAction().equals("com.sina.lottery.gai_refresh_match_list")) {
                refreshCurrentList();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_app_remind: {
                // Storing false keeps the banner hidden the next time setupViewPager reads the
                // preference.
                boolean showActionRemind = (boolean) SPUtil.get(getActivity(), appRemindKey, true);
                if (showActionRemind) {
                    appRemindContainer.setVisibility(View.GONE);
                    SPUtil.put(getActivity(), appRemindKey, false);
                }
            }
            break;
            case R.id.right_text:
                // Users who are not logged in get the login dialog from MainActivity, which the
                // hosting activity is cast to, and the purchased-matches screen opens only for
                // logged-in users.
                if (!LoginUtil.isLogin(getContext())) {
                    if (getActivity() != null) {
                        ((MainActivity)getActivity()).showLoginDialog();
                    }
                } else {
                    Analytics.onEvent(getActivity(), "match_mymatch_click");
                    startActivity(new Intent().setClass(getActivity(), PurchaseMatchsActivity.class));
                }
                break;
        }
    }
}
