/*
 * Shows a paged list of expert documents loaded from the URL in the urlString extra, leaving
 * requests, paging and the empty state to BaseRecyclerActivity. buildPath adds client and version
 * query parameters plus format=json to that URL, and tapping a row opens the document as an expert
 * article.
 */
package com.sina.lottery.lotto.expert.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.ui.BaseRecyclerActivity;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.expert.adapter.OnlineDocAdapter;
import com.sina.lottery.lotto.expert.entity.ItemDocEntity;
import com.sina.lottery.lotto.navigation.ExpertNavigator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/lottoExpert/validateDocsList")
public class ValidateDocsListActivity extends BaseRecyclerActivity implements PullToRefreshView.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private String url;
    /**
     * Backing list given to the adapter; onItemClick looks rows up here by position.
     */
    private List<ItemDocEntity> docs = new ArrayList<>();
    private OnlineDocAdapter adapter5;

    @Override
    public void buildPath() {
        if (!TextUtils.isEmpty(url)) {
            if (url == null) {
                return;
            }
            // appendQueryParameter encodes each value and joins it with ? or & as needed, so the
            // extra may already carry its own query.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("__caller__", "android");
            builder.appendQueryParameter("__verno__", "" + AppInfo.getVersionCode());
            builder.appendQueryParameter("__version__", AppInfo.getVersionName());
            builder.appendQueryParameter("format", "json");
            mPath = builder.toString();
        }
        // The base buildPath runs even when url is empty, and in that case mPath is left unchanged
        // here.
        super.buildPath();
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("urlString");
        }
        // Returning true signals failure: onCreate calls paramException and skips the list setup.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return super.getIntentDataAndNecessaryParameterCheck();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }

        adapter5 = new OnlineDocAdapter(docs);
        RequestConfig config = new RequestConfig(adapter5, mPath, getString(R.string.validate_doc_title), ItemDocEntity.class);
        config.setInitType(666);
        config.setLayoutModel(888, 0);
        config.setPageSize(10);
        config.setBackground(R.color.white);
        config.setEmptyTip(getString(R.string.no_doc_tip));
        init(config);
        adapter5.setOnItemClickListener(this);
    }

    /**
     * These overrides only delegate to the base class and add no behaviour.
     */
    @Override
    public void init(RequestConfig config) {
        super.init(config);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void requestRefresh() {
        super.requestRefresh();
    }

    @Override
    public void requestNormal() {
        super.requestNormal();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter5, View view, int position) {
        // Positions past the end of docs or null entries are ignored.
        if (position < docs.size() && docs.get(position) != null) {
            ExpertNavigator.openExpertArticle(this, docs.get(position).getNewsId(), docs.get(position).getTitle(), docs.get(position).getExpertId());
        }
    }

    @Override
    public void onCurrentDataOver(int loadType, List dataList) {
        super.onCurrentDataOver(loadType, dataList);
    }
}
