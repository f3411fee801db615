/*
 * Starts PictureSelector image capture or single-image gallery picking from a Context or a
 * Fragment, and logs the fields of a returned LocalMedia. Each entry point attaches the same chain
 * of steps: a sandbox copy through SandboxUriTransformEngine, cropping through UCropEngine and
 * compression through PictureCompressEngine. It then delivers the picked media to the given
 * listener.
 */
package com.sina.lottery.base.picture

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils

/**
 * PictureSelector 拍照与选图入口
 */
object PictureResultHelper {
    /**
     * 打开相机并返回拍摄结果
     */
    fun openCameraForResult(
        ctx: Context,
        result: OnResultCallbackListener<LocalMedia>
    ) {
        // Unlike the gallery entries, no image engine is set here. Each call builds new engine
        // instances rather than sharing them.
        PictureSelector.create(ctx)
            .openCamera(SelectMimeType.ofImage())
            .setSandboxFileEngine(SandboxUriTransformEngine())
            .setCropEngine(UCropEngine(ctx))
            .setCompressEngine(PictureCompressEngine())
            .forResult(result)
    }

    /**
     * 打开相册
     */
    fun openGalleryForResult(
        ctx: Context,
        result: OnResultCallbackListener<LocalMedia>
    ) {
        // Single selection with isDirectReturnSingle(true) asks the selector to return right after
        // one image is picked.
        PictureSelector.create(ctx)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(com.sina.lottery.base.picture.ImageLoaderEngine.getInstance())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .setSandboxFileEngine(SandboxUriTransformEngine())
            .setCropEngine(UCropEngine(ctx))
            .setCompressEngine(PictureCompressEngine())
            .forResult(result)
    }

    /**
     * This has the same setup as openGalleryForResult but is bound to a Fragment. requireContext()
     * throws if the fragment is not attached, so call this only while it is attached.
     */
    fun openGalleryForFragment(
        fragment: Fragment,
        result: OnResultCallbackListener<LocalMedia>
    ) {
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageLoaderEngine.getInstance())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .setSandboxFileEngine(SandboxUriTransformEngine())
            .setCropEngine(UCropEngine(fragment.requireContext()))
            .setCompressEngine(PictureCompressEngine())
            .forResult(result)
    }
    /**
     * 打印图片选择日志
     */
    fun logMediaInfo(media: LocalMedia) {
        // Every line uses the same tag. Nullable paths from steps that did not run print as the
        // text null.
        Log.i("PicResultCallBack", "文件名: ${media.fileName}")
        Log.i("PicResultCallBack", "是否压缩:${media.isCompressed}")
        Log.i("PicResultCallBack", "压缩:${media.compressPath}")
        Log.i("PicResultCallBack", "初始路径:${media.path}")
        Log.i("PicResultCallBack", "绝对路径:${media.realPath}")
        Log.i("PicResultCallBack", "是否裁剪:${media.isCut}")
        Log.i("PicResultCallBack", "裁剪路径:${media.cutPath}")
        Log.i("PicResultCallBack", "是否开启原图:${media.isOriginal}")
        Log.i("PicResultCallBack", "原图路径:${media.originalPath}")
        Log.i("PicResultCallBack", "沙盒路径:${media.sandboxPath}")
        Log.i("PicResultCallBack", "水印路径:${media.watermarkPath}")
        // Size of the compressed file, read from compressPath through FileUtils.getSize().
        Log.i("PicResultCallBack", "compress size" + FileUtils.getSize(media.compressPath))
        // Width and height print joined by x, for example 1080x1920.
        Log.i("PicResultCallBack", "原始宽高: ${media.width}x${media.height}")
        Log.i("PicResultCallBack", "裁剪宽高: ${media.cropImageWidth}x${media.cropImageHeight}")
        Log.i("PicResultCallBack", "文件大小: ${PictureFileUtils.formatAccurateUnitFileSize(media.size)}")

    }
}
