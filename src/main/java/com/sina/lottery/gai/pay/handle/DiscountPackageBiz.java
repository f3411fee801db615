/*
 * Fetches the discount-package list for a page type and reports back through
 * DiscountPackageCallback. onDiscountLoaded is called only with a non-empty list. onLoadFailed is
 * called for a network failure, an empty reply, an unparseable reply, or missing or empty data. As
 * a side effect, the member id from the reply is copied into the user service when the service has
 * none.
 */
package com.sina.lottery.gai.pay.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.coupon.DiscountPackageCallback;
import com.sina.lottery.gai.pay.entity.DiscountPackageEntity;

import java.util.List;

public class DiscountPackageBiz extends CommonBiz {

    private DiscountPackageCallback listener;

    public DiscountPackageBiz(Context context, DiscountPackageCallback listener) {
        super(context);
        this.listener = listener;
    }

    public void requestPackageList(String fragmentType) {
        // The page type fills the URL template. No request id is set, so the reply handlers below
        // do not read type.
        requestHelper.newRequest()
                .setUrl(String.format(ApiUrls.DISCOUNT_PACKAGE_URL,fragmentType))
                .setMethod(HttpMethod.GET)
                .build()
                .execute();
    }

    @Override
    public void requestFailed(int type, LoadResult obj, String info) {
        super.requestFailed(type, obj, info);
        if (listener != null) {
            // The failure is passed on to the callback, which uses it to start the 30-second
            // throttle.
            listener.onLoadFailed();
        }
    }

    @Override
    public void requestSuccess(int type, String result) {
        super.requestSuccess(type, result);
        if (!TextUtils.isEmpty(result)) {
            ResultEntity<List<DiscountPackageEntity>> obj = ParseObj.getResultList(result, DiscountPackageEntity.class);

            List<DiscountPackageEntity> packageList = null;
            if (obj != null) {
                packageList = obj.getData();

                // The member id is copied only when the local one is empty, so an existing id is
                // never overwritten.
                if (!TextUtils.isEmpty(obj.getMember_id())) {
                    IUserService userService = RouterUtils.getUserService();
                    if (TextUtils.isEmpty( userService.getMemberId()) ){
                        userService.setMemberId(obj.getMember_id());
                    }
                }
            }
            // A parsed reply with an empty list is treated the same as a failure.
            if (packageList != null && packageList.size()>0) {
                if (listener != null) {
                    listener.onDiscountLoaded(packageList);
                }
            }else{
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        }else{
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
