/*
 * Plays three short match sounds from one shared SoundPool, which loads them the first time the
 * object is used. If a play fails, the sound is loaded again and that call stays silent.
 */
package com.sina.lottery.match.util

import android.media.AudioManager
import android.media.SoundPool
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.match.R

object SoundPlayer {
    /**
     * The pool allows one stream at a time, so a new sound can cut off one that is still playing.
     */
    private val soundPool: SoundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
    private var basketballSoundId = 0
    private var goalSoundId = 0
    private var redCardSoundId = 0

    init {
        loadAllSounds()
    }

    private fun loadBasketballSound() {
        basketballSoundId = soundPool.load(BaseApplication.instance, R.raw.basketball, 1)
    }

    private fun loadGoalSound() {
        goalSoundId = soundPool.load(BaseApplication.instance, R.raw.football_goal, 1)
    }

    private fun loadRedCardSound() {
        redCardSoundId = soundPool.load(BaseApplication.instance, R.raw.football_red_card, 1)
    }

    private fun loadAllSounds() {
        loadBasketballSound()
        loadGoalSound()
        loadRedCardSound()
    }

    fun playBasketballSound() {
        val streamId = soundPool.play(basketballSoundId, 1f, 1f, 1, 0, 1f)
        // play returns 0 when it fails, for example when the load has not finished. Reloading
        // stores a new id, which the next call uses.
        if (streamId == 0) {
            loadBasketballSound()
        }
    }

    fun playGoalSound() {
        val streamId = soundPool.play(goalSoundId, 1f, 1f, 1, 0, 1f)
        if (streamId == 0) {
            loadGoalSound()
        }
    }

    fun playRedCardSound() {
        val streamId = soundPool.play(redCardSoundId, 1f, 1f, 1, 0, 1f)
        if (streamId == 0) {
            loadRedCardSound()
        }
    }

    fun release() {
        soundPool.release()
    }
}
