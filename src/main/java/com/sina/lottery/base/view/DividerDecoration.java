/*
 * Draws dividers for a RecyclerView as filled rectangles around each item. A DividerBuilder
 * collects sizes, color resource ids and edge flags, and applyBuilder turns them into pixel sizes
 * on the decoration. getItemOffsets reserves divider space on both sides of every item. onDraw
 * walks the attached children; for each one, computeRowEdges and computeColumnEdges first set the
 * shared drawTop, drawBottom, drawLeft and drawRight fields, and then the two draw methods read
 * them. Those edge fields therefore hold only for the child being drawn, and the compute calls
 * must run before the draw calls.
 */
package com.sina.lottery.base.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.R;
import com.sina.lottery.base.utils.display.ScreenUtils;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * These are color resource ids, not color values, and getColor resolves them at draw time.
     * colorStart paints horizontal lines and colorEnd paints vertical lines.
     */
    private int colorStart;
    private int colorEnd;

    /**
     * Pixel thickness of the vertical lines (width) and the horizontal lines (height), as computed
     * by applyBuilder.
     */
    private int dividerWidth;
    private int dividerHeight;

    //Item间是否绘制横分割线
    private boolean drawHorizontal = true;
    //Item间是否绘制竖分割线
    private boolean drawVertical = true;

    //第一排Item上是否绘制border
    private boolean skipFirstEdge = false;
    //最后一排Item下是否绘制
    private boolean skipLastEdge = false;

    //第一列Item左边是否绘制
    private boolean skipLeftEdge = false;
    //最后一列Item右边是否绘制
    private boolean skipRightEdge = false;

    /**
     * Per-child edge flags, written by the compute methods in onDraw and read by the draw methods.
     * The compute methods overwrite these initial values before any drawing.
     */
    private boolean drawBottom;

    private boolean drawRight = true;

    private boolean drawTop;

    private boolean drawLeft;

    /**
     * Used instead of the divider color for any edge whose flag is false, so that rectangle is
     * still drawn, just in this color.
     */
    private int defaultColor = R.color.transparent;

    private Paint paint;

    public DividerDecoration(DividerBuilder builder) {
        this();
        applyBuilder(builder);
    }

    public DividerDecoration() {
        if (null == paint) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Builder sizes are in design pixels and are halved before conversion, because getItemOffsets
     * applies the size on both sides of every item, so two neighbours together make the full gap.
     * A size of exactly 1 maps to 0.25 design dp instead. Integer division drops odd remainders:
     * setHeight(5) converts 2, and setHeight(2) converts 1.
     */
    public void applyBuilder(DividerBuilder builder) {
        if (builder.getHeight() == 1) {
            dividerHeight = ScreenUtils.designDpToPx(BaseApplication.appContext, 0.25f);
        } else {
            dividerHeight = ScreenUtils.designPxToPx(BaseApplication.appContext, builder.getHeight() / 2);
        }
        if (builder.getWidth() == 1) {
            dividerWidth = ScreenUtils.designDpToPx(BaseApplication.appContext, 0.25f);
        } else {
            dividerWidth = ScreenUtils.designPxToPx(BaseApplication.appContext, builder.getWidth() / 2);
        }
        colorStart = builder.getColorStart();
        colorEnd = builder.getColorEnd();
        drawVertical = builder.isDrawVertical();
        drawHorizontal = builder.isDrawHorizontal();
        skipFirstEdge = builder.isSkipFirstEdge();
        skipLastEdge = builder.isSkipLastEdge();
        skipLeftEdge = builder.isSkipLeftEdge();
        skipRightEdge = builder.isSkipRightEdge();
    }

    /**
     * Every item gets the same symmetric offsets whatever its position, so items on the outer rows
     * and columns also get space on their outer sides. For example, a width of 4 design px gives
     * each item the converted value of 2 on both left and right.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int verticalOffset;
        int horizontalOffset = drawVertical ? dividerWidth : 0;
        verticalOffset = drawHorizontal ? dividerHeight : 0;
        outRect.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Children are indexed by their place among the attached views, not by adapter position,
        // so the row and column tests below count from the first visible child.
        int childNum = parent.getChildCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        for (int i = 0; i < childNum; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Any layout manager other than GridLayoutManager is treated as one span.
            int spanNum = 1;
            if (layoutManager instanceof GridLayoutManager) {
                spanNum = ((GridLayoutManager) layoutManager).getSpanCount();
            }
            computeRowEdges(i, childNum, spanNum);
            computeColumnEdges(i, childNum, spanNum);
            if (drawVertical) {
                //画竖线
                drawVerticalDivider(dividerWidth, paint, canvas, view, params);
            }
            if (drawHorizontal) {
                //画横线
                drawHorizontalDivider(dividerHeight, paint, canvas, view, params);
            }
        }
    }


    /**
     * Decides whether the space above and below the child is painted in the divider color. The
     * last line means the last spanNum children: with 7 children and 3 spans, itemCount - spanNum
     * is 4, so positions 4, 5 and 6 count as the last line and 0, 1 and 2 as the first. With both
     * skip flags false, the top of the first line and the bottom of the last line get the default
     * color. With both flags true, every edge gets the divider color. With one flag set, the
     * matching outer edge is colored and the opposite side of that line gets the default color.
     */
    private void computeRowEdges(int pos, int itemCount, int spanNum) {
        if (drawHorizontal) {
            boolean isLastLine = pos + 1 > itemCount - spanNum;
            boolean isFirstLine = pos + 1 <= spanNum;
            if (!skipFirstEdge && !skipLastEdge) {
                if (isFirstLine && isLastLine) {
                    drawTop = false;
                    drawBottom = false;
                } else if (isFirstLine) {
                    drawTop = false;
                    drawBottom = true;
                } else if (isLastLine) {
                    drawTop = true;
                    drawBottom = false;
                } else {
                    drawTop = true;
                    drawBottom = true;
                }
            } else if (skipFirstEdge && skipLastEdge) {
                drawTop = true;
                drawBottom = true;
            } else if (skipFirstEdge) {
                if (isFirstLine) {
                    drawTop = true;
                    drawBottom = false;
                } else {
                    drawTop = true;
                    drawBottom = true;
                }
            } else if (skipLastEdge) {
                if (isLastLine) {
                    drawTop = false;
                    drawBottom = true;
                } else {
                    drawTop = true;
                    drawBottom = true;
                }
            }
        } else {
            drawTop = false;
            drawBottom = false;
        }
    }

    /**
     * Uses the same scheme for left and right. (pos + 1) % spanNum == 1 marks the first item of a
     * line, and a result of 0, or being the final child, marks the last; with spanNum 3, position
     * 0 is a first item and position 2 a last. With spanNum 1 the modulo is always 0, so no item
     * is ever a first item and every item is a last item. With no skip flags set, that gives
     * drawLeft true and drawRight false for every child.
     */
    private void computeColumnEdges(int pos, int itemCount, int spanNum) {
        if (drawVertical) {
            boolean isLineFirstItem = (pos + 1) % spanNum == 1;
            boolean isLineLastItem = (pos + 1) % spanNum == 0 || (pos + 1) == itemCount;
            if (skipLeftEdge && skipRightEdge) {
                drawLeft = true;
                drawRight = true;
            } else if (!skipLeftEdge && !skipRightEdge) {
                if (isLineFirstItem && isLineLastItem) {
                    drawLeft = false;
                    drawRight = false;
                } else if (isLineFirstItem) {
                    drawLeft = false;
                    drawRight = true;
                } else if (isLineLastItem) {
                    drawLeft = true;
                    drawRight = false;
                } else {
                    drawLeft = true;
                    drawRight = true;
                }
            } else if (skipLeftEdge) {
                if (isLineFirstItem) {
                    drawLeft = true;
                    drawRight = false;
                } else {
                    drawLeft = true;
                    drawRight = true;
                }
            } else if (skipRightEdge) {
                if (isLineLastItem) {
                    drawLeft = false;
                    drawRight = true;
                } else {
                    drawLeft = true;
                    drawRight = true;
                }
            }
        } else {
            drawLeft = false;
            drawRight = false;
        }
    }

    /**
     * 画竖分隔线
     */
    private void drawVerticalDivider(int dividerSize, Paint paint, Canvas canvas, View view, RecyclerView.LayoutParams params) {
        if (view == null) {
            return;
        }
        // Paints one strip dividerSize wide on the left of the child and one on its right. Each
        // strip covers the child plus its vertical margins, stretched up by dividerHeight when
        // drawTop is set and down when drawBottom is set, so the vertical strips meet the
        // horizontal ones at the corners. A strip uses colorEnd when its side flag is set and
        // defaultColor otherwise.
        int left = view.getLeft() - dividerSize;
        int top = view.getTop() + params.topMargin - (drawTop ? dividerHeight : 0);
        int right = left + dividerSize;
        int bottom = view.getBottom() + params.bottomMargin + (drawBottom ? dividerHeight : 0);
        paint.setColor(BaseApplication.appContext.getResources().getColor(drawLeft ? colorEnd : defaultColor));
        canvas.drawRect(left, top, right, bottom, paint);

        left = view.getRight();
        top = view.getTop() + params.topMargin - (drawTop ? dividerHeight : 0);
        right = left + dividerSize;
        bottom = view.getBottom() + params.bottomMargin + (drawBottom ? dividerHeight : 0);
        paint.setColor(BaseApplication.appContext.getResources().getColor(drawRight ? colorEnd : defaultColor));
        canvas.drawRect(left, top, right, bottom, paint);

    }

    /**
     * 画横分隔线
     */
    private void drawHorizontalDivider(int dividerSize, Paint paint, Canvas canvas, View view, RecyclerView.LayoutParams params) {
        if (view == null) {
            return;
        }

        // The top and bottom strips are dividerHeight tall and cover the child plus its horizontal
        // margins, widened by dividerSize on any side whose flag is set. onDraw passes
        // dividerHeight as dividerSize, so the widening uses the horizontal line thickness. A
        // strip uses colorStart when its flag is set and defaultColor otherwise.
        int left = view.getLeft() + params.leftMargin - (drawLeft ? dividerSize : 0);
        int top = view.getTop() - dividerHeight;
        int right = view.getRight() + params.rightMargin + (drawRight ? dividerSize : 0);
        int bottom = view.getTop();
        paint.setColor(BaseApplication.appContext.getResources().getColor(drawTop ? colorStart : defaultColor));
        canvas.drawRect(left, top, right, bottom, paint);

        left = view.getLeft() + params.leftMargin - (drawLeft ? dividerSize : 0);
        top = view.getBottom();
        right = view.getRight() + params.rightMargin + (drawRight ? dividerSize : 0);
        bottom = view.getBottom() + dividerHeight;
        paint.setColor(BaseApplication.appContext.getResources().getColor(drawBottom ? colorStart : defaultColor));
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * Holds the divider settings that applyBuilder reads. Sizes and colors stay 0 until set; both
     * line directions start on and all skip flags start off. Setters return the builder so calls
     * can be chained.
     */
    public static class DividerBuilder {
        private int colorEnd;
        private int colorStart;

        private int width;
        private int height;

        //Item间是否绘制横分割线
        private boolean drawHorizontal = true;
        //Item间是否绘制竖分割线
        private boolean drawVertical = true;

        //第一排Item上是否绘制border
        private boolean skipFirstEdge = false;
        //最后一排Item下是否绘制
        private boolean skipLastEdge = false;

        //第一列Item左边是否绘制
        private boolean skipLeftEdge = false;
        //最后一列Item右边是否绘制
        private boolean skipRightEdge = false;

        /**
         * Each call makes a new decoration that copies the builder's current values once, so later
         * builder changes do not reach it.
         */
        public DividerDecoration build() {
            return new DividerDecoration(this);
        }

        public DividerBuilder setColorEnd(int val) {
            colorEnd = val;
            return this;
        }

        public DividerBuilder setColorStart(int val) {
            colorStart = val;
            return this;
        }

        public DividerBuilder setWidth(int val) {
            width = val;
            return this;
        }

        public DividerBuilder setHeight(int val) {
            height = val;
            return this;
        }

        public int getColorEnd() {
            return colorEnd;
        }

        public int getColorStart() {
            return colorStart;
        }


        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public DividerBuilder setDrawVertical(boolean drawVertical) {
            this.drawVertical = drawVertical;
            return this;
        }

        public DividerBuilder setDrawHorizontal(boolean drawHorizontal) {
            this.drawHorizontal = drawHorizontal;
            return this;
        }

        public DividerBuilder setSkipFirstEdge(boolean skipFirstEdge) {
            this.skipFirstEdge = skipFirstEdge;
            return this;
        }

        public DividerBuilder setSkipLastEdge(boolean skipLastEdge) {
            this.skipLastEdge = skipLastEdge;
            return this;
        }

        public DividerBuilder setSkipLeftEdge(boolean skipLeftEdge) {
            this.skipLeftEdge = skipLeftEdge;
            return this;
        }

        public DividerBuilder setSkipRightEdge(boolean skipRightEdge) {
            this.skipRightEdge = skipRightEdge;
            return this;
        }

        public boolean isDrawVertical() {
            return drawVertical;
        }

        public boolean isDrawHorizontal() {
            return drawHorizontal;
        }

        public boolean isSkipFirstEdge() {
            return skipFirstEdge;
        }

        public boolean isSkipLastEdge() {
            return skipLastEdge;
        }

        public boolean isSkipLeftEdge() {
            return skipLeftEdge;
        }

        public boolean isSkipRightEdge() {
            return skipRightEdge;
        }
    }
}
