/*
 * Delivers a loaded TotalInformationBean, or reports failure without details.
 */
package com.sina.lottery.match.handle

import com.sina.lottery.match.entity.TotalInformationBean

interface TotalInformationCallback {
    fun onTotalInformationLoaded(bean: TotalInformationBean)
    fun onFail()
}
