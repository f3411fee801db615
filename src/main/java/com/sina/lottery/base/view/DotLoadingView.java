/*
 * Shows three filled dots, red, yellow and blue, side by side at the center of the padded content
 * area, and pulses their radii while loading. startLoading attaches an endlessly repeating
 * one-second animation whose only job is to call invalidate on each frame. Each onDraw then
 * advances a phase and derives the three scales from it, so the pulse speed follows the draw rate
 * rather than the animation clock. stopLoading clears the animation and resets the phase and
 * scales, and it also runs whenever the view stops being visible.
 */
package com.sina.lottery.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sina.lottery.base.utils.display.ScreenUtils;

/**
 * CustomView: 点状加载
 */
public class DotLoadingView extends View {
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private int dotDiameterDp = 9;
    private int dotDiameter;
    private float dotRadius;

    private int dotSpacingDp = 9;
    private int dotOffset;

    private Paint redPaint;
    private Paint yellowPaint;
    private Paint bluePaint;

    private int contentWidth;
    private int contentHeight;

    private double phase = 0;
    private float leftScale = 1f;
    private float centerScale = 1f;
    private float rightScale = 1f;

    private Animation loopAnimation;
    private boolean animating = false;

    public DotLoadingView(Context context) {
        this(context, null);
    }

    public DotLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始话信息
        initDimensions();
        initPaints();
        initAnimation();
    }

    public void initDimensions() {
        // dotRadius comes from integer division before it is stored as a float, so a 27 px
        // diameter gives 13.0. dotOffset is the distance between dot centers: one diameter plus
        // the spacing.
        dotDiameter = ScreenUtils.designPxToPx(getContext(), dotDiameterDp);
        dotRadius = dotDiameter / 2;

        dotOffset = dotDiameter + ScreenUtils.designPxToPx(getContext(), dotSpacingDp);
    }

    private void initPaints() {
        redPaint = new Paint();
        yellowPaint = new Paint();
        bluePaint = new Paint();

        redPaint.setColor(Color.parseColor("#F74C44"));
        yellowPaint.setColor(Color.parseColor("#FBCB00"));
        bluePaint.setColor(Color.parseColor("#3DB8F8"));

        redPaint.setStyle(Paint.Style.FILL);
        yellowPaint.setStyle(Paint.Style.FILL);
        bluePaint.setStyle(Paint.Style.FILL);

        redPaint.setAntiAlias(true);
        yellowPaint.setAntiAlias(true);
        bluePaint.setAntiAlias(true);
    }

    private void initAnimation() {
        loopAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                invalidate();
            }
        };
        loopAnimation.setRepeatCount(Animation.INFINITE);
        loopAnimation.setRepeatMode(Animation.RESTART);
        loopAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        loopAnimation.setDuration(1000);
    }

    public void startLoading() {
        // reset rewinds the animation, so a repeated start begins a fresh cycle.
        loopAnimation.reset();
        animating = true;
        startAnimation(loopAnimation);
    }

    public void stopLoading() {
        clearAnimation();
        animating = false;
        phase = 0;
        leftScale = 1f;
        centerScale = 1f;
        rightScale = 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until onMeasure has produced a positive content size.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }

        int count = canvas.save();

        // The three scales follow the same sine, each shifted by a quarter turn, and range from
        // 0.8 to 1.2. At phase 0, left is 1 + sin(π/2)·0.2 = 1.2, center is 1 + sin(π)·0.2 = 1.0
        // and right is 1 + sin(3π/2)·0.2 = 0.8. At 0.1 per draw, one full pulse takes about 63
        // draws. When not animating, the last scales are reused; after stopLoading they are all 1.
        if (animating) {
            leftScale = 1 + (float) Math.sin(phase + Math.PI / 2) * 0.2f;
            centerScale = 1 + (float) Math.sin(phase + 2 * Math.PI / 2) * 0.2f;
            rightScale = 1 + (float) Math.sin(phase + 3 * Math.PI / 2) * 0.2f;
            phase += 0.1;
        }

        // Shifts the drawing by the padding and clips to the content area.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.clipRect(0, 0, contentWidth, contentHeight);
        drawLeftDot(canvas);
        drawCenterDot(canvas);
        drawRightDot(canvas);
        // Restoring to the saved count keeps the translate and clip from affecting later drawing.
        canvas.restoreToCount(count);
    }

    private void drawCenterDot(Canvas canvas) {
        float realRadius = centerScale * dotRadius;
        canvas.drawCircle(contentWidth / 2, contentHeight / 2, realRadius, yellowPaint);
    }

    private void drawLeftDot(Canvas canvas) {
        float realRadius = leftScale * dotRadius;
        // The left and right dots sit dotOffset on either side of the center, on the same
        // horizontal middle line.
        canvas.drawCircle(contentWidth / 2  - dotOffset, contentHeight / 2, realRadius, redPaint);
    }

    private void drawRightDot(Canvas canvas) {
        float realRadius = rightScale * dotRadius;
        canvas.drawCircle(contentWidth / 2 + dotOffset, contentHeight / 2, realRadius, bluePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content size excludes padding, and onDraw uses it for centering and clipping.
        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE, whether for this view or an ancestor, stops the loop so it
        // does not keep invalidating a hidden view.
        if (visibility != VISIBLE) {
            stopLoading();
        }
    }
}
