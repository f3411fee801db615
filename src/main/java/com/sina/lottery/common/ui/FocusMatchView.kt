/*
 * Shows a football or basketball icon and an auto-scrolling banner of up to four matches, and
 * opens a match's detail screen when a banner page is tapped. setMatches is the only public entry
 * point: it picks the icon, then configures and starts the banner. The same fromFootball flag is
 * carried into the click handler, where it chooses the detail type passed to MatchRouteNavigator.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.sina.lottery.common.R
import com.sina.lottery.common.adapter.FocusMatchBannerAdapter
import com.sina.lottery.match.util.MatchRouteNavigator
import com.sina.lottery.common.databinding.ViewFocusMatchBinding
import com.sina.lottery.common.entity.MatchDetailEntity
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class FocusMatchView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child during
     * construction.
     */
    private val binding: ViewFocusMatchBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ctx), R.layout.view_focus_match, this, true
    )

    /**
     * 绑定焦点
     */
    private fun showBanner(fromFootball: Boolean, matchList: List<MatchDetailEntity>) {
        // Pages change every 3000 ms. Only the first four entries of matchList reach the adapter,
        // so a list of ten gives four pages and an empty list gives an adapter with no items.
        val banner = binding.banner.setLoopTime(3000)
            .isAutoLoop(true)
            .setIndicator(RectangleIndicator(ctx))
            .setAdapter(
                //前四条焦点推荐
                FocusMatchBannerAdapter(matchList.take(4).toMutableList())
            )
            .setOrientation(Banner.HORIZONTAL)
        // The banner lifecycle observer is attached only when the context is a FragmentActivity;
        // in any other context this code attaches none.
        if (ctx is FragmentActivity) {
            banner.addBannerLifecycleObserver(ctx)
        }
        banner.start()
        // The click listener is set again on every setMatches call, replacing the previous one.
        banner.setOnBannerListener { item: Any?, position: Int ->
            //点击
            onBannerClick(fromFootball, item, position)
        }
    }

    private fun onBannerClick(fromFootball: Boolean, item: Any?, position: Int) {
        if (item != null) {
            // The adapter is built from a MatchDetailEntity list, so a non-null item matches this
            // cast.
            val match = item as MatchDetailEntity

            // The detail type is "1" for football and "2" otherwise, and the detail screen opens
            // on the "expert" tab.
            val type = if (fromFootball) {
                "1"
            } else {
                "2"
            }

            MatchRouteNavigator.navigateToMatchDetailWithTab(match.matchId, type, "expert")
        }
    }

    private fun updateIcon(fromFootball: Boolean) {
        if (!fromFootball) {
            //篮球比赛
            binding.ivFocus.setImageResource(R.drawable.icon_focus_match_basketball)
        } else {
            binding.ivFocus.setImageResource(R.drawable.icon_focus_match_football)
        }
    }

    fun setMatches(fromFootball: Boolean, matchList: List<MatchDetailEntity>) {
        updateIcon(fromFootball)
        showBanner(fromFootball, matchList)
    }
}
