/*
 * Provides a button row that forwards confirm and clear taps to the listeners given in config;
 * configInvertSelect also reveals numberText and wires it to a third listener. No taps are handled
 * until these are called.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewClearOrConfirmNumberOnlyBinding

class LottoClearOrConfirmNumberOnlyView@JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(ctx, attrs, defStyleAttr) {
    private val binding: ViewClearOrConfirmNumberOnlyBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(ctx), R.layout.view_clear_or_confirm_number_only,
        this, true
    )

    /**
     * Calling this again replaces the previous listeners on both buttons.
     */
    fun config(confirmListener: OnClickListener, clearListener: OnClickListener) {
        binding?.let {
            // 确认
            it.confirmText.setOnClickListener { view ->
                confirmListener.onClick(view)
            }

            // 清空
            it.clearText.setOnClickListener { view ->
                clearListener.onClick(view)
            }
        }
    }

    /**
     * numberText keeps its layout visibility until this is called; the call makes it visible.
     */
    fun configInvertSelect(invertListener: OnClickListener) {
        binding?.let {
            it.numberText.visibility = View.VISIBLE
            it.numberText.setOnClickListener{ view ->
                invertListener.onClick(view)
            }
        }
    }
}
