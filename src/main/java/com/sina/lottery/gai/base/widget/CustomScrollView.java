/*
 * ScrollView that reports each scroll position change to a single optional listener.
 */
package com.sina.lottery.gai.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ScrollListener {

        public void onScrolled(int l, int t, int oldl, int oldt);
    }

    /**
     * Keeps one listener: a new call replaces the old one, and null stops reporting. This is an
     * overload of View's own method of the same name that takes a View.OnScrollChangeListener, not
     * a replacement for it.
     */
    public void setOnScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }
}
