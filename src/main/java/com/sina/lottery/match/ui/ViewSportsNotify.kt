/*
 * Shows a master match-notification switch plus sub switches, for football when isSimple is true
 * (goal, status, card, end) or basketball when it is false (goal and status), and stores each
 * switch in ToolsSwitchConfig. config must be called first to set the mode, the status label and
 * the click listeners; syncState then reloads the switches according to network and login state. A
 * switch's on/off state is its view's isSelected, and a label's isEnabled shows whether that sub
 * item is usable. Sub switches respond only while the network is up, the user is logged in and the
 * master switch is on.
 */
package com.sina.lottery.match.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.NetworkUtil
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.bitmap.ToolsSwitchConfig
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.NotifySportsBinding

import kotlin.jvm.JvmOverloads

class ViewSportsNotify
@JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    // Picks which set of ToolsSwitchConfig keys and which sub switches are used.
    private var isSimple = true

    private val binding: NotifySportsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.notify_sports, this, true
        )

    /**
     * 设置模式并绑定点击事件
     */
    fun config(isSimple: Boolean) {
        LogUtils2.debug("", "config")

        this.isSimple = isSimple

        updateStatusText()

        bindClickListeners()
    }

    /**
     * 刷新通知功能状态
     * 1、网络状态
     * 2、登录状态
     */
    fun syncState() {
        // With no network, the master switch is only drawn off and nothing stored changes. When
        // logged out, the sub items are disabled and the master view is left as it was. Only the
        // online, logged-in case reads the stored values.
        val networkAvaliable = NetworkUtil.isNetworkAvailable()
        if (networkAvaliable) { // 有网络，可以刷新
            if (RouterUtils.getUserService().isLoggedIn()) {
                // 更新开关
                refreshState()
            } else {
                disableNotifyItems()
            }
        } else {
            resetAllNotify()
        }
    }

    private fun refreshState() {
        // Football mapping: goal to Enter, status to States, card to RedCard, end to
        // StartFootball. In basketball, goal maps to StartBasketball instead.
        if (isSimple) {
            val matchOn = ToolsSwitchConfig.isNotifyAllFootball()
            binding.ivMatchSwitch.isSelected = matchOn
            if (matchOn) {
                binding.ivGoalSwitch.isSelected = ToolsSwitchConfig.isNotifyEnterFootball()
                binding.tvGoal.isEnabled = true

                binding.ivStatusSwitch.isSelected = ToolsSwitchConfig.isNotifyStatesFootball()
                binding.tvStatus.isEnabled = true

                binding.ivCardSwitch.isSelected = ToolsSwitchConfig.isNotifyRedCardFootball()
                binding.tvCard.isEnabled = true

                binding.ivEndSwitch.isSelected = ToolsSwitchConfig.isNotifyStartFootball()
                binding.tvEnd.isEnabled = true
            } else {
                // 禁用开关
                disableAllNotify()
            }
        } else {
            val matchOn = ToolsSwitchConfig.isNotifyAllBasketball()
            binding.ivMatchSwitch.isSelected = matchOn
            if (matchOn) {
                binding.ivGoalSwitch.isSelected = ToolsSwitchConfig.isNotifyStartBasketball()
                binding.tvGoal.isEnabled = true

                binding.ivStatusSwitch.isSelected = ToolsSwitchConfig.isNotifyStatesBasketball()
                binding.tvStatus.isEnabled = true
            } else {
                // 禁用开关
                disableAllNotify()
            }
        }
    }

    private fun bindClickListeners() {
        binding.ivMatchSwitch.setOnClickListener {
            witchAndCheck(it)
        }
        binding.ivGoalSwitch.setOnClickListener { checkAndSwitchGoal(it) }
        binding.ivStatusSwitch.setOnClickListener { checkAndSwitchStatus(it) }
        // In basketball mode the card and end switches get no listener.
        if (isSimple) {
            binding.ivCardSwitch.setOnClickListener { checkAndSwitchCard(it) }
            binding.ivEndSwitch.setOnClickListener { checkAndSwitchEnd(it) }
        }
    }

    // Toggles the master switch and stores it. enableAllNotify or disableAllNotify then overwrites
    // every sub setting, so turning the master back on sets all sub switches to true and drops
    // earlier individual choices.
    private fun witchAndCheck(v: View) {
        val logined = checkPermission()
        if (logined) {
            v.isSelected = !v.isSelected

            if (isSimple) {
                ToolsSwitchConfig.setNotifyAllFootball(binding.ivMatchSwitch.isSelected)
            } else {
                ToolsSwitchConfig.setNotifyAllBasketball(binding.ivMatchSwitch.isSelected)
            }

            if (binding.ivMatchSwitch.isSelected) {
                // 启用开关
                enableAllNotify()
            } else {
                // 禁用开关
                disableAllNotify()
            }
        }
    }

    // The permission check runs first, so the "turn on match notifications first" toast only
    // appears when the device is online and the user is logged in.
    private fun checkSwitchOn(): Boolean {
        if (checkPermission()) {
            if (binding.ivMatchSwitch.isSelected) {
                return true
            } else {
                ToastUtils.showShort("请先打开比赛通知开关")
            }
        }
        return false
    }

    // When offline it shows a toast; when logged out it opens the login screen. Either way it
    // returns false and the tap is dropped, not replayed after login.
    private fun checkPermission(): Boolean {
        val networkAvaliable = NetworkUtil.isNetworkAvailable()
        if (networkAvaliable) {
            val logined = RouterUtils.getUserService().isLoggedIn()
            if (logined) {
                return true
            } else {
                RouterUtils.toLogin()
            }
        } else {
            ToastUtil.showShortToast(ctx, ctx.getString(R.string.network_disconnection_remind))
        }
        return false
    }

    private fun checkAndSwitchGoal(v: View) {
        if (checkSwitchOn()) {
            // Reads and flips through binding; this is the same view as v.
            binding.ivGoalSwitch.isSelected = !binding.ivGoalSwitch.isSelected

            if (isSimple) {
                ToolsSwitchConfig.setNotifyEnterFootball(binding.ivGoalSwitch.isSelected)
            } else {
                ToolsSwitchConfig.setNotifyStartBasketball(binding.ivGoalSwitch.isSelected)
            }
        }
    }

    private fun checkAndSwitchStatus(v: View) {
        if (checkSwitchOn()) {
            v.isSelected = !v.isSelected

            if (isSimple) {
                ToolsSwitchConfig.setNotifyStatesFootball(binding.ivStatusSwitch.isSelected)
            } else {
                ToolsSwitchConfig.setNotifyStatesBasketball(binding.ivStatusSwitch.isSelected)
            }
        }
    }

    private fun checkAndSwitchCard(v: View) {
        if (checkSwitchOn()) {
            binding.ivCardSwitch.isSelected = !binding.ivCardSwitch.isSelected

            ToolsSwitchConfig.setNotifyRedCardFootball(binding.ivCardSwitch.isSelected)
        }
    }

    private fun checkAndSwitchEnd(v: View) {
        if (checkSwitchOn()) {
            binding.ivEndSwitch.isSelected = !binding.ivEndSwitch.isSelected

            ToolsSwitchConfig.setNotifyStartFootball(binding.ivEndSwitch.isSelected)
        }
    }

    // Each sub item is first shown as enabled and on, then its stored value is set to true. Card
    // and end exist only in football mode.
    private fun enableAllNotify() {
        enableGoalItems()
        if (isSimple) {
            ToolsSwitchConfig.setNotifyEnterFootball(true)
        } else {
            ToolsSwitchConfig.setNotifyStartBasketball(true)
        }

        enableStatusSwitch()
        if (isSimple) {
            ToolsSwitchConfig.setNotifyStatesFootball(true)
        } else {
            ToolsSwitchConfig.setNotifyStatesBasketball(true)
        }

        if (isSimple) {
            enableCardItems()
            ToolsSwitchConfig.setNotifyRedCardFootball(true)

            enableEndItems()
            ToolsSwitchConfig.setNotifyStartFootball(true)
        }
    }

    private fun disableAllNotify() {
        disableGoalItems()
        if (isSimple) {
            ToolsSwitchConfig.setNotifyEnterFootball(false)
        } else {
            ToolsSwitchConfig.setNotifyStartBasketball(false)
        }

        disableStatusSwitch()
        if (isSimple) {
            ToolsSwitchConfig.setNotifyStatesFootball(false)
        } else {
            ToolsSwitchConfig.setNotifyStatesBasketball(false)
        }

        if (isSimple) {
            disableCardItems()
            ToolsSwitchConfig.setNotifyRedCardFootball(false)

            disableEndItems()
            ToolsSwitchConfig.setNotifyStartFootball(false)
        }
    }

    /**
     * 禁用配置项，不改变通知开关状态
     */
    private fun disableNotifyItems() {
        disableGoalItems()
        disableStatusSwitch()
        if (isSimple) {
            disableCardItems()
            disableEndItems()
        }
    }

    /**
     * 取消所有通知配置
     */
    private fun resetAllNotify() {
        // The master view is turned off without storing false, so the stored setting comes back on
        // the next online refresh.
        binding.ivMatchSwitch.isSelected = false

        disableNotifyItems()
    }

    // In basketball mode the status label's text is cleared and groupSimple is hidden.
    private fun updateStatusText() {
        if (isSimple) {
            binding.groupSimple.visibility = View.VISIBLE
            binding.tvStatus.setText("状态（中场+结束）")
        } else {
            binding.groupSimple.visibility = View.GONE
            binding.tvStatus.setText("")
        }
    }

    // These enable/disable pairs set both the label's enabled state and the switch's selection,
    // and they never touch stored settings.
    private fun disableGoalItems() {
        binding.tvGoal.isEnabled = false
        binding.ivGoalSwitch.isSelected = false
    }

    private fun enableGoalItems() {
        binding.tvGoal.isEnabled = true
        binding.ivGoalSwitch.isSelected = true
    }

    private fun disableStatusSwitch() {
        binding.tvStatus.isEnabled = false
        binding.ivStatusSwitch.isSelected = false
    }

    private fun enableStatusSwitch() {
        binding.tvStatus.isEnabled = true
        binding.ivStatusSwitch.isSelected = true
    }

    private fun disableCardItems() {
        binding.tvCard.isEnabled = false
        binding.ivCardSwitch.isSelected = false
    }

    private fun enableCardItems() {
        binding.tvCard.isEnabled = true
        binding.ivCardSwitch.isSelected = true
    }

    private fun disableEndItems() {
        binding.tvEnd.isEnabled = false
        binding.ivEndSwitch.isSelected = false
    }

    private fun enableEndItems() {
        binding.tvEnd.isEnabled = true
        binding.ivEndSwitch.isSelected = true
    }
}
