/*
 * A Fresco image view that keeps its drawable's visibility in step with its own. Each visibility
 * change of the view or of an ancestor ends in maybeOverrideVisibilityHandling, which marks the
 * drawable visible only when this view is VISIBLE.
 */
package com.sina.lottery.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class TransitionDraweeView extends SimpleDraweeView {
    public TransitionDraweeView(Context context) {
        super(context);
    }

    public TransitionDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitionDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void maybeOverrideVisibilityHandling() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // getVisibility reads this view's own flag, not changedView's. restart true lets an
            // animated drawable start over when it is shown again.
            drawable.setVisible(getVisibility() == VISIBLE, /* restart */true);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        maybeOverrideVisibilityHandling();
    }
}
