/*
 * Checks the payment-related runtime permissions. If any are missing, it asks for them through
 * EasyPermissions with request code 1000 and a tip string chosen by Android version.
 */
package com.sina.lottery.gai.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import com.sina.lottery.gai.R
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 请求支付相关权限
 */
@AfterPermissionGranted(1000)
fun requestPayPermission(ctx: Context): Boolean {
    // From Android 10 (Q) onward only phone state is requested; below that, external storage read
    // and write are requested as well.
    val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(Manifest.permission.READ_PHONE_STATE)
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    val tip = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ctx.getString(R.string.get_phone_status_permission_tip)
    } else {
        ctx.getString(R.string.read_and_write_permission_tip)
    }

    // If everything is already granted, it returns true without showing a prompt.
    if (EasyPermissions.hasPermissions(ctx, *perms)) {
        return true
    }
    // A request is made only when ctx is an Activity or a Fragment; any other context falls
    // through with no prompt.
    when (val host: Any = ctx) {
        is Activity -> EasyPermissions.requestPermissions(host, tip, 1000, *perms)
        is Fragment -> EasyPermissions.requestPermissions(host, tip, 1000, *perms)
    }
    // False means the permissions were missing when this was called. Any grant from the prompt is
    // delivered later through the host.
    return false
}
