/*
 * A Glide target that hands a loaded Bitmap to a UCrop image-engine callback, used by UCropEngine
 * for crop-screen loads.
 */
package com.sina.lottery.base.picture

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yalantis.ucrop.UCropImageEngine

class UCropBitmapTarget(
    private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener?.onCall(resource)
    }

    /**
     * Clearing the load reports null to the listener.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        listener?.onCall(null)
    }
}
