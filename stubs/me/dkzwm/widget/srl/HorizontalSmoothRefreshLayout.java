// Stand-in for SmoothRefreshLayout's horizontal layout (me.dkzwm.widget.srl, not served): as
// SmoothRefreshLayout, along the x axis; load-more is a drag past the right end of the content.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalSmoothRefreshLayout extends SmoothRefreshLayout {

    public HorizontalSmoothRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean canContentScrollToEnd(View content) {
        return content.canScrollHorizontally(1);
    }

    @Override
    protected float position(MotionEvent ev) {
        return ev.getX();
    }

    @Override
    protected void applyOffset(View content, int offset) {
        content.setTranslationX(-offset);
    }
}
