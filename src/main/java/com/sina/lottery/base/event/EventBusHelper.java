package com.sina.lottery.base.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events on the default EventBus. An event is posted sticky, so a screen that registers
 * after the post (a tab opened by a deep link) still gets it; the receiver removes it.
 */
public class EventBusHelper {

    private static final EventBusHelper instance = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return instance;
    }

    /**
     * Every post is sticky. EventBus keeps the latest event of each class until it is removed, so
     * the Boolean and Integer events here replace earlier ones of the same class.
     */
    public void post(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public boolean removeStickyEvent(Object event) {
        return EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Tells the main screen whether the launch activity is ready, that is whether its dialogs may
     * show.
     */
    public void notifyActiveFinish(boolean activityReady) {
        post(activityReady);
    }

    /**
     * The WeChat pay result code.
     */
    public void postPayResult(int code) {
        // This posts a plain Integer, like postListHeight does, so an Integer subscriber gets
        // both.
        post(code);
    }

    public void postListHeight(int height) {
        post(height);
    }
}
