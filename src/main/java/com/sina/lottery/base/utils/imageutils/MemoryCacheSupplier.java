/*
 * Supplies Fresco's bitmap memory cache limits, sized from the per-app memory class that
 * ActivityManager reports. Fresco calls get to read the limits, and the cache size is recomputed
 * on each call.
 */
package com.sina.lottery.base.utils.imageutils;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.sina.lottery.base.utils.LogUtils2;

public class MemoryCacheSupplier implements Supplier<MemoryCacheParams>  {
    private ActivityManager activityManager;

    public MemoryCacheSupplier(ActivityManager mActivityManager) {
        activityManager = mActivityManager;
    }

    // 按应用可用内存决定图片内存缓存大小
    private int computeMaxCacheSize() {
        int maxMemory = Math.min(activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        // getMemoryClass is in megabytes, so it is scaled to bytes. Below 32 MiB the cache gets 4
        // MiB, below 64 MiB it gets 6 MiB, and otherwise a quarter; a memory class of 256 gives
        // 268435456 bytes and a 64 MiB cache.
        return maxMemory < 33554432 ? 4194304 : (maxMemory < 67108864 ? 6291456 : maxMemory / 4);
    }

    @Override
    public MemoryCacheParams get() {
        LogUtils2.debug("Fresco", "get  MemoryCacheParams------------------------------" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP));
        MemoryCacheParams params;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cache holds at most 256 entries; eviction queue and per-entry limits are left at
            // Integer.MAX_VALUE.
            params = new MemoryCacheParams(this.computeMaxCacheSize(), 256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
        } else {
            params = new MemoryCacheParams(this.computeMaxCacheSize(), 256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        LogUtils2.debug("Fresco", "get  MemoryCacheParams  hashCode------------------------------" + params.hashCode());
        return params;
    }
}
