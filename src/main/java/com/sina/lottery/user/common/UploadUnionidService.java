/*
 * Uploads a unionid and a security token to the gateway as a fire-and-forget POST. Each call
 * builds its own RequestHelper whose callback ignores both success and failure, so the caller
 * learns nothing of the outcome and no handle is kept for cancelling.
 */
package com.sina.lottery.user.common;

import android.content.Context;

import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.utils.UserRequestParams;

public class UploadUnionidService extends CommonBiz {

	private Context context;

	public UploadUnionidService(Context context) {
		super(context);
		this.context = context;
	}

	public void uploadUnionid(String unionid, String security_token) {
		// Without a context nothing is sent and no error is raised.
		if (context == null)
			return;
		new RequestHelper(new BizCallback() {
			@Override
			public void resultDataMistake(int mark, LoadResult loadResult, String message) {

			}

			@Override
			public void resultDataSuccess(int mark, String result) {
			}
		}).newRequest()
				.setUrl(UserApiConfig.baseUrl)
				.setMethod(HttpMethod.POST)
				.setParams(UserRequestParams.buildUploadUnionIdParams(unionid, security_token))
				.build().execute();

	}

	@Override
	public void requestFailed(int mark, LoadResult loadResult, String error_msg) {
		super.requestFailed(mark, loadResult, error_msg);
	}

	@Override
	public void requestSuccess(int mark, String result) {
		super.requestSuccess(mark, result);
	}
}
