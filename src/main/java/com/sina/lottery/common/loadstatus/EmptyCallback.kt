/*
 * Supplies the LoadSir empty-state layout; returning false from onReloadEvent lets the registered
 * reload listener handle taps on it.
 */
package com.sina.lottery.common.loadstatus

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.sina.lottery.common.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.load_sir_empty_view
    }

    override fun onReloadEvent(context: Context, view: View): Boolean {
        return false
    }
}
