package com.sina.lottery.common.frame;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * web页面路由构造类
 * <p>
 * 使用例子：
 * <p>
 * <code>
 * new WebPageRouterBuilder(context).setUrl(xxxurl).setTitle(xxxtitle).navigate();
 * </code>
 * </p>
 */
public class WebPageRouterBuilder {

    private Postcard postcard;
    private Context context;

    /**
     * With a null context no postcard is built, so every setter and navigate() does nothing.
     */
    public WebPageRouterBuilder(Context context) {
        if (context != null) {
            this.context = context;
            this.postcard = ARouter.getInstance().build("/app/webView");
        }
    }

    /**
     * 转场到 web 页面
     */
    public void navigate() {
        if (context != null && postcard != null) {
            postcard.navigation();
        }
    }

    /**
     * 设置右侧分享按钮显示状态
     *
     * @param display 状态。
     * @return this
     */
    public WebPageRouterBuilder setRightShareButtonDisplay(boolean display) {
        if (postcard != null) {
            postcard.withBoolean("right_share_btn_display", display);
        }
        return this;
    }
    /**
     * 设置右侧分享按钮显示状态
     *
     * @param visible 状态。
     * @return this
     */
    public WebPageRouterBuilder setRightShareButtonVisible(boolean visible) {
        // Writes the same "right_share_btn_display" extra as setRightShareButtonDisplay, so
        // whichever is called last wins.
        if (postcard != null) {
            postcard.withBoolean("right_share_btn_display", visible);
        }
        return this;
    }
    /**
     * 设置打开web页面的入口, 仅在大于 0 时生效
     *
     * @return this
     */
    public WebPageRouterBuilder setSource(int SOURCE) {
        if (postcard != null) {
            // Zero or a negative value leaves the SOURCE extra unset.
            if (SOURCE > 0){
                postcard.withInt("SOURCE", SOURCE);
            }
        }
        return this;
    }
    /**
     * 设置标题
     *
     * @param titleRes 标题的资源 id
     * @return builder
     */
    public WebPageRouterBuilder setTitleRes(@StringRes int titleRes) {
        if (context != null && postcard != null) {
            postcard.withString("title", context.getString(titleRes));
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题文本
     * @return builder
     */
    public WebPageRouterBuilder setTitle(String title) {
        // An empty title is skipped, so a title set earlier, for example by setTitleRes, is kept.
        if (postcard != null && !TextUtils.isEmpty(title)) {
            postcard.withString("title", title);
        }
        return this;
    }

    /**
     * 设置 url
     *
     * @param url 链接地址
     * @return this
     */
    public WebPageRouterBuilder setUrl(String url) {
        // An empty url is ignored, so the page opens without a urlString extra.
        if (postcard != null && !TextUtils.isEmpty(url)) {
            postcard.withString("urlString", url);
        }
        return this;
    }
}
