/*
 * Draws one horizontal bar split into three colored segments whose widths are proportional to
 * leftNum, centerNum and rightNum, with semicircular caps at both ends and slanted joins between
 * segments. onMeasure creates the paint, and onDraw recomputes all geometry from the current size
 * on each draw. Each setter stores its value and calls postInvalidate, so it can be called off the
 * UI thread and the bar redraws later.
 */
package com.sina.lottery.gai.base.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.sina.lottery.gai.R;

public class ForecastResultWidget extends View {

    /**
     * The defaults of 50, 0 and 50 draw an even two-color bar with no middle segment.
     */
    private float leftNum = 50;
    private float centerNum = 0;
    private float rightNum = 50;

    private float leftWidth;
    private float centerWidth;
    private float rightWidth;

    private int halfHeight;    //梯形高的一半
    private Paint paint;  //画笔

    /**
     * Colors are resolved from resources during field initialization, before any constructor body
     * runs.
     */
    private int leftColor = getResources().getColor(R.color.forecast_result_red);
    private int centerColor = getResources().getColor(R.color.forecast_result_yellow);
    private int rightColor = getResources().getColor(R.color.forecast_result_bule);

    public ForecastResultWidget(Context context) {
        super(context);
    }

    public ForecastResultWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForecastResultWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForecastResultWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 高度
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY sizes are taken as given. For other modes, the default size View's measure just
        // set is kept.
        int realWidth = specSizeWidth;
        int realHeight = specSizeHeight;

        // When the size is not EXACTLY, the default size measured by View is used.
        if (specModeWidth != MeasureSpec.EXACTLY) { // wrap_content
            realWidth = getMeasuredWidth();
        }
        if (specModeHeight != MeasureSpec.EXACTLY) { // wrap_content
            realHeight = getMeasuredHeight();
        }

        setMeasuredDimension(realWidth, realHeight);

        // The paint is created here, so onDraw depends on a measure pass having run first.
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); //抗锯齿
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With 50, 0, 50 and a width of 400, leftWidth and rightWidth are 200 and centerWidth is
        // 0.
        leftWidth = (leftNum / (leftNum + centerNum + rightNum)) * getWidth();
        centerWidth = (centerNum / (leftNum + centerNum + rightNum)) * getWidth();
        rightWidth = (rightNum / (leftNum + centerNum + rightNum)) * getWidth();
        halfHeight = getHeight() / 2;

        //left
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        // A square of side equal to the height at the left edge; sweeping 180 degrees from 90
        // fills its left half as the rounded cap.
        rectF.right = getHeight();
        rectF.bottom = getHeight();

        paint.setColor(leftColor);
        canvas.drawArc(rectF, 90, 180, true, paint);

        // getHeight() / 2 is integer division, so an odd height of 41 gives r = 20.
        float r = getHeight() / 2;
        // The top edge stops r short of leftWidth and the bottom edge a further halfHeight to the
        // left, which makes the slant. With height 40 and leftWidth 200, they end at 180 and 160.
        float left = leftWidth - r;
        Path lp = new Path();
        lp.moveTo(r, 0);    //设置左上坐标
        lp.lineTo(left, 0);  //连接到右上坐标
        lp.lineTo(left - halfHeight, getHeight());  //连接到右下坐标
        lp.lineTo(r, getHeight());  //连接到左下坐标
        lp.close();    //闭合
        paint.setColor(leftColor);
        canvas.drawPath(lp, paint);

        //center
        float start = leftWidth;

        Path cp = new Path();
        // A parallelogram over the middle share, with both sides sloped by halfHeight like the
        // left join.
        cp.moveTo(start, 0);    //设置左上坐标
        cp.lineTo(start + centerWidth, 0);  //连接到右上坐标
        cp.lineTo(start + centerWidth - halfHeight, getHeight());  //连接到右下坐标
        cp.lineTo(start - halfHeight, getHeight());  //连接到左下坐标
        cp.close();    //闭合
        paint.setColor(centerColor);
        canvas.drawPath(cp, paint);

        //right
        float right = getWidth() - getHeight() / 2;

        float satToX, satToY;
        // With no middle segment, the right piece starts at the left join: top at start, bottom
        // halfHeight to its left. Otherwise it starts after the middle piece, with its top shifted
        // right by halfHeight.
        if (centerWidth == 0) {
            satToX = start + centerWidth;
            satToY = start + centerWidth - halfHeight;
        } else {
            satToX = (start + centerWidth) + halfHeight;
            satToY = start + centerWidth;
        }
        Path rp = new Path();
        rp.moveTo(satToX, 0);    //设置左上坐标
        rp.lineTo(right, 0);  //连接到右上坐标
        rp.lineTo(right, getHeight());  //连接到右下坐标
        rp.lineTo(satToY, getHeight());  //连接到左下坐标
        rp.close();    //闭合
        paint.setColor(rightColor);
        canvas.drawPath(rp, paint);

        // A square at the right edge; sweeping 180 degrees from -90 fills its right half as the
        // closing cap.
        float l = getWidth() - getHeight();
        RectF rectR = new RectF();
        rectR.left = l;
        rectR.top = 0;
        rectR.right = getWidth();
        rectR.bottom = getHeight();
        paint.setColor(rightColor);
        canvas.drawArc(rectR, -90, 180, true, paint);
    }

    public void setRightColor(int color) {
        this.rightColor = color;
        postInvalidate();
    }

    public void setCenterColor(int color) {
        this.centerColor = color;
        postInvalidate();
    }

    public void setLeftColor(int color) {
        this.leftColor = color;
        postInvalidate();
    }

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

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
