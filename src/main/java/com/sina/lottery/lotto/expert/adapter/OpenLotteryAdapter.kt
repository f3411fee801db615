/*
 * Binds one draw-result row for each OpenLotteryItem. convert fills the header (name, issue,
 * reformatted date, replay button), passes ball drawing to BallViewHelper, fills the prize and
 * pool text, then builds a nested four-column grid of route tabs. Clicks go through RouterUtils:
 * the whole row opens the item's openRoute, each tab opens its own openRoute, and the replay
 * button opens replayOpenRoute when the user service reports a login and the login page otherwise.
 * Rows are recycled, so each optional view is set VISIBLE or GONE again on every bind.
 */
package com.sina.lottery.lotto.expert.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.router.service.IUserService
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.rank_utils.applyDigitColorAndSize
import com.sina.lottery.common.bitmap.BallViewHelper
import com.sina.lottery.common.entity.OpenLotteryItem
import com.sina.lottery.common.entity.OpenRouteInfoBean
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.databinding.ItemOpenLotteryBinding

/**
 * 开奖列表 Adapter
 */
class OpenLotteryAdapter(private val items: MutableList<OpenLotteryItem>) :
    BaseQuickAdapter<OpenLotteryItem, BaseDataBindingHolder<ItemOpenLotteryBinding>>(R.layout.item_open_lottery, items) {

    /**
     * Obtained once per adapter but queried inside the replay click, so the login check reflects
     * the state at tap time, not at bind time.
     */
    private val userService: IUserService = RouterUtils.getUserService()

    override fun convert(holder: BaseDataBindingHolder<ItemOpenLotteryBinding>, item: OpenLotteryItem) {
        // A holder without a data binding is skipped and its views keep whatever they last showed.
        val b = holder.dataBinding ?: return
        
        bindHeader(b, item)

        // 球列表
        val helper = BallViewHelper()
        // A new BallViewHelper is created on every bind rather than shared across rows.
        helper.bindOpenLotteryBalls(b.cl, b.rvBalls, item, 9)
        
        // 奖项信息（金额等）
        bindPrize(b, item)
        
        // 底部数据
        val tabs = item.tabs
        // toMutableList builds a new list, so the nested adapter does not hold item.tabs itself;
        // null tabs give a null list.
        val list = tabs?.toMutableList()
        // When tabs is null or empty, rvExtraInfo's adapter is cleared so a recycled row shows no
        // old tabs.
        if (!list.isNullOrEmpty()) {
            bindExtraRoutes(b, list)
        } else {
            b.rvExtraInfo.adapter = null
        }
        
        // 整体点击 -> 跳转到开奖详情
        b.cl.setOnClickListener {
            // The listener is replaced on each bind so a recycled row opens the current item's
            // route; a null openRoute makes the tap do nothing.
            onOpenRouteClick(item)
        }
    }

    /**
     * Null name or issue number is shown as empty text.
     */
    private fun bindHeader(b: ItemOpenLotteryBinding, item: OpenLotteryItem) {
        // 彩种名称
        b.tvLotoType.text = item.lottoTypeCn ?: ""
        // 期号
        b.tvIssueNo.text = item.issueNo ?: ""
        // 日期：openTime 按 yyyy-MM-dd HH:mm:ss 解析，转换为 "MM/dd 星期" 形式
        val dateText = TimeUtils.date2String(
            TimeUtils.string2Date(item.openTime, "yyyy-MM-dd HH:mm:ss"),
            "MM/dd E"
        )
        // The open time is parsed with the full date-time pattern and re-rendered as month/day
        // plus a weekday name, dropping the time of day.
        b.tvDate.text = dateText

        // Both conditions must hold: hasReplay "1" with a null or empty replayOpenRoute still
        // hides the button.
        if (item.hasReplay == "1" && item.replayOpenRoute.isNullOrEmpty().not()) {
            b.mtvReplay.visibility = View.VISIBLE
            b.mtvReplay.setOnClickListener {
                onReplayClick(item)
            }
        } else {
            b.mtvReplay.visibility = View.GONE
        }
    }

    /**
     * Each label here is toggled on every bind so a recycled row never keeps the previous item's
     * prize, pool or today state.
     */
    private fun bindPrize(b: ItemOpenLotteryBinding, item: OpenLotteryItem) {
        LogUtils2.debug("sjp", "prize ${item.prizeTitle}")
        val prizeTitle = item.prizeTitle
        if (prizeTitle.isNullOrBlank()) {
            b.tvPrize.visibility = View.GONE
        } else {
            val ssb = SpannableStringBuilder(prizeTitle)
            // The builder is seeded with the same text passed beside it, and the styled result
            // replaces the plain title.
            b.tvPrize.text = applyDigitColorAndSize(prizeTitle, ssb, 1f)
            b.tvPrize.visibility = View.VISIBLE
        }
        b.tvOpenTime.text = item.openTimeTitle ?: ""
        // 奖池金额
        val poolTitle = item.poolMoneyTitle
        // Pool amount and its caption share one check, so they are hidden or shown together; a
        // whitespace-only title hides them just as null does.
        if (poolTitle.isNullOrBlank()) {
            b.tvPoolMoney.visibility = View.GONE
            b.tvPoolTitle.visibility =  View.GONE
        } else {
            val poolSsb = SpannableStringBuilder(poolTitle)
            b.tvPoolMoney.text = applyDigitColorAndSize(poolTitle, poolSsb, 1f)
            b.tvPoolMoney.visibility = View.VISIBLE
            b.tvPoolTitle.visibility =  View.VISIBLE
        }

        // 今日开奖标签
        if (item.isTodayOpen == "1") {
            // Only the exact string "1" shows the label; null or any other value hides it.
            b.tvTodayOpen.visibility = View.VISIBLE
        } else {
            b.tvTodayOpen.visibility = View.GONE
        }
        
    }

    private fun bindExtraRoutes(b: ItemOpenLotteryBinding, tabs: List<OpenRouteInfoBean>) {
        // A fresh layout manager and adapter are made each bind, four tabs per row: 6 tabs fill
        // one row and two cells of the next.
        val llm = GridLayoutManager(context, 4)
        b.rvExtraInfo.layoutManager = llm
        val adapter = LotteryBottomExtraAdapter(tabs)
        b.rvExtraInfo.adapter = adapter
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onExtraRouteClick(tabs, baseQuickAdapter, view, position)
        }
    }

    /**
     * 额外菜单栏点击事件
     */
    private fun onExtraRouteClick(tabs: List<OpenRouteInfoBean>, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the same tabs list that was handed to LotteryBottomExtraAdapter, so
        // each cell maps to its own tab.
        val data = tabs[position]
        RouterUtils.navigateToUrl(data.openRoute)
    }

    private fun onOpenRouteClick(item: OpenLotteryItem) {
        openRoute(item.openRoute)
    }

    private fun onReplayClick(item: OpenLotteryItem) {
        if (userService.isLoggedIn()) {
            RouterUtils.navigateToUrl(item.replayOpenRoute)
        } else {
            // Logged-out users are sent to the login route instead of the replay.
            RouterUtils.navigateToUrl("/user/login")
        }
    }

    private fun openRoute(url: String?) {
        // A null URL is ignored instead of being passed to the router.
        url?.let { RouterUtils.navigateToUrl(it) }
    }


}
