/*
 * Draws a horizontal ratio bar split into left, center and right segments. Their widths are
 * proportional to leftNum, centerNum and rightNum, and the bar has half-circle caps at both ends.
 * With hasAngle, the joins between segments slant by half the height. indicatorOffset opens a gap
 * after the left segment. A segment whose solid color is 0 is filled with a gradient built from
 * its start and end colors instead. Each setter stores its value and calls postInvalidate. The
 * Paint is created in onMeasure, so a measure pass must happen before onDraw.
 */
package com.sina.lottery.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.sina.lottery.common.R;

public class ForecastResultWidget extends View {

    private float leftNum = 50;
    private float centerNum = 0;
    private float rightNum = 50;
    private boolean hasAngle = false;

    private int leftColor;
    private int centerColor;
    private int rightColor;

    private int leftStartColor;
    private int leftEndColor;
    private int rightStartColor;
    private int rightEndColor;

    private float leftWidth;
    private float centerWidth;
    private float rightWidth;

    private int indicatorOffset;

    private Paint paint;
    private LinearGradient leftGradient;
    private LinearGradient rightGradient;
    private int angleOffset = 0;

    public ForecastResultWidget(Context context) {
        super(context);
    }

    public ForecastResultWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getIndex only visits attributes present in XML. An absent color attribute therefore
        // stays 0, which selects the gradient fill for that side. The numbers are read as
        // integers, and their defaults are 50, 0 and 50.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ForecastResultWidget);
        if (array != null && array.length() > 0) {
            int count = array.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = array.getIndex(i);
                if (attr == R.styleable.ForecastResultWidget_frw_leftNum) {
                    leftNum = array.getInteger(attr, 50);
                } else if (attr == R.styleable.ForecastResultWidget_frw_centerNum) {
                    centerNum = array.getInteger(attr, 0);
                } else if (attr == R.styleable.ForecastResultWidget_frw_rightNum) {
                    rightNum = array.getInteger(attr, 50);
                } else if (attr == R.styleable.ForecastResultWidget_frw_leftColor) {
                    leftColor = array.getColor(attr, ContextCompat.getColor(context, R.color.color_size_h));
                } else if (attr == R.styleable.ForecastResultWidget_frw_centerColor) {
                    centerColor = array.getColor(attr, ContextCompat.getColor(context, R.color.forecast_result_yellow));
                } else if (attr == R.styleable.ForecastResultWidget_frw_rightColor) {
                    rightColor = array.getColor(attr, ContextCompat.getColor(context, R.color.color_size_l));
                } else if (attr == R.styleable.ForecastResultWidget_frw_hasAngle) {
                    hasAngle = array.getBoolean(attr, false);
                    if (hasAngle) {
                        // At construction time getHeight is still 0. onDraw recomputes the offset
                        // from the real height.
                        angleOffset = getHeight()/2;
                    }
                } else if (attr == R.styleable.ForecastResultWidget_frw_indicator) {
                    indicatorOffset = array.getDimensionPixelOffset(attr, 4);
                }
            }
        }
    }

    public ForecastResultWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilt on each onMeasure. onDraw replaces its shader and color for each segment.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
    }

    /**
     * 设置实力左侧主队胜颜色
     * @param startColor    开始颜色
     * @param endColor      结束颜色
     */
    public void setLeftGradientColors(@ColorInt int startColor, @ColorInt int endColor) {
        leftStartColor = startColor;
        leftEndColor = endColor;
        postInvalidate();
    }

    /**
     * 右侧客队胜颜色设置
     * @param startColor    开始颜色
     * @param endColor      结束颜色
     */
    public void setRightGradientColors(@ColorInt int startColor, @ColorInt int endColor) {
        rightStartColor = startColor;
        rightEndColor = endColor;
        postInvalidate();
    }

    /**
     * 绘制实力占比视图
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With hasAngle, the slant is height/2. Otherwise angleOffset stays 0 and the joins are
        // vertical.
        if (hasAngle) {
            angleOffset = getHeight()/2;
        }

        // 转换 占比
        leftWidth = leftNum / (leftNum + centerNum + rightNum) * getWidth();
        centerWidth = centerNum / (leftNum + centerNum + rightNum) * getWidth();
        rightWidth = rightNum / (leftNum + centerNum + rightNum) * getWidth();

        // 保证两侧半圆有足够宽度
        if (leftWidth < getHeight()) {
            leftWidth = getHeight();
        }
        if (rightWidth < getHeight()) {
            if (leftWidth > centerWidth) {
                leftWidth -= getHeight();
            } else {
                centerWidth -= getHeight();
            }
        }

        if (leftColor == 0) {
            // The gradient runs diagonally from the top-left corner to the bottom of the left
            // segment's end.
            leftGradient = new LinearGradient(0, 0, leftWidth, getHeight(), leftStartColor, leftEndColor, Shader.TileMode.CLAMP);
            paint.setShader(leftGradient);
        } else {
            paint.setShader(null);
            paint.setColor(leftColor);
        }

        // 绘制左侧半圆
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = getHeight();
        rectF.bottom = getHeight();
        // Sweeps from 90 to 270 degrees inside the first height-by-height square, which draws the
        // left half circle.
        canvas.drawArc(rectF, 90, 180, true, paint);

        float startX = getHeight()/2;
        float endX = leftWidth;
        Path path = new Path();
        // The body runs from the cap's center line to leftWidth. Its bottom-right corner moves
        // left by angleOffset to form the slant.
        path.moveTo(startX, 0);
        path.lineTo(endX, 0);
        path.lineTo(endX - angleOffset, getHeight());
        path.lineTo(startX, getHeight());
        path.close();
        canvas.drawPath(path, paint);

        startX = leftWidth + indicatorOffset;
        // The center segment starts indicatorOffset past the left segment. Both of its bottom
        // corners move left by angleOffset, so it matches the slant. A zero width skips it.
        if (centerWidth != 0) {
            Path centerPath = new Path();
            centerPath.moveTo(startX, 0);
            endX = leftWidth + centerWidth;
            centerPath.lineTo(endX, 0);
            centerPath.lineTo(endX - angleOffset, getHeight());
            float centerStartX = leftWidth + indicatorOffset;
            centerPath.lineTo(centerStartX - angleOffset, getHeight());
            centerPath.close();
            paint.setShader(null);
            paint.setColor(centerColor);
            canvas.drawPath(centerPath, paint);
        }

        float endRp1, endRp2;
        if (centerWidth == 0) {
            // endRp2 is the bottom-left corner of the right segment: the slant starts after the
            // gap, or after the center segment when there is one.
            endRp2 = startX - angleOffset;
        } else {
            endRp2 = leftWidth + centerWidth - angleOffset + indicatorOffset;
        }
        if (centerWidth == 0) {
            endRp1 = startX + centerWidth;
        } else {
            endRp1 = startX + centerWidth;
        }
        // The right segment starts after the gap plus centerWidth and ends at the center line of
        // the right cap.
        startX = endRp1;
        endX = getWidth() - getHeight()/2;
        if (rightColor == 0) {
            // The right gradient spans from the segment's start to the full view width,
            // diagonally.
            rightGradient = new LinearGradient(startX, 0, getWidth(), getHeight(), rightStartColor, rightEndColor, Shader.TileMode.CLAMP);
            paint.setShader(rightGradient);
        } else {
            paint.setShader(null);
            paint.setColor(rightColor);
        }

        Path rightPath = new Path();
        rightPath.moveTo(startX, 0);
        rightPath.lineTo(endX, 0);
        rightPath.lineTo(endX, getHeight());
        rightPath.lineTo(endRp2, getHeight());
        rightPath.close();

        canvas.drawPath(rightPath, paint);

        // The cap sweeps from -90 to 90 degrees in the last height-by-height square, which draws
        // the right half circle.
        startX = getWidth() - getHeight();
        RectF rightRF = new RectF();
        rightRF.left = startX;
        rightRF.top = 0;
        rightRF.right = getWidth();
        rightRF.bottom = getHeight();

        canvas.drawArc(rightRF, -90, 180, true, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // EXACTLY specs keep their size. Other modes keep the default size that super.onMeasure
        // already set.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //wrap_content
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // In non-EXACTLY modes the default size measured by View is used.
            width = getMeasuredWidth();
        }

        //wrap_content
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getMeasuredHeight();
        }

        setMeasuredDimension(width, height);
        initPaint();
    }

    /**
     * The setCenterColor and setRightColor methods below work the same way. Each takes a color
     * resource id, not a color value. Any non-zero result switches that side from a gradient to a
     * solid fill.
     */
    public void setLeftColor(@ColorRes int id) {
        leftColor = ContextCompat.getColor(getContext(), id);
        postInvalidate();
    }

    public void setRightColor(@ColorRes int id) {
        rightColor = ContextCompat.getColor(getContext(), id);
        postInvalidate();
    }

    public void setCenterColor(@ColorRes int id) {
        centerColor = ContextCompat.getColor(getContext(), id);
        postInvalidate();
    }

    /**
     * The three numbers are only relative weights. onDraw divides each by their sum.
     */
    public void setLeftNum(float num) {
        this.leftNum = num;
        postInvalidate();
    }

    public void setCenterNum(float num) {
        this.centerNum = num;
        postInvalidate();
    }

    public void setRightNum(float num) {
        this.rightNum = num;
        postInvalidate();
    }
}
