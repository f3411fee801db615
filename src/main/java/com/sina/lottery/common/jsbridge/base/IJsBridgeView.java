package com.sina.lottery.common.jsbridge.base;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * desc : Js - Native View 交互接口
 */
public interface IJsBridgeView {
    /**
     * 页面关闭
     */
    void close();

    /**
     * Replaces the page title shown by the hosting view.
     */
    void updateTitle(String title);

    /**
     * The page-configuration calls below act only in a host that has the matching views; other
     * hosts ignore them.
     */
    default void addPriceLayout(ViewGroup priceLayoutView, FrameLayout.LayoutParams layoutParams) {
    }

    default void setShareUrl(String url) {
    }

    default void changeOrientation(boolean isAuto, String orientation) {
    }

    default void hideMoreOptions() {
    }

    default void hideDefaultTitleBar() {
    }

}
