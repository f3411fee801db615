/*
 * Restores the ranking tabs from a saved Bundle, shows them on an ExpertRankingView with the first
 * one selected, and loads one tab's experts through ExpertRecommendListBiz, which reports back
 * through the callbacks here. restoreTabs must run first, because loadTabData does nothing while
 * tabList is null. Only the first page is handled, since the more-page callbacks are empty.
 */
package com.sina.lottery.gai.expert.handle;

import android.content.Context;
import android.os.Bundle;

import com.sina.lottery.common.entity.ItemExpertBean;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.gai.expert.entity.RankingTabEntity;

import java.util.ArrayList;
import java.util.List;

public class ExpertHomeRankingPresenter extends CommonPresenter implements ExpertRecommendListBiz.ExpertRecommendListCallback {
    private ExpertRankingView homeView;
    private ExpertRecommendListBiz dataBiz;
    private ArrayList<RankingTabEntity> tabList;


    public ExpertHomeRankingPresenter(Context context, ExpertRankingView view) {
        super(context);
        homeView = view;
        dataBiz = new ExpertRecommendListBiz(context,this);
    }

    public void restoreTabs(Bundle bundle){
        if(bundle != null){
            tabList= bundle.getParcelableArrayList("ranking_list");
            if(tabList != null && tabList.size() > 0){
                if(homeView != null){
                    homeView.showRankingTabs(tabList);
                    homeView.showSelectedTab(0);
                    homeView.showLoading();
                }
            }
        }
    }

    /**
     * Returns for an index past the end, e.g. tabPos 3 with three tabs. A negative index passes
     * this check, and tabList.get then throws.
     */
    public void loadTabData(int tabPos) {
        if (tabList == null || tabList.size() <= tabPos) {
            return;
        }
        if (dataBiz != null) {
            // The third argument is the string "8", built by concatenating 8 with an empty string.
            dataBiz.loadFirstPage(tabList.get(tabPos).getTab3Id(),tabList.get(tabPos).getApiUrl(), 8 + "");
        }
    }

    @Override
    public void onMoreLoaded(List<ItemExpertBean> contentList) {

    }

    @Override
    public void onMoreFailed() {

    }

    @Override
    public void onFirstFailed() {
        if(homeView != null){
            homeView.showError();
        }
    }

    @Override
    public void onFirstLoaded(List<ItemExpertBean> contentList, String moreUrl) {
        // A null or empty result shows the empty state. Only a non-empty list reaches showExperts
        // along with moreUrl.
        if(contentList != null && contentList.size() >0){
            if(homeView != null){
                homeView.showExperts(contentList,moreUrl);
            }
        }else{
            if(homeView != null){
                homeView.showEmpty();
            }
        }
    }
}
