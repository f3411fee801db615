/*
 * Shows the shop screen: a pull-to-refresh area whose container holds an optional scrolling
 * ranking notice above a stack of modules, each built from rows of image tiles. The fragment
 * creates a MarketListPresenter with itself as the view, and loadData is called with true on
 * creation and on the error-view tap, and with false on pull-to-refresh. The contract overrides
 * switch between the loading, error and content states and fill listContainer, and clearRootView
 * empties it so a reload can rebuild it. The notice's auto-scroll follows the fragment's resume,
 * pause and hidden state, and the title bar's right text opens recharge.
 */
package com.sina.lottery.gai.shop;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.lottery.base.report.EventTracker;
import com.velnolio.utils.display.DensityUtil;
import com.velnolio.json.BaseConstants;
import com.velnolio.pull2refresh.PullToRefreshView;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.base.widget.VerticalTextview;
import com.sina.lottery.gai.shop.entity.MarketListEntity;
import com.sina.lottery.gai.shop.handle.MarketItemClickListener;
import com.sina.lottery.gai.shop.handle.MarketListContract;
import com.sina.lottery.gai.shop.handle.MarketListPresenter;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城列表
 *
 */
public class MarketFragment extends BaseFragment implements View.OnClickListener, MarketListContract.MarketView {

    /**
     * Inflated once per fragment instance and then reused by every later onCreateView call.
     */
    private View rootView;
    /**
     * Public, unlike the other injected views; tapping it runs a full reload through onClick.
     */
    @ViewInject(R.id.fl_network_error)
    public FrameLayout networkErrorView;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.right_text)
    private TextView rightTextView;
    @ViewInject(R.id.progress)
    private ProgressImageView progressView;
    @ViewInject(R.id.market_content)
    private PullToRefreshView pullToRefreshView;
    @ViewInject(R.id.market_list_container)
    private LinearLayout listContainer;
    /**
     * Both are replaced on each showRanking call, so hideRanking and the scroll calls act only on
     * the most recent ranking view.
     */
    private LinearLayout rankingView;
    private VerticalTextview noticeTextView;
    private MarketListPresenter presenter;
    /**
     * Stays 0 until initViews runs, which happens before the presenter exists, so every row built
     * in addModuleLines gets the computed height.
     */
    private int imageHeight = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation so the inflated layout is reused rather
        // than rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_market_list_v2, null);
        }
        // Injection runs on every onCreateView, even when rootView is reused, so the annotated
        // fields point at the views inside the kept root.
        ViewInjectUtils.inject(this, rootView);
        initViews();
        // The presenter is created only after initViews, so the listeners and imageHeight are
        // ready before any data is loaded; the refresh listener's null check covers the short
        // window before this line.
        presenter = new MarketListPresenter(this);
        presenter.loadData(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notice only exists after showRanking, so every scroll call checks it for null.
        if (noticeTextView != null) noticeTextView.resumeAutoScroll();
    }

    @Override
    public void onPause() {
        // Scrolling stops before super.onPause, so the notice is idle by the time the base class
        // pauses.
        if (noticeTextView != null) noticeTextView.stopAutoScroll();
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment pauses and resumes the notice the same way as onPause
        // and onResume do.
        if (hidden) {
            if (noticeTextView != null) noticeTextView.stopAutoScroll();
        } else {
            if (noticeTextView != null) noticeTextView.resumeAutoScroll();
        }
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        // Row height keeps a 355:130 ratio to screen width; for example a 1080 px wide screen
        // gives 1080 * 130 / 355 = 395 px.
        imageHeight = DensityUtil.getScreenWidth(getActivity()) * 130 / 355;
        titleView.setText(R.string.main_tab_shop);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(R.string.market_discount_recharge);
        rightTextView.setOnClickListener(this);
        networkErrorView.setOnClickListener(this);
        // A pull refresh passes false to loadData, unlike the initial load and the error-view
        // retry, which pass true.
        pullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null)
                    presenter.loadData(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down only in onDestroy, so it outlives view recreation along with
        // rootView.
        if (presenter != null)
            presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showRanking(ArrayList<String> list, final List<MarketListEntity.ListBean> listBeens) {
        // A new ranking view is inflated and inserted at index 0 on each call, above the module
        // list.
        rankingView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.include_market_ranking, null);
        // The notice must be looked up and configured before the list is set and scrolling starts.
        noticeTextView = (VerticalTextview) rankingView.findViewById(R.id.tv_notice_run);
        noticeTextView.setTextStyle(14, 0, getResources().getColor(R.color.color_size_b));
        noticeTextView.setTextStillTime(3000);
        noticeTextView.setAnimTime(300);
        noticeTextView.setTextList(list);
        // More than one item scrolls every 3000 ms with a 300 ms switch; one item is shown still;
        // none hides the view.
        if (list.size() > 1) {
            noticeTextView.startAutoScroll();
        } else if (list.size() == 1) {
            noticeTextView.showItem(0);
        } else {
            rankingView.setVisibility(View.GONE);
        }
        // Index 0 keeps the ranking above any modules already added, whatever order the presenter
        // uses.
        listContainer.addView(rankingView, 0);
        // A tap on the ranking area outside the text uses whichever item is currently shown.
        rankingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = noticeTextView.getCurrentPosition();
                onRankingItemClick(listBeens, position);
            }
        });

        noticeTextView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onRankingItemClick(listBeens, position);
            }
        });
    }

    @Override
    public void hideRanking() {
        if (rankingView != null) rankingView.setVisibility(View.GONE);
    }

    @Override
    public void addMarketModule(MarketListEntity.ItemsBean itemsBean) {
        // The module view is inflated without a parent and attached only after its rows and
        // divider are set.
        LinearLayout moduleItemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_market_modle, null);
        TextView title = (TextView) moduleItemView.findViewById(R.id.module_title);
        View divider = moduleItemView.findViewById(R.id.module_divider);
        title.setText(itemsBean.getTitle());
        addModuleLines(itemsBean.getData(),moduleItemView,itemsBean.getTitle());
        // The first child of the container gets no divider; when the ranking view sits at index 0,
        // the first module shows one.
        divider.setVisibility(listContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        listContainer.addView(moduleItemView);
    }

    /**
     * Stops the pull spinner and hides both the progress view and the content, leaving only the
     * retry view visible.
     */
    @Override
    public void showErrorView() {
        pullToRefreshView.setRefreshing(false);
        networkErrorView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        pullToRefreshView.setVisibility(View.GONE);
    }

    /**
     * Unlike the other two states, this one does not stop the refresh spinner.
     */
    @Override
    public void showLoading() {
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        pullToRefreshView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        pullToRefreshView.setRefreshing(false);
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        pullToRefreshView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearRootView() {
        // listContainer is null until onCreateView injects the views, so a clear before that does
        // nothing.
        if (listContainer != null) listContainer.removeAllViews();
    }

    /**
     * 添加模块内的具体展示条目
     *
     * @param lineDataBeens 行数据
     */
    public void addModuleLines(final List<MarketListEntity.ItemsBean.LineDataBean> lineDataBeens, LinearLayout linearLayout, final String title) {
        // layout keeps its last value when a style is not 1 to 4, so such a row reuses the
        // previous row's layout.
        int layout = -1;
        for (MarketListEntity.ItemsBean.LineDataBean lineDataBean : lineDataBeens) {
            final List<MarketListEntity.ItemsBean.LineDataBean.ColumnDataBean> columnDataBeanList = lineDataBean.getData();
            //判断列表显示类型
            switch (lineDataBean.getStyle()) {
                case 1:
                    layout = R.layout.item_market_line_stye_1;
                    break;
                case 2:
                    layout = R.layout.item_market_line_stye_2;
                    break;
                case 3:
                    layout = R.layout.item_market_line_stye_3;
                    break;
                case 4:
                    layout = R.layout.item_market_line_stye_4;
                    break;
            }
            if (layout == -1) {
                continue;
            }
            LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(layout, null);
            // Every row gets the full width and the 355:130 height from initViews, whatever its
            // style.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
            //绑定控件
            SimpleDraweeView image1 = (SimpleDraweeView) view.findViewById(R.id.market_image_1);
            SimpleDraweeView image2 = (SimpleDraweeView) view.findViewById(R.id.market_image_2);
            SimpleDraweeView image3 = (SimpleDraweeView) view.findViewById(R.id.market_image_3);
            SimpleDraweeView image4 = (SimpleDraweeView) view.findViewById(R.id.market_image_4);
            //判断数据源
            if (columnDataBeanList == null || columnDataBeanList.size() <= 0) {
                continue;
            }
            // 列表点击监听
            MarketItemClickListener clickListener = new MarketItemClickListener(getActivity(), columnDataBeanList);
            clickListener.setModuleTitle(title);
            // Each image present in the layout reads the matching column index, so a style with N
            // images needs at least N columns.
            if (image1 != null) {
                // The picture URL is loaded asynchronously by the drawee view; column 0 feeds the
                // first image slot.
                image1.setImageURI(Uri.parse(columnDataBeanList.get(0).getPic())); //异步加载图
                image1.setOnClickListener(clickListener); //设置点击监听
            }

            if (image2 != null) {
                // Column 1 feeds the second image slot, which is present only in layouts that
                // define it.
                image2.setImageURI(Uri.parse(columnDataBeanList.get(1).getPic()));
                image2.setOnClickListener(clickListener);
            }

            if (image3 != null) {
                // Column 2 feeds the third image slot.
                image3.setImageURI(Uri.parse(columnDataBeanList.get(2).getPic()));
                image3.setOnClickListener(clickListener);
            }

            if (image4 != null) {
                // Column 3 feeds the fourth image slot.
                image4.setImageURI(Uri.parse(columnDataBeanList.get(3).getPic()));
                image4.setOnClickListener(clickListener);
            }
            if (view != null) linearLayout.addView(view);
        }
    }

    /**
     * 排行跳转详情
     *
     * @param rankingList 榜单数据
     * @param position    记录索引
     */
    private void onRankingItemClick(List<MarketListEntity.ListBean> rankingList, int position) {
        // The bound check uses position, but the entry is fetched at the notice's current
        // position.
        if (rankingList != null && position < rankingList.size()) {
            MarketListEntity.ListBean listBean = rankingList.get(noticeTextView.getCurrentPosition());
            // The entry's open type and open info choose the target screen, with an empty string
            // for the middle argument.
            IntentUtil.handleIntent(getActivity(), listBean.getOpenType(), "", listBean.getOpenInfo());
            // Reports the click with the entry title, using an empty string when the title is
            // null.
            EventTracker.onEventWithParam(getActivity(), "market_reshuffle_click", "reshuffleTitle", listBean.getTitle() == null ? "" : listBean.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves both clickable views, telling them apart by view id.
        switch (v.getId()) {
            case R.id.fl_network_error:
                // Retrying after an error uses the same true argument as the first load in
                // onCreateView.
                if (presenter != null)
                    presenter.loadData(true);
                break;
            case R.id.right_text: //商城折扣充值
                EventTracker.onEvent(getActivity(), "market_charge_click");
                // Opens recharge with the market discount type and empty extra arguments.
                IntentUtil.toRechargeActivity(getActivity(), BaseConstants.MarketDiscount.RECHARGE.getVaule(), "", "");
                break;
        }
    }
}
