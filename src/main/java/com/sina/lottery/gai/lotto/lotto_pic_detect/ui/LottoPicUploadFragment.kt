/*
 * Shows a photographed or gallery‑picked lottery ticket and checks it on the device with Chinese
 * text recognition, looking for characters of the two lottery names. When the user confirms, it
 * uploads the image for checking. The image path and a gallery flag arrive through the arguments
 * set in newInstance. Camera images are first compressed with Luban, and the compressed file then
 * replaces the path used for the preview and the upload. Upload results come back through the
 * PicCheckListener built in initBiz, which routes to the success or exception pages of
 * LottoPicDetectActivity, so initBiz must run before the confirm button can be used.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentLottoPicUploadBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.LottoPicCheckBiz
import com.sina.lottery.gai.lotto.lotto_pic_detect.PicCheckListener
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.LottoPicCheckResultBean
import com.sina.lottery.gai.lotto.utils.LottoUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class LottoPicUploadFragment : BaseFragment() {
    private var binding: FragmentLottoPicUploadBinding? = null
    var uploadBiz: LottoPicCheckBiz? = null
    val TAG = "LottoPicUploadFragment"

    companion object {
        /**
         * Argument keys written by newInstance and read back in onViewCreated; both sides must use
         * these same constants.
         */
        val picPathKey: String = "picPathKey"
        val isGalleryKey: String = "isGallery"
        fun newInstance(
            picPath: String,
            isFromGallery: Boolean
        ): com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoPicUploadFragment {
            var bundle = Bundle()
            bundle.putString(picPathKey, picPath)
            bundle.putBoolean(isGalleryKey, isFromGallery)
            return com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoPicUploadFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The listener hides the progress dialog that the confirm click opened before it hands the
     * result to uploadSuccess or uploadFail.
     */
    private fun initBiz() {
        uploadBiz =
            LottoPicCheckBiz(requireContext(), object : PicCheckListener {
                override fun picCheckSuccess(picBean: LottoPicCheckResultBean) {
                    hideProgress()
                    uploadSuccess(picBean)
                }

                override fun picCheckFail(code: Int, msg: String) {
                    hideProgress()
                    uploadFail(code, msg)
                }
            })
    }

    private fun initConfirmAndCancelView() {
        binding?.run {
            // The assignment replaces the paint's whole flag set, so underline becomes the only
            // flag on both text views.
            tvConfirm.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvCancel.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and no attach, because the fragment manager attaches the
        // returned root view itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_lotto_pic_upload, null, false)
        return binding?.root
    }

    /**
     * The recognition check matches single characters, so a text block counts as valid if it holds
     * any one character of either name, not the whole name.
     */
    val ssqKeyWord: CharArray = LottoUtils.lottoNameArr[0].toCharArray()
    val dltKeyWord: CharArray = LottoUtils.lottoNameArr[1].toCharArray()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument the path is empty, and mlCheck still builds a file URI from it.
        var picPath: String = arguments?.getString(picPathKey) ?: ""
        mlCheck(picPath)
        var isFromGallery = arguments?.getBoolean(isGalleryKey) ?: false
        // For camera images this starts as the original path and is swapped for the compressed
        // file only when Luban succeeds. A confirm click before that point uploads the original
        // file.
        var lastBitmapPath: String = picPath
        initConfirmAndCancelView()
        initBiz()
        binding?.run {
            if (isFromGallery) {
                if (!TextUtils.isEmpty(picPath)) {
                    setImageSafe(picPath, picView)
                }
            } else {
                // ignoreBy(1024) makes Luban leave files under 1024 KB uncompressed. For gallery
                // images this step is skipped, and the picked file is shown and uploaded
                // unchanged.
                Luban.with(requireContext()).load(picPath)
                    .ignoreBy(1024)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(index: Int, file: File?) {
                            if (file != null) {
                                lastBitmapPath = file.absolutePath
                                LogUtils2.info("ImageUtil", "size:${file.length() / 1024}kb")
                                setImageSafe(lastBitmapPath, picView)
                            }
                        }

                        override fun onError(index: Int, e: Throwable?) {

                        }
                    }).launch()
            }

            tvConfirm.setOnClickListener {
                showProgress("上传中")
                // Reads lastBitmapPath at click time, so it uploads whichever file is current at
                // that moment.
                uploadBiz?.requestPicCheck(lastBitmapPath)
            }
            // The back action only happens when the host is LottoPicDetectActivity; under any
            // other host the click does nothing.
            tvCancel.setOnClickListener {
                (activity as? LottoPicDetectActivity)?.onBackPressed()
            }
        }
    }

    private fun setImageSafe(path: String, imageView: ImageView) {
        // The Luban callback is asynchronous, so the fragment may already be detached when it
        // runs, and Glide.with(this) needs an attached fragment. Both caches are turned off so
        // each load reads the file on disk as it is now.
        if (isAdded) {
            Glide.with(this)
                .load(File(path))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView)
        }
    }

    private fun mlCheck(picPath: String) {
        val uri = Uri.parse("file://$picPath")
        val image = InputImage.fromFilePath(requireContext(), uri)
        // 获取识别器实例
        val options = ChineseTextRecognizerOptions.Builder().build()
        val recognizer = TextRecognition.getClient(options)
        // 处理图片
        recognizer.process(image)
            .addOnSuccessListener { visionText ->
                var isValid = false
                // 遍历所有识别到的文本块
                for (block in visionText.textBlocks) {
                    LogUtils2.debug("OCR", "识别结果: ${block.text}")
                    // 判断是否包含关键字
                    if (block.text.any { char -> char in ssqKeyWord } || block.text
                            .any { char -> char in dltKeyWord }
                    ) {
                        isValid = true
                        break
                    }
                }
                // Only a successful recognition changes the tip and button texts. If recognition
                // fails, the layout's defaults stay in place.
                if (isValid) {
                    showValidView()
                } else {
                    showInvalidView()
                }
            }
            .addOnFailureListener { e ->
                LogUtils2.error("OCR", "识别失败", e)
            }
    }

    private fun showInvalidView() {
        binding?.run {
            tvTip.visibility = View.VISIBLE
            // Lists every name in lottoNameArr joined by "/", so the user sees which ticket types
            // are recognized.
            tvTip.text = "未识别到彩票类型(${LottoUtils.lottoNameArr.joinToString("/")})"
            tvCancel.text = "重新拍摄"
            tvConfirm.text = "继续查奖"
        }
    }

    private fun showValidView() {
        binding?.run {
            tvTip.visibility = View.INVISIBLE
            tvCancel.text = "取消"
            tvConfirm.text = "确认"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    private fun uploadSuccess(picBean: LottoPicCheckResultBean) {
        // A lotto type outside the supported list opens the exception page with code -1. The code
        // becomes -2, with an upgrade message, when the app is not the latest version.
        if (!LottoUtils.LottoTypeArr.contains(picBean.lottoType)) {
            var code = -1
            var msg = "彩种暂不支持"
            if (!BaseApplication.isLatestVersion) {
                code = -2
                msg = "版本过低,请升级"
            }
            (activity as? LottoPicDetectActivity)?.toDetectExceptionFragment(code, msg)
        } else (activity as? LottoPicDetectActivity)?.toDetectSuccessFragment(picBean)
    }

    private fun uploadFail(code: Int, msg: String) {
        // codes from 11200 up open the exception page, lower ones only show a toast
        if (code >= 11200) {
            (activity as? LottoPicDetectActivity)?.toDetectExceptionFragment(code, msg)
        } else {
            // Lower codes leave the user on this page, so they can tap confirm again and retry the
            // same file.
            ToastUtils.showShort(msg)
        }
    }
}
