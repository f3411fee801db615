/*
 * Shows a paged list of expert documents from the urlString extra, titled from the title extra,
 * with a live countdown to each document's sale time. handleResultData turns each sale time into
 * milliseconds remaining using the response's server timestamp. A one-second timer then decrements
 * those values and asks the adapter to redraw countdowns. The timer restarts whenever content is
 * shown or a load-more finishes, and stops on destroy.
 */
package com.sina.lottery.lotto.expert.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.CountDownTimer;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.ui.BaseRecyclerActivity;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.expert.adapter.DocRecyclerAdapter;
import com.sina.lottery.lotto.expert.entity.ItemDocEntity;
import com.sina.lottery.lotto.navigation.ExpertNavigator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/lottoExpert/zhuanQuList")
public class ZhuanQuListActivity extends BaseRecyclerActivity implements BaseQuickAdapter.OnItemClickListener {

    private String url;
    private String pageTitle;
    /**
     * Backing list given to the adapter; onItemClick and the timer read it by position.
     */
    private List<ItemDocEntity> docs = new ArrayList<>();
    private DocRecyclerAdapter adapter6;
    private int pageSize2 = DEFAULT_PAGESIZE;
    public static final int DEFAULT_PAGESIZE = 10;

    @Override
    public void buildPath() {
        if (!TextUtils.isEmpty(url)) {
            // The JSON query suffix is concatenated directly onto the passed URL without parsing
            // it.
            mPath = url + LotteryUrls.QueryParams.jsonParams;
        } else {
            // Without a URL the path is emptied rather than left over from before.
            mPath = "";
        }
        super.buildPath();
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("urlString")) {
                url = getIntent().getStringExtra("urlString");
            }
            if (getIntent().hasExtra("title")) {
                pageTitle = getIntent().getStringExtra("title");
            }
        }
        // Returning true signals failure, so onCreate calls paramException and stops before
        // creating the adapter.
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
        getLifecycle().addObserver(timer);
        adapter6 = new DocRecyclerAdapter(docs);
        adapter6.setGameType("rxb");
        RequestConfig config = new RequestConfig(adapter6, mPath, TextUtils.isEmpty(pageTitle) ? getString(R.string.app_title) : pageTitle, ItemDocEntity.class);
        config.setInitType(666);
        config.setLayoutModel(888, 0);
        config.setPageSize(DEFAULT_PAGESIZE);
        config.setBackground(R.color.white);
        config.setEmptyTip(getString(R.string.empty_list_remind));

        init(config);
        adapter6.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMoreOver(boolean enableLoadMore) {
        // Pull-to-refresh is re-enabled once a load-more ends.
        refresh_container.setEnabled(true);
        if (adapter6 != null) {
            adapter6.loadMoreComplete();
            // When enableLoadMore is true the listener is re-attached to the recycler view;
            // otherwise further loads are switched off.
            if (!enableLoadMore) {
                adapter6.setEnableLoadMore(false);
            } else {
                adapter6.setEnableLoadMore(true);
                adapter6.setOnLoadMoreListener(this, mRecyclerView);
            }
            // The restart resets lastTickTime, so the next tick measures from the end of this
            // load.
            stopTimer();
            startTimer();
        }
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
    public void onCurrentDataOver(int loadType, List dataList) {
        super.onCurrentDataOver(loadType, dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter6, View view, int position) {
        if (position < docs.size() && docs.get(position) != null) {
            ExpertNavigator.openExpertArticle(this, docs.get(position).getNewsId(), docs.get(position).getTitle(), docs.get(position).getExpertId());
            EventTracker.onEvent(this, "zjyrqlist_click");
        }
    }

    @Override
    public void handleResultData(ResultEntity<List> resultEntity) {
        // Base handling runs first; countdowns are then set on the entities in the result's data
        // list.
        super.handleResultData(resultEntity);
        //计算倒计时
        computeTimeStamps(resultEntity.getData(), resultEntity.get_timestamp());
    }

    //计算倒计时
    private void computeTimeStamps(List dataList, String timeStamp) {
        if (dataList == null || dataList.size() <= 0 || TextUtils.isEmpty(timeStamp)) {
            return;
        }
        long currTimeStamp = Long.parseLong(timeStamp);//获取当前时间
        for (int i = 0; i < dataList.size(); i++) {
            ItemDocEntity item = (ItemDocEntity) dataList.get(i);
            if (item == null || TextUtils.isEmpty(item.getSaleTime())) {
                continue;
            }
            // saleTime "1060" against timestamp "1000" gives (1060 - 1000) * 1000 = 60000 ms; a
            // past sale time gives a negative value that onTick leaves alone.
            long dur = (Long.parseLong(item.getSaleTime()) - currTimeStamp) * 1000;
            item.setTimeStamp(dur);
        }
    }


    @Override
    public void showContent() {
        super.showContent();
        stopTimer();
        startTimer();
    }

    private long lastTickTime = 0;

    private CountDownTimer timer = new CountDownTimer(1000L) {
        @Override
        public void onTick() {
            long currTimeStamp = SystemClock.elapsedRealtime();

            // Subtracts the real elapsed time but at least 1000 ms: a tick 2300 ms after the last
            // subtracts 2300, and one 400 ms after subtracts 1000.
            long pastTime = currTimeStamp - lastTickTime >= 1000L ? currTimeStamp - lastTickTime : 1000L;
            lastTickTime = currTimeStamp;
            for (int i = 0; i < docs.size(); i++) {
                ItemDocEntity item = docs.get(i);
                if (adapter6 == null || item == null) {
                    continue;
                }
                long timeStamp = item.getTimeStamp();
                // Once a count falls below zero it is no longer decremented.
                if (timeStamp >= 0) {
                    item.setTimeStamp(timeStamp - pastTime);
                }
            }
            if (adapter6 != null) {
                adapter6.refreshCountdowns();
            }
        }
    };

    private void startTimer() {
        lastTickTime = SystemClock.elapsedRealtime();
        // Starts only when the adapter holds data; lastTickTime is reset regardless.
        if (!(adapter6 == null || adapter6.getData().size() <= 0)) {
            timer.start();
        }
        LogUtils2.debug("countdown", "start");
    }

    private void stopTimer() {
        LogUtils2.debug("countdown", "stop");
        // lastTickTime stays zero until startTimer runs again, so stop and start are called as a
        // pair.
        lastTickTime = 0;
        timer.cancel();
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled before the base teardown so ticks stop touching docs.
        stopTimer();
        super.onDestroy();
    }
}
