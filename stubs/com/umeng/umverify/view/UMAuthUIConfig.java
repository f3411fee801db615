package com.umeng.umverify.view;

/**
 * Stand-in for the one-key login SDK's auth page style (com.umeng.umverify, not served by any
 * registry). The stand-in SDK never shows an auth page, so the style settings are accepted and
 * not kept.
 */
public class UMAuthUIConfig {

    public static class Builder {
        public Builder setLightColor(boolean p0) {
            return this;
        }

        public Builder setStatusBarHidden(boolean p0) {
            return this;
        }

        public Builder setStatusBarColor(int p0) {
            return this;
        }

        public Builder setStatusBarUIFlag(int p0) {
            return this;
        }

        public Builder setNavHidden(boolean p0) {
            return this;
        }

        public Builder setNavColor(int p0) {
            return this;
        }

        public Builder setNavText(String p0) {
            return this;
        }

        public Builder setNavReturnImgDrawable(android.graphics.drawable.Drawable p0) {
            return this;
        }

        public Builder setLogoImgDrawable(android.graphics.drawable.Drawable p0) {
            return this;
        }

        public Builder setLogoWidth(int p0) {
            return this;
        }

        public Builder setLogoHeight(int p0) {
            return this;
        }

        public Builder setLogoScaleType(android.widget.ImageView.ScaleType p0) {
            return this;
        }

        public Builder setNumberColor(int p0) {
            return this;
        }

        public Builder setNumberSizeDp(int p0) {
            return this;
        }

        public Builder setNumberTypeface(android.graphics.Typeface p0) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(android.graphics.drawable.Drawable p0) {
            return this;
        }

        public Builder setLogBtnText(String p0) {
            return this;
        }

        public Builder setLogBtnTextColor(int p0) {
            return this;
        }

        public Builder setLogBtnTextSizeDp(int p0) {
            return this;
        }

        public Builder setSwitchAccText(String p0) {
            return this;
        }

        public Builder setSwitchAccTextColor(int p0) {
            return this;
        }

        public Builder setHiddenLoading(boolean p0) {
            return this;
        }

        public Builder setSloganHidden(boolean p0) {
            return this;
        }

        public Builder setPrivacyBefore(String p0) {
            return this;
        }

        public Builder setPrivacyEnd(String p0) {
            return this;
        }

        public Builder setAuthPageActIn(String p0, String p1) {
            return this;
        }

        public Builder setAuthPageActOut(String p0, String p1) {
            return this;
        }

        public Builder setPrivacyState(boolean p0) {
            return this;
        }

        public Builder setUncheckedImgDrawable(android.graphics.drawable.Drawable p0) {
            return this;
        }

        public Builder setCheckedImgDrawable(android.graphics.drawable.Drawable p0) {
            return this;
        }

        public Builder setAppPrivacyOne(String p0, String p1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String p0, String p1) {
            return this;
        }

        public Builder setAppPrivacyColor(int p0, int p1) {
            return this;
        }

        public Builder setPrivacyTextSizeDp(int p0) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String p0) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String p0) {
            return this;
        }

        public Builder setProtocolAction(String p0) {
            return this;
        }

        public Builder setPackageName(String p0) {
            return this;
        }

        public Builder setScreenOrientation(int p0) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean p0) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean p0) {
            return this;
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean p0) {
            return this;
        }

        public Builder setPrivacyAlertAlignment(int p0) {
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float p0) {
            return this;
        }

        public Builder setPrivacyAlertWidth(int p0) {
            return this;
        }

        public Builder setPrivacyAlertHeight(int p0) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleOffsetY(int p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleTypeface(android.graphics.Typeface p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int p0) {
            return this;
        }

        public Builder setPrivacyAlertContentColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int p0) {
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(android.graphics.drawable.Drawable p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int p0) {
            return this;
        }

        public Builder setPrivacyAlertEntryAnimation(String p0) {
            return this;
        }

        public Builder setPrivacyAlertExitAnimation(String p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnGrivaty(int[] p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleContent(String p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnContent(String p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnHorizontalMargin(int p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int p0) {
            return this;
        }

        public Builder setTapPrivacyAlertMaskCloseAlert(boolean p0) {
            return this;
        }

        public Builder setCheckBoxMarginTop(int p0) {
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
