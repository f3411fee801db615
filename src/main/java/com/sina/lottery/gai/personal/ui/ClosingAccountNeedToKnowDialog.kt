/*
 * Builds the account-closing notice dialog. It combines three string resources into one coloured
 * agreement text, wires the cancel and confirm buttons, and hides the deal layout behind a read
 * countdown each time the dialog is shown. initView binds the views before it registers the show
 * listener, so the lateinit timerView and dealLayout are set by the time startCountdown uses them.
 * The running countdown is kept in countdownJob so that the dismiss listener can cancel it.
 */
package com.sina.lottery.gai.personal.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sina.lottery.base.dialog.BaseDialog
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.startCountdown
import com.sina.lottery.gai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ClosingAccountNeedToKnowDialog(context: Context) : BaseDialog(context) {
    lateinit var timerView: TextView
    private var countdownJob: Job? = null
    lateinit var dealLayout: LinearLayout
    /**
     * Each string gets a ForegroundColorSpan over its full length: the first and third use
     * color_1471FA and the middle one uses color_1167F1. The builder then joins the three in order
     * into the content view.
     */
    private fun bindAgreementText(view: View) {
        val agreement = view.findViewById<TextView>(R.id.content)
        val string1 = context.getString(R.string.account_close_one)
        val string2 = context.getString(R.string.account_close_two)
        val string3 = context.getString(R.string.account_close_three)
        val spanStart = SpannableString(string1).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_1471FA)),
                0,
                string1.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val spanAnd = SpannableString(string2).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_1167F1)),
                0,
                string2.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val spanSan = SpannableString(string3).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_1471FA)),
                0,
                string3.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        agreement.text =
            SpannableStringBuilder().append(spanStart).append(spanAnd).append(spanSan)

    }

    private fun bindButtons(view: View) {
        val cancel = view.findViewById<Button>(R.id.cancel_closing_account)
        // Cancel is drawn unselected and confirm selected; cancel only closes the dialog, while on
        // confirm it closes and then routes to phone verification.
        cancel.isSelected = false
        cancel.setOnClickListener {
            dismiss()
        }
        val confirm = view.findViewById<Button>(R.id.confirm_close_up)
        confirm.isSelected = true
        confirm.setOnClickListener {
            dismiss()
            RouterUtils.navigateToUrl("/personal/closingAccountVerifyPhone")
        }
    }

    /**
     * This only looks up the two views, but it must run before the dialog is shown. startCountdown
     * reads both lateinit fields and would throw if either were still unset.
     */
    private fun bindReadHint(view: View) {
        timerView = view.findViewById<TextView>(R.id.tvReadPlease)
        dealLayout = view.findViewById<LinearLayout>(R.id.llDeal)
    }

    override fun getLayoutId(): Int {
        return R.layout.closing_account_dialog
    }

    override fun initView(rootView: View) {
        bindAgreementText(rootView)
        bindReadHint(rootView)
        bindButtons(rootView)
        // The countdown starts again on every show, so showing the same instance a second time
        // hides the deal layout again.
        setOnShowListener {
            startCountdown()
        }
        setOnDismissListener {
            // Cancelling here keeps the tick and finish callbacks from touching views after the
            // dialog closes. The field is still null if the dialog was never shown, and the safe
            // call skips it.
            countdownJob?.cancel()
        }
    }

    private fun startCountdown() {
        dealLayout.visibility = View.GONE
        timerView.visibility = View.VISIBLE
        // Each show creates a new Main-dispatcher scope, so the view updates run on the main
        // thread. The returned Job replaces the previous one, and 10 is passed as the countdown
        // length.
        countdownJob = startCountdown(
            10,
            CoroutineScope(Dispatchers.Main),
            {
                // Shows the value handed to the tick callback as seconds inside the read prompt.
                timerView.text = "请阅读（${it}s）"
            }
        ) {
            // The finish callback reverses the swap done at the start: the timer hides and the
            // deal layout appears.
            timerView.visibility = View.GONE
            dealLayout.visibility = View.VISIBLE
        }

    }
}
