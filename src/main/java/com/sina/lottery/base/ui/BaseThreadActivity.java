package com.sina.lottery.base.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestBuilder;
import com.sina.lottery.base.http.RequestHelper;

/**
 * An activity that makes requests: every task from getNewTaskBuilder reports to success or
 * mistake, and the tasks still running are cancelled when the activity is destroyed. The dialog
 * methods are hooks for the screens' base classes.
 */
public class BaseThreadActivity extends AppCompatActivity implements BizCallback {

    private RequestHelper requestHelper;

    /**
     * One RequestHelper per activity, made on first use. Every task built here belongs to it, so
     * onDestroy cancels them all together.
     */
    public RequestBuilder getNewTaskBuilder() {
        if (requestHelper == null) {
            requestHelper = new RequestHelper(this);
        }
        return requestHelper.newRequest();
    }

    /**
     * Both callbacks only forward to success and mistake. Subclasses override those, which do
     * nothing by default.
     */
    @Override
    public void resultDataSuccess(int requestCode, String response) {
        success(requestCode, response);
    }

    @Override
    public void resultDataMistake(int requestCode, LoadResult responseStatus, String errorMessage) {
        mistake(requestCode, responseStatus, errorMessage);
    }

    public void success(int requestCode, String ret) {
    }

    public void mistake(int requestCode, LoadResult result, String msg) {
    }

    public void showLoginDialog() {
    }

    public void showLoginDialog(String title) {
    }

    public void hiddenLoginDialog() {
    }

    public void showAnnouncementDialog() {
    }

    @Override
    protected void onDestroy() {
        // The helper is null when no task was ever built. Cancelling before super.onDestroy stops
        // the running tasks while the activity still exists.
        if (requestHelper != null) {
            requestHelper.cancel();
        }
        super.onDestroy();
    }
}
