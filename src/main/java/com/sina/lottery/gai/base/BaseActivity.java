/*
 * Base screen for pages that send requests: every builder it hands out shares its task map,
 * success and mistake are empty hooks, and one progress dialog is built lazily and dropped once
 * dismissed.
 */
package com.sina.lottery.gai.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.sina.lottery.base.view.RemindProgressDialog;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.requestdata.RequestTask;

/**
 * Screen that sends requests: each task from getNewTaskBuilder answers to success or mistake by
 * its request code, and the tasks still running are cancelled when the screen is destroyed.
 */
public class BaseActivity extends AppCompatActivity implements RequestMethod.Callback {

    /**
     * The same map object is passed to every builder; onDestroy cancels each value and then
     * empties it.
     */
    private final ArrayMap<Integer, com.sina.lottery.base.http.RequestTask> taskMap = new ArrayMap<>();
    private RemindProgressDialog progress;

    public RequestTask.Builder getNewTaskBuilder() {
        return new RequestTask.Builder(taskMap, this);
    }

    public void refreshPage() {
    }

    public void showProgress(String text) {
        // A dialog must not be shown on a screen that is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            if (progress == null) {
                progress = new RemindProgressDialog(this, text);
            }
            progress.show();
        }
    }

    public void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            // The dialog is dropped only after a dismiss, so the next showProgress builds a dialog
            // with its new text.
            progress = null;
        }
    }

    @Override
    public void success(int requestCode, String result) {
    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType type, String error) {
    }

    @Override
    protected void onDestroy() {
        for (com.sina.lottery.base.http.RequestTask task : taskMap.values()) {
            task.cancel();
        }
        taskMap.clear();
        super.onDestroy();
    }
}
