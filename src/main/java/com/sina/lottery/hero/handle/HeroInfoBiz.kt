/*
 * Loads one hero's profile by id and delivers the parsed entity to a listener, or reports failure
 * for a network error, an empty body or an unparsable body. Before delivery, the response's
 * history map is adjusted in place: prize counts from its "ssq" and "dlt" entries are copied onto
 * its "number" entry. The listener therefore receives an entity whose "number" history already
 * carries both sets of counts.
 */
package com.sina.lottery.hero.handle

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.hero.api.HeroUrls
import com.sina.lottery.hero.entity.HeroHistoryItemBean
import com.sina.lottery.hero.entity.HeroInfoV2Entity

class HeroInfoBiz(
    context: Context,
    private val listener: HeroInfoListener
)
    : CommonBiz(context) {

    interface HeroInfoListener {
        fun onHeroInfoLoaded(info: HeroInfoV2Entity)
        fun onHeroInfoFailed()
    }

    /**
     * heroId is substituted into the URL template with String.format, so the template must contain
     * a matching format specifier.
     */
    fun requestHeroInfo(heroId: String) {
        requestHelper.newRequest()
            .setUrl(String.format(HeroUrls.heroInfoUrl, heroId))
            .setMethod(HttpMethod.GET)
            .build().execute()
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, data: String?) {
        super.requestFailed(requestCode, loadResult, data)
        listener.onHeroInfoFailed()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        if (data.isNullOrEmpty()) listener.onHeroInfoFailed()
        else {
            val info = ParseObj.getObj(data, HeroInfoV2Entity::class.java)
            // Logs the parsed entity, or null when parsing failed.
            LogUtils2.debug("dev", info?.toString())
            if (info != null) {
                //历史战绩填字段
                val history = info.history
                // Everything below only fills fields; when "number" is absent nothing is copied,
                // but the entity is still delivered.
                val numberHistory: HeroHistoryItemBean? = history?.get("number")
                numberHistory?.let { nn->
                    val ssqHistory = history?.get("ssq")
                    ssqHistory?.let { ssqbean->
                        nn.ssqFirstClassCount = ssqbean.prize1Count
                        nn.ssqSecondClassCount = ssqbean.prize2Count
                    }

                    // The "dlt" entry is handled independently of "ssq", so either one may be
                    // missing.
                    val dltHistory = history?.get("dlt")
                    dltHistory?.let { dltbean->
                        nn.dltFirstClassCount = dltbean.prize1Count
                        nn.dltSecondClassCount = dltbean.prize2Count
                    }
                }

                // The entity is delivered after the copying, so the listener sees the filled
                // counts.
                listener.onHeroInfoLoaded(info)
            }
            else listener.onHeroInfoFailed()
        }
    }
}
