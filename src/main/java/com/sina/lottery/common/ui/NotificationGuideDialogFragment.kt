/*
 * Shows a bottom-sheet dialog, reachable through the ARouter path, that offers to open the system
 * notification settings or close. onCreate sets the sheet style before the dialog exists.
 * onCreateDialog then inflates the binding, wires the two taps and installs the view as the dialog
 * content. The binding is lateinit, so it has to be assigned before initView touches it. On each
 * resume the fragment records through NetworkState that the guide has been shown.
 */
package com.sina.lottery.common.ui

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sina.lottery.common.R
import com.sina.lottery.common.bitmap.NetworkState
import com.sina.lottery.common.databinding.DialogNotificationGuideBinding

@Route(path = "/common/showNotifyGuide")
class NotificationGuideDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: DialogNotificationGuideBinding

    private fun initView() {
        // ORs in the underline flag so the link-like look is added and the text's other paint
        // flags are kept.
        binding.thinkText.paintFlags = binding.thinkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        initListeners()
    }

    private fun initListeners() {

        //打开通知设置
        binding.openShadowLayout.setOnClickListener {
            // Both actions dismiss the sheet, so opening the settings also closes the guide.
            NetworkState.openNotificationSettings(requireContext())
            dismiss()
        }

        //关闭弹窗
        binding.thinkText.setOnClickListener {
            dismiss()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        DialogStyleHelper.applyStyle(dialog)
        // Assigned before initView, which reads the lateinit binding and would throw if it were
        // still unset.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_notification_guide, null, false)
        initView()
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Writes the shown flag only when NetworkState still reports false, so later resumes do
        // not write it again.
        if (!NetworkState.isNotificationGuideShown()) {
            NetworkState.setNotificationGuideShown(true)
        }
    }

}
