package com.sina.sinavideo.dynamicload.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.sina.sinavideo.sdk.PluginManager;

/**
 * A context that answers with the player plugin's resources, for views built by
 * the plugin.
 */
public class PluginContext extends ContextWrapper {

    private final Resources mResources;

    private PluginContext(Context base, Resources resources) {
        super(base);
        mResources = resources;
    }

    /**
     * The context itself while no plugin is loaded.
     */
    public static Context getPluginContext(Context context) {
        PluginManager pluginManager = PluginManager.getInstance();
        // Plugin resources are used only while the plugin is ready and has resources. Otherwise
        // the caller's context comes back unchanged.
        if (pluginManager == null || !PluginManager.getIsPluginReady()) {
            return context;
        }
        Resources resources = pluginManager.getResource();
        if (resources == null) {
            return context;
        }
        return new PluginContext(context, resources);
    }

    @Override
    public Resources getResources() {
        return mResources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets follow the plugin resources, so both lookups agree.
        return mResources.getAssets();
    }
}
