// Stand-in for the Weibo SDK's picture of a share message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    private Bitmap imageData;

    public void setImageData(Bitmap bitmap) {
        imageData = bitmap;
    }
}
