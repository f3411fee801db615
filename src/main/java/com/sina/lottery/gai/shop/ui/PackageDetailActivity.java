/*
 * Shows the package list for one pack type. It reads a required packType and an optional title
 * from the intent, builds the detail URL, and fetches it with id 1000 on first load or retry and
 * 2000 on pull-to-refresh. success and mistake use that id to hide the matching indicator. On
 * success the response becomes ROUND items followed by TEAM items in the shared packageList and
 * adapter, and a once-a-second countdown starts. The countdown runs on handler and is cancelled
 * before a refresh, on retry and on destroy. The mix of rounds and teams sets shareType, which
 * picks the title used when sharing.
 */
package com.sina.lottery.gai.shop.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.shop.adapter.PackageListRecycleAdapter;
import com.sina.lottery.gai.shop.entity.PackageDetailBean;
import com.sina.lottery.gai.shop.entity.PackageInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descirption 商城次级界面
 */
@Route(path = "/app/packageDetail")
public class PackageDetailActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnRefreshListener {

    /**
     * Request ids handed to the task builder and passed back to success and mistake. 1000 shows
     * the dot loading view while it runs; 2000 ends the pull-to-refresh spinner instead.
     */
    public static final int REQ_INIT_PACKAGES = 1000;
    public static final int REQ_REFREH_PACKAGES = 2000;

    /**
     * Built once in init from packType; every later request reuses it.
     */
    private String requestUrl;

    //1 仅有轮次套餐 2 仅有球队套餐
    private int shareType = -1;

    /**
     * Taken from each successful response whose data is present, and stays null until then. The
     * share calls pass whatever it holds at tap time.
     */
    private String shareUrl;
    @ViewInject(R.id.back)
    private ImageView backButton;
    /**
     * Starts empty and is filled from the intent extra. If it is still empty, it takes the server
     * pack name on success. Both the header text and the share titles read it.
     */
    private String packageTitle = "";
    @ViewInject(R.id.title)
    private TextView titleText;
    @ViewInject(R.id.share)
    private ImageView shareButton;
    @ViewInject(R.id.error_view)
    private FrameLayout errorView;
    @ViewInject(R.id.rv_package_list)
    private RecyclerView recyclerView;
    @ViewInject(R.id.loadingView)
    private DotLoadingView loadingView;
    @ViewInject(R.id.empty_view)
    private FrameLayout emptyView;
    @ViewInject(R.id.pull_to_refresh_view)
    private PullToRefreshView refreshView;
    private PackageListRecycleAdapter adapter;

    /**
     * Required intent value; when it is empty, onCreate stops before the layout is set.
     */
    private String packType = "";
    /**
     * Records which of the error view and the list is shown, so the two show methods change
     * visibility only when the state actually switches.
     */
    private boolean showingError = false;
    /**
     * The same instance is given to the adapter's constructor. bindPackageData clears and refills
     * it, and the countdown reads and updates its entries in place.
     */
    private List<PackageInfoEntity> packageList = new ArrayList<>();

    //正在倒计时的对象
    private int pendingCount = 0;
    /**
     * Kept as a field so the posted UI runnable can read it; it holds the adapter position the
     * loop visited last.
     */
    private int currentIndex;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; countdownTask runs there.
     */
    private Handler handler = new Handler();
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Example: with three items of which one is a ROUND item with an end timestamp, the
            // count starts at 3 and the two others bring it to 1, so the task posts again. With no
            // such item it reaches 0 and the countdown stops.
            pendingCount = packageList.size();
            for (int i = 0; i < packageList.size(); i++) {
                // Adds the header count to the list index because notifyItemChanged takes adapter
                // positions.
                currentIndex = i + adapter.getHeaderLayoutCount();
                PackageInfoEntity itemEntity = packageList.get(currentIndex);

                // Each item that is not a ROUND package, or has no end timestamp, takes one off
                // pendingCount, which is reset every tick, so the loop stops once no item is
                // counting down.
                if (itemEntity.getEndtimestamp() == 0 || !PackageInfoEntity.PackageType.ROUND.equals(itemEntity.getItemType())) {
                    pendingCount--;
                } else {
                    // resTime grows by one per tick, for example 10 now and 11 a second later; the
                    // row is then redrawn from the new value.
                    itemEntity.setResTime(itemEntity.getResTime() + 1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passing true as a payload asks the adapter for a partial bind of
                            // that row instead of a full rebind.
                            adapter.notifyItemChanged(currentIndex, true);
                        }
                    });
                }
            }
            // Reposts itself once a second while any item is still counting down.
            if (pendingCount != 0) {
                handler.postDelayed(this, 1000);
            } else {
                // stopCountdown clears every pending callback on the handler, not only this task.
                stopCountdown();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result means required data is missing. The page then goes to paramException and
        // skips the layout, injection and request.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }
        this.setContentView(R.layout.activity_package_detail);
        // Must follow setContentView, because the annotated views are looked up in the inflated
        // layout. Must precede init, which uses them.
        ViewInjectUtils.inject(this);
        init();
        requestData(REQ_INIT_PACKAGES);
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        // Both extras are optional here. A missing title keeps the empty default, and init then
        // shows the generic detail string.
        if (getIntent() != null && getIntent().hasExtra("title")) {
            packageTitle = getIntent().getStringExtra("title");
        }
        if (getIntent() != null && getIntent().hasExtra("packType")) {
            packType = getIntent().getStringExtra("packType");
        }
        // Only packType is checked here; when it is present, the base class makes the final
        // decision.
        if (TextUtils.isEmpty(packType)) {
            return true;
        }
        return super.getIntentDataAndNecessaryParameterCheck();
    }

    private void init() {
        // PACKAGE_DETAIL is used as a format pattern, and packType fills its placeholder.
        requestUrl = String.format(ApiUrls.Paths.PACKAGE_DETAIL, packType);
        backButton.setImageResource(R.mipmap.arrow_left);
        backButton.setOnClickListener(this);
        titleText.setText(TextUtils.isEmpty(packageTitle) ? getResources().getString(R.string.shop_gift_detail) : packageTitle);
        shareButton.setImageResource(R.mipmap.share_friends_circle_2);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(this);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // Tapping the error view retries through refreshPage.
        errorView.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same list that bindPackageData later refills.
        adapter = new PackageListRecycleAdapter(packageList);
        recyclerView.setAdapter(adapter);

        refreshView.setOnRefreshListener(this);
        // Tracked once per creation with the title known at that moment, which can still be empty
        // before the server name arrives.
        EventTracker.onEvent(this, "baglist_show", "baglist_title", packageTitle);
    }

    private void requestData(int requstCode) {
        // Only the first load shows the dot loading view; a refresh relies on the pull-to-refresh
        // spinner that is already showing.
        if (requstCode == REQ_INIT_PACKAGES) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startLoading();
        }
        // The result comes back through success or mistake, tagged with requstCode.
        getNewTaskBuilder().setUrl(requestUrl).setMethod(HttpMethod.GET).setRequestId(requstCode).build().execute();
    }

    @Override
    public void mistake(int requestCode, LoadResult loadResult, String desc) {
        super.mistake(requestCode, loadResult, desc);
        // The request id decides which indicator to hide before the error view appears.
        if (requestCode == REQ_INIT_PACKAGES) {
            loadingView.setVisibility(View.GONE);
        } else if (requestCode == REQ_REFREH_PACKAGES) {
            refreshView.setRefreshing(false);
        }
        showNetWorkErrorView();
    }

    @Override
    public void success(int requestCode, String data) {
        super.success(requestCode, data);
        LogUtils2.debug("商城次级页数据", data);
        if (requestCode == REQ_INIT_PACKAGES) {
            loadingView.setVisibility(View.GONE);
        } else if (requestCode == REQ_REFREH_PACKAGES) {
            refreshView.setRefreshing(false);
        }
        ResultEntity result = ParseObj.getResultObj(data, PackageDetailBean.class);
        // A null parse result, a missing status or any nonzero status code counts as failure and
        // shows the error view instead of the list.
        if (result == null || result.getStatus() == null || result.getStatus().getCode() != 0) {
            showNetWorkErrorView();
        } else {
            // Hides the error view before binding, so a successful retry returns to the list.
            showListData();
            // The server pack name is only taken when no title came in the intent; the share URL
            // is always taken from the response.
            if (TextUtils.isEmpty(packageTitle) && result.getData() != null &&
                    !TextUtils.isEmpty(((PackageDetailBean) result.getData()).getPackname())) {
                titleText.setText(((PackageDetailBean) result.getData()).getPackname());
                packageTitle = ((PackageDetailBean) result.getData()).getPackname();
            }
            if (result.getData() != null) {
                shareUrl = ((PackageDetailBean) result.getData()).getShareUrl();
            }
            // Null data leaves packageList empty, which leads to the empty-view branch below.
            bindPackageData(((PackageDetailBean) result.getData()));
            adapter.notifyDataSetChanged();

            // The countdown task recounts pendingCount on every tick.
            if (packageList.size() > 0) {
                pendingCount = packageList.size();
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                //更新整个item的倒计时
                this.startCountdown();
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindPackageData(PackageDetailBean detailBean) {
        // Clearing first makes each response replace the list instead of extending it. Round
        // entries are added before team entries, so round packages come first.
        packageList.clear();
        if (detailBean != null) {
            if (detailBean.getRound() != null && detailBean.getRound().size() > 0) {
                for (PackageInfoEntity item : detailBean.getRound()) {
                    // The value returned by setItemType is what gets added. The ROUND or TEAM tag
                    // is what the countdown checks.
                    packageList.add(item.setItemType(PackageInfoEntity.PackageType.ROUND));
                }
                // shareType becomes 1 only when rounds exist and teams are absent, and 2 only when
                // teams exist and rounds are absent. With both or neither it keeps its previous
                // value, -1 on first load, and tapping share then opens nothing.
                if (detailBean.getTeam() == null || detailBean.getTeam().size() == 0) {
                    shareType = 1;
                }
            }

            if (detailBean.getTeam() != null && detailBean.getTeam().size() > 0) {
                for (PackageInfoEntity item : detailBean.getTeam()) {
                    packageList.add(item.setItemType(PackageInfoEntity.PackageType.TEAM));
                }
                if (detailBean.getRound() == null || detailBean.getRound().size() == 0) {
                    shareType = 2;
                }
            }
        }
        // The adapter's own data list is emptied and refilled from packageList.
        adapter.getData().clear();
        adapter.addData(packageList);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // post queues the task with no delay, so the first tick comes right away instead of a
        // second later.
        handler.post(countdownTask);
        LogUtils2.debug("csy", "start");
    }

    /**
     * 停止倒计时
     */
    private void stopCountdown() {
        LogUtils2.debug("csy", "stop");
        // A null token removes every pending callback and message on this handler, which here
        // means any queued countdown tick.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        // Stops ticking before the reload, because success rebuilds the list the task reads;
        // success starts a new countdown.
        stopCountdown();
        requestData(REQ_REFREH_PACKAGES);
    }

    @Override
    public void onDestroy() {
        stopCountdown();
        super.onDestroy();
    }

    @Override
    public void refreshPage() {
        // Brings the list area back and issues a first-load request with the loading view. The
        // countdown is stopped until the next success restarts it.
        showListData();
        requestData(REQ_INIT_PACKAGES);
        stopCountdown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.share: {
                //1 仅有轮次套餐 2 仅有球队套餐
                switch (shareType) {
                    case 1: {
                        // Sharing rounds-only packs needs a title, so an empty one opens nothing.
                        // A title containing NBA uses a fixed NBA title string; any other title is
                        // formatted into the generic pattern.
                        if (!TextUtils.isEmpty(packageTitle)) {
                            if (packageTitle.contains("NBA")) {
                                new WeChatShareHelper().openShareActivity(
                                        this,
                                        getString(R.string.share_pack_nba_title),
                                        getString(R.string.share_pack_content),
                                        shareUrl,
                                        "", 2, null
                                );
                            } else {
                                new WeChatShareHelper().openShareActivity(
                                        this,
                                        String.format(getString(R.string.share_pack_title), packageTitle),
                                        getString(R.string.share_pack_content),
                                        shareUrl,
                                        "", 2, null
                                );
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Team-only sharing formats the title into the match pattern even when the
                        // title is empty.
                        new WeChatShareHelper().openShareActivity(
                                this,
                                String.format(getString(R.string.share_pack_match_title), packageTitle),
                                getString(R.string.share_pack_content),
                                shareUrl,
                                "", 2, null
                        );
                        break;
                    }
                    default: {
                        break;
                    }
                }

                break;
            }
            case R.id.error_view: {
                refreshPage();
                break;
            }
            default: {
                break;
            }
        }
    }

    public void showListData() {
        // Does nothing unless the error view is showing, so calling it on every success costs
        // nothing.
        if (!showingError) {
            return;
        }

        errorView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        showingError = false;
    }

    public void showNetWorkErrorView() {
        if (showingError) {
            return;
        }

        // Hides the list, so a failed refresh replaces rows that were already shown.
        errorView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        showingError = true;
    }
}
