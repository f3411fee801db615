package com.sina.lottery.common;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.SdkListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test support: the Weibo SDK's app registration starts its single-sign-on part, which loads a
 * device library that a JVM cannot load; under Robolectric the registration is skipped and the
 * rest of the SDK (install check, share) runs as it is.
 */
@Implements(className = "com.sina.weibo.sdk.a")
public class ShadowWeiboSdkInit {
    @Implementation
    public static void a(Context context, AuthInfo authInfo, SdkListener listener) {
    }
}
