/*
 * Holds one shared value under KEY_SHRINK_RESULT in a thread-safe map for the whole process;
 * callers store it, read it (null when absent), remove it or clear everything.
 */
package com.sina.lottery.gai.lotto.utils

import java.util.concurrent.ConcurrentHashMap

object DataRepository {
    val KEY_SHRINK_RESULT = "KEY_SHRINK_RESULT"
    private val dataMap = ConcurrentHashMap<String, Any>()
    fun putDataGroupBall(data: Any) {
        dataMap[KEY_SHRINK_RESULT] = data
    }

    fun getDataGroupBall(): Any? {
        return dataMap[KEY_SHRINK_RESULT]
    }

    fun removeDataGroupBall() {
        dataMap.remove(KEY_SHRINK_RESULT)
    }

    fun clear(){
        dataMap.clear()
    }
}
