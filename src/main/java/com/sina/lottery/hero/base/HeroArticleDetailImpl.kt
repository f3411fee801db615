/*
 * Drives the header of an expert article detail screen on top of ArticleDetailImpl: it inflates a
 * header holding the article title, the expert's profile card and a follow button, then fills them
 * from a HeroInfoV2Entity. The bound heroInfo is shared state: showHeroFollowStatus and
 * applyFollowStateAndBroadcast write its isFollow flag, and finishWithFollowResult reads it back
 * to hand the follow status to the calling screen. initHeaderViews must run first, with an
 * activity attached, because the other methods touch the lateinit views it assigns. The follow-tip
 * and unfollow dialogs are built on first use and then reused.
 */
package com.sina.lottery.hero.base

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.base.view.CommonDialog
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.HeroView
import com.sina.lottery.common.ui.article.ArticleDetailImpl
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.hero.navigation.HeroFollowBroadcaster
import com.sina.lottery.hero.R
import com.sina.lottery.hero.entity.HeroInfoV2Entity

class HeroArticleDetailImpl : ArticleDetailImpl() {

    private lateinit var tvArticleTitle: TextView
    private lateinit var clExpertInfo: ConstraintLayout
    private lateinit var tvExpertFollow: TextView
    private lateinit var heroView: HeroView
    private var heroInfo: HeroInfoV2Entity? = null
    private var unfollowDialog: CommonDialog? = null
    private var followTipDialog: CommonDialog? = null
    private var unfollowListener: UnfollowListener? = null

    /**
     * Sends follow-button clicks to the same listener as the base actions, so the caller tells
     * them apart by view; this needs initHeaderViews to have run already.
     */
    override fun setActionClickListener(onClickListener: View.OnClickListener) {
        super.setActionClickListener(onClickListener)
        tvExpertFollow.setOnClickListener(onClickListener)
    }

    /**
     * Returns RESULT_OK with key_follow_status set to the current isFollow, or false when no hero
     * is bound, then closes the screen; nothing happens without an activity.
     */
    fun finishWithFollowResult() {
        activity?.apply {
            val intent = Intent().let {
                it.putExtra("key_follow_status", heroInfo?.isFollow ?: false)
                it
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Keeps the entity for later follow updates. A null entity hides the expert card without
     * clearing it, and a missing heroId is passed on as an empty string.
     */
    fun bindHeroInfo(heroInfo: HeroInfoV2Entity?) {
        this.heroInfo = heroInfo
        heroInfo?.run {
            heroView.bindWithCounts(
                heroInfo.heroId ?: "",
                heroInfo.name,
                heroInfo.logo,
                onlineNewsCount,
                tag,
                isSport(),
                zhanJiTags,
                if (heroHashTags.isNullOrEmpty()) {
                    // With no hashtags in the entity, the tags are built from the football,
                    // basketball and zcZhanJiTag record tags.
                    heroView.buildParams(
                        footballZhanJiTag,
                        basketballZhanJiTag,
                        zcZhanJiTag
                    )
                } else {
                    heroHashTags
                }
            )
            clExpertInfo.visibility = View.VISIBLE
        } ?: let {
            clExpertInfo.visibility = View.GONE
        }
    }

    /**
     * Resets screen density, then inflates the header into llArticleHeader and caches its views;
     * with a null activity the lateinit views stay unassigned and any later access to them throws.
     */
    fun initHeaderViews() {
        activity?.run {
            ScreenUtils.resetDensity(this)
            tvTitle.setTextColor(resources.getColor(R.color.title_black))
            val root =
                LayoutInflater.from(this).inflate(R.layout.header_hero_article_detail, llArticleHeader)
            tvArticleTitle = root.findViewById(R.id.doc_detail_title)
            clExpertInfo = root.findViewById(R.id.cl_doc_detail_hero_info)
            heroView = root.findViewById(R.id.heroView)
            tvExpertFollow = root.findViewById(R.id.tv_doc_detail_hero_follow)
        }

    }

    /**
     * A null or blank title hides the view and leaves its previous text in place.
     */
    fun setArticleTitle(title: String?) {
        val visibility = if (title.isNullOrBlank()) {
            View.GONE
        } else {
            tvArticleTitle.text = title
            View.VISIBLE
        }
        tvArticleTitle.visibility = visibility
    }

    fun setUnfollowListener(listener: UnfollowListener) {
        unfollowListener = listener
    }

    /**
     * Blank tips are ignored. The dialog is built with the first non-blank tip, and that same
     * instance is shown on every later call.
     */
    fun showFollowTip(tip: String) {
        if (tip.isNotBlank()) {
            if (null == followTipDialog) {
                followTipDialog = CommonDialog.Builder(activity)
                    .setMessage(tip)
                    .setPositiveTextRes(R.string.confirm)
                    .build().apply {
                        activity?.lifecycle?.addObserver(this)
                    }
            }
            followTipDialog!!.show()
        }
    }

    /**
     * Also makes the follow button visible; its selected state and label follow the flag. heroInfo
     * is updated only when one is bound.
     */
    fun showHeroFollowStatus(isFollowed: Boolean) {
        heroInfo?.isFollow = isFollowed
        tvExpertFollow.run {
            visibility = View.VISIBLE
            isSelected = isFollowed
            setText(if (isFollowed) R.string.hero_follow_tip else R.string.hero_unfollow_tip)
        }
    }

    /**
     * Shows nothing when no hero is bound. unfollowListener is read when the dialog is first
     * built, so setUnfollowListener has to be called before the first show.
     */
    fun showUnfollowDialog() {
        heroInfo?.run {
            if (null == unfollowDialog) {
                unfollowDialog = CommonDialog.Builder(activity)
                    .setMessageRes(R.string.hero_unfollow_dialog_tip)
                    .setPositiveTextRes(R.string.confirm)
                    .setFirstButtonClickListener(unfollowListener)
                    .setNegativeTextRes(R.string.cancel)
                    .build().apply {
                        activity?.lifecycle?.addObserver(this)
                    }
            }
            unfollowDialog!!.show()
        }
    }

    /**
     * Unlike showHeroFollowStatus, this tells other screens through HeroFollowBroadcaster, using
     * the hero's id. With no hero bound the broadcast is skipped, but the button still updates.
     */
    fun applyFollowStateAndBroadcast(isFollowed: Boolean) {
        heroInfo?.run {
            heroInfo?.isFollow = isFollowed
            HeroFollowBroadcaster.broadcastExpertFollowChange(heroId, isFollowed)
        }
        tvExpertFollow.run {
            isSelected = isFollowed
            setText(if (isFollowed) R.string.hero_follow_tip else R.string.hero_unfollow_tip)
        }
    }

    /**
     * Replaces the base title with the expert article title and offsets the toolbar with
     * setMarginTop.
     */
    override fun bindViews(activity: BaseActivity?, root: View) {
        super.bindViews(activity, root)
        tvTitle.setText(R.string.hero_doc_detail_title)
        toolbar.setMarginTop()
    }
}
