/*
 * Maps image keys such as URLs to files under the app's pictures directory, optionally inside a
 * named subfolder, and downloads images to those paths. The file name is DigestUtils.digest of the
 * key. It also builds a selected/unselected StateListDrawable from two image file paths. Path
 * helpers return an empty string when the key is empty or the folder can't be had.
 */
package com.sina.lottery.base.utils.imageutils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpUtil;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.prefs.FileUtils;
import com.sina.lottery.base.utils.digest.DigestUtils;

import java.io.File;

public class ImageFiles {
    /**
     * 返回一个图片状态编辑器
     */
    public static StateListDrawable createStateDrawable(String iconIDForUnSelect, String iconIDForSelect) {
        if (TextUtils.isEmpty(iconIDForUnSelect) || TextUtils.isEmpty(iconIDForSelect)) {
            return null;
        }
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The drawable decoded from iconIDForSelect is used for the unselected state, and the one
        // from iconIDForUnSelect for the selected state.
        Drawable unSelectedDrawable = Drawable.createFromPath(iconIDForSelect);
        Drawable selectDrawable = Drawable.createFromPath(iconIDForUnSelect);

        if (selectDrawable != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectDrawable);
        }
        if (unSelectedDrawable != null) {
            stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, unSelectedDrawable);
        }

        // Null is returned if either file fails to decode, even though the other state may already
        // have been added.
        if (unSelectedDrawable == null || selectDrawable == null) {
            return null;
        }
        return stateListDrawable;
    }

    public static String getImagePath(String url, String flag) {
        return getImagePathByKey(url, flag, true);
    }

    public static String getImageDir(String flag, boolean isAutoCreate) {
        File dir;
        if (!TextUtils.isEmpty(flag)) {
            dir = new File(FileUtils.getPicturesDir(isAutoCreate), flag);
        } else {
            dir = FileUtils.getPicturesDir(isAutoCreate);
        }

        // mkdirs runs whenever the folder is missing, whatever isAutoCreate says; that flag only
        // goes to FileUtils.getPicturesDir. Null means the folder could not be made.
        if (dir.exists() && dir.isDirectory()) {
            return dir.getAbsolutePath();
        } else {
            if (dir.mkdirs()) {
                return dir.getAbsolutePath();
            } else {
                return null;
            }
        }
    }

    private static File getImageFile(String hash, String flag, boolean autoCreateDir) {
        if (TextUtils.isEmpty(hash)) {
            return null;
        }

        if (TextUtils.isEmpty(getImageDir(flag, autoCreateDir))) {
            return null;
        }

        // getImageDir is called a second time here, which repeats the existence check or mkdirs.
        return new File(getImageDir(flag, autoCreateDir), hash);
    }

    private static String getImagePathInDir(String key, String flag, boolean autoCreate) {
        File file = getImageFile(key, flag, autoCreate);
        return file == null ? "" : file.getAbsolutePath();
    }

    public static String getImagePathByKey(String key, String flag, boolean autoCreate) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // The digest of the key, not the key itself, becomes the file name.
        key =  DigestUtils.digest(key);
        return getImagePathInDir(key, flag, autoCreate);
    }

    public static String getImagePathNoCreate(String key, String isPhoto) {
        // Unlike getImagePathByKey, this uses the key as the file name as given, without
        // digesting, and passes autoCreate as false.
        return getImagePathInDir(key, isPhoto, false);
    }

    public static boolean saveImage(String url, String flag, boolean autoCreate, boolean overWrite) {
        String path = null;
        try {
            path = getImagePathByKey(url, flag, autoCreate);
            LogUtils2.info("", "save image : " + path);
            File imageFile = new File(path);
            // An existing file is deleted before download whatever overWrite says. Any exception,
            // including one from the download, yields false.
            if (imageFile.exists()) {
                imageFile.delete();
            }
            return HttpUtil.downloadFile(url, path, overWrite);
        } catch (Exception e) {
            return false;
        }

    }

}
