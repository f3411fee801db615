/*
 * Shows a dialog with two pages in a ViewPager, 复式 first and 胆拖 second, each a fragment built from
 * an earlier selection when one was given. `newInstance` packs the flag and the optional selection
 * into arguments. `setupDialog` reads them, inflates the layout, and calls `initFragments`, which
 * hands the selection to the matching page and opens it. The dialog registers with EventBus in
 * `onCreate` and unregisters in `onDestroy`. Any `LottoTypeAndGroupBallList` event posted in
 * between dismisses it on the main thread.
 */
package com.sina.lottery.gai.lotto.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.DialogStyleHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.DialogSelectNumberBinding
import com.sina.lottery.gai.lotto.entity.DanTuoBean
import com.sina.lottery.gai.lotto.entity.LottoTypeAndGroupBallList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LottoSelectNumberDialogFragment : DialogFragment() {
    companion object {
        /**
         * Argument key for the optional earlier selection; the key is absent from the bundle when
         * `selectedBean` is null.
         */
        private val selectedBeanKey = "selectedBeanKey"
        fun newInstance(
            isSSQ: Boolean,
            selectedBean: LottoTypeAndGroupBallList?
        ): LottoSelectNumberDialogFragment {
            val f = LottoSelectNumberDialogFragment()

            val args = Bundle()
            args.putBoolean("KEY_IS_SSQ", isSSQ)
            selectedBean?.let { args.putParcelable(selectedBeanKey, it) }
            f.arguments = args

            return f
        }
    }

    private var isSSQ = true
    private var selectedNumberBean: LottoTypeAndGroupBallList? = null


    var binding: DialogSelectNumberBinding? = null

    private fun initFragments() {
        // With no earlier selection, the first page opens and both fragments receive null
        // selections and counts.
        var defaultFushi = true
        var fuShiBean: GroupBallRedBlueListBean? = null
        var currentRedCount = null as Int?
        var currentBLueCount = null as Int?

        var danTuoBean: DanTuoBean? = null

        // Only the half matching `isFuShi` is passed on; the other page always starts with null
        // even if the bean holds data for it.
        selectedNumberBean?.let {
            defaultFushi = it.isFuShi
            if (defaultFushi) {
                fuShiBean = it.fuShiBean
                currentRedCount = it.currentRedCount
                currentBLueCount = it.currentBLueCount
            } else {
                danTuoBean = it.danTuoBean
            }
        }

        val fushiFragment =
            FuShiSelectNumberFragment.newInstance(
                isSSQ,
                currentRedCount,
                currentBLueCount,
                fuShiBean
            )
                .apply {
                    title = "复式"
                }

        val dantuoFragement = DanTuoSelectNumberFragment.newInstance(isSSQ, danTuoBean).apply {
            title = "胆拖"
        }


        // The list order fixes page indices: 0 is the first fragment and 1 the second, which
        // `setVp` relies on.
        setVp(listOf(fushiFragment, dantuoFragement), defaultFushi)
    }

    private fun setVp(fragments: List<BaseFragment>, selectFuShi: Boolean) {
        // The child fragment manager is used so the pages belong to this dialog.
        val adapter = BaseFragmentPagerAdapter(childFragmentManager, fragments)
        binding?.run {
            viewPager.adapter = adapter
            tabStrip.setViewPager(viewPager)
            if (selectFuShi) {
                viewPager.currentItem = 0
            } else {
                viewPager.currentItem = 1
            }
        }
    }

    fun getData() {
        // `Bundle.getBoolean` gives false for a missing key, so the `true` fallback only applies
        // when there are no arguments at all.
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        selectedNumberBean = arguments?.getParcelable(selectedBeanKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set in `onCreate`, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogStyle)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()

        // Unregistering here pairs with the registration in `onCreate`, so events stop reaching a
        // destroyed dialog.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFinish(message: LottoTypeAndGroupBallList) {
        dismiss()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Arguments must be read before `initFragments`, which uses `isSSQ` and
        // `selectedNumberBean`.
        getData()

        DialogStyleHelper.applyStyle(dialog, 600f)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_select_number, null, false
        )
        // The content is set and the pages are built only when inflation produced a binding.
        binding?.run {
            dialog.setContentView(root)
            initFragments()
        }
    }
}
