/*
 * LinearLayoutManager that, on every measure pass, measures each adapter item through the recycler
 * and sums the sizes along its orientation. It stores the result in totalHeight, which getHeight
 * reports instead of the view's own height. Vertical scrolling also depends on the scrollEnabled
 * flag, and the real layout is left to LinearLayoutManager.
 */
package com.sina.lottery.gai.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.base.utils.LogUtils2;

public class MainLinearLayoutManager extends LinearLayoutManager {

  private boolean scrollEnabled = true;
  /**
   * Scratch buffer shared by each measureChild call: [0] is width plus horizontal margins and [1]
   * is height plus vertical margins.
   */
  int[] mMeasuredDimension = new int[2];
  private int totalHeight = 0;

  @Override
  public boolean canScrollVertically() {
    return scrollEnabled && super.canScrollVertically();
  }

  /**
   * Reports the summed item height from the last onMeasure, or 0 before the first one.
   */
  @Override
  public int getHeight() {
    return totalHeight;
  }

  /**
   * The height spec is derived from the parent's spec minus vertical padding and the child's own
   * layout height, while the width spec is passed through; the view is then recycled for reuse.
   */
  private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
    View child = recycler.getViewForPosition(position);

    if (child != null) {
      RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

      int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);

      child.measure(widthSpec, childHeightSpec);

      measuredDimension[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
      measuredDimension[1] = child.getMeasuredHeight() + p.topMargin + p.bottomMargin;
      LogUtils2.debug("", "child height : " + mMeasuredDimension[1]);
      recycler.recycleView(child);
    }
  }

  @Override
  public void onLayoutCompleted(RecyclerView.State state) {
    super.onLayoutCompleted(state);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    LogUtils2.debug("", "onLayoutChildren");

    super.onLayoutChildren(recycler, state);
  }

  public MainLinearLayoutManager(Context context) {
    super(context);
  }

  public MainLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {

    int height = 0;
    int width = 0;
    // Exceptions are printed so one failing item does not stop the loop; vertical example: items
    // of 100, 120 and 80 px including margins give totalHeight 300.
    for (int i = 0; i < getItemCount(); i++) {
      try {
        measureChild(recycler, i, widthSpec, heightSpec, mMeasuredDimension);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Horizontal lists add up widths and keep the first item's height, so totalHeight is that
      // single height.
      if (getOrientation() == RecyclerView.HORIZONTAL) {
        width = width + mMeasuredDimension[0];
        if (i == 0) {
          height = mMeasuredDimension[1];
        }
      } else {
        height = height + mMeasuredDimension[1];
        if (i == 0) {
          width = mMeasuredDimension[0];
        }
      }
    }

    totalHeight = height;
    // The superclass still performs the actual measurement.
    super.onMeasure(recycler, state, widthSpec, heightSpec);
    LogUtils2.debug("", "height " + height);

  }
}
