package com.sina.lottery.base.picture

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.util.ArrayList
import top.zibin.luban.Luban

/**
 * 压缩图片
 */
class PictureCompressEngine : CompressFileEngine {

    /**
     * Compresses the given Uris with Luban; each result is reported per source through the
     * listener.
     */
    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        listener: OnKeyValueResultCallbackListener?
    ) {
        // 100 is passed to ignoreBy() before the listener is set and launch() starts the run.
        Luban.with(context).load(source)
            .ignoreBy(100)
            .setCompressListener(LubanCompressListener(listener))
            .launch()
    }
}
