/*
 * Business base class that owns a RequestHelper built with itself as the callback. It also extends
 * task cancellation to the shared announcement manager. Request success is ignored, while failure
 * and token invalidation are only logged. The announcement dialog is requested only while a
 * context is present.
 */
package com.sina.lottery.common.presenter;

import android.content.Context;

import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.presenter.BaseBiz;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.announcement.AnnouncementManager;

public class CommonBiz extends BaseBiz {

    protected RequestHelper requestHelper;

    public CommonBiz(Context mContext) {
        super(mContext);
        // Created after super() and handed this, so subclasses can use requestHelper once the
        // constructor returns.
        requestHelper = new RequestHelper(this);
    }

    @Override
    public void requestSuccess(int requestID, String jsonStr) {

    }

    @Override
    public void requestFailed(int requestID, LoadResult failType, String jsonStr) {
        LogUtils2.debug("sjp", "requestFailed");
    }

    @Override
    public void cancelTask() {
        // Base cancellation runs first, then the announcement singleton cancels its own pending
        // request.
        super.cancelTask();
        //取消加载提醒的请求
        AnnouncementManager.getInstance().cancelTask();
    }

    @Override
    public void jwtInvalidate() {
        LogUtils2.debug("sjp", "jwtInvalidate");
    }

    @Override
    public void showAnnouncementDialog() {
        // Without a context the announcement request is skipped silently.
        if (getContext() != null) {
            AnnouncementManager.getInstance().requestAnnouncement(getContext(), true);
        }
    }
}
