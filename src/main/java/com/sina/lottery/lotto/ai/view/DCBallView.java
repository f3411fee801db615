/*
 * Draws lottery balls as filled circles with centred numbers in a wrapping grid: leftBalls come
 * first in leftColor, then rightBalls in rightColor. onMeasure derives ballCount, how many balls
 * fit per row, the row count and leftRow (the row where right balls begin), then sets the size and
 * builds the Paint. onDraw reads all of these and the Paint, so it relies on a measure pass having
 * run first. The attribute constructor reads colours, spacing, radius, text style and one-string
 * ball lists from XML. The setters replace state, then request both layout and redraw.
 */
package com.sina.lottery.lotto.ai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.lotto.R;

import java.util.List;

public class DCBallView extends View {
    private Paint paint;
    private float radius = 16;                              //小球的半径
    private Object[] leftBalls = new Object[0];             //左侧球
    private Object[] rightBalls = new Object[0];            //右侧球

    private float horizontalDivider = 0;                   //水平的间加
    private float verticalDivider = 0;                     //竖直的间加
    /**
     * Recomputed in onMeasure as leftBalls.length + rightBalls.length; onDraw stops at this index.
     */
    private int ballCount = 2;                              //总共球的数量
    /**
     * Derived in onMeasure from the width; it sets both the row wrap point and the linear index i
     * + j * ballsPerRow.
     */
    private int ballsPerRow = 1;                            //每行放球的数量
    private int rowCount = 1;                               //行数
    private int leftColor = getResources().getColor(R.color.color_digital_red_ball);                       //左侧球的颜色
    private int rightColor = getResources().getColor(R.color.color_digital_blue_ball);                    //右侧球的颜色
    private float textSize = 14;
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, opaque white.
     */
    private int textColor = -0x1;                  //文本色值
    private int leftRightDivider = 0;                       //红蓝球中间的间隔
    /**
     * Row index where the first right ball falls; only that row's right balls are pushed over by
     * leftRightDivider. Example: 5 left balls, 4 per row gives leftRow 1.
     */
    private int leftRow = 1;                                //绘制到第几行需要偏移

    public DCBallView(Context context) {
        super(context);
    }

    public DCBallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getIndexCount and getIndex visit only the attributes that are set, so absent attributes
        // keep the field initialiser values.
        TypedArray tal = getContext().obtainStyledAttributes(attrs, R.styleable.DCBallView);
        int cnt = tal.getIndexCount();
        for (int i = 0; i < cnt; i++) {
            int index = tal.getIndex(i);
            if (index == R.styleable.DCBallView_leftColor) {
                leftColor = tal.getColor(index, getResources().getColor(R.color.color_digital_red_ball));
            } else if (index == R.styleable.DCBallView_rightColor) {
                rightColor = tal.getColor(index, getResources().getColor(R.color.color_digital_blue_ball));
            } else if (index == R.styleable.DCBallView_horizontalDivider) {
                horizontalDivider = tal.getDimension(index, 8);
            } else if (index == R.styleable.DCBallView_verticalDivider) {
                verticalDivider = tal.getDimension(index, 10);
            } else if (index == R.styleable.DCBallView_radio) {
                radius = tal.getDimension(index, 16);
            } else if (index == R.styleable.DCBallView_textSize) {
                textSize = tal.getDimension(index, 16);
            } else if (index == R.styleable.DCBallView_textColor) {
                textColor = tal.getColor(index, 0xFFFFFFFF);
            } else if (index == R.styleable.DCBallView_leftBall) {
                // The attribute holds a single string, so a ball list set from XML has exactly one
                // entry.
                leftBalls = new String[]{tal.getString(index)};
            } else if (index == R.styleable.DCBallView_rightBall) {
                rightBalls = new String[]{tal.getString(index)};
            }
        }
    }

    public DCBallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Called only from onMeasure, so paint stays null until the first measure.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils2.debug("csy", "leftRow: " + leftRow);
        // text and its bounds carry over to the next ball when no ball list supplies new ones
        String text = "--";
        float textLeft = 0;
        float textRight = 0;
        int i = 0;
        int j = 0;
        for (j = 0; j < rowCount; j++) {
            for (i = 0; i < ballsPerRow; i++) {
                // The linear index passing the ball total ends the row early, so the last row may
                // be partial.
                if (i + j * ballsPerRow >= ballCount) break;
                // Indexes at or past the left list's length are right balls. The circle centre x
                // is i * horizontalDivider + (2i + 1) * radius; with radius 16, divider 8 and i =
                // 2, that is 16 + 80 = 96.
                if (leftBalls != null && i + j * ballsPerRow >= leftBalls.length) {
                    paint.setColor(rightColor);
                    if (j == leftRow) {
                        canvas.drawCircle(i * horizontalDivider + (2 * i + 1) * radius + leftRightDivider, j * verticalDivider + (2 * j + 1) * radius, radius, paint);
                    } else {
                        canvas.drawCircle(i * horizontalDivider + (2 * i + 1) * radius, j * verticalDivider + (2 * j + 1) * radius, radius, paint);
                    }
                } else {
                    paint.setColor(leftColor);
                    canvas.drawCircle(i * horizontalDivider + (2 * i + 1) * radius, j * verticalDivider + (2 * j + 1) * radius, radius, paint);
                }
                paint.setColor(textColor);
                paint.setTextSize(textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                // textLeft and textRight match the circle's left and right edges, so the text's
                // centre x equals the circle's centre.
                if (leftBalls != null && i + j * ballsPerRow < leftBalls.length) {
                    if (leftBalls.length > 0) {
                        text = (String) leftBalls[i + j * ballsPerRow];
                        textLeft = 2 * i * radius + i * horizontalDivider;
                        textRight = 2 * (i + 1) * radius + i * horizontalDivider;
                    }
                } else {
                    if (rightBalls != null && rightBalls.length > 0) {
                        // Right balls are indexed past the left ones: with 5 left balls, linear
                        // index 6 reads rightBalls[1].
                        text = (String) rightBalls[i + j * ballsPerRow - leftBalls.length];
                        if (j == leftRow) {
                            textLeft = 2 * i * radius + i * horizontalDivider + leftRightDivider;
                            textRight = 2 * (i + 1) * radius + i * horizontalDivider + leftRightDivider;
                        } else {
                            textLeft = 2 * i * radius + i * horizontalDivider;
                            textRight = 2 * (i + 1) * radius + i * horizontalDivider;
                        }
                    }
                }

                // Bounding box of ball (i, j): the top of row j is j * (2 * radius +
                // verticalDivider).
                Rect testrect = new Rect((int) textLeft, (int) (j * 2 * radius + j * verticalDivider), (int) (textRight), (int) (2 * (j + 1) * radius + j * verticalDivider));
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Puts the middle of the font's top-to-bottom span at the box's vertical centre,
                // which centres the digits inside the circle.
                int baseline = (testrect.bottom + testrect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                canvas.drawText(text, testrect.centerX(), baseline, paint);
            }
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Starting from the spec sizes means any width and height the parent offers are taken in
        // full unless changed below.
        measureWidth = widthSize;
        measureHeight = heightSize;
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // Without a width limit all balls are laid out in a single row, plus padding.
            int count = leftBalls.length + rightBalls.length;
            // Example: 7 balls, radius 16, divider 8, leftRightDivider 0 gives 224 + 48 = 272,
            // plus horizontal padding.
            measureWidth = (int) Math.ceil(count * 2 * radius + Math.max(count - 1, 0) * horizontalDivider + leftRightDivider) + getPaddingLeft() + getPaddingRight();
        }
        ballCount = leftBalls.length + rightBalls.length;
        if (ballCount == 0) {
            if (heightMode != MeasureSpec.EXACTLY) {
                // With no balls and a height that is not exact, the height becomes the current
                // height plus vertical padding.
                measureHeight = getHeight() + getPaddingTop() + getPaddingBottom();
            }
        } else {
            // Solves n * 2r + (n - 1) * h + gap <= width for n. Example: width 272, h 8, r 16, gap
            // 0 gives 280 / 40 = 7 balls per row.
            ballsPerRow = (int) ((measureWidth - leftRightDivider + horizontalDivider) / (horizontalDivider + radius * 2));
            // When no ball fits, this skips the division; rowCount and leftRow keep their earlier
            // values.
            if (ballsPerRow != 0) {
                // Rounds up: 7 balls at 4 per row gives 1 with remainder 3, so 2 rows.
                rowCount = ballCount / ballsPerRow;
                if (ballCount % ballsPerRow > 0) {
                    rowCount += 1;
                }
                leftRow = leftBalls.length / ballsPerRow;
            }
            // Height covers only the rows, without padding: 2 rows, r 16, v 10 give 64 + 10 = 74.
            measureHeight = (int) (radius * rowCount * 2 + (rowCount - 1) * verticalDivider);
        }
        setMeasuredDimension(measureWidth, measureHeight);
        // A new Paint is created on every measure pass.
        initPaint();
    }

    /**
     * Replaces only the left ball list; a null list leaves it as it was, but layout and redraw are
     * still requested. requestLayout is needed because the ball count changes ballsPerRow,
     * rowCount and the size.
     */
    public void setBalls(List<String> balls) {
        if (balls != null)
            leftBalls = balls.toArray();
        requestLayout();
        invalidate();
    }

    /**
     * The gap is added to the unspecified-mode width and subtracted from the usable width in the
     * balls-per-row formula, so a new measure is required.
     */
    public void setLeftRightDivider(int leftRightDivider) {
        this.leftRightDivider = leftRightDivider;
        requestLayout();
        invalidate();
    }

    public void setBalls(Object[] objects) {
        if (objects != null) {
            leftBalls = objects;
        }
        requestLayout();
        invalidate();
    }
}
