/*
 * Runs a once-per-second countdown as a coroutine flow and formats second counts as clock text.
 * bindCountdown joins the two by writing 距开赛 plus the formatted remaining time into a TextView on
 * each tick, then hiding the view when the count ends. flowOn moves only the emitting loop to the
 * IO dispatcher, so onStart, onTick and onFinish run in the caller's scope.
 */
package com.sina.lottery.base.utils

import android.view.View
import android.widget.TextView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

// Emits the remaining seconds once per second, counting down from totalSecond to 1. onFinish runs
// when the count ends, not when the returned job is cancelled.
fun startCountdown(
    totalSecond: Long,
    scope: CoroutineScope,
    onTick: (remainingSeconds: Long) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
) = flow {
    // The value is emitted before it is decremented, so a totalSecond of 3 emits 3, 2 and 1, each
    // followed by a delay. Zero or a negative value emits nothing and completes at once.
    var curTime = totalSecond
    while (curTime > 0) {
        emit(curTime--)
        delay(1000)
    }
}.flowOn(Dispatchers.IO)
    .onStart { onStart?.invoke() }
    .onEach { onTick(it) }
    .onCompletion { cause -> LogUtils2.debug("countDown","onCompletion");if (cause == null) onFinish?.invoke()}
    .launchIn(scope)

fun formatMinutesSeconds(seconds :Long): String{
    // Minutes wrap at one hour, so 3725 seconds gives 02:05 and the hour is dropped.
    val minutes: Long = TimeUnit.SECONDS.toMinutes(seconds) % TimeUnit.HOURS.toMinutes(1)
    val seconds: Long = TimeUnit.SECONDS.toSeconds(seconds) % TimeUnit.MINUTES.toSeconds(1)
    return String.format("%02d:%02d", minutes, seconds)
}

fun formatDuration(seconds: Long): String {
    val days = TimeUnit.SECONDS.toDays(seconds)
    val hours = TimeUnit.SECONDS.toHours(seconds) % TimeUnit.DAYS.toHours(1)
    val minutes = TimeUnit.SECONDS.toMinutes(seconds) % TimeUnit.HOURS.toMinutes(1)
    val remainingSeconds = TimeUnit.SECONDS.toSeconds(seconds) % TimeUnit.MINUTES.toSeconds(1)
    // The day part appears only when at least one full day remains, so 90061 gives 01天01:01:01 and
    // 3725 gives 01:02:05.
    val formatString = if (days > 0) "%02d天%02d:%02d:%02d" else "%02d:%02d:%02d"
    return if (days > 0) {
        String.format(formatString, days, hours, minutes, remainingSeconds)
    } else {
        String.format(formatString, hours, minutes, remainingSeconds)
    }
}

fun bindCountdown(tv: TextView, seconds: Long) {
    // The Main dispatcher is used because both the tick text and the final GONE are changes to the
    // view.
    startCountdown(
        totalSecond = seconds,
        CoroutineScope(Dispatchers.Main),
        onTick = {
            tv.text = "距开赛" + formatDuration(it)
        },
        onStart = null,
        onFinish = { tv.visibility = View.GONE }
    )
}
