/*
 * Drives a list screen of heroes. A logged-in user pages through the followed-hero list; a guest,
 * an empty followed list or certain error codes fall back to a hot ranking list instead. Four
 * request ids separate the flows (1 refresh, 2 reload, 3 load more, 4 hot ranking), and
 * requestSuccess and requestFailed route each one to different HeroListView calls. pageIndex is
 * the shared paging cursor: refresh and reload reset it to 1, buildPageUrl must run before
 * requestPage so the URL holds the current page, and each non-empty page advances it. Follow and
 * unfollow are handed to an inner FollowBiz, whose results come back through the FollowCallback
 * methods here.
 */
package com.sina.lottery.hero.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.hero.R;
import com.sina.lottery.hero.api.HeroUrls;
import com.sina.lottery.hero.base.HeroListView;
import com.sina.lottery.hero.entity.HeroInfoEntity;

import java.util.List;

public class HeroListBiz extends CommonBiz implements FollowBiz.FollowCallback {

    private HeroListView view;
    private Context context;
    private RequestHelper httpHelper;
    private FollowBiz followBiz;
    private String pageUrl;
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * List position of the last follow or unfollow call; only the latest value is held, and the
     * success callback hands it to the view.
     */
    private int position;

    public HeroListBiz(Context context, HeroListView view) {
        super(context);
        this.context = context;
        this.view = view;
        if (context != null) {
            httpHelper = new RequestHelper(this);
            // FollowBiz is created and wired back to this object only when context is non-null;
            // otherwise follow and unfollow return early on their null check.
            followBiz = new FollowBiz(context);
            followBiz.setFollowCallback(this);
        }
        invalidRemind = false;
    }

    private void markFollowed(List<HeroInfoEntity> heroes, boolean followed) {
        // Null or empty lists are left alone; otherwise every hero gets the same flag, true for
        // followed pages and false for the hot ranking.
        if (heroes == null || heroes.size() <= 0) {
            return;
        }
        for (HeroInfoEntity h : heroes) {
            h.setFollowed(followed);
        }
    }

    private void buildPageUrl() {
        // Example: with pageIndex 2 and pageSize 10, the URL template receives 2 and then 10, so
        // the format string takes the page before the size.
        pageUrl = String.format(HeroUrls.followedHeroListUrl, pageIndex, pageSize);
    }

    private void requestPage(int requestId) {
        httpHelper.newRequest().setUrl(pageUrl).setMethod(HttpMethod.GET).setRequestId(requestId).build().execute();
    }

    public void follow(int pos, String forecastId) {
        // A guest gets view.onRetry() instead of a request; login is read from RouterUtils here
        // rather than from the inherited userService.
        if (!RouterUtils.getUserService().isLoggedIn()) {
            if (view != null) {
                view.onRetry();
            }
            return;
        }
        if (followBiz == null || TextUtils.isEmpty(forecastId)) {
            return;
        }
        // Stored before sending so onFollowSuccess can tell the view which row changed.
        this.position = pos;
        followBiz.follow(forecastId);
    }

    public void refresh() {
        if (httpHelper == null) {
            return;
        }
        if (view != null) {
            view.showLoading();
        }
        // A logged-in refresh restarts at page 1 under id 1; guests go straight to the hot list
        // and never touch pageIndex.
        if (userService.isLoggedIn()) {
            pageIndex = 1;
            buildPageUrl();
            requestPage(1);
        } else {
            //游客就加载最热推荐
            loadHotRecommend();
        }
    }

    public void loadMore() {
        if (httpHelper == null) {
            return;
        }
        if (view != null) {
            view.onLoadingMore();
        }
        if (userService.isLoggedIn()) {
            // pageIndex is not reset here; it already points past the last page loaded, because
            // each non-empty page added 1.
            buildPageUrl();
            requestPage(3);
        } else {
            //游客就直接停止
            if (view != null) {
                // Guests have no paging, so load more ends at once with no items and hasMore
                // false.
                view.showMoreHeroes(null, false);
            }
        }
    }

    public void loadHotRecommend() {
        // Request id 4; requestSuccess marks these results as not followed.
        String url = String.format(HeroUrls.heroRankUrl, "hot_football");
        httpHelper.newRequest().setUrl(url).setMethod(HttpMethod.GET).setRequestId(4).build().execute();
    }

    public void reload() {
        if (httpHelper == null) {
            return;
        }
        if (view != null) {
            // Unlike refresh, reload shows content and ends the pull-refresh first, then loads
            // page 1 under id 2, so its results go to view.appendHeroes.
            view.showContent();
            view.finishRefresh();
        }
        if (userService.isLoggedIn()) {
            pageIndex = 1;
            buildPageUrl();
            requestPage(2);
        } else {
            loadHotRecommend();
        }
    }

    public void cancelRequests() {
        if (followBiz != null) {
            // Cancels both the follow requests and this class's own paging requests.
            followBiz.cancelTask();
        }
        if (httpHelper != null) {
            httpHelper.cancel();
        }
    }

    public void unfollow(int pos, String forecastId) {
        if (!RouterUtils.getUserService().isLoggedIn()) {
            if (view != null) {
                view.onRetry();
            }
            return;
        }
        if (followBiz == null || TextUtils.isEmpty(forecastId)) {
            return;
        }
        this.position = pos;
        followBiz.unfollow(forecastId);
    }

    @Override
    public void showMessage(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    @Override
    public void onFollowFailed(boolean subscribeHero) {
        if (view != null) {
            // The same failure tip is shown for follow and unfollow; subscribeHero is not read.
            view.showMessage(context.getResources().getString(R.string.hero_follow_fail_tip));
        }
    }

    @Override
    public void onFollowSuccess(boolean subscribeHero) {
        // A follow success passes the stored position to view.onTabSelected; an unfollow success
        // passes it to view.setLoadState.
        if (subscribeHero) {
            if (view != null) {
                view.showMessage(context.getResources().getString(R.string.hero_follow_suc_tip));
                view.onTabSelected(position);
            }
        } else {
            if (view != null) {
                view.showMessage(context.getResources().getString(R.string.hero_unfollow_suc_tip));
                view.setLoadState(position);
            }
        }
    }

    @Override
    public void jwtInvalidate() {
        super.jwtInvalidate();
        // After the base handling of an invalid token, the screen falls back to the guest hot
        // list.
        loadHotRecommend();
    }

    @Override
    public void requestFailed(int id, LoadResult loadResult, String data) {
        super.requestFailed(id, loadResult, data);
        // A load-more failure (id 3) only stops the footer; refresh, reload and hot-list failures
        // show the error state, and reload also calls appendHeroes with null first.
        switch (id) {
            case 1:
                if (view != null) {
                    view.showError();
                }
                break;
            case 2:
                if (view != null) {
                    view.appendHeroes(null, false);
                    view.showError();
                }
                break;
            case 3:
                if (view != null) {
                    view.finishLoadMore();
                }
                break;
            case 4:
                if (view != null) {
                    view.showError();
                }
                break;
        }

    }

    @Override
    public void requestSuccess(int id, String data) {
        super.requestSuccess(id, data);
        // Status and list are parsed once, up front, for all four ids; each branch treats a null
        // in either one as an error.
        ResultEntity.StatusBean status = ParseObj.getStatus(data);
        List<HeroInfoEntity> heroes = ParseObj.getList(data, HeroInfoEntity.class);

        switch (id) {
            case 1:
                if (status == null || heroes == null) {
                    if (view != null) {
                        view.showError();
                    }
                    return;
                }
                if (status.getCode() == 0) {
                    boolean hasMore;
                    if (heroes.size() > 0) {
                        //渲染数据
                        hasMore = heroes.size() >= pageSize;
                        markFollowed(heroes, true);
                        if (view != null) {
                            view.showRefreshedHeroes(heroes, hasMore);
                        }
                        // Advanced only after a non-empty page, so the next loadMore asks for the
                        // following page.
                        pageIndex += 1;
                    } else {
                        //空数据，请求推荐
                        loadHotRecommend();
                    }
                } else if (status.getCode() == 15014) {
                    // Code 15014, and any code from 2000 through 3000 inclusive, falls back to the
                    // hot list instead of an error.
                    loadHotRecommend();
                } else if (status.getCode() >= 2000 && status.getCode() <= 3000) {
                    loadHotRecommend();
                } else {
                    if (view != null) {
                        view.showError();
                    }
                }
                break;
            case 2:
                if (status == null || heroes == null) {
                    if (view != null) {
                        view.appendHeroes(null, false);
                        view.showError();
                    }
                    return;
                }
                if (status.getCode() == 0) {
                    boolean hasMore;
                    if (heroes.size() > 0) {
                        hasMore = heroes.size() >= pageSize;
                        markFollowed(heroes, true);
                        if (view != null) {
                            view.appendHeroes(heroes, hasMore);
                        }
                        pageIndex += 1;
                    } else {
                        // An empty reload still calls appendHeroes with the empty list and false
                        // before falling back to the hot list.
                        if (view != null) {
                            view.appendHeroes(heroes, false);
                            loadHotRecommend();
                        }
                    }
                } else if (status.getCode() == 15014) {
                    loadHotRecommend();
                } else if (status.getCode() >= 2000 && status.getCode() <= 3000) {
                    loadHotRecommend();
                } else {
                    if (view != null) {
                        view.appendHeroes(null, false);
                        view.showError();
                    }
                }
                break;
            case 3:
                if (status == null || heroes == null) {
                    if (view != null) {
                        view.showMoreHeroes(null, false);
                    }
                    return;
                }
                if (status.getCode() == 0) {
                    boolean hasMore;
                    if (heroes.size() > 0) {
                        //渲染数据
                        hasMore = heroes.size() >= pageSize;
                        markFollowed(heroes, true);
                        if (view != null) {
                            view.showMoreHeroes(heroes, hasMore);
                        }
                        pageIndex += 1;
                    } else {
                        if (view != null) {
                            view.showMoreHeroes(null, false);
                        }
                    }
                } else {
                    // For load more, any non-zero status just ends paging; no error screen is
                    // shown.
                    if (view != null) {
                        view.showMoreHeroes(null, false);
                    }
                }
                break;
            case 4:

                if (status == null || heroes == null) {
                    if (view != null) {
                        view.showError();
                    }
                    return;
                }

                if (status.getCode() == 0) {
                    // Hot-ranking heroes are flagged as not followed; an empty ranking shows the
                    // empty state rather than an error.
                    if (heroes.size() > 0) {
                        //渲染数据
                        markFollowed(heroes, false);
                        if (view != null) {
                            view.showHeroes(heroes);
                        }
                    } else {
                        if (view != null) {
                            view.showEmpty();
                        }
                    }
                } else {
                    if (view != null) {
                        view.showError();
                    }
                }

                break;
        }
    }
}
