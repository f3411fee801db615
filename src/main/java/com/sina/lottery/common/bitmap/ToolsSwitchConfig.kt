/*
 * Persists football and basketball match switches in the MMKV file FILE_MATCH_SETTING and caches
 * some of them in two settings objects. On first access, the init block fills
 * footballMatchSettings and basketballMatchSettings from storage. Setters for cached switches
 * write storage first and then the matching field, keeping both equal while writes go through this
 * object. Uncached switches are read from storage on every call. Several getters default to the
 * current notification permission, so their result follows the system setting until a value is
 * stored.
 */
package com.sina.lottery.common.bitmap

import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.prefs.MmkvUtils

object ToolsSwitchConfig {
    /** The callers reach the object through instance. */
    @JvmField
    val instance = this

    /**
     * Cached football switches, built once in init and read by isNotifyEnabled and
     * isNotifyEnterEnabled without touching storage.
     */
    lateinit var footballMatchSettings: FootballMatchSettings
    lateinit var basketballMatchSettings: BasketballMatchSettings

    /**
     * Every value passed here is a Boolean, so a reordered argument would still compile but would
     * cache the wrong switch; the order must follow the constructor parameters.
     */
    init {
        footballMatchSettings = FootballMatchSettings(
            isNotifyOnlyCollectFootball(),
            isScoreSoundFootball(),
            isScoreVibrationFootball(),
            isScoreUi(),
            isRedCardSound(),
            isRedCardVibration(),
            isRedCardUi(),
            isSetTopFootball(),
            isYellowCard(),
            isShowRedCard()
        )
        basketballMatchSettings = BasketballMatchSettings(
            isNotifyOnlyCollectBasketball(),
            isScoreSoundBasketball(),
            isScoreVibrationBasketball(),
            isSetTopBasketball()
        )
    }

    /**
     * Stored only; no cached field mirrors this switch.
     */
    fun setNotifyAllFootball(notifyAllFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ALL_FOOTBALL",
            notifyAllFootball
        )
    }

    /**
     * With nothing stored, the default is the notification permission at call time: permission off
     * gives false, and once the user turns it on the result becomes true without any write.
     */
    fun isNotifyAllFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ALL_FOOTBALL",
            NetworkState.areNotificationsEnabled(BaseApplication.instance)
        ) as Boolean
    }

    /** Match-notice and win-notice pushes of the push settings screen; both default to on. */
    fun setNotifyPushEnabled(enabled: Boolean) {
        MmkvUtils.putTo(BaseApplication.instance, "FILE_MATCH_SETTING", "KEY_NOTIFY_PUSH", enabled)
    }

    /**
     * Defaults to true, so match-notice pushes count as on until false is stored.
     */
    fun isNotifyPushEnabled(): Boolean {
        return MmkvUtils.getValueFrom(BaseApplication.instance, "FILE_MATCH_SETTING", "KEY_NOTIFY_PUSH", true) as Boolean
    }

    fun setRewardPushEnabled(enabled: Boolean) {
        MmkvUtils.putTo(BaseApplication.instance, "FILE_MATCH_SETTING", "KEY_REWARD_PUSH", enabled)
    }

    /**
     * Same default as isNotifyPushEnabled but kept under its own key, so the two pushes are
     * switched independently.
     */
    fun isRewardPushEnabled(): Boolean {
        return MmkvUtils.getValueFrom(BaseApplication.instance, "FILE_MATCH_SETTING", "KEY_REWARD_PUSH", true) as Boolean
    }

    /**
     * The cache is updated after the write, so if putTo throws, the cached notifyOnlyCollect keeps
     * its old value.
     */
    fun setNotifyOnlyCollectFootball(notifyOnlyCollectFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ONLY_COLLECT_FOOTBALL",
            notifyOnlyCollectFootball
        )
        footballMatchSettings.notifyOnlyCollect = notifyOnlyCollectFootball
    }

    /**
     * Defaults to true; init also reads it once to seed footballMatchSettings.notifyOnlyCollect.
     */
    fun isNotifyOnlyCollectFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ONLY_COLLECT_FOOTBALL",
            true
        ) as Boolean
    }

    /**
     * Like the enter, states and red-card notify switches, this one has no cached copy and is read
     * from storage on each call.
     */
    fun setNotifyStartFootball(notifyStartFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_START_FOOTBALL",
            notifyStartFootball
        )
    }

    /**
     * Falls back to the notification permission when unset, the same way as isNotifyAllFootball.
     */
    fun isNotifyStartFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_START_FOOTBALL",
            NetworkState.areNotificationsEnabled(BaseApplication.instance)
        ) as Boolean
    }

    fun setNotifyEnterFootball(notifyEnterFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ENTER_FOOTBALL",
            notifyEnterFootball
        )
    }

    /**
     * Unset means the current permission state, so the result can change between calls without any
     * write.
     */
    fun isNotifyEnterFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ENTER_FOOTBALL",
            NetworkState.areNotificationsEnabled(BaseApplication.instance)
        ) as Boolean
    }

    fun setNotifyStatesFootball(notifyStatesFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_STATES_FOOTBALL",
            notifyStatesFootball
        )
    }

    /**
     * Permission-based default, like the other football notify switches.
     */
    fun isNotifyStatesFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING", "KEY_NOTIFY_STATES_FOOTBALL",
            NetworkState.areNotificationsEnabled(BaseApplication.instance)
        ) as Boolean
    }

    fun setNotifyRedCardFootball(notifyRedCardFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_RED_CARD_FOOTBALL",
            notifyRedCardFootball
        )
    }

    /**
     * Separate from KEY_RED_CARD_SOUND and KEY_SHOW_RED_CARD; this key decides red-card
     * notifications and defaults to the permission state.
     */
    fun isNotifyRedCardFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING", "KEY_NOTIFY_RED_CARD_FOOTBALL",
            NetworkState.areNotificationsEnabled(BaseApplication.instance)
        ) as Boolean
    }

    /**
     * Also updates goalSound, the cached copy of KEY_SCORE_SOUND_FOOTBALL.
     */
    fun setScoreSoundFootball(scoreSoundFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING", "KEY_SCORE_SOUND_FOOTBALL",
            scoreSoundFootball
        )
        footballMatchSettings.goalSound = scoreSoundFootball
    }

    fun isScoreSoundFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_SCORE_SOUND_FOOTBALL",
            true
        ) as Boolean
    }

    fun setScoreVibrationFootball(scoreVibrationFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SCORE_VIBRATION_FOOTBALL", scoreVibrationFootball
        )
        footballMatchSettings.goalVibration = scoreVibrationFootball
    }

    /**
     * Vibration switches default to false while the sound and UI switches default to true, so with
     * nothing stored goals play a sound but do not vibrate.
     */
    fun isScoreVibrationFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING", "KEY_SCORE_VIBRATION_FOOTBALL", false
        ) as Boolean
    }

    /**
     * Only the football cache has a UI flag for goals; no basketball counterpart appears here.
     */
    fun setScoreUi(scoreUi: Boolean) {
        MmkvUtils.putTo(BaseApplication.instance, "FILE_MATCH_SETTING", "KEY_SCORE_UI",
            scoreUi)
        footballMatchSettings.goalUI = scoreUi
    }

    fun isScoreUi(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING", "KEY_SCORE_UI", true
        ) as Boolean
    }

    fun setRedCardSound(redCardSound: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_RED_CARD_SOUND",
            redCardSound
        )
        footballMatchSettings.redCardSound = redCardSound
    }

    /**
     * Default true; seeds footballMatchSettings.redCardSound in init.
     */
    fun isRedCardSound(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_RED_CARD_SOUND", true
        ) as Boolean
    }

    fun setRedCardVibration(redCardVibration: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_RED_CARD_VIBRATION",
            redCardVibration
        )
        footballMatchSettings.redCardVibration = redCardVibration
    }

    /**
     * Default false, like the other vibration switches.
     */
    fun isRedCardVibration(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_RED_CARD_VIBRATION", false
        ) as Boolean
    }

    fun setRedCardUi(redCardUi: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_RED_CARD_UI",
            redCardUi
        )
        // Keeps the cached red-card UI flag equal to the stored value.
        footballMatchSettings.redcardUi = redCardUi
    }

    /**
     * Default true; seeds footballMatchSettings.redcardUi in init.
     */
    fun isRedCardUi(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_RED_CARD_UI",
            true
        ) as Boolean
    }

    /**
     * Basketball counterpart of setNotifyAllFootball; stored only.
     */
    fun setNotifyAllBasketball(notifyAllBasketball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ALL_BASKETBALL", notifyAllBasketball
        )
    }

    /**
     * Unset means the current permission state, as for the football switch.
     */
    fun isNotifyAllBasketball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ALL_BASKETBALL",
            NetworkState.areNotificationsEnabled(BaseApplication.instance)
        ) as Boolean
    }

    /**
     * Updates collectTop, which isNotifyEnabled(true) returns.
     */
    fun setSetTopFootball(setTopFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_SET_TOP_FOOTBALL",
            setTopFootball
        )
        footballMatchSettings.collectTop = setTopFootball
    }

    /**
     * Default true; seeds footballMatchSettings.collectTop in init.
     */
    fun isSetTopFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_SET_TOP_FOOTBALL",
            true
        ) as Boolean
    }

    /**
     * Updates basketballMatchSettings.collectTop, which isNotifyEnabled(false) returns.
     */
    fun setSetTopBasketball(setTopBasketball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_SET_TOP_BASKETBALL",
            setTopBasketball
        )
        basketballMatchSettings.collectTop = setTopBasketball
    }

    /**
     * KEY_YELLOW_CARD names no sport, but only the football cache is updated.
     */
    fun setYellowCard(setYellowCard: Boolean) {
        MmkvUtils.putTo(BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_YELLOW_CARD", setYellowCard)
        footballMatchSettings.yellowCard = setYellowCard
    }

    fun isYellowCard(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_YELLOW_CARD", true
        ) as Boolean
    }

    /**
     * Default true; init reads it for basketballMatchSettings.collectTop.
     */
    fun isSetTopBasketball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SET_TOP_BASKETBALL", true
        ) as Boolean
    }

    /**
     * Updates basketballMatchSettings.notifyOnlyCollect, which isNotifyEnterEnabled(false)
     * returns.
     */
    fun setNotifyOnlyCollectBasketball(notifyOnlyCollectBasketball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ONLY_COLLECT_BASKETBALL",
            notifyOnlyCollectBasketball
        )
        basketballMatchSettings.notifyOnlyCollect = notifyOnlyCollectBasketball
    }

    fun isNotifyOnlyCollectBasketball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_NOTIFY_ONLY_COLLECT_BASKETBALL", true
        ) as Boolean
    }

    fun setNotifyStartBasketball(notifyStartBasketball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_NOTIFY_START_BASKETBALL", notifyStartBasketball
        )
    }

    /**
     * Unset means the current permission state; no cached copy exists.
     */
    fun isNotifyStartBasketball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_NOTIFY_START_BASKETBALL",
            NetworkState.areNotificationsEnabled(BaseApplication.instance)
        ) as Boolean
    }

    fun setNotifyStatesBasketball(notifyStatesBasketball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_NOTIFY_STATES_BASKETBALL", notifyStatesBasketball
        )
    }

    /**
     * Permission-based default and uncached, like isNotifyStartBasketball.
     */
    fun isNotifyStatesBasketball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_NOTIFY_STATES_BASKETBALL",
            NetworkState.areNotificationsEnabled(BaseApplication.instance)
        ) as Boolean
    }

    /**
     * Also updates basketballMatchSettings.goalSound.
     */
    fun setScoreSoundBasketball(scoreSoundBasketball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SCORE_SOUND_BASKETBALL", scoreSoundBasketball
        )
        basketballMatchSettings.goalSound = scoreSoundBasketball
    }

    fun isScoreSoundBasketball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SCORE_SOUND_BASKETBALL", true
        ) as Boolean
    }

    /**
     * Also updates basketballMatchSettings.goalVibration.
     */
    fun setScoreVibrationBasketball(scoreVibrationBasketball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SCORE_VIBRATION_BASKETBALL", scoreVibrationBasketball
        )
        basketballMatchSettings.goalVibration = scoreVibrationBasketball
    }

    /**
     * Default false, matching the football vibration switch.
     */
    fun isScoreVibrationBasketball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SCORE_VIBRATION_BASKETBALL", false
        ) as Boolean
    }

    /**
     * The rank, neutral and index display switches are stored only, with no cached field.
     */
    fun setShowRankFootball(showRankFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_RANK_FOOTBALL",
            showRankFootball
        )
    }

    fun isShowRankFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_RANK_FOOTBALL", false
        ) as Boolean
    }

    fun setShowNeutralFootball(showNeutralFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_NEUTRAL_FOOTBALL", showNeutralFootball
        )
    }

    /**
     * Neutral is the only display switch defaulting to true; rank and index default to false.
     */
    fun isShowNeutralFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_NEUTRAL_FOOTBALL", true
        ) as Boolean
    }

    fun setShowIndexFootball(showIndexFootball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_INDEX_FOOTBALL", showIndexFootball
        )
    }

    fun isShowIndexFootball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_INDEX_FOOTBALL", false
        ) as Boolean
    }

    fun setShowRankBasketball(showRankBasketball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_RANK_BASKETBALL",
            showRankBasketball
        )
    }

    /**
     * Default false, like isShowRankFootball.
     */
    fun isShowRankBasketball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_RANK_BASKETBALL", false
        ) as Boolean
    }

    fun setShowIndexBasketball(showIndexBasketball: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_INDEX_BASKETBALL", showIndexBasketball
        )
    }

    fun isShowIndexBasketball(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_INDEX_BASKETBALL", false
        ) as Boolean
    }


    /**
     * Separate from KEY_RED_CARD_UI and KEY_NOTIFY_RED_CARD_FOOTBALL; this one updates
     * showRedCard.
     */
    fun setShowRedCard(redCard: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_MATCH_SETTING",
            "KEY_SHOW_RED_CARD",
            redCard
        )
        footballMatchSettings.showRedCard = redCard
    }

    /**
     * Default true; seeds footballMatchSettings.showRedCard in init.
     */
    fun isShowRedCard(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance, "FILE_MATCH_SETTING",
            "KEY_SHOW_RED_CARD", true
        ) as Boolean
    }

    /**
     * Reads the cached collectTop of the chosen sport, not storage. true gives the
     * KEY_SET_TOP_FOOTBALL value and false gives KEY_SET_TOP_BASKETBALL, each as of init or the
     * last setter call.
     */
    fun isNotifyEnabled(isFootball: Boolean): Boolean {
        return if (isFootball) {
            footballMatchSettings.collectTop
        } else {
            basketballMatchSettings.collectTop
        }
    }

    /**
     * Returns the cached notifyOnlyCollect of the chosen sport. That is the
     * KEY_NOTIFY_ONLY_COLLECT_FOOTBALL or KEY_NOTIFY_ONLY_COLLECT_BASKETBALL value as of init or
     * the last setter call.
     */
    fun isNotifyEnterEnabled(isFootball: Boolean): Boolean {
        return if (isFootball) {
            footballMatchSettings.notifyOnlyCollect
        } else {
            basketballMatchSettings.notifyOnlyCollect
        }
    }
}
