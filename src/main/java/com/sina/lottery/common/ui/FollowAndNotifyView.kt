/*
 * Renders a follow button and a notify button for one expert, and keeps their selected state,
 * visibility and width in line with follow and push results. bindExpert must run before the clicks
 * do anything useful. It stores the expert id, builds a FollowBiz and an ExpertFollowBiz whose
 * callbacks feed updateFollowState and setNotifyBtnSuccess, and then seeds both buttons through
 * refreshState. Clicks are checked against login, network availability and the app-wide expert
 * push switch, sometimes through a confirmation dialog, before they call those business objects.
 * The notify button is shown only while the expert is followed.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.router.service.IUserService
import com.sina.lottery.base.utils.NetworkUtil
import com.sina.lottery.base.view.CommonDialog
import com.sina.lottery.common.R
import com.sina.lottery.common.captcha.ExpertFollowBiz
import com.sina.lottery.common.captcha.FollowBiz
import com.sina.lottery.common.captcha.SubscribeCallback
import com.sina.lottery.common.bitmap.ExpertPushSwitch
import com.sina.lottery.common.bitmap.NetworkState
import com.sina.lottery.common.bitmap.PushSwitchUploader
import com.sina.lottery.common.databinding.ViewFollowAndNotifyBinding

class FollowAndNotifyView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated into this view at construction, so the init block can attach click listeners
     * straight away.
     */
    private val binding =
        DataBindingUtil.inflate<ViewFollowAndNotifyBinding>(LayoutInflater.from(ctx), R.layout.view_follow_and_notify, this, true)

    /**
     * Set by ARouter.inject in init. If it stays null, onFollowClick treats the user as logged out
     * and sends them to the login screen.
     */
    @Autowired(name = "/user/userService")
    @JvmField
    var userService: IUserService? = null

    // 当前专家或用户的 ID
    private var expertId: String = ""

    // 推送开关回调
    private var switchListener: ActionCallback? = null

    // 是否关注
    private var followOn: Boolean = false

    // 关注业务逻辑类
    private var followBiz: FollowBiz? = null

    // 推送业务逻辑类
    private var notifyBiz: ExpertFollowBiz? = null

    // 按钮的宽度
    private val narrowWidth = 29f
    /**
     * Sizes in dp, converted by SizeUtils.dp2px; the narrow width fits the list icon or the "already on"
     * state, the wide one leaves room for the label.
     */
    private val wideWidth = 62f

    /**
     * Built on the first unfollow click and reused for later clicks.
     */
    private var unfollowDialog: CommonDialog? = null

    /**
     * Kept in a field so that the subscribe callback created in bindExpert reads the latest value
     * through this@FollowAndNotifyView.
     */
    private var stateCallback: ResultCallback? = null

    // 是否为列表
    private var listMode: Boolean = false

    init {
        // Must run before any click can reach onFollowClick, because that method reads
        // userService.
        ARouter.getInstance().inject(this)
        if (binding != null) {
            binding.tvFollow.setOnClickListener {
                onFollowClick(it)
            }

            binding.tvNotify.setOnClickListener {
                onNotifyClick(it)
            }
        }
    }

    /**
     * 设置推送开关状态
     */
    private fun updateNotifyState(result: Boolean) {
        // Does nothing until bindExpert has created notifyBiz; the outcome comes back through its
        // SubscribeCallback.
        notifyBiz?.updateSubscribePush(result)
    }

    /**
     * In list mode the button is always narrow. Otherwise it is narrow (29 dp) when notifications
     * are open and wide (62 dp) when they are closed. The height is always 29 dp.
     */
    private fun updateNotifyIcon(isList: Boolean, isOpen: Boolean) {
        val layoutParams = binding.tvNotify.layoutParams
        if (isList) {
            binding.tvNotify.setImageResource(R.drawable.selector_notify_in_list)
            layoutParams.width = SizeUtils.dp2px(narrowWidth)
        } else {
            binding.tvNotify.setImageResource(R.drawable.selector_notify)
            if (isOpen) {
                layoutParams.width = SizeUtils.dp2px(narrowWidth)
            } else {
                layoutParams.width = SizeUtils.dp2px(wideWidth)
            }
        }
        layoutParams.height = SizeUtils.dp2px(29f)
        binding.tvNotify.layoutParams = layoutParams
        binding.tvNotify.requestLayout()
    }

    /**
     * 点击关注按钮事件
     */
    private fun onFollowClick(view: View) {
        if (userService?.isLoggedIn() == true) {
            // A selected follow button means the expert is already followed, so a tap asks for
            // confirmation before unfollowing.
            if (view.isSelected) {
                // 取关
                if (unfollowDialog == null) {
                    unfollowDialog = CommonDialog.Builder(ctx)
                        .setMessageRes(R.string.expert_unfollow_dialog_tip)
                        .setPositiveTextRes(R.string.confirm)
                        .setFirstButtonClickListener { doUnfollow() }
                        .setNegativeTextRes(R.string.cancel)
                        .build()
                }
                unfollowDialog?.show()
            } else {
                // 关注当前专家或用户
                followBiz?.follow(expertId)
            }
        } else {
            // 未登录
            RouterUtils.toLogin()
        }
    }

    /**
     * 取关当前专家或用户
     */
    private fun doUnfollow() {
        followBiz?.unfollow(expertId)
    }

    /**
     * 点击通知按钮事件
     */
    private fun onNotifyClick(view: View) {
        // A selected notify button means push is on for this expert. Turning it on needs a network
        // connection and the app-wide expert push switch; if the switch is off, the user is first
        // asked to enable it.
        if (!binding.tvNotify.isSelected) {
            // 启动消息通知
            if (NetworkUtil.isNetworkAvailable()) {
                // 已联网
                if (ExpertPushSwitch.instance.isExpertPushEnabled()) {
                    // 开启通知
                    updateNotifyState(true)
                } else {
                    // 显示开启通知提示框
                    showOpenSwitchDialog()
                }
            } else {
                // 未联网
                RouterUtils.showNotifyExpertDoc()
            }
        } else {
            // 关闭消息通知
            showUnfollowDialog()
        }
    }

    /**
     * 开启通知
     */
    private fun onSwitchOpenConfirmed() {
        // 开启推送开关
        switchListener?.onAction()
        // The global switch is enabled and uploaded before this expert is subscribed, so later
        // refreshState checks of isExpertPushEnabled see it as on.
        ExpertPushSwitch.instance.setExpertPushEnabled(true)
        PushSwitchUploader(ctx, null).uploadPushSwitch()

        // 开启通知
        updateNotifyState(true)
    }

    /**
     * 取消通知
     */
    private fun onUnfollowConfirmed() {
        // 关闭通知
        updateNotifyState(false)
    }

    /**
     * 设置订阅状态
     *
     * @param isBtnSelected true，已订阅，false，没有订阅
     */
    private fun setNotifyBtnSuccess(isBtnSelected: Boolean) {
        // Reached from the SubscribeCallback. In list mode the width set by updateNotifyIcon is
        // left unchanged.
        binding?.tvNotify?.isSelected = isBtnSelected
        if (!listMode) {
            updateNotifyWidth(isBtnSelected)
        }
        if (isBtnSelected) {
            ToastUtils.showShort("已开启专家方案消息推送")
        } else {
            ToastUtils.showShort("已关闭专家方案消息推送")
        }
    }

    /**
     * 是否关注成功
     *
     * @param isFollowSuccess true，关注，false，取关
     */
    private fun updateFollowState(isFollowSuccess: Boolean) {
        // A successful follow shows the notify button. An unfollow hides it and clears its
        // selection, so a later re-follow starts with notifications off.
        if (binding != null) {
            binding.tvFollow.isSelected = isFollowSuccess
            setNotifyVisible(isFollowSuccess)
            resetNotifyButton(isFollowSuccess)
        }
    }

    /**
     * 重置订阅按钮状态
     *
     * @param isFollowSuccess true，关注成功，false，取关成功
     */
    private fun resetNotifyButton(isFollowSuccess: Boolean) {
        //取消关注时重置通知按钮
        if (!isFollowSuccess) {
            binding.tvNotify.isSelected = false
        }
    }

    /**
     * true makes the notify button VISIBLE; false makes it GONE.
     */
    private fun setNotifyVisible(isUnfollowSuccess: Boolean) {
        if (binding != null) {
            if (isUnfollowSuccess) {
                binding.tvNotify.visibility = VISIBLE
            } else {
                binding.tvNotify.visibility = GONE
            }
        }
    }

    private fun updateNotifyWidth(isNotify: Boolean) {
        val layoutParams = binding.tvNotify.layoutParams
        if (isNotify) {
            layoutParams.width = SizeUtils.dp2px(narrowWidth)
        } else {
            layoutParams.width = SizeUtils.dp2px(wideWidth)
        }
        binding.tvNotify.layoutParams = layoutParams
        binding.tvNotify.requestLayout()
    }

    /**
     * isFollow becomes the initial state of both business objects, while isFollowSuccess and
     * isActive seed the buttons through refreshState. Each call replaces both objects and their
     * callbacks. For example, isList=false with isActive=false gives a wide notify button.
     */
    fun bindExpert(
        isList: Boolean,
        expertId: String,
        isFollow: Boolean,
        isFollowSuccess: Boolean,
        isActive: Boolean,
        actionCallback: DualActionCallback?,
        stateCallback: ResultCallback?
    ) {
        listMode = isList

        updateNotifyIcon(isList, isActive)

        followOn = isFollow
        this.expertId = expertId
        this.stateCallback = stateCallback

        // A result of true selects the button, narrows it outside list mode and shows the "on"
        // toast; the stateCallback then receives the same result.
        notifyBiz = ExpertFollowBiz(ctx, followOn, expertId, null, object : SubscribeCallback {
            override fun onSubscribeSet(result: Boolean) {
                // 更新订阅按钮状态
                setNotifyBtnSuccess(result)
                this@FollowAndNotifyView.stateCallback?.onResult(result)
            }

            override fun onSubscribeError(result: Boolean) {
                // 订阅失败
                ToastUtils.showShort("操作失败，请重试")
            }
        })

        followBiz = FollowBiz(ctx, followOn)
        followBiz?.setActionCallback(object : FollowBiz.ActionCallback {
            override fun onFailed(result: Boolean) {
                ToastUtils.showShort("操作失败")
            }

            override fun onMessage(msg: String?) {
            }

            // A follow triggers actionCallback.onFirstAction, and an unfollow triggers
            // onSecondAction, each after the buttons have been updated.
            override fun onSucceeded(isFollowed: Boolean) {
                updateFollowState(isFollowed)
                if (isFollowed) {
                    ToastUtils.showShort(ctx.resources.getString(R.string.expert_follow_suc_tip))
                    actionCallback?.onFirstAction()
                } else {
                    ToastUtils.showShort(ctx.resources.getString(R.string.expert_unfollow_suc_tip))
                    actionCallback?.onSecondAction()
                }
            }
        })

        refreshState(isFollowSuccess, isActive)
    }

    /**
     * 更新按钮状态
     * @param isFollow true，已关注，false，未关注
     * @param isOpen true，已开启通知，false，已关闭通知
     */
    fun refreshState(
        isFollow: Boolean,
        isOpen: Boolean
    ) {
        if (binding != null) {
            binding.tvFollow.isSelected = isFollow
            setNotifyVisible(isFollow)
            // The notify button is selected only when all three conditions hold. For example,
            // isOpen=true while offline leaves it unselected.
            binding.tvNotify.isSelected =
                isOpen && NetworkUtil.isNetworkAvailable() && ExpertPushSwitch.instance.isExpertPushEnabled()
        }
    }

    /**
     * 显示开启推送开关弹窗
     */
    fun showOpenSwitchDialog() {
        CommonDialog.Builder(context)
            .setTitle("温馨提示")
            .setMessage("检测到您的专家推送功能尚未开启，点击确认，即刻享受推送服务")
            .setPositiveText("确认")
            .setFirstButtonClickListener { onSwitchOpenConfirmed() }
            .setNegativeText("再想想")
            .build()
            .show()
    }

    /**
     * 显示不再订阅弹窗
     */
    fun showUnfollowDialog() {
        CommonDialog.Builder(context)
            .setTitle("确定不再订阅该专家？")
            .setPositiveText("是")
            .setFirstButtonClickListener { onUnfollowConfirmed() }
            .setNegativeText("否")
            .build()
            .show()
    }

    /**
     * The listener fires when the user confirms the open-switch dialog, before the global push
     * switch is set.
     */
    fun setSwitchOpenListener(listener: ActionCallback) {
        this.switchListener = listener
    }
}
