/*
 * Builds a banner ad view by inflating one layout into rootView and keeping handles to its
 * container, title, body frame, target view and image view. initViews assigns those fields, so it
 * has to run before the sizing, styling and binding methods. The color, radius and hide-background
 * setters only store values; bindData uses them when it sets the title text and paints the
 * container background. Those setters therefore take effect only if they are called before
 * bindData. The sizing methods change child layout params in place: media and image sizes are
 * given in dp, while content width and height are used as pixels.
 */
package com.calrizo.ad.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrizo.biz.utils.DisplayUtils;
import com.calrizo.biz.utils.DrawableUtils;
import com.calrizo.core.ad.view.style.config.PaddingConfig;
import com.calrizo.core.ad.view.style.config.RadiusConfig;
import com.calrizo.core.res.BannerResIds;

public class AdTemplateView extends BaseAdView {

    /**
     * Assigned in initViews and resized only by setContentSize.
     */
    private FrameLayout bodyFrame;

    protected TextView titleView;
    /**
     * Read in bindData; when true, the container background is left as the layout defines it.
     */
    protected boolean hideBackground;
    protected String colorString;
    protected RelativeLayout containerLayout;
    /**
     * A null value gives a background with square corners in applyBackground.
     */
    protected RadiusConfig containerRadius;


    public AdTemplateView(Context context) {
        super(context);
    }


    @Override
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the parent with attachToRoot false yields layout params suited to this
        // view without adding the tree to it; getView and getClickView hand out the same root.
        rootView = (ViewGroup) inflater.inflate(BannerResIds.layoutId, this, false);
        containerLayout = rootView.findViewById(BannerResIds.containerId);
        titleView = rootView.findViewById(BannerResIds.titleId);
        bodyFrame = rootView.findViewById(BannerResIds.bodyId);
        targetView = rootView.findViewById(BannerResIds.targetViewId);
        targetView.setRadio(3);
        imageView = rootView.findViewById(BannerResIds.imageId);
    }

    @Override
    public void updateMediaSize(int width, int height, boolean isVideo) {
        if (isVideo && imageView != null) {
            targetView.setVisibility(View.GONE);
        } else {
            // Width and height are in dp and become pixels; if either is zero or negative, the
            // current size is kept.
            if (width > 0 && height > 0 && targetView != null) {
                ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(width);
                layoutParams.height = DisplayUtils.dpToPx(height);
                targetView.setLayoutParams(layoutParams);

                // The target view is also told the new pixel size, after its layout params already
                // hold it.
                targetView.updateSize(layoutParams.width, layoutParams.height);
            }
        }
    }


    /**
     * The whole inflated root is used as the click area, not just the media.
     */
    @Override
    public View getClickView() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }


    @Override
    public void setColorString(String colorString) {
        this.colorString = colorString;
    }

    @Override
    public void setContainerPadding(PaddingConfig paddingConfig) {
        if (containerLayout != null && paddingConfig != null) {
            containerLayout.setPadding(paddingConfig.getLeft(), paddingConfig.getTop(),
                    paddingConfig.getRight(), paddingConfig.getBottom());
        }
    }

    @Override
    public void setContainerRadius(RadiusConfig radiusConfig) {
        this.containerRadius = radiusConfig;
    }

    @Override
    public void setTextAutoScroll(boolean autoScroll) {

    }

    @Override
    public void setHideBackground(boolean hidden) {
        this.hideBackground = hidden;
    }

    @Override
    public void bindData(String ecp, String imageUrl, String adLogo, String videoUrl, String iconUrl, String videoReplayUrl) {
        super.bindData(ecp, imageUrl, adLogo, videoUrl, iconUrl, videoReplayUrl);

        if (titleView != null) {
            // The title text comes from the base class's getContent after super.bindData has run.
            String content = getContent();
            titleView.setText(content);
        }

        // The background is built at bind time, so it uses whatever colorString and
        // containerRadius were stored before this call.
        if (!hideBackground) {
            applyBackground(containerRadius);
        }
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public void styleTitle(float textSize, String color,
                           boolean autoScroll, boolean fallbackEllipsis, PaddingConfig padding) {
        if (titleView != null) {
            // A size of zero or below keeps the current text size; positive values are taken as sp
            // by setTextSize.
            if (textSize > 0) titleView.setTextSize(textSize);

            // A null color also lands in the catch, since parseColor cannot read it.
            try {
                titleView.setTextColor(Color.parseColor(color));
            } catch (Exception e) {
                // an unparsable color keeps the current text color
            }

            // With marquee enabled, autoScroll selects the title and leaves ellipsize untouched;
            // fallbackEllipsis is checked only when autoScroll is false, for example autoScroll
            // false with fallbackEllipsis true gives an end ellipsis.
            if (isMarqueeEnabled()) {
                if (autoScroll) {
                    titleView.setSelected(true);
                } else if (fallbackEllipsis) {
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    titleView.setEllipsize(null);
                }
            } else {
                if (fallbackEllipsis) {
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    titleView.setEllipsize(null);
                }
            }
            if (padding != null) {
                titleView.setPadding(padding.getLeft(), padding.getTop(), padding.getRight(), padding.getBottom());
            }
        }
    }

    /**
     * Subclasses can return false so that autoScroll is ignored and only fallbackEllipsis decides
     * truncation.
     */
    protected boolean isMarqueeEnabled() {
        return true;
    }


    @Override
    public void updateImageSize(int width, int height, boolean isVideo) {
        // For video the image view is hidden and its size is not changed.
        if (isVideo && imageView != null) {
            imageView.setVisibility(View.GONE);
        } else {
            if (width > 0 && height > 0 && imageView != null) {
                ViewGroup.LayoutParams imageLp = imageView.getLayoutParams();
                imageLp.width = DisplayUtils.dpToPx(width);
                imageLp.height = DisplayUtils.dpToPx(height);
                imageView.setLayoutParams(imageLp);
            }
        }
    }

    @Override
    public void setContentSize(int width, int height) {
        // The width is used as pixels here, without the dp conversion that updateMediaSize
        // applies.
        setViewWidth(containerLayout, width);

        if (height > 0) {
            ViewGroup.LayoutParams bodyLp = bodyFrame.getLayoutParams();
            // The container's vertical padding is taken out of the body height, so
            // setContainerPadding should run first; for example, height 200 with top and bottom
            // padding of 10 each gives a body of 180.
            bodyLp.height = height - (containerLayout.getPaddingTop() + containerLayout.getPaddingBottom());
            bodyFrame.setLayoutParams(bodyLp);
        }
    }


    /**
     * A null view or a width of zero or below is ignored, and the view keeps its current width.
     */
    protected void setViewWidth(View view, int width) {
        if (view == null) return;
        if (width <= 0) return;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
    }


    protected void applyBackground(RadiusConfig radiusConfig) {
        GradientDrawable background;
        if (radiusConfig == null) {
            background = DrawableUtils.createBackground(getContext(), colorString);
        } else {
            // Corner radii are passed clockwise from the top-left: top-left, top-right,
            // bottom-right, bottom-left.
            background = DrawableUtils.createRoundedBackground(getContext(), colorString,
                    radiusConfig.getTopLeft(), radiusConfig.getTopRight(),
                    radiusConfig.getBottomRight(), radiusConfig.getBottomLeft());
        }

        // If no drawable is built, the container keeps its existing background.
        if (background != null && containerLayout != null) {
            containerLayout.setBackground(background);
        }
    }
}
