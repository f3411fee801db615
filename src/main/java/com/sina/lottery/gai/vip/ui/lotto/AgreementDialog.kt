/*
 * Shows an agreement dialog. After initView binds the views, populate fills in the title, content
 * and button labels. Confirm runs agreeListener and then dismisses, cancel only dismisses, and
 * tapping the content passes the click to the optional extraListener.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.content.Context
import android.view.View
import android.widget.TextView
import com.sina.lottery.base.dialog.BaseDialog
import com.sina.lottery.gai.R

/**
 * 协议弹窗
 */
class AgreementDialog(
    context: Context,
    private val agreeListener: View.OnClickListener,
    private val extraListener: View.OnClickListener?
) : BaseDialog(context) {

    private var titleText: TextView? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null
    private var contentText: TextView? = null

    /**
     * Title and content are always set. A confirm label is applied only if it contains a
     * non-whitespace character, while a cancel label is applied whenever it is non-empty;
     * otherwise the layout's own texts stay. The views stay null until initView runs, so earlier
     * calls change nothing.
     */
    fun populate(title: String, content: CharSequence, confirmText: String? = null, cancelText: String? = null) {
        this.titleText?.text = title
        this.contentText?.text = content

        if (confirmText?.isNotBlank() == true) {
            this.confirmButton?.text = confirmText
        }

        if (!cancelText.isNullOrEmpty()) {
            this.cancelButton?.text = cancelText
        }
    }

    override fun initView(rootView: View) {
        titleText = rootView.findViewById(R.id.tvTitle)
        confirmButton = rootView.findViewById(R.id.confirm)
        cancelButton = rootView.findViewById(R.id.cancel)
        contentText = rootView.findViewById(R.id.tvContent)

        confirmButton?.setOnClickListener {
            agreeListener.onClick(it)
            dismiss()
        }

        cancelButton?.setOnClickListener {
            dismiss()
        }

        contentText?.setOnClickListener{
            extraListener?.onClick(it)
        }
    }

    override fun getLayoutId() = R.layout.dialog_agreement
}
