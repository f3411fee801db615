/*
 * Shows a paged list of SsqItemEntity records, filtered by an open-status value passed in as a
 * fragment argument and fetched from a URL built from that status and the current page. onCreate
 * reads the argument, builds the first URL and gives the base class a RecyclerConfig holding an
 * adapter over the fragment's own items list. initView prepares a header view and sets the
 * adapter's opened flag. buildUrl rewrites the page parameter before each request. success parses
 * each response and, by request type (first load, pull-to-refresh or load more), replaces or
 * appends adapter data, advances pageIndex and updates the refresh, load-more and
 * content/empty/error states.
 */
package com.sina.lottery.gai.personal.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolio.util.display.DensityUtil;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.base.BaseRecyclerFragmentV2;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.sina.lottery.gai.personal.adapter.SsqItemAdapter;
import com.sina.lottery.lotto.ai.entity.SsqItemEntity;
import com.sina.lottery.lotto.ai.entity.SsqListEntity;
import com.sina.lottery.user.dao.Dao;

import java.util.ArrayList;
import java.util.List;

public class SsqRecyclerFragment extends BaseRecyclerFragmentV2 {

    /**
     * Page count from the last successful response, compared with pageIndex before pageIndex is
     * incremented to decide whether more pages remain.
     */
    private int totalPages = 1;
    /**
     * The header is inflated once in initView and re-attached after each successful first load or
     * refresh; headerText inside it shows the remain text from the response.
     */
    private View headerView;
    private TextView headerText;
    /**
     * Backing list handed to the adapter; success declares local variables with the same name for
     * each response's items, so inside success only ssqAdapter.getData() reaches this list.
     */
    private List<SsqItemEntity> items = new ArrayList<>();
    private SsqItemAdapter ssqAdapter;
    /**
     * Stays -1 when the fragment has no arguments; in initView only 0 and 1 change the adapter's
     * opened flag, and other values leave the adapter as constructed.
     */
    private int openStatus = -1;

    /**
     * The status is stored in the arguments Bundle under "key_open_status", where onCreate reads
     * it back.
     */
    public static SsqRecyclerFragment newInstance(int openStatus) {
        Bundle args = new Bundle();
        args.putInt("key_open_status", openStatus);
        SsqRecyclerFragment fragment = new SsqRecyclerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // If the Bundle exists but lacks the key, getInt returns 0, so the list loads as status 0
        // rather than -1.
        if (bundle != null) {
            openStatus = bundle.getInt("key_open_status");
        }
        // The initial URL is formatted with openStatus and the current pageIndex; later requests
        // get their page value from buildUrl.
        url = String.format(ApiUrls.Paths.MY_SSQ_LIST, openStatus, pageIndex);
        // The adapter wraps the fragment's own list, so items passed in here and
        // ssqAdapter.getData() are expected to be the same backing data.
        ssqAdapter = new SsqItemAdapter(items);
        // The config carries the adapter and URL, so both must exist before applyConfig; page size
        // 10, layout type 888, load type 777, the empty tip and auto-load are passed to the base
        // class as given.
        RecyclerConfig config = new RecyclerConfig(ssqAdapter, url, SsqItemEntity.class);
        config.setPageSize(10);
        config.setLayoutType(888, 0);
        config.setLoadType(777);
        config.setEmptyTip(getResources().getString(R.string.my_ssq_no_result));
        config.setAutoLoad(true);
        applyConfig(config);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        /**
         * 此方法表示Fragment的View已经初始化完毕了。
         * 在这里实现对View的操作。
         */
        // 初始化header
        headerView = View.inflate(getContext(), R.layout.header_my_ssq_list, null);
        headerText = headerView.findViewById(R.id.tv_header_my_ssq_list);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Left, top and right margins of 10dp are converted to pixels for the current screen
        // density; the bottom margin is 0.
        params.setMargins(DensityUtil.dip2px(context, 10.0F), DensityUtil.dip2px(context, 10.0F), DensityUtil.dip2px(context, 10.0F), 0);
        headerText.setLayoutParams(params);
        if (openStatus == 0) {
            ssqAdapter.setOpened(false);
        } else if (openStatus == 1) {
            ssqAdapter.setOpened(true);
        }
        // 分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
    }

    @Override
    public void buildUrl() {
        if (url != null && url.contains("&page=")) {
            String[] temp = url.split("&page=");
            url = temp[0];
        }
        url = url + "&page=" + pageIndex;
    }

    @Override
    public void success(int REQUEST_TYPE, String data) {
        // Parsed once for all request types; a null result or a null status sends each branch to
        // its failure handling.
        ResultEntity<SsqListEntity> result = Dao.getResultObj(data, SsqListEntity.class);
        switch (REQUEST_TYPE) {
            case 1:
                // 初次加载
                if (result != null && result.getStatus() != null) {
                    if (result.getStatus().getCode() == 0) {
                        SsqListEntity reEntity = result.getData();
                        if (reEntity != null) {
                            totalPages = reEntity.getTotalPages();
                            List<SsqItemEntity> items = reEntity.getItems();
                            if (items != null && items.size() > 0) {
                                // Computed before pageIndex++; with pageIndex 1 and totalPages 1,
                                // hasMore is false and load-more is disabled.
                                final boolean hasMore = pageIndex < totalPages;
                                if (ssqAdapter != null) {
                                    // Clearing before addAll makes a first load replace whatever
                                    // pages are already shown.
                                    ssqAdapter.getData().clear();
                                    ssqAdapter.getData().addAll(items);
                                    ssqAdapter.notifyDataSetChanged();
                                    pageIndex++;
                                    // Removing old headers first keeps repeated loads from
                                    // stacking copies of the same header.
                                    ssqAdapter.removeAllHeaderView();
                                    /**
                                     * 提示剩余次数
                                     */
                                    if (TextUtils.isEmpty(reEntity.getRemain())) {
                                        headerText.setVisibility(View.GONE);
                                    } else {
                                        headerText.setVisibility(View.VISIBLE);
                                        headerText.setText(reEntity.getRemain());
                                    }
                                    ssqAdapter.addHeaderView(headerView);
                                    onDataLoaded(1, ssqAdapter.getData());
                                }
                                if (!hasLoaded) {
                                    hasLoaded = true;
                                }
                                setLoadMoreEnabled(hasMore);
                                showContentState();
                            } else {
                                // An empty page shows the empty state and leaves pageIndex
                                // unchanged.
                                setLoadMoreEnabled(false);
                                showEmptyState();
                                onDataLoaded(1, ssqAdapter.getData());
                            }
                        } else {
                            setLoadMoreEnabled(false);
                            showErrorState();
                        }
                    } else {
                        // Codes 2000 to 2999 show a relogin dialog when the context is a
                        // BaseActivity; this branch disables load-more but does not show the error
                        // state.
                        if (result.getStatus().getCode() >= 2000 && result.getStatus().getCode() < 3000) {
                            if (context != null && context instanceof BaseActivity) {
                                ((BaseActivity) context).showLoginDialog(getString(R.string.relogin_remind));
                            }
                            setLoadMoreEnabled(false);
                        } else {
                            setLoadMoreEnabled(false);
                            showErrorState();
                        }
                    }
                } else {
                    setLoadMoreEnabled(false);
                    showErrorState();
                }
                break;
            // Same handling as a first load, except that finishRefresh ends the refresh, and
            // failures show the error state only when nothing has loaded before.
            case 2:
                // 下拉刷新
                if (result != null && result.getStatus() != null) {
                    if (result.getStatus().getCode() == 0) {
                        SsqListEntity reEntity = result.getData();
                        if (reEntity != null) {
                            totalPages = reEntity.getTotalPages();
                            List<SsqItemEntity> items = reEntity.getItems();
                            if (items != null && items.size() > 0) {
                                final boolean hasMore = pageIndex < totalPages;
                                if (ssqAdapter != null) {
                                    ssqAdapter.getData().clear();
                                    ssqAdapter.getData().addAll(items);
                                    ssqAdapter.notifyDataSetChanged();
                                    pageIndex++;
                                    ssqAdapter.removeAllHeaderView();
                                    /**
                                     * 提示剩余次数
                                     */
                                    if (TextUtils.isEmpty(reEntity.getRemain())) {
                                        headerText.setVisibility(View.GONE);
                                    } else {
                                        headerText.setVisibility(View.VISIBLE);
                                        headerText.setText(reEntity.getRemain());
                                    }
                                    ssqAdapter.addHeaderView(headerView);
                                    onDataLoaded(2, ssqAdapter.getData());
                                }
                                if (!hasLoaded) {
                                    // Once set, hasLoaded keeps later refresh failures from
                                    // replacing visible content with the error state.
                                    hasLoaded = true;
                                }
                                finishRefresh(hasMore);
                                showContentState();
                            } else {
                                finishRefresh(false);
                                showEmptyState();
                                onDataLoaded(2, ssqAdapter.getData());
                            }
                        } else {
                            finishRefresh(false);
                            // After an earlier successful load, a null payload only stops the
                            // refresh and keeps the existing rows on screen.
                            if (!hasLoaded) {
                                showErrorState();
                            }
                        }
                    } else {
                        if (result.getStatus().getCode() >= 2000 && result.getStatus().getCode() < 3000) {
                            if (context != null && context instanceof BaseActivity) {
                                ((BaseActivity) context).showLoginDialog(getString(R.string.relogin_remind));
                            }
                            finishRefresh(false);
                        } else {
                            finishRefresh(false);
                            if (!hasLoaded) {
                                showErrorState();
                            }
                        }
                    }
                } else {
                    finishRefresh(false);
                    if (!hasLoaded) {
                        showErrorState();
                    }
                }
                break;
            // Appends the new page without clearing, without touching the header and without
            // changing the view state.
            case 3:
                // 上拉加载
                if (result != null && result.getStatus() != null) {
                    if (result.getStatus().getCode() == 0) {
                        SsqListEntity reEntity = result.getData();
                        if (reEntity != null) {
                            totalPages = reEntity.getTotalPages();
                            List<SsqItemEntity> items = reEntity.getItems();
                            if (items != null && items.size() > 0) {
                                // With pageIndex 2 and totalPages 2 this is false, so
                                // finishLoadMore stops further paging.
                                final boolean hasMore = pageIndex < totalPages;
                                if (ssqAdapter != null) {
                                    ssqAdapter.getData().addAll(items);
                                    ssqAdapter.notifyDataSetChanged();
                                    pageIndex++;
                                    onDataLoaded(3, ssqAdapter.getData());
                                }
                                if (!hasLoaded) {
                                    hasLoaded = true;
                                }
                                finishLoadMore(hasMore);
                            } else {
                                // An empty page stops paging but still reports the unchanged data
                                // through onDataLoaded.
                                finishLoadMore(false);
                                onDataLoaded(3, ssqAdapter.getData());
                            }
                        } else {
                            finishLoadMore(false);
                        }
                    } else {
                        if (result.getStatus().getCode() >= 2000 && result.getStatus().getCode() < 3000) {
                            if (context != null && context instanceof BaseActivity) {
                                ((BaseActivity) context).showLoginDialog(getString(R.string.relogin_remind));
                            }
                            finishLoadMore(false);
                        } else {
                            finishLoadMore(false);
                        }
                    }
                } else {
                    finishLoadMore(false);
                }
                break;
            // Any other request type is ignored.
            default:
                break;
        }
    }
}
