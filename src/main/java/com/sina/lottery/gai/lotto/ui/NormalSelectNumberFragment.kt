/*
 * Shows the plain ball-picking screen for one of two game kinds, chosen by the isSSQ flag that
 * newInstance stores in the arguments. onViewCreated reads the flag, then configures both ball
 * views and the clear/confirm bar; each ball click passes both views' selections to the bar as one
 * group.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentNormalSelectNumberBinding
import com.sina.lottery.gai.lotto.handle.BallsControllers

class NormalSelectNumberFragment : BaseFragment() {

    companion object {
        fun newInstance(isSSQ: Boolean): NormalSelectNumberFragment {
            return NormalSelectNumberFragment().apply {
                arguments = Bundle().apply { putBoolean("KEY_IS_SSQ", isSSQ) }
            }
        }
    }

    var binding: FragmentNormalSelectNumberBinding? = null
    private var isSSQ: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_normal_select_number,
            null,
            false
        )
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and does nothing when no view has been inflated.
        binding?.hintView?.showOrNot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the config calls because each one passes isSSQ on; without arguments it
        // stays true.
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        val binding = binding ?: return
        // The third argument is false here, while the matrix screen passes true.
        binding.secondBallsView.config(isSSQ, true, false, object: BallsControllers.OnBallClickListener{
            override fun onBallClick(position: Int, selected: Boolean) {
                updateUnitAndMoney()
            }
        })
        binding.firstBallsView.config(isSSQ, false, false, object: BallsControllers.OnBallClickListener{
            override fun onBallClick(position: Int, selected: Boolean) {
                updateUnitAndMoney()
            }
        })

        // Passes false where the matrix screen passes true; the listener only clears both ball
        // views.
        binding.clearOrConfirmView.config(isSSQ, false, View.OnClickListener {
            binding.secondBallsView.clearSelected()
            binding.firstBallsView.clearSelected()
        })
    }

    private fun updateUnitAndMoney() {
        val binding = binding ?: return
        // secondBallsView supplies the red part of the group and firstBallsView the blue part.
        val selectRed = binding.secondBallsView.getSelectedBalls()
        val selectBlue = binding.firstBallsView.getSelectedBalls()
        val ballList = mutableListOf<GroupBallRedBlueListBean>().apply {
            add(GroupBallRedBlueListBean(selectRed, selectBlue))
        }
        binding.clearOrConfirmView.updateBallUnitAndMoney(ballList, true)
    }
}
