/*
 * Shows a bitmap passed in through the fragment arguments as a full-screen dialog, and lets the
 * user save the composed picture. newInstance stores the bitmap under BITMAP_KEY, onViewCreated
 * reads it back into iconSecond, and onStart stretches the dialog window to fill the screen.
 * Tapping titleText hides iconFirst, turns both backgrounds white, then captures llContentPic,
 * saves it to the gallery, shows a toast and dismisses. Tapping iconFirst only dismisses.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.sina.lottery.gai.R

import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.common.bitmap.ImageUtil
import com.sina.lottery.gai.databinding.FragmentLottoCopositePicBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.jetbrains.anko.backgroundColor

class CompositePicDialogFragment : DialogFragment() {
    companion object {
        const val BITMAP_KEY = "BITMAP_KEY"

        /**
         * The bitmap travels as a Parcelable inside the arguments bundle, and onViewCreated reads
         * it back under the same key.
         */
        fun newInstance(bitmap: Bitmap): CompositePicDialogFragment {
            val f = CompositePicDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(BITMAP_KEY, bitmap)
            f.arguments = bundle
            return f
        }
    }

    /**
     * Assigned in onCreateView and used by every later callback, so it must not be touched before
     * the view is inflated.
     */
    private lateinit var binding: FragmentLottoCopositePicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_cancel_outside)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lotto_coposite_pic, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onStart() {
        super.onStart()
        //dialog充满全屏
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            window?.let {
                it.decorView.setPadding(0, 0, 0, 0);
                //背景充满全屏
                val width = ViewGroup.LayoutParams.MATCH_PARENT;
                val height = ViewGroup.LayoutParams.MATCH_PARENT;
                //设置窗口的大小
                it.setLayout(width, height);
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the bitmap is missing, iconSecond keeps whatever the layout gives it.
        val bitmap = arguments?.getParcelable<Bitmap>(BITMAP_KEY)
        bitmap?.let {
            binding.iconSecond.setImageBitmap(it)
        }

        binding.titleText.setOnClickListener {
            binding.iconFirst.visibility = View.GONE

            binding.rlRoot.backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
            binding.llContentPic.backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)

            // The name is the current local time as fourteen digits plus .jpg, so two saves within
            // the same second get the same name.
            val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            val fileName = "${format.format(Date())}.jpg"
            // Posting, even with zero delay, runs the capture after this click handler returns.
            // That gives the hidden iconFirst and the white backgrounds a chance to be laid out
            // before llContentPic is drawn into a bitmap.
            binding.llContentPic.postDelayed({
                ImageUtil.saveBitmapToGallery(
                    requireContext(),
                    ImageUtil.captureView(binding.llContentPic), fileName
                )
                ToastUtils.showShort("保存成功")
                dialog?.dismiss()
            }, 0)


        }
        binding.iconFirst.setOnClickListener {
            dialog?.dismiss()
        }
    }

}
