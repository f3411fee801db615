/*
 * Loads a paged list of experts from a base URL and marks which ones the user follows before
 * handing the list to the page view. Each load method sets requestType to 1 (first page), 2
 * (refresh) or 3 (next page) and sends that same number as the request id. requestSuccess stores
 * the page in expertList and passes its ids to FollowBiz. FollowBiz then calls onMapLoaded or
 * onError, which show the list in the way requestType selects. Follow and unfollow actions save
 * the row position so onSucceeded can update that row, and cancelRequests clears the shared state
 * and stops both kinds of work.
 */
package com.sina.lottery.gai.expert.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.common.api.LotteryUrls.QueryParams;
import com.sina.lottery.common.captcha.FollowBiz;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.expert.view.ExpertPageView;

import java.util.HashMap;
import java.util.List;

public class ExpertFollowListBiz extends CommonBiz implements FollowBiz.MapCallback, FollowBiz.ActionCallback {
    private Context context;
    private ExpertPageView view;
    /**
     * Created only when a context is given; every load method returns early while it is null.
     */
    private RequestHelper requestHelper;
    private String baseUrl;
    private String requestUrl;
    /**
     * Kind of load in flight: 1 first page, 2 refresh, 3 next page, 0 after resetState. The follow
     * callbacks read it to choose how to show the list, because they do not receive the request
     * id.
     */
    private int requestType;
    private int pageSize = 10;
    /**
     * Page number placed in the next URL. The first load and refresh set it to 1, and
     * requestSuccess advances it after each non-empty page, so loadNextPage asks for the page
     * after the last one received.
     */
    private int page;
    /**
     * True while the last page came back full (at least pageSize items); it is passed to the view
     * to enable or stop further loading.
     */
    private boolean hasMore = true;
    private FollowBiz followBiz;
    /**
     * Holds only the most recently received page, not an accumulated list. onMapLoaded marks
     * followed entries in it in place.
     */
    private List<ItemExpertEntity> expertList;
    /**
     * Row index of the last follow or unfollow action, handed back to the view in onSucceeded.
     */
    private int position = 0;

    public ExpertFollowListBiz(Context context, ExpertPageView view, String base_url) {
        super(context);
        this.context = context;
        this.view = view;
        baseUrl = base_url;

        // Without a context no helper or FollowBiz is made, so loads and follow actions then do
        // nothing.
        if (null != context) {
            requestHelper = new RequestHelper(this);
            followBiz = new FollowBiz(context, false);
            // Both callbacks are attached before any load, so follow states arrive in onMapLoaded
            // and follow results in onSucceeded or onFailed.
            followBiz.setMapCallback(this);
            followBiz.setActionCallback(this);
        }
    }

    private void buildRequestUrl() {
        // Example: with pageSize 10 and page 2, "&pageSize=10&page=2" is appended after the JSON
        // query parameters.
        requestUrl = baseUrl + QueryParams.jsonParams + "&" + "pageSize=" + pageSize + "&page=" + page;
    }

    /**
     * Leaves page unchanged; the methods that restart loading set page themselves.
     */
    private void resetState() {
        requestType = 0;
        expertList = null;
        hasMore = true;
        position = 0;
    }

    /**
     * Joins the ids into one comma-separated string, for example ids 7, 9 and 12 give "7,9,12",
     * and asks FollowBiz for all their follow states in a single call. Null entries are skipped.
     */
    private void followExperts(List<ItemExpertEntity> experts) {
        // An empty list sends nothing, so no follow callback fires and the view is not updated.
        if (experts.size() > 0) {
            String eid = "";
            for (int i = 0; i < experts.size(); i++) {
                ItemExpertEntity expert = experts.get(i);
                if (null != expert) {
                    if (0 == i)
                        eid = expert.getExpertId();
                    else
                        eid += "," + expert.getExpertId();
                }
            }

            if (null != followBiz)
                followBiz.checkFollowStatus(eid);
        }
    }

    private void requestPage(int type) {
        // The type doubles as the request id, so requestSuccess and requestFailed receive it back.
        requestHelper.newRequest().setUrl(requestUrl).setMethod(HttpMethod.GET).setRequestId(type).build().execute();
    }

    public void followExpert(int position, String catId) {
        // When nobody is logged in, only the loading indicator is stopped. An empty catId does
        // nothing at all.
        if (!RouterUtils.getUserService().isLoggedIn()) {
            if (view != null) {
                view.stopLoading();
            }
            return;
        }

        if (followBiz != null && !TextUtils.isEmpty(catId)) {
            // Saved before the call so that onSucceeded updates the row that was tapped.
            this.position = position;
            followBiz.follow(catId);
        }
    }

    public void loadFirstPage() {
        if (null == requestHelper)
            return;

        if (null != view)
            view.showLoading();

        // Restarts from page 1 and marks the load as type 1 before sending.
        page = 1;
        buildRequestUrl();

        requestType = 1;
        requestPage(1);
    }

    public void loadNextPage() {
        if (null == requestHelper)
            return;

        if (null != view)
            view.onLoadingMore();

        // Reuses the current page value, which requestSuccess advanced after the previous
        // non-empty page.
        buildRequestUrl();

        requestType = 3;
        requestPage(3);
    }

    public void refreshPage() {
        if (null == requestHelper)
            return;

        if (null != view) {
            // Hides the pull-to-refresh indicator before sending, then reloads page 1 as type 2.
            view.showContent();
            view.finishRefresh();
        }

        page = 1;
        buildRequestUrl();

        requestType = 2;
        requestPage(2);
    }

    public void cancelRequests() {
        // resetState sets requestType to 0, so a follow callback that still arrives falls to the
        // default branch and leaves the view alone.
        resetState();
        if (followBiz != null) {
            followBiz.cancelTask();
        }

        if (null != requestHelper)
            requestHelper.cancel();
    }

    public void unfollowExpert(int position, String catId) {
        if (!RouterUtils.getUserService().isLoggedIn()) {
            if (view != null) {
                view.stopLoading();
            }
            return;
        }

        if (followBiz != null && !TextUtils.isEmpty(catId)) {
            this.position = position;
            followBiz.unfollow(catId);
        }
    }

    /**
     * Runs when the follow-state lookup fails; the list is still shown, only without followed
     * marks.
     */
    @Override
    public void onError() {
        switch (requestType) {
            case 1:
                if (null != view)
                    view.showExpertList(expertList, requestType);
                break;

            case 2:
                if (null != view) {
                    view.setHasMore(hasMore);
                    view.showExpertList(expertList, requestType);
                }
                break;

            case 3:
                if (null != view) {
                    view.setRefreshEnabled(hasMore);
                    view.showExpertList(expertList, requestType);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onMessage(String message) {
        if (null != view)
            view.showMessage(message);
    }

    @Override
    public void onFailed(boolean isFollow) {
        if (null != view) {
            // FollowBiz reports the failure, and the same toast is shown for both follow and
            // unfollow.
            view.showToast(context.getResources().getString(R.string.expert_followed_failed));
        }
    }

    @Override
    public void onSucceeded(boolean isFollow) {
        if (null != view)
            view.updateFollowState(isFollow, position);

        if (isFollow) {
            if (null != view)
                view.showToast(context.getResources().getString(R.string.expert_followed_success));
        } else {
            if (null != view)
                view.showToast(context.getResources().getString(R.string.expert_unfollowed_success));
        }
    }

    /**
     * Map keys are expert ids, and only the value "1" marks that expert as followed. Example: the
     * map {"7":"1","9":"0"} marks expert 7 and leaves expert 9 unchanged.
     */
    @Override
    public void onMapLoaded(HashMap<String, String> map) {
        if (null != expertList && expertList.size() > 0) {
            for (int i = 0; i < expertList.size(); i++) {
                ItemExpertEntity expert = expertList.get(i);
                if (null != expert) {
                    String eid = expert.getExpertId();
                    if (!TextUtils.isEmpty(eid)) {
                        String value = map.get(eid);
                        if (!TextUtils.isEmpty(value) && "1".equals(value))
                            expertList.get(i).setFollowed(true);
                        else
                            continue;
                    } else {
                        return;
                    }

                } else {
                    return;
                }
            }
        }

        // The load that started the lookup decides the display: a first load enables load-more, a
        // refresh reports hasMore, and a next-page load passes hasMore to setRefreshEnabled.
        switch (requestType) {
            case 1:
                if (null != view) {
                    view.setLoadMoreEnabled(hasMore);
                    view.showExpertList(expertList, requestType);
                }
                break;

            case 2:
                if (null != view) {
                    view.setHasMore(hasMore);
                    view.showExpertList(expertList, requestType);
                }
                break;

            case 3:
                if (null != view) {
                    view.setRefreshEnabled(hasMore);
                    view.showExpertList(expertList, requestType);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void requestFailed(int requestType, LoadResult loadResult, String message) {
        super.requestFailed(requestType, loadResult, message);

        switch (requestType) {
            case 1:
                if (null != view)
                    view.showError();

                break;

            case 2:
                if (null != view) {
                    view.setHasMore(hasMore);
                    view.showError();
                }
                break;

            case 3:
                // A failed next page stops further paging and only ends the load-more spinner,
                // keeping the rows already shown.
                hasMore = false;
                if (null != view)
                    view.finishLoadMore();
                break;

            default:
                break;
        }
    }

    @Override
    public void requestSuccess(int requestType, String result) {
        super.requestSuccess(requestType, result);
        // Status and list are parsed from the same reply; a missing status or a missing list is
        // treated like an error.
        ResultEntity.StatusBean status = ParseObj.getStatus(result);
        List<ItemExpertEntity> List = ParseObj.getList(result, ItemExpertEntity.class);

        switch (requestType) {
            case 1:
                if (null != status && null != List) {
                    if (0 == status.getCode()) {
                        if (List.size() > 0) {
                            // Example: with pageSize 10, a page of 10 items keeps hasMore true and
                            // a page of 7 sets it false.
                            hasMore = List.size() >= pageSize;
                            expertList = List;
                            // The view is not updated here. The list appears from onMapLoaded or
                            // onError once the follow states come back.
                            followExperts(List);

                            page++;
                        } else {
                            hasMore = false;
                            if (null != view)
                                view.showEmpty();
                        }
                    } else {
                        // A non-zero status code clears the shared state and shows the error page.
                        resetState();
                        if (null != view)
                            view.showError();
                    }
                } else {
                    resetState();
                    if (null != view)
                        view.showError();
                }
                break;

            case 2:
                if (null != status && null != List) {
                    if (0 == status.getCode()) {
                        if (List.size() > 0) {
                            hasMore = List.size() >= pageSize;;
                            expertList = List;
                            followExperts(List);

                            page++;
                        } else {
                            hasMore = false;
                            if (null != view) {
                                view.setHasMore(false);
                                view.showEmpty();
                            }
                        }
                    } else {
                        resetState();
                        if (null != view) {
                            view.setHasMore(hasMore);
                            view.showError();
                        }
                    }
                } else {
                    resetState();
                    if (null != view) {
                        view.setHasMore(hasMore);
                        view.showError();
                    }
                }
                break;

            case 3:
                if (null != status && null != List) {
                    if (0 == status.getCode()) {
                        if (List.size() > 0) {
                            hasMore = List.size() >= pageSize;;
                            expertList = List;
                            followExperts(List);

                            page++;
                        } else {
                            // For a next page, an empty reply or any error only switches off
                            // further loading, and the rows already shown stay.
                            hasMore = false;
                            if (null != view)
                                view.setRefreshEnabled(false);
                        }
                    } else {
                        hasMore = false;
                        if (null != view)
                            view.setRefreshEnabled(false);
                    }
                } else {
                    hasMore = false;
                    if (null != view)
                        view.setRefreshEnabled(false);
                }
                break;

            default:
                break;
        }
    }
}
