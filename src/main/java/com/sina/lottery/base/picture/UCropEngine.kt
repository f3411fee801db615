/*
 * Launches a UCrop crop screen for PictureSelector, with its options configured and a Glide-based
 * image engine supplied. onStartCrop drops calls that have no fragment. startCrop builds the
 * request only when both URIs are present, and it starts the crop only when the fragment has an
 * activity.
 */
package com.sina.lottery.base.picture

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.CropFileEngine
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.prefs.FileUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.util.ArrayList

class UCropEngine(val appContext: Context) : CropFileEngine {

    /**
     * Crops are free-style, with the bottom controls hidden and no grid. Output goes to the
     * sandbox directory.
     */
    private fun createCropOptions(): UCrop.Options = UCrop.Options().apply {
        isCropDragSmoothToCenter(false)
        setHideBottomControls(true)
        setShowCropGrid(false)
        setFreeStyleCropEnabled(true)
        setCropOutputPathDir(FileUtils.getSandboxPath(appContext))
    }

    override fun onStartCrop(
        fragment: Fragment?,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // Without a fragment, no crop is started and nothing is reported here.
        val f = fragment ?: return
        startCrop(f, srcUri, destinationUri, dataSource, requestCode)
    }

    private fun startCrop(
        fragment: Fragment,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ): UCrop? = if (srcUri != null && destinationUri != null) UCrop.of(srcUri, destinationUri, dataSource).apply {
        setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                LogUtils2.debug("sjp", "loadImage url")
                // Thumbnail loads use appContext, not the passed context, and stop when
                // ActivityAliveChecker reports it as not alive.
                if (!ActivityAliveChecker.isActivityAlive(appContext)) return
                if (imageView != null) {
                    // Thumbnails are resized to 180 by 180 pixels.
                    Glide.with(appContext).load(url).override(180, 180).into(imageView)
                }
            }

            override fun loadImage(
                context: Context?,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {
                // This requires a non-null context. The bitmap is requested at maxWidth by
                // maxHeight.
                Glide.with(context!!).asBitmap().load(url).override(maxWidth, maxHeight).into(UCropBitmapTarget(call))
            }
        })

        withOptions(createCropOptions())

        fragment.activity?.let { activity ->
            start(activity, fragment, requestCode)
        }
    } else null
}
