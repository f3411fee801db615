package com.sina.sinavideo.dynamicload;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every API-side proxy, so that all of them can be installed once the plugin is ready and
 * uninstalled before it is reloaded. Singletons are kept under their class, views in a list.
 */
public class DLProxyManager {

    private static DLProxyManager sInstance;

    /**
     * LinkedHashMap keeps insertion order, so singletons are installed in the order they were put,
     * and all of them before any view.
     */
    private final Map<Class<?>, IDLProxyBase> mProxies = new LinkedHashMap<Class<?>, IDLProxyBase>();
    private final List<IDLProxyBase> mContainers = new ArrayList<IDLProxyBase>();

    public static synchronized DLProxyManager getInstance() {
        if (sInstance == null) {
            sInstance = new DLProxyManager();
        }
        return sInstance;
    }

    /**
     * A second proxy for the same class replaces the first.
     */
    public synchronized void put(Class<?> clazz, IDLProxyBase proxy) {
        mProxies.put(clazz, proxy);
    }

    public synchronized void add(IDLProxyBase proxy) {
        // A view that is added twice is kept once.
        if (!mContainers.contains(proxy)) {
            mContainers.add(proxy);
        }
    }

    public synchronized void remove(IDLProxyBase proxy) {
        mContainers.remove(proxy);
    }

    /**
     * A copy taken under the lock, so install and uninstall run without it and a proxy may add or
     * remove itself while they run.
     */
    private synchronized List<IDLProxyBase> all() {
        List<IDLProxyBase> list = new ArrayList<IDLProxyBase>(mProxies.values());
        list.addAll(mContainers);
        return list;
    }

    public void install() {
        for (IDLProxyBase proxy : all()) {
            proxy.install();
        }
    }

    public void uninstall() {
        for (IDLProxyBase proxy : all()) {
            proxy.uninstall();
        }
    }
}
