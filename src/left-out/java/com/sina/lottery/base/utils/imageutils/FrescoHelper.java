package com.sina.lottery.base.utils.imageutils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.e_2;
import com.facebook.imagepipeline.core.i;

import com.sina.lottery.base.utils.LogUtils2;

import d.b.d.f.d_2;

public class FrescoHelper {
    public static void initFresco(Context context) {
        d.b.d.f.c_2 listener = d_2.b();
        listener.a(new d.b.d.f.b_2() {
        });

        i.b_2 configBuilder = i.J(context).O(true).Q(true).N(true)
                .L(new MemoryCacheSupplier((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
                .P(listener)
                .M(Bitmap.Config.RGB_565);
        LogUtils2.info("Fresco", "initialize-----hasBeenInitialized=   config =" + configBuilder.hashCode());
        com.facebook.drawee.backends.pipeline.c_2.c(context, configBuilder.K());
    }

    public static void clearImage(SimpleDraweeView draweeView) {
        if (draweeView == null) {
            return;
        }
        draweeView.setImageURI(Uri.EMPTY);
    }
    private static void loadImageWithSize(final SimpleDraweeView draweeView, final Uri uri, int viewWidth, int viewHeight) {
        if(draweeView == null || uri == null) {
            return;
        }
        if (viewWidth != 0 && viewHeight != 0) {
            com.facebook.imagepipeline.j.a request = com.facebook.imagepipeline.j.b_2.s(uri)
                    .E(new e_2(viewWidth, viewHeight)).t(true).a();
            (draweeView.getHierarchy()).w(0);
            draweeView.setController((com.facebook.drawee.backends.pipeline.d_2) ((com.facebook.drawee.backends.pipeline.e_2) com.facebook.drawee.backends.pipeline.c_2.g()
                    .b(draweeView.getController()).y(true)).B(request).build());
        } else {
            draweeView.setImageURI(uri);
        }
    }
    public static void setImageUri(SimpleDraweeView draweeView, Uri uri) {
        if (draweeView == null) {
            return;
        }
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
                    draweeView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int viewWidth = draweeView.getWidth();
                    int viewHeight = draweeView.getHeight();
                    LogUtils2.debug("Fresco", "setImageUri  onPreDraw: width=" + viewWidth + "   height=" + viewHeight + "    uri=" + uri.toString());
                    loadImageWithSize(draweeView, uri, viewWidth, viewHeight);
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
        setImageUriWithSize(draweeView, Uri.parse(url), draweeView.getWidth(), draweeView.getHeight());
    }
}
