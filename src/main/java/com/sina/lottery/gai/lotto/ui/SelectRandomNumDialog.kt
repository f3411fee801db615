/*
 * Shows a slider dialog for choosing how many balls a random pick uses. initView looks up the
 * views and wires the buttons. configMinAndMax must run after it to set the range, the starting
 * value and the isSSQ and isRed flags, because its !! calls throw if the views are still null.
 * Only one of the two sliders is visible, chosen by isRed, and the confirm button reads from that
 * same slider. Confirm posts the value on EventBus, and SelectBallsView.getSelectNumberMessage
 * applies it to the view whose flags match.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sina.lottery.base.dialog.BaseDialog
import com.sina.lottery.gai.R
import com.sina.lottery.gai.lotto.entity.RedBlueSelectedNumBean
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import org.greenrobot.eventbus.EventBus

class SelectRandomNumDialog(context: Context) : BaseDialog(context) {

    private var seekBarRed: IndicatorSeekBar? = null
    private var seekBarBlue: IndicatorSeekBar? = null
    private var tvMin: TextView? = null
    private var tvMax: TextView? = null
    private var tvProgress: TextView? = null

    override fun getLayoutId() = R.layout.dialog_select_random_num

    override fun initView(rootView: View) {
        seekBarRed = rootView.findViewById(R.id.seek_bar_red)
        seekBarBlue = rootView.findViewById(R.id.seek_bar_blue)
        val cancel: Button = rootView.findViewById(R.id.btn_cancel)
        val confirm: Button = rootView.findViewById(R.id.btn_confirm)
        tvMin = rootView.findViewById(R.id.tv_min)
        tvMax = rootView.findViewById(R.id.tv_max)
        tvProgress = rootView.findViewById(R.id.tv_progress)
        confirm.isSelected = true
        canceledOnTouchOutsideS = false

        cancel.setOnClickListener {
            dismiss()
        }
        // Picks the slider using the flag stored by configMinAndMax. Posting is the only way the
        // count leaves the dialog, and cancel posts nothing.
        confirm.setOnClickListener {

            val seekBar = if (isRed) seekBarRed else seekBarBlue
            val progress = seekBar!!.progress
            EventBus.getDefault().post(RedBlueSelectedNumBean(progress, isSSQ, isRed))
            dismiss()
        }
    }

    private var isSSQ: Boolean = false
    private var isRed: Boolean = false

    fun configMinAndMax(
        isSSQ: Boolean, isRed: Boolean,
        min: Int, max: Int, currentProgress: Int
    ) {
        tvMin!!.text = "$min"
        tvMax!!.text = "$max"
        tvProgress?.text = "$currentProgress"
        this.isSSQ = isSSQ
        this.isRed = isRed
        // Example: isRed true with min 6 and max 15 shows the red slider spanning 6-15, starting
        // at currentProgress.
        val seekBar = if (isRed) seekBarRed else seekBarBlue
        if (isRed) {
            seekBarRed?.visibility = View.VISIBLE
            seekBarBlue?.visibility = View.GONE
        } else {
            seekBarRed?.visibility = View.GONE
            seekBarBlue?.visibility = View.VISIBLE
        }
        seekBar?.let {
            seekBar.max = max.toFloat()
            seekBar.min = min.toFloat()
            seekBar.setProgress(currentProgress.toFloat())
            seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                // Keeps tvProgress in step while dragging; confirm reads the slider itself, not
                // this text.
                override fun onSeeking(seekParams: SeekParams?) {
                    tvProgress?.text = "${seekParams?.progress}"
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                }
            })
        }
    }
}
