/*
 * Shows a list of question-and-answer entries passed in the launching Intent, under a white
 * toolbar whose layout closes the screen. onCreate binds the layout, reads the list, then sets up
 * the title and the list. setupRecyclerView routes item taps to onItemClicked, which flips the
 * tapped bean's isOpen flag and redraws only that row.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityVipQuesitonAndAnswerBinding
import com.sina.lottery.gai.vip.adapter.QuestionAndAnswerAdapter
import com.sina.lottery.gai.vip.entity.lotto.VipQuestionAndAnswerBean
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource

/**
 * 常见问题和帮助-Activity
 */
@Route(path = "/lottoVip/questionAndAnswer")
class QuestionAndAnswerActivity : BaseActivity() {

    var binding: ActivityVipQuesitonAndAnswerBinding? = null

    /**
     * The adapter and the click handler share the same list, so a bean toggled in place is what
     * the adapter shows on its next bind.
     */
    private fun setupRecyclerView(list: ArrayList<VipQuestionAndAnswerBean>) {
        val adapter = QuestionAndAnswerAdapter(list)

        val layoutManager = LinearLayoutManager(this)

        binding?.recyclerView?.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter

            adapter.notifyDataSetChanged()

            adapter.setOnItemClickListener { quickAdapter, view, position ->
                onItemClicked(list, adapter, quickAdapter, view, position)
            }
        }
    }

    private fun onItemClicked(
        list: ArrayList<VipQuestionAndAnswerBean>,
        adapter: QuestionAndAnswerAdapter,
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Example: tapping position 2 while its isOpen is false sets it to true and rebinds only
        // row 2. The position indexes list directly because the adapter holds the same items.
        val bean = list[position]
        val open = bean.isOpen
        bean.isOpen = !open
        adapter.notifyItemChanged(position)
    }

    private fun onBackClicked(activity: QuestionAndAnswerActivity, view: View) {
        activity.finish()
    }

    private fun initTitle() {
        val colorPrimary = ContextCompat.getColor(this, R.color.color_ffffff)
        binding?.commonToolbar?.apply {

            toolbar.backgroundColor = colorPrimary
            ivLeft.imageResource = R.mipmap.ic_black_back_icon

            rightText.text = "常见问题和帮助"

            // The whole toolbar layout, not only the back icon, acts as the back button.
            toolbarLayout.setOnClickListener {
                onBackClicked(this@QuestionAndAnswerActivity, it)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_quesiton_and_answer)

        val list = intent.getParcelableArrayListExtra<VipQuestionAndAnswerBean>("KEY_QUESTION_LIST_KEY")
        // With no list under KEY_QUESTION_LIST_KEY, the bound layout stays on screen with neither
        // the title setup nor the list.
        if (list == null) {
            return
        }

        initTitle()

        // 设置列表
        setupRecyclerView(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

}
