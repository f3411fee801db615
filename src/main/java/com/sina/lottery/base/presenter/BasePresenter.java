/*
 * Ties BaseBiz to a page lifecycle: once registered as an observer, ON_DESTROY calls cancelTask,
 * which dismisses the dialog and releases the context.
 */
package com.sina.lottery.base.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 绑定页面生命周期的 Presenter
 */
public abstract class BasePresenter extends BaseBiz implements LifecycleObserver {
    public BasePresenter(Context context) {
        super(context);
    }

    /**
     * 页面销毁时取消任务
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cancelTask() {
        super.cancelTask();
    }

}
