/*
 * Holds the codes and names of the supported lottery types, builds the support message from them
 * and picks a grid column count for each type. It also stores and reads the latest draw results of
 * two of the types as JSON strings in MMKV preferences. Reading goes from the stored string
 * through Gson into a list of beans, and an empty stored value yields null instead of being
 * parsed.
 */
package com.sina.lottery.gai.lotto.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.json.ParseJson
import com.sina.lottery.base.utils.prefs.MmkvUtils
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean

object LottoUtils {

    // 彩种不在白名单内
    const val lottoTypeNotInWhite = -1
    const val lottoTypeNotInWhiteTitle = "彩种暂不支持"
    // 版本过低需升级
    const val notNewAndUpgradeCode = -2
    const val notNewAndUpgradeCodeTitle = "版本过低,请升级"
    // 双色球彩种编号
    val LOTTO_TYPE_SSQ = "101"
    val LOTTO_TYPE_CN_SSQ = "双色球"
    // 大乐透彩种编号
    val LOTTO_TYPE_DLT = "201"
    val LOTTO_TYPE_CN_DLT = "大乐透"
    // 快乐8
    val LOTTO_TYPE_KL8 = "104"
    val LOTTO_TYPE_CN_KL8 = "快乐8"

    // 目前支持彩种列表
    val LottoTypeArr = arrayOf(LOTTO_TYPE_SSQ,LOTTO_TYPE_DLT, LOTTO_TYPE_KL8)
    val lottoNameArr = arrayOf(LOTTO_TYPE_CN_SSQ, LOTTO_TYPE_CN_DLT,LOTTO_TYPE_CN_KL8)

    // 格式化目前彩种
    fun formatSupportType() = lottoNameArr.joinToString("、")

    /**
     * For example, this yields 目前支持双色球、大乐透、快乐8，then a line break and the note that other types are
     * in development.
     */
    fun currentSupportType() = "目前支持${formatSupportType()}，\n其他彩种正在开发中"

    /**
     * Any code other than the three supported ones, including an empty string, gets 8 columns.
     */
    fun getGridCountByLottoType(lottoType : String) : Int {
        return when(lottoType) {
            LOTTO_TYPE_SSQ, LOTTO_TYPE_DLT -> 7
            LOTTO_TYPE_KL8 -> 10
            else -> 8
        }
    }

    // 获取大乐透最新开奖信息
    fun getHistoryOpenDLT() =  MmkvUtils.getValue(BaseApplication.appContext, "file_dlt_open", "") as String
    // 获取双色球最新开奖信息
    fun getHistoryOpenSSQ() =  MmkvUtils.getValue(BaseApplication.appContext, "file_ssq_open", "") as String

    // 保存大乐透最新开奖信息
    fun putHistoryOpenDLT(strDLT : String) { MmkvUtils.put(BaseApplication.appContext, "file_dlt_open", strDLT) }
    // 保存双色球最新开奖信息
    fun putHistoryOpenSSQ(strSSQ : String) { MmkvUtils.put(BaseApplication.appContext, "file_ssq_open", strSSQ) }

    // 保存某个彩种最新开奖信息
    fun putHistoryOpen(isSsq : Boolean, str : String) = if(isSsq)  putHistoryOpenSSQ(str) else putHistoryOpenDLT(str)

    fun getIssueAndBallListFromSp(isSsq : Boolean) : List<LottoIssueAndRedBlueListBean>? {
        // 取某个彩种最新开奖信息，无则返回null
        val open = (if (isSsq) getHistoryOpenSSQ() else getHistoryOpenDLT())
        // Nothing saved means the default empty string comes back, and null is returned so callers
        // can tell missing data from an empty list.
        if (TextUtils.isEmpty(open)) return null
        return getIssueAndBallListFromStr(open)
    }

    /**
     * ParseJson supplies a List type parameterized with the bean class; malformed JSON makes Gson
     * throw, and nothing here catches it.
     */
    fun getIssueAndBallListFromStr(str : String) : List<LottoIssueAndRedBlueListBean> {
        return Gson().fromJson(str, ParseJson(List::class.java, LottoIssueAndRedBlueListBean::class.java))
    }
}
