/*
 * Shows a row of tabs, each backed by a fragment, inside a drawer layout. onCreate sets the
 * layout, runs the importantInit hook, binds the views, and then builds the tabs. The subclass
 * fills the tab list in setupTabs through the add*Tab methods. Only the first tab's fragment is
 * created at start; later selections go through switchTab, which creates a fragment on first use,
 * shows it, hides the others, and records the current index and tab. A fragment comes from its
 * class or, if there is none, from a router path. Drawer open and close events go to an optional
 * callback.
 */
package com.sina.lottery.gai.base.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.base.widget.GoLoginImageView;
import com.velnolio.adapter.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.gai.R;

import java.util.ArrayList;

/**
 * 主要功能：实现tabs，且具备DrawerLayout功能
 * 使用：在你子acitivity中实现importantInit(),setupTabs（）做加载tabs的一些信息
 */
public abstract class BaseTabsDrawerActivity extends BaseActivity {

    /**
     * The TabInfo whose fragment was shown last, set both at setup and on each switch.
     */
    public TabInfo mLastTab;
    public View btn_close;

    public FrameLayout float_activity_container;
    public SimpleDraweeView float_activity;
    public View new_message_remind;
    public View refresh_btn;
    public ImageView refresh_animation;
    public LinearLayout refresh_container;
    public View llGoLogin;
    public GoLoginImageView ivGoLogin;
    public View ivClose;

    private TabLayout tabLayout;
    /**
     * Order here matches tab positions in tabLayout, because showTabs adds one tab per entry in
     * list order; selectedIndex and selectTab rely on that.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    protected DrawerLayout drawerLayout;
    /**
     * Position of the shown tab in both tabs and tabLayout.
     */
    protected int selectedIndex;
    /**
     * Left null unless a subclass sets it; while null, drawer open and close events are ignored.
     */
    protected DrawerCallback drawerCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before importantInit() and every findViewById below, or those
        // lookups return null.
        setContentView(R.layout.base_tabs_drawerlayout);
        // Runs before the view fields below are assigned, so code in importantInit still sees them
        // as null.
        importantInit();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        tabLayout = (TabLayout) findViewById(R.id.tablayout_fragments);

        float_activity_container = (FrameLayout) findViewById(R.id.float_activity_container);
        btn_close = findViewById(R.id.btn_close);

        float_activity = (SimpleDraweeView) findViewById(R.id.float_activity);
        new_message_remind = findViewById(R.id.new_message_remind);
        llGoLogin = findViewById(R.id.llGoLogin);
        ivGoLogin = findViewById(R.id.ivGoLogin);
        ivClose = findViewById(R.id.ivClose);

        // showTabs() adds its tabs before the selection listener is attached, so the initial
        // addTab(tab, true) does not call switchTab.
        showTabs();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fires only for user or programmatic selections made after setup, and is the only
                // path that switches fragments.
                switchTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A tap on the tab that is already selected does not switch fragments; it only
                // calls this hook.
                onTabReselect(tab);
            }
        });
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerCallback != null) {
                    drawerCallback.onDrawerOpened2();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerCallback != null) {
                    drawerCallback.onDrawerClosed2();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Hook for a tap on the current tab; it does nothing unless a subclass overrides it.
     */
    protected void onTabReselect(TabLayout.Tab tab) {

    }


    /**
     * 切换的tab的回调
     */
    public void onTabChanged() {

    }

    public void showTabHost(boolean visible) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        /** 保存状态后重置状态已保存的标记，使之后的fragment事务不会因状态已保存而失败 **/
        onStateNotSaved();
    }

    /**
     * 侧边栏展开关闭切换
     */
    public void toggleDrawer() {
        // Only the left drawer is toggled.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * 子activit实现tabs中fragment的加载
     */
    protected abstract void setupTabs();

    /**
     * Hook run right after the layout is set and before setupTabs; it does nothing by default.
     */
    protected void importantInit() {

    }

    /**
     * Empties only the list; tab views already in tabLayout and any added fragments remain.
     */
    protected void clearTabs() {
        tabs.clear();
    }

    private void showTabs() {
        // The first tab is always the one selected and created at setup.
        selectedIndex = 0;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        // Cleared first so that setupTabs() fills the list from empty; the add*Tab methods only
        // append.
        tabs.clear();
        setupTabs();
        for (int index = 0; index < tabs.size(); index++) {
            TabInfo tabInfo = tabs.get(index);
            View view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(view);
            // The tag links the tab view to its TabInfo and to its fragment in the
            // FragmentManager; switchTab and selectTab match on it.
            tab.setTag(tabInfo.tag);
            ImageView indicator_image = (ImageView) ViewHolder.get(view, R.id.indicator_image);
            TextView indicator_text = (TextView) ViewHolder.get(view, R.id.indicator_text);
            indicator_image.setImageDrawable(tabInfo.icon);
            indicator_text.setText(tabInfo.title);
            if (index == selectedIndex) {
                // A fragment left under this tag, such as one restored by the FragmentManager
                // after recreation, is removed and a new instance is added in its place.
                if (supportFragmentManager.findFragmentByTag(tabInfo.tag) != null) {
                    transaction.remove(supportFragmentManager.findFragmentByTag(tabInfo.tag));
                }
                tabInfo.fragment = tabInfo.newFragment(this);
                transaction.add(R.id.main_fragment_container, tabInfo.fragment, tabInfo.tag);
                mLastTab = tabInfo;
                transaction.show(tabInfo.fragment);
                tabLayout.addTab(tab, true);
            } else {
                // Other tabs get no fragment here; any that survive from restored state are only
                // hidden.
                if (supportFragmentManager.findFragmentByTag(tabInfo.tag) != null) {
                    transaction.hide(supportFragmentManager.findFragmentByTag(tabInfo.tag));
                }
                tabLayout.addTab(tab);
            }
        }
        // Run at once, so that a tab selected from onCreate (a link naming a tab) finds tab 0 by its
        // tag and hides it.
        transaction.commitNow();
        // Called once after setup, then again after every switch.
        onTabChanged();
    }

    /**
     * fragment之间的切换
     */
    private void switchTab(TabLayout.Tab tab) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        for (int index = 0; index < tabs.size(); index++) {
            TabInfo tabInfo = tabs.get(index);
            // Tags are compared with equals, so two tabs with the same tag would both be shown and
            // the last one would become current.
            if (tabInfo.tag.equals(tab.getTag())) {
                // An existing fragment is reused only if the manager has it and this TabInfo holds
                // it; otherwise a new one is created, for example the first time tab 2 is
                // selected.
                if (supportFragmentManager.findFragmentByTag(tabInfo.tag) != null && tabInfo.fragment != null) {
                    transaction.show(tabInfo.fragment);
                } else {
                    tabInfo.fragment = tabInfo.newFragment(this);
                    transaction.add(R.id.main_fragment_container, tabInfo.fragment, tabInfo.tag);
                    transaction.show(tabInfo.fragment);
                }
                selectedIndex = index;
                mLastTab = tabInfo;
            } else {
                if (supportFragmentManager.findFragmentByTag(tabInfo.tag) != null) {
                    transaction.hide(supportFragmentManager.findFragmentByTag(tabInfo.tag));
                }
            }
        }
        // Allows the switch even after state has been saved, at the cost of the change not being
        // kept in saved state.
        transaction.commitAllowingStateLoss();
        onTabChanged();
    }

    /**
     * @param Tag      指定页面的Tag
     */
    protected void selectTab(String Tag) {
        // The first tab with a matching tag wins; an unknown tag or the current tab does nothing,
        // and otherwise select() fires the listener, which runs switchTab.
        for (int i = 0; i < tabs.size(); i++) {
            if (TextUtils.equals(Tag, tabs.get(i).getTag())) {
                if (i == selectedIndex) {
                    return;
                } else {
                    tabLayout.getTabAt(i).select();
                    return;
                }
            }
        }
    }

    /**
     * 为light tab 添加tab的信息
     *
     * @param iconId    图标
     * @param titleId   标题
     * @param classId   具体fragment
     * @param argument  参数
     * @param tagString fragment的Tag
     */
    protected void addClassTab(int iconId, int titleId, Class<?> classId, Bundle argument, String tagString) {
        // The icon and title resources are resolved when the tab is added, not when it is shown.
        TabInfo tabInfo = new TabInfo(getResources().getDrawable(iconId), getString(titleId), tagString, classId, null, argument);
        tabs.add(tabInfo);
    }

    protected void addUrlTab(int iconId, int titleId, String path, Bundle argument, String tagString) {
        // With no class given, the fragment for this tab is built from the router path.
        tabs.add(new TabInfo(getResources().getDrawable(iconId), getString(titleId), tagString, null, path, argument));
    }

    protected void addDrawableClassTab(Drawable icon, String title, Class<?> classId, Bundle argument, String tagString) {
        tabs.add(new TabInfo(icon, title, tagString, classId, null, argument));
    }

    protected void addDrawableUrlTab(Drawable icon, String title, String path, Bundle argument, String tagString) {
        tabs.add(new TabInfo(icon, title, tagString, null, path, argument));
    }

    /**
     * Describes one tab: its icon, title and tag, plus how to build its fragment (a class or a
     * router path, with arguments).
     */
    public static final class TabInfo {
        private final Class<?> fragmentClass;
        private final String path;
        private final Bundle arguments;
        private final String tag;
        private final Drawable icon;
        private final String title;
        /**
         * Null until the tab is first shown; then it holds the instance that switchTab reuses.
         */
        private Fragment fragment;

        TabInfo(Drawable icon, String title, String _tag, Class<?> _class, String path, Bundle _args) {
            tag = _tag;
            fragmentClass = _class;
            this.path = path;
            arguments = _args;
            this.icon = icon;
            this.title = title;
        }

        /**
         * The tab's fragment from its class or, without one, from its ARouter path.
         */
        Fragment newFragment(BaseTabsDrawerActivity activity) {
            // A class takes precedence over a path; the add*Tab methods set one or the other,
            // never both.
            if (fragmentClass != null) {
                return Fragment.instantiate(activity, fragmentClass.getName(), arguments);
            }
            // The router's navigation result is cast to Fragment, so the path must lead to a
            // fragment.
            return (Fragment) RouterUtils.getRouter().build(path).with(arguments).navigation(activity);
        }

        public String getTag() {
            return tag;
        }
    }

    protected interface DrawerCallback {

        /**
         * 侧边栏展开回调事件
         */
        void onDrawerOpened2();

        /**
         * 侧边栏关闭回调事件
         */
        void onDrawerClosed2();

    }

    public int getTabPosition() {
        return selectedIndex;
    }

    public void setCurrentIndex(String tag) {
        selectTab(tag);
    }

    public String getCurrentTag() {
        // Returns null when the index is past the list, for example after clearTabs has emptied
        // it.
        return selectedIndex < tabs.size() ? tabs.get(selectedIndex).tag : null;
    }
}
