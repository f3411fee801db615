/*
 * Binds each ranked expert row: the rank value through setRankText, the expert view through
 * bindEntity with showRecord, a follow button from followStatus, and a rank badge from the bean's
 * index in data. Indices 0 to 2 get icons, and the rest show index plus one as text. Follow clicks
 * report the bean's current index to the listener from setFollowListener, and the three-argument
 * convert redraws only the follow button.
 */
package com.sina.lottery.common.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.rank_utils.setRankText
import com.sina.lottery.common.R
import com.sina.lottery.common.captcha.ValueListener
import com.sina.lottery.common.entity.ItemExpertBean
import com.sina.lottery.common.ui.ExpertViewNoZhanJi

/**
 * @desc: 排行榜列表显示控制
 */
class RankingListAdapter(list: MutableList<ItemExpertBean>?, private val showRecord: Boolean) :
    BaseQuickAdapter<ItemExpertBean, BaseViewHolder>(R.layout.item_expert_ranking, list) {
    // 关注回调
    private var listener: ValueListener? = null

    /**
     * 指定元素是在数组中的坐标位置
     */
    private fun indexOfItem(bean: ItemExpertBean?): Int {
        // Returns -1 for a null bean or empty data; otherwise indexOf matches by equals, so equal
        // beans all get the first match's index.
        if (bean == null || data.isNullOrEmpty()) {
            return -1
        }

        return data.indexOf(bean)
    }

    /**
     * indexOfItem is a linear search and runs up to twice per bind, so binding cost grows with the
     * list size.
     */
    override fun convert(holder: BaseViewHolder, bean: ItemExpertBean?) {
        if (holder != null) {
            val rankValueView: TextView = holder.getView(R.id.tvRankValue)
            val expertView: ExpertViewNoZhanJi = holder.getView(R.id.expertView)
            val rankNoView: TextView = holder.getView(R.id.tvRankNo)
            val rankIconView: ImageView = holder.getView(R.id.ivRankNo)

            bean?.let {
                // 处理绑定
                bindFollowButton(holder, it)
                // 设置排名
                setRankText(rankValueView, it.rankValue)
                expertView.bindEntity(it, showRecord)
            }

            // Indices 0, 1 and 2 show the first, second and third icons with the number hidden;
            // INVISIBLE keeps the number's space.
            when (indexOfItem(bean)) {
                0 -> {
                    rankNoView.visibility = View.INVISIBLE
                    rankIconView.visibility = View.VISIBLE
                    rankIconView.setImageResource(R.drawable.icon_rank_first)
                }
                1 -> {
                    rankNoView.visibility = View.INVISIBLE
                    rankIconView.visibility = View.VISIBLE
                    rankIconView.setImageResource(R.drawable.icon_rank_second)
                }
                2 -> {
                    rankNoView.visibility = View.INVISIBLE
                    rankIconView.visibility = View.VISIBLE
                    rankIconView.setImageResource(R.drawable.icon_rank_third)
                }
                else -> {
                    rankNoView.visibility = View.VISIBLE
                    // The text is index plus one, so the bean at index 4 shows "5".
                    rankNoView.text = "${indexOfItem(bean) + 1}"
                    rankIconView.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * 更新布局显示
     */
    override fun convert(holder: BaseViewHolder, bean: ItemExpertBean?, data: List<Any>) {
        // After super.convert only the follow button is updated, by the same rules as
        // bindFollowButton but without setting a click listener.
        super.convert(holder, bean, data)
        val view: TextView? = holder?.getView<TextView>(R.id.tvFollow)

        // Null followStatus hides the button with INVISIBLE; true selects it with
        // expert_follow_tip, false unselects it with expert_unfollow_tip.
        if (bean?.followStatus == null) {
            view?.visibility = View.INVISIBLE //不显示关注按钮
        } else {
            if (bean.followStatus!!) {
                view?.isSelected = true
                view?.setText(R.string.expert_follow_tip)
            } else {
                view?.isSelected = false
                view?.setText(R.string.expert_unfollow_tip)
            }
            view?.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定关注按钮
     */
    private fun bindFollowButton(holder: BaseViewHolder, bean: ItemExpertBean) {
        val view: TextView = holder.getView(R.id.tvFollow)
        if (bean.followStatus == null) {
            view.visibility = View.INVISIBLE //不显示关注按钮
        } else {
            if (bean.followStatus!!) {
                view.isSelected = true
                view.setText(R.string.expert_follow_tip)
            } else {
                view.isSelected = false
                view.setText(R.string.expert_unfollow_tip)
            }
            view.visibility = View.VISIBLE
        }
        // The index is looked up on click rather than at bind time, so it follows later list
        // changes; a bean no longer in data reports -1.
        view.setOnClickListener {
            LogUtils2.debug("点击了", "关注按钮")
            listener?.onValue(indexOfItem(bean))
        }
    }

    /**
     * Can be set before or after binding, since clicks read the field at click time; null stops
     * click reports.
     */
    fun setFollowListener(listener: ValueListener?) {
        this.listener = listener
    }
}
