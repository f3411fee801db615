/*
 * Lists one expert's documents, fetched from a URL built from the expertId extra, with a
 * per-second countdown to each document's sale time. handleJson parses the response and puts
 * online documents ahead of offline ones, with a heading on the first of each group. It turns sale
 * times into milliseconds remaining using the server timestamp, then fills the adapter.
 * showContent restarts the timer, whose ticks shrink each remaining time and ask the adapter to
 * redraw countdowns; docs, adapter4 and lastTickTime are shared by both paths.
 */
package com.sina.lottery.lotto.expert.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.CountDownTimer;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.ui.BaseRecyclerActivity;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.config.LottoUrls;
import com.sina.lottery.lotto.expert.adapter.DocRecyclerAdapter;
import com.sina.lottery.lotto.expert.entity.ItemDocEntity;
import com.sina.lottery.lotto.navigation.ExpertNavigator;

import java.util.ArrayList;
import java.util.List;

public class LottoExpertSubjectActivity extends BaseRecyclerActivity implements BaseQuickAdapter.OnItemClickListener {
    private String expertId;
    private String expertName;
    /**
     * Built as a DocRecyclerAdapter in onCreate; onCreate and the timer cast it back to reach its
     * countdown and display settings.
     */
    private BaseQuickAdapter adapter4;
    /**
     * Backing list handed to the adapter at construction; onItemClick and the timer read it by
     * position.
     */
    private List<ItemDocEntity> docs = new ArrayList<>();
    /**
     * elapsedRealtime of the previous tick in milliseconds; zeroed by stopTimer and set to now by
     * startTimer so the first tick measures from the start.
     */
    private long lastTickTime = 0;

    @Override
    public void buildPath() {
        if (!TextUtils.isEmpty(expertId)) {
            mPath = String.format(LottoUrls.expertInfoUrl, expertId);
        }
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("expertId")) {
                expertId = getIntent().getStringExtra("expertId");
            }
            if (getIntent().hasExtra("expertName")) {
                expertName = getIntent().getStringExtra("expertName");
            }
        }
        // Returning true signals failure: onCreate then calls paramException and stops. Only a
        // missing or empty expertId fails; expertName falls back to the app title.
        if (TextUtils.isEmpty(expertId)) {
            return true;
        }
        return super.getIntentDataAndNecessaryParameterCheck();
    }

    @Override
    public void handleJson(int loadType, String json) {
        ResultEntity.StatusBean statusBean = ParseObj.getStatus(json);
        // A non-zero status shows the error page before the list is parsed, so the status checks
        // inside the switch only see code 0.
        if (statusBean.getCode() != 0) {
            showError();
            return;
        }

        List<ItemDocEntity> list = ParseObj.getList(json, ItemDocEntity.class);
        List<ItemDocEntity> onlineDocList = new ArrayList<>();
        List<ItemDocEntity> offlineDocList = new ArrayList<>();
        // The split keeps server order within each group but puts all online documents first, e.g.
        // [offline A, online B, online C] becomes [B, C, A] with B titled as the online group and
        // A as the offline group.
        for (ItemDocEntity doc : list) {
            if (doc.getOnline()) {
                onlineDocList.add(doc);
            } else {
                offlineDocList.add(doc);
            }
        }

        List<ItemDocEntity> docList = new ArrayList<>();
        if (onlineDocList.size() > 0) {
            onlineDocList.get(0).setLocalGroupTitle(getString(R.string.online_doc_group_title));
            docList.addAll(onlineDocList);
        }
        if (offlineDocList.size() > 0) {
            offlineDocList.get(0).setLocalGroupTitle(getString(R.string.offline_doc_group_title));
            docList.addAll(offlineDocList);
        }


        // Branches differ by the completion callback they end with: 2 calls onRefreshOver, 3
        // onLoadMoreOver and 1 onLoadOver. Branches 2 and 1 replace the adapter data, while 3
        // appends to it.
        switch (loadType) {
            case 2:
                if (statusBean.getCode() == 0) {
                    //默认是没有数据显示 空页面
                    if (docList.size() > 0) {
                        // Countdowns are set before the data reaches the adapter, so the first
                        // draw already shows remaining times.
                        computeTimeStamps(docList, ParseObj.getTimestamp(json));
                        if (adapter4 != null) {
                            adapter4.getData().clear();
                            adapter4.getData().addAll(docList);
                            adapter4.notifyDataSetChanged();
                            onCurrentDataOver(2, adapter4.getData());
                            page++;
                        }
                        // Flags that content has been shown once; the error branch of case 2
                        // checks it before showing the error page.
                        if (!isContentSuc) {
                            isContentSuc = true;
                        }
                        onRefreshOver(false);
                        showContent();
                    } else {
                        onRefreshOver(false);
                        showEmpty();
                        onCurrentDataOver(2, adapter4.getData());
                    }
                } else {
                    onRefreshOver(false);
                    //只针对第一次加载错误再处理
                    if (!isContentSuc) {
                        showError();
                    }
                }
                break;
            case 3:
                if (statusBean.getCode() == 0) {
                    if (docList.size() > 0) {
                        computeTimeStamps(docList, ParseObj.getTimestamp(json));
                        if (adapter4 != null) {
                            adapter4.getData().addAll(docList);
                            adapter4.notifyDataSetChanged();
                            onCurrentDataOver(3, adapter4.getData());
                            page++;
                        }
                        onLoadMoreOver(false);
                    } else {
                        onLoadMoreOver(false);
                        onCurrentDataOver(3, adapter4.getData());
                    }
                } else {
                    onLoadMoreOver(false);
                }
                break;
            case 1:
                if (statusBean.getCode() == 0) {
                    if (docList.size() > 0) {
                        computeTimeStamps(docList, ParseObj.getTimestamp(json));
                        if (adapter4 != null) {
                            adapter4.getData().clear();
                            adapter4.getData().addAll(docList);
                            adapter4.notifyDataSetChanged();
                            page++;
                            onCurrentDataOver(1, adapter4.getData());
                        }
                        if (!isContentSuc) {
                            isContentSuc = true;
                        }
                        onLoadOver(false);
                        showContent();
                    } else {
                        onLoadOver(false);
                        showEmpty();
                        onCurrentDataOver(1, adapter4.getData());
                    }
                } else {
                    onLoadOver(false);
                    showError();
                }
                break;
        }
    }

    //计算倒计时
    private void computeTimeStamps(List dataList, String timeStamp) {
        if (dataList == null || dataList.size() <= 0 || TextUtils.isEmpty(timeStamp)) {
            return;
        }
        // The response's server timestamp is used rather than the device clock, so countdowns do
        // not follow the phone's time setting.
        long currTimeStamp = Long.parseLong(timeStamp);//获取当前时间
        for (int i = 0; i < dataList.size(); i++) {
            ItemDocEntity item = (ItemDocEntity) dataList.get(i);
            if (item == null || TextUtils.isEmpty(item.getSaleTime())) {
                continue;
            }
            // The difference is scaled by 1000 to match the millisecond ticks in onTick: saleTime
            // "1060" with timestamp "1000" gives 60000. A past sale time gives a negative value,
            // which the timer leaves alone.
            long dur = (Long.parseLong(item.getSaleTime()) - currTimeStamp) * 1000;
            item.setTimeStamp(dur);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }
        getLifecycle().addObserver(timer);
        adapter4 = new DocRecyclerAdapter(docs);
        ((DocRecyclerAdapter) adapter4).setShowExpert(false);
        RequestConfig config = new RequestConfig(adapter4, mPath, TextUtils.isEmpty(expertName) ? getString(R.string.app_title) : expertName, ItemDocEntity.class);
        config.setInitType(666);
        config.setLayoutModel(888, 0);
        config.setLoadMoreEnabled(false);
        config.setBackground(R.color.white);
        config.setEmptyTip(getString(R.string.no_doc_tip));
        init(config);
        adapter4.setOnItemClickListener(this);

        EventTracker.onEvent(this, "zjyzjzl_show");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter4, View view, int position) {
        // Positions past the end of docs or null entries are ignored; otherwise the article opens
        // with the document's news id, title and expert id.
        if (position < docs.size() && docs.get(position) != null) {
            ExpertNavigator.openExpertArticle(this, docs.get(position).getNewsId(), docs.get(position).getTitle(), docs.get(position).getExpertId());
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // Stop then start resets lastTickTime to now each time content is shown.
        stopTimer();
        startTimer();
    }

    private CountDownTimer timer = new CountDownTimer(1000L) {
        @Override
        public void onTick() {
            long currTimeStamp = SystemClock.elapsedRealtime();

            // pastTime is the real time since the last tick, but never less than 1000 ms: ticks at
            // 5000 then 7300 subtract 2300, while a tick at 5400 still subtracts 1000.
            long pastTime = currTimeStamp - lastTickTime >= 1000L ? currTimeStamp - lastTickTime : 1000L;
            lastTickTime = currTimeStamp;
            for (int i = 0; i < docs.size(); i++) {
                ItemDocEntity item = docs.get(i);
                if (adapter4 == null || item == null) {
                    continue;
                }
                long timeStamp = item.getTimeStamp();
                // Only non-negative counts are decremented, so a count that drops to, say, -500
                // stays there.
                if (timeStamp >= 0) {
                    item.setTimeStamp(timeStamp - pastTime);
                }
            }
            if (adapter4 != null) {
                ((DocRecyclerAdapter) adapter4).refreshCountdowns();
            }
        }
    };

    private void startTimer() {
        lastTickTime = SystemClock.elapsedRealtime();
        // The timer starts only when the adapter holds data, but lastTickTime is reset either way.
        if (!(adapter4 == null || adapter4.getData().size() <= 0)) {
            timer.start();
        }
        LogUtils2.debug("countdown", "start");
    }

    private void stopTimer() {
        LogUtils2.debug("countdown", "stop");
        // Zeroing pairs with startTimer, which must run before the next tick for pastTime to be
        // measured correctly.
        lastTickTime = 0;
        timer.cancel();
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled before the base teardown so no tick touches docs afterwards.
        stopTimer();
        super.onDestroy();
    }
}
