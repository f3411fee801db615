/*
 * Shows a promotional image popup and opens a link when the image is tapped. Builder fills a
 * Params object, and the Params constructor copies those values into the dialog's fields. onCreate
 * inflates the layout, attaches the click listener, then calls updateImageLayout. That method fits
 * the declared image size into a 310×420 design-pixel box and starts the Fresco load. A tap on the
 * image opens the in-app targetUrl, or failing that the web popupUrl. The close button reports an
 * event and notifies the PopupCloseable listener; both buttons dismiss the dialog.
 */
package com.sina.lottery.gai.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.utils.UrlAdaptUtil;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;

public class ActiveDialog extends Dialog implements View.OnClickListener {
    private SimpleDraweeView image;
    private ImageView closeButton;
    private String imageUrl;

    private Context context;
    private int width;
    private int height;
    private String popupUrl;
    private String targetUrl;
    /**
     * When true, the close button is shown and touches outside do not cancel; when false, the
     * button is hidden and an outside touch cancels the dialog.
     */
    private boolean forced = false;
    private boolean ignorable = false;
    /**
     * A value of -1 selects plain navigation in onClick, and any other value navigates for a
     * result. Builder-made dialogs copy Params.requestCode, which is 0 unless setRequestCode is
     * called, so -1 remains only when set explicitly or when the context-only constructor is used.
     */
    private int requestCode = -1;
    private PopupCloseable listener;

    /**
     * Leaves imageUrl and both links null, so updateImageLayout dismisses the dialog as soon as it
     * is created.
     */
    public ActiveDialog(Context context) {
        super(context, R.style.TransparentDialogTheme);
        this.context = context;
    }

    /**
     * Mutable holder that Builder fills; only context and themeResId are fixed at construction.
     */
    public static class Params {
        public final Context context;
        public final int themeResId;
        public String imageUrl;
        public int width;
        public int height;
        public String popupUrl;
        public String targetUrl;
        public boolean forced, ignorable;
        public int requestCode;
        public PopupCloseable listener;

        public Params(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }
    }


    /**
     * Sizes the image view to keep the declared aspect ratio inside the converted 310×420 box,
     * using the limit whose ratio is larger. Where a dimension is unknown (0 or less), it fills
     * the whole box and uses FIT_CENTER scaling instead. It then applies the close-button mode and
     * starts the image load.
     */
    private void updateImageLayout() {

        int screenWidth = ScreenUtils.designPxToPx(context, 310);
        int screenHeight = ScreenUtils.designPxToPx(context, 420);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();

        // Dismisses when there is no image, or when neither link exists for a tap to open.
        if (TextUtils.isEmpty(imageUrl) || (TextUtils.isEmpty(popupUrl) && TextUtils.isEmpty(targetUrl))) {
            dismiss();
        }

        if (width > screenWidth) {
            if (height > screenHeight) {
                // Both sides overflow, so the side with the larger overflow ratio is the one that
                // fits exactly. For example, 930×840 against 310×420 gives ratios 3 and 2, so the
                // width becomes 310 and the height 310*840/930 = 280.
                if (((float) width / (float) screenWidth) >= ((float) height / (float) screenHeight)) {
                    layoutParams.width = screenWidth;
                    layoutParams.height = screenWidth * height / width;
                } else {
                    layoutParams.width = width * screenHeight / height;
                    layoutParams.height = screenHeight;
                }
            } else {
                // Height is unknown here, so the view takes the full box and FIT_CENTER lets
                // Fresco scale the image inside it without distortion.
                if (height <= 0) {
                    layoutParams.width = screenWidth;
                    layoutParams.height = screenHeight;
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                            .build();
                    image.setHierarchy(hierarchy);
                } else {
                    layoutParams.width = screenWidth;
                    // Only the width overflows, so it is clamped and the height scaled with
                    // integer division. For example, 620×200 becomes 310 × 200*310/620 = 100.
                    layoutParams.height = height * screenWidth / width;
                }
            }
        } else {
            if (height > screenHeight) {
                // Height overflows but the width is unknown, so the code falls back to the full
                // box with FIT_CENTER, as in the other fallbacks.
                if (width <= 0) {
                    layoutParams.width = screenWidth;
                    layoutParams.height = screenHeight;
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                            .build();
                    image.setHierarchy(hierarchy);
                } else {
                    layoutParams.width = width * screenHeight / height;
                    layoutParams.height = screenHeight;
                }
            } else {
                // Both sides fit, so the image is scaled up until one side touches the box. For
                // example, 155×105 gives ratios 0.5 and 0.25, so the width becomes 310 and the
                // height 310*105/155 = 210.
                if (width > 0&&height>0) {
                    if (((float) width / (float) screenWidth) >= ((float) height / (float) screenHeight)) {
                        layoutParams.width = screenWidth;
                        layoutParams.height = screenWidth * height / width;
                    } else {
                        layoutParams.width = width * screenHeight / height;
                        layoutParams.height = screenHeight;
                    }
                } else {
                    // At least one dimension is 0 or negative; setWidth and setHeight store 0 for
                    // an empty string.
                    layoutParams.width = screenWidth;
                    layoutParams.height = screenHeight;
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                            .build();
                    image.setHierarchy(hierarchy);
                }
            }
        }
        image.setLayoutParams(layoutParams);
        if (forced) {
            closeButton.setVisibility(View.VISIBLE);
            this.setCanceledOnTouchOutside(false);
        } else {
            closeButton.setVisibility(View.GONE);
            this.setCanceledOnTouchOutside(true);
        }
        // The image load is started only after the final layout params are set.
        FrescoHelper.setImageUriString(image, imageUrl);
    }

    /**
     * Fluent setters write into one shared Params instance; build copies its current values into a
     * new dialog.
     */
    public static class Builder {
        private Params params;
        private Context context;

        public Builder(Context context) {
            this(context, R.style.TransparentDialogTheme);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            params = new Params(context, themeResId);
        }

        public Builder setForced(boolean isForced) {
            params.forced = isForced;
            return this;
        }

        public Builder setIgnorable(boolean isIgnorable) {
            params.ignorable = isIgnorable;
            return this;
        }

        //点击图片跳转的内部链接
        public Builder setTargetUrl(String targetUrl) {
            params.targetUrl = targetUrl;
            return this;
        }

        //点击图片跳转的外部链接
        public Builder setPopupUrl(String popupUrl) {
            params.popupUrl = popupUrl;
            return this;
        }

        public Builder setListener(PopupCloseable popupcloseable) {
            params.listener = popupcloseable;
            return this;
        }

        public Builder setHeight(String height) {
            // An empty or null string gives 0, which leads to the FIT_CENTER fallback; non-numeric
            // text throws NumberFormatException from Integer.parseInt.
            params.height = TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height);
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            params.imageUrl = imageUrl;
            return this;
        }

        public Builder setWidth(String width) {
            params.width = TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width);
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            params.requestCode = requestCode;
            return this;
        }

        public ActiveDialog build() {
            return new ActiveDialog(params);
        }
    }

    public ActiveDialog(Params params) {
        super(params.context, params.themeResId);
        this.context = params.context;
        this.imageUrl = params.imageUrl;
        this.width = params.width;
        this.height = params.height;
        this.popupUrl = params.popupUrl;
        this.forced = params.forced;
        this.ignorable = params.ignorable;
        this.targetUrl = params.targetUrl;
        this.requestCode = params.requestCode;
        this.listener = params.listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image and close button must be looked up before updateImageLayout, which reads both
        // of them.
        setContentView(R.layout.dialog_active);

        image = findViewById(R.id.image);
        closeButton = findViewById(R.id.close_button);
        image.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        updateImageLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                // targetUrl takes precedence over popupUrl; only when it is empty is popupUrl
                // tracked and possibly opened.
                if (!TextUtils.isEmpty(targetUrl)) {
                    if (requestCode != -1) {
                        LogUtils2.debug("sjp", "code" + requestCode);
                        RouterUtils.navigateForResultWithUrl(targetUrl, requestCode);
                    } else {
                        RouterUtils.navigateToUrl(targetUrl);
                    }
                } else if (!TextUtils.isEmpty(popupUrl)) {
                    EventTracker.onEventWithParam(context, "activity_dialog_click", "popupUrl", popupUrl);
                    // The click event is reported in either case, but the web page opens only when
                    // UrlAdaptUtil.isMatchOnlyMarket returns false.
                    if (!UrlAdaptUtil.isMatchOnlyMarket(context, popupUrl)) {
                        new WebPageIntentBuilder(context)
                                .url(popupUrl)
                                .showMenu(true)
                                .title(R.string.app_name)
                                .execute();
                    }
                }
                // Dismisses after any image tap, including when neither link is set.
                this.dismiss();
                break;

            case R.id.close_button:
                if (!TextUtils.isEmpty(popupUrl)) {
                    EventTracker.onEventWithParam(context, "activity_dialog_close_click", "popupUrl", popupUrl);
                }
                // The listener is told only about the close button, not about image taps or
                // cancelling by an outside touch.
                if (listener != null) {
                    listener.close();
                }
                this.dismiss();
                break;
            default:
                return;
        }
    }
}
