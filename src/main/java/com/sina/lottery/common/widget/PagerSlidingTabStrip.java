package com.sina.lottery.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

/**
 * A scrolling row of tab titles for a ViewPager: one tab per page title, the selected one coloured and
 * underlined. A tap selects the page unless an intercept listener takes the tap instead; a page
 * change can be refused by the pager intercept listener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        default void onTabSelected(int position) {
        }

        default void onTabReselected(int position) {
        }

        default void onTabClicked(int position) {
        }
    }

    /** Takes a tap on a tab in place of the page switch. */
    public interface OnInterceptListener {
        void onIntercept(int position);
    }

    /** Returns true to refuse a page change to the position (the pager goes back). */
    public interface VpShouldInterceptListener {
        boolean shouldIntercept(int position);
    }

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Positions of tabs drawn with a triangle. These marks persist across rebuilds and are not
     * shifted when the adapter's pages change.
     */
    private final Set<Integer> triangleTabs = new HashSet<>();
    private final Set<Integer> openTriangleTabs = new HashSet<>();
    private ViewPager pager;
    private int currentPosition;
    /**
     * The page index plus the scroll fraction. Example: 1.4 means 40% of the way from tab 1 to tab
     * 2. It drives the indicator.
     */
    private float currentPositionOffset;
    private String[] titles;
    private int textSizeSp = 15;
    /**
     * ARGB colour ints.
     */
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFFE53935;
    private boolean shouldExpand;
    private boolean selectedTabBold;
    /** Indicator size in px; a height of 0 means 2dp, a width of 0 the whole tab. */
    private int indicatorHeight;
    private int indicatorWidth;
    /** Margin in px on each side of a tab. */
    private int tabMarginLeftAndRight;
    private OnTabSelectedListener onTabSelectedListener;
    private OnInterceptListener onInterceptListener;
    private VpShouldInterceptListener vpShouldInterceptListener;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPositionOffset = position + positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // A refused page jumps back without animation. That jump re-enters here with position
            // equal to currentPosition, so it is never refused again. Styles and the listener are
            // not touched for the refused page.
            if (vpShouldInterceptListener != null && position != currentPosition
                    && vpShouldInterceptListener.shouldIntercept(position)) {
                pager.setCurrentItem(currentPosition, false);
                return;
            }
            currentPosition = position;
            currentPositionOffset = position;
            updateTabStyles();
            scrollToChild(position);
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabSelected(position);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets tabs with shouldExpand stretch across the whole width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this, onDraw would not run and no indicator would be drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The indicator shares the selected text colour. setSelectedTextColor keeps the two
        // together.
        indicatorPaint.setColor(selectedTextColor);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Each call adds the listener to the given pager. None is removed here.
        pager.addOnPageChangeListener(pageListener);
        // Starts from the pager's current page so that the first draw matches it.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = currentPosition;
        notifyDataSetChanged();
    }

    /** Tab titles for an adapter that gives none. */
    public void setTitles(String[] titles) {
        this.titles = titles;
        if (pager != null) notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Title, triangle, margin and expand settings are applied only when tabs are built, so any
        // change to them needs a full rebuild.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // The adapter's title wins, and titles only fills null ones. With neither, the tab is
            // empty.
            if (title == null && titles != null && i < titles.length) title = titles[i];
            addTab(i, title == null ? "" : title.toString());
        }
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(triangleTabs.contains(position) ? title + (openTriangleTabs.contains(position) ? " \u25B4" : " \u25BE") : title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        // 12 dp on each side, converted to pixels.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.setPadding(pad, 0, pad, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onTabClicked fires for every tap, even one the intercept listener takes.
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabClicked(position);
                }
                // When an intercept listener is set it takes every tap. Then there is no reselect
                // callback and no page change.
                if (onInterceptListener != null) {
                    onInterceptListener.onIntercept(position);
                    return;
                }
                // Reselect is reported before selectTab, which still runs for the same page.
                if (position == currentPosition && onTabSelectedListener != null) {
                    onTabSelectedListener.onTabReselected(position);
                }
                selectTab(position);
            }
        });
        // With shouldExpand all tabs get equal weight. Otherwise each tab wraps its text.
        LinearLayout.LayoutParams lp = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.leftMargin = tabMarginLeftAndRight;
        lp.rightMargin = tabMarginLeftAndRight;
        tabsContainer.addView(tab, lp);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Size, colour and weight are re-applied to every tab so the setters reach tabs that
            // already exist.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            boolean selected = i == currentPosition;
            tab.setTextColor(selected ? selectedTextColor : textColor);
            tab.setTypeface(selected && selectedTabBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setSelected(selected);
        }
    }

    private void scrollToChild(int position) {
        View child = tabsContainer.getChildAt(position);
        if (child != null) {
            // Centres the tab in the strip. Example: strip 400 wide, tab left 500 and width 100
            // gives a scroll of 350. HorizontalScrollView clamps values past either end.
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
    }

    /** Switches the pager to the tab's page. */
    public void selectTab(int position) {
        if (pager != null) {
            // The change is animated. It returns through onPageSelected, where the pager intercept
            // listener may refuse it.
            pager.setCurrentItem(position);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Marks a tab that opens a list of sub tabs. */
    public void setTriangleTag(int position) {
        triangleTabs.add(position);
        notifyDataSetChanged();
    }

    /** Points a marked tab's triangle up while its sub tabs are open, down again when they close. */
    public void setTriangleOpen(int position, boolean open) {
        if (open) {
            openTriangleTabs.add(position);
        } else {
            openTriangleTabs.remove(position);
        }
        notifyDataSetChanged();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public void setOnInterceptListener(OnInterceptListener listener) {
        this.onInterceptListener = listener;
    }

    public void setVpShouldInterceptListener(VpShouldInterceptListener listener) {
        this.vpShouldInterceptListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        indicatorPaint.setColor(selectedTextColor);
        updateTabStyles();
    }

    /** Draws the selected tab's title in bold. */
    public void setSelectedTabBold(Boolean selectedTabBold) {
        // Must not be null, because it is unboxed into the field.
        this.selectedTabBold = selectedTabBold;
        updateTabStyles();
    }

    public int getTextColor() {
        return textColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public boolean isSelectedTabBold() {
        return selectedTabBold;
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    /**
     * In pixels. 0 falls back to 2 dp.
     */
    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    public int getTabMarginLeftAndRight() {
        return tabMarginLeftAndRight;
    }

    /**
     * In pixels, applied on each side, so neighbouring tabs sit twice this apart.
     */
    public void setTabMarginLeftAndRight(int tabMarginLeftAndRight) {
        this.tabMarginLeftAndRight = tabMarginLeftAndRight;
        notifyDataSetChanged();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        notifyDataSetChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        // The index is clamped so that an offset at or past the last tab draws under the last tab.
        int index = Math.min((int) currentPositionOffset, count - 1);
        // Example: an offset of 1.4 gives index 1 and fraction 0.4, so both edges move 40% toward
        // tab 2.
        float fraction = currentPositionOffset - index;
        View tab = tabsContainer.getChildAt(index);
        float left = tab.getLeft();
        float right = tab.getRight();
        // The last tab has no next tab to slide toward.
        if (fraction > 0f && index < count - 1) {
            View next = tabsContainer.getChildAt(index + 1);
            left = left + fraction * (next.getLeft() - left);
            right = right + fraction * (next.getRight() - right);
        }
        float h = getHeight();
        float lineH = indicatorHeight > 0 ? indicatorHeight
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // A fixed width is centred on the sliding span. Example: a span of 100 to 200 with width
        // 40 gives 130 to 170.
        if (indicatorWidth > 0) {
            float center = (left + right) / 2f;
            left = center - indicatorWidth / 2f;
            right = center + indicatorWidth / 2f;
        }
        // Drawn along the bottom edge of the strip.
        canvas.drawRect(left, h - lineH, right, h, indicatorPaint);
    }
}
