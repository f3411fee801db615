/*
 * A page for one lottery type that combines the picked-number view and the shrink-condition grid,
 * then runs the shrink request. The shrink button needs a selection from
 * `LottoSelectedNumberResultView` and collects the condition map from `LottoShrinkConditionView`.
 * It then runs `GetShrinkNumberBiz`. On success the result list is stored in `DataRepository`, and
 * the result screen is opened with the lottery flag and the before and after counts. `isSSQ` is
 * read from arguments before `initView`, so both views are configured for the right lottery.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentShrinkNumberBinding
import com.sina.lottery.gai.lotto.handle.GetShrinkNumberBiz
import com.sina.lottery.gai.lotto.handle.OnShrinkResultListener
import com.sina.lottery.gai.lotto.utils.DataRepository

class LottoShrinkFragment : BaseFragment() {

    var binding: FragmentShrinkNumberBinding?=null
    var isSSQ = true

    private fun initView() {
        binding?.apply {

            // `childFragmentManager` makes the picker and condition dialogs children of this
            // fragment.
            selectedNumberResult.config(childFragmentManager, isSSQ)
            shrinkCondition.config(childFragmentManager, isSSQ)
            // Observing the lifecycle is what registers both views with EventBus; without it they
            // never receive dialog results.
            lifecycle.addObserver(selectedNumberResult)
            lifecycle.addObserver(shrinkCondition)

            shrinkButton.setOnClickListener {
                val selectedNumberBean = selectedNumberResult.getSelectedBean()
                // With no picked numbers, a toast is shown and no request is made.
                if(selectedNumberBean == null){
                    ToastUtils.showShort("请选择号码")
                    return@setOnClickListener
                }

                // Progress is shown before the request starts, and each callback hides it again.
                showProgress("")
                val selectedMap = shrinkCondition.getSelectedMap()
                val biz = GetShrinkNumberBiz(requireContext(), selectedNumberBean, selectedMap, listener = object : OnShrinkResultListener {
                    override fun onFail(msg: String) {
                        ToastUtils.showShort(msg)
                        hideProgress()
                    }

                    override fun onSuccess(shrinkBefore: Int, shrinkAfter: Int, shrinkResultList: List<GroupBallRedBlueListBean>) {
                        hideProgress()
                        // The result list goes through `DataRepository`; only the flag and the two
                        // counts travel in the route extras.
                        DataRepository.putDataGroupBall(shrinkResultList)

                        ARouter.getInstance().build("/lottoTool/shrinkResultActivity")
                                .withBoolean("KEY_IS_SSQ", isSSQ)
                                .withInt("KEY_LOTTO_BEFORE_SHRINK", shrinkBefore)
                                .withInt("KEY_LOTTO_AFTER_SHRINK", shrinkAfter)
                                .navigation()
                    }
                })
                biz.getShrinkNumber()
            }
        }
    }

    companion object {

        /**
         * The flag is stored under the same key that `onViewCreated` reads back.
         */
        fun newInstance(isSSQ: Boolean): LottoShrinkFragment {
            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_SSQ", isSSQ)
            val fragment = LottoShrinkFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent and without attaching; the root is returned for the fragment
        // manager to attach.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_shrink_number, null, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, the fragment defaults to the `isSSQ` page.
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        initView()
    }
}
