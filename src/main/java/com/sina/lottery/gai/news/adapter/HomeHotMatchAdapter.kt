/*
 * Binds hot matches to item_hot_match rows with two team views, a match number, a league and a
 * status area. convert fills the teams through bindTeam and substitutes empty strings for null
 * text fields. It then lets bindStatus choose between a start date and time for unstarted matches
 * and the status description alone for every other status.
 */
package com.sina.lottery.gai.news.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.json.BaseConstants
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.common.entity.MatchDetailEntity
import com.sina.lottery.common.ui.TeamNameAndLogoView
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemHotMatchBinding

/**
 * 彩票首页热门赛事
 */
class HomeHotMatchAdapter(private val matches: MutableList<MatchDetailEntity>) : BaseQuickAdapter<MatchDetailEntity, BaseDataBindingHolder<ItemHotMatchBinding>>(
    R.layout.item_hot_match, matches
) {

    private fun bindStatus(binding: ItemHotMatchBinding, entity: MatchDetailEntity) {
        // A null status leaves all three status fields untouched, so a recycled row can keep the
        // previous match's values.
        entity.status?.let {
            when (it) {
                // Only unstarted matches fill in date and time; other statuses show their
                // description with date and time cleared.
                BaseConstants.MatchDetailStatus.UNSTARTED -> {
                    // 未开赛显示日期和时间
                    binding.statusText.text = entity.statusDesc
                    // Without a matchTime, only the description is set, and the date and time keep
                    // whatever the row showed before.
                    if (!entity.matchTime.isNullOrEmpty()) {
                        // matchTime is read as seconds; multiplying by 1000 gives the milliseconds
                        // that the day checks need, e.g. 1700000000 becomes 1700000000000.
                        val time = entity.matchTime!!.toLong() * 1000
                        binding.timeText.text = DateUtil.formatTimestamp(entity.matchTime, "HH:mm")
                        // Today is checked before tomorrow, and any other day falls back to a
                        // month-day label.
                        val isToday = TimeUtils.isToday(time)
                        if (isToday) {
                            binding.dateText.text = "今天"
                        } else if (DateUtil.isTomorrow(time)) {
                            binding.dateText.text = "明天"
                        } else {
                            binding.dateText.text = DateUtil.formatTimestamp(entity.matchTime, "MM-dd")
                        }
                    }
                }
                else -> {
                    binding.statusText.text = entity.statusDesc
                    binding.dateText.text = ""
                    binding.timeText.text = ""
                }
            }
        }
    }

    private fun bindTeam(
        view: TeamNameAndLogoView,
        sportType: String?,
        logo: String?,
        team: String?
    ) {
        // Both "football" and "1" count as football; any other value, null included, is passed as
        // non-football.
        val isFoot = sportType == "football" || sportType == "1"
        view.setTeam(isFoot, logo ?: "", team ?: "")
    }

    override fun convert(holder: BaseDataBindingHolder<ItemHotMatchBinding>, item: MatchDetailEntity) {
        val binding = holder.dataBinding
        binding?.let {
            bindTeam(binding.team1, item.getSportsType(), item.logo1, item.team1)
            bindTeam(binding.team2, item.getSportsType(), item.logo2, item.team2)

            binding.matchNo.text = item.matchNo ?: ""
            binding.league.text = item.league ?: ""
            bindStatus(binding, item)
        }
    }

}
