package com.sina.lottery.base.utils.prefs;

import android.content.Context;
import android.os.Environment;

import com.sina.lottery.base.BaseApplication;

import java.io.File;

/**
 * The app's own folders on external storage (no permission needed) and file removal.
 */
public class FileUtils {

    /**
     * The app's external files folder of the given type (an Environment.DIRECTORY_* name), or ""
     * when external storage is not available.
     */
    public static String getStoragePath(String type) {
        File dir = BaseApplication.appContext.getExternalFilesDir(type);
        // getExternalFilesDir is null when external storage is unavailable.
        return dir == null ? "" : dir.getAbsolutePath();
    }

    public static File getPicturesDir(boolean autoCreate) {
        File dir = BaseApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Falls back to the internal files folder, so a File is always returned. It may not
            // exist unless autoCreate is true.
            dir = new File(BaseApplication.appContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (autoCreate && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Folder for files that the picture selector copies or crops, created when missing.
     */
    public static String getSandboxPath(Context context) {
        // An empty type gives the root of the app's external files folder.
        File externalFilesDir = context.getExternalFilesDir("");
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        File dir = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Ends with a separator, so callers can append a file name.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Deletes the file, or the folder with everything in it; true when nothing is left.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            // A null or missing file counts as already deleted.
            return true;
        }
        if (file.isDirectory()) {
            // listFiles is null when the folder cannot be read. If any child stays, the folder's
            // own delete fails and false is returned.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }
}
