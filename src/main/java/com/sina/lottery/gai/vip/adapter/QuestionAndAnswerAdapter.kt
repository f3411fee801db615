/*
 * Binds each VipQuestionAndAnswerBean into an expandable FAQ row using plain view lookups.
 * item.isOpen decides both the arrow's selected state and whether the answer group is shown.
 */
package com.sina.lottery.gai.vip.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.vip.entity.lotto.VipQuestionAndAnswerBean

class QuestionAndAnswerAdapter(private val qaList: MutableList<VipQuestionAndAnswerBean>) :
    BaseQuickAdapter<VipQuestionAndAnswerBean, BaseViewHolder>(R.layout.item_question_and_answer, qaList) {
    override fun convert(holder: BaseViewHolder, item: VipQuestionAndAnswerBean) {
        holder.getView<TextView>(R.id.questionText).text = item.question
        holder.getView<TextView>(R.id.answerText).text = item.answer
        val icon = holder.getView<ImageView>(R.id.arrowTag)
        val group = holder.getView<Group>(R.id.answerGroup)
        // Both branches set the arrow and the group explicitly, because a recycled holder may
        // still carry the previous row's state. GONE collapses the answer so the row shrinks to
        // just the question.
        if (item.isOpen) {
            icon.isSelected = true
            group.visibility = View.VISIBLE
        } else {
            icon.isSelected = false
            group.visibility = View.GONE
        }
    }
}
