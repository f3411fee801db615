/*
 * Draws a dashed white rounded frame inset by 10% on every side of the view, with an optional
 * green line that sweeps up and down inside it. The frame rectangle is recomputed on every draw
 * from the current size, and the animator reads that rectangle to place the line.
 * startScanAnimation and stopScanAnimation flip isScanning, which onDraw checks to decide whether
 * the line is drawn.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class CropOverlayView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    // 裁剪框的绘制
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }

    private val scanLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setStyle(Paint.Style.FILL)
        setColor(Color.parseColor("#00ff00"))
        strokeWidth = 4f
    }

    // 裁剪区域
    private val cropRect = RectF()
    /**
     * Returns a copy, so callers cannot move the frame. Before the first onDraw the rectangle is
     * still all zeros.
     */
    fun getCropRect() = RectF(cropRect)

    // 扫描线
    private var scanLineY = 0f
    private var isScanning = false
    private var scanAnimator: ValueAnimator? = null

    init {
        // 使用软件层绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        // For a 1000×800 view this gives left 100, top 80, right 900 and bottom 720.
        cropRect.set(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.9f)

        // 绘制裁剪框
        canvas.drawRoundRect(cropRect, 16f, 16f, paint)
        // 绘制扫描线（仅当isScanning为true时绘制）
        if (isScanning) {
            canvas.drawLine(cropRect.left, scanLineY, cropRect.right, scanLineY, scanLinePaint)
        }
    }

    /**
     * 开始扫描线动画
     */
    fun startScanAnimation() {
        // A second call while scanning does nothing, so only one animator runs at a time.
        if (isScanning) return
        isScanning = true

        // 取消之前的动画（如果存在）
        scanAnimator?.cancel()

        // 创建动画：从矩形顶部到底部循环
        scanAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000 // 动画周期2秒
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.REVERSE // 反向循环（顶部→底部→顶部）
            interpolator = LinearInterpolator() // 线性插值（匀速）
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                // 计算扫描线位置：cropRect.top + (cropRect.height * 进度)
                scanLineY = cropRect.top + (cropRect.bottom - cropRect.top) * fraction
                invalidate() // 触发View重绘
            }
            start() // 开始动画
        }
    }

    /**
     * 停止扫描线动画
     */
    fun stopScanAnimation() {
        isScanning = false
        scanAnimator?.cancel() // 取消动画
        invalidate() // 清除扫描线
    }
}
