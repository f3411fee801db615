/*
 * Shows a pager of expert match lists, one page for each sale type returned by the sale-type
 * request, under a tab strip whose tabs can open a pop-up of sub-types. onCreate starts two
 * requests. ExpertDocIssueBiz reports an issue number and count through getIssueNoAndNum, and the
 * sale-type GET returns to success, which builds the pages and picks the start page from the
 * intent's tabId. The "zc" page needs both results, so zcTabReady and issueNoReceived gate it.
 * Whichever of them arrives last calls showZcListIfReady, which hands the issue to that fragment
 * and switches to it.
 */
package com.sina.lottery.gai.expert.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.adapter.CustomFragmentPagerAdapter;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.CommonActivity;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.entity.ExpertSaleType;
import com.sina.lottery.gai.expert.entity.SubTab;
import com.sina.lottery.gai.expert.handle.ExpertDocIssueBiz;
import com.sina.lottery.gai.expert.handle.IssueNoCallback;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 比赛列表
 */
@Route(path = "/qt/matchList")
public class ExpertMatchHomePageActivity extends CommonActivity implements IssueNoCallback {
    /**
     * Intent extra key; its value is stored in source.
     */
    public static final String SOURCE = "source";
    private List<BaseFragment> fragments = new ArrayList<>();
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private View contentView;
    /**
     * Set only by getIssueNoAndNum and passed on to the zc fragment through setIssue.
     */
    public String issueNo;
    public String count;
    SaleTypePop saleTypePop;
    public String source;
    private String tabId;
    /**
     * Index into saleTypes and fragments of the page to show, defaulting to 0. It is set in
     * success from tabId, or by the tab intercept when the zc tab is tapped.
     */
    private int selectedIndex = 0;
    private List<ExpertSaleType> saleTypes;
    /**
     * Set when the zc page is the one wanted, either as the start page or by a tap. Together with
     * issueNoReceived it gates showZcListIfReady.
     */
    private boolean zcTabReady = false;
    boolean issueNoReceived = false;
    private ZcMatchListForExpertFragment zcFragment;

    private ExpertDocIssueBiz presenter;

    /**
     * Acts only when both flags are set; otherwise it just logs which one is missing, and the
     * later of the two events calls it again. When it acts, it pushes the issue to the fragment
     * and then jumps to selectedIndex without animation.
     */
    private void showZcListIfReady() {
        if (zcTabReady && issueNoReceived) {
            refreshZcMatches();
            viewPager.setCurrentItem(selectedIndex, false);
        }else {
            LogUtils2.log("sjp fail", "showZC" + zcTabReady + "--getIssueNo" + issueNoReceived);
        }
    }


    /**
     * Passing this as the callback routes the issue result to getIssueNoAndNum.
     */
    private void initPresenter() {
        presenter = new ExpertDocIssueBiz(this, this);
        presenter.requestExpertDocs();
    }

    /**
     * Re-requests only the sale types; the issue request from initPresenter is not repeated.
     */
    @Override
    public void refreshPage() {
        super.refreshPage();
        requestSaleTypes();
    }

    /**
     * The response arrives in success on a result, or in mistake on failure.
     */
    private void requestSaleTypes() {
        getNewTaskBuilder()
                .setUrl(ApiUrls.Expert.SALE_TYPE_LIST)
                .setMethod(HttpMethod.GET)
                .build()
                .execute();
    }


    @Override
    public void initView() {
        super.initView();
        // 一级tab的筛选点击事件
        tabStrip.setOnInterceptListener(new PagerSlidingTabStrip.OnInterceptListener() {
            @Override
            public void onIntercept(final int position) {
                // Taps that come before the sale types have loaded are ignored. The tapped index
                // is used for both saleTypes and fragments.
                if (saleTypes == null ||
                        saleTypes.size() == 0) {
                    return;
                }
                final ExpertSaleType saleType = saleTypes.get(position);
                if (saleType == null) {
                    return;
                }
                final List<SubTab> subList = saleType.getSubTab();
                LogUtils2.log("sjp", "sublist--" + subList);
                // A type without sub-types acts as a plain tab. The zc page is never selected
                // directly: the tap sets its flags, and the page switch happens now only if the
                // issue number is already here, otherwise it waits for getIssueNoAndNum.
                if (subList == null || subList.size() == 0) {
                    // 赛事tab的点击事件
                    EventTracker.onEvent(ExpertMatchHomePageActivity.this, "spottery_forSale_tab_click",
                            "type", saleType.getType());
                    if (fragments.get(position) instanceof ZcMatchListForExpertFragment) {
                        zcTabReady = true;
                        selectedIndex = position;
                        showZcListIfReady();
                        return;
                    }
                    tabStrip.selectTab(position);
                } else {
                    // A type with sub-types opens a pop-up instead of selecting the tab. Its
                    // triangle stays open until onDismiss closes it.
                    tabStrip.setTriangleOpen(position, true);
                    saleTypePop = new SaleTypePop(ExpertMatchHomePageActivity.this, subList, new SubTabListener() {
                        @Override
                        public void onSubTabSelected(int subIndex, @NonNull SubTab subTab) {
                            tabStrip.selectTab(position);
                            EventTracker.onEvent(ExpertMatchHomePageActivity.this, "spottery_forSale_tab_click",
                                    "type", subTab.getType());
                            // A sub-tab whose type equals the parent's type keeps the parent
                            // title; any other sub-tab renames the page. For example, parent A
                            // with sub-tabs of types A and B shows A's title or B's title.
                            BaseFragment fragment = fragments.get(position);
                            // 二级点击事件
                            if (TextUtils.equals(saleType.getType(), subTab.getType())) {
                                fragment.setTitle(saleType.getTitle());
                            } else {
                                fragment.setTitle(subTab.getTitle());
                            }
                            // Redraws the strip so the new page title appears.
                            tabStrip.notifyDataSetChanged();
                            // The chosen sub-type is then passed on, as the filter of the zc list
                            // or as the game type of a plain list.
                            if (fragment instanceof ZcMatchListForExpertFragment) {
                                ((ZcMatchListForExpertFragment) fragment).setFilter(subTab.getType());
                            } else if (fragment instanceof MatchListForExpertFragment) {
                                ((MatchListForExpertFragment) fragment).setGameType(subTab.getType());
                            }
                        }
                    });
                    saleTypePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tabStrip.setTriangleOpen(position, false);
                        }
                    });
                    saleTypePop.show();
                    saleTypePop.showPopupWindow(tabStrip);
                }
            }
        });


    }


    /**
     * Any failed sale-type request shows the error view.
     */
    @Override
    public void mistake(int code, LoadResult type, String message) {
        super.mistake(code, type, message);
        showErrorView();
    }

    @Override
    public void success(int type, String responseInfo) {
        super.success(type, responseInfo);
        if (responseInfo != null) {
            saleTypes = ParseObj.getList(responseInfo, ExpertSaleType.class);
            // A null or empty list is treated as a failure.
            if (saleTypes == null || saleTypes.size() <= 0) {
                showErrorView();
                return;
            }
            String secondTabId = "";
            String secondTite = "";
            // Builds one fragment per non-null sale type, in list order. selectedIndex ends at the
            // last type whose own type, or one of whose sub-tabs, equals tabId. For example, a
            // tabId matching a sub-tab of the second type gives index 1, checks that sub-tab and
            // names the page after it.
            for (int i = 0; i < saleTypes.size(); i++) {
                ExpertSaleType saleType = saleTypes.get(i);
                if (saleType == null) continue;

                boolean hasSubType = false;
                if (TextUtils.equals(saleType.getType(), tabId)) {
                    selectedIndex = i;
                } else if (saleType.getSubTab() != null && saleType.getSubTab().size() > 0) {
                    List<SubTab> subList = saleType.getSubTab();

                    // 选中与tabId匹配的二级tab
                    for (int j = 0; j < subList.size(); j++) {
                        SubTab tab = subList.get(j);
                        if (TextUtils.equals(tab.getType(), tabId)) {
                            selectedIndex = i;
                            secondTabId = tab.getType();
                            secondTite = tab.getTitle();
                            hasSubType = true;
                            tab.setChecked(true);
                            break;
                        }
                    }
                }
                // The "zc" type gets the issue-driven fragment with filter "all". If the issue
                // number arrived earlier, it is passed now, because zcFragment was still null when
                // getIssueNoAndNum ran.
                if (saleType.getType().equals("zc")) {
                    zcFragment = ZcMatchListForExpertFragment.newInstance(saleType.getType(), "all", saleType.getTitle());
                    fragments.add(zcFragment);
                    if (issueNoReceived)
                        zcFragment.setIssue(issueNo, count);
                } else {
                    // hasSubType is reset on every pass, so the matched sub-tab's type and title
                    // are used only for the type where the match happened; other types use their
                    // own.
                    MatchListForExpertFragment fragment = hasSubType ? MatchListForExpertFragment.newInstance(secondTabId, secondTite) : MatchListForExpertFragment.newInstance(saleType.getType(), saleType.getTitle());
                    fragments.add(fragment);
                }
            }
            CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments, null);
            viewPager.setAdapter(adapter);

            markSubTabTabs();

            tabStrip.setViewPager(viewPager);

            //需要获取到期号和场次之后再进行加载
            if(fragments.get(selectedIndex) instanceof ZcMatchListForExpertFragment){
                zcTabReady = true;
                showZcListIfReady();
            }else {
                viewPager.setCurrentItem(selectedIndex, false);
            }
            showContent();
        } else {
            showErrorView();
            return;
        }
    }

    /**
     * Puts a triangle on every tab whose sale type has sub-tabs, which are the same tabs whose
     * taps open the pop-up.
     */
    private void markSubTabTabs() {
        if (saleTypes != null)
            for (int i = 0; i < saleTypes.size(); i++) {
                ExpertSaleType type = saleTypes.get(i);
                if (type.getSubTab() != null && type.getSubTab().size() > 0) {
                    tabStrip.setTriangleTag(i);
                }
            }
    }


    /**
     * Does nothing until success has built the zc fragment.
     */
    private void refreshZcMatches() {
        if (zcFragment != null)
            zcFragment.setIssue(issueNo, count);
    }

    /**
     * The issue and count are stored before showZcListIfReady runs, so it passes the fresh values.
     */
    @Override
    public void getIssueNoAndNum(@NonNull String issueNo, String count) {
        LogUtils2.log("sjp", "issueNo" + issueNo);
        issueNoReceived = true;
        this.issueNo = issueNo;
        this.count = count;
        showZcListIfReady();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Views are inflated before super.onCreate so that tabStrip and viewPager are already set,
        // since initView dereferences tabStrip.
        if (contentView == null) {
            contentView = getLayoutInflater().inflate(R.layout.activity_expert_match_home_page, null);
            tabStrip = contentView.findViewById(R.id.tab_strip);
            viewPager = contentView.findViewById(R.id.view_page);
        }
        super.onCreate(savedInstanceState);
        if (rootview_container != null) rootview_container.addView(contentView);
        setBaseContent(R.string.expert_match_list_title, -1);

        // Both extras are optional. Without tabId no type matches in success and the first page is
        // shown.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("tabId")) {
                tabId = intent.getStringExtra("tabId");
            }
            if (intent.hasExtra(SOURCE)) {
                source = intent.getStringExtra(SOURCE);
            }
        }
        // Both requests start together and may return in either order; the two flags handle either
        // order.
        initPresenter();
        requestSaleTypes();

    }


}
