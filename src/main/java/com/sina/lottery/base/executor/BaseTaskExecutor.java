/*
 * Runs keyed work on a background executor and reports each outcome to one Callback2 listener. A
 * subclass implements runTask. submitTask wraps the key in a TaskRunnable and hands it to the
 * executor. The runnable judges the returned value as success or failure, calls onSuccess or
 * onError, and counts successes down from remaining so that onFinish fires when the count reaches
 * zero. The listener and the counter are shared by every task of the instance, and all callbacks
 * run on worker threads rather than the caller's thread.
 */
package com.sina.lottery.base.executor;

import android.text.TextUtils;

import com.sina.lottery.base.json.ResultEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseTaskExecutor {

    /**
     * Each worker reads this on every completion, so set it before submitting; while it is null,
     * results pass without any callback.
     */
    private Callback2 listener;

    private ExecutorService executor;

    /**
     * Number of successes still needed before onFinish. The no-argument constructor keeps 1, so
     * there the first success finishes.
     */
    private int remaining = 1;

    public interface Callback2 {

        /**
         * 任务操作成功，可以更新模型、回显界面
         *
         * @param object 任务结束之后返回的数据
         */
        <T> void onSuccess(String taskKey, T object);

        /**
         * 任务操作失败，显示错误信息，控制Loading等界面
         *
         * @param error String类型的错误信息或任务返回的数据，可能为空
         */
        <T> void onError(String taskKey, T error);

        void onFinish();
    }

    /**
     * 关闭线程
     */
    public void shutdown() {
        if (executor != null) {
            if (!executor.isShutdown()) {
                // shutdownNow also interrupts running tasks. Later submits are rejected, and the
                // rejection lands in submitTask's catch as onError with "submit error".
                executor.shutdownNow();
            }
        }
    }

    public void setCallback(Callback2 listener) {
        this.listener = listener;
    }

    protected void submitTask(String taskKey) {
        try {
            // With a null executor (see the two-argument constructor) nothing runs and no callback
            // is made.
            if (executor != null) {
                executor.submit(new TaskRunnable(taskKey));
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(taskKey, "submit error");
            }
        }
    }

    public BaseTaskExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * remaining serves as both the success count and, for "fixed", the pool size: ("fixed", 3)
     * gives three threads and onFinish after the third success. For "fixed" it must be positive,
     * because newFixedThreadPool rejects zero or less. Any other threadType leaves executor null.
     */
    public BaseTaskExecutor(String threadType, int remaining) {
        this.remaining = remaining;
        if (executor == null) {
            switch (threadType) {
            case "single":
                executor = Executors.newSingleThreadExecutor();
                break;
            case "fixed":
                executor = Executors.newFixedThreadPool(remaining);
                break;
            }
        }
    }

    /**
     * 执行任务
     *
     * @param taskKey 任务标识
     */
    protected abstract <T> T runTask(String taskKey);

    class TaskRunnable implements Runnable {
        private String taskKey;

        public TaskRunnable(String taskKey) {
            this.taskKey = taskKey;
        }

        @Override
        public void run() {
            try {
                // A null or empty key skips runTask and reports onError with a null payload.
                if (!TextUtils.isEmpty(taskKey)) {
                    //执行任务
                    Object taskResult = runTask(taskKey);

                    // Success depends on the result type: a Boolean counts as its own value, a
                    // String if it is non-empty, a StatusBean if its code is 0, and any other
                    // non-null object as success. A null result matches no branch and stays false.
                    boolean isSuccess = false;
                    if (taskResult instanceof Boolean) {
                        isSuccess = (Boolean) taskResult;
                    } else if (taskResult instanceof String) {
                        isSuccess = !TextUtils.isEmpty((String) taskResult);
                    } else if (taskResult instanceof ResultEntity.StatusBean) {
                        isSuccess = (((ResultEntity.StatusBean) taskResult).getCode() == 0);
                    } else if (taskResult instanceof Object) {
                        isSuccess = (taskResult != null);
                    }

                    if (isSuccess) {
                        //次数减
                        boolean finished;
                        // Once remaining is 0 it stays 0, so each later success still sees
                        // finished as true and calls onFinish again.
                        synchronized (BaseTaskExecutor.this) {
                            if (remaining != 0) {
                                // Synchronized, since with a fixed pool several tasks can update
                                // this count at once.
                                --remaining;
                            }
                            finished = remaining == 0;
                        }

                        if (listener != null) {
                            listener.onSuccess(taskKey, taskResult);
                        }

                        //执行完毕回调onFinish方法
                        if (finished && listener != null) {
                            listener.onFinish();
                        }
                    } else {
                        if (listener != null) {
                            listener.onError(taskKey, taskResult);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onError(taskKey, null);
                    }
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError(taskKey, null);
                }
            }
        }
    }
}
