/*
 * Shows a LoadSir loading layout over a success view that stays visible. It starts the dot
 * animation when attached and stops it when detached.
 */
package com.sina.lottery.common.loadstatus

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.common.R

class LoadingCallback : Callback() {

    private var loadingView: DotLoadingView? = null

    override fun onCreateView(): Int {
        return R.layout.base_layout_loading
    }

    override fun onAttach(context: Context, view: View) {
        loadingView = view.findViewById(R.id.loading_common)
        loadingView?.startLoading()

        super.onAttach(context, view)
    }

    override fun onDetach() {
        loadingView?.stopLoading()

        super.onDetach()
    }

    /**
     * Returning true consumes taps, so the reload listener is not called while loading.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }

    override fun getSuccessVisible(): Boolean {
        return true
    }

}
