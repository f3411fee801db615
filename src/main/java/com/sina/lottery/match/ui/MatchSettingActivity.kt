/*
 * Shows per-sport match settings; startSelf passes the sport as a boolean extra that onCreate
 * reads once into isFootball. After the layout is inflated, initView sets up the tip view and
 * toolbar. It then calls refreshSwitches, which binds listeners and copies each stored
 * ToolsSwitchConfig value into a switch view's selected state. Each toggle inverts that state and
 * writes it back under the football or basketball key. Toolbar back and system back both go
 * through handleExit, which for a logged-in user uploads the switches and finishes from the upload
 * callback.
 */
package com.sina.lottery.match.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.common.bitmap.PushSwitchCallback
import com.sina.lottery.common.bitmap.PushSwitchUploader
import com.sina.lottery.common.bitmap.ToolsSwitchConfig
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.ActivityMatchSettingBinding

class MatchSettingActivity : BaseActivity() {

    /**
     * Assigned only in onCreate, defaulting to true, and read by all sport-dependent setup and
     * toggles, so listeners and visibility chosen at startup match it for the activity's life.
     */
    private var isFootball = false
    lateinit var binding: ActivityMatchSettingBinding
    /**
     * Created in onCreate with a callback that finishes on both success and failure, so for
     * logged-in users this is what closes the screen.
     */
    private var tipDialog: PushSwitchUploader? = null


    /**
     * A logged-in user's switches are uploaded first and the activity finishes only from the
     * uploader's callback; a logged-out user leaves at once with nothing uploaded.
     */
    private fun handleExit() {
        if (RouterUtils.getUserService().isLoggedIn()) {
            tipDialog?.uploadPushSwitch()
        } else {
            finish()
        }
    }

    /**
     * The six shared switches read the value for the current sport, while the football-only groups
     * are either shown and filled or hidden. For basketball the score-UI row becomes INVISIBLE
     * rather than GONE, so it keeps its layout space while the other football groups collapse.
     */
    private fun refreshSwitches() {
        bindClickListeners()
        binding.apply {
            switchNotifyOnlyCollect.isSelected =
                if (isFootball) ToolsSwitchConfig.isNotifyOnlyCollectFootball() else ToolsSwitchConfig.isNotifyOnlyCollectBasketball()
            switchSetTop.isSelected =
                if (isFootball) ToolsSwitchConfig.isSetTopFootball() else ToolsSwitchConfig.isSetTopBasketball()
            switchScoreSound.isSelected =
                if (isFootball) ToolsSwitchConfig.isScoreSoundFootball() else ToolsSwitchConfig.isScoreSoundBasketball()
            switchScoreVibration.isSelected =
                if (isFootball) ToolsSwitchConfig.isScoreVibrationFootball() else ToolsSwitchConfig.isScoreVibrationBasketball()
            switchShowRank.isSelected =
                if (isFootball) ToolsSwitchConfig.isShowRankFootball() else ToolsSwitchConfig.isShowRankBasketball()
            switchShowIndex.isSelected =
                if (isFootball) ToolsSwitchConfig.isShowIndexFootball() else ToolsSwitchConfig.isShowIndexBasketball()
            if (isFootball) {
                switchScoreUi.isSelected = ToolsSwitchConfig.isScoreUi()
                footballRedCardGroup.visibility = View.VISIBLE
                footballOptions.visibility = View.VISIBLE
                footballDisplayGroup.visibility = View.VISIBLE
                layoutScoreUi.visibility = View.VISIBLE

                switchRedCardSound.isSelected = ToolsSwitchConfig.isRedCardSound()
                switchRedCardVibration.isSelected = ToolsSwitchConfig.isRedCardVibration()
                switchRedCardUi.isSelected = ToolsSwitchConfig.isRedCardUi()

                switchYellowCard.isSelected = ToolsSwitchConfig.isYellowCard()
                switchShowRedCard.isSelected = ToolsSwitchConfig.isShowRedCard()
                switchShowNeutralFootball.isSelected = ToolsSwitchConfig.isShowNeutralFootball()
            } else {
                footballDisplayGroup.visibility = View.GONE
                footballRedCardGroup.visibility = View.GONE
                footballOptions.visibility = View.GONE
                layoutScoreUi.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Toggles read the switch view's current selected state, so these listeners rely on
     * refreshSwitches having set it from ToolsSwitchConfig. Rows such as layoutScoreSound take the
     * click on the whole row but pass the inner switch, which holds the state. Football-only
     * listeners are attached only when isFootball is true.
     */
    private fun bindClickListeners() {
        with(binding) {
            switchShowRank.setOnClickListener { toggleMain(this@MatchSettingActivity, it) }
            switchShowIndex.setOnClickListener { toggleLeagueScope(this@MatchSettingActivity, it) }
            switchNotifyOnlyCollect.setOnClickListener { toggleScoreAlert(this@MatchSettingActivity, it) }
            switchSetTop.setOnClickListener { toggleGoalAlert(this@MatchSettingActivity, it) }
            layoutScoreSound.setOnClickListener {
                    toggleRedCardAlert(this@MatchSettingActivity, switchScoreSound)
            }
            layoutScoreVibration.setOnClickListener {toggleYellowCardAlert(this@MatchSettingActivity, switchScoreVibration)}
            if(isFootball){
                switchShowNeutralFootball.setOnClickListener { toggleShowNeutralFootball(it) }
                switchShowRedCard.setOnClickListener { toggleShowRedCard(it) }
                switchYellowCard.setOnClickListener { toggleYellowCard(it) }
                layoutScoreUi.setOnClickListener { toggleScoreUi(switchScoreUi) }

                layoutRedCardSound.setOnClickListener { toggleRedCardSound(switchRedCardSound) }
                layoutRedCardVibration.setOnClickListener { toggleRedCardVibration(switchRedCardVibration) }
                layoutRedCardUi.setOnClickListener { toggleRedCardUi(switchRedCardUi) }
            }
        }
    }

    /**
     * Pattern shared by every toggle below: the new value is the inverse of the view's selected
     * state, shown on the view, then persisted. For example, a selected switch (true) gives next =
     * false, which is displayed and stored as false. This one stores the show-rank flag for the
     * current sport.
     */
    private fun toggleMain(activity: MatchSettingActivity, it: View) {
        val next = !it.isSelected
        it.isSelected = next
        if (activity.isFootball) {
            ToolsSwitchConfig.setShowRankFootball(next)
        } else {
            ToolsSwitchConfig.setShowRankBasketball(next)
        }
    }

    private fun toggleLeagueScope(activity: MatchSettingActivity, it: View) {
        val next = !it.isSelected
        it.isSelected = next
        if (activity.isFootball) {
            ToolsSwitchConfig.setShowIndexFootball(next)
        } else {
            ToolsSwitchConfig.setShowIndexBasketball(next)
        }
    }

    private fun toggleScoreAlert(activity: MatchSettingActivity, it: View) {
        val next = !it.isSelected
        it.isSelected = next
        if (activity.isFootball) {
            ToolsSwitchConfig.setNotifyOnlyCollectFootball(next)
        } else {
            ToolsSwitchConfig.setNotifyOnlyCollectBasketball(next)
        }
    }

    private fun toggleGoalAlert(activity: MatchSettingActivity, it: View) {
        val next = !it.isSelected
        it.isSelected = next
        if (activity.isFootball) {
            ToolsSwitchConfig.setSetTopFootball(next)
        } else {
            ToolsSwitchConfig.setSetTopBasketball(next)
        }
    }

    /**
     * Called from the score-sound row with switchScoreSound; stores the score-sound flag for the
     * current sport.
     */
    private fun toggleRedCardAlert(activity: MatchSettingActivity, it: View) {
        val next = !it.isSelected
        it.isSelected = next
        if (activity.isFootball) {
            ToolsSwitchConfig.setScoreSoundFootball(next)
        } else {
            ToolsSwitchConfig.setScoreSoundBasketball(next)
        }
    }

    /**
     * Called from the score-vibration row with switchScoreVibration; stores the score-vibration
     * flag for the current sport.
     */
    private fun toggleYellowCardAlert(activity: MatchSettingActivity, it: View) {
        val next = !it.isSelected
        it.isSelected = next
        if (activity.isFootball) {
            ToolsSwitchConfig.setScoreVibrationFootball(next)
        } else {
            ToolsSwitchConfig.setScoreVibrationBasketball(next)
        }
    }

    /**
     * The toggles from here on write one key with no sport branch, since they are only wired up
     * for football.
     */
    private fun toggleShowNeutralFootball(it: View) {
        val next = !it.isSelected
        it.isSelected = next
        ToolsSwitchConfig.setShowNeutralFootball(next)
    }

    private fun toggleShowRedCard(it: View) {
        val next = !it.isSelected
        it.isSelected = next
        ToolsSwitchConfig.setShowRedCard(next)
    }

    private fun toggleYellowCard(it: View) {
        val next = !it.isSelected
        it.isSelected = next
        ToolsSwitchConfig.setYellowCard(next)
    }

    private fun toggleScoreUi(it: View) {
        val next = !it.isSelected
        it.isSelected = next
        ToolsSwitchConfig.setScoreUi(next)
    }

    private fun toggleRedCardSound(it: View) {
        val next = !it.isSelected
        it.isSelected = next
        ToolsSwitchConfig.setRedCardSound(next)
    }

    private fun toggleRedCardVibration(it: View) {
        val next = !it.isSelected
        it.isSelected = next
        ToolsSwitchConfig.setRedCardVibration(next)
    }

    private fun toggleRedCardUi(it: View) {
        val next = !it.isSelected
        it.isSelected = next
        ToolsSwitchConfig.setRedCardUi(next)
    }

    /**
     * Every step needs binding, so this runs only after setContentView in onCreate.
     */
    private fun initView() {
        binding.tipView.config(isFootball)
        setupToolbar()
        refreshSwitches()
    }

    private fun setupToolbar() {
        val titleText = if (isFootball) "足球功能设置" else "篮球功能设置"
        binding.toolbar.apply {
            toolbar.setMarginTop()
            title.text = titleText
            // Routed through handleExit like the system back key, so a logged-in user's changes
            // are uploaded before closing.
            leftButton.setOnClickListener { handleExit() }
        }
    }


    companion object {
        /**
         * @param isFootball true：跳转足球
         */
        @JvmStatic
        fun startSelf(context: Context, isFootball: Boolean) {
            // Writes the KEY_IS_FOOTBALL extra that the parameter check and onCreate both read.
            val intent = Intent()
            intent.putExtra("KEY_IS_FOOTBALL", isFootball)
            intent.setClass(context, MatchSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getIntentDataAndNecessaryParameterCheck(): Boolean {
        // A true result means the parameters are bad: a missing sport extra returns true at once,
        // otherwise the base class decides.
        val hasSportExtra = intent.hasExtra("KEY_IS_FOOTBALL")
        if (hasSportExtra.not()) return true
        return super.getIntentDataAndNecessaryParameterCheck()
    }

    /**
     * Replaces the default finish with handleExit, so for a logged-in user back does not close the
     * screen until the upload callback runs.
     */
    override fun onBackPressed() {
        handleExit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //进入页面参数检查
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException()
        }

        // Built before any exit path can run, so handleExit finds an uploader.
        tipDialog = PushSwitchUploader(this, object : PushSwitchCallback {
            override fun onSuccess() {
                finish()
            }

            override fun onFailed() {
                finish()
            }
        })

        applyImmersiveStatus()
        // With no extra, the screen shows football settings.
        isFootball = intent.getBooleanExtra("KEY_IS_FOOTBALL", true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_setting)
        initView()

    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate, so binding is already set; the tip view is synced each time the
        // screen returns to the foreground.
        binding.tipView.syncState()
    }
}
