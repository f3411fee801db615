/*
 * Shows a text block that clips to a set number of lines and adds a toggle view that animates the
 * whole layout open or shut. setText2 stores the text and marks the view for re-measuring. The
 * next onMeasure measures the full text and records its height. If there are more lines than the
 * limit, it also clips the text, shows the toggle and records the collapsed height. onClick then
 * runs a HeightAnimation between those recorded heights. It writes the layout height and the
 * content's max height on each frame and reports the new state to the listener when it ends. The
 * child views come from the inflated layout, so onFinishInflate must run before setText2.
 */
package com.sina.lottery.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sina.lottery.common.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ExpandableTextView.class.getSimpleName();
    /**
     * Line limit in the collapsed state: 4 unless the maxCollapsedLines attribute sets it. Text
     * with this many lines or fewer never gets a toggle.
     */
    private int maxCollapsedLines;
    /** 显示和关闭的时间 */
    private int animDuration;
    /** 显示和关闭全文字体透明度的起始变化值 */
    private float animAlphaStart;
    private String expandTip;
    private String collapseTip;
    /**
     * Nothing in this class sets this to true. When it is true, the first click hides the toggle,
     * so the view cannot be collapsed again.
     */
    private boolean hideToggleWhenCollapsed = false;

    // 是否是收起状态
    private boolean collapsed = true;

    /**
     * Height of everything in this layout that is not the content text, such as the toggle and
     * padding. It is measured once the collapsed layout is in place. HeightAnimation subtracts it
     * to get the content's max height.
     */
    private int extraHeight;

    /** For saving collapsed status when used in ListView */
    private SparseBooleanArray expandStates;

    private int position;

    /** 内容文字的高度 */
    private int fullTextHeight;

    /**
     * Despite its name, this holds the measured height of the whole view in the collapsed state.
     * Collapsing animates back to this height.
     */
    private int expandedHeight;

    protected TextView contentView;
    protected TextView toggleView;
    private OnExpandStateChangeListener expandStateListener;
    /** 是否正在做关闭和显示的动画 */
    private boolean animating;

    public interface OnExpandStateChangeListener {
        /** Called when the expand/collapse animation has been finished */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Set by setText2 and cleared by the first onMeasure that runs while the view is not GONE, so
     * the full-text measuring runs once per new text.
     */
    private boolean pendingMeasure;

    /**
     * Animates the height of target from startHeight to endHeight over animDuration. Each frame
     * writes the height straight into the layout params and requests a layout, so the final height
     * stays after the animation is cleared.
     */
    class HeightAnimation extends Animation {
        private final View target;
        private final int startHeight;
        private final int endHeight;

        public HeightAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float percentage, Transformation transformation) {
            // Linear interpolation: from 200 to 440 at percentage 0.5, the height is 200 + 240 *
            // 0.5 = 320.
            int height = (int) (startHeight + (endHeight - startHeight) * percentage);
            contentView.setMaxHeight(height  - extraHeight);
            // With animAlphaStart 0.7 the content fades from 0.7 up to fully opaque at the end. A
            // start of exactly 1 skips the alpha calls.
            if(Float.compare(animAlphaStart, 1) != 0){
                // 设置渐变透明度
                setViewAlpha(contentView, animAlphaStart + percentage * (1 - animAlphaStart));
            }
            target.getLayoutParams().height = height;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Returning true tells the animation framework that this animation changes the view's
         * bounds.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * On API levels without View.setAlpha, a zero-length AlphaAnimation with fillAfter holds the
     * view at the given alpha instead.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View v, float alpha) {
        if (hasAlphaSupport()) {
            v.setAlpha(alpha);
        } else {
            final AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
    }

    /**
     * Both ids must exist among the inflated children. Otherwise findViewById returns null and the
     * setText call below throws. The toggle label follows the current collapsed flag.
     */
    private void initViews() {
        contentView = (TextView) findViewById(R.id.expandable_text);
        toggleView = (TextView) findViewById(R.id.expand_collapse);

        toggleView.setText(collapsed ? expandTip : collapseTip);
        toggleView.setOnClickListener(this);
    }

    /** Returns the text height of the specified TextView */
    private static int getTextHeight(@NonNull TextView textView) {
        Layout layout = textView.getLayout();
        // getLineTop at the line count is the bottom of the last line, so it gives the full text
        // height. It needs a non-null Layout, which exists only after the TextView has been
        // measured.
        int desired = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }

    /**
     * Defaults are 4 lines, 300 ms and a starting alpha of 0.7. Missing tip strings fall back to
     * the show_all_tip and close_all_tip resources. The TypedArray is recycled once it has been
     * read.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines = typedAttrs.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 4);
        animDuration = typedAttrs.getInt(R.styleable.ExpandableTextView_animDuration, 300);
        animAlphaStart = typedAttrs.getFloat(R.styleable.ExpandableTextView_animAlphaStart, 0.7f);
        expandTip = typedAttrs.getString(R.styleable.ExpandableTextView_expandTip);
        collapseTip = typedAttrs.getString(R.styleable.ExpandableTextView_collapseTip);

        if(expandTip == null){
            expandTip = getResources().getString(R.string.show_all_tip);
        }
        if(collapseTip == null){
            collapseTip = getResources().getString(R.string.close_all_tip);
        }

        typedAttrs.recycle();

        setOrientation(VERTICAL);
        // The view starts hidden and becomes visible only when setText2 receives non-empty text.
        // setOrientation(VERTICAL) passes through the override below.
        setVisibility(GONE);
    }

    private static boolean hasAlphaSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    @Nullable
    public CharSequence getText() {
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    /**
     * Needs contentView, which is set in onFinishInflate. It also needs layout params, which exist
     * once the view is in a parent. The collapsed flag is kept, so new text is clipped again if
     * the view was collapsed.
     */
    public void setText2(Context context, @Nullable String text) {
        pendingMeasure = true;
        contentView.setText(text);

        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        // The toggle animation leaves a fixed height in the layout params; new text wraps again.
        clearAnimation();
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Override
    public void onClick(View view) {
        // Clicks only act while the toggle is visible, which happens only when the text exceeds
        // maxCollapsedLines.
        if (toggleView.getVisibility() != VISIBLE) {
            return;
        }

        collapsed = !collapsed;
        toggleView.setText(collapsed ? expandTip : collapseTip);
        if(hideToggleWhenCollapsed){
            toggleView.setTextColor(getResources().getColor(R.color.white));
            toggleView.setVisibility(GONE);
        }

        if (expandStates != null) {
            expandStates.put(position, collapsed);
        }

        // While this is true, onInterceptTouchEvent takes every touch away from the children.
        animating = true;

        Animation animation;
        // Collapsing returns to the recorded collapsed height. Expanding adds the clipped-off
        // text: with a view of 200, content of 160 and a full text height of 400, the target is
        // 200 + 400 - 160 = 440.
        if (collapsed) {
            animation = new HeightAnimation(this, getHeight(), expandedHeight);
        } else {
            animation = new HeightAnimation(this, getHeight(), getHeight() + fullTextHeight - contentView.getHeight());
        }

        // The height that remains comes from the layout params written in applyTransformation, not
        // from the fill.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation is cleared once it ends. The listener then gets the content view
                // and true when it is now expanded.
                clearAnimation();
                animating = false;

                if (expandStateListener != null) {
                    expandStateListener.onExpandStateChanged(contentView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // Drops the content to the starting alpha before the first frame.
                // applyTransformation then raises it toward 1.
                setViewAlpha(contentView, animAlphaStart);
            }
        });

        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation, so the view lookups must happen here rather than in
        // the constructors.
        initViews();
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true only during a toggle animation, so touches meant for the children are
        // consumed until it ends.
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the view is GONE, pendingMeasure stays true, so the measuring happens when text
        // makes it visible again.
        if(pendingMeasure && getVisibility() != View.GONE) {
            pendingMeasure = false;
            toggleView.setVisibility(GONE);

            // Lets the text show all of its lines for measuring
            contentView.setMaxLines(Integer.MAX_VALUE);

            // The first pass measures with unlimited lines, so getLineCount gives the real number
            // of lines for this width.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Short text keeps the result of the first pass, and the toggle stays GONE as set
            // above.
            if (contentView.getLineCount() <= maxCollapsedLines) {
                return;
            }

            // The full height must be read before setMaxLines clips the text. Expanding later
            // animates to this height.
            fullTextHeight = getTextHeight(contentView);
            if (collapsed) {
                contentView.setMaxLines(maxCollapsedLines);
            }
            toggleView.setVisibility(VISIBLE);

            // The second pass measures again with the clipped text and the visible toggle.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // getHeight is only valid after layout, so extraHeight is computed in a posted
            // Runnable. With a whole view of 200 and content of 160 it becomes 40. The collapsed
            // height comes from this measure pass right away.
            if (collapsed) {
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        extraHeight = getHeight()  - contentView.getHeight();
                    }
                });
                // Height of the whole view in the collapsed state
                expandedHeight = getMeasuredHeight();
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes effect only at the next measuring, which setText2 triggers.
     */
    public void setMaxCollapsedLines(int maxCollapsedLines) {
        this.maxCollapsedLines = maxCollapsedLines;
    }

    /**
     * Sets the listener to be called when the expand/collapse animation ends.
     * @param expandStateListener Listener to call
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener expandStateListener) {
        this.expandStateListener = expandStateListener;
    }

    @Override
    public void setOrientation(int orientation) {
        // Any value other than HORIZONTAL goes to LinearLayout unchanged, including the VERTICAL
        // set in initAttributes.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }
}
