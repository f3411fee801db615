/*
 * Presents a bottom-sheet prompt, reachable through the router path below, that asks the user to
 * turn on notifications. onCreate sets the sheet style, then onCreateDialog builds the dialog,
 * inflates the layout, wires the buttons and sets the content. Confirming opens the notification
 * settings through NetworkState and dismisses the sheet, while the underlined text only dismisses
 * it.
 */
package com.sina.lottery.common.ui

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sina.lottery.common.R
import com.sina.lottery.common.bitmap.NetworkState
import com.sina.lottery.common.databinding.DialogNotificationExpertDocBinding

@Route(path = "/common/showNotifyExpertDoc")
class NotificationExpertDocDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialog; reading it earlier throws, so initView may run only after the
     * inflate.
     */
    lateinit var binding: DialogNotificationExpertDocBinding

    private fun initView() {
        // 添加下划线
        binding.thinkText.paintFlags = binding.thinkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.openShadowLayout.setOnClickListener { onConfirmClick(it) }
        binding.thinkText.setOnClickListener { onCancelClick(it) }
    }

    private fun onConfirmClick(view: View?) {
        NetworkState.openNotificationSettings(requireContext())
        dismiss()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onCreateDialog runs, so the theme applies to the dialog that is
        // created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        DialogStyleHelper.applyStyle(dialog)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_notification_expert_doc, null, false
        )
        initView()
        dialog.setContentView(binding.root)

        return dialog
    }
}
