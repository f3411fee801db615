/*
 * Fills an expert card (name, avatar, news badge, tag, record tags or rank text) from one of two
 * entity types and opens an expert page on tap. Both bind methods store expertId and expertName,
 * install the click handler and pass record data to updateTags. The handler reads those fields at
 * tap time, so it follows the latest bind, while the lotto flag is fixed when the handler is
 * installed. That flag picks both the tag mode and the route.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.CustomExpertViewBinding
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.common.entity.ItemExpertEntity
import com.sina.lottery.common.entity.ZhanJiBean

class ExpertView : ConstraintLayout {

    val binding: CustomExpertViewBinding
    val ctx: Context

    /**
     * Read by the click handler when tapped, not when it is installed, so a rebind changes where
     * an existing handler navigates.
     */
    var expertId: String? = null
    var expertName: String? = null

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)

    constructor(ctx: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attributeSet,
        defStyleAttr
    ) {
        this.ctx = ctx
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(ctx),
                R.layout.custom_expert_view,
                this,
                true
            )
    }

    /**
     * isAsian acts as the lotto flag for both the route and the tag mode; when true, the sport
     * flags are ignored. A listener set through setClickListener before this call is replaced, so
     * set it afterwards.
     */
    fun bindEntity(
        expertInfo: ItemExpertEntity,
        isShowFootball: Boolean,
        isShowBasketball: Boolean,
        isAsian: Boolean
    ) {
        expertId = expertInfo.expertId
        expertName = expertInfo.name
        binding.tvName.text = expertInfo.name
        FrescoHelper.setImageUriString(binding.ivLogo, expertInfo.logo)
        setClickListener(null, isAsian)
        binding.extraView.visibility = View.GONE
        // The badge is capped at two digits: a count of 5 shows "5", 150 shows "99+", and zero or
        // less hides it.
        if (expertInfo.onlineNewsCount > 0) {
            binding.tvNewsCount.visibility = View.VISIBLE
            binding.tvNewsCount.text = if ((expertInfo.onlineNewsCount <= 99)) "${expertInfo.onlineNewsCount}" else "99+"
        } else {
            binding.tvNewsCount.visibility = View.GONE
        }
        if (TextUtils.isEmpty(expertInfo.tag)) {
            binding.tvTag.visibility = View.GONE
        } else {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = expertInfo.tag
        }
        binding.tvName.text = if (expertInfo.name.isNullOrBlank()) "" else expertInfo.name
        val zhanJi = expertInfo.zhanJi
        // A null rank becomes "", which in lotto mode lets updateTags fall back to the record's
        // prize amount.
        val rankValue = expertInfo.rankValue ?: ""
        updateTags(isShowFootball, isShowBasketball, zhanJi, rankValue, isAsian)
    }

    fun bindDocEntity(expertInfo: ItemExpertDocEntity, isLotto: Boolean = false) {
        expertId = expertInfo.expertId
        expertName = expertInfo.name
        binding.tvName.text = expertInfo.name
        FrescoHelper.setImageUriString(binding.ivLogo, expertInfo.logo)
        binding.extraView.visibility = View.GONE
        binding.tvName.text = if (expertInfo.name.isNullOrBlank()) "" else expertInfo.name
        val zhanJi = expertInfo.zhanJi
        // Only sportsType "1" requests the football tag; any other value requests the basketball
        // tag instead, so exactly one is asked for.
        val showFootball = expertInfo.typeInfo.sportsType == "1"
        // Tag mode is always non-lotto here; isLotto only selects the route below.
        updateTags(showFootball, !showFootball, zhanJi, "", false)
        setClickListener(null, isLotto)
    }

    /**
     * Each call replaces the previous handler on clickArea; the route opens first and the optional
     * l is told afterwards.
     */
    fun setClickListener(l: OnClickListener?, isLotto: Boolean = false) {
        binding.clickArea.setOnClickListener {
            navigate(isLotto, expertId, expertName)
            l?.onClick(this)
        }
    }

    /**
     * In lotto mode, both sport tags are hidden and one line shows rankValue if non-empty, else
     * the prize amount if non-blank, else nothing. Otherwise a null zhanJi leaves the views
     * untouched, and each sport tag shows only when requested and its text is non-blank.
     */
    fun updateTags(isShowFootball: Boolean, isShowBasketball: Boolean, zhanJi: ZhanJiBean?, rankValue: String, isLotto: Boolean) {
        if (isLotto) {
            binding.tvFootballTag.visibility = View.GONE
            binding.tvBasketballTag.visibility = View.GONE
            // Hidden first so it stays hidden when neither the rank nor the prize amount has text.
            binding.tvRankValue.visibility = View.GONE
            if (rankValue.isNotEmpty()) {
                binding.tvRankValue.visibility = View.VISIBLE
                binding.tvRankValue.text = rankValue
            } else {
                zhanJi?.numberPrizeAmountCn?.let {
                    if (!it.isBlank()) {
                        binding.tvRankValue.visibility = View.VISIBLE
                        binding.tvRankValue.text = it
                    }
                }
            }
        } else zhanJi?.let {
            if (isShowFootball) {
                setTagFootball(it)
            } else {
                binding.tvFootballTag.visibility = View.GONE
            }
            if (isShowBasketball) {
                setTagBasketball(it)
            } else {
                binding.tvBasketballTag.visibility = View.GONE
            }
        }
    }

    private fun setTagFootball(zhanJi: ZhanJiBean) {
        binding.tvFootballTag.visibility = if (zhanJi.footballZhanJiTag.isNullOrBlank()) View.GONE else View.VISIBLE
        if (!zhanJi.footballZhanJiTag.isNullOrBlank()) binding.tvFootballTag.text = zhanJi.footballZhanJiTag
    }

    private fun setTagBasketball(zhanJi: ZhanJiBean) {
        binding.tvBasketballTag.visibility = if (zhanJi.basketballZhanJiTag.isNullOrBlank()) View.GONE else View.VISIBLE
        if (!zhanJi.basketballZhanJiTag.isNullOrBlank()) binding.tvBasketballTag.text = zhanJi.basketballZhanJiTag
    }

    /**
     * The routes pass the name under different keys: "expertName" for the lotto page, "name" for
     * the detail page.
     */
    private fun navigate(isLotto: Boolean, expertId: String?, expertName: String?) {
        if (isLotto)
            RouterUtils.getPostcard("/lottoExpert/expertSubject")
                .withString("expertId", expertId)
                .withString("expertName", expertName).navigation()
        else RouterUtils.getPostcard("/qt/expertDetail")
            .withString("expertId", expertId)
            .withString("name", expertName).navigation()
    }
}
