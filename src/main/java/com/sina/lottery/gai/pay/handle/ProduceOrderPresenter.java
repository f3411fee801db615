/*
 * Creates and pays product orders on top of BaseOrderPresenter. It reuses the base request ids 1
 * for creating an order, 2 for a charge and 3 for a status check, and adds id 4 for a coupon
 * lookup that it handles itself. createOrder shows progress, then sends either a hand-signed
 * payOrder request for one product type or builder-made parameters for all others. Coupon lookups
 * report only the count of available coupons, or an error, to DiscountsListener. Because super
 * runs first in both callbacks, the base class also sees every id-4 reply.
 */
package com.sina.lottery.gai.pay.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.entity.OrderDiscountsDataEntity;
import com.sina.lottery.gai.pay.service.PdtIdUtilsKt;
import com.sina.lottery.gai.pay.ui.OrderPayView;

import java.util.HashMap;

public class ProduceOrderPresenter extends BaseOrderPresenter{
    private DiscountsListener discountsListener;
    /**
     * Builds the parameter maps for the unsigned create, charge and status requests.
     */
    private PayRequestBuilder requestBuilder = new PayRequestBuilder();

    public interface DiscountsListener {

        void onDiscountsErr();

        void onDiscountsSuc(int size);
    }

    public ProduceOrderPresenter(Context context, OrderPayView view) {
        super(context, view);
    }

    public void requestCheckOrder(String pdtType, String[] pdtIds, String orderNo, String productNo) {
        // Ids are joined by PdtIdUtilsKt.joinPdtIds here, not by the inherited joinIds.
        String ids = PdtIdUtilsKt.joinPdtIds(pdtIds);
        HashMap<String, String> map = requestBuilder.buildPayStatusParams(pdtType, ids, orderNo, productNo);
        sendPostRequest(3, map, true);
    }

    public void requestCreateOrder(String pdtType, String[] pdtIds) {
        HashMap<String, String> map = requestBuilder.buildPayOrderParams(pdtType, pdtIds);
        sendPostRequest(1, map, true);

    }

    public void requestSignedOrder(String pdtType, String[] pdtIds,String zhuihao){

        // Signed order request. An empty value becomes a single space rather than being left out,
        // so every key is always present for signing.
        HashMap<String, String> map = new HashMap<>();
        map.put("cat1", "payOrder");
        map.put("format", "json");
        map.put("__caller__", "android");
        map.put("__version__", AppInfo.getVersionName());
        map.put("__verno__", AppInfo.getVersionCode() + "");
        map.put("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        map.put("pdtId", joinIds(pdtIds));
        // An empty confirm value defaults to "0". createOrder always passes "0".
        map.put("confirm", TextUtils.isEmpty(zhuihao) ? "0" : zhuihao);
        map.put("fromChnl", AppInfo.getChannel());

        // The signature is computed over every parameter except sign itself. Any parameter added
        // after this line would not be covered by it.
        String sign = ParamSigner.buildSignature(map);
        map.put("sign", sign);
        sendPostRequest(1, map, true);

    }

    public void createOrder(String pid, String[] pdtIds) {
        if (null != view) {
            view.showProgress(R.string.order_loading);
        }
        // Only the TYPE_SSQ_EXP product type uses the signed request. A null or other type takes
        // the builder path, and both paths reply as id 1.
        if (!TextUtils.isEmpty(pid) && BaseConstants.PDT_TYPE.TYPE_SSQ_EXP.getValue().equals(pid)) {
            requestSignedOrder(pid, pdtIds, "0");
        } else {
            requestCreateOrder(pid, pdtIds);
        }
    }

    public void requestChargeOrder(String pdtType, String orderNo, int payWay, int walletCheck, double salePrice, String couponId) {
        // The builder receives salePrice as a double, while the signed charge below takes it as a
        // string.
        HashMap<String, String> map = requestBuilder.buildChargeParams(pdtType, orderNo, payWay, walletCheck, salePrice, couponId);
        sendPostRequest(2, map, true);
    }

    public void requestSignedCharge(String pdtType, String orderNo, int payWay, int walletCheck, String salePrice,String couponId){

        HashMap<String, String> map = new HashMap<>();
        // Same scheme as requestSignedOrder: empty fields become a space, and sign is added last.
        map.put("cat1", "payCharge");
        map.put("format", "json");
        map.put("__caller__", "android");
        map.put("__version__", AppInfo.getVersionName());
        map.put("__verno__", AppInfo.getVersionCode() + "");
        map.put("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        map.put("orderNo", TextUtils.isEmpty(orderNo) ? " " : orderNo);
        map.put("chargeWay", String.valueOf(payWay));
        map.put("checkWallet", String.valueOf(walletCheck));
        map.put("salePrice", TextUtils.isEmpty(salePrice) ? " " : salePrice);
        map.put("fromChnl", AppInfo.getChannel());
        map.put("couponId",TextUtils.isEmpty(couponId) ? " " : couponId);

        String sign = ParamSigner.buildSignature(map);
        map.put("sign", sign);
        sendPostRequest(2, map, true);

    }

    public void requestDiscounts(String[] pdtIds, String pdtType, String orderNo) {
        String ids = joinIds(pdtIds);
        // Missing ids, type or order number report an error at once without sending a request. An
        // all-null id array joins to "" and lands here.
        if (TextUtils.isEmpty(ids) || TextUtils.isEmpty(pdtType) || TextUtils.isEmpty(orderNo)) {
            if (null != discountsListener) {
                discountsListener.onDiscountsErr();
            }
            return;
        }
        // The format arguments fill the URL template in the order ids, type, order number.
        String url = String.format(ApiUrls.DISCOUNTS_URL, ids, pdtType, orderNo);
        sendGetRequest(4, url);
    }

    public void setDiscountsListener(DiscountsListener listener) {
        this.discountsListener = listener;
    }

    @Override
    public void requestFailed(int type, LoadResult loadResult, String response) {
        super.requestFailed(type, loadResult, response);
        switch (type) {
            case 4:
                // The base requestFailed has already run for this id, so the network error dialog
                // is shown as well.
                if (null != discountsListener) {
                    discountsListener.onDiscountsErr();
                }
                break;
        }
    }

    @Override
    public void requestSuccess(int type, String response) {
        super.requestSuccess(type, response);

        switch (type) {
            case 4:
                ResultEntity<OrderDiscountsDataEntity> obj = ParseObj.getResultObj(response, OrderDiscountsDataEntity.class);
                // Success needs code 0 and a non-null available list. An empty list is still a
                // success and reports a count of 0.
                if (null != obj && obj.getStatus() != null && obj.getStatus().getCode() == 0) {
                    OrderDiscountsDataEntity result = obj.getData();
                    if (result != null && result.getAvailable() != null) {
                        if (null != discountsListener) {
                            discountsListener.onDiscountsSuc(result.getAvailable().size());
                        }
                    } else {
                        if (null != discountsListener) {
                            discountsListener.onDiscountsErr();
                        }
                    }
                } else {
                    // 请求失败
                    if (null != discountsListener) {
                        discountsListener.onDiscountsErr();
                    }
                }
                break;
            default:
                break;
        }

    }

}
