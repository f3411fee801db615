/*
 * Renders one navigation entry from a NewsOpenEntity, with a bottom image, an optional type icon
 * and a title, and routes the user on tap. bind fills the views and installs a click handler that
 * calls handleClick, which notifies the optional listener first and then navigates by the entry's
 * openRoute.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ItemExpertHeaderNavBinding
import com.sina.lottery.common.entity.NewsOpenEntity

class NavItemView @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attributeSet, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<ItemExpertHeaderNavBinding>(
        LayoutInflater.from(ctx),
        R.layout.item_expert_header_nav, this, true
    )

    /**
     * Lets the host react to a tap before navigation starts; HorizontalRvAndIndicatorView passes
     * its listener through to each item.
     */
    interface OnNavItemClickListener {
        fun onNavItemClick(item: NewsOpenEntity)
    }

    /**
     * Each branch clears the view it does not fill, so a rebound item does not keep an old image,
     * icon or title.
     */
    fun bind(item: NewsOpenEntity,listener: OnNavItemClickListener?) {
        if (item.pic.isNullOrEmpty()) {
            FrescoHelper.clearImage(binding.navBottomLogo);
        } else {
            binding.navBottomLogo.setImageURI(Uri.parse(item.pic))
        }
        if (!TextUtils.isEmpty(item.typeLogo)) {
            binding.navIcon.visibility = View.VISIBLE
            binding.navIcon.setImageURI(Uri.parse(item.typeLogo))
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            binding.navIcon.visibility = View.INVISIBLE
            FrescoHelper.clearImage(binding.navIcon)
        }

        if (item.title != null) {
            binding.navTitle.text = item.title
        } else {
            binding.navTitle.text = ""
        }

        binding.rootLayout.setOnClickListener {
            handleClick(listener,item,it)
        }
    }

    private fun handleClick(listener: OnNavItemClickListener?, item: NewsOpenEntity, view: View) {
        listener?.onNavItemClick(item)

        val openRoute = item.openRoute

        LogUtils2.debug("kfw openRoute", openRoute)
        // A route containing "lotteryLive" or one of four tool paths opens for a result with code
        // 1000, and any other route uses navigateToUrl; the recycler branch in
        // HorizontalRvAndIndicatorView checks picDetectTool instead and has no lotteryLive check.
        var requestCode: Int? = null
        if (item.openRoute.contains("lotteryLive")) {
            requestCode = 1000
        } else {
            if (openRoute.contains("/lottoTool/selectNumTool")
                || openRoute.contains("/lottoTool/rotationMatrixTool")
                || openRoute.contains("/lottoTool/shrinkFilterationTool")
                || openRoute.contains("/lottoTool/HistoryFollowTool")
            ) {
                requestCode = 1000
            }
        }

        if (requestCode != null) {
            RouterUtils.navigateForResult(openRoute, requestCode)
        } else {
            RouterUtils.navigateToUrl(item.openRoute)
        }

    }
}
