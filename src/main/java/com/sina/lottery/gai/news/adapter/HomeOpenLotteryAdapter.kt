/*
 * Fills each draw card on the home page from an OpenLotteryItem. convert calls bindLottoInfo,
 * passes the balls to a new BallViewHelper, calls bindPoolMoney, and then sets the card click.
 * Each branch sets both visibility and text, because RecyclerView reuses holders and a view left
 * unset would keep the last item's value. Both click paths report an event through trackEvent.
 */
package com.sina.lottery.gai.news.adapter

import android.text.SpannableStringBuilder
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.router.service.IUserService
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.rank_utils.applyDigitColorAndSize
import com.sina.lottery.common.bitmap.BallViewHelper
import com.sina.lottery.common.bitmap.codeToAbbr
import com.sina.lottery.common.entity.OpenLotteryItem
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemHomeOpenLotteryBinding
import java.text.DecimalFormat

class HomeOpenLotteryAdapter(
    private val items: MutableList<OpenLotteryItem>
) : BaseQuickAdapter<OpenLotteryItem, BaseDataBindingHolder<ItemHomeOpenLotteryBinding>>(R.layout.item_home_open_lottery, items) {

    /**
     * Fetched once per adapter. Login state is checked on each replay tap, so a login that happens
     * after binding still counts.
     */
    private var userService: IUserService = RouterUtils.getUserService()

    private fun bindLottoInfo(binding: ItemHomeOpenLotteryBinding, item: OpenLotteryItem) {
        binding.lottoNameText.text = item.lottoTypeCn ?: ""
        
        if (!item.issueNo.isNullOrEmpty()) {
            binding.issueNoText.text = "${item.issueNo}期"
        } else {
            binding.issueNoText.text = ""
        }
        
        val timeFormat = "MM/dd E"
        
        // openTime is parsed as year-month-day with a 24-hour time, then reformatted as month/day
        // followed by the weekday pattern letter E.
        val timeText = DateUtil.formatDate(DateUtil.parseDateWithPattern(item.openTime, "yyyy-MM-dd HH:mm:ss"), timeFormat)
        binding.openTimeText.text = timeText
        
        // 回看按钮
        if (item.hasReplay == "1" && !item.openRoute.isNullOrEmpty()) {
            binding.replayBtn.visibility = View.VISIBLE
            binding.replayBtn.setOnClickListener {
                // Users who are not logged in are sent to the login route, and no replay event is
                // tracked for them.
                if (userService.isLoggedIn()) {
                    RouterUtils.navigateToUrl(item.replayOpenRoute)
                    trackEvent("homepage_lotteryReplay_click", codeToAbbr(item.lottoType))
                } else {
                    RouterUtils.navigateToUrl("/user/login")
                }
            }
        } else {
            binding.replayBtn.visibility = View.GONE
        }
    }
    
    private fun bindPoolMoney(binding: ItemHomeOpenLotteryBinding, item: OpenLotteryItem) {
        binding.openTimeDescText.text = item.openTimeDesc ?: ""

        // 奖池金额
        val poolMoneyStr = item.poolMoney
        if (!poolMoneyStr.isNullOrEmpty()) {
            val poolMoneyLong = poolMoneyStr.toDouble()
            // A zero or negative amount hides the text and the icon, the same as a null or empty
            // amount.
            if (poolMoneyLong > 0) {
                binding.poolMoneyText.visibility = View.VISIBLE
                binding.poolIcon.visibility = View.VISIBLE
                val dec = DecimalFormat("#.##")
                // The amount is divided by 100000000 and shown to at most two decimals with the 亿
                // suffix. For example, "1234567890" gives 12.3456789, shown as 奖池12.35亿, while
                // 500000000 gives 奖池5亿 because #.## drops trailing zeros.
                val decMoney = "奖池${dec.format(poolMoneyLong / 100000000)}亿"
                val spanStr = SpannableStringBuilder(decMoney)
                binding.poolMoneyText.text = applyDigitColorAndSize(decMoney,spanStr,1.0f)
            } else {
                binding.poolMoneyText.visibility = View.GONE
                binding.poolIcon.visibility = View.GONE
            }
        } else {
            binding.poolMoneyText.visibility = View.GONE
            binding.poolIcon.visibility = View.GONE
        }
    }

    private fun navigate(url: String?) {
        url?.let { RouterUtils.navigateToUrl(it) }
    }

    private fun trackEvent(eventId: String, value: String) {
        // The adapter's context is used, and the value is sent under the key lottery_type.
        EventTracker.onEventWithParam(context, eventId, "lottery_type", value)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemHomeOpenLotteryBinding>, item: OpenLotteryItem) {
        holder.dataBinding?.let { binding ->
            // 设置彩种信息
            bindLottoInfo(binding, item)
            
            // A new helper is built on every bind; it gets the card layout, the ball list, the
            // item and 7 as its last argument.
            BallViewHelper().apply {
                bindOpenLotteryBalls(binding.cl, binding.rvBalls, item,7)
            }
            // 设置奖池
            bindPoolMoney(binding, item)

            // A tap anywhere on the card tracks the draw click with the item's abbreviated lottery
            // code, then routes to openRoute; navigate skips a null route.
            binding.cl.setOnClickListener {
                trackEvent("homepage_lotteryDraw_click", codeToAbbr(item.lottoType))
                navigate(item.openRoute)
            }
        }
    }
    
}
