/*
 * Shows a text block cut to a set number of lines, with a toggle label below it, and animates the
 * container's height between the cut and full sizes when the label is clicked. setText or
 * setTextWithState marks the view for measuring. The next visible onMeasure measures the text
 * uncut, records its full and cut heights, and shows the toggle only when the text has more lines
 * than the limit. onClick flips the state, stores it per position in an optional shared
 * SparseBooleanArray so list rows can restore it, and runs ExpandAnimation, which drives both the
 * layout height and the text view's max height. The inflated children must include TextViews with
 * ids expandable_text and expand_collapse.
 */
package com.sina.lottery.gai.base.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.lottery.gai.R;

/**
 * An Expandable TextView which supports animation for collapse or expand. </br>
 * By default, an ExpandableTextView is collapsed. </br>
 */

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = ExpandableTextView.class.getSimpleName();

    protected TextView contentView;
    protected TextView toggleView;

    private String expandText;
    private String collapseText;

    /**
     * True means the collapsed display: onMeasure limits the text to maxCollapsedLines and the
     * toggle shows expandText. It starts true, so a freshly inflated view shows the cut text.
     */
    private boolean expanded = true;

    private int maxCollapsedLines;

    /**
     * Height of everything in this layout besides the content view, taken after layout.
     * ExpandAnimation subtracts it from the animated container height to get the content view's
     * max height.
     */
    private int heightOffset;

    private boolean hideToggleWhenCollapsed = false;

    /**
     * Set while ExpandAnimation runs; onInterceptTouchEvent returns it, so children get no touches
     * mid-animation.
     */
    private boolean animating;

    /**
     * Container height measured with the text cut to maxCollapsedLines; the collapse animation
     * ends at this height.
     */
    private int collapsedHeight;

    /**
     * Pixel height of the whole text including compound padding, taken while maxLines is
     * unlimited.
     */
    private int fullHeight;

    private int animationDuration;

    private float collapsedAlpha;

    /**
     * Set by setText so that the next visible onMeasure recomputes fullHeight, collapsedHeight and
     * toggle visibility; cleared once that pass runs.
     */
    private boolean needsMeasure;

    /**
     * Shared state keyed by position. It stays null until setTextWithState is called, and until
     * then onClick records nothing.
     */
    private SparseBooleanArray collapseStates;

    private int position;

    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        // Only vertical stacking is accepted, and initAttributes sets VERTICAL itself.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View view) {
        // The toggle stays GONE when the text fits within the line limit, so clicks do nothing in
        // that case.
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }

        expanded = !expanded;
        toggleView.setText(expanded ? expandText : collapseText);

        // With this flag the toggle disappears after its first click, so the text cannot be cut
        // again until the next setText measures it again.
        if (hideToggleWhenCollapsed) {
            toggleView.setTextColor(this.getResources().getColor(R.color.white));
            toggleView.setVisibility(View.GONE);
        }

        if (collapseStates != null) {
            collapseStates.put(position, expanded);
        }

        animating = true;

        Animation animation;
        // Collapsing: shrink from the current height back to collapsedHeight.
        if (expanded) {
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Expanding: grow by the hidden part of the text. A 200px container whose content view
            // is 150px tall, with fullHeight 400, animates to 200 + 400 - 150 = 450.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + fullHeight - contentView.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Starts the text at collapsedAlpha; applyTransformation then fades it up to 1 in
                // either direction.
                setViewAlpha(contentView, collapsedAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;

                if (listener != null) {
                    // The listener gets !expanded, so it receives true once the full text is
                    // shown.
                    listener.onExpandStateChanged(contentView, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Cancels any animation still running before the new one starts.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    @Override
    protected void onFinishInflate() {
        // Child views are looked up before the superclass callback, so the toggle's click handler
        // is in place when inflation finishes.
        initViews();
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 折叠显示，且之前没有measure过，才需要进行测量
        if (needsMeasure && getVisibility() != GONE) {
            // This block runs once per setText. While the view is GONE, the flag stays set and the
            // block is postponed.
            needsMeasure = false;
            // 折叠显示,需要将toggleView隐藏才能进行正常测量
            toggleView.setVisibility(GONE);

            // 折叠显示,先将TextView的lines设置为无限大
            contentView.setMaxLines(Integer.MAX_VALUE);

            // 对self进行测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // 如果TextView的lines大于设置的闲置,则需要折叠显示
            if (contentView.getLineCount() > maxCollapsedLines) {
                // 当前显示全部内容时的高度
                fullHeight = getTextHeight(contentView);

                // 折叠显示,则将lines设置为goal
                if (expanded) {
                    // Only the collapsed state gets the line limit. When expanded is false the
                    // text keeps unlimited lines, so a restored expanded row is measured at full
                    // length.
                    contentView.setMaxLines(maxCollapsedLines);
                }

                // measure后将tipsView显示出来
                toggleView.setVisibility(VISIBLE);

                // A second pass, so the measured size reflects the line limit and the now visible
                // toggle.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                if (expanded) {
                    // 在layout后才能获取到contentView的高度
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted because the content view's height is known only after layout.
                            // The difference covers the toggle and padding.
                            heightOffset = getHeight() - contentView.getHeight();
                        }
                    });

                    // 折叠显示时的最小高度
                    collapsedHeight = getMeasuredHeight();
                }
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 不改变可展开标示的状态
     */
    public void setMaxCollapsedLines(int lines) {
        // Takes effect at the measure triggered by the next setText; it does not re-measure or
        // change the expanded state.
        this.maxCollapsedLines = lines;
    }

    /**
     * Set text when the text is collapsed
     *
     * @param text text
     */
    public void setText(Context context, @Nullable String text) {
        // Forces the full measure pass in onMeasure. Empty or null text hides the whole view,
        // which postpones that pass.
        needsMeasure = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        clearAnimation();
        // Drops the fixed height left by a finished animation, so the container wraps the new
        // text.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Set text with state when the text is collapsed and expanded
     *
     * @param text             text
     * @param collapseStates   save the state of collapse
     * @param position         key of the state in collapseStates
     * @param hideToggleAction hide the toggle view after it is clicked
     */
    public void setTextWithState(Context context, @Nullable String text, @NonNull SparseBooleanArray collapseStates, int position, boolean hideToggleAction) {
        this.collapseStates = collapseStates;
        this.position = position;
        this.hideToggleWhenCollapsed = hideToggleAction;

        // Positions with no stored value default to true, the collapsed display.
        boolean expanded = collapseStates.get(position, true);

        // 停止正在进行的动画
        clearAnimation();
        // The state must be set before setText, because the measure it triggers applies the line
        // limit only when expanded is true.
        this.expanded = expanded;
        toggleView.setText(expanded ? expandText : collapseText);

        setText(context, text);
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Nullable
    public CharSequence getText() {
        // Returns an empty string before the children have been looked up.
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    private void initAttributes(AttributeSet attrs) {
        Context context = getContext();
        // Attributes are read by index from the styleable array. Missing ones fall back to 4
        // lines, 300 ms and an alpha of 0.7.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        maxCollapsedLines = typedArray.getInt(4, 4);
        animationDuration = typedArray.getInt(1, 300);
        collapsedAlpha = typedArray.getFloat(0, 0.7f);

        expandText = typedArray.getString(3);
        collapseText = typedArray.getString(2);

        // Without custom labels, the toggle uses the app's show-all and close-all strings.
        if (expandText == null) {
            expandText = getResources().getString(R.string.show_all_tip);
        }
        if (collapseText == null) {
            collapseText = getResources().getString(R.string.close_all_tip);
        }

        typedArray.recycle();

        // 只能为Vertical
        setOrientation(VERTICAL);
        // Hidden until setText supplies non-empty text.
        setVisibility(GONE);
    }

    private void initViews() {
        // Both ids must exist among the inflated children, because the toggle is used on the
        // following lines.
        contentView = (TextView) findViewById(R.id.expandable_text);
        toggleView = (TextView) findViewById(R.id.expand_collapse);

        toggleView.setText(expanded ? expandText : collapseText);
        toggleView.setOnClickListener(this);
    }

    private static boolean supportsAlpha() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    @TargetApi(11)
    private static void setViewAlpha(View v, float alpha) {
        if (supportsAlpha()) {
            v.setAlpha(alpha);
        } else {
            // Before API 11 there is no setAlpha, so a zero-length alpha animation held with
            // fillAfter fixes the opacity instead.
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
    }

    private static int getTextHeight(@NonNull TextView tv) {
        Layout layout = tv.getLayout();
        // getLineTop at the line count gives the bottom of the last line. The layout must already
        // exist, so this is called only after super.onMeasure.
        int height = (layout.getLineTop(tv.getLineCount()) + tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom());
        return height;
    }

    public interface OnExpandStateChangeListener {

        /**
         * isExpanded is true when the full text is shown.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Animation for expand or collapse a {@link ExpandableTextView}
     * <p/>
     * The animation provides an alpha effect and smoothly height transition.
     */
    class ExpandAnimation extends Animation {

        private final int startHeight;
        private final int endHeight;

        private final View targetView;

        public ExpandAnimation(View targetView, int startHeight, int endHeight) {
            this.targetView = targetView;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear in interpolatedTime: going from 200 to 450, a time of 0.4 gives 300.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // Clamps the content view to what the container leaves after heightOffset, so the text
            // is clipped in step with the height.
            contentView.setMaxHeight(newHeight - heightOffset);

            // With collapsedAlpha at 1 there is no fade. Otherwise, 0.7 at time 0.5 gives 0.85.
            if (Float.compare(collapsedAlpha, 1f) != 0) {
                float alpha = collapsedAlpha + interpolatedTime * (1 - collapsedAlpha);
                setViewAlpha(contentView, alpha);
            }

            // Writing the layout params height on every frame makes the parent lay out again at
            // the new size.
            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Reports that the animation changes the view's bounds.
            return true;
        }
    }

}
