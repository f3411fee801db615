/*
 * A slimmer expert card with no record tags. bindEntity fills the name, avatar, news badge and
 * tag, stores the id and name, and makes the name and the avatar open an expert page. The handlers
 * read expertId and expertName when tapped, so they follow the most recent bind.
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
import com.sina.lottery.common.databinding.CustomExpertViewNoZhanjiBinding
import com.sina.lottery.common.entity.ItemExpertBean

class ExpertViewNoZhanJi : ConstraintLayout {

    val binding: CustomExpertViewNoZhanjiBinding
    val ctx: Context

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
                R.layout.custom_expert_view_no_zhanji,
                this,
                true
            )
    }

    /**
     * isAsian chooses the route: true opens the lotto expert page, false opens the general detail
     * page.
     */
    fun bindEntity(expertInfo: ItemExpertBean, isAsian: Boolean) {
        expertId = expertInfo.expertId
        expertName = expertInfo.name
        binding.tvName.text = expertInfo.name
        FrescoHelper.setImageUriString(binding.ivLogo, expertInfo.logo)
        setClickListener(null, isAsian)
        binding.extraView.visibility = View.GONE
        // A count of 42 shows "42", 120 shows "99+", and zero or less hides the badge.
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
    }

    /**
     * The name and the avatar get identical handlers, each opening the route before notifying l;
     * only bindEntity calls this, always with a null l.
     */
    private fun setClickListener(l: OnClickListener?, isLotto: Boolean) {
        binding.tvName.setOnClickListener {
            navigate(isLotto, expertId, expertName)
            l?.onClick(this)
        }
        binding.ivLogo.setOnClickListener {
            navigate(isLotto, expertId, expertName)
            l?.onClick(this)
        }
    }

    /**
     * The lotto route passes the name as "expertName" and the detail route as "name".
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
