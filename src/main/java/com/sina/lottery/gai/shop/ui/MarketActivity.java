/*
 * Shows the market screen as a vertical stack of modules, each a titled block of image tiles.
 * onCreate binds the views, wires the listeners and creates a MarketListPresenter, which calls
 * back into the MarketListView methods here. The first load shows the dot loader, and
 * pull-to-refresh reloads without it. Tapping the error panel retries with the loader shown. Each
 * tile passes its column data to IntentController when tapped, and the presenter is cancelled in
 * onDestroy.
 */
package com.sina.lottery.gai.shop.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.common.widget.VerticalTextview;
import com.sina.lottery.gai.shop.entity.MarketListEntity;
import com.sina.lottery.gai.shop.handle.MarketListPresenter;
import com.sina.lottery.gai.shop.handle.MarketListView;
import com.sina.lottery.gai.utils.frame.IntentController;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.List;

/**
 * 专区详情
 */
@Route(path = "/app/market")
public class MarketActivity extends BaseActivity implements MarketListView, View.OnClickListener {

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.recharge)
    private TextView chargeButton;

    @ViewInject(R.id.progress)
    private DotLoadingView loadingView;

    @ViewInject(R.id.pull_view)
    private PullToRefreshView refreshView;

    @ViewInject(R.id.root_view)
    private LinearLayout moduleContainer;

    @ViewInject(R.id.header_back)
    private ImageView backButton;
    private VerticalTextview noticeView;

    //网络请求失败时显示，点击界面重新加载
    @ViewInject(R.id.network_error_content)
    public FrameLayout network_error_content;
    /**
     * Tile height in pixels. It is 0 until initView sets it from the screen width.
     */
    private int itemHeight = 0;
    private MarketListPresenter presenter;

    @ViewInject(R.id.toolbar)
    Toolbar toolbar;

    @ViewInject(R.id.close_banner)
    ImageView closeBanner;

    @ViewInject(R.id.live_banner)
    FrameLayout bannerContainer;

    private void initView() {
        // Integer math keeps a 130:355 ratio: on a screen 1080 pixels wide, 1080*130 = 140400, and
        // 140400/355 = 395 pixels.
        itemHeight = ScreenUtils.getScreenWidth(MarketActivity.this) * 130 / 355;

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView.setText(R.string.market_title);
        // Hidden here, but it still gets the click listener that leads to the recharge case in
        // onClick.
        chargeButton.setVisibility(View.GONE);
        chargeButton.setOnClickListener(this);

        ViewMarginKt.setMarginTop(toolbar);

        network_error_content.setOnClickListener(this);
        refreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    // false skips showLoading, so the pull spinner is the only indicator, and
                    // showContent or showErrorView turns it off.
                    presenter.loadData(false);
                }
            }
        });
        closeBanner.setVisibility(View.VISIBLE);
        closeBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the banner in this activity instance. Nothing is saved, so it shows
                // again next time.
                bannerContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 动态添加（ItemView）
     */
    public void addLineView(List<MarketListEntity.ColumnDataBean> items, LinearLayout parent, String eventTag) {
        // Each column becomes one full-width row of height itemHeight added to parent. items must
        // not be null, and an empty list adds no rows.
        for (final MarketListEntity.ColumnDataBean column_item : items) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.view_market_item, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

            SimpleDraweeView market_item_customda_icon = itemView.findViewById(R.id.market_item_customda_icon);

            // If the inflated row has no image view, the row is still added but has no image and
            // no click.
            if (null != market_item_customda_icon) {
                market_item_customda_icon.setImageURI(Uri.parse(column_item.getPic()));
                market_item_customda_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // column_item is final, so each listener keeps the data of its own row.
                        IntentController.handleIntent(MarketActivity.this, column_item);
                    }
                });
            }

            parent.addView(itemView);
        }
    }

    /**
     * 动态添加(ItemTitle)
     */
    @Override
    public void addMarketModule(MarketListEntity.ItemsBean item) {

        // Inflated detached, filled with its rows, and only then added to moduleContainer.
        LinearLayout moduleView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.view_market_module, null);

        TextView moduleTitle = moduleView.findViewById(R.id.market_module_title);

        View viewLine = moduleView.findViewById(R.id.view_line);

        moduleTitle.setText(item.title);

        addLineView(item.items, moduleView, item.title);
        // Checked before this module is added, so the separator is hidden only on the first
        // module. clearRootView empties the container, so after a reload the first module again
        // has no separator.
        viewLine.setVisibility(moduleContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        moduleContainer.addView(moduleView);
    }

    @Override
    public void clearRootView() {
        if (moduleContainer != null) {
            moduleContainer.removeAllViews();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.recharge:

                EventTracker.onEvent(MarketActivity.this, "market_charge_click");
                IntentUtil.toRechargeActivity(this, BaseConstants.MarketDiscount.RECHARGE.getVaule(), "", "");
                break;
            case R.id.network_error_content:
                if (presenter != null) {
                    // true shows the dot loader and hides the error panel while the request runs.
                    presenter.loadData(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_market_layout);
        ViewInjectUtils.inject(this);
        // Must run after inject, because initView uses the injected fields.
        initView();

        // Created once the views are ready, because loadData calls view methods right away.
        presenter = new MarketListPresenter(this);
        presenter.loadData(true);
    }

    @Override
    public void onDestroy() {
        // Cancels the market request before the activity is torn down.
        if (presenter != null)
            presenter.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (null != noticeView) {
            noticeView.stopAutoScroll();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != noticeView) {
            noticeView.startAutoScrollDelayed();
        }
    }

    @Override
    public void showContent() {
        // Stops any pull spinner, then hides the error and loading views and shows the list.
        refreshView.setRefreshing(false);
        network_error_content.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        refreshView.setRefreshing(false);
        network_error_content.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Unlike the other two states, this does not reset the pull spinner, because it is only
        // reached through loadData(true).
        network_error_content.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
        refreshView.setVisibility(View.GONE);
    }
}
