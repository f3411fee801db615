/*
 * Stand-in for the video player plugin (an apk the SDK loads at run time, not served by any
 * registry): the plugin's entry point, which the SDK calls once the plugin is loaded.
 */
package com.sina.sinavideo.coreplayer;

import android.content.Context;

public class CorePlayerLibsLoader {

    private static ISinaSplayer sHost;

    /**
     * Keeps the host that loaded the plugin; this player needs no native libraries.
     */
    public static void initialize(Context context, ISinaSplayer host) {
        sHost = host;
    }
}
