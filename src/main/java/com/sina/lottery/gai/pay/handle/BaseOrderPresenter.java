/*
 * Drives the network side of the order-payment screen. Subclasses send GET or POST requests tagged
 * with an integer request id, and requestSuccess switches on that id to parse the reply, then
 * updates the OrderPayView or notifies the charge and check listeners. Id 1 handles order
 * creation, 2 a charge, 3 a payment-status check, and 17 a charge-status lookup that is turned
 * into order content. Every POST goes to the one gateway entry URL, and the operation is chosen by
 * the parameters in the map. A failure of any request dismisses progress and shows a network error
 * dialog.
 */
package com.sina.lottery.gai.pay.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.presenter.BaseBiz;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.pay.entity.ChargeEntityV2;
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2;
import com.sina.lottery.gai.pay.ui.OrderPayView;
import com.sina.lottery.gai.personal.entity.PackageOrderListBean;
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil;

import java.util.HashMap;

public class BaseOrderPresenter extends CommonPresenter implements BaseBiz.LoginDialogListener {

    protected Context context;
    private ChargeListener chargeListener;
    private CheckListener checkListener;
    /**
     * Created only when the constructor gets a non-null context. Both send methods check it for
     * null, so a presenter built with a null context sends nothing.
     */
    protected RequestHelper requestHelper;
    protected OrderPayView view;

    public BaseOrderPresenter(Context context, OrderPayView view) {
        super(context);
        this.context = context;
        this.view = view;
        // The login-dialog listener is registered only together with the request helper. With a
        // null context, onCancelClick is never wired up.
        if (null != context) {
            requestHelper = new RequestHelper(this);
            setLoginDialogClickListener(this);
        }
    }

    // 拼接Ids
    public String joinIds(String[] ids) {
        // Null or empty input returns "". Otherwise the ids are joined with commas and no trailing
        // separator, so {"7","9","12"} becomes "7,9,12".
        if (null != ids && ids.length != 0) {
            StringBuilder sBuffer = new StringBuilder();
            for (int i = 0; i < ids.length; i++) {
                if (i == 0) {
                    sBuffer.append(ids[0]);
                } else {
                    sBuffer.append(",").append(ids[i]);
                }
            }
            return sBuffer.toString();
        }
        return "";
    }

    // 单独的接口get请求方法
    protected void sendGetRequest(int typeGetStatus, String url) {
        // A null helper or an empty URL drops the request silently, and neither requestSuccess nor
        // requestFailed is called.
        if (requestHelper != null) {
            if (!TextUtils.isEmpty(url)) {
                requestHelper.newRequest()
                    .setUrl(url)
                    .setMethod(HttpMethod.GET)
                    .setRequestId(typeGetStatus)
                    .build()
                    .execute();
            }
        }
    }

    /**
     * The URL is always LotteryUrls.gatewayEntry, so the server tells operations apart only by the
     * params, such as cat1. A null map sends nothing and raises no callback.
     */
    protected void sendPostRequest(int type, HashMap<String, String> parmap, boolean hasjwt) {
        if (requestHelper != null && null != parmap) {
            String postUrl = LotteryUrls.gatewayEntry;
            requestHelper.newRequest()
                .setUrl(postUrl)
                .setMethod(HttpMethod.POST)
                .setRequestId(type)
                .setParams(parmap)
                .build()
                .execute();
        }
    }

    /**
     * Receives the parsed charge data when a request-id-2 reply carries code 0 or 200.
     */
    public interface ChargeListener {
        void onChargeSuc(ChargeEntityV2 entity);
    }

    /**
     * Called when a request-id-3 status reply carries code 0 or 200.
     */
    public interface CheckListener {
        void onCheckSuc();
    }

    public void setChargeListener(ChargeListener listener) {
        this.chargeListener = listener;
    }

    public void setCheckListener(CheckListener listener) {
        this.checkListener = listener;
    }

    @Override
    public void onCancelClick() {
        if (null != view) {
            view.close();
        }
    }

    @Override
    public void jwtInvalidate() {
        // The base handling runs first. The login prompt is shown only if the user service still
        // reports logged out after that.
        super.jwtInvalidate();
        if (null != view) {
            view.dismissProgress();
            if (!this.userService.isLoggedIn()) {
                view.showLogin(context.getString(R.string.common_login_invalid));
            }
        }
    }

    @Override
    public void onLoginClick() {
    }


    @Override
    public void requestFailed(int type, LoadResult loadResult, String response) {
        // Runs for every request id, including subclass ids such as 4. Every failure therefore
        // also cancels the view's handler and hides the order reminder.
        super.requestFailed(type, loadResult, response);
        LogUtils2.debug("dlm", type + "requestFailed");
        if (null != view) {
            view.dismissProgress();
            view.showNetworkErrorDialog();
            view.cancelHandler();
            view.showOrderRemind(false);
        }
    }

    @Override
    public void requestSuccess(int type, String response) {
        super.requestSuccess(type, response);
        switch (type) {
            case 1:

                // 1. 请求创建订单
                ResultEntity<OrderInfoEntityV2> resultEntity = ParseObj.getResultObj(response, OrderInfoEntityV2.class);
                // A null entity or status means the reply could not be parsed. Only progress is
                // dismissed and the raw reply is logged.
                if (resultEntity != null && resultEntity.getStatus() != null) {
                    // 2. 创建成功
                    if (resultEntity.getStatus().getCode() == 0
                            || (resultEntity.getStatus().getCode() >= 2000 && resultEntity.getStatus().getCode() < 3000)
                            || resultEntity.getStatus().getCode() == 1111) {
                        //订单信息加载成功
                        if (resultEntity.getStatus().getCode() == 0) {
                            // Only code 0 updates the view. Codes 2000 to 2999 and 1111 enter the
                            // success branch but change nothing, so a reply with code 2500 leaves
                            // progress showing.
                            if (null != view) {
                                view.showOrderRemind(true);
                                view.showContent(resultEntity.getData());
                            }
                        }
                    }
                    // 3. 创建失败
                    else {
                        // Every failure code dismisses progress before the code-specific message
                        // is chosen.
                        if (null != view) {
                            view.dismissProgress();
                        }
                        // 重复支付
                        if (resultEntity.getStatus().getCode() == 40019
                                || resultEntity.getStatus().getCode() == 40023) {
                            if (null != view) {
                                view.showErrorMsg(resultEntity.getStatus().getMsg(), R.string.pay_go_back, true);
                            }
                            // The broadcast is sent even when the view is null, so other screens
                            // still learn of the repeat payment.
                            MainBroadcastUtil.broadcastPayRepeat();

                            // 已经买过
                        } else if (resultEntity.getStatus().getCode() == 40055) {
                            if (null != view) {
                                view.showErrorMsg(resultEntity.getStatus().getMsg(), R.string.pay_go_back, true);
                            }
                            MainBroadcastUtil.broadcastPayContainPaid();

                        } else if (resultEntity.getStatus().getCode() == 50014) {
                            if (null != view) {
                                // Code 50014 shows the server message in a plain common dialog
                                // rather than the error view with a back button.
                                view.showCommonDialog(resultEntity.getStatus().getMsg());
                            }
                        }
                        else {
                            if (null != view) {
                                view.showErrorMsg(resultEntity.getStatus().getMsg(), R.string.pay_go_back, true);
                            }
                        }
                    }
                } else {
                    if (null != view) {
                        view.dismissProgress();
                    }
                    // Unparseable create-order replies give the user no message, only the
                    // dismissed progress.
                    LogUtils2.debug("充值json解析异常", response);
                }
                break;
            case 2:
                // Progress is dismissed before parsing, so it goes away for every charge reply,
                // even one that cannot be parsed.
                if (null != view) {
                    view.dismissProgress();
                }

                ResultEntity<ChargeEntityV2> chargeResultEntity = ParseObj.getResultObj(response, ChargeEntityV2.class);

                if (chargeResultEntity != null && chargeResultEntity.getStatus() != null) {
                    // 支付成功
                    ChargeEntityV2 chargeData = chargeResultEntity.getData();
                    // The data is passed to the listener as is and may be null. Code 200 counts as
                    // success here as well as 0.
                    if (chargeResultEntity.getStatus().getCode() == 0
                            || chargeResultEntity.getStatus().getCode() == 200) {
                        if (null != chargeListener) {
                            chargeListener.onChargeSuc(chargeData);
                        }
                    }
                    else if ((chargeResultEntity.getStatus().getCode() > 2000 &&
                            chargeResultEntity.getStatus().getCode() <= 3000) ||
                            chargeResultEntity.getStatus().getCode() == 1111) {
                        // This range differs from case 1: the lower bound is exclusive and the
                        // upper inclusive. Code 2000 falls to the failure branch and 3000 is
                        // ignored. Returning here has the same effect as break, because nothing
                        // follows the switch.
                        return;
                    }
                    // 支付失败
                    else {
                        // Each failure shows the server message first. The repeat-payment and
                        // already-bought codes additionally send their broadcasts.
                        if (null != view) {
                            view.showErrorMsg(chargeResultEntity.getStatus().getMsg(), R.string.pay_go_back, true);
                        }
                        // 重复支付
                        if (chargeResultEntity.getStatus().getCode() == 40019
                                || chargeResultEntity.getStatus().getCode() == 40023) {
                            MainBroadcastUtil.broadcastPayRepeat();
                        } else if (chargeResultEntity.getStatus().getCode() == 40055) {
                            // 已经买过
                            MainBroadcastUtil.broadcastPayContainPaid();
                        }
                    }
                }
                break;
            case 3:
                LogUtils2.debug("dlm", "REQUEST_SUC");
                if (null != view) {
                    view.dismissProgress();
                }
                // Only the status part of the reply is parsed. The data body is not read for a
                // status check.
                ResultEntity.StatusBean obj = ParseObj.getStatus(response);
                if (null != obj) {
                    if (obj.getCode() == 0 || obj.getCode() == 200) {
                        if (null != checkListener) {
                            checkListener.onCheckSuc();
                        }
                    } else if (obj.getCode() == 40031) {
                        if (null != view) {
                            // Code 40031 shows the local match_removed_tips text instead of the
                            // server message.
                            view.showErrorMsg(context.getResources().getString(R.string.match_removed_tips), R.string.pay_go_back, true);
                        }
                    } else {
                        if (null != view) {
                            // Every other code, and an unparseable reply, shows the generic
                            // pay_other_error text with a button to buy again.
                            view.showErrorMsg(context.getString(R.string.pay_other_error), R.string.pay_anewbuy, true);
                        }
                    }

                } else {
                    if (null != view) {
                        view.showErrorMsg(context.getString(R.string.pay_other_error), R.string.pay_anewbuy, true);
                    }
                }

                if (null != view) {
                    // The handler is cancelled after every status reply, whatever its outcome.
                    view.cancelHandler();
                }
                break;
            case 17:
                // Unlike the other cases, this one reads view without a null check.
                ResultEntity.StatusBean statusBean2 = ParseObj.getStatus(response);
                view.dismissProgress();
                // A reply without a parsable status is only logged, and the view keeps its current
                // content.
                if (null == statusBean2) {
                    LogUtils2.debug("dlm", response);
                    break;
                }
                if (statusBean2.getCode() == 0) {

                    // The whole reply is parsed as a package order and adapted into an
                    // OrderInfoEntityV2, so the same showContent path as case 1 can display it.
                    PackageOrderListBean packageOrderObj = ParseObj.getObj(response,PackageOrderListBean.class);

                    OrderInfoEntityV2 entityV2 = new OrderInfoEntityV2();
                    entityV2.setOrderName(packageOrderObj.getName());
                    entityV2.setOrderDesc(packageOrderObj.getDetail());
                    // Any wallet flag other than 1, such as 0 or 2, disables the wallet.
                    entityV2.setWalletEnabled(packageOrderObj.getWalletEnabled()==1);
                    // The sale price arrives as a string and is parsed here, so "12.5" becomes
                    // 12.5. A non-numeric or null string throws instead of producing content.
                    entityV2.setSalePrice(Double.parseDouble(packageOrderObj.getSalePrice()));
                    entityV2.setSourcePrice(packageOrderObj.getSourcePrice());
                    // Coupons are always switched off for orders built from this reply.
                    entityV2.couponEnabled = false;

                    if (null != view) {
                        view.showOrderRemind(true);
                        view.showContent(entityV2);
                    }
                } else {
                    // A non-zero code shows the server message as a toast instead of an error
                    // view.
                    ToastUtil.showShortToast(context, statusBean2.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
