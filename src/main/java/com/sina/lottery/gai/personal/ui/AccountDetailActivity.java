/*
 * Shows a paged list of wallet log entries with a balance header above it. requestNormal and
 * requestRefresh clear the lastWalletLogNo cursor, show their own loading state, and fetch the
 * balance first (REQ_BALANCE). Whether that call succeeds or fails, it then requests the first
 * list page, using REQ_REFRESH or REQ_NORMAL as isRefreshing says. Each page that arrives replaces
 * or adds to the adapter data and stores the last entry's log number as the cursor, which
 * buildPath puts into the URL for the next load-more page. Panel visibility switches among
 * loading, content, empty and error, and a login broadcast runs the full load again.
 */
package com.sina.lottery.gai.personal.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.format.CardCountBinder;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.event.UserAccountEvent;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.personal.adapter.AccountRecyclerAdapter;
import com.sina.lottery.gai.personal.entity.AccountListEntity;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.utils.UserRequestParams;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/accountDetail")
public class AccountDetailActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request ids passed to setRequestId; they come back as the type argument of success and
     * mistake, which branch on them.
     */
    public static final int REQ_BALANCE = 4;
    public static final int REQ_MORE = 3;
    public static final int REQ_NORMAL = 1;
    public static final int REQ_REFRESH = 2;
    private LinearLayout balanceLayout;
    private TextView balanceText;
    @ViewInject(R.id.empty_root_view)
    private FrameLayout emptyView;
    @ViewInject(R.id.fl_network_error)
    private FrameLayout errorView;
    private TextView giftText;
    /**
     * List URL for the current cursor, set only by buildPath; requestPage does nothing while it is
     * empty.
     */
    public String mPath;
    private TextView depositText;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.account_detail_list)
    private RecyclerView recyclerView;
    @ViewInject(R.id.account_refresh_container)
    private PullToRefreshView refreshView;
    private BaseQuickAdapter adapter;
    private View headerView;
    @ViewInject(R.id.account_detail_loading)
    private DotLoadingView loadingView;
    @ViewInject(R.id.left_button)
    private ImageView backButton;
    /**
     * Cursor for paging: the walletLogNo of the last loaded entry, or "" to ask for the first
     * page.
     */
    private String lastWalletLogNo;
    /**
     * List handed to the adapter in init; after that the code reads and changes data through
     * adapter.getData().
     */
    private List<AccountListEntity> accountList = new ArrayList();
    /**
     * Becomes true after the first non-empty page; a failed refresh shows the error panel only
     * while it is still false, so a list already on screen stays.
     */
    public boolean isContentSuc = false;
    private UserAccountEvent accountEvent;
    /**
     * A page with at least this many entries counts as having a next page, e.g. 20 entries enables
     * load-more and 13 entries does not.
     */
    private int pageSize = 20;
    /**
     * Set by requestNormal or requestRefresh and read after the balance response, to pick
     * REQ_NORMAL or REQ_REFRESH for the list request.
     */
    private boolean isRefreshing = false;
    /**
     * The argument is used as the request id, so the response is routed to the matching case in
     * success or mistake.
     */
    private void requestPage(int currentPage) {
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        getNewTaskBuilder().setUrl(mPath).setMethod(HttpMethod.GET).setRequestId(currentPage).build().execute();
    }

    /**
     * Turns pull-to-refresh back on after onLoadingMore turned it off, and lets the adapter show
     * its failed-load footer.
     */
    public void onLoadMoreFail() {
        refreshView.setEnabled(true);
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    public void onLoadMoreOver(boolean mHasNextPage) {
        refreshView.setEnabled(true);
        if (adapter != null) {
            adapter.loadMoreComplete();
            // When a next page exists the listener is registered again, so scrolling to the end
            // calls onLoadMoreRequested.
            if (!mHasNextPage) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }

    }

    /**
     * Pull-to-refresh is off while a page is added, so a refresh cannot clear the cursor in the
     * middle of load-more.
     */
    public void onLoadingMore() {
        refreshView.setEnabled(false);

    }

    @Override
    public void onLoadMoreRequested() {
        // When offline it fails at once and sends no request.
        if (NetworkUtil.isNetworkAvailable()) {
            requestMore();
        } else {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }

    }

    /**
     * Used after a first load; it only turns load-more on when there is a next page and never
     * turns it off.
     */
    public void onLoadOver(boolean mHasNextPage) {
        if (adapter != null) {
            if (mHasNextPage) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }

    }

    /**
     * Full-screen loading for a first or retried load; the list container stays hidden until the
     * result arrives.
     */
    public void onLoading() {
        refreshView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }


    public void onRefreshing() {
        // The pull gesture may already have started the indicator, so it is started only if it is
        // not running.
        if (!refreshView.getRefreshing()) {
            refreshView.setRefreshing(true);
        }
        refreshView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if (adapter != null) {
            // Load-more stays off during a refresh, since the cursor has just been cleared.
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * Stops the refresh indicator; load-more is turned back on only when the refreshed page shows
     * there is more.
     */
    public void onRefreshOver(boolean mHasNextPage) {
        refreshView.setRefreshing(false);
        if (adapter != null) {
            if (mHasNextPage) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
    }

    @Override
    public void onRefresh() {
        requestRefresh();
    }


    @Override
    public void onClick(View v) {
        // Tapping the error panel retries the whole load, balance first.
        if (v == errorView) {
            requestNormal();
        } else if (v == backButton) {
            finish();
        }
    }

    public void showContent() {
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        refreshView.setEnabled(true);
        adapter.setEnableLoadMore(true);
    }

    /**
     * Clears the list, but the refresh container stays visible with the empty panel, so the user
     * can pull to try again.
     */
    public void showEmpty() {
        if (null != adapter) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        refreshView.setEnabled(true);
        adapter.setEnableLoadMore(true);
    }

    /**
     * Clears the list and shows the error panel, whose click runs requestNormal through onClick.
     */
    public void showError() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        refreshView.setEnabled(true);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showLoginDialog(String mistakeDesc) {
        super.showLoginDialog(mistakeDesc);
        showContent();
        onRefreshOver(false);
        onLoadMoreOver(false);
        adapter.getData().clear();
        adapter.removeAllHeaderView();
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts the cursor into the list URL template; an empty cursor gives the first page.
     */
    public void buildPath() {
        mPath = String.format(ApiUrls.ACCOUNT_LIST_URL, lastWalletLogNo);
    }

    /**
     * Order matters: the cursor is reset and the path rebuilt before the balance call, because the
     * balance response goes on to requestPage using mPath.
     */
    public void requestNormal() {
        onLoading();
        lastWalletLogNo = "";
        buildPath();
        isRefreshing = false;
        requestBalance();
    }

    public void requestBalance() {
        // The balance URL is built from the app version name, the version code as a string, and a
        // signature over the balance parameters.
        getNewTaskBuilder().setUrl(String.format(UserApiConfig.balanceUrl, AppInfo.getVersionName(), AppInfo.getVersionCode() + "", ParamSigner.buildSignature(UserRequestParams.buildBalanceParams()))).setMethod(HttpMethod.GET).setRequestId(REQ_BALANCE).build().execute();
    }

    /**
     * Same sequence as requestNormal, but it keeps the current list on screen and sets
     * isRefreshing so the page response replaces it in place.
     */
    public void requestRefresh() {
        onRefreshing();
        lastWalletLogNo = "";
        buildPath();
        isRefreshing = true;
        requestBalance();
    }

    /**
     * The cursor is kept, so the rebuilt path asks for entries after the last one already shown.
     */
    public void requestMore() {
        onLoadingMore();
        buildPath();
        requestPage(REQ_MORE);
    }

    @Override
    public void success(int type, String info) {
        super.success(type, info);
        ResultEntity.StatusBean status = ParseObj.getStatus(info);
        // This local list hides the field of the same name within this method.
        List<AccountListEntity> accountList = ParseObj.getList(info, AccountListEntity.class);
        switch (type) {
            case REQ_NORMAL:
                // A response whose status or list could not be parsed is treated as a failed load.
                if (status == null || accountList == null) {
                    onLoadOver(false);
                    showError();
                } else {
                    if (status.getCode() == 0) {
                        if (accountList.size() > 0) {
                            boolean mHasNextPage;
                            if (accountList.size() >= pageSize) {
                                mHasNextPage = true;
                            } else {
                                mHasNextPage = false;
                            }
                            if (adapter != null) {
                                // Old header views are removed before headerView is added again,
                                // so repeated loads do not stack balance headers.
                                adapter.getData().clear();
                                adapter.getData().addAll(accountList);
                                adapter.removeAllHeaderView();
                                adapter.addHeaderView(headerView);
                                adapter.notifyDataSetChanged();
                                // The cursor comes from the last entry in the adapter, e.g. a
                                // 20-entry page sets it to the 20th entry's log number.
                                lastWalletLogNo = ((AccountListEntity)  adapter.getData().get(adapter.getData().size() - 1)).getWalletLogNo();
                            }
                            if (!isContentSuc) {
                                isContentSuc = true;
                            }
                            onLoadOver(mHasNextPage);
                            showContent();
                        } else {
                            onLoadOver(false);
                            showEmpty();
                        }
                    } else {
                        onLoadOver(false);
                        showError();
                    }
                }
                break;
            case REQ_REFRESH:
                // A failed refresh leaves a list that is already shown in place; the error panel
                // appears only if no content has loaded yet.
                if (status == null || accountList == null) {
                    onRefreshOver(false);
                    if (!isContentSuc) {
                        showError();
                    }
                } else {
                    if (status.getCode() == 0) {
                        if (accountList.size() > 0) {
                            boolean mHasNextPage;
                            if (accountList.size() >= pageSize) {
                                mHasNextPage = true;
                            } else {
                                mHasNextPage = false;
                            }
                            if (adapter != null) {
                                adapter.getData().clear();
                                adapter.getData().addAll(accountList);
                                adapter.removeAllHeaderView();
                                adapter.addHeaderView(headerView);
                                adapter.notifyDataSetChanged();
                                lastWalletLogNo = ((AccountListEntity)  adapter.getData().get(adapter.getData().size() - 1)).getWalletLogNo();
                            }
                            if (!isContentSuc) {
                                isContentSuc = true;
                            }
                            onRefreshOver(mHasNextPage);
                            showContent();
                        } else {
                            onRefreshOver(false);
                            showEmpty();
                        }
                    } else {
                        onRefreshOver(false);
                        if (!isContentSuc) {
                            showError();
                        }
                    }

                }

                break;
            case REQ_MORE:
                if (status == null || accountList == null) {
                    onLoadMoreOver(false);
                } else {
                    if (status.getCode() == 0) {
                        if (accountList.size() > 0) {
                            boolean mHasNextPage;
                            if (accountList.size() >= pageSize) {
                                mHasNextPage = true;
                            } else {
                                mHasNextPage = false;
                            }
                            if (adapter != null) {
                                // Load-more adds the page to the end of the current data instead
                                // of replacing it.
                                adapter.getData().addAll(accountList);
                                adapter.notifyDataSetChanged();
                                lastWalletLogNo = ((AccountListEntity)  adapter.getData().get(adapter.getData().size() - 1)).getWalletLogNo();
                            }
                            onLoadMoreOver(mHasNextPage);
                        } else {
                            onLoadMoreOver(false);
                        }
                    } else {
                        onLoadMoreOver(false);
                    }
                }
                break;
            case REQ_BALANCE:
                UserAccountEvent accountEvent = ParseObj.getObj(info, UserAccountEvent.class);
                if (accountEvent != null) {
                    balanceLayout.setVisibility(View.VISIBLE);
                    // An empty balance is shown as "0.00"; deposit and gift are formatted to two
                    // decimals and put into their string resources.
                    balanceText.setText(TextUtils.isEmpty(accountEvent.getBalance()) ? "0.00" : accountEvent.getBalance());
                    depositText.setText(String.format(getString(R.string.deposit_desc),  CardCountBinder.formatTwoDecimals(accountEvent.getDeposit())));
                    giftText.setText(String.format(getString(R.string.gift_desc),  CardCountBinder.formatTwoDecimals(accountEvent.getGift())));
                } else {
                    // If the balance cannot be parsed, only the balance block in the header is
                    // hidden, and the list request still follows.
                    balanceLayout.setVisibility(View.GONE);
                }
                // the list page is requested once the balance has been handled
                if (isRefreshing) {
                    requestPage(REQ_REFRESH);
                } else {
                    requestPage(REQ_NORMAL);
                }
                break;
        }
    }

    @Override
    public void mistake(int type, LoadResult result, String mistakeDesc) {
        super.mistake(type, result, mistakeDesc);
        switch (type) {
            case REQ_NORMAL:
                onLoadOver(false);
                showError();
                break;
            case REQ_REFRESH:
                // requestRefresh cleared the cursor, so it is taken again from the last entry on
                // screen; onRefreshOver(true) then lets load-more continue that list.
                if (adapter != null && !adapter.getData().isEmpty()) {
                    lastWalletLogNo = ((AccountListEntity) adapter.getData().get(adapter.getData().size() - 1)).getWalletLogNo();
                }
                onRefreshOver(true);
                if (!isContentSuc) {
                    showError();
                }
                break;
            case REQ_MORE:
                onLoadMoreFail();
                break;
            case REQ_BALANCE:
                // A failed balance call hides the balance block but does not stop the list
                // request.
                accountEvent = null;
                balanceLayout.setVisibility(View.GONE);
                if (isRefreshing) {
                    requestPage(REQ_REFRESH);
                } else {
                    requestPage(REQ_NORMAL);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(2131492893);
        // init must run before requestNormal, because the loading calls use the injected views and
        // the adapter.
        init();
        requestNormal();
    }

    private void init() {
        // Injection fills the annotated view fields, so it must come before any of them are used.
        ViewInjectUtils.inject(this);
        ViewMarginKt.setMarginTop(findViewById(R.id.content_layout));
        titleView.setText(R.string.account_detail_title);
        backButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        refreshView.setOnRefreshListener(this);
        // The balance header is inflated separately, and its text views are found inside it; the
        // success handlers add it to the adapter.
        headerView = View.inflate(this, 2131493191,null);
        balanceLayout = headerView.findViewById(R.id.balance_layout);
        balanceText = headerView.findViewById(R.id.tv_account_balance);
        depositText = headerView.findViewById(R.id.tv_account_deposit);
        giftText= headerView.findViewById(R.id.tv_account_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountRecyclerAdapter(accountList);
        // Load-more stays off until a first page shows that more entries exist.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        // Registered here and removed in onDestroy.
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed").setReceiver(loginReceiver).register();
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("login_status_changed")) {
                // The list is reloaded only when the user is logged in after the change; a logout
                // is ignored.
                if (!RouterUtils.getUserService().isLoggedIn()) {
                } else {
                    requestNormal();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removes the receiver registered in init so it is not called after the activity is gone.
        BroadcastUtil.unregisterBroadcast(loginReceiver);
        super.onDestroy();
    }
}
