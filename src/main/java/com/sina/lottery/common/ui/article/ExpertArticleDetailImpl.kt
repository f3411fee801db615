/*
 * Adds an expert header, a follow button and two dialogs on top of the article detail screen that
 * ArticleDetailImpl builds. initHeaderViews must run first: it inflates the header into
 * llArticleHeader and assigns the lateinit views that every other view method uses. showExpert
 * stores the entity that the follow-state methods change and that finishWithFollowResult reports
 * back to the calling activity. Each dialog is built on first use, registered as an observer of
 * the activity lifecycle, and then reused.
 */
package com.sina.lottery.common.ui.article

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.sina.lottery.base.view.CommonDialog
import com.sina.lottery.common.R
import com.sina.lottery.common.entity.ItemExpertEntity
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.ui.ExpertView
import org.jetbrains.anko.textResource

class ExpertArticleDetailImpl : ArticleDetailImpl() {
    private var expertEntity: ItemExpertEntity? = null
    private var unfollowDialog: CommonDialog? = null
    private var tipDialog: CommonDialog? = null
    private var listener: ArticleDialogListener? = null
    private lateinit var rlExpert: RelativeLayout
    private lateinit var expertView: ExpertView
    private lateinit var tvExpertFollow: TextView
    private lateinit var tvArticleTitle: TextView

    /**
     * Sends the expert view and the follow button to the same handler as the base actions, so one
     * listener must tell them apart by view.
     */
    override fun setActionClickListener(onClickListener: View.OnClickListener) {
        super.setActionClickListener(onClickListener)
        expertView.setClickListener(onClickListener)
        tvExpertFollow.setOnClickListener(onClickListener)
    }

    /**
     * 返回关注专家的结果
     * */
    fun finishWithFollowResult() {
        val intent = Intent()
        // A null entity, or any state other than followed, is reported as false.
        val followState = expertEntity?.isFollowed() == true
        // The caller reads the follow result from this extra in its activity result.
        intent.putExtra("key_follow_status", followState)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    fun showExpert(expertEntity: ItemExpertEntity?, isDetail: Boolean) {
        this.expertEntity = expertEntity
        if (expertEntity != null) {
            rlExpert.visibility = View.VISIBLE
            // Detail mode binds with fixed flags. Otherwise sportsType "1" sets the second
            // argument and "2" sets the third. A null typeInfo leaves the header visible but
            // unbound.
            if (isDetail) {
                // 专家详情
                expertView.bindEntity(expertEntity, false, false, true)
            } else {
                expertEntity.typeInfo?.let {
                    expertView.bindEntity(
                        expertEntity,
                        it.sportsType == "1",
                        it.sportsType == "2",
                        false
                    )
                }
            }
        } else {
            rlExpert.visibility = View.GONE
        }
    }

    fun initHeaderViews() {
        // With no activity nothing is inflated, and any later access to the lateinit views throws
        // UninitializedPropertyAccessException.
        activity?.let { activity ->
            val view: View =
                LayoutInflater.from(activity)
                    .inflate(R.layout.header_expert_article_detail, llArticleHeader)
            tvArticleTitle = view.findViewById(R.id.doc_detail_title)
            rlExpert = view.findViewById(R.id.rlExpert)
            expertView = view.findViewById(R.id.expertView)
            tvExpertFollow = view.findViewById(R.id.btn_expert_follow)
        }
    }

    fun setArticleTitle(title: String?) {
        if (title.isNullOrBlank()) {
            tvArticleTitle.visibility = View.GONE
        } else {
            tvArticleTitle.text = title
            tvArticleTitle.visibility = View.VISIBLE
        }
    }

    fun setDialogListener(listener: ArticleDialogListener) {
        this.listener = listener
    }

    fun showTipDialog(tip: String) {
        // A blank tip shows nothing and builds no dialog.
        if (tip.isBlank()) return
        // The message is fixed when the dialog is first built, so later calls show the first tip's
        // text.
        if (tipDialog == null) {
            tipDialog = CommonDialog.Builder(activity)
                .setMessage(tip)
                .setPositiveTextRes(R.string.confirm)
                .build()
            // addObserver ties the dialog to the activity lifecycle, so CommonDialog must be a
            // LifecycleObserver.
            activity?.lifecycle?.let { tipDialog?.let { dialog -> it.addObserver(dialog) } }
        }
        tipDialog?.show()
    }

    /**
     * This updates only the local entity and the button, and reveals the button. Unlike
     * applyFollowState, it sends no broadcast.
     */
    fun updateFollowState(isFollowed: Boolean) {
        expertEntity?.setFollowed(isFollowed)
        tvExpertFollow.visibility = View.VISIBLE
        tvExpertFollow.isSelected = isFollowed
        // The button is selected when followed and shows expert_follow_tip. It is unselected and
        // shows expert_unfollow_tip when not followed.
        tvExpertFollow.textResource = if (isFollowed) R.string.expert_follow_tip else R.string.expert_unfollow_tip
    }

    fun showUnfollowDialog() {
        if (expertEntity != null) {
            // The listener is captured here on the first build, so a later setDialogListener call
            // does not reach this dialog.
            if (unfollowDialog == null) {
                unfollowDialog = CommonDialog.Builder(activity)
                    .setMessageRes(R.string.expert_unfollow_dialog_tip)
                    .setPositiveTextRes(R.string.confirm)
                    .setFirstButtonClickListener(listener)
                    .setNegativeTextRes(R.string.cancel)
                    .build()
                activity?.lifecycle?.let { unfollowDialog?.let { dialog -> it.addObserver(dialog) } }
            }
            unfollowDialog?.show()
        }
    }

    fun applyFollowState(isFollowed: Boolean) {
        expertEntity?.let {
            it.setFollowed(isFollowed)
            // Broadcasts the change by expert id so other screens can sync their follow state.
            BroadcastUtil.broadcastExpertFollowChange(it.getExpertId(), isFollowed)
        }
        tvExpertFollow.isSelected = isFollowed
        tvExpertFollow.textResource = if (isFollowed) R.string.expert_follow_tip else R.string.expert_unfollow_tip
    }
}
