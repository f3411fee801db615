package com.sina.lottery.gai.base;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.velnolio.requestdata.RequestMethod;
import com.velnolio.requestdata.RequestTask;

/**
 * Fragment that sends requests: each task from getNewTaskBuilder answers to success or mistake by
 * its request code, and the tasks still running are cancelled when the fragment is destroyed.
 */
public class BaseFragment extends Fragment implements RequestMethod.Callback {

    /**
     * Keyed by request code and shared with every builder, so onDestroy cancels exactly these
     * tasks.
     */
    private final ArrayMap<Integer, com.sina.lottery.base.http.RequestTask> taskMap = new ArrayMap<>();

    public RequestTask.Builder getNewTaskBuilder() {
        return new RequestTask.Builder(taskMap, this);
    }

    @Override
    public void success(int requestCode, String result) {
    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType type, String error) {
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, while the fragment still exists.
        for (com.sina.lottery.base.http.RequestTask task : taskMap.values()) {
            task.cancel();
        }
        taskMap.clear();
        super.onDestroy();
    }
}
