package com.sina.sinavideo.sdk.utils;

import android.content.Context;

/**
 * Folders of the player SDK.
 */
public class VDUtility {

    /**
     * The app's own files folder.
     */
    public static String getDocumentPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * The app's folder on external storage, or the files folder when there is none.
     */
    public static String getSDCardDataPath(Context context) {
        // getExternalFilesDir gives null when external storage is unavailable, so the internal
        // files folder is used.
        java.io.File dir = context.getExternalFilesDir(null);
        return dir != null ? dir.getAbsolutePath() : getDocumentPath(context);
    }
}
