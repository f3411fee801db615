/*
 * Drives a ranking list screen on an ExpertHomeView. restoreState rebuilds the tabs from a Bundle
 * and selects the one whose tab3Id matches, and the load methods fetch experts through
 * ExpertRecommendListBiz, whose callbacks update the view. pageNumber is the shared state: the
 * first-page loads reset it to 1 and each non-empty result adds one. loadNextPage does nothing
 * until a first page has arrived with items.
 */
package com.sina.lottery.gai.expert.handle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.entity.ItemExpertBean;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.gai.expert.entity.RankingTabEntity;

import java.util.ArrayList;
import java.util.List;

public class RankingListPresenter extends CommonPresenter implements ExpertRecommendListBiz.ExpertRecommendListCallback {

    private ExpertHomeView view;
    private ExpertRecommendListBiz dataBiz;
    private ArrayList<RankingTabEntity> tabList;
    /**
     * Starts at 0. A first-page request sets it to 1, a non-empty first result makes it 2, and the
     * next non-empty more-page result makes it 3.
     */
    private int pageNumber;
    public static String TAG = "RankingListPresenter";

    public RankingListPresenter(Context context, ExpertHomeView view) {
        super(context);
        dataBiz = new ExpertRecommendListBiz(getContext(), this);
        this.view = view;
    }

    /**
     * 根据Tab3Id获取要选中的位置
     */
    public int findTabPosition(String targetTab3Id) {
        // The loop does not stop at a match, so the last matching tab wins: tab3Ids A, B, B with
        // target B give 2. An empty target, no tabs or no match all give 0.
        int pos = 0;
        if (!TextUtils.isEmpty(targetTab3Id)) {
            if (tabList != null && tabList.size() > 0) {
                for (int i = 0; i < tabList.size(); i++) {
                    RankingTabEntity tab = tabList.get(i);
                    LogUtils2.debug(TAG,tab.toString());
                    if (TextUtils.equals(tab.getTab3Id(), targetTab3Id)) {
                        pos = i;
                    }
                }
            }
        }
        return pos;
    }

    public void restoreState(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        tabList = bundle.getParcelableArrayList("ranking_list");
        boolean isSoccerToBasketBall = bundle.getBoolean("KEY_Target_is_football");
        String targetTab2Id = bundle.getString("KEY_SELECT_TAB2");
        String targetTab3Id = bundle.getString("KEY_TARGET_TAB3_ID");
        if (tabList == null || tabList.size() <= 0) {
            return;
        }
        if (view != null) {
            view.showRankingTabs(tabList);
            // Without a tab2 value the tabs are shown, but no selection call is made.
            if(TextUtils.isEmpty(targetTab2Id)){
                return;
            }
            int targetPos = findTabPosition(targetTab3Id);
            // Position 0 is never passed on, so a match on the first tab and no match at all both
            // leave the view's current selection.
            if(targetPos > 0){
                LogUtils2.debug(TAG,"targetPos:" + targetPos);
                view.showSelectedTab(targetPos);
            }
        }
    }

    public void loadFirstPage(String type, String api_url, int tabPos) {
        pageNumber = 1;
        if (dataBiz != null) {
            dataBiz.loadFirstPage(type, api_url, 200 + "");
        }
        if (view != null) {
            // showNoMore is called as soon as the request is sent, before any callback arrives.
            view.showNoMore();
        }
    }

    public void loadNextPage() {
        if (pageNumber <= 1) {
            return;
        }
        if (dataBiz != null) {
            // pageNumber is the page requested, e.g. 2 right after a non-empty first page.
            dataBiz.loadMorePage(pageNumber, 200 + "");
        }
        if (view != null) {
            view.showLoginPrompt();
        }
    }

    public void reloadFirstPage(String type, String api_url, int tabPos) {
        pageNumber = 1;
        if (dataBiz != null) {
            dataBiz.loadFirstPage(type, api_url, 200 + "");
        }
        if (view != null) {
            // Loading is shown after the request is issued, unlike loadFirstPage, which shows
            // no-more at this point.
            view.showLoading();
        }
    }

    @Override
    public void onMoreLoaded(List<ItemExpertBean> contentList) {
        if (contentList != null && contentList.size() > 0) {
            // The page counter moves only for a non-empty list, while showRefreshDone runs either
            // way.
            pageNumber++;
            if (view != null) {
                view.showRecommendList(contentList);
            }
        }
        if (view != null) {
            view.showRefreshDone();
        }
    }

    @Override
    public void onMoreFailed() {
        if (view != null) {
            view.showLoadMoreFail();
        }
    }

    @Override
    public void onFirstFailed() {
        if (view != null) {
            // The error state is followed by showUnfollowDone, the same call that closes a
            // successful first load.
            view.showError();
        }
        if (view != null) {
            view.showUnfollowDone();
        }
    }

    @Override
    public void onFirstLoaded(List<ItemExpertBean> contentList, String moreUrl) {
        if (contentList != null && contentList.size() > 0) {
            pageNumber++;
            if (view != null) {
                view.showExperts(contentList, moreUrl);
                // True only when at least 200 items came back, the same count sent as "200". For
                // example, 150 items gives false.
                view.setFollowEnabled(contentList.size() >= 200);
            }
        } else {
            if (view != null) {
                view.showEmpty();
            }
        }
        // Runs after both the non-empty and the empty outcome.
        if (view != null) {
            view.showUnfollowDone();
        }

    }

}
