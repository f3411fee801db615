/*
 * Wraps a RecyclerView, its first child, with a rubber-band bounce. When the list is already at
 * its top and the finger pulls down, or at its bottom and the finger pushes up, the RecyclerView
 * is laid out shifted by a damped part of the drag and slides back when the touch ends. onLayout
 * records the RecyclerView's normal bounds in originalRect, and dispatchTouchEvent checks each
 * touch against them to decide whether to move the list or hand the event to the RecyclerView. The
 * moved and childScrolled flags carry that decision from one event to the next.
 */
package com.sina.lottery.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 包裹RecyclerView的布局：列表滑到顶部或底部后继续拖动时产生回弹效果
 */
class OverScrollLayout extends LinearLayout {

    private RecyclerView recyclerView;

    private float lastTouchY;


    /**
     * The RecyclerView's normal bounds in this layout's coordinates, refreshed on every layout
     * pass. They serve both as the touch area and as the position to return to.
     */
    private Rect originalRect = new Rect();
    private boolean moved = false;
    private boolean childScrolled = false;

    private OnOverScrollListener scrollListener;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 判断是否滚动到顶部
     */
    private boolean isAtTop() {
        // This cast requires the RecyclerView to use a LinearLayoutManager. The list is at its top
        // when item 0 is the first visible item, or the adapter is empty, and the first child's
        // top is not above the RecyclerView's top. With no children, top stays 0 and the result is
        // true.
        int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstItem == 0 || recyclerView.getAdapter().getItemCount() == 0) {
            int top = 0;
            if (recyclerView.getChildCount() > 0) {
                top = recyclerView.getChildAt(0).getTop();
            }
            return top >= 0;
        }
        return false;
    }

    /**
     * 判断是否滚动到底部
     */
    private boolean isAtBottom() {
        // For an empty adapter, lastItem is -1 and both visible positions are -1, so childIndex is
        // min(0, -1) = -1, getChildAt returns null and the result is false. Otherwise the last
        // visible child must end within the RecyclerView's height.
        int lastItem = recyclerView.getAdapter().getItemCount() - 1;
        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisibleItem >= lastItem) {
            int childIndex = Math.min(
                    lastVisibleItem - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(),
                    recyclerView.getChildCount() - 1);
            View lastVisibleChild = recyclerView.getChildAt(childIndex);
            if (lastVisibleChild != null) {
                return lastVisibleChild.getBottom() <= recyclerView.getBottom() - recyclerView.getTop();
            }
        }
        return false;
    }

    /**
     * 尝试取消子控件的touch事件
     */
    private void cancelChildEvent(MotionEvent ev) {
        // Rewrites the event's action in place and sends it to the children so they drop their
        // current gesture.
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(ev);
    }

    /**
     * 回到原始状态
     */
    private void resetPosition() {
        // 开启动画
        TranslateAnimation tranAnim = new TranslateAnimation(0, 0, recyclerView.getTop() - originalRect.top, 0);
        tranAnim.setDuration(400);
        recyclerView.startAnimation(tranAnim);
        // 设置回到正常的布局位置
        recyclerView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        moved = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 触摸点超出RecyclerView的原始区域
        if (ev.getY() >= originalRect.bottom || ev.getY() <= originalRect.top) {
            if (moved) {
                resetPosition();
            }
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下位置
                lastTouchY = ev.getY();
            case MotionEvent.ACTION_MOVE:
                /**
                 * 拖动控件
                 */
                int deltaY = (int) (ev.getY() - lastTouchY);
                // 判断是上拉还是下拉
                boolean pullDown = deltaY > 0, pushUp = deltaY < 0;
                // 判断RecyclerView是否内部能滚动
                boolean recyclerViewWrapContent = !pullDown && !pushUp;
                boolean recyclerViewCanScrollUp = pullDown && !recyclerViewWrapContent && isAtTop();
                boolean recyclerViewCanScrollDown = pushUp && !recyclerViewWrapContent && isAtBottom();

                // 如果走到这里，说明RecyclerView不能继续滚动了
                if (recyclerViewCanScrollUp || recyclerViewCanScrollDown) {
                    // 取消子控件的触摸
                    cancelChildEvent(ev);
                    // 手指拖动的距离，区域阻尼效果
                    int offset = (int) (deltaY * 0.3f);
                    // 根据手指拖动的距离，实时设置recyclerView的位置
                    // recyclerView发生滚动，回调接口
                    recyclerView.layout(originalRect.left, originalRect.top + offset,
                            originalRect.right, originalRect.bottom + offset);
                    if (scrollListener != null)
                        scrollListener.onOverScroll();
                    moved = true;
                    // 通知RecyclerView自身可以向上或向下滑动
                    childScrolled = false;
                    return true;
                }
                // 其他情况，重新赋值
                lastTouchY = ev.getY();
                moved = false;
                // 让RecyclerView自己内部滚动
                childScrolled = true;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (moved) {
                    resetPosition();
                }
                // 如果RecyclerView的内部的处理，没过成功的话，将事件转发给父布局
                return !childScrolled || super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    resetPosition();
                }
                return super.dispatchTouchEvent(ev);
            // getAction keeps the pointer index bits, so secondary-pointer events and any other
            // action end up here and are consumed.
            default:
                return true;
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The RecyclerView must be the first child in the layout; any other view there makes this
        // cast fail.
        recyclerView = (RecyclerView) getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 获取RecyclerView的正常的布局位置
        originalRect.set(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(), recyclerView.getBottom());
    }

    public interface OnOverScrollListener {
        void onOverScroll();
    }
}
