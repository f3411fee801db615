package com.calrizo.core.res;

import com.sina.lottery.gai.R;

/**
 * Stand-in for the calrizo ad SDK's banner resource ids (com.calrizo, not served by any registry):
 * the SDK's banner layout is stood in for by the placeholder layout calrizo_banner_template.
 */
public class BannerResIds {
    public static int layoutId = R.layout.calrizo_banner_template;
    public static int containerId = R.id.calrizo_banner_container;
    public static int titleId = R.id.calrizo_banner_title;
    public static int bodyId = R.id.calrizo_banner_body;
    public static int targetViewId = R.id.calrizo_banner_target;
    public static int imageId = R.id.calrizo_banner_image;
}
