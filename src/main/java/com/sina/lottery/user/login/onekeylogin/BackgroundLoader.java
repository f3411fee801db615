/*
 * Resolves an image path, decodes that image from the assets on the given executor, and hands the
 * bitmap to the UI thread to become the container's background. The CacheManage store carries the
 * path between calls: a path is saved only after it decodes, and a later call with an empty path
 * reuses it.
 */
package com.sina.lottery.user.login.onekeylogin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * Loads the auth page background from the app's assets on the executor and sets it on the main
 * thread. An empty path uses the path cached under cacheKey, else the default image.
 */
public class BackgroundLoader {
    private final CacheManage cacheManage;
    private final ExecutorService executor;
    /**
     * Supplies the assets, the UI thread and the resources for the drawable.
     */
    private final Activity activity;
    private final String cacheKey;
    private final String defaultImage;

    public BackgroundLoader(CacheManage cacheManage, ExecutorService executor, Activity activity,
                            String cacheKey, String defaultImage) {
        this.cacheManage = cacheManage;
        this.executor = executor;
        this.activity = activity;
        this.cacheKey = cacheKey;
        this.defaultImage = defaultImage;
    }

    public void loadBackground(final FrameLayout container, String path) {
        // Example: with an empty path and nothing cached, the default image is tried; a non-empty
        // path skips both fallbacks.
        if (TextUtils.isEmpty(path)) {
            path = cacheManage.getString(cacheKey);
        }
        if (TextUtils.isEmpty(path)) {
            path = defaultImage;
        }
        final String imagePath = path;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = activity.getAssets().open(imagePath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // An open or read failure, like a null bitmap below, returns quietly and
                    // leaves both the background and the cached path unchanged.
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                // Saved only after a successful decode, so this method caches only paths that
                // loaded.
                cacheManage.putString(cacheKey, imagePath);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Views may be changed only on the main thread, so the drawable is set
                        // inside runOnUiThread.
                        container.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
                    }
                });
            }
        });
    }
}
