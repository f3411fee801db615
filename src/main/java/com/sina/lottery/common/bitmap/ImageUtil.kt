package com.sina.lottery.common.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Bitmaps for the slide captcha: the server sends its images as Base64 text (with or without a
 * "data:image/...;base64," prefix); the placeholder comes from the resources.
 */
object ImageUtil {
    @JvmStatic
    fun decodeBase64ToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrBlank()) return null
        val data = base64.substringAfter("base64,")
        return try {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic
    fun loadResourceBitmap(context: Context, resId: Int): Bitmap? {
        return BitmapFactory.decodeResource(context.resources, resId)
    }
}
