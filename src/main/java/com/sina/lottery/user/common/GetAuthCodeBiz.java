/*
 * Sends an SMS verification-code request as a POST to the gateway and turns the server status into
 * toasts, dialogs and AuthCodeCallback calls. requestAuthCode stores phone, scene and callback in
 * fields that requestSuccess and requestFailed read later, so a newer request overwrites what an
 * older response will see. No request is made when the context was null at construction or the
 * parameter builder returns null.
 */
package com.sina.lottery.user.common;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.utils.DialogUtil;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.utils.UserRequestParams;
import com.sina.lottery.user.utils.UserRouter;

import java.util.HashMap;

/**
 * description:获取验证码
 */
public class GetAuthCodeBiz extends CommonBiz {
	private Context context;
	private RequestHelper requestTask;

	private AuthCodeCallback callback;
	private String phone;
	private String scene;

	public GetAuthCodeBiz(Context context) {
		super(context);
		this.context = context;

		if (null != context) {
			requestTask = new RequestHelper(this);
		}
	}

	public void requestAuthCode(String phone, String securityToken, String scene, AuthCodeCallback callback) {
		this.callback = callback;
		this.phone = phone;
		this.scene = scene;
		// Callback, phone and scene are already stored, but returning here means none of the
		// callback methods will fire.
		if (null == requestTask)
			return;

		String url = UserApiConfig.baseUrl;
		HashMap<String, String> params = UserRequestParams.buildSmsSendParams(phone, securityToken, scene);
		if (null == params)
			return;

		requestTask.newRequest()
				.setUrl(url)
				.setMethod(HttpMethod.POST)
				.setParams(params)
				.build().execute();
	}

	@Override
	public void cancelTask() {
		// Cancels this object's own RequestHelper in addition to whatever the base class cancels.
		super.cancelTask();
		if (null != requestTask)
			requestTask.cancel();
	}

	@Override
	public void requestFailed(int requestId, LoadResult loadResult, String message) {
		super.requestFailed(requestId, loadResult, message);
		if (callback != null) {
			callback.onRequestFailed();
		}
	}

	@Override
	public void requestSuccess(int requestId, String result) {
		super.requestSuccess(requestId, result);

		// An unparsable status or a missing callback ends handling silently, so no toast appears
		// either.
		ResultEntity.StatusBean statusBean = ParseObj.getStatus(result);
		if (null == statusBean) return;
		if (callback == null) return;
		switch (statusBean.getCode()) {
			// Only status 0 calls onCodeSent, passing the phone stored by the latest
			// requestAuthCode.
			case 0: {//成功
				if (context != null) {
					ToastUtil.showShortToastRes(context, R.string.vartify_code_send_success);
				}
				callback.onCodeSent(phone);
				break;
			}
			// Unlike the codes below, 11013 and 11007 answer with a dialog instead of a toast.
			case 11013: {//手机号未注册
				callback.showErrorMessage(statusBean.getMsg());
				new CommonDialog.Builder(context)
						.setMessageRes(R.string.phone_num_has_not_registed)
						.setTitleRes(R.string.register_tip)
						.setNegativeTextRes(R.string.cancel)
						.build().show();
				break;
			}
			case 11007: {//手机号已注册
				callback.showErrorMessage(statusBean.getMsg());
				// Scene "9" (PHONE_UPDATE_NEW) with code 11007 shows only a plain tip and breaks
				// early; any other scene gets the dialog whose button jumps to login.
				if (TextUtils.equals(scene, UserApiConfig.SmsBizType.PHONE_UPDATE_NEW.getValue())) {
					DialogUtil.showTipDialog(context,
							context.getString(R.string.modify_phone_has_register_remind),
							context.getString(R.string.make_sure));
					break;
				}
				new CommonDialog.Builder(context)
						.setMessageRes(R.string.phone_num_has_registed)
						.setTitleRes(R.string.login_tip)
						.setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
							@Override
							public void onClick() {
								UserRouter.navigateToLogin();
							}
						})
						.setNegativeTextRes(R.string.cancel)
						.build().show();
				break;
			}
			case 14001: {//验证码次数限制
				if (context != null) {
					ToastUtil.showShortToastRes(context, R.string.verification_code_limit_tip);
				}
				callback.showErrorMessage(statusBean.getMsg());
				break;
			}
			case 14003: {//验证码重发次数限制
				if (context != null) {
					ToastUtil.showShortToastRes(context, R.string.verification_code_resend_limit_tip);
				}
				callback.showErrorMessage(statusBean.getMsg());
				break;
			}
			case 14006: {//手机号码格式错误
				if (context != null) {
					ToastUtil.showShortToastRes(context, R.string.phone_num_format_error);
				}
				callback.showErrorMessage(statusBean.getMsg());
				break;
			}
			case 14010: {//重复请求
				if (context != null) {
					ToastUtil.showShortToastRes(context, R.string.get_varify_code_time_remind);
				}
				callback.showErrorMessage(statusBean.getMsg());
				break;
			}
			// Any unlisted code, for example one the server adds later, falls here with the
			// generic failure toast plus the server message.
			default: {//获取验证码失败
				if (context != null) {
					ToastUtil.showShortToastRes(context, R.string.get_phone_code_fail);
				}
				callback.showErrorMessage(statusBean.getMsg());
				break;
			}
		}
	}

}
