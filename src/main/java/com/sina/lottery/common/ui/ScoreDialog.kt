/*
 * Runs a star-rating dialog. After initView binds the views, a star tap calls setStarCount, which
 * stores the rating, marks the stars, swaps the prompt texts and attaches the button listeners.
 * The confirm button opens a feedback form. Every other action button calls submitFeedback, which
 * sends the rating and text through FeedbackBiz. On success, showResult picks the thanks view, the
 * feedback thanks view or dismissal. starCount is the shared state read by all of these steps.
 * initView must run before setStarCount, because setStarCount dereferences starLayout with !!.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.dialog.BaseDialog
import com.sina.lottery.common.R
import com.sina.lottery.common.bitmap.ScorePopupHelper
import com.sina.lottery.common.captcha.FeedbackBiz
import com.sina.lottery.common.captcha.FeedbackCallback

/**
 * 评分弹窗：选择星级后根据评分展示评价或反馈入口
 */
class ScoreDialog(private val ctx: Context, private val showType: String) : BaseDialog(ctx) {

    /**
     * Each child is one star, and the child at index i stands for a rating of i + 1.
     */
    private var starLayout: LinearLayout? = null
    private var titleAndHintGroup: Group? = null
    private var contentGroup: Group? = null
    private var mainContentView: TextView? = null
    private var subContentView: TextView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    private var feedbackEdit: EditText? = null
    private var feedbackGroup: Group? = null
    private var cancelFeedbackButton: TextView? = null
    private var confirmFeedbackButton: TextView? = null
    private var thanksGroup: Group? = null
    private var thanksTitle: TextView? = null
    private var thanksContent: TextView? = null
    private var okButton: TextView? = null
    /**
     * Ranges from 0 to the star child count. isHighScore reads it, and it is sent as text on
     * submission.
     */
    private var starCount: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.dialog_score
    }

    override fun initView(rootView: View) {
        // 初始化控件
        starLayout = rootView.findViewById(R.id.llStar)
        titleAndHintGroup = rootView.findViewById(R.id.tvTitleAndHint)
        contentGroup = rootView.findViewById(R.id.group2)
        mainContentView = rootView.findViewById(R.id.tvMainContent)
        subContentView = rootView.findViewById(R.id.tvSecondContent)
        cancelButton = rootView.findViewById(R.id.tvCancel)
        confirmButton = rootView.findViewById(R.id.tvConfirm)
        feedbackGroup = rootView.findViewById(R.id.groupEt)
        feedbackEdit = rootView.findViewById(R.id.etFeedBack)
        cancelFeedbackButton = rootView.findViewById(R.id.tvCancelEt)
        confirmFeedbackButton = rootView.findViewById(R.id.tvConfirmEt)
        thanksGroup = rootView.findViewById(R.id.groupThanks)
        thanksTitle = rootView.findViewById(R.id.tvThanks)
        thanksContent = rootView.findViewById(R.id.tvThanksContent)
        okButton = rootView.findViewById(R.id.tvOK)

        // 设置星星的点击监听器
        starLayout!!.children.forEachIndexed { index, view ->
            view.setOnClickListener { onStarClicked(index) }
        }
    }

    fun setStarCount(count: Int) {
        // With 5 stars, -1 or 6 returns here with no change, and 0 clears every star.
        if (count < 0 || count > starLayout!!.childCount) return // 防止设置超出范围的星星数量
        starCount = count
        updateStars() // 更新星星状态
        refreshLayout()
        // Buttons get listeners only here, so they do nothing until a first star is chosen.
        bindClickListeners()
    }

    // 更新星星状态
    private fun updateStars() {
        // A starCount of 3 selects indices 0, 1 and 2 and clears the rest.
        starLayout!!.children.forEachIndexed { index, view ->
            view.isSelected = index < starCount
        }
    }

    // 处理星星点击事件
    private fun onStarClicked(index: Int) {
        // The index starts at zero, so tapping the third star gives a rating of 3.
        setStarCount(index + 1)
    }

    /**
     * 绑定点击监听器
     */
    private fun bindClickListeners() {
        // 没反馈信息
        cancelButton?.setOnClickListener {
            // 提交反馈信息
            submitFeedback()
        }

        // 显示反馈输入框
        confirmButton?.setOnClickListener {
            // This opens the input form and submits nothing yet.
            showFeedbackForm()
        }
        confirmFeedbackButton?.setOnClickListener {
            // 提交反馈信息
            submitFeedback()
        }
        // Both form buttons submit, each sending whatever text is currently in the field.
        cancelFeedbackButton?.setOnClickListener {
            submitFeedback()
        }
    }

    // 判断用户评价是否为高分（4星及以上算高评）
    private fun isHighScore(): Boolean {
        // Ratings of 4 and 5 count as high. A rating of 3 returns false.
        return starCount > 3
    }

    // 根据用户的评分显示不同的视图
    private fun showResult(isHighScore: Boolean, hasFeedback: Boolean) {
        // Non-empty feedback wins over the score. With empty feedback, a high score shows the
        // thanks view and a low score closes the dialog.
        if (hasFeedback) {
            showFeedbackThanks()
        } else {
            if (isHighScore) {
                showThanksView()
            } else {
                dismiss()
            }
        }
    }

    /**
     * refreshLayout calls this for high scores.
     */
    private fun showPraiseText() {
        confirmButton?.text = "评价一下"
        mainContentView?.text = "感谢您的喜欢！"
        subContentView?.text = "你的评价是我们进步的动力"
    }

    /**
     * refreshLayout calls this for ratings of 3 or below.
     */
    private fun showFeedbackText() {
        confirmButton?.text = "建议反馈"
        mainContentView?.text = "您能告诉我们如何改进吗？"
        subContentView?.text = "您的反馈非常重要，帮助我们让小炮变得更好"
    }

    /**
     * Once the stars are hidden, the rating can no longer change, so the later submission sends
     * the rating chosen before this point.
     */
    private fun showFeedbackForm() {
        starLayout?.visibility = View.GONE
        contentGroup?.visibility = View.GONE
        feedbackGroup?.visibility = View.VISIBLE
        confirmFeedbackButton?.isSelected = true
    }

    /**
     * Hides the star, content and feedback areas so that only the thanks group is left.
     */
    private fun showThanksView() {
        starLayout?.visibility = View.GONE
        contentGroup?.visibility = View.GONE
        feedbackGroup?.visibility = View.GONE
        thanksGroup?.visibility = View.VISIBLE
        thanksTitle?.text = "再次感谢！"
        thanksContent?.text = "您可以随时在“帮助与反馈”中给予我们评价"
        okButton?.isSelected = true
        okButton?.setOnClickListener {
            dismiss() // 点击按钮后关闭对话框
        }
    }

    /**
     * Only the feedback group is hidden here before the thanks group is shown. The OK button
     * closes the dialog.
     */
    private fun showFeedbackThanks() {
        feedbackGroup?.visibility = View.GONE
        thanksGroup?.visibility = View.VISIBLE
        thanksTitle?.text = "感谢你的反馈"
        thanksContent?.text = "您的反馈已被我们优先接收，\n并指导小炮后续持续优化"
        okButton?.isSelected = true
        okButton?.setOnClickListener {
            dismiss() // 点击按钮后关闭对话框
        }
    }

    // 根据评分刷新提示区域和文案
    fun refreshLayout() {
        // The title is swapped for the content group only on the first rating, while the title is
        // still visible. Later ratings only change the texts below.
        if (titleAndHintGroup?.isVisible == true) {
            titleAndHintGroup?.visibility = View.GONE
            contentGroup?.visibility = View.VISIBLE
            cancelButton?.isSelected = false
            confirmButton?.isSelected = true
            cancelButton?.text = "以后再说"
        }
        if (isHighScore()) {
            showPraiseText()
        } else {
            showFeedbackText()
        }
    }

    // 提交反馈信息
    private fun submitFeedback() {
        // The text is read before the request, so onSuccess tests the same string that was sent. A
        // null field yields an empty string.
        val feedback = feedbackEdit?.text?.toString() ?: ""
        if (feedbackEdit?.isVisible == true) {
            KeyboardUtils.hideSoftInput(feedbackEdit ?: return)
        }
        // One FeedbackBiz with its own callback is created for each submission.
        val biz = FeedbackBiz(ctx, object : FeedbackCallback {
            // 提交失败
            override fun onFail() {
                // On failure the dialog keeps its current view, so the user can press the button
                // again.
                ToastUtils.showShort("请重新尝试")
            }

            // 提交成功
            override fun onSuccess() {
                // 根据不同情况显示不同的反馈结果
                val score = isHighScore()
                // An empty string, as sent by the unfilled cancel path, leads showResult down the
                // score-based branch.
                val feedbackHas = feedback.isNotEmpty()
                showResult(score, feedbackHas)
                // The user is recorded as having scored only after a successful submit.
                ScorePopupHelper.instance.setHaveScore(true)
            }
        })

        // The rating is sent as a decimal string, for example "4", even when the feedback is
        // empty.
        biz.submitFeedback(showType, "$starCount", feedback)
    }


}
