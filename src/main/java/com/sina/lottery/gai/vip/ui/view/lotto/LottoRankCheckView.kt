/*
 * Two-option rank selector under a title, in which the second and third text views work as a pair
 * of mutually exclusive choices. The second option is always allowed, and the third is allowed
 * only when VIP is enabled. bind stores the initial choice and wires the clicks, and
 * refreshSelection paints that choice. Each real change is reported to a RankSelectListener as
 * true for the second view and false for the third. setVipEnabled takes effect on the next tap,
 * because the flag is read at click time.
 */
package com.sina.lottery.gai.vip.ui.view.lotto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoTypeRankBinding

class LottoRankCheckView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(ctx, attrs, defStyleAttr) {
    var binding: ViewLottoTypeRankBinding? = null
    private val tag = "LottoRankCheckView"
    private var vipEnabled = false
    /**
     * True means the second view is selected. Only bind changes this value, so refreshSelection
     * restores the choice given to bind, not one made by later clicks.
     */
    private var selectFirst = true

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_lotto_type_rank,
            this,
            true
        )
    }

    public fun setVipEnabled(b: Boolean) {
        vipEnabled = b
    }

    public fun refreshSelection() {
        binding?.let { b ->
            if (selectFirst) {
                b.secondTextView.isSelected = true
                b.thirdTextView.isSelected = false
            } else {
                b.secondTextView.isSelected = false
                b.thirdTextView.isSelected = true
            }
        }

    }

    public fun bind(title: String, select: Boolean, listener: RankSelectListener) {
        selectFirst = select
        binding?.let { b ->
            b.firstTextView.text = title
            b.secondTextView.setOnClickListener { v: View? ->
                onFirstOptionClick(b, listener, v!!)
            }
            b.thirdTextView.setOnClickListener { v: View? ->
                onSecondOptionClick(b, listener, v!!)
            }

            refreshSelection()

        }
    }

    private fun onFirstOptionClick(
        b: ViewLottoTypeRankBinding, listener: RankSelectListener, v: View
    ) {
        // Tapping the option that is already selected does nothing, so the listener fires only
        // when the choice actually changes.
        if (!v.isSelected) {
            b.thirdTextView.isSelected = false
            v.isSelected = true
            listener.onSelectedChanged(true)
        }
    }

    private fun onSecondOptionClick(
        b: ViewLottoTypeRankBinding, listener: RankSelectListener, v: View
    ) {
        // Without VIP the third option stays unselected, and a toast is shown instead of a
        // callback.
        if (vipEnabled) {
            if (!v.isSelected) {
                b.secondTextView.isSelected = false
                v.isSelected = true
                listener.onSelectedChanged(false)
            }
        } else {
            ToastUtil.showShortToast(ctx, "尚未开通会员")
            LogUtils2.debug(tag, "can not click")
        }

    }

    public fun interface RankSelectListener {
        fun onSelectedChanged(isSelectFirst: Boolean)
    }
}
