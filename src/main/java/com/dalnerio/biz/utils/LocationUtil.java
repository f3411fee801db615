/*
 * Reads the last cached device location without starting location updates. It is gated on the SDK
 * init config allowing location and on coarse location permission being granted.
 */
package com.dalnerio.biz.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.dalnerio.JgAds;
import com.dalnerio.config.DalneRioInitConfig;

public class LocationUtil {

    /**
     * 获取上次已知位置。
     * 不申请权限。有精确权限且 gps 可用时先用 gps，无结果再用 network。
     * 无定位权限或异常时不崩溃，返回 null。
     */
    @SuppressLint({"MissingPermission"})
    public static Location getLastKnownLocation(Context context) {
        Location location = null;
        if (context == null) {
            return null;
        }
        try {
            DalneRioInitConfig config = JgAds.getInstance().getConfig();
            // A null config, a disallowing flag or missing coarse permission returns null even
            // when fine permission is granted.
            if (config != null && config.isCanUseLocation() && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (lm == null) return null;

                // 尝试精确定位
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                }
                if (location == null) {
                    // Also reached when GPS is disabled, fine permission is missing or GPS has no
                    // cached fix; the network provider is asked without checking whether it is
                    // enabled.
                    location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException, leaves location null, keeping the
            // no-crash contract.
            e.printStackTrace();
        }
        return location;
    }
}
