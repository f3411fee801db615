/*
 * Builds the app-information text shown with an ad. Each non-empty field (app name, record number,
 * version, developer) is labelled and followed by a full-width semicolon. Then comes an optional
 * newline, then up to three clickable links separated by " | ". The links open the permission,
 * privacy or function page in WebViewActivity, or the local permission list in
 * AppPermissionsActivity. After a page opens, the optional OnLinkClickListener is notified. All
 * spans are set on the builder the caller gets back.
 */
package com.dalnerio.biz.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalnerio.biz.activity.AppPermissionsActivity;
import com.dalnerio.biz.activity.WebViewActivity;
import com.dalnerio.core.app.AppInfo;

public class AppInfoUtil {
    public interface OnLinkClickListener {
        void onClick2();
    }

    /**
     * Same as buildAppInfoWithActions with no listener, so link clicks only open pages.
     */
    public static SpannableStringBuilder buildAppInfo(final Context context, final AppInfo info, final boolean isNewLine, boolean isFullScreen) {
        return buildAppInfoWithActions(context, info, isNewLine, null, isFullScreen);
    }

    public static SpannableStringBuilder buildAppInfoWithActions(final Context context, final AppInfo info, final boolean isNewLine, final OnLinkClickListener listener, boolean isFullScreen) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null info returns an empty builder before any field or link is appended.
        if (info == null) {
            return builder;
        }

        String appName = info.getAppName();
        String recordNo = info.getRecordNumber();
        String version = info.getVersion();
        String developer = info.getDeveloper();

        if (!TextUtils.isEmpty(appName)) {
            builder.append("应用名：").append(appName).append("；");
        }
        if (!TextUtils.isEmpty(recordNo)) {
            builder.append("备案信息：").append(recordNo).append("；");
        }
        if (!TextUtils.isEmpty(version)) {
            builder.append("版本号：").append(version).append("；");
        }
        if (!TextUtils.isEmpty(developer)) {
            builder.append("开发者：").append(developer).append("；");
        }
        if (isNewLine) {
            builder.append("\n");
        }

        appendPolicyLinks(context, info, builder, listener, isFullScreen);
        return builder;
    }


    /**
     * The span starts at the first occurrence of text anywhere in the builder and always covers
     * four characters, matching the four-character labels passed in this file. A null listener
     * makes the span do nothing on click.
     */
    public static void appendClickableLink(SpannableStringBuilder builder, String text, final OnLinkClickListener listener, final boolean underline) {
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick2();
                }
            }

            // Overriding without calling super leaves the link in the surrounding text colour;
            // only the underline follows the flag.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置是否加下划线
                ds.setUnderlineText(underline);
            }
        }, builder.toString().indexOf(text), builder.toString().indexOf(text) + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Appends links in a fixed order. The permission link comes first, when hasPermissionLayer is
     * false. The privacy link follows when a privacy URL exists, and the function link when a
     * function URL exists. With isHideLinks set, nothing is appended. The click handlers capture
     * context and info and read the URLs again when tapped.
     */
    public static void appendPolicyLinks(final Context context, final AppInfo info, SpannableStringBuilder builder, final OnLinkClickListener listener, final boolean isFullScreen) {
        // 不展示链接时直接返回
        if (info.isHideLinks()) {
            return;
        }
        boolean hasPermissionLayer = info.hasPermissionLayer();
        if (!hasPermissionLayer) {
            // 添加权限信息点击（优先使用权限链接）
            appendClickableLink(builder, "权限信息", new OnLinkClickListener() {
                @Override
                public void onClick2() {
                    try {
                        // A permission URL wins over the local permission text; with neither, the
                        // tap does nothing and the listener is not called. Any exception,
                        // including one from opening the page, is swallowed and then skips the
                        // listener.
                        if (!TextUtils.isEmpty(info.getPermissionUrl())) {
                            // 使用链接
                            WebViewActivity.openUrl(context, info.getPermissionUrl(), "权限信息", isFullScreen);
                            if (listener != null) {
                                listener.onClick2();
                            }
                        } else if (!TextUtils.isEmpty(info.getPermissions())) {
                            // 使用本地权限信息
                            AppPermissionsActivity.start(context, info.getPermissions(), isFullScreen);
                            if (listener != null) {
                                listener.onClick2();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }, true);
        }

        // 添加隐私政策链接
        if (!TextUtils.isEmpty(info.getPrivacyUrl())) {
            // 已添加权限信息时添加分隔符
            if (!hasPermissionLayer) {
                // A separator is added only when the permission link comes before it.
                builder.append(" | ");
            }
            appendClickableLink(builder, "隐私政策", new OnLinkClickListener() {
                @Override
                public void onClick2() {
                    try {
                        if (!TextUtils.isEmpty(info.getPrivacyUrl())) {
                            WebViewActivity.openUrl(context, info.getPrivacyUrl(), "隐私政策", isFullScreen);
                            if (listener != null) {
                                listener.onClick2();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }, true);
        }

        // 添加功能介绍点击
        if (!TextUtils.isEmpty(info.getFunctionUrl())) {
            // 前面没有任何链接时不添加分隔符
            if (hasPermissionLayer && TextUtils.isEmpty(info.getPrivacyUrl())) {
                // 不添加分隔符
            } else {
                // A separator is added unless nothing precedes: hasPermissionLayer true with no
                // privacy URL leaves the function link alone, while a privacy URL gives "privacy |
                // function".
                builder.append(" | ");
            }
            appendClickableLink(builder, "功能介绍", new OnLinkClickListener() {
                @Override
                public void onClick2() {
                    try {
                        if (!TextUtils.isEmpty(info.getFunctionUrl())){
                            WebViewActivity.openUrl(context, info.getFunctionUrl(), "功能介绍", isFullScreen);
                            if (listener != null) {
                                listener.onClick2();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }, true);
        }
    }
}
