/*
 * Binds ItemDocEntity rows for a load-more list. A full bind picks a lottery icon from the type
 * code and fills the title, issue and price. It also shows an optional group header and an
 * optional expert link, and renders either a countdown or an expired state. The payload overload
 * repeats only the countdown step, so a partial refresh updates the time without rebinding the
 * rest. Row background, margins and divider depend on styleType and on where the row sits relative
 * to data.size. The holders map is filled in convert and emptied in onViewRecycled, keyed by
 * layout position.
 */
package com.sina.lottery.lotto.expert.adapter

import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.expert.entity.ItemDocEntity
import com.sina.lottery.lotto.navigation.ExpertNavigator
import org.jetbrains.anko.backgroundResource

class DocRecyclerAdapterV2 protected constructor(): BaseSupportLoadMoreAdapter<ItemDocEntity, BaseViewHolder>(0) {


    /**
     * Keyed by layoutPosition: written on every full bind and removed on recycle, so a later bind
     * at the same position replaces the earlier holder.
     */
    private val holders = SparseArray<BaseViewHolder>()

    /**
     * Sent as the game_type parameter of the expert-name click event and may stay null.
     */
    var gameType: String? = null
    /**
     * Must be true for the expert name and its divider to appear, and even then both expertId and
     * expertName have to be non-empty.
     */
    var showExpert: Boolean = false

    /**
     * Only 123 selects the grouped first/middle/last styling in convert; any other value,
     * including the default 0, gives a plain white row with no margins.
     */
    var styleType: Int = 0

    override fun convert(holder: BaseViewHolder, item: ItemDocEntity) {
        holders.put(holder.layoutPosition, holder)

        val containerLayout = holder.getView<ConstraintLayout>(R.id.cl_item_doc_container)

        val groupSpace = holder.getView<View>(R.id.item_lotto_doc_group_space)
        val groupTitle = holder.getView<TextView>(R.id.item_lotto_doc_group_title)
        val groupDivider = holder.getView<View>(R.id.item_lotto_doc_group_divider)

        val lottoIcon = holder.getView<ImageView>(R.id.item_recommend_icon)
        val title = holder.getView<TextView>(R.id.item_recommend_title)
        val issueNo = holder.getView<TextView>(R.id.item_recommend_issue)
        val countdownTitle = holder.getView<TextView>(R.id.item_recommend_countdown_tip)
        val countdown = holder.getView<TextView>(R.id.item_recommend_countdown)
        val price = holder.getView<TextView>(R.id.item_recommend_price)

        val expertName = holder.getView<TextView>(R.id.item_recommend_expert_name)
        val expertDivider = holder.getView<TextView>(R.id.item_recommend_expert_divider)

        val divider = holder.getView<View>(R.id.divider_item_recommend)


        // A null typeInfo, a null type or any code not listed here falls through to the default
        // icon.
        when(item.typeInfo?.type) {

            "dlt" -> {
                lottoIcon.setImageResource(com.sina.lottery.lotto.R.drawable.icon_dlt)
            }

            "kl8" -> {
                lottoIcon.setImageResource(com.sina.lottery.lotto.R.drawable.icon_kl8)
            }

            "pl3" -> {
                lottoIcon.setImageResource(com.sina.lottery.lotto.R.drawable.icon_pl3)
            }

            "pl5" -> {
                lottoIcon.setImageResource(com.sina.lottery.lotto.R.drawable.icon_pl5)
            }

            "fc3d" -> {
                lottoIcon.setImageResource(com.sina.lottery.lotto.R.drawable.icon_fc3d)
            }

            "qlc" -> {
                lottoIcon.setImageResource(com.sina.lottery.lotto.R.drawable.icon_qlc)
            }

            "qxc" -> {
                lottoIcon.setImageResource(com.sina.lottery.lotto.R.drawable.icon_qxc)
            }

            "ssq" -> {
                lottoIcon.setImageResource(com.sina.lottery.lotto.R.drawable.icon_ssq)
            }

            else -> {
                lottoIcon.setImageResource(com.sina.lottery.lotto.R.drawable.icon_lotto_default)
            }
        }

        // Null and empty both become empty text, so a reused holder never keeps the previous
        // item's title or issue.
        title.text = if (TextUtils.isEmpty(item.title)) "" else item.title

        issueNo.text = if (!TextUtils.isEmpty(item.issueNo)) item.issueNo else ""

        if (!TextUtils.isEmpty(item.localGroupTitle)) {
            groupTitle.visibility = View.VISIBLE
            groupDivider.visibility = View.VISIBLE
            // The spacer is hidden only at position 0, so a header at the very top gets no gap,
            // while later group headers are set apart from the row before them.
            groupSpace.visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
            groupTitle.text = item.localGroupTitle
            groupTitle.setOnClickListener{
                onGroupTitleClick(it)
            }
        } else {
            // The header views are reset here because holders are reused and would otherwise keep
            // a header from an earlier item.
            groupTitle.visibility = View.GONE
            groupDivider.visibility = View.GONE
            groupSpace.visibility = View.GONE
        }

        if (showExpert && !TextUtils.isEmpty(item.expertId) && !TextUtils.isEmpty(item.expertName)) {
            expertName.visibility = View.VISIBLE

            // Names longer than five characters are cut: a seven-character name keeps its first
            // five, which go into the text_ellipsis_end format, while a name of exactly five is
            // shown whole.
            expertName.text = if (item.expertName.length > 5) {
                String.format(context.getString(com.sina.lottery.base.R.string.text_ellipsis_end), item.expertName.substring(0, 5))
            } else {
                item.expertName
            }

            expertDivider.visibility = View.VISIBLE

            expertName.setOnClickListener{
                ExpertNavigator.openExpertSubject(item.expertId, item.expertName)
                EventTracker.onEventWithParam(context, "zjyzjzl_click", "game_type", gameType)
            }
        } else {
            expertName.visibility = View.GONE
            expertDivider.visibility = View.GONE
        }


        // The value goes straight to DateUtil.formatDurationMillis, and zero or below selects the
        // expired state; for example, 0 sets the validate_tag label and hides the countdown view.
        val time = item.timeStamp
        if (time <= 0) {
            countdownTitle.setText(R.string.validate_tag)
            countdown.visibility = View.GONE
            countdown.setText(R.string.count_down_over_time)
        } else {
            countdownTitle.setText(R.string.down_count_remind)
            countdown.visibility = View.VISIBLE
            countdown.text = DateUtil.formatDurationMillis(time)
        }

        // Only a null or empty price or the exact string "0" gets the free label; "0.0" or "5" go
        // through the pao_unit format, e.g. "5" is filled into that format.
        val priceInfo = if (TextUtils.isEmpty(item.price) || item.price == "0") {
            context.resources.getString(R.string.free)
        } else {
            String.format(context.resources.getString(R.string.pao_unit), item.price)
        }

        price.text = priceInfo

        // 布局调整
        val containerLayoutParams = containerLayout.layoutParams as LinearLayout.LayoutParams
        // The container's params were cast to LinearLayout.LayoutParams, which holds only while
        // its parent is a LinearLayout; any other parent would throw ClassCastException at that
        // cast.
        val pos = holder.layoutPosition

        val margin10px = ScreenUtils.designPxToPx(context, 10)

        // Every branch sets all four margins, the background and the divider visibility, because a
        // reused holder would otherwise carry the previous row's styling.
        when (styleType) {

            123 -> {
                when (pos) {

                    // Position 0 is matched before data.size - 1, so a single-item list gets the
                    // first-row style: top margin, no bottom margin and a visible divider.
                    0 -> {
                        // 第一个
                        containerLayout.backgroundResource = R.drawable.layer_item_first

                        containerLayoutParams.apply {
                            topMargin = margin10px
                            leftMargin = margin10px
                            rightMargin = margin10px
                            bottomMargin = 0
                        }
                        containerLayout.layoutParams = containerLayoutParams
                        divider.visibility = View.VISIBLE
                    }

                    // With 4 items this branch takes position 3, which gets a bottom margin only;
                    // INVISIBLE hides the divider but keeps its space in the layout.
                    data.size - 1 -> {
                        // 最后一个
                        containerLayout.backgroundResource = R.drawable.layer_item_end

                        containerLayoutParams.apply {
                            topMargin = 0
                            leftMargin = margin10px
                            rightMargin = margin10px
                            bottomMargin = margin10px
                        }
                        containerLayout.layoutParams = containerLayoutParams
                        divider.visibility = View.INVISIBLE
                    }

                    else -> {
                        // 中间的
                        containerLayout.backgroundResource = R.drawable.layer_item_center

                        containerLayoutParams.apply {
                            topMargin = 0
                            leftMargin = margin10px
                            rightMargin = margin10px
                            bottomMargin = 0
                        }
                        containerLayout.layoutParams = containerLayoutParams
                        divider.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                containerLayout.backgroundResource = R.color.white

                containerLayoutParams.apply {
                    topMargin = 0
                    leftMargin = 0
                    rightMargin = 0
                    bottomMargin = 0
                }

                containerLayout.layoutParams = containerLayoutParams

                divider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Used for payload updates instead of the full convert; it repeats only the countdown logic,
     * so the other views keep what the last full bind set.
     */
    override fun convert(holder: BaseViewHolder, item: ItemDocEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        val countdownTitle = holder.getView<TextView>(R.id.item_recommend_countdown_tip)
        val countdown = holder.getView<TextView>(R.id.item_recommend_countdown)

        val time = item.timeStamp
        if (time <= 0) {
            countdownTitle.setText(R.string.validate_tag)
            countdown.visibility = View.GONE
            countdown.setText(R.string.count_down_over_time)
        } else {
            countdownTitle.setText(R.string.down_count_remind)
            countdown.visibility = View.VISIBLE
            countdown.text = DateUtil.formatDurationMillis(time)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holders.remove(holder.layoutPosition)
    }

    private fun onGroupTitleClick(v: View) {
    }
}
