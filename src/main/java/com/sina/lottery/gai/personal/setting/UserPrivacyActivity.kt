/*
 * Builds a static screen of third-party SDK privacy disclosures, where every paragraph is a
 * hard-coded string and nothing is read or saved at runtime. onCreate inflates the data-bound
 * layout, sets up the toolbar title and back button, then fills each TextView exactly once. Most
 * advertising entries use two views: bindHighlightedText shows a colored bold heading followed by
 * plain body text, and bindClickableLink shows a further paragraph that ends in the policy address
 * as a tappable span. Both helpers build a fresh SpannableStringBuilder per call, so the views
 * share no span objects.
 */
package com.sina.lottery.gai.personal.setting

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityUserPrivacyBinding
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder

/**
 * The var fields are read only inside onCreate, so changing them afterwards has no effect on text
 * already shown.
 */
class UserPrivacyActivity : BaseActivity() {

    /**
     * Each address is appended verbatim after its lead-in text, and the link span covers exactly
     * those characters, so the address the user sees is also the one opened when tapped.
     */
    companion object {
        const val weibo_url = "https://m.weibo.cn/c/privacy"
        const val weixin_url = "https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/RYiYJkLOrQwu0nb8"
        const val alipay_url = "https://opendocs.alipay.com/open/54/01g6qm"
        const val talkinda_data_url = "https://www.talkingdata.com/privacy.jsp?languagetype=zh_cn"
        const val bugly_url = "http://bugly.qq.com/v2/contract"
        const val push_url = "https://docs.getui.com/compliance/"
        const val hotFix_url = "https://help.aliyun.com/document_detail/53212.html"
        const val jg_jh_url = "https://ssp.jiguang.cn/doc/pages/privacy/"
        /**
         * Holds the same address as jg_jh_url, so both of those entries open the same page.
         */
        const val jg_ad_url = "https://ssp.jiguang.cn/doc/pages/privacy/"
        const val tm_url = "https://www.admobile.top/privacyPolicy.html"
        const val ks_url = "https://u.kuaishou.com/home/help/detail/1337/1400/1406"
        const val hua_wei_url = "https://developer.huawei.com/consumer/cn/doc/distribution/monetize/yinsishengming-0000001085219712"
        const val bei_zi_url = "http://sdkdoc.beizi.biz/#/zh-cn/guide/UsePrivacy"
        const val zhang_yu_url = "http://doc.adintl.cn/#/zh-cn/guide/UsePrivacy"
        const val bai_du_url = "https://union.baidu.com/bqt/#/legal/register/"
        /**
         * The percent escapes stay in the displayed text, because the same string is both shown
         * and passed on when tapped.
         */
        const val hui_ying_url = "https://wwww.atdplus.cn/html/sdk-privacy-agreement/%E7%BE%8E%E6%95%B0SDK%E7%94%A8%E6%88%B7%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"
    }
    /**
     * Strings ending in _first or _First are headings passed to bindHighlightedText, and the
     * matching _other string continues in the same view; the leading full-width colon makes the
     * body read as a continuation of the heading.
     */
    val jiGuangJH_first = "极光广告聚合 SDK（深圳市和讯华谷信息技术有限公司）"
    val jiGuangJH_other = "：用于广告聚合服务，聚合多家广告平台进行变现。可能收集的个人信息包括：\n" +
            "1.【设备信息】\n" +
            "必要信息：【双端】设备品牌、型号、操作系统版本、分辨率、User Agent信息、屏幕DPI、屏幕方向、特定于极光广告服务的标识符。\n" +
            "可选信息（用于协助开发者广告验收测试定向测试）：【仅Android】设备标识符（OAID，具体字段因软硬件版本不同而存在差异）；【仅iOS】设备标识符：IDFA、IDFV（具体字段因软硬件版本不同而存在差异）。用途：反作弊、流量分组策略、媒体开发者测试服务定向。\n" +
            "2.【应用信息】\n" +
            "必要信息：【双端】宿主应用的包名、版本号；【仅Android】开发者应用名、应用包名、版本号；宿主应用的进程名称、运行状态、可疑行为（仅Android，且Android 6.0以上系统仅能获取宿主应用信息）。用途：流量分组策略、反作弊。\n" +
            "3.【广告信息】必要信息：【双端】广告行为（广告加载、展示、点击及转化）交互数据。用途：广告投放统计分析、反作弊。\n" +
            "4.【性能数据】必要信息：【双端】崩溃数据、性能数据。用途：减少App崩溃、提供稳定可靠的服务。"
    val jiGuangAd_First = "JiguangAds SDK（深圳市和讯华谷信息技术有限公司）"
    val jiGuangAd_other = "：用于广告投放合作、媒体广告变现。可能收集的个人信息包括：\n" +
            "1.【设备信息】\n" +
            "必要信息：【双端】设备品牌、型号、操作系统版本、分辨率、网络类型、屏幕DPI、User Agent信息、屏幕方向、设备语言、传感器信息（加速传感器、陀螺仪）、特定于极光广告服务的标识符、手机系统运行时间、磁盘总空间、系统总内存空间、CPU频率。\n" +
            "可选信息（用于广告投放效果优化）：【双端】WiFi信息（无线网SSID名称）、WiFi状态、设备的MAC地址、IP地址；【仅Android】读写设备外部存储、设备标识符（AndroidID/OAID/IMEI/MEID、IMSI、GAID（仅GMS服务）、硬件序列号build_serial，具体字段因软硬件版本不同而存在差异）；【仅iOS】设备标识符：IDFA、IDFV（具体字段因软硬件版本不同而存在差异）。用途：广告投放及广告监测归因、反作弊、应用下载广告投放及广告素材存储。\n" +
            "2.【应用信息】\n" +
            "必要信息：【双端】宿主应用的包名、版本号；【仅Android】开发者应用名、应用包名、版本号、应用前后台状态；宿主应用的进程名称、运行状态、可疑行为（仅Android，且Android 6.0以上系统仅能获取宿主应用信息）。\n" +
            "可选信息（用于广告投放效果优化）：【仅Android】应用列表信息。用途：广告投放、反作弊。\n" +
            "3.【广告信息】必要信息：【双端】广告行为（广告加载、展示、点击及转化）交互数据。用途：广告监测归因、广告投放统计分析、反作弊。\n" +
            "4.【位置信息】（用户授权才收集）可选信息：位置信息。用途：广告定向投放及反作弊。\n" +
            "5.【性能数据】必要信息：【双端】崩溃数据、性能数据。用途：减少App崩溃、提供稳定可靠的服务。"
    val calriZo_first = "天目广告联盟 SDK（杭州艾狄墨搏信息服务有限公司）"
    val calriZo_other = "：用于广告聚合服务及广告投放合作。可能收集的个人信息包括：\n1.【设备信息】：系统版本名、系统版本号、设备型号、IP地址、分辨率、屏幕DPI、设备生产商、网络类型、系统语言、时区、时间戳、User Agent信息、屏幕方向、传感器（加速传感器、陀螺仪）、WiFi状态、WiFi信息、IMSI、设备名称。\n" +
            "2.【应用信息】：当前应用包名、应用版本名、应用版本号；应用安装信息（仅Android）。\n" +
            "3.【设备标识信息】：设备ID（android_id）、IMEI（用户授权才收集）、OAID、Mac地址、IDFA。\n" +
            "4.【地理位置信息】（用户授权才收集）。\n" +
            "5.广告行为（广告加载、展示、点击）数据。\n" +
            "6.【运行进程信息】（仅Android，且Android 6.0以上系统仅能获取自身应用信息）。\n" +
            "7.诊断数据【双端】崩溃数据、性能数据。 "
    /**
     * The body here stops at a colon because the list it introduces is the ks string, which goes
     * into a separate view with the link.
     */
    val kuai_shou_first = "快手广告联盟（北京快手广告有限公司）"
    val kuai_shou_other = "：用于广告投放合作。可能收集的个人信息包括："
    val huawei_first = "华为HUAWEI Ads（华为软件技术有限公司）"
    val huawei_other = "：用于广告投放合作。可能收集的个人信息包括："
    /**
     * Strings ending in a colon are lead-ins for bindClickableLink, which appends the address
     * directly after the colon.
     */
    val huawei_Content = "设备及使用信息（设备标识符、操作系统设置信息、硬件信息、应用基本信息及使用信息、网络信息、运营商信息、华为帐号信息）、广告互动信息（浏览、点击、关闭和播放信息，应用打开和关闭时间、使用频率、错误日志）、设备位置信息（在您授权位置权限时）。用途：向用户投放更加精准的个性化广告。其隐私声明参见“华为Ads隐私声明”："
    val beizi_first = "BeiZi SDK（上海倍孜网络科技有限公司）"
    val beizi_other = "：用于广告投放合作。可能收集的个人信息包括：\n" +
            "1.【Android和iOS公共信息】设备品牌、型号、设备时区、设备语言、系统版本、开发者应用名、应用版本号、应用包名、网络类型、UserAgent信息、网络状态、崩溃信息、性能数据、屏幕高宽、屏幕方向、屏幕DPI信息、系统更新时间、开机时间、USB调试模式、运营商、CPU、应用进程名称及进程信息、运行状态、磁盘空间、物理内存。\n" +
            "2.【Android独有信息】设备ID（OAID、GAID；IMEI在用户授权才收集）。\n" +
            "3.【iOS独有信息】设备ID（IDFA用户授权才收集）、IDFV。"
    /**
     * A second paragraph for the same SDK as beizi_other, bound to its own view together with the
     * link.
     */
    val bei_zi = "获取信息（并未收集）：传感器信息（重力传感器、加速度传感器、方向传感器、陀螺仪、压力传感器、线性加速度传感器）及掠过手势内容；权限包括访问互联网、网络状态、WiFi状态、安装应用（Android），以及网络权限、设备信息（IDFA）（iOS）。用途：基于设备信息调整广告投放策略、提供统计分析和反作弊服务、实现广告显示与交互、通过崩溃信息优化代码、通过性能数据优化SDK性能、统计广告请求/展示/点击/转化。其隐私政策参见“BeiZi隐私政策”："
    val zhangyu_first = "Octopus 章鱼广告 SDK（北京圣盈科技有限公司）"
    val zhangyu_other = "：用于广告投放合作。可能收集的个人信息包括："
    val zhang_yu =
        "【双端】设备品牌、型号、设备时区、设备语言、系统版本、开发者应用名、应用版本号、应用包名、网络类型、UserAgent信息、网络状态、崩溃信息、性能数据、屏幕高宽、屏幕方向、屏幕DPI信息、系统更新时间、开机时间、USB调试模式、运营商、CPU、应用进程名称、运行状态、磁盘空间、物理内存；【仅Android】设备ID（OAID、GAID）、IMEI（用户授权才收集）；【仅iOS】设备ID（IDFA用户授权才收集）、IDFV；获取信息（并未收集）：传感器信息及掠过手势内容。用途：基于设备信息调整广告投放策略和统计分析、反作弊、实现广告展示与交互、通过崩溃信息和性能数据优化SDK、统计广告请求/展示/点击/转化。其隐私政策参见“章鱼广告SDK隐私政策”："
    val baidu_first = "百度联盟（百度（中国）有限公司）"
    val baidu_other = "：用于广告投放合作。可能收集的个人信息包括：\n" +
            "1.设备信息：设备品牌、型号、软件系统版本、分辨率、网络信号强度、传感器信息、磁盘总空间、系统总内存空间、手机重启信息、系统更新时间、OAID、AndroidID（仅Android端）。\n2.开发者应用信息：应用包名、应用前后台状态。"
    val baidu =
        "3.可选设备信息（需开发者允许并征得最终用户授权）：IMEI、IMSI、MEID（仅Android端）；IDFA（仅iOS端）。用途：向用户提供或推荐相关度更高的搜索结果、信息流内容或推广信息，提高触达效率和准确率，避免虚假点击、违规推广、流量劫持等行为对用户体验及合作秩序造成损害。其隐私政策参见“百度联盟隐私政策”："
    val huiying_first = "汇盈广告 SDK（美数 SDK，北京美数信息科技有限公司）"
    val huiying_other = "：用于广告投放合作。可能收集的个人信息包括：\n" +
            "1.设备信息：\n" +
            "必选信息：【双端】设备品牌、型号、软件系统版本、屏幕密度、分辨率、设备语言、设备时区、SIM卡信息、CPU信息、可用存储空间大小；【仅Android】AndroidID、OAID；【仅iOS】手机系统重启时间、IDFV、CAID、IDFA；【双端】无线网SSID名称、WiFi路由器MAC地址（BSSID）、电池电量、磁盘总空间、系统总内存空间、CPU型号。\n" +
            "可选信息：【仅Android】设备标识符（IMSI、ICCID、GAID（仅GMS服务）、MEID、设备序列号build_serial等）；【仅iOS】设备标识符（IDFA等）。\n" +
            "2.网络信息：必选信息包括IP地址、运营商信息、Wi-Fi状态、网络信号强度。\n" +
            "3.应用信息：必选信息包括应用包名、运行中的进程信息、版本号、应用前后台状态；可选信息为【仅Android】软件列表信息。\n" +
            "4.传感器信息：必选信息包括【仅Android】加速度传感器、陀螺仪传感器、线性加速度传感器、磁场传感器、旋转矢量传感器；【仅iOS】加速度传感器、陀螺仪传感器。\n" +
            "5.广告信息：必选信息包括对广告的展示、点击及转化交互数据。\n" +
            "6.位置信息：可选信息包括精确及粗略位置信息。"
    val hui_ying =
        "7.性能数据：必选信息包括崩溃数据、性能数据。用途：广告投放及广告监测归因、反作弊、摇一摇/扭一扭等广告投放、减少App崩溃、提供稳定服务。其隐私政策参见“美数SDK用户隐私政策”："
    /**
     * The numbers (1) to (7) inside these strings are the only ordering the text carries; each
     * string is bound to its own view by name, so declaration order does not matter.
     */
    var hotFix: String =
        "(7)我们可能会使用Sophix SDK，在必要时对产品进行热修复。详情参见："
    var push: String =
        "(6)我们可能会使用个推 SDK，来推送产品的通知内容以及用户自定义的推送内容。其隐私政策参见："
    /**
     * The trailing space puts a gap between the colon and the address; the link span still starts
     * after it, because start is taken from the full text length.
     */
    var bugly: String =
        "(5)我们可能会使用bugly SDK，来统计您在使用我们产品/服务过程中，出现的崩溃或无响应等情况，bugly SDK可能需要读取您的设备信息。其隐私政策参见： "
    var talkingdata: String =
        "(4)我们可能会使用TalkingdataSDK来统计用户使用产品/服务的活跃度，TalkingdataSDK可能需要读取您的相关个人信息。其隐私政策参见："
    var alipay: String =
        "(3)若您使用支付宝付款，为了让您完成交易，实现交易目的，支付宝SDK需要读取您的设备信息（如IMEI或IMSI）、网络信息以及地理位置信息，其隐私政策参见："
    var weixin: String =
        "(2)若您使用微信账号在小炮注册登录，我们会使用微信SDK，来实现您注册登录的目的。微信SDK可能会收集您的相关个人信息。其隐私政策参见："
    var weibo: String =
        "(1)若您使用微博账号在小炮注册登录，我们会使用微博SDK，来实现您注册登录的目的。微博SDK可能会收集您的相关个人信息。其隐私政策参见："
    val tm =
        "8.其它信息：运营商信息、设备时区。用途：广告投放及广告监测归因、反作弊、应用下载广告投放及广告素材存储。其隐私政策参见“艾狄墨搏隐私政策”："
    val ks =
        "基础信息：设备品牌、设备型号、软件系统版本、存储信息、运营商信息、设备时区、设备语言、网络信息；设备标识：IMEI、OAID、Android ID、IMSI、ICCID；位置信息：IP地址、MAC地址、GPS位置信息、基站信息、WIFI信息；应用信息：应用安装列表；其他信息：传感器信息、sim卡激活信息。用途：广告投放、广告归因、反作弊、安全。其隐私政策参见“快手隐私政策；快手联盟隐私协议”："
    val jg_jh =
        "5.【其他信息】必要信息：运营商信息、设备时区。用途：反作弊、流量分组策略。其隐私政策参见\"极光SSP隐私政策\"："
    val jg_ad =
        "6.【其他信息】必要信息：运营商信息、设备时区。用途：广告投放、反作弊。其隐私政策参见\"极光SSP隐私政策\"："

    // 在说明文字后追加链接，点击链接打开对应网页
    private fun bindClickableLink(text: String, url: String, textView: TextView) {

        // Offsets are UTF-16 lengths, the same units the builder uses. For example, a 60-character
        // lead-in and a 25-character address give a span from 60 to 85, covering only the address.
        val start: Int = text.length
        val end: Int = text.length + url.length
        val spannableStringBuilder = SpannableStringBuilder(text + url)

        // The anonymous span captures url, so each call's span opens its own address even though
        // all of them share this method.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                // The activity is passed as the context from which the web page is launched for
                // the captured address.
                WebPageIntentBuilder(this@UserPrivacyActivity)
                            .url(url)
                            .execute()
            }

            // super runs first so the default link styling is applied and then overridden: the
            // accent color replaces the link color, and the underline and any shadow are removed.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorAccent)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }

        // INCLUSIVE_EXCLUSIVE only matters if text is later inserted at the span edges; this
        // builder is never edited after being set on the view.
        spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the link
        // would be styled but inert.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colored background that would otherwise flash over the
        // link while it is pressed.
        textView.highlightColor = resources.getColor(android.R.color.transparent)
        textView.text = spannableStringBuilder
    }

    /**
     * The binding from DataBindingUtil must be created before any view is reached through it, so
     * every bind call comes after setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus(this)
        val dataBinding =
                DataBindingUtil.setContentView<ActivityUserPrivacyBinding>(this, R.layout.activity_user_privacy)
        val toolBar = dataBinding.titleContainer.toolbar
        toolBar.setMarginTop()
        //设置标题内容
        dataBinding.titleContainer.title.text = getString(R.string.user_privacy)

        // The back button is made visible explicitly, and tapping it only finishes this activity.
        dataBinding.titleContainer.backButton.visibility = View.VISIBLE
        dataBinding.titleContainer.backButton.setOnClickListener {
            finish()
        }
        // The first seven entries have one view each, holding the lead-in text and its link.
        bindClickableLink(weibo, weibo_url, dataBinding.weibo)
        bindClickableLink(weixin, weixin_url, dataBinding.weixin)
        bindClickableLink(alipay, alipay_url, dataBinding.alipay)
        bindClickableLink(talkingdata, talkinda_data_url, dataBinding.talkingdata)
        bindClickableLink(bugly, bugly_url, dataBinding.bugly)
        bindClickableLink(push, push_url, dataBinding.push)
        bindClickableLink(hotFix, hotFix_url, dataBinding.hotFix)
        // From here on each SDK takes two views in a row: a heading with its body, then the
        // follow-up paragraph with the policy link.
        bindHighlightedText(jiGuangJH_first, jiGuangJH_other, dataBinding.tvJGJHContent)
        bindClickableLink(jg_jh, jg_jh_url, dataBinding.tvJGJJHURL)
        bindHighlightedText(jiGuangAd_First, jiGuangAd_other, dataBinding.jgAdContent)
        bindClickableLink(jg_ad, jg_ad_url, dataBinding.tvJGADURL)
        bindHighlightedText(calriZo_first, calriZo_other, dataBinding.tvTMContent)
        bindClickableLink(tm, tm_url, dataBinding.tvTMURL)
        bindHighlightedText(kuai_shou_first, kuai_shou_other, dataBinding.tvKuaiShouContent)
        bindClickableLink(ks, ks_url, dataBinding.tvKSURL)
        bindHighlightedText(huawei_first, huawei_other, dataBinding.tvHuaWei)
        bindClickableLink(huawei_Content, hua_wei_url, dataBinding.tvHuaWeiUrl)
        bindHighlightedText(beizi_first, beizi_other, dataBinding.tvBeiZi)
        bindClickableLink(bei_zi, bei_zi_url, dataBinding.tvBeiZiURL)
        bindHighlightedText(zhangyu_first, zhangyu_other, dataBinding.tvZhangYuContent)
        bindClickableLink(zhang_yu, zhang_yu_url, dataBinding.tvZhangYuURL)
        bindHighlightedText(baidu_first, baidu_other, dataBinding.tvBaiDuContent)
        bindClickableLink(baidu, bai_du_url, dataBinding.tvBaiDuURL)
        bindHighlightedText(huiying_first, huiying_other, dataBinding.tvHuiYingContent)
        bindClickableLink(hui_ying, hui_ying_url, dataBinding.tvHuiYingURL)
    }

    // 标题部分着色加粗，后接普通说明文字
    private fun bindHighlightedText(first: String, other: String, textView: TextView) {
        val spannableStringBuilder = SpannableStringBuilder()
        val spannableString = SpannableString(first)
        // Color and bold are separate span objects, because one span holds only one kind of style.
        val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        val styleSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(foregroundColorSpan, 0, first.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(styleSpan, 0, first.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The body is appended after the styled heading; since the span ends are exclusive, the
        // appended text does not take on the color or bold.
        spannableStringBuilder.append(spannableString).append(other)
        // No movement method is set here, since this text has no clickable parts.
        textView.text = spannableStringBuilder
    }
}
