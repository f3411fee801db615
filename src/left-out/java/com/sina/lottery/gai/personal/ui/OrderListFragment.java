/*
 * Shows a paginated list of the user's orders, filtered by the pay status passed to newInstance,
 * and sends a tap on an order to a screen or a toast chosen by its product type. Loading is lazy:
 * onActivityCreated and setUserVisibleHint both call lazyLoad, which sends the first request only
 * once the view is ready, the page is visible and nothing has been loaded yet. Each request goes
 * through requestData; success parses the reply, checks its status code, merges the page into
 * datas and advances page, while mistake only ends spinners or shows the error view. A receiver
 * registered in onCreate and removed in onDestroy reloads page 1 when login or payment broadcasts
 * arrive after the first load.
 */
package com.sina.lottery.gai.personal.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velnolio.util.AppLogger;
import com.velnolio.util.ToastUtil;
import com.velnolio.json.BaseConstants;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.analytics.Analytics;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.base.BaseListFragment;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.personal.adapter.OrderListAdapter;
import com.sina.lottery.gai.personal.entity.OrderListEntity;
import com.sina.lottery.gai.personal.handle.ExpandIntentPresenter;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.system_user.base.LoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的订单列表
 */
public class OrderListFragment extends BaseListFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Values for the status filter; ALL_STATUS selects the unfiltered URL in requestData, and
     * every other value is formatted into the by-status URL.
     */
    public static final int ALL_STATUS = 1;//全部
    public static final int UNPAIED_STATUS = 0;//未支付
    public static final int PAIED_STATUS = 2;//已支付
    public static final int CLOSE_STATUS = -2;//已关闭

    /**
     * 订单列表 启动参数 key
     */
    private static final String KEY_PAY_STATUS = "key_pay_status";

    /**
     * Stays -1 when the fragment is built without arguments, and requestData then sends -1 as the
     * status.
     */
    private int payStatus = -1;

    /**
     * Shared with the adapter by reference, so success changes it in place and then notifies the
     * adapter instead of replacing it.
     */
    private List<OrderListEntity.ResultBean.OrderItemBean> datas = new ArrayList<>();
    private OrderListAdapter adapter = null;
    private static int DEFAULT_LIMIT = 10;
    /**
     * Request codes let success and mistake tell an initial load, which shows the loading view,
     * from a pull-down refresh or a load-more, each of which must end its own spinner.
     */
    private static final int REQUEST_ORDER_LIST = 1;
    private static final int REQUEST_ORDER_REFRESH = 2;
    private static final int REQUEST_ORDER_LOADMORE = 3;
    public static final int REQUEST_CODE_REPAY = 4;
    /**
     * 当前页
     */
    private int page = 1;
    /**
     * 总共页数
     */
    private int total = 1;
    /**
     * Fragment是否是可见状态
     */
    private boolean isVisible = false;
    /**
     * View是否初始化完毕
     */
    private boolean isPrepared = false;
    /**
     * 数据是否第一次请求
     */
    private boolean isFirst = true;

    private LoginStatusChangedReceiver receiver;

    public Context mContext;

    private ExpandIntentPresenter mPresenter;

    /**
     * The status goes into the arguments Bundle rather than a field so the framework restores it
     * when it recreates the fragment; onCreate reads it back.
     */
    public static OrderListFragment newInstance(int payStatus) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAY_STATUS, payStatus);
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setArguments(args);
        return orderListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Bundle data = getArguments();
        if (data != null) {
            payStatus = data.getInt(KEY_PAY_STATUS);
        }
        //注册广播 监听登录状态和支付成功
        receiver = new LoginStatusChangedReceiver();
        mPresenter = new ExpandIntentPresenter(mContext);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment lifetime, including while the page is hidden.
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_pay_success_action")
                .setReceiver(receiver).builder();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marking the view ready before lazyLoad lets the first request fire here if the page is
        // already visible; otherwise the later visibility callback fires it.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is kept in step with the hint because lazyLoad and the receiver read this
        // flag, not the hint.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.release();
        }
        BroadcastUtil.unregisterBroadcast(receiver);
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        listView.setOnRefreshListener(this);
        adapter = new OrderListAdapter(mContext, datas);
        listView.setAdapter(adapter);
        initEmptyView(R.string.order_no_result);
        listView.setOnItemClickListener(this);
    }

    public void lazyLoad() {
        // 数据是否第一次请求 && Fragment是否是可见状态 && View是否初始化完毕
        if (isPrepared && isVisible && isFirst) {
            // Cleared before the request, so later visibility changes only redraw the adapter and
            // the receiver knows a first load has started, even if this request fails.
            isFirst = false;
            page = 1;
            //开始请求数据
            requestData(REQUEST_ORDER_LIST);
        } else {
            // Becoming visible again after the first load only redraws the existing rows, with no
            // network call.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void requestData(int requestCode) {
        // Only the initial load shows the full-screen loading view; refresh and load-more rely on
        // the list's own spinners.
        if (REQUEST_ORDER_LIST == requestCode) {
            showLoading();
        }
        String url;
        // page is read here, so callers set it first: 1 for a fresh load, or the value success
        // left for the next page.
        if (payStatus == ALL_STATUS) {
            url = String.format(ApiUrls.Path.orderListAll, page);
        } else {
            url = String.format(ApiUrls.Path.orderListByStatus, payStatus, page);
        }
        getNewTaskBuilder().url(url).method(RequestMethod.HttpMethod.GET).requestCode(requestCode)
                .headers(ParametersUtil.buildHeader(mContext))
                .build().execute();
    }

    @Override
    public void success(int requestCode, String response) {
        showListData();
        super.success(requestCode, response);
        // The pull-down or load-more spinner ends before any parsing, so it stops even when the
        // reply is then rejected.
        switch (requestCode) {
            case REQUEST_ORDER_REFRESH:
                listView.setOnRefreshComplete();
                break;
            case REQUEST_ORDER_LOADMORE:
                listView.setOnLoadMoreComplete();
                break;
        }

        //判断是否登录过期
        if (response != null) {
            String result = Dao.getResultString(response);//获取result外层
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtnCode = new JSONObject(jsonObject.opt("status").toString()).optInt("code");
                // Codes 2000 to 2999 mean the login must be renewed: the relogin dialog is shown
                // and the reply is dropped without touching datas or page. Any other non-zero code
                // shows the network error view, but parsing still continues below.
                if (rtnCode >= 2000 && rtnCode < 3000) {
                    ((BaseActivity) getActivity()).showLoginDialog(getString(R.string.relogin_remind));
                    return;
                } else if (rtnCode != 0) {
                    showNetWorkErrorView();
                }
            } catch (Exception e) {
                // A result or status part that is not valid JSON is only logged; the entity parse
                // below decides what is shown.
                e.printStackTrace();
            }
        }

        AppLogger.debug("我的订单结果",response);
        OrderListEntity orderListEntity = Dao.getOrderListEntity(response);
        if (null == orderListEntity) {
            return;
        }

        if (null == orderListEntity.getResult()) {
            return;
        }
        // total is a page count and is compared with page, not with the number of rows.
        total = orderListEntity.getResult().getTotal();

        // Page 1 replaces the list (first load, refresh or receiver reload); later pages append to
        // it.
        if (page == 1) {
            datas.clear();
        }

        //判断是否显示更多
        if (page >= total) {
            listView.setCanAddMore(false);
        } else {
            listView.setCanAddMore(true);
        }
        if (orderListEntity.getResult().getData() != null) {
            datas.addAll(orderListEntity.getResult().getData());
            adapter.notifyDataSetChanged();
        }

        if (datas.size() == 0) {
            showEmptyView();
        } else {
            showListData();
        }
        // Advanced only after a parsed reply, so a failed or rejected load-more leaves page
        // unchanged and the next pull-up asks for the same page again.
        page++;
    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType errorType, String error) {
        super.mistake(requestCode, errorType, error);
        switch (requestCode) {
            // Initial load and refresh replace the screen with the error view; a failed load-more
            // only stops the footer spinner, so rows already shown stay visible.
            case REQUEST_ORDER_LIST:
                showNetWorkErrorView();
                break;
            case REQUEST_ORDER_REFRESH:
                listView.setOnRefreshComplete();
                showNetWorkErrorView();
                break;
            case REQUEST_ORDER_LOADMORE:
                listView.setOnLoadMoreComplete();
                break;
            default:
                showNetWorkErrorView();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting page makes success clear datas before adding the reply.
        page = 1;
        requestData(REQUEST_ORDER_REFRESH);
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Uses the page value success left after the last reply, so no increment is needed here.
        requestData(REQUEST_ORDER_LOADMORE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on positions outside datas are ignored.
        if (position >= datas.size()) {
            return;
        }
        OrderListEntity.ResultBean.OrderItemBean item = datas.get(position);
        if (item == null) {
            return;
        }

        // Routing depends only on the item's product type string; a type that matches none of the
        // branches does nothing on tap.
        if (TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_RD.getValue(), item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_LEAGUE_TEAM.getValue(), item.getType())) {
            if (mContext == null) {
                return;
            }
            if (item.getStatus() == null) {
                return;
            }
            // Only an item whose status parses to 2, the same value as PAIED_STATUS, opens the
            // package order list; other statuses do nothing.
            if (Integer.parseInt(item.getStatus()) == 2) {
                Analytics.onEvent(mContext, "order_bag_click");
                IntentUtil.toPackageOrderList(mContext, item.getPdt_id(), item.getOrder_name());
            }
        } else if (TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_DC.getValue(), item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_MULTI_DC.getValue(), item.getType())) {
            //订单列表点击跳转比赛页


            if (TextUtils.isEmpty(item.getMatchId())) {
                // Without a match id there is no match page to open, so the tap does nothing.
                return;
            }
            if (mContext == null) {
                return;
            }

            Analytics.onEvent(mContext, "order_match_click");

            IntentUtil.toMatchDetail(mContext, item.getMatchId(), item.getSports(), null);
        } else if (TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_EXPERT_DOC.getValue(), item.getType())) {
            IntentUtil.toExpertCheckPaymentStatus(mContext, item.getType(), item.getPdt_id(), "", item.getMatchId(), item.getOrder_desc());
        } else if (TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_2BIND1FOOTBALL.getValue(), item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_DOUBLE_PROFIT.getValue(), item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_PACK_PROFIT.getValue(), item.getType())) {
            // These types pass only the product id to the presenter created in onCreate and
            // released in onDestroy.
            if (mPresenter != null) {
                mPresenter.requestIntent(item.getPdt_id());
            }
        } else if (TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_SSQ_EXP.getValue(),item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_SSQ_PACK.getValue(),item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_SSQ_AUTO.getValue(),item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_SSQ_MAN.getValue(),item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_SSQ_DS.getValue(),item.getType())) {
            if (mContext == null) {
                return;
            }
            // This and the two branches below have no in-app target and only show a toast.
            ToastUtil.show(mContext, R.string.ssq_intent_tip);
        } else if (TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_ALG_DC.getValue(), item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_ALG_VIP.getValue(), item.getType())) {
            if (mContext == null) {
                return;
            }
            ToastUtil.show(mContext, R.string.web_only_intent_tip);
        } else if (TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_K3VIP.getValue(), item.getType())
                || TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_K3STAT.getValue(), item.getType())) {
            if (mContext == null) {
                return;
            }
            ToastUtil.show(mContext, R.string.k3_intent_tip);
        }
    }

    @Override
    public void refreshPage() {
        // Same as the first load: page 1 with the list request code, so the loading view is shown
        // and success replaces datas.
        page = 1;
        requestData(REQUEST_ORDER_LIST);
    }

    /**
     * 用户登录或注销时, 进行刷新操作
     */
    public class LoginStatusChangedReceiver extends BroadcastReceiver {
        /**
         * Broadcasts are ignored while logged out and before the first load, which lazyLoad will
         * do itself; otherwise page 1 is reloaded, and the progress view is shown only when the
         * page is visible.
         */
        @Override
        public void onReceive(Context context, Intent mIntent) {
            //登录用户判断
            if (!LoginUtil.isLogin(context)) {
                return;
            }
            //尚未首次加载数据, 不用刷新
            if (isFirst) {
                return;
            }
            if (isVisible){
                progress.setVisibility(View.VISIBLE);
            }
            page = 1;
            isFirst = false;
            requestData(REQUEST_ORDER_LIST);
        }
    }
}
