package com.sina.lottery.gai.base.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.widget.GoLoginImageView;

import java.util.ArrayList;

/**
 * The main screen's frame: a bottom tab bar whose tabs each show one fragment, given by its class
 * or by an ARouter path, with the floating activity button and the go-login banner above it.
 * Subclasses fill the tabs in setupTabs() with clearTabs() and the add*Tab methods.
 */
public abstract class BaseTabsDrawerActivity extends BaseActivity {

    public View btn_close;
    public FrameLayout float_activity_container;
    public SimpleDraweeView float_activity;
    public View new_message_remind;
    public View llGoLogin;
    public GoLoginImageView ivGoLogin;
    public View ivClose;

    private TabLayout tabLayout;
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    protected int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_tabs_drawerlayout);
        tabLayout = findViewById(R.id.tablayout_fragments);
        float_activity_container = findViewById(R.id.float_activity_container);
        btn_close = findViewById(R.id.btn_close);
        float_activity = findViewById(R.id.float_activity);
        new_message_remind = findViewById(R.id.new_message_remind);
        llGoLogin = findViewById(R.id.llGoLogin);
        ivGoLogin = findViewById(R.id.ivGoLogin);
        ivClose = findViewById(R.id.ivClose);

        importantInit();
        setupTabs();
        showTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabReselect(tab);
            }
        });
    }

    /**
     * Runs before the tabs are set up.
     */
    protected void importantInit() {

    }

    /**
     * Fills the tab list through clearTabs() and the add*Tab methods.
     */
    protected abstract void setupTabs();

    protected void onTabReselect(TabLayout.Tab tab) {

    }

    /**
     * 切换的tab的回调
     */
    public void onTabChanged() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onStateNotSaved();
    }

    protected void clearTabs() {
        tabs.clear();
    }

    protected void addClassTab(int iconRes, int titleRes, Class<?> clazz, Bundle argument, String tag) {
        tabs.add(new TabInfo(getResources().getDrawable(iconRes), getString(titleRes), tag, clazz, null, argument));
    }

    protected void addUrlTab(int iconRes, int titleRes, String path, Bundle argument, String tag) {
        tabs.add(new TabInfo(getResources().getDrawable(iconRes), getString(titleRes), tag, null, path, argument));
    }

    protected void addDrawableClassTab(Drawable icon, String title, Class<?> clazz, Bundle argument, String tag) {
        tabs.add(new TabInfo(icon, title, tag, clazz, null, argument));
    }

    protected void addDrawableUrlTab(Drawable icon, String title, String path, Bundle argument, String tag) {
        tabs.add(new TabInfo(icon, title, tag, null, path, argument));
    }

    /**
     * Builds the tab bar and shows tab 0; the other tabs get their fragments when first selected.
     */
    private void showTabs() {
        selectedIndex = 0;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        tabLayout.removeAllTabs();
        for (int index = 0; index < tabs.size(); index++) {
            TabInfo tabInfo = tabs.get(index);
            View view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(view);
            tab.setTag(tabInfo.tag);
            ImageView indicatorImage = view.findViewById(R.id.indicator_image);
            TextView indicatorText = view.findViewById(R.id.indicator_text);
            indicatorImage.setImageDrawable(tabInfo.icon);
            indicatorText.setText(tabInfo.title);
            Fragment restored = supportFragmentManager.findFragmentByTag(tabInfo.tag);
            if (index == selectedIndex) {
                if (restored != null) {
                    transaction.remove(restored);
                }
                tabInfo.fragment = tabInfo.newFragment(this);
                transaction.add(R.id.main_fragment_container, tabInfo.fragment, tabInfo.tag);
                transaction.show(tabInfo.fragment);
                tabLayout.addTab(tab, true);
            } else {
                if (restored != null) {
                    transaction.hide(restored);
                }
                tabLayout.addTab(tab, false);
            }
        }
        transaction.commit();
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
            if (tabInfo.tag.equals(tab.getTag())) {
                if (supportFragmentManager.findFragmentByTag(tabInfo.tag) != null && tabInfo.fragment != null) {
                    transaction.show(tabInfo.fragment);
                } else {
                    tabInfo.fragment = tabInfo.newFragment(this);
                    transaction.add(R.id.main_fragment_container, tabInfo.fragment, tabInfo.tag);
                    transaction.show(tabInfo.fragment);
                }
                selectedIndex = index;
            } else {
                if (supportFragmentManager.findFragmentByTag(tabInfo.tag) != null) {
                    transaction.hide(supportFragmentManager.findFragmentByTag(tabInfo.tag));
                }
            }
        }
        transaction.commitAllowingStateLoss();
        onTabChanged();
    }

    /**
     * Selects the tab with this tag; an unknown tag or the selected tab changes nothing.
     */
    public void setCurrentIndex(String tag) {
        for (int i = 0; i < tabs.size(); i++) {
            if (TextUtils.equals(tag, tabs.get(i).tag)) {
                if (i != selectedIndex) {
                    tabLayout.getTabAt(i).select();
                }
                return;
            }
        }
    }

    public String getCurrentTag() {
        return selectedIndex < tabs.size() ? tabs.get(selectedIndex).tag : null;
    }

    /**
     * Index into the tab list in registration order; 0 until another tab is selected.
     */
    public int getTabPosition() {
        return selectedIndex;
    }

    /**
     * One tab: its fragment comes from the class or, without one, from the ARouter path.
     */
    public static final class TabInfo {
        private final Class<?> fragmentClass;
        private final String path;
        private final Bundle arguments;
        private final String tag;
        private final Drawable icon;
        private final String title;
        private Fragment fragment;

        TabInfo(Drawable icon, String title, String tag, Class<?> fragmentClass, String path, Bundle arguments) {
            this.icon = icon;
            this.title = title;
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.path = path;
            this.arguments = arguments;
        }

        Fragment newFragment(BaseTabsDrawerActivity activity) {
            if (fragmentClass != null) {
                return Fragment.instantiate(activity, fragmentClass.getName(), arguments);
            }
            return (Fragment) RouterUtils.getRouter().build(path).with(arguments).navigation(activity);
        }

        public String getTag() {
            return tag;
        }
    }
}
