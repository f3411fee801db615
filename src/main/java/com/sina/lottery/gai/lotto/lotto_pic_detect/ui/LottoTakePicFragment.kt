/*
 * Shows a back-camera preview for photographing a lottery ticket, or lets the user pick a picture
 * from the gallery, then passes the image path to LottoPicDetectActivity.toUpLoadFragment.
 * onViewCreated calls requestCameraPermissions first: if CAMERA and WRITE_EXTERNAL_STORAGE are
 * both granted, initCamera fetches the ProcessCameraProvider asynchronously and bindCameraUseCases
 * binds preview and capture; otherwise a hint popup appears and EasyPermissions asks, re-running
 * the method after a grant. A capture is saved to a file, rotated upright from its EXIF data off
 * the main thread, and handed on with false, while a gallery pick is handed on with true.
 * initCameraFlag is shared by the click handler, the permission path and onDestroyView, so the
 * camera is set up once per view.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sina.lottery.base.picture.PictureResultHelper
import com.sina.lottery.base.ui.BlackPopUp
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.bitmap.ImageUtil
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentLottoTakePicBinding
import com.sina.lottery.gai.lotto.utils.LottoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class LottoTakePicFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Assigned only inside bindCameraUseCases, which runs later on the provider's listener, so
     * takePhoto checks isInitialized before using it.
     */
    private lateinit var imageCapture: ImageCapture
    var binding: FragmentLottoTakePicBinding?=null
    /**
     * Set in the initCamera listener; onDestroyView checks isInitialized because the view can be
     * destroyed before the provider arrives.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    /**
     * Every entry must be granted: both the click handler and requestCameraPermissions test the
     * whole array.
     */
    val perms = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    val permissionRequestTips = "需要拍摄上传您的彩票，请允许App获取您的相机及文件读写权限"
    val permissionSettingsTips = "拍票查奖功能无法使用，请到手机设置页面开启相机及存储权限"

    val takePhotoHint: String = "将彩票放入框内拍摄,\n请不要遮挡[彩种]、[期号]、[投注号码]"

    /**
     * Guards initCamera against repeat calls from the click handler and permission callbacks, and
     * is reset in onDestroyView so a recreated view sets the camera up again.
     */
    private var initCameraFlag = false

    var popUp: BlackPopUp?=null

    private fun bindCameraUseCases() {

        val preview = Preview.Builder().build()

        // Attach the viewfinder, defined in the UI layout
        preview.setSurfaceProvider(binding?.previewView?.surfaceProvider)

        // Configure the preview and take photo use cases
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
            .build()

        // Use the back camera
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // Apply declared configs to CameraX using the same lifecycle owner
        try {

            // Unbind any bound use cases before rebinding:
            cameraProvider.unbindAll()
            // Bound to the fragment itself rather than its view lifecycle, which is why
            // onDestroyView unbinds explicitly.
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
            )
        } catch (e: Exception) {
            // A binding failure is only logged, and the user gets no message.
            LogUtils2.error("CameraFragment", "Binding failed", e)
        }
    }

    private fun takePhoto() {
        if (!this::imageCapture.isInitialized) return
        // The millisecond timestamp gives each capture its own file in the app-specific pictures
        // directory.
        val photoFile: File = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "${System.currentTimeMillis()}.jpg"
        )

        // Setup image capture metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Setup image capture listener which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    // 拍摄失败
                }

                // Called on the main executor, so decoding, rotating and rewriting the photo are
                // moved to the IO dispatcher.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    binding?.let {
                        lifecycleScope.launch(Dispatchers.IO) {
                            val bitmapOptions = BitmapFactory.Options().apply {
                                // RGB_565 uses two bytes per pixel instead of four for ARGB_8888,
                                // halving the memory for a full-resolution photo.
                                inPreferredConfig = Bitmap.Config.RGB_565
                            }
                            val bitmap = BitmapFactory.decodeFile(photoFile.path, bitmapOptions)
                            // The pixels are rotated by the EXIF angle and written back over the
                            // same file, so the path handed on holds an upright image.
                            val exifRotation = ImageUtil.getExifRotation(photoFile.path)
                            ImageUtil.saveBitmapToFile(
                                ImageUtil.rotateBitmap(
                                    bitmap,
                                    exifRotation
                                ), photoFile
                            )
                            // Switches back to the main thread for the activity call; false marks
                            // a camera capture, while dealFileFromLocalMedia passes true for a
                            // gallery pick.
                            withContext(Dispatchers.Main) {
                                (activity as LottoPicDetectActivity).toUpLoadFragment(
                                    photoFile.path, false
                                )
                            }
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * The bundle is empty, and no argument is read back.
         */
        fun newInstance(): LottoTakePicFragment {
            val bundle = Bundle().apply {}
            val fragment = LottoTakePicFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * getInstance returns a future whose listener runs on the main executor, where the provider is
     * stored and the use cases are bound.
     */
    fun initCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(Runnable {
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
        // The flag is set as soon as the provider is requested, before the listener binds the
        // camera, so a tap in that short gap reaches takePhoto before imageCapture is initialized
        // and is ignored there.
        initCameraFlag = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and attachToRoot false, and the binding's root is returned
        // as the view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lotto_take_pic, null, false)
        return binding?.root
    }

    /**
     * The bold span runs from the index of "[彩种]" to the end of the hint, so "[彩种]、[期号]、[投注号码]" is
     * bold and the text before it stays plain.
     */
    private fun setTakePhotoMsg() {
        val spannableString = SpannableString(takePhotoHint)
        val start = takePhotoHint.indexOf("[彩种]")
        val end = takePhotoHint.length
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding?.thirdText?.text = spannableString
    }

    /**
     * The hint text is set and permissions are requested before the click listeners are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTakePhotoMsg()
        requestCameraPermissions()
        binding?.apply {
            // Turns off saved-state handling for the preview view, so nothing is restored into it
            // when the view is recreated.
            previewView.setSaveEnabled(false)
            val formatSupportType = LottoUtils.formatSupportType()
            secondText.text ="目前支持${formatSupportType}游戏查奖"
            //下划线
            firstText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            imageView.setOnClickListener {
                // A tap captures only when the permissions are held and camera setup has started;
                // otherwise it asks again, which also starts the camera if the permissions are now
                // granted.
                if (EasyPermissions.hasPermissions(requireContext(), *perms) && initCameraFlag) {
                    takePhoto()
                } else {
                    requestCameraPermissions()
                }

            }
            // The gallery path skips the camera and feeds the chosen media to
            // dealFileFromLocalMedia.
            firstText.setOnClickListener {
                PictureResultHelper
                    .openGalleryForFragment(
                        this@LottoTakePicFragment,
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                dealFileFromLocalMedia(result)
                            }

                            override fun onCancel() {

                            }

                        })
            }
        }

    }

    /**
     * Only the first picked item is used, and its compressed path is sent; a null or empty result
     * does nothing. postDelayed with 0 queues the hand-off on the main message queue, so it runs
     * after the current callback returns.
     */
    internal fun dealFileFromLocalMedia(result: java.util.ArrayList<LocalMedia>?) {
        if (result != null && result.size > 0) {
            PictureResultHelper
                .logMediaInfo(result[0])
            val compressPath = result[0].compressPath
            binding?.imageView?.postDelayed({
                if(activity is LottoPicDetectActivity){
                    (activity as LottoPicDetectActivity).toUpLoadFragment(
                        compressPath,
                        true
                    )
                }
            }, 0L)
        }
    }

    /**
     * EasyPermissions calls this method again once every permission in request 101 is granted, so
     * a grant goes straight into camera setup.
     */
    @AfterPermissionGranted(101)
    fun requestCameraPermissions() {
        if (EasyPermissions.hasPermissions(
                requireContext(),
                *perms
            )
        ) {
            LogUtils2.debug("lotto", "requestCameraPermissions ")
            popUpDismiss()
            if (!initCameraFlag)
                initCamera();
        } else {
            (activity as BaseActivity).permissionGoSettingTips = permissionSettingsTips;
            showPop(permissionRequestTips)
            EasyPermissions.requestPermissions(
                this, permissionRequestTips, 101, *perms
            )
        }
    }

    /**
     * Does nothing when no popup was created or it is already hidden.
     */
    private fun popUpDismiss() {
        LogUtils2.debug("lotto", "dismiss ")
        popUp?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Creates a new popup anchored at dividerView and schedules a dismissal after 8000 ms, so the
     * hint closes by itself.
     */
    private fun showPop(text: String) {
        popUp = BlackPopUp(requireContext())
        binding?.let {
            it.dividerView.postDelayed({
                popUpDismiss()
            }, 8000)
            popUp?.let { popUp ->
                popUp.setHintText(text)
                popUp.showPopupWindow(it.dividerView)
            }
        }
    }

    /**
     * The data binding is released here, when the fragment is destroyed, not in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        LogUtils2.debug("lotto", "onDestroy")
    }

    /**
     * Clearing the flag and unbinding all use cases releases the camera, and the next view sets it
     * up again through requestCameraPermissions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        initCameraFlag = false
        if (this::cameraProvider.isInitialized)
            cameraProvider.unbindAll()
        LogUtils2.debug("lotto", "onDestroyView")
    }

    /**
     * Forwards results to EasyPermissions, which dispatches them to the callbacks below and to the
     * method annotated with request code 101.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * Denial needs no handling here: the settings tip was already given to the activity, and a
     * later tap requests the permissions again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String?>) {

    }

    /**
     * Grants are handled through the AfterPermissionGranted method, so nothing happens here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String?>) {

    }


}
