package com.sina.lottery.base.ui;

import androidx.fragment.app.Fragment;

import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestBuilder;
import com.sina.lottery.base.http.RequestHelper;

/**
 * A fragment that makes requests: every task from getNewTaskBuilder reports to success or
 * mistake, and the tasks still running are cancelled when the fragment is destroyed.
 */
public class BaseThreadFragment extends Fragment implements BizCallback {

    private RequestHelper requestHelper;

    /**
     * Made on first use with this fragment as the callback. All tasks share the one helper, so
     * onDestroy cancels them together.
     */
    public RequestBuilder getNewTaskBuilder() {
        if (requestHelper == null) {
            requestHelper = new RequestHelper(this);
        }
        return requestHelper.newRequest();
    }

    /**
     * Forwarded to success and mistake, which subclasses override; both do nothing by default.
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

    @Override
    public void onDestroy() {
        // Null when no task was ever built.
        if (requestHelper != null) {
            requestHelper.cancel();
        }
        super.onDestroy();
    }
}
