/*
 * The builder's setters return the same builder and drop their arguments, and each create() gives
 * a new config with no fields.
 */
package com.umeng.umverify.view;

/**
 * Stand-in for the one-key login SDK's auth page style (com.umeng.umverify, not served by any
 * registry). The stand-in SDK never shows an auth page, so the style settings are accepted and
 * not kept.
 */
public class UMAuthUIConfig {

    public static class Builder {
        public Builder setLightColor(boolean lightColor) {
            return this;
        }

        public Builder setStatusBarHidden(boolean statusBarHidden) {
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            return this;
        }

        public Builder setStatusBarUIFlag(int statusBarUIFlag) {
            return this;
        }

        public Builder setNavHidden(boolean navHidden) {
            return this;
        }

        public Builder setNavColor(int navColor) {
            return this;
        }

        public Builder setNavText(String navText) {
            return this;
        }

        public Builder setNavReturnImgDrawable(android.graphics.drawable.Drawable navReturnImgDrawable) {
            return this;
        }

        public Builder setLogoImgDrawable(android.graphics.drawable.Drawable logoImgDrawable) {
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            return this;
        }

        public Builder setLogoScaleType(android.widget.ImageView.ScaleType logoScaleType) {
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            return this;
        }

        public Builder setNumberSizeDp(int numberSizeDp) {
            return this;
        }

        public Builder setNumberTypeface(android.graphics.Typeface numberTypeface) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(android.graphics.drawable.Drawable logBtnBackgroundDrawable) {
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            return this;
        }

        public Builder setLogBtnTextSizeDp(int logBtnTextSizeDp) {
            return this;
        }

        public Builder setSwitchAccText(String switchAccText) {
            return this;
        }

        public Builder setSwitchAccTextColor(int switchAccTextColor) {
            return this;
        }

        public Builder setHiddenLoading(boolean hiddenLoading) {
            return this;
        }

        public Builder setSloganHidden(boolean sloganHidden) {
            return this;
        }

        public Builder setPrivacyBefore(String privacyBefore) {
            return this;
        }

        public Builder setPrivacyEnd(String privacyEnd) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            return this;
        }

        public Builder setUncheckedImgDrawable(android.graphics.drawable.Drawable uncheckedImgDrawable) {
            return this;
        }

        public Builder setCheckedImgDrawable(android.graphics.drawable.Drawable checkedImgDrawable) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return this;
        }

        public Builder setPrivacyTextSizeDp(int privacyTextSizeDp) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String vendorPrivacyPrefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String vendorPrivacySuffix) {
            return this;
        }

        public Builder setProtocolAction(String protocolAction) {
            return this;
        }

        public Builder setPackageName(String packageName) {
            return this;
        }

        public Builder setScreenOrientation(int screenOrientation) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean privacyAlertIsNeedShow) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean privacyAlertIsNeedAutoLogin) {
            return this;
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean privacyAlertCloseBtnShow) {
            return this;
        }

        public Builder setPrivacyAlertAlignment(int privacyAlertAlignment) {
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int privacyAlertBackgroundColor) {
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float privacyAlertMaskAlpha) {
            return this;
        }

        public Builder setPrivacyAlertWidth(int privacyAlertWidth) {
            return this;
        }

        public Builder setPrivacyAlertHeight(int privacyAlertHeight) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] privacyAlertCornerRadiusArray) {
            return this;
        }

        public Builder setPrivacyAlertTitleOffsetY(int privacyAlertTitleOffsetY) {
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int privacyAlertTitleTextSize) {
            return this;
        }

        public Builder setPrivacyAlertTitleTypeface(android.graphics.Typeface privacyAlertTitleTypeface) {
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int privacyAlertTitleColor) {
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int privacyAlertContentTextSize) {
            return this;
        }

        public Builder setPrivacyAlertContentColor(int privacyAlertContentColor) {
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int privacyAlertContentBaseColor) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int privacyAlertContentHorizontalMargin) {
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int privacyAlertContentVerticalMargin) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int privacyAlertBtnTextColor) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(android.graphics.drawable.Drawable privacyAlertBtnBackgroundImgDrawable) {
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int privacyAlertBtnWidth) {
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int privacyAlertBtnHeigth) {
            return this;
        }

        public Builder setPrivacyAlertEntryAnimation(String privacyAlertEntryAnimation) {
            return this;
        }

        public Builder setPrivacyAlertExitAnimation(String privacyAlertExitAnimation) {
            return this;
        }

        public Builder setPrivacyAlertBtnGrivaty(int[] privacyAlertBtnGrivaty) {
            return this;
        }

        public Builder setPrivacyAlertTitleContent(String privacyAlertTitleContent) {
            return this;
        }

        public Builder setPrivacyAlertBtnContent(String privacyAlertBtnContent) {
            return this;
        }

        public Builder setPrivacyAlertBtnHorizontalMargin(int privacyAlertBtnHorizontalMargin) {
            return this;
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int privacyAlertBtnVerticalMargin) {
            return this;
        }

        public Builder setTapPrivacyAlertMaskCloseAlert(boolean tapPrivacyAlertMaskCloseAlert) {
            return this;
        }

        public Builder setCheckBoxMarginTop(int checkBoxMarginTop) {
            return this;
        }

        /**
         * Unlike the real builder, whose config carries the chosen style to the auth page, this
         * returns the same empty config whatever was set before.
         */
        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
