/*
 * A compound view that shows the numbers a user picked in a dialog and lets them open or close
 * that dialog again. `config` supplies the `FragmentManager` and lottery flag and wires clicks on
 * both `frameLayout` and `textView1` to `showSelectNumberFragment`. The dialog's result comes back
 * as a `LottoTypeAndGroupBallList` EventBus event on the main thread. It is kept only when its
 * `isSSQ` matches this view's, stored in `selectedNumberBean`, drawn by `danTuoRvView`, and passed
 * into the next dialog so it reopens with the previous picks. EventBus registration follows the
 * lifecycle this view observes.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoSelectAndResultBinding
import com.sina.lottery.gai.lotto.entity.LottoTypeAndGroupBallList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LottoSelectedNumberResultView @JvmOverloads constructor(val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(ctx, attrs, defStyle), LifecycleObserver {

    private val binding: ViewLottoSelectAndResultBinding
    /**
     * Only this instance's `isAdded` state decides whether a click opens a new dialog or dismisses
     * the current one.
     */
    private var selectNumberDialogFragment: LottoSelectNumberDialogFragment? = null
    /**
     * Stays null until `config` runs; while null, a click that would open the dialog does nothing.
     */
    var fm: FragmentManager? = null
    var isSSQ = true

    init {
        binding = DataBindingUtil.inflate<ViewLottoSelectAndResultBinding>(LayoutInflater.from(ctx), R.layout.view_lotto_select_and_result, this, true)
    }

    // Dismisses the picker dialog if it is showing, otherwise opens a fresh one
    private fun showSelectNumberFragment() {
        val selectFragment = selectNumberDialogFragment
        // A fragment that was created but never shown, like the one `config` builds, counts as not
        // added, so the first click replaces it with a new instance.
        if (selectFragment == null || !selectFragment.isAdded) {
            val fm = fm
            if (fm != null) {
                // The last accepted selection is passed in, or null before any event arrives, so
                // the dialog starts from it.
                selectNumberDialogFragment = LottoSelectNumberDialogFragment.newInstance(isSSQ, selectedNumberBean)
                selectNumberDialogFragment?.show(fm, "selectNumberDialogFragment")
            }
        } else {
            selectFragment.dismiss()
        }
    }

    fun addOrModifyListener() {
        binding.textView1.setOnClickListener {
            showSelectNumberFragment()
        }
    }

    fun config(fm: FragmentManager, isSSQ: Boolean) {
        this.fm = fm
        this.isSSQ = isSSQ
        selectNumberDialogFragment = LottoSelectNumberDialogFragment.newInstance(isSSQ, selectedNumberBean)

        binding.frameLayout.setOnClickListener {
            showSelectNumberFragment()
        }

        addOrModifyListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectNumberMessage(message: LottoTypeAndGroupBallList) {
        // Events from the other lottery's view instance are ignored, so two instances on screen
        // never take each other's picks.
        if (message.isSSQ == isSSQ) {
            selectedNumberBean = message
            binding.apply {
                this.textView1.text = "修改号码"
                this.textView2.visibility = View.GONE
                this.danTuoRvView.config(message)
            }
        }
    }

    fun getSelectedBean(): LottoTypeAndGroupBallList? {
        return selectedNumberBean
    }

    private var selectedNumberBean: LottoTypeAndGroupBallList? = null


    fun getSelectedNumberBean(): LottoTypeAndGroupBallList? {
        return selectedNumberBean
    }

    /**
     * Replaces the stored selection without touching the label, hint or list; only the event
     * handler refreshes the UI.
     */
    fun setSelectedNumberBean(selectedNumberBean: LottoTypeAndGroupBallList?) {
        this.selectedNumberBean = selectedNumberBean
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // This runs only if the view was added as an observer; `LottoShrinkFragment` does that
        // after `config`, and a late-added observer still receives `ON_CREATE`.
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }
}
