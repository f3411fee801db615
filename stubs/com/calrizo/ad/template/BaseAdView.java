package com.calrizo.ad.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calrizo.core.ad.view.TargetView;
import com.calrizo.core.ad.view.style.config.PaddingConfig;
import com.calrizo.core.ad.view.style.config.RadiusConfig;

/**
 * Stand-in for the base of the calrizo ad SDK's template views (com.calrizo, not served by any
 * registry): builds its views on creation and keeps the bound ad's text (the first argument of
 * bindData) and URLs; it loads no pictures or videos and serves no ads.
 */
public abstract class BaseAdView extends FrameLayout {
    protected ViewGroup rootView;
    protected TargetView targetView;
    protected ImageView imageView;
    private String content;

    public BaseAdView(Context context) {
        super(context);
        initViews();
    }

    public abstract void initViews();

    public abstract void updateMediaSize(int width, int height, boolean isVideo);

    public abstract void updateImageSize(int width, int height, boolean isVideo);

    public abstract void setContentSize(int width, int height);

    public abstract void styleTitle(float textSize, String color, boolean autoScroll,
                                    boolean fallbackEllipsis, PaddingConfig padding);

    public View getClickView() {
        return this;
    }

    public View getView() {
        return this;
    }

    public void setColorString(String colorString) {
    }

    public void setContainerPadding(PaddingConfig paddingConfig) {
    }

    public void setContainerRadius(RadiusConfig radiusConfig) {
    }

    public void setTextAutoScroll(boolean autoScroll) {
    }

    public void setHideBackground(boolean hidden) {
    }

    public void bindData(String ecp, String imageUrl, String adLogo, String videoUrl, String iconUrl, String videoReplayUrl) {
        content = ecp;
    }

    public String getContent() {
        return content;
    }

    public void resetState() {
        content = null;
    }
}
