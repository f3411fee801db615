/*
 * Sets up the Fresco image pipeline and loads images into SimpleDraweeView widgets, resized to the
 * view's size when that size is known. initFresco must run before the load methods, because they
 * build Fresco controllers. The String and Uri entry points lead to setImageUriWithSize. It either
 * loads at once with the given size, or waits for the view's first pre-draw pass to read its
 * laid-out size, and then hands off to loadImageWithSize. A null or empty source clears the view
 * instead of loading.
 */
package com.sina.lottery.base.utils.imageutils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.sina.lottery.base.utils.LogUtils2;

public class FrescoHelper {
    public static void initFresco(Context context) {
        // The registry is Fresco's no-op one and the registered trimmable has an empty trim body,
        // so memory-trim events lead to no cache trimming from this code.
        MemoryTrimmableRegistry listener = NoOpMemoryTrimmableRegistry.getInstance();
        listener.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
            }
        });

        // Turns on downsampling, resize and rotate for network images, and the disk cache. Bitmap
        // memory cache limits come from MemoryCacheSupplier, based on the app's memory class.
        // RGB_565 stores decoded bitmaps at 2 bytes per pixel instead of 4.
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context).setDownsampleEnabled(true).setResizeAndRotateEnabledForNetwork(true).setDiskCacheEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(new MemoryCacheSupplier((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
                .setMemoryTrimmableRegistry(listener)
                .setBitmapsConfig(Bitmap.Config.RGB_565);
        LogUtils2.info("Fresco", "initialize-----hasBeenInitialized=   config =" + configBuilder.hashCode());
        Fresco.initialize(context, configBuilder.build());
    }

    public static void clearImage(SimpleDraweeView draweeView) {
        if (draweeView == null) {
            return;
        }
        // Setting the empty Uri makes the view drop its current image rather than keep showing the
        // last one.
        draweeView.setImageURI(Uri.EMPTY);
    }
    private static void loadImageWithSize(final SimpleDraweeView draweeView, final Uri uri, int viewWidth, int viewHeight) {
        if(draweeView == null || uri == null) {
            return;
        }
        // Both sides must be non-zero to resize; for example, 300x0 falls through to a plain
        // setImageURI that decodes at full size.
        if (viewWidth != 0 && viewHeight != 0) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(viewWidth, viewHeight)).setProgressiveRenderingEnabled(true).build();
            (draweeView.getHierarchy()).setFadeDuration(0);
            // Fade is set to zero, and the old controller is passed in so Fresco can reuse it when
            // the view is bound again, for example in a recycled list row.
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController()).setAutoPlayAnimations(true).setImageRequest(request).build());
        } else {
            draweeView.setImageURI(uri);
        }
    }
    public static void setImageUri(SimpleDraweeView draweeView, Uri uri) {
        if (draweeView == null) {
            return;
        }
        // Before layout, getWidth and getHeight are 0, which sends the call down the deferred
        // pre-draw path.
        setImageUriWithSize(draweeView, uri, draweeView.getWidth(), draweeView.getHeight());
    }
    public static void setImageUriWithSize(final SimpleDraweeView draweeView, final Uri uri, int width, final int height) {
        if (draweeView == null) {
            LogUtils2.debug("Fresco", "setImageUri: error draweeView is null");
            return;
        }
        if (uri == null) {
            clearImage(draweeView);
            LogUtils2.debug("Fresco", "setImageUri: error the url is empty");
            return;
        }
        LogUtils2.debug("Fresco", "setImageUri: width=" + width + "   height=" + height + "    uri=" + uri.toString());

        if (width != 0 && height != 0) {
            loadImageWithSize(draweeView, uri, width, height);
        } else {
            // 尺寸未知时等到绘制前再取控件宽高
            draweeView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so it fires once; left in place, it would
                    // reload the image on every pre-draw pass.
                    draweeView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int viewWidth = draweeView.getWidth();
                    int viewHeight = draweeView.getHeight();
                    LogUtils2.debug("Fresco", "setImageUri  onPreDraw: width=" + viewWidth + "   height=" + viewHeight + "    uri=" + uri.toString());
                    // If the size is still 0 at this point, loadImageWithSize loads without
                    // resizing.
                    loadImageWithSize(draweeView, uri, viewWidth, viewHeight);
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
        }
    }

    public static void setImageUriString(SimpleDraweeView draweeView, String url) {
        if (draweeView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            clearImage(draweeView);
            LogUtils2.info("Fresco", "setImageUri: error the url is empty");
            return;
        }
        // The Uri is parsed only after the empty check, and the view's current size is passed on,
        // so the same deferral applies.
        setImageUriWithSize(draweeView, Uri.parse(url), draweeView.getWidth(), draweeView.getHeight());
    }
}
