/*
 * Loads plugin apk files and holds one loaded package per package name for the whole process.
 * loadApk reads the package name from the file and, only when that name is not yet held or force
 * is set, builds a DexClassLoader over the file with the host's loader as parent plus Resources
 * from an AssetManager pointed at the file. getPackage, getPackageResource and getPluginClass then
 * read the held entry by name, returning null when none is held.
 */
package com.sina.sinavideo.dynamicload.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.sina.sinavideo.sdk.utils.DLUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Loads plugin apks (their code through a DexClassLoader whose parent is the host's loader, their
 * resources through an AssetManager of their own) and keeps them by package name.
 */
public class DLPluginManager {

    private static DLPluginManager sInstance;

    private final Context mContext;
    private final HashMap<String, DLPluginPackage> mPackagesHolder = new HashMap<String, DLPluginPackage>();

    private DLPluginManager(Context context) {
        // The application context is kept because the static singleton lives for the process; the
        // given context serves only when there is no application context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context of the first call builds the manager; contexts passed on later calls are
     * ignored.
     */
    public static synchronized DLPluginManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DLPluginManager(context);
        }
        return sInstance;
    }

    /**
     * A package already loaded is kept unless force asks to load it again. Null when the file is
     * no apk.
     */
    public DLPluginPackage loadApk(String dexPath, boolean force) {
        PackageInfo packageInfo = DLUtils.getPackageInfo(mContext, dexPath);
        if (packageInfo == null) {
            return null;
        }
        DLPluginPackage pluginPackage = mPackagesHolder.get(packageInfo.packageName);
        // With force a held entry is replaced: objects already holding the old package keep its
        // loader, while getPackage now returns the new one, which DLStaticProxyBase.getInstance
        // detects and rebuilds its proxy for.
        if (pluginPackage == null || force) {
            File dexOutputDir = mContext.getDir("dex", Context.MODE_PRIVATE);
            // No native library path is given; with the host's loader as parent, classes the host
            // already has are found there before the plugin file is searched.
            DexClassLoader loader = new DexClassLoader(dexPath, dexOutputDir.getAbsolutePath(), null,
                    mContext.getClassLoader());
            AssetManager assetManager = createAssetManager(dexPath);
            // When the AssetManager cannot be built the host's own resources are used, so resource
            // lookups for the plugin then go to the host.
            Resources resources = assetManager == null ? mContext.getResources()
                    : new Resources(assetManager, mContext.getResources().getDisplayMetrics(),
                    mContext.getResources().getConfiguration());
            pluginPackage = new DLPluginPackage(loader, resources, packageInfo);
            mPackagesHolder.put(packageInfo.packageName, pluginPackage);
        }
        return pluginPackage;
    }

    private AssetManager createAssetManager(String dexPath) {
        try {
            // AssetManager's constructor and addAssetPath are not public API, hence the
            // reflection; any failure is printed and gives null.
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assetManager, dexPath);
            return assetManager;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public DLPluginPackage getPackage(String packageName) {
        return mPackagesHolder.get(packageName);
    }

    public Resources getPackageResource(String packageName) {
        DLPluginPackage pluginPackage = getPackage(packageName);
        return pluginPackage == null ? null : pluginPackage.resources;
    }

    /**
     * Null when the package is not loaded or has no such class.
     */
    public Class<?> getPluginClass(String packageName, String className) {
        DLPluginPackage pluginPackage = getPackage(packageName);
        if (pluginPackage == null) {
            return null;
        }
        try {
            // A class missing from the plugin gives null rather than an exception.
            return pluginPackage.classLoader.loadClass(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
