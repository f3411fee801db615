/*
 * Price strip with an agreement checkbox in front of payment. bind keeps the caller's listener,
 * builds an AgreementDialog, wires the icon and agreement text, and hands priceView an
 * AgreementCheckListener. A price tap passes through only when the icon is selected; otherwise the
 * dialog appears. Confirming the dialog selects the icon and calls the same listener, so the user
 * pays without tapping again.
 */
package com.sina.lottery.gai.vip.ui.view.lotto

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewOpenVipPayWithAgreementBinding
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder
import com.sina.lottery.gai.vip.ui.lotto.AgreementDialog

class OpenVipPayWithAgreement @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(ctx, attrs, defStyleAttr) {
    public var binding: ViewOpenVipPayWithAgreementBinding? = null
    /**
     * AgreementCheckListener reads this on each price tap; bind sets it.
     */
    public var listener: OnClickListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_open_vip_pay_with_agreement,
            this,
            true
        )
    }


    fun bind(oldPrice: String, salePrice: String, listener: OnClickListener) {
        this.listener = listener
        // A new dialog is built on every bind call.
        var dlg = buildAgreementDialog(listener)

        bindClicks()
        bindPrices(oldPrice, salePrice, dlg)

    }

    private fun buildAgreementDialog(listener: OnClickListener): AgreementDialog {

        var dialog = AgreementDialog(ctx, {
            onDialogConfirm(listener, it)
        }, {
            onAgreementLinkClick(it)
        })

        val ag = "为保障您的合法权益，\n请阅读并同意"
        val pt = "《数字彩会员用户协议》"
        val cc = ag + pt
        // The text is split at ag.length: the characters before it get the grey span and the
        // agreement title after it gets the red span. The exclusive bounds mean text inserted at
        // the edges takes neither span.
        val spannableString = SpannableString(cc)


        val grey = Color.parseColor("#323233")
        val red = Color.parseColor("#FFEE0A24")
        val foregroundSpan =
            ForegroundColorSpan(grey)
        spannableString.setSpan(foregroundSpan, 0, ag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val red1 = ForegroundColorSpan(red)


        spannableString.setSpan(red1, ag.length, cc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // populate only fills views that exist, so the dialog's views are made first.
        dialog.create()
        dialog.populate("数字彩会员用户协议", spannableString)

        return dialog
    }

    private fun bindClicks() {
        binding?.let { b ->
            b.agreementIcon.setOnClickListener {
                toggleAgreement(b, it)
            }
            b.payText.setOnClickListener {
                onAgreementTextClick(it)
            }
        }
    }

    private fun toggleAgreement(b: ViewOpenVipPayWithAgreementBinding, it: View?) {

        // Tapping the icon flips it, so the user can also withdraw consent before paying.
        b.agreementIcon.isSelected = !b.agreementIcon.isSelected
    }

    private fun bindPrices(
        price: String,
        cost: String,
        dialog: AgreementDialog
    ) {
        binding?.let { b ->

            //打开协议弹窗
            b.priceView.setPrices(
                price,
                cost,
                AgreementCheckListener(b, this@OpenVipPayWithAgreement, dialog)
            )
        }
    }

    private fun onAgreementTextClick(it: View?) {
        openAgreementPage()
    }

    private fun onAgreementLinkClick(it: View?) {
        openAgreementPage()
    }

    private fun onDialogConfirm(listener: OnClickListener, it: View?) {
        // Selecting the icon first means a later price tap goes straight to the listener without
        // showing the dialog.
        binding?.agreementIcon?.isSelected = true
        listener.onClick(it)
    }

    /**
     * Both the agreement text under the price and the link inside the dialog open this same web
     * page.
     */
    private fun openAgreementPage() {
        WebPageIntentBuilder(context).title("用户协议")
            .url("https://lotto.example/agreementNumber.d.html").execute()
    }

}
