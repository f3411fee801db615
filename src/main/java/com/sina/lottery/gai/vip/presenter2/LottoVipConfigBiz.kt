/*
 * Supplies the VIP configuration, reading a copy cached in MMKV first and asking the server only
 * when no cached copy can be read. loadConfig is the cache-first entry, while requestConfig always
 * goes to the network. A successful reply is written to the same store and key that
 * loadLocalConfig reads, so later loadConfig calls are served locally.
 */
package com.sina.lottery.gai.vip.presenter2

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.base.utils.prefs.MmkvUtils
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.vip.callback.LottoVipConfigListener
import com.sina.lottery.gai.vip.entity.lotto.LottoVipConfigBean

/**
 * vip配置信息的biz，优先读取本地缓存，没有时再请求接口
 */
class LottoVipConfigBiz(private val ctx: Context, private val configListener: LottoVipConfigListener?) : CommonBiz(ctx) {
    private fun loadLocalConfig(): LottoVipConfigBean? {
        return try {
            // A failed cast or JSON parse lands in the catch, which shows a short toast and
            // returns null, so loadConfig then falls through to requestConfig.
            Gson().fromJson(
                MmkvUtils.getValueFrom(ctx, "xp_vip", "key_xp_lotto_vip_config", "") as String,
                LottoVipConfigBean::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShortToast(ctx, "获取vip 配置失败，请退出请用重试")
            null
        }
    }

    fun loadConfig() {
        val localConfig = loadLocalConfig()
        localConfig?.let {
            configListener?.onConfigLoaded(it)
        } ?: run {
            // 先检查本地是否真的有配置，没有再去请求
            requestConfig()
        }
    }

    // 加载vip 配置信息
    fun requestConfig() {
        requestHelper?.let {
            it.newRequest()
                .setUrl(ApiUrls.vipConfigUrl)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
                .build()
                .execute()
        }
    }

    override fun cancelTask() {
        super.cancelTask()
        // Cancels requestHelper's request after the base cancel; the ?. call skips this when
        // requestHelper is null.
        requestHelper?.cancel()
    }

    override fun requestFailed(requestCode: Int, responseStatus: LoadResult, errorMessage: String) {
        super.requestFailed(requestCode, responseStatus, errorMessage)
        configListener?.onLoadFailed()
    }

    override fun requestSuccess(requestCode: Int, data: String) {
        super.requestSuccess(requestCode, data)
        // Empty data returns before any listener call, and a non-zero status is ignored, so
        // neither onConfigLoaded nor onLoadFailed fires in these cases.
        if (TextUtils.isEmpty(data)) {
            return
        }
        if (ParseObj.getStatus(data).code == 0) {
            val vipEntity = ParseObj.getObj(data, LottoVipConfigBean::class.java)
            // The bean is re-serialized with Gson before caching, so the stored string is Gson's
            // form of LottoVipConfigBean rather than the raw response.
            MmkvUtils.putTo(ctx, "xp_vip", "key_xp_lotto_vip_config", Gson().toJson(vipEntity))
            configListener?.onConfigLoaded(vipEntity)
        }
    }
}
