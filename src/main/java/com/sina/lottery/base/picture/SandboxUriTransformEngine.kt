/*
 * Copies a picked file into the app sandbox when PictureSelector asks, then reports the source
 * together with the copied path to the callback.
 */
package com.sina.lottery.base.picture

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * 将文件复制到沙盒路径
 */
class SandboxUriTransformEngine : UriToFileTransformEngine {

    override fun onUriToFileAsyncTransform(
        context: Context?,
        source: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // The copy finishes before the callback is invoked.
        call?.onCallback(
            source,
            SandboxTransformUtils.copyPathToSandbox(context, source, mineType)
        )
    }
}
