/*
 * Hosts a fixed-mode TabLayout above a container and shows one child fragment per tab while hiding
 * the rest. Subclasses register entries with addClassTab inside initTabs. The first onCreateView
 * inflates the layout, and setupTabs then builds the tabs, attaching only entry 0's fragment in a
 * single transaction. Selecting a tab runs switchTab, which matches entries by tag, shows or adds
 * the chosen fragment, hides the others, and then calls onTabChanged.
 */
package com.sina.lottery.gai.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家详情页面继承类
 */
public abstract class BaseTabsFragment extends BaseFragment {
    public View rootView;
    private TabLayout tabLayout;

    /**
     * Filled in registration order by addClassTab during initTabs; setupTabs clears it first, so
     * each setup starts from an empty list.
     */
    private List<TabEntry> tabs=new ArrayList<>();
    /**
     * Reset to 0 by setupTabs and set by switchTab to the index of the entry whose tag matched.
     */
    private int selectedIndex;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViews();
        // rootView is kept across view recreation, so the TabLayout is set up only once.
        if (rootView == null) {
            // Inflating with a null parent drops the layout's root layout params.
            rootView = inflater.inflate(R.layout.base_tabs_fragment, null);
            initTabLayout();
        }
        return rootView;
    }

    /**
     * Must run after rootView is inflated, since the TabLayout is looked up there. The listener is
     * attached after setupTabs, so the initial addTab(tab, true) does not trigger switchTab.
     */
    private void initTabLayout() {
        tabLayout= (TabLayout) rootView.findViewById(R.id.base_tabs_menu);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        setupTabs();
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

            }
        });
    }

    private void setupTabs() {
        selectedIndex = 0;
        // This is the manager this fragment is attached to, so the tab fragments are added beside
        // it and found by tag across that manager.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        tabs.clear();
        // Subclasses add their entries inside initTabs() through addClassTab().
        initTabs();
        for (int i=0;i<tabs.size();i++){
            TabEntry entry = tabs.get(i);
            // Null entries are skipped, so tab positions can differ from list indices.
            if (entry!=null){
                // Unlike the activity version, every tab's fragment is created here, but only the
                // selected one is added.
                Fragment fragment = Fragment.instantiate(getActivity(), entry.getFragmentClass().getName(), entry.arguments);
                entry.setFragment(fragment);

                TabLayout.Tab tab = tabLayout.newTab();

                TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_expert_homepage_tab, null);
                view.setText(entry.getTitle());
                tab.setCustomView(view);

                tab.setTag(entry.getTag());
                // selectedIndex is 0 here, so with three entries only entry 0 is added and its tab
                // selected; entries 1 and 2 just get tabs, and any fragment already registered
                // under their tags is hidden.
                if (selectedIndex==i){
                    if(fragmentManager.findFragmentByTag(entry.getTag())!=null){
                        transaction.remove(fragmentManager.findFragmentByTag(entry.getTag()));
                    }
                    transaction.add(R.id.base_tabs_fragment_container,entry.fragment,entry.getTag());
                    transaction.show(fragment);
                    tabLayout.addTab(tab,true);
                }else{
                    if(fragmentManager.findFragmentByTag(entry.getTag())!=null){
                        transaction.hide(fragmentManager.findFragmentByTag(entry.getTag()));
                    }
                    tabLayout.addTab(tab);
                }
            }
        }
        // Called before commit, so overrides run before the first fragment is attached.
        onTabChanged();
        // Plain commit is asynchronous and throws if state was already saved, unlike the
        // commitAllowingStateLoss in switchTab.
        transaction.commit();
    }

    /**
     * Walks every entry: the entry whose tag equals the tab's is shown, reusing a fragment found
     * by that tag or creating one. Every other entry's fragment found by tag is hidden. If two
     * entries shared a tag, both would be shown and selectedIndex would end on the later one.
     */
    private void switchTab(TabLayout.Tab tab) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i=0;i< tabs.size();i++){
            TabEntry entry = tabs.get(i);
            // Uses the tab's tag as receiver; a tab with a null tag throws here.
            if (tab.getTag().equals(entry.getTag())){
                // An entry whose fragment was created in setupTabs but never added fails the
                // lookup, so a second instance is created and added.
                if (fragmentManager.findFragmentByTag(entry.getTag())!=null){
                    entry.setFragment(fragmentManager.findFragmentByTag(entry.getTag()));
                    transaction.show(entry.fragment);
                }else{
                    Fragment fragment = Fragment.instantiate(getActivity(), entry.getFragmentClass().getName(), entry.arguments);
                    entry.setFragment(fragment);
                    transaction.add(R.id.base_tabs_fragment_container,fragment,entry.getTag());
                    transaction.show(fragment);
                }
                selectedIndex=i;
            }else{
                if(fragmentManager.findFragmentByTag(entry.getTag())!=null){
                    transaction.hide(fragmentManager.findFragmentByTag(entry.getTag()));
                }
            }
        }
        // onTabChanged runs after the commit is scheduled, not after it executes.
        transaction.commitAllowingStateLoss();
        onTabChanged();
    }

    /**
     * tablayout切换的时候触发
     */
    public void onTabChanged() {

    }

    /**
     * Called from setupTabs with the list empty; should call addClassTab once per tab, in display
     * order.
     */
    protected abstract void initTabs();

    /**
     * Only records the entry; the fragment is created later by setupTabs or switchTab. tagString
     * should be non-null and unique, since tabs and fragments are matched by it.
     */
    protected void addClassTab(String title, Class<?> classId, Bundle argument, String tagString) {
        TabEntry entry = new TabEntry();
        entry.title = title;
        entry.fragmentClass = classId;
        entry.arguments = argument;
        entry.tag = tagString;
        tabs.add(entry);
    }

    /**
     * Called at the start of every onCreateView, before rootView is inflated on the first call.
     */
    protected abstract void initViews();

    /**
     * fragment is replaced whenever setupTabs or switchTab creates one, or when switchTab finds
     * one by tag.
     */
    public class TabEntry{
        private String title;
        private Fragment fragment;
        private Class<?> fragmentClass;
        private Bundle arguments;
        private String tag;

        public String getTitle() {
            return title;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public Class<?> getFragmentClass() {
            return fragmentClass;
        }

        public String getTag() {
            return tag;
        }
    }
}
