/*
 * Asks the gateway where an order item should lead and opens that route. requestJump shows loading
 * on the hosting BaseActivity and posts signed parameters under request id 51. Those parameters
 * come from the item's product info and order status. requestSuccess hides the loading, parses a
 * SchemaBean and navigates to its schema when the status code is 0; every other reply shows the
 * same toast resource. As a LifecycleObserver, cancelTask also runs when the observed owner is
 * destroyed.
 */
package com.sina.lottery.gai.personal.handle;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.entity.PdtInfo;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.personal.entity.ItemOrderBean;
import com.sina.lottery.gai.personal.entity.SchemaBean;

import java.util.HashMap;

public class ExpandIntentPresenter extends CommonBiz implements LifecycleObserver {
    private Context context;
    private RequestHelper netTask;

    public ExpandIntentPresenter(Context context) {
        super(context);
        this.context = context;
        if (context != null) {
            netTask = new RequestHelper(this);
        }
    }

    /**
     * Without pdtInfo this toasts, hides loading and returns an empty map, which requestJump still
     * sends. Because showLoading runs before this method, the hideLoading here clears the
     * indicator that was just shown.
     */
    private HashMap buildParams(ItemOrderBean jsonBean) {
        HashMap params = new HashMap();
        String status = "";
        if (jsonBean.getPdtInfo() == null) {
            ToastUtil.showShortToast(context, "pdtInfo 不能为空");
            hideLoading(context);
            return params;
        }

        PdtInfo pdtInfo = jsonBean.getPdtInfo();
        // orderStatus is optional, and the parameter falls back to an empty string when it is
        // absent.
        if (jsonBean.getOrderStatus() != null) {
            status = jsonBean.getOrderStatus().getStatus();
        }
        params.put("__caller__", "android");
        params.put("__verno__", BaseApplication.versionCode);
        params.put("__version__", BaseApplication.versionName);
        params.put("format", "json");
        params.put("cat1", "openRouteOrderJump");
        params.put("appType", "pao");
        params.put("pdtId", pdtInfo.getPdtId());
        params.put("pdtType", pdtInfo.getPdtType());
        params.put("orderStatus", status);

        // The signature covers every entry put so far, so sign must stay last, and any new
        // parameter must be added above this line.
        String signature = ParamSigner.buildSignature(params);
        params.put("sign", signature);
        return params;
    }

    /**
     * A missing bean or an empty schema shows the failure toast instead of navigating.
     */
    private void openSchema(SchemaBean json) {
        if (json == null || TextUtils.isEmpty(json.getSchema())) {
            ToastUtil.showShortToastRes(context, 2131821364);
            return;
        }
        RouterUtils.navigateToUrl(json.getSchema());
    }

    /**
     * Only BaseActivity contexts have a progress UI; for any other context both loading helpers do
     * nothing.
     */
    private void hideLoading(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    private void showLoading(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress("");
        }
    }

    public void requestJump(ItemOrderBean jsonBean) {
        if (context == null || netTask == null || jsonBean == null) {
            return;
        }
        showLoading(context);
        netTask.newRequest().setUrl(LotteryUrls.gatewayEntry)
                .setMethod(HttpMethod.POST)
                .setParams(buildParams(jsonBean))
                .setRequestId(51).build().execute();
    }

    /**
     * The annotation makes the lifecycle call this on ON_DESTROY, but only once the presenter is
     * registered as an observer.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cancelTask() {
        super.cancelTask();
        if (netTask != null) {
            netTask.cancel();
        }
        hideLoading(context);
    }

    @Override
    public void requestFailed(int requestCode, LoadResult result, String msg) {
        super.requestFailed(requestCode, result, msg);
        hideLoading(context);
    }

    @Override
    public void requestSuccess(int requestCode, String jsonString) {
        super.requestSuccess(requestCode, jsonString);
        // Replies to other request ids pass only through the superclass and leave the loading
        // state alone.
        if (requestCode == 51) {
            hideLoading(context);

            ResultEntity<SchemaBean> result = ParseObj.getResultObj(jsonString, SchemaBean.class);
            // An unparseable body, a missing status and a nonzero code all end in the same failure
            // toast.
            if (result == null || result.getStatus() == null) {
                ToastUtil.showShortToastRes(context, 2131821364);
                return;
            } else if (result.getStatus().getCode() == 0) {
                openSchema(result.getData());
            } else {
                ToastUtil.showShortToastRes(context, 2131821364);
            }
        }
    }
}
