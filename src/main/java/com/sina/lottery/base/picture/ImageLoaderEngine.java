/*
 * Glide-backed image engine handed to the PictureSelector library, used as a single shared
 * instance from getInstance. Each method first lets ActivityCompatHelper check the context and
 * returns silently if the check rejects it, so no Glide request starts for an invalid context. The
 * two album methods use fixed small sizes and a placeholder, while the plain loaders keep the
 * source size or the caller's bounds. pauseRequests and resumeRequests act on the same Glide
 * manager for that context, so a scrolling list can stop and restart loads.
 */
package com.sina.lottery.base.picture;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.sina.lottery.base.R;

/**
 * 基于Glide的PictureSelector图片加载引擎
 */
public class ImageLoaderEngine implements ImageEngine {

    private ImageLoaderEngine() {

    }

    /**
     * The holder class is only loaded on the first getInstance call, so the instance is created
     * lazily and the JVM's class initialization makes that creation happen once.
     */
    private static final class SingletonHolder {
        static final ImageLoaderEngine INSTANCE = new ImageLoaderEngine();
    }

    public static ImageLoaderEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView 展示图片的控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Skipping here stops Glide.with from being called with a context the helper rejects.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param imageView 展示图片的控件
     * @param url     资源url
     * @param maxWidth  图片宽度
     * @param maxHeight 图片高度
     */
    @Override
    public void loadImage(@NonNull Context context, ImageView imageView, String url, int maxWidth,
                          int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Glide decodes to fit within maxWidth by maxHeight instead of the ImageView's own size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }


    /**
     * 加载相册目录封面
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView   封面展示的控件
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The cover is decoded as a bitmap at 180 by 180, then sizeMultiplier 0.5 halves it to
        // about 90 by 90. It is center-cropped before the 8 px corners are rounded, so the corners
        // apply to the cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载列表网格图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView 展示图片的控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid thumbnails are bounded at 200 by 200 and center-cropped so every cell fills the
        // same square.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 用于可滚动的视图暂停请求
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses all requests of the Glide manager for this context; they stay paused until
        // resumeRequests is called with the same context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 用于可滚动的视图恢复请求
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
