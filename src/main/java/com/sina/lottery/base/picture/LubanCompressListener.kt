/*
 * Adapts Luban compression callbacks to a PictureSelector key-value listener, passing each source
 * with its compressed file path, or null on failure.
 */
package com.sina.lottery.base.picture

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.OnNewCompressListener

class LubanCompressListener(
    private val listener: OnKeyValueResultCallbackListener?
) : OnNewCompressListener {

    override fun onStart() = Unit

    override fun onSuccess(source: String?, uri: File?) {
        // A null output file also reports null.
        listener?.onCallback(source, uri?.absolutePath)
    }

    override fun onError(source: String?, e: Throwable?) {
        // 忽略异常，返回 null
        listener?.onCallback(source, null)
    }
}
