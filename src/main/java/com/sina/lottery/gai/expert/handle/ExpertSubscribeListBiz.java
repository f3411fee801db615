/*
 * Loads the expert subscription list, or its mine variant, for the expert list view. It falls back
 * to a public list when the user is logged out or the server returns certain codes. Logged-in
 * loads use request ids 1 (first page), 2 (refresh) and 3 (next page) with a URL built from
 * pageSize and page. The public list uses id 4 and has no paging. Each non-empty list passes
 * through applySubscription, which sets the followed flag and, for subscribed lists, looks up
 * subscribe states through ExpertFollowBiz before calling showHotExperts.
 */
package com.sina.lottery.gai.expert.handle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.captcha.ExpertFollowBiz;
import com.sina.lottery.common.captcha.FollowStatusCallback;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.view.ExpertListView;
import com.sina.lottery.gai.utils.ExpertListUtilsKt;

import java.util.List;
import java.util.Map;

public class ExpertSubscribeListBiz extends CommonBiz {
    private Context context;
    private String url;
    private ExpertListView view;
    private RequestHelper requestHelper;
    private int pageSize = 10;
    /**
     * Next page to request. It starts at 1, the first load and refresh reset it, and it advances
     * after each non-empty page.
     */
    private int page = 1;
    /**
     * Replaced on each applySubscription call for a subscribed list, so cancelRequests cancels
     * only the latest lookup.
     */
    private ExpertFollowBiz subscribeBiz;
    /**
     * Selects the mine URLs for both the paged list and the public list.
     */
    private boolean mine;

    public ExpertSubscribeListBiz(Context context, ExpertListView view, boolean mine) {
        super(context);
        this.mine = mine;
        this.context = context;
        this.view = view;

        if (null != context)
            requestHelper = new RequestHelper(this);
        this.invalidRemind = false;
    }

    @Override
    public void jwtInvalidate() {
        super.jwtInvalidate();
        loadPublicList();
    }

    private void buildRequestUrl() {
        if (mine) {
            // The format string takes pageSize and then page; for example, 10 and 2 fill its two
            // placeholders in that order.
            url = String.format(ApiUrls.Urls.SUBSCRIBE_LIST_MINE, pageSize, page);
        } else {
            url = String.format(ApiUrls.Urls.SUBSCRIBE_LIST, pageSize, page);
        }
    }

    private void requestPage(int type) {
        requestHelper.newRequest().setUrl(url).setMethod(HttpMethod.GET).setRequestId(type).build().execute();
    }

    /**
     * 订阅加载首页列表
     */
    public void loadFirstPage() {
        if (null == requestHelper)
            return;
        if (null != view)
            view.showLoading();

        // A logged-out user gets the unpaged public list (id 4) in place of page 1.
        if (userService.isLoggedIn()) {
            page = 1;
            buildRequestUrl();
            requestPage(1);
        } else {
            loadPublicList();
        }
    }

    public void loadNextPage() {
        if (null == requestHelper)
            return;

        if (null != view)
            view.onLoadingMore();

        if (userService.isLoggedIn()) {
            buildRequestUrl();
            requestPage(3);
        } else {
            // A logged-out user has no further pages, so the view is told there is nothing more to
            // show.
            if (null != view)
                view.showExperts(null, false);
        }
    }

    public void loadPublicList() {
        // Uses a local url and leaves the paged url field unchanged.
        String url = mine ? ApiUrls.Urls.PUBLIC_LIST_MINE : ApiUrls.Urls.PUBLIC_LIST;
        requestHelper.newRequest().setUrl(url).setMethod(HttpMethod.GET).setRequestId(4).build().execute();
    }

    public void refreshPage() {
        if (null == requestHelper)
            return;

        if (null != view) {
            view.showContent();
            view.hideRefreshing();
        }

        if (userService.isLoggedIn()) {
            page = 1;
            buildRequestUrl();
            requestPage(2);
        } else {
            loadPublicList();
        }

    }

    public void cancelRequests() {
        if (subscribeBiz != null) {
            subscribeBiz.cancelTask();
        }

        if (null != requestHelper)
            requestHelper.cancel();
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
                    view.showSearchResults(null, false);
                    view.showError();
                }
                break;

            case 3:
                // A failed next page only hides the load-more indicator and keeps the rows already
                // shown.
                if (null != view) {
                    view.hideLoadingMore();
                }
                break;
            case 4://未登录加载 失败
                if (null != view)
                    view.showError();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestSuccess(int requestType, String result) {
        super.requestSuccess(requestType, result);
        ResultEntity.StatusBean status = ParseObj.getStatus(result);
        List<ItemExpertEntity> List = ParseObj.getList(result, ItemExpertEntity.class);

        switch (requestType) {
            case 1:
                if (null != status && null != List) {
                    if (0 == status.getCode()) {
                        if (List.size() > 0) {
                            boolean hasMore = List.size() >= pageSize;

                            // Marks every entry as followed and starts the subscribe-state lookup,
                            // which calls showHotExperts when it returns.
                            applySubscription(List, true);

                            if (null != view)
                                view.appendExperts(List, hasMore);

                            page++;
                        } else {
                            loadPublicList();
                        }
                    } else if (status.getCode() == 15014) {
                        loadPublicList();
                    } else if (status.getCode() >= 2000 && status.getCode() <= 3000) {
                        loadPublicList();
                    } else {
                        if (null != view)
                            view.showError();
                    }
                } else {
                    if (null != view)
                        view.showError();
                }
                break;

            case 2:
                if (null != status && null != List) {
                    if (0 == status.getCode()) {
                        if (List.size() > 0) {
                            boolean hasMore = List.size() >= pageSize;

                            applySubscription(List, true);

                            if (null != view)
                                view.showSearchResults(List, hasMore);

                            page++;
                        } else {
                            if (null != view) {
                                // An empty refresh first clears the shown results, then loads the
                                // public list.
                                view.showSearchResults(List, false);
                                loadPublicList();
                            }
                        }
                    } else if (status.getCode() == 15014) {
                        loadPublicList();
                    } else if (status.getCode() >= 2000 && status.getCode() <= 3000) {
                        loadPublicList();
                    } else {
                        if (null != view) {
                            view.showSearchResults(null, false);
                            view.showError();
                        }

                    }
                } else {
                    if (null != view) {
                        view.showSearchResults(null, false);
                        view.showError();
                    }
                }
                break;

            case 3:
                if (null != status && null != List) {
                    if (0 == status.getCode()) {
                        if (List.size() > 0) {
                            boolean hasMore = List.size() >= pageSize;

                            applySubscription(List, true);

                            if (null != view)
                                view.showExperts(List, hasMore);

                            page++;
                        } else {
                            // Passing null with false tells the view that paging has ended, both
                            // for an empty page and for any error.
                            if (null != view)
                                view.showExperts(null, false);
                        }
                    } else {
                        if (null != view)
                            view.showExperts(null, false);
                    }
                } else {
                    if (null != view)
                        view.showExperts(null, false);
                }
                break;
            case 4:
                if (null != status && null != List) {
                    if (0 == status.getCode()) {
                        if (List.size() > 0) {
                            // Public entries are marked as neither followed nor subscribed and are
                            // shown at once, without a lookup.
                            applySubscription(List, false);
                            if (null != view)
                                view.showRefreshedExperts(List);
                        } else {
                            if (null != view)
                                view.showEmpty();
                        }
                    } else {
                        if (null != view)
                            view.showError();
                    }
                } else {
                    if (null != view)
                        view.showError();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 订阅状态处理
     *
     * @param experts 专家数据
     */
    private void applySubscription(List<ItemExpertEntity> experts, boolean isSubscribed) {
        // A null or empty list does nothing, so showHotExperts is not called for it.
        if (experts != null && experts.size() > 0) {
            for (ItemExpertEntity expert : experts) {
                expert.setFollowed(isSubscribed);
            }
            if (isSubscribed) {
                // All ids go into one string, so a single ExpertFollowBiz call fetches states for
                // the whole page.
                String combineExpertIds = ExpertListUtilsKt.getExpertIdsFromList(experts);
                subscribeBiz = new ExpertFollowBiz(context, mine, combineExpertIds, new FollowStatusCallback() {
                    @Override
                    public void onFollowStatus(@NonNull Map<String, String> followMap, @NonNull Map<String, String> subscribeMap) {
                        for (ItemExpertEntity expert : experts) {
                            // An expert counts as subscribed only when subscribeMap holds "1" for
                            // its id; a missing id counts as not subscribed.
                            expert.subscribed = String.valueOf(1).equals(subscribeMap.get(expert.getExpertId()));
                        }
                        view.showHotExperts(experts);
                    }

                    @Override
                    public void onFail() {
                        for (ItemExpertEntity expert : experts) {
                            // When the lookup fails, every expert is shown as not subscribed
                            // rather than the list being held back.
                            expert.subscribed = false;
                        }
                        view.showHotExperts(experts);
                    }
                }, null);
                // The lookup starts only here, after its callback is attached.
                subscribeBiz.followExpert();
            } else {
                for (ItemExpertEntity expert : experts) {
                    expert.subscribed = false;
                }
                view.showHotExperts(experts);

            }
        }
    }
}
