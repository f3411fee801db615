package com.sina.sinavideo.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the package of a plugin apk file.
 */
public class DLUtils {

    /**
     * Null when the file is no readable apk.
     */
    public static PackageInfo getPackageInfo(Context context, String apkFilepath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = null;
        try {
            // Reads the archive without installing it, with activities and services included. Both
            // an unparsable file and an exception end in null.
            pkgInfo = pm.getPackageArchiveInfo(apkFilepath,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pkgInfo;
    }
}
