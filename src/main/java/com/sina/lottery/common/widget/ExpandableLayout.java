package com.sina.lottery.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that shows its content fully when expanded and folds it to no height when collapsed,
 * animating the height in between.
 */
public class ExpandableLayout extends FrameLayout {
    /**
     * Milliseconds.
     */
    private static final int DURATION = 300;

    /** 0 when collapsed, 1 when expanded. */
    private float expansion = 0f;
    private boolean expanded = false;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content is first measured at full size and then scaled. Example: 200 px content at
        // expansion 0.25 gives 50 px, and collapsed gives 0.
        int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    public void setExpanded(boolean expand) {
        setExpandedState(expand, true);
    }

    /**
     * Sets the state at once, or with the height animation where animate is true.
     */
    public void setExpandedState(boolean expand, boolean animate) {
        // The flag flips at once, so isExpanded reports the target even while the animation runs.
        expanded = expand;
        // A running animation is cancelled so two cannot fight. The new one starts from the
        // current expansion, so reversing midway continues from where it was.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float target = expand ? 1f : 0f;
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        // The height is computed in onMeasure, so each change needs a new layout pass.
        requestLayout();
    }
}
