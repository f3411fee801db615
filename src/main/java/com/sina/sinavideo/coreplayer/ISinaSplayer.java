package com.sina.sinavideo.coreplayer;

import android.content.Context;
import android.content.res.Resources;

/**
 * What the host offers the player plugin when the plugin is initialized.
 */
public interface ISinaSplayer {

    Resources getResource();

    Context getHostContext();

    /**
     * Gives the plugin's context for a given context, apart from the host context.
     */
    Context getPluginContext(Context context);
}
