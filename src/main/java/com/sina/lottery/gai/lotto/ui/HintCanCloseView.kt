/*
 * Shows a dismissible yellow hint bar whose visibility follows the shared flag
 * BallsControllers.showSelectHint. Tapping close hides this bar and clears the flag, and any
 * instance that later calls showOrNot hides as well.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.databinding.ViewYellowHintWithCloseBinding
import com.sina.lottery.gai.R
import com.sina.lottery.gai.lotto.handle.BallsControllers

class HintCanCloseView@JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding: ViewYellowHintWithCloseBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(ctx),
        R.layout.view_yellow_hint_with_close, this, true
    )

    init {
        binding?.closeButton?.setOnClickListener{
            binding.hintContainer.visibility = View.GONE
            // The flag is global, so once it is cleared every later showOrNot call keeps the hint
            // hidden.
            BallsControllers.showSelectHint = false
        }
    }

    fun showOrNot() {
        binding?.let {
            if (BallsControllers.showSelectHint) {
                it.hintContainer.visibility = View.VISIBLE
            } else {
                it.hintContainer.visibility = View.GONE
            }
        }
    }

    fun updateHint(hint: String) {
        binding?.hintText?.text = hint
    }

}
