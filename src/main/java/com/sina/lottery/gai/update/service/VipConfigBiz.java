/*
 * Supplies the VIP configuration from JSON cached in the MMKV store "xp_vip", or from a GET
 * request when that cache is empty. A successful response with status 0 is saved to the cache and
 * then passed to the callback. Because the cache is written on success, later loadVipConfig calls
 * skip the network unless requestVipConfig is called directly.
 */
package com.sina.lottery.gai.update.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.net.Api;
import com.sina.lottery.gai.update.handle.VipConfigCallback;
import com.sina.lottery.gai.vip.entity.VipConfigBean;

/**
 * desc   : vip 配置信息个性化业务类
 */
public class VipConfigBiz extends CommonBiz {

    /**
     * Replaced in loadVipConfig only when a network request is needed; a cache hit answers the
     * passed callback directly.
     */
    private VipConfigCallback callback;
    private Context context;

    public VipConfigBiz(Context context, VipConfigCallback callback) {
        super(context);
        this.callback = callback;
        this.context = context;
    }

    public void loadVipConfig(VipConfigCallback callback) {
        String config = (String) MmkvUtils.getValueFrom(context, "xp_vip", "key_xp_vip_config", "");
        if (!TextUtils.isEmpty(config)) {
            VipConfigBean vipConfigBean = new Gson().fromJson(config, VipConfigBean.class);
            callback.onVipConfigLoaded(vipConfigBean);
        } else {
            this.callback = callback;
            requestVipConfig();
        }
    }

    @Deprecated
    public VipConfigBean getCachedVipConfig() {

        // Returns null when the cache is empty, and also when parsing fails, in which case a toast
        // is shown.
        try {
            Gson gson = new Gson();
            String config = (String) MmkvUtils.getValueFrom(context, "xp_vip", "key_xp_vip_config", "");
            if (!TextUtils.isEmpty(config)) {
                VipConfigBean vipConfigBean = gson.fromJson(config, VipConfigBean.class);
                return vipConfigBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(context, "获取vip 配置失败，请退出请用重试");
        }

        return null;
    }

    public void requestVipConfig() {
        if (requestHelper != null) {
            requestHelper.newRequest().setUrl(Api.ApiUrls.VIP_CONFIG)
                    .setMethod(HttpMethod.GET).build().execute();
        }
    }

    public void saveVipConfig(VipConfigBean configBean) {
        // Stored as JSON so that loadVipConfig and getCachedVipConfig can rebuild it with Gson.
        String json = new Gson().toJson(configBean);
        MmkvUtils.putTo(context, "xp_vip", "key_xp_vip_config", json);
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        if (requestHelper != null) {
            requestHelper.cancel();
        }
    }

    @Override
    public void requestFailed(int position, LoadResult requestResult, String msg) {
        super.requestFailed(position, requestResult, msg);

        if (callback != null) {
            callback.onVipConfigFailed();
        }
    }

    @Override
    public void requestSuccess(int position, String result) {
        super.requestSuccess(position, result);
        // Unlike AppConfigBiz, an empty body is reported as a failure.
        if (TextUtils.isEmpty(result)) {
            if (callback != null) {
                callback.onVipConfigFailed();
            }
            return;
        }
        if (ParseObj.getStatus(result).getCode() == 0) {
            // 成功
            VipConfigBean vipConfigBean = ParseObj.getObj(result, VipConfigBean.class);
            // The response is cached before the callback runs, so a loadVipConfig call made from
            // inside the callback reads the cache.
            saveVipConfig(vipConfigBean);
            if (callback != null) {
                callback.onVipConfigLoaded(vipConfigBean);
            }
        } else if (callback != null) {
            callback.onVipConfigFailed();
        }
    }
}
