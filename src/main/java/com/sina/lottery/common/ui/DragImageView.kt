/*
 * Builds a slide captcha from plain views: a frame holding the picture, the tile above it and a
 * result overlay on top, with a SeekBar below. setUp stores the bitmaps and the tile's start, and
 * each slider change runs placeTile, which takes the position in picture pixels from tileOffset
 * and scales it to the shown picture. On release the listener gets tileOffset, so the reported
 * value does not depend on screen size.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * The slide captcha: the picture with its gap, the loose tile at the server's row, and a slider
 * under them. Moving the slider moves the tile; letting go reports how far the tile was moved, in
 * pixels of the picture.
 */
class DragImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr) {

    interface DragListener {
        fun onDrag(distance: Int)
    }

    private val frame = FrameLayout(ctx)
    private val masterView = ImageView(ctx)
    private val tileView = ImageView(ctx)
    private val seekBar = SeekBar(ctx)
    private val resultView = TextView(ctx)
    /**
     * Both stay null until setUp; until then tileOffset gives 0 and placeTile does nothing.
     */
    private var master: Bitmap? = null
    private var tile: Bitmap? = null
    private var tileX = 0
    private var tileY = 0
    private var listener: DragListener? = null

    init {
        orientation = VERTICAL
        masterView.adjustViewBounds = true
        frame.addView(masterView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        frame.addView(tileView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        resultView.gravity = Gravity.CENTER
        resultView.visibility = GONE
        // Added last so the overlay covers both the picture and the tile.
        frame.addView(resultView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.max = 1000
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(sb: SeekBar, progress: Int, fromUser: Boolean) {
                placeTile()
            }

            override fun onStartTrackingTouch(sb: SeekBar) {
                resultView.visibility = GONE
            }

            override fun onStopTrackingTouch(sb: SeekBar) {
                listener?.onDrag(tileOffset())
            }
        })
    }

    /** Shows a new puzzle: the picture, the tile and where the tile starts (picture pixels). */
    fun setUp(master: Bitmap, tile: Bitmap, tileX: Int, tileY: Int) {
        this.master = master
        this.tile = tile
        this.tileX = tileX
        this.tileY = tileY
        masterView.setImageBitmap(master)
        tileView.setImageBitmap(tile)
        resultView.visibility = GONE
        // Setting progress to 0 only fires onProgressChanged when it changes, so placeTile is also
        // called directly below.
        seekBar.progress = 0
        placeTile()
    }

    /** true lets the user move the slider. */
    fun setSBUnMove(movable: Boolean) {
        seekBar.isEnabled = movable
    }

    fun onVerifySuccess() {
        // Disabling the slider stops further drags and so further reports after a pass.
        seekBar.isEnabled = false
        resultView.setBackgroundColor(0x6600C853)
        resultView.setTextColor(Color.WHITE)
        resultView.text = "\u2713"
        resultView.visibility = VISIBLE
    }

    fun onVerifyFail() {
        resultView.setBackgroundColor(0x66D50000)
        resultView.setTextColor(Color.WHITE)
        resultView.text = "\u2717"
        resultView.visibility = VISIBLE
        // If the slider was away from 0, this fires onProgressChanged, which puts the tile back at
        // tileX; the slider stays enabled for a new try.
        seekBar.progress = 0
    }

    fun setDragListenner(listener: DragListener) {
        this.listener = listener
    }

    /** The tile's left edge in picture pixels for the slider's place. */
    private fun tileOffset(): Int {
        val m = master ?: return 0
        val t = tile ?: return 0
        // Room left for the tile to the right, never negative. Example: picture 300 wide, tile 60,
        // tileX 20 gives range 220; progress 500 of 1000 gives 20 + 220 * 500 / 1000 = 130.
        val range = (m.width - t.width - tileX).coerceAtLeast(0)
        return tileX + range * seekBar.progress / seekBar.max
    }

    private fun placeTile() {
        val m = master ?: return
        // Before layout the view width is 0, so the picture's own width is used and scale is 1.
        val shownWidth = if (masterView.width > 0) masterView.width else m.width
        val scale = shownWidth.toFloat() / m.width
        // With the picture shown 600 wide and 300 wide as a bitmap, scale is 2 and offset 130
        // moves the tile 260 px.
        tileView.translationX = tileOffset() * scale
        tileView.translationY = tileY * scale
        tile?.let {
            val lp = tileView.layoutParams
            // The tile is resized by the same scale, at least 1 px per side, so it keeps its size
            // relative to the picture.
            lp.width = (it.width * scale).toInt().coerceAtLeast(1)
            lp.height = (it.height * scale).toInt().coerceAtLeast(1)
            tileView.layoutParams = lp
        }
    }
}
