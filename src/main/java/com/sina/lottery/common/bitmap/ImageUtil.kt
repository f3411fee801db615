package com.sina.lottery.common.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.content.ContentValues
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.provider.MediaStore
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmaps for the slide captcha: the server sends its images as Base64 text (with or without a
 * "data:image/...;base64," prefix); the placeholder comes from the resources.
 */
object ImageUtil {
    @JvmStatic
    fun decodeBase64ToBitmap(base64: String?): Bitmap? {
        // Null, empty or blank input gives null without decoding.
        if (base64.isNullOrBlank()) return null
        // Without the prefix, substringAfter returns the whole text, so plain Base64 passes
        // through unchanged.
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
        // Null when the resource is not a bitmap image, for example a vector drawable.
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    /** Draws the view as it is laid out into a bitmap of its size. */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        // createBitmap throws on a zero size, so a view that is not laid out yet gives a 1×1
        // bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves the bitmap as a JPEG into the pictures of the media store under fileName. */
    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // The media store may refuse the insert; then nothing is written.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return context.contentResolver.openOutputStream(uri)?.use {
            // Returns compress's result. A null stream gives false. use closes the stream even
            // when compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        } ?: false
    }

    /** The rotation in degrees that the picture file's EXIF orientation asks for (0 when it has none). */
    @JvmStatic
    fun getExifRotation(path: String): Int {
        return try {
            // Mirrored orientations, such as TRANSPOSE, and unreadable files give 0.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    /** The bitmap turned by degrees (the same bitmap for 0). */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // A new bitmap; the source is left as it was. A turn of 90 or 270 swaps width and height,
        // and filtering smooths the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Writes the bitmap as a JPEG over the file. */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, file: File): Boolean {
        // Replaces any existing content. use closes the stream even when compress throws.
        return FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
