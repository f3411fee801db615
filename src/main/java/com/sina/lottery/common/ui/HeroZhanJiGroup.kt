package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.CustomHeroZhanjiGroupBinding

/**
 * Record tags of an expert: for sports a row of football, basketball, league and ZC tags read from a
 * map keyed by those names, for number lotteries a row of plain tags.
 */
class HeroZhanJiGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr) {

    private val binding: CustomHeroZhanjiGroupBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.custom_hero_zhanji_group, this, true)

    /**
     * Joins the three per-sport tags into the map that bind reads; blank tags are left out.
     */
    fun buildZhanJiTags(football: String?, basketball: String?, zc: String?): HashMap<String, String> {
        // Builds a new map on each call. No league tag is ever set here, so the league label shows
        // only when a caller's own map holds KEY_LEAGUE.
        val map = HashMap<String, String>()
        if (!football.isNullOrBlank()) map[KEY_FOOTBALL] = football
        if (!basketball.isNullOrBlank()) map[KEY_BASKETBALL] = basketball
        if (!zc.isNullOrBlank()) map[KEY_ZC] = zc
        return map
    }

    fun bind(isSport: Boolean, tags: List<String>?, tagMap: Map<String, String>?) {
        // Exactly one of the two rows is visible at a time.
        binding.llZhanJiSport.visibility = if (isSport) View.VISIBLE else View.GONE
        binding.llZhanJiNum.visibility = if (isSport) View.GONE else View.VISIBLE
        if (isSport) {
            setTag(binding.tvTagFootBall, tagMap?.get(KEY_FOOTBALL))
            setTag(binding.tvTagBasketBall, tagMap?.get(KEY_BASKETBALL))
            setTag(binding.tvTagLeague, tagMap?.get(KEY_LEAGUE))
            setTag(binding.tvTagZC, tagMap?.get(KEY_ZC))
        } else {
            // The number row is rebuilt on every bind, so rebinding never stacks old tags. A null
            // list leaves the row empty.
            binding.llZhanJiNum.removeAllViews()
            tags?.filter { it.isNotBlank() }?.forEach {
                val tv = TextView(context)
                tv.text = it
                // The 12 here is raw pixels, not dp.
                tv.setPadding(0, 0, 12, 0)
                binding.llZhanJiNum.addView(tv)
            }
        }
    }

    private fun setTag(view: TextView, tag: String?) {
        view.visibility = if (tag.isNullOrBlank()) View.GONE else View.VISIBLE
        view.text = tag ?: ""
    }

    companion object {
        /**
         * The same keys are shared by buildZhanJiTags, bind and any caller-built map. Renaming one
         * breaks the lookup.
         */
        const val KEY_FOOTBALL = "football"
        const val KEY_BASKETBALL = "basketball"
        const val KEY_LEAGUE = "league"
        const val KEY_ZC = "zc"
    }
}
