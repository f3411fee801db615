/*
 * Shows a follow toggle for one match and keeps its icon, label and followed flag in line with
 * FollowBiz results. bindMatch sets the initial display, fetching the follow list when the user is
 * logged in. It then installs the click handler and registers a list callback and an action
 * callback on the shared FollowBiz. A click follows or unfollows depending on followed, and the
 * results come back through those callbacks to update both the flag and the display.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.router.service.IUserService
import com.sina.lottery.base.utils.FastClickGuard
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.captcha.FollowBiz
import com.sina.lottery.common.databinding.ViewFollowMatchBinding

class FollowMatchView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding: ViewFollowMatchBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_follow_match, this, true)
    /**
     * One FollowBiz serves the whole life of this view; each bindMatch call replaces its
     * callbacks.
     */
    private val followBiz: FollowBiz = FollowBiz(ctx)
    private val userService: IUserService = RouterUtils.getUserService()
    /**
     * Decides whether a click follows or unfollows. Only the FollowBiz callbacks change it,
     * because setFollowed alone does not.
     */
    private var followed = false

    private fun setFollowed(isFollowed: Boolean) {
        if (isFollowed) {
            binding.ivFollow.setSelected(true)
            binding.tvFollow.text = "已关注"
        } else {
            binding.ivFollow.setSelected(false)
            binding.tvFollow.text = "点击关注"
        }
    }

    private fun bindClick(matchId: String, increaseFollowHot: Boolean) {
        setOnClickListener {
            // Taps that FastClickGuard reports as too fast are ignored.
            if (FastClickGuard.isFastClick()) return@setOnClickListener
            if (userService.isLoggedIn()) {
                if (followed) {
                    followBiz.unfollowWithNotify(matchId, increaseFollowHot)
                } else {
                    followBiz.followWithNotify(matchId, increaseFollowHot)
                }
            } else {
                RouterUtils.toLogin()
            }
        }
    }

    /**
     * 绑定赛事
     *
     * @param matchId 比赛Id
     * @param increaseFollowHot 是否增加关注热度
     */
    fun bindMatch(matchId: String, increaseFollowHot: Boolean) {
        // When the user is logged out, only the label is reset; followed keeps its previous value.
        if (userService.isLoggedIn()) {
            syncFollowState(matchId, increaseFollowHot)
        } else {
            setFollowed(false)
        }
        bindClick(matchId, increaseFollowHot)
        followBiz.setListCallback(MatchFollowListener(matchId, this))
        followBiz.setActionCallback(object : FollowBiz.ActionCallback {
            override fun onFailed(result: Boolean) {
                ToastUtil.showShortToast(ctx, "操作失败")
            }

            override fun onMessage(msg: String?) {

            }

            override fun onSucceeded(isFollowed: Boolean) {
                if (isFollowed) {
                    followed = true
                    setFollowed(true)
                } else {
                    followed = false
                    setFollowed(false)
                }

            }
        })
    }

    fun syncFollowState(matchId: String, increaseFollowHot: Boolean) {
        followBiz.fetchFollowers(matchId, increaseFollowHot)
    }

    /**
     * Sets followed from whether matchId appears in the loaded list. For example, a list ["a","b"]
     * with matchId "b" counts as followed, while a null list or a missing id counts as not
     * followed.
     */
    class MatchFollowListener(
        private val matchId: String,
        private val view: FollowMatchView
    ) : FollowBiz.ListCallback {

        override fun onError() {
            // An error resets both the label and followed to not followed.
            view.followed = false
            view.setFollowed(false)
        }

        override fun onListLoaded(list: MutableList<String>?) {
            if (list != null && list.contains(matchId)) {
                view.followed = true
                view.setFollowed(true)
            } else {
                view.followed = false
                view.setFollowed(false)
            }
        }
    }
}
