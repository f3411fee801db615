/*
 * Supplies the LoadSir error-state layout and keeps the base reload behaviour.
 */
package com.sina.lottery.common.loadstatus

import com.kingja.loadsir.callback.Callback
import com.sina.lottery.common.R

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.load_sir_error_view
    }

}
