/*
 * Fetches the user's account balance with a signed GET request and reports the outcome in two
 * ways: to an optional AccountCallback, and as a UserAccountEvent posted on the event bus. The
 * request goes through the requestHelper inherited from CommonBiz, and its responses arrive in
 * requestSuccess or requestFailed. One event instance is shared by all requests, so its amounts
 * persist from the last successful load.
 */
package com.sina.lottery.user.changeinfo.handle;

import android.content.Context;

import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.ErrorToastsKt;
import com.sina.lottery.common.event.BaseEvent;
import com.sina.lottery.common.event.UserAccountEvent;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.entity.UserAccountV2Entity;
import com.sina.lottery.user.utils.UserRequestParams;

/**
 * 请求用户账户信息
 */
public class UserAccountBiz extends CommonBiz {

    private AccountCallback listener;
    /**
     * Every post reuses this object, so a failed or rejected response keeps the balance, gift and
     * deposit from the previous successful load.
     */
    private UserAccountEvent accountEvent = new UserAccountEvent();

    public interface AccountCallback{
        void onAccountLoaded(UserAccountV2Entity entity);
        void onAccountLoadFailed();
    }

    public UserAccountBiz(Context context, AccountCallback listener) {
        super(context);
        this.listener = listener;
    }

    public void requestAccountInfo() {
        // Nothing is sent when the inherited requestHelper is null, and then neither the callback
        // nor the event fires.
        if (requestHelper != null) {
            // The balance URL template is filled in this order: version name, version code as
            // text, and the signed query built from buildBalanceParams.
            requestHelper.newRequest().setUrl(String.format(UserApiConfig.balanceUrl,
                    AppInfo.getVersionName(),
                    AppInfo.getVersionCode()+"",
                    ParamSigner.buildSignature(UserRequestParams.buildBalanceParams())))
                    .setMethod(HttpMethod.GET).build().execute();
        }
    }

    @Override
    public void requestFailed(int reqCode, LoadResult result, String response) {
        super.requestFailed(reqCode, result, response);
        if (listener != null) {
            listener.onAccountLoadFailed();
        }
        accountEvent.setFlag(BaseEvent.Flag.FAILED);
        EventBusHelper.getInstance().post(accountEvent);
    }

    @Override
    public void requestSuccess(int reqCode, String response) {
        super.requestSuccess(reqCode, response);
        ResultEntity resultEntity = ParseObj.getResultObj(response, UserAccountV2Entity.class);
        // Only status code 0 counts as success; a null result, a null status or any other code
        // takes the failure branch.
        if (resultEntity != null && resultEntity.getStatus() != null && resultEntity.getStatus().getCode() == 0) {
            UserAccountV2Entity accountV2Entity = (UserAccountV2Entity) resultEntity.getData();
            accountEvent.setBalance(accountV2Entity.getBalance());
            accountEvent.setGift(accountV2Entity.getGift());
            accountEvent.setDeposit(accountV2Entity.getDeposit());
            if (listener != null) {
                listener.onAccountLoaded(accountV2Entity);
            }
        }else{
            if (resultEntity != null){
                ResultEntity.StatusBean statusBean = resultEntity.getStatus();
                if (statusBean != null){
                    ErrorToastsKt.showErrorToast(statusBean.getMsg(), statusBean.getCode());
                }
            }

            if (listener != null) {
                listener.onAccountLoadFailed();
            }
        }
        // The flag is SUCCESS whenever a response arrives, even if the branch above reported
        // failure to the listener, so subscribers cannot rely on the flag alone.
        accountEvent.setFlag(BaseEvent.Flag.SUCCESS);
        EventBusHelper.getInstance().post(accountEvent);
    }
}
