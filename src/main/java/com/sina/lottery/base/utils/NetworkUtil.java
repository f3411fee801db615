/*
 * Reads the active network from the ConnectivityManager reached through BaseApplication.instance;
 * isNetworkAvailable is true only when getActiveNetworkInfo2 finds an available network, and
 * getNetworkType maps a connected network to an int code.
 */
package com.sina.lottery.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sina.lottery.base.BaseApplication;

public class NetworkUtil {

    public static NetworkInfo getActiveNetworkInfo2() {
        ConnectivityManager cm = null;
        NetworkInfo info = null;
        // A failure getting the service or its info is printed and treated as no network.
        try {
            cm = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A network that is present but not available counts as absent.
        if (info == null || !info.isAvailable()) {
            return null;
        } else return info;
    }

    /**
     * 返回当前网络类型: 1 为 WiFi, 0 为移动网络, 未连接或其他类型为 -1
     */
    public static int getNetworkType() {
        try {
            ConnectivityManager cm = null;
            NetworkInfo info = null;
            cm = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm.getActiveNetworkInfo();
            if (info == null) {
                return -1;
            }
            // Connection state is checked before type, so a WiFi network that is not connected
            // still gives -1.
            if( info.isConnected() ){
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 1;
                }else if(info.getType() == ConnectivityManager.TYPE_MOBILE ){
                    return 0;
                }else {
                    return -1;
                }

            }else{
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isNetworkAvailable() {
        return getActiveNetworkInfo2() != null;
    }



}
