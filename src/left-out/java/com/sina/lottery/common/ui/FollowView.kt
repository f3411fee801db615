/*
 * Shows whether the signed-in user follows one match and flips that state on tap, with FollowBiz
 * doing the requests. Calling bind() sets the starting state. A signed-in user triggers
 * queryFollowState, whose answer comes back through FollowStateListener. A signed-out user sees
 * the unfollowed state. A tap calls follow or unfollow depending on `following`, and FollowBiz
 * reports the result to the action listener, which updates the flag and the display. The
 * `following` flag is written by both listeners and read by the click handler, so it must stay in
 * step with what is shown.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.login.LoginManager
import com.sina.lottery.base.utils.ClickUtil
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.biz.FollowBiz
import com.sina.lottery.common.databinding.ViewFollowMatchBinding

class FollowView @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(ctx, attributeSet, def) {


    private val binding: ViewFollowMatchBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_follow_match, this, true)

    private val followBiz = FollowBiz(ctx)

    private val userService = LoginManager.getUserService()

    /**
     * Starts false and is set only from FollowBiz callbacks. It decides whether a tap sends follow
     * or unfollow.
     */
    private var following = false

    // Toggles the follow state; signed-out users are sent to login instead
    private fun bindClick(matchId: String, isZhibo: Boolean) {
        setOnClickListener {
            // Taps that ClickUtil reports as too fast are dropped before any request is sent.
            if (ClickUtil.isFastClick()) return@setOnClickListener
            if (userService.isLoggedIn()) {
                if (following) {
                    followBiz.unfollow(matchId, isZhibo)
                } else {
                    followBiz.follow(matchId, isZhibo)
                }
            } else {
                LoginManager.toLogin()
            }
        }
    }

    private fun setFollowed(follow: Boolean) {
        if (follow) {
            binding.ivFollow.isSelected = true
            binding.tvFollow.text = "已关注"
        } else {
            binding.ivFollow.isSelected = false
            binding.tvFollow.text = "点击关注"
        }
    }

    /**
     * Each call replaces the view's click listener, so the view acts on the match id from the
     * latest bind.
     */
    fun bind(matchId: String, isZhibo: Boolean) {
        if (userService.isLoggedIn()) {
            requestFollow(matchId, isZhibo)
        } else {
            setFollowed(false)
        }

        bindClick(matchId, isZhibo)

        followBiz.setFollowListListener(FollowStateListener(matchId, this))
        followBiz.setFollowActionListener(object : FollowBiz.OnFollowActionListener {
            // A failure only shows a toast, so `following` and the display keep their previous
            // state.
            override fun onFailed(isLive: Boolean) {
                ToastUtil.show(ctx, "操作失败")
            }

            override fun onFollowChanged(isLive: Boolean) {
                // isLive is taken as the new follow state: true shows the view as followed, false
                // as not followed.
                if (isLive) {
                    following = true
                    setFollowed(true)
                } else {
                    following = false
                    setFollowed(false)
                }
            }

            override fun onMessage(toastMsg: String?) {
            }

        })
    }

    fun requestFollow(matchId: String, isZhibo: Boolean) {
        followBiz.queryFollowState(matchId, isZhibo)
    }

    // Marks the match as followed when its id is in the returned list
    private class FollowStateListener(private val matchId: String, private val view: FollowView) :
        FollowBiz.OnFollowListListener {

        /**
         * An error shows the unfollowed look but leaves `following` as it was.
         */
        override fun onError() {
            view.setFollowed(false)
        }

        override fun onFollowList(matchIdList: List<String>?) {
            // A null list counts as not followed, the same as a list without this id.
            if (matchIdList?.contains(matchId) == true) {
                view.following = true
                view.setFollowed(true)
            } else {
                view.following = false
                view.setFollowed(false)
            }
        }

    }
}
