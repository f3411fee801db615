/*
 * Shows one page of a product list in a recycler view, loaded by BaseRecyclerFragmentV2 from a URL
 * built from the product type and list status in its arguments. Tapping a row first requires
 * login, then saves the row's type and id and either asks ProfitDetailPresenter for detail state
 * or opens a web detail page. The presenter's callbacks then open a native detail screen or a pay
 * dialog, and a pay-success broadcast for the saved id also opens the detail screen. The host
 * toggles pull-to-refresh through the enable, disable and pause methods, and finishLoadMore
 * reapplies that choice after each load.
 */
package com.sina.lottery.gai.profit.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.common.entity.PdtInfo;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseRecyclerFragmentV2;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.profit.adapter.ProfitListAdapter;
import com.sina.lottery.gai.profit.adapter.ProfitListDecoration;
import com.sina.lottery.gai.profit.detail.ProfitDetailListener;
import com.sina.lottery.gai.profit.detail.ProfitDetailPresenter;
import com.sina.lottery.gai.profit.entity.ProfitListBean;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 单关、串关、拉页面对应fragment
 */
public class ProfitListFragment extends BaseRecyclerFragmentV2 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The host's page name. Only the value ProfitListActivity.pageName makes this page build its
     * list URL and report click events.
     */
    private String pageSource;

    private String pdtType;

    /**
     * Sent in the list URL and used to choose click event names. The activity passes "", "1" or
     * "0".
     */
    private String listStatus;

    private List<ProfitListBean> dataList = new ArrayList<>();

    private ProfitListAdapter listAdapter;

    /**
     * Kept separate from the layout because finishLoadMore sets refreshLayout's enabled state from
     * this flag after every load, so the host's choice survives loading.
     */
    private boolean refreshEnabled2 = true;   //包含appbar是否下拉刷新

    private ProfitDetailPresenter presenter;

    /**
     * Set by onItemClick before the detail request, then read by the presenter callbacks,
     * jumpToDetail and the pay receiver. It always holds the most recently tapped row.
     */
    private String selectedPdtType;

    private String selectedPdtId;

    /**
     * True when the tapped row's pay status is "1". It is reported as is_can_purchase in the click
     * event.
     */
    private boolean canPurchase;

    /**
     * tabId is set on the fragment directly, not in the bundle; the activity's selectTabById reads
     * it back through getTabId.
     */
    public static ProfitListFragment newInstance(String pageSource, String pdtType, String listStatus, String tabId) {
        ProfitListFragment fragment = new ProfitListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("pdt_type", pdtType);
        bundle.putString("list_status", listStatus);
        fragment.setArguments(bundle);
        fragment.setTabId(tabId);
        return fragment;
    }

    private void jumpToDetail() {
        // Only the three types listed here open a detail screen; any other type does nothing. A
        // null selectedPdtType throws, because a switch on a null string fails.
        switch (selectedPdtType) {
            case "profitPackFootball":
                RouterUtils.getPostcard("/profit/profitPackageDetail").withString("pdtId", selectedPdtId)
                        .withString("pdtType", selectedPdtType).navigation(context);
                break;
            case "profit2bind1Football":
                IntentUtil.toProfit2To1Detail(context, selectedPdtId, selectedPdtType);
                break;
            case "profitDoubleFootball":
                IntentUtil.toProfitDoubleDetail(context, selectedPdtId, selectedPdtType);
                break;
        }
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    /**
     * Called when the host header is fully collapsed. The flag is stored even before the view
     * exists, so finishLoadMore applies it later.
     */
    public void disableSwipeRefresh() {
        refreshEnabled2 = false;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }


    /**
     * Also scrolls to the first row, so expanding the header always shows the list from its top.
     */
    public void enableSwipeRefresh() {
        refreshEnabled2 = true;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Unlike disableSwipeRefresh, this touches the layout only when refresh is currently enabled;
     * the flag is cleared either way.
     */
    public void pauseSwipeRefresh() {
        refreshEnabled2 = false;
        if (refreshLayout != null && refreshLayout.isEnabled()) {
            refreshLayout.setEnabled(false);
        }
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Row spacing of 10 design pixels, converted to device pixels before it reaches the
        // decoration.
        ProfitListDecoration decoration = new ProfitListDecoration(ScreenUtils.designPxToPx(getActivity(), 10));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setVerticalScrollBarEnabled(false);
    }



    @Override
    public void finishLoadMore(boolean hasMore) {
        // Brings the refresh layout back in line with refreshEnabled2 after each load.
        if (refreshEnabled2 == false) {
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
        }
        if (listAdapter != null) {
            listAdapter.loadMoreComplete();
            // With no more pages, load-more is switched off. Otherwise it is re-enabled and this
            // fragment is reattached as the load-more listener on the recycler view.
            if (hasMore == false) {
                listAdapter.setEnableLoadMore(false);
            } else {
                listAdapter.setEnableLoadMore(true);
                listAdapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            pageSource = bundle.getString("page_source");
            pdtType = bundle.getString("pdt_type");
            listStatus = bundle.getString("list_status");
        }
        // Must run after the arguments are read, because the URL is formatted from pdtType and
        // listStatus, and before the config below captures url.
        appendPageParams();
        listAdapter = new ProfitListAdapter(dataList, pageSource);
        //----根据比例、最小高度计算视图实际高度----
        int itemHeightSource = (ScreenUtils.getScreenWidth(context) - ScreenUtils.designPxToPx(context, 30)) * 97 / 172;
        if (itemHeightSource < ScreenUtils.designPxToPx(context, 194)) {
            itemHeightSource = ScreenUtils.designPxToPx(context, 194);
        }
        listAdapter.setItemHeight(itemHeightSource);
        //----构建配置----
        RecyclerConfig config = new RecyclerConfig(listAdapter, url, ProfitListBean.class);
        config.setPageSize(10);
        config.setLayoutMode(1010, 2);
        config.setLazyLoadMode(777);
        config.setContentBackgroundRes(R.color.white);
        config.setTransparentBackground(true);
        applyConfig(config);
        listAdapter.setOnItemClickListener(this);
        // The presenter and the receiver are created once here, and the receiver is unregistered
        // in onDestroy.
        initPresenter();
        registerReceivers();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    private void initPresenter() {
        presenter = new ProfitDetailPresenter(context, new ProfitDetailListener() {
            @Override
            public void onPending() {
                // Runs after loadProfitDetail is called from onItemClick. Only the 2-to-1 and
                // double types report a click event with canPurchase, but all types then go to
                // jumpToDetail.
                if (selectedPdtType == null || selectedPdtId == null) {
                    return;
                }
                switch (selectedPdtType) {
                    case "profit2bind1Football":
                        EventTracker.onEventWithParam(context, "homepage_matchstring_click", "is_can_purchase", canPurchase ? "1" : "0");
                        break;
                    case "profitDoubleFootball":
                        EventTracker.onEventWithParam(context, "homepage_fb_click", "is_can_purchase", canPurchase ? "1" : "0");
                        break;
                    default:
                        break;
                }
                jumpToDetail();
            }

            @Override
            public void onPaid() {
                // Opens the pay dialog for the saved product when it is one of the three native
                // types; any other type does nothing.
                if (selectedPdtType == null) {
                    return;
                }
                switch (selectedPdtType) {
                    case "profitPackFootball":
                    case "profit2bind1Football":
                    case "profitDoubleFootball":
                        //弹出支付弹窗
                        RouterUtils.showPayDialog(selectedPdtId, selectedPdtType);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    /**
     * 注册广播
     */
    private void registerReceivers() {
        // Registers four actions, but onReceive acts only on pay success and ignores the other
        // three.
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_pay_success_action")
                .addAction("com.sina.lottery.gai_pay_cancel_action")
                .addAction("com.sina.lottery.gai_pay_break_action")
                .setReceiver(payReceiver)
                .register();
    }

    public BroadcastReceiver payReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Example: a success broadcast whose key_pdt_id equals the most recently tapped id
            // opens that product's detail; a different id does nothing.
            if (intent.getAction().equals("com.sina.lottery.gai_pay_success_action")) { //支付成功
                String payPdtType = "";
                if (intent.hasExtra("key_pdt_type")) {
                    payPdtType = intent.getStringExtra("key_pdt_type");
                }
                String payPdtId = intent.getStringExtra("key_pdt_id");
                LogUtils2.debug("sjp", "onReceive success");
                //判断支付的id与当前保存的id是否一致
                if (TextUtils.equals(selectedPdtId, payPdtId)) {
                    //二串一或者双重关注购买成功
                    jumpToDetail();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(payReceiver);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils2.debug("点击", position + "");
        // When the user is not logged in, the tap goes to the login route and returns before any
        // selection is saved.
        if (!userService.isLoggedIn()) { //未登录
            //登录
            RouterUtils.navigateToUrl("/user/login");
            return;
        }
        ProfitListBean listBean = dataList.get(position);
        if (listBean == null) {
            ToastUtil.showShortToast(context, "数据为空");
            return;
        }
        if (listBean.getPdtInfo() == null) {
            ToastUtil.showShortToast(context, "pdt数据为空");
            return;
        }
        PdtInfo pdtInfo = listBean.getPdtInfo();
        // Set before the later checks, so it changes even when the method returns early below.
        canPurchase = TextUtils.equals("1", listBean.getPayStatus());
        if (position >= dataList.size() || dataList.get(position) == null) {
            return;
        }
        if (TextUtils.isEmpty(pdtInfo.getPdtType())) {
            return;
        }
        // Saved before the request, so the presenter callbacks and the pay receiver act on this
        // row.
        selectedPdtType = pdtInfo.getPdtType();
        selectedPdtId = pdtInfo.getPdtId();
        // The three native types go through the presenter, whose onPending or onPaid callback then
        // opens detail or the pay dialog. Any other type opens a web page whose URL is formatted
        // from the product id and type.
        switch (selectedPdtType) {
            case "profitPackFootball":
            case "profit2bind1Football":
            case "profitDoubleFootball":
                //请求详情
                presenter.loadProfitDetail(pdtInfo.getPdtId(), pdtInfo.getPdtType());
                break;
            default:
                //跳到h5详情
                String url = String.format(ApiUrls.ExpertShareUrls.PROFIT_DETAIL_URL, pdtInfo.getPdtId(), pdtInfo.getPdtType());
                new WebPageIntentBuilder(context).url(url).showMenu(false).title(R.string.profit_detail_title).execute();
                break;
        }
        // Click events are reported only on pages hosted by ProfitListActivity, after navigation
        // has already started. Event names come from the list status and the product type.
        if (!TextUtils.equals(pageSource, ProfitListActivity.pageName)) {
            return;
        }
        if (TextUtils.isEmpty(listStatus)) {
            return;
        }
        // A status with no case here reports nothing.
        switch (listStatus) {
            case "-1":
                if (TextUtils.isEmpty(pdtInfo.getPdtType())) {
                    return;
                }
                switch (pdtInfo.getPdtType()) {
                    case "profitPackFootball":
                        EventTracker.onEvent(context, "homepage_db_all_click");
                        break;
                    case "profit2bind1Football":
                        EventTracker.onEvent(context, "homepage_matchstring_all_click");
                        break;
                    case "profitDoubleFootball":
                        EventTracker.onEvent(context, "homepage_fb_all_click");
                        break;
                    default:
                        break;
                }
                break;
            case "1":
                if (TextUtils.isEmpty(pdtInfo.getPdtType())) {
                    return;
                }
                switch (pdtInfo.getPdtType()) {
                    case "profitPackFootball":
                        EventTracker.onEvent(context, "homepage_db_onsell_click");
                        break;
                    case "profit2bind1Football":
                        EventTracker.onEvent(context, "homepage_matchstring_onsell_click");
                        break;
                    case "profitDoubleFootball":
                        EventTracker.onEvent(context, "homepage_fb_onsell_click");
                        break;
                    default:
                        break;
                }
                break;
            case "0":
                if (TextUtils.isEmpty(pdtInfo.getPdtType())) {
                    return;
                }
                switch (pdtInfo.getPdtType()) {
                    case "profitPackFootball":
                        EventTracker.onEvent(context, "homepage_db_close_click");
                        break;
                    case "profit2bind1Football":
                        EventTracker.onEvent(context, "homepage_matchstring_close_click");
                        break;
                    case "profitDoubleFootball":
                        EventTracker.onEvent(context, "homepage_fb_close_click");
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    @Override
    public void appendPageParams() {
        // Any other host keeps the url already set before the superclass method runs.
        if (ProfitListActivity.pageName.equals(pageSource)) {
            url = String.format(ApiUrls.RequestUrls.PROFIT_LIST_URL, pdtType, listStatus);
        }
        super.appendPageParams();
    }

    @Override
    public void refreshDelayed() {
        super.refreshDelayed();
    }

    @Override
    public void onDataChanged(int state, List data) {
        super.onDataChanged(state, data);
        // For states 1 and 2 with non-empty data, the header is replaced with a single
        // 10-design-pixel spacer in the page background colour. Removing headers first keeps
        // repeated loads from stacking spacers.
        if (state == 1 || state == 2) {
            if (listAdapter != null && data != null && data.size() > 0) {
                View headerView = new View(getActivity());
                headerView.setBackgroundColor(getActivity().getResources().getColor(R.color.page_bg));
                headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.designPxToPx(getActivity(), 10)));
                listAdapter.removeAllHeaderView();
                listAdapter.addHeaderView(headerView);
            }
        }
    }
}
