/*
 * Shows Alipay and WeChat Pay rows, each only when the app config reports that channel as
 * available, and records which one the user picked. The init block inflates the layout, binds both
 * rows and then pre-selects a default. Clicking a row clears both icons and selects that row's
 * icon. The selection lives in selectedPayType, which callers read through getSelectedPay.
 */
package com.sina.lottery.gai.pay.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.AliWxPayTypeViewBinding
import com.sina.lottery.gai.update.handle.AppConfigPresenter

class AliWxPayTypeView @JvmOverloads constructor(val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(ctx, attrs, defStyleAttr) {
    /**
     * Set once in init. Every other method reaches the views through it with ?. and does nothing
     * while it is null.
     */
    var binding: AliWxPayTypeViewBinding? = null

    /**
     * Resets both icons so that at most one looks selected. Each row's click handler calls it
     * before selecting its own icon.
     */
    private fun clearSelection() {
        binding?.apply {
            if (aliPayIcon.isSelected) {
                aliPayIcon.isSelected = false
            }
            if (wxPayIcon.isSelected) {
                wxPayIcon.isSelected = false
            }
        }
    }

    /**
     * A hidden row gets no click listener, so it can never become the selection through a click.
     */
    private fun bindAliOption() {
        val needShowWith = AppConfigPresenter.isAlipayAvailable()
        binding?.apply {
            if (needShowWith) {
                aliPayLayout.visibility = View.VISIBLE
                aliPayLayout.setOnClickListener {
                    clearSelection()
                    selectAli()
                }
            } else {
                aliPayLayout.visibility = View.GONE
            }
        }
    }

    private fun bindWxOption() {
        val needShowWith = AppConfigPresenter.isWxpayAvailable()
        binding?.apply {
            if (needShowWith) {
                wxPayLayout.visibility = View.VISIBLE
                wxPayLayout.setOnClickListener {
                    clearSelection()
                    selectWx()
                }
            } else {
                wxPayLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Null means nothing is chosen yet. selectAli stores 2 and selectWx stores 8, and
     * getSelectedPay returns these values unchanged.
     */
    private var selectedPayType: Int? = null

    private fun selectAli() {
        binding?.aliPayIcon?.apply {
            isSelected = true
        }
        selectedPayType = 2
    }

    // 未选择时默认选中第一个可见的支付方式
    private fun restoreSelection() {
        // Does nothing if a type is already set. The Alipay row is checked first, so with both
        // rows visible Alipay becomes the default.
        if (selectedPayType == null) {
            binding?.apply {
                if (aliPayLayout.visibility == View.VISIBLE) {
                    selectAli()
                    return
                }
                if (wxPayLayout.visibility == View.VISIBLE) {
                    selectWx()
                    return
                }
            }
        }
    }

    private fun selectWx() {
        binding?.wxPayIcon?.apply {
            isSelected = true
        }
        selectedPayType = 8
    }

    /**
     * Returns null and shows a toast only when nothing was selected. After init that happens only
     * when both rows are hidden, since restoreSelection picks any visible row.
     */
    fun getSelectedPay(): Int? {
        selectedPayType ?: let {
            ToastUtil.showShortToast(ctx, "请选择支付方式")
            return null
        }
        return selectedPayType
    }


    init {
        val inflater = LayoutInflater.from(ctx)
        // Passing true attaches the inflated layout to this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.ali_wx_pay_type_view, this, true)
        bindAliOption()
        bindWxOption()
        // Must run after both bind calls, because it reads the row visibilities they set.
        restoreSelection()
    }

}
