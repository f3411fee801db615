package com.sina.sinavideo.dynamicload;

import android.content.Context;

import com.sina.sinavideo.dynamicload.internal.DLPluginManager;
import com.sina.sinavideo.dynamicload.internal.DLPluginPackage;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Static proxy for one class of the player plugin: finds the loaded plugin package and lets the
 * subclass look up its class there. One proxy per proxy class.
 */
public abstract class DLStaticProxyBase {

    /**
     * One proxy per proxy class, shared by all callers and guarded by the lock of getInstance.
     */
    private static final Map<Class<?>, DLStaticProxyBase> sInstances = new HashMap<Class<?>, DLStaticProxyBase>();

    protected Context mContext;
    protected String mPackageName;
    protected DLPluginPackage mPluginPackage;

    public DLStaticProxyBase(Context mContext, String mPackageName) {
        this.mContext = mContext;
        this.mPackageName = mPackageName;
        // The plugin package must already be loaded; when it is not, no target class is looked up
        // and the proxy's instances come out null.
        mPluginPackage = DLPluginManager.getInstance(mContext).getPackage(mPackageName);
        if (mPluginPackage != null) {
            // Runs from this constructor, before subclass field initializers; a subclass field
            // given an initializer would be reset after it is set here.
            loadTargetClass();
        }
    }

    protected abstract void loadTargetClass();

    /**
     * A new instance of the plugin class, or null when it cannot be built.
     */
    public abstract Object createRemoteInstance(Object... params);

    /**
     * Null when the proxy class cannot be built; a proxy built for a package the plugin manager
     * no longer holds is built again.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends DLStaticProxyBase> T getInstance(Class<T> clazz, Context context, String packageName) {
        DLStaticProxyBase proxy = sInstances.get(clazz);
        // Built again when there is none, when it was built before the package was loaded, or when
        // the manager now holds another package object, as after a reload.
        if (proxy == null || proxy.mPluginPackage == null
                || proxy.mPluginPackage != DLPluginManager.getInstance(context).getPackage(packageName)) {
            try {
                // Every proxy class needs a public (Context, String) constructor.
                Constructor<T> constructor = clazz.getConstructor(Context.class, String.class);
                proxy = constructor.newInstance(context, packageName);
                sInstances.put(clazz, proxy);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the old entry stays in the map.
                return null;
            }
        }
        return (T) proxy;
    }
}
