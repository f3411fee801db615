// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl, not on Maven Central or Google Maven), with
// the member names the app's callers use. A layout around one scrolling child: a drag past the end
// of the child moves it (with resistance), tells the position listeners, and on release past the
// load-more offset calls the listener's onLoadingMore until u0() (refresh complete) resets it.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.indicator.IIndicator;

public class SmoothRefreshLayout extends FrameLayout {
    /** Debug flag, shared by every layout in the process. */
    public static boolean d = false;

    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    /** A change of the content's position: status and the position indicator. */
    public interface OnUIPositionChangedListener {
        void onChanged(byte status, IIndicator indicator);
    }

    /** The footer (or header) view of a layout. */
    public interface IRefreshView {
        View getView();
    }

    protected final Indicator indicator = new Indicator();
    private final List<OnUIPositionChangedListener> positionListeners = new ArrayList<>();
    private c_2 refreshListener;
    /**
     * The footer is only held: this stub never adds or moves it, while the library shows it during
     * load-more.
     */
    private IRefreshView footerView;
    /**
     * Auto load-more, auto refresh and the refresh switch are only stored: this stub never
     * refreshes and never loads more without a drag.
     */
    private boolean enableAutoLoadMore;
    private boolean enableAutoRefresh;
    private boolean disableRefresh;
    private boolean disableLoadMore;
    protected byte status = SR_STATUS_INIT;
    private float downPos;
    private boolean dragging;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicator.offsetToLoadMore = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnableAutoLoadMore(boolean enable) { enableAutoLoadMore = enable; }

    public void setEnableAutoRefresh(boolean enable) { enableAutoRefresh = enable; }

    public void setDisableRefresh(boolean disable) { disableRefresh = disable; }

    public void setDisableLoadMore(boolean disable) { disableLoadMore = disable; }

    public boolean isDisabledLoadMore() { return disableLoadMore; }

    public boolean isDisabledRefresh() { return disableRefresh; }

    /** Adds a listener of the content's position. */
    public void f(OnUIPositionChangedListener listener) {
        positionListeners.add(listener);
    }

    public void setOnRefreshListener(c_2 listener) { refreshListener = listener; }

    public IRefreshView getFooterView() { return footerView; }

    public void setFooterView(IRefreshView footer) { footerView = footer; }

    /** Refresh (or load-more) complete: the content goes back to its place. */
    public void u0() {
        status = SR_STATUS_COMPLETE;
        moveTo(0);
        status = SR_STATUS_INIT;
        notifyPosition();
    }

    protected View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether the content can still scroll towards its end. */
    protected boolean canContentScrollToEnd(View content) {
        return content.canScrollVertically(1);
    }

    /** The drag position along this layout's axis. */
    protected float position(MotionEvent ev) {
        return ev.getY();
    }

    protected void applyOffset(View content, int offset) {
        content.setTranslationY(-offset);
    }

    private void moveTo(int pos) {
        indicator.lastPos = indicator.currentPos;
        indicator.currentPos = Math.max(0, pos);
        View content = content();
        if (content != null) applyOffset(content, indicator.currentPos);
    }

    private void notifyPosition() {
        for (OnUIPositionChangedListener l : new ArrayList<>(positionListeners)) {
            l.onChanged(status, indicator);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (disableLoadMore || content == null || status == SR_STATUS_LOADING_MORE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = position(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downPos - position(ev) > 8 && !canContentScrollToEnd(content)) {
                    dragging = true;
                    status = SR_STATUS_PREPARE;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger at half its speed.
                moveTo((int) ((downPos - position(ev)) / 2));
                notifyPosition();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && indicator.currentPos >= indicator.offsetToLoadMore && refreshListener != null) {
                    status = SR_STATUS_LOADING_MORE;
                    notifyPosition();
                    refreshListener.onLoadingMore();
                } else {
                    status = SR_STATUS_INIT;
                    moveTo(0);
                    notifyPosition();
                }
                return true;
            default:
                return true;
        }
    }

    /** The content's position against the load-more offset. */
    static class Indicator implements IIndicator {
        int currentPos;
        int lastPos;
        int offsetToLoadMore;

        /** Whether the footer is moving (the content has left its start position). */
        public boolean e0() { return currentPos > 0; }

        /** The current position. */
        public int n() { return currentPos; }

        /** The offset that starts load-more. */
        public int a0() { return offsetToLoadMore; }

        /** The current position as a part of the load-more offset (1 = at the offset). */
        public float d() { return offsetToLoadMore == 0 ? 0f : (float) currentPos / offsetToLoadMore; }
    }
}
