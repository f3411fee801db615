/*
 * Shows the user's account detail list, loaded in batches with a pull-to-refresh list. onCreate
 * inflates its own content view and finds the list, then runs the parent setup and adds the view
 * to rootview_container before requesting the first batch. Each request sends lastId, which is the
 * id of the last row received, as the paging cursor. success either creates the adapter or appends
 * rows to it, then moves the cursor and sets which pull directions stay enabled. mistake only
 * stops the refresh indicator, and shows the error view when no rows are loaded.
 */
package com.sina.lottery.gai.personal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velnolio.log.AppLogger;
import com.velnolio.requestdata.RequestMethod;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshListView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.CommonActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.personal.adapter.AccountListAdapter;
import com.sina.lottery.gai.personal.entity.AccountListEntity;
import com.sina.lottery.gai.utils.ParametersUtil;

import java.util.List;

/**
 * 账户明细页面
 */

public class AccountListActivity extends CommonActivity {

    private View contentView;// 内容View
    private PullToRefreshListView listView;
    private AccountListAdapter adapter;
    /**
     * Paging cursor formatted into the request URL; set from the last row of each non-empty batch
     * and reset to empty on pull-down so the next request starts over.
     */
    private String lastId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Inflated without a parent, so the layout params are set by hand just below to make the
        // view fill its container.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_account_list, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);

        // 列表初始化
        listView = (PullToRefreshListView) contentView.findViewById(R.id.account_list);
        // listView 需在 super.onCreate 之前初始化
        super.onCreate(savedInstanceState);

        // Only attached when the parent supplied a container; otherwise the list is built and
        // loaded but never added.
        if (null != rootview_container) {
            rootview_container.addView(contentView);
        }
        loadAccountList();
    }

    @Override
    public void initView() {
        super.initView();
        left_button.setVisibility(View.VISIBLE);
        title.setText(R.string.account_list_title);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Cursor and rows are both cleared before reloading, so the appending branch in
                // success does not stack the new first batch onto the old rows.
                lastId = "";
                if (null != adapter && adapter.getCount() > 0) {
                    adapter.clear();
                }
                loadAccountList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up reuses the lastId from the previous success, so it fetches the batch
                // that follows the last row shown.
                loadAccountList();
            }
        });
    }


    @Override
    public void refreshPage() {
        super.refreshPage();
        // Reload continues from the current cursor and does not reset lastId.
        loadAccountList();
    }

    /**
     * 获取账户明细列表
     */
    private void loadAccountList() {
        // 获取请求头
        getNewTaskBuilder()
                .setUrl(String.format(ApiUrls.Url.ACCOUNT_LIST, lastId))
                .setMethod(RequestMethod.HttpMethod.GET)
                .setHeaders(ParametersUtil.buildHeader(this))
                .build().execute();
    }

    @Override
    public void success(int requestCode, String result) {
        // The indicator is stopped before the null check, so a null body does not leave the list
        // spinning.
        listView.onRefreshComplete();
        super.success(requestCode, result);
        if (null == result) {
            return;
        }
        List<AccountListEntity> accountListEntities = Dao.getList(result, AccountListEntity.class);
        AppLogger.d("csy", "accountListEntities" + (null == accountListEntities ? 0 : accountListEntities.size()));
        if (null != accountListEntities && accountListEntities.size() > 0) {
            // The first non-empty batch creates and installs the adapter; later batches, including
            // reloads after a pull-down clear, are appended to it.
            if (null == adapter) {
                adapter = new AccountListAdapter(this, accountListEntities);
                listView.setAdapter(adapter);
            } else {
                adapter.addItems(accountListEntities);
                adapter.notifyDataSetChanged();
            }
            lastId = accountListEntities.get(accountListEntities.size() - 1).getId();
            // A batch shorter than 20 rows is taken as the last one. For example, 15 rows leave
            // only pull-down enabled, while 20 rows enable both directions so pull-up can ask for
            // more.
            if (accountListEntities.size() < 20) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            // An empty batch shows the empty layout only when nothing is loaded; otherwise pull-up
            // is turned off and the existing rows stay.
            if (null == adapter || adapter.getCount() == 0) {
                showEmptyView();// 显示空布局
            } else {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType errorType, String message) {
        listView.onRefreshComplete();
        // The error view replaces the list only when no rows are loaded, so a failed pull-up keeps
        // what is already shown.
        if (null == adapter || adapter.getCount() <= 0) {
            showErrorView();
        }
    }
}
