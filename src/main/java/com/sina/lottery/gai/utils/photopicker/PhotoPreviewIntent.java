/*
 * Intent preset to open PhotoPreviewActivity. Its setters write the input extras under the
 * activity's own key constants, so the sender and the reader stay in step.
 */
package com.sina.lottery.gai.utils.photopicker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        this.putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }

    public void setCurrentItem(int position) {
        this.putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, position);
    }

    public void setMode(int mode) {
        this.putExtra(PhotoPreviewActivity.EXTRA_MODE, mode);
    }

    /**
     * A null or empty source adds no extra, so the activity keeps its default empty string.
     */
    public void setSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        this.putExtra(PhotoPreviewActivity.EXTRA_SOURCE, source);
    }


}
