/*
 * Shows a ball-picking screen for one of two game kinds, chosen by the isSSQ flag that newInstance
 * stores in the arguments, with explanatory text and a list taken from BallMatrixUtils.
 * onViewCreated reads the flag first, then requests the next issue and open time, fills the texts,
 * loads the list and wires both ball views and the clear/confirm bar. Every ball click ends in
 * updateUnitAndMoney, and each step returns early while binding is null.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentMatrixSelectNumberBinding
import com.sina.lottery.gai.lotto.adapter.MatrixInfoAdapter
import com.sina.lottery.gai.lotto.entity.GameOpenInfoBean
import com.sina.lottery.gai.lotto.entity.MatrixEntity
import com.sina.lottery.gai.lotto.handle.BallMatrixUtils
import com.sina.lottery.gai.lotto.handle.BallsControllers
import com.sina.lottery.gai.lotto.handle.GameOpenInfoListener
import com.sina.lottery.gai.lotto.handle.GetGameOpenInfoBiz

class MatrixSelectNumberFragment : BaseFragment() {

    companion object {
        /**
         * Stores the flag under KEY_IS_SSQ, the key onViewCreated reads back.
         */
        fun newInstance(isSSQ: Boolean): MatrixSelectNumberFragment {
            return MatrixSelectNumberFragment().apply {
                arguments = Bundle().apply { putBoolean("KEY_IS_SSQ", isSSQ) }
            }
        }
    }

    var binding: FragmentMatrixSelectNumberBinding? = null
    private var isSSQ: Boolean = true
    /**
     * Six spaces put in front of each paragraph in matrixContent to indent its first line.
     */
    private val space = "      "

    /**
     * This list is handed to adapterMatrix when the fragment is built, so initRv changes its
     * contents in place instead of replacing it.
     */
    private val matrixList: MutableList<MatrixEntity> = mutableListOf()
    private val adapterMatrix: MatrixInfoAdapter = MatrixInfoAdapter(matrixList)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_matrix_select_number,
            null,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the calls below, since all of them branch on isSSQ; the true default
        // applies only when arguments is null.
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true

        // Runs before the binding check, so the request is made even with no binding; its callback
        // checks binding again itself.
        getOpenTime()
        val binding = binding ?: return
        matrixContent()

        initRv()
        // secondBallsView gets true as the second argument and firstBallsView gets false; both
        // listeners only refresh the count and cost.
        binding.secondBallsView.config(isSSQ, true, true, object: BallsControllers.OnBallClickListener{
            override fun onBallClick(position: Int, selected: Boolean) {
                updateUnitAndMoney()
            }
        })
        binding.firstBallsView.config(isSSQ, false, true, object: BallsControllers.OnBallClickListener{
            override fun onBallClick(position: Int, selected: Boolean) {
                updateUnitAndMoney()
            }
        })
        // The listener clears both ball views but does not call updateUnitAndMoney.
        binding.clearOrConfirmView.config(isSSQ, true, View.OnClickListener {
            binding.secondBallsView.clearSelected()
            binding.firstBallsView.clearSelected()
        })
    }

    private fun getOpenTime() {
        val lotteryId = if (isSSQ) "101" else "201"
        val listener = object : GameOpenInfoListener {
            override fun getOpenInfoSuccess(gameOpenInfoBean: GameOpenInfoBean) {
                // Reads the field again when the result arrives and skips the update if binding is
                // null; on failure both texts keep what they had.
                val binding = binding ?: return
                binding.issueNoView.text = "${gameOpenInfoBean.nextIssueNo}期"
                binding.openTimeView.text = "开奖时间：${gameOpenInfoBean.getFormatDataTime()}"
            }

            override fun getOpenInfoFail() {
            }
        }
        GetGameOpenInfoBiz(requireContext(), listener).getGameOpenInfo(lotteryId, "")
    }

    private fun initRv() {
        val binding = binding ?: return
        binding.matrixRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterMatrix
        }

        if (isSSQ) {
            // Clearing first stops entries from doubling when the view is created again, because
            // matrixList lives as long as the fragment, not the view.
            matrixList.clear()
            matrixList.addAll(BallMatrixUtils.matrixSSQ)
        } else {
            matrixList.clear()
            matrixList.addAll(BallMatrixUtils.matrixDLT)
        }

        adapterMatrix.notifyDataSetChanged()
    }

    private fun matrixContent() {
        val binding = binding ?: return
        val descStr = if (isSSQ) "${space}旋转矩阵是许多彩民朋友采用的投注方法，能实现中6保5（只要选定的号码中含有6个正确的红号，结果肯定有一注含有5个正确的红号），同时以极低的成本实现复式投注的效果。"
        else "${space}旋转矩阵是许多彩民朋友采用的投注方法，能实现中5保4（只要选定的号码中含有5个正确的红号，结果肯定有一注含有4个正确的红号），同时以极低的成本实现复式投注的效果。"
        binding.matrixDescView.text = descStr

        val costStr = if (isSSQ) "${space}旋转矩阵工具的意义就是降低成本。正常15个红球，1个蓝球，共5005注，合计10010元。而使用旋转矩阵后，15个红球，1个蓝球，仅需174注，合计348元。"
        else "${space}旋转矩阵工具的意义就是降低成本。正常15个前区号码，2个后区号码，共3003注，合计6006元。而使用旋转矩阵后，15个前区号码，2个后区号码，仅需95注，合计190元。"
        binding.matrixCostView.text = costStr
    }

    private fun updateUnitAndMoney() {
        val binding = binding ?: return
        // Selections from secondBallsView become the first (red) part of the single group and
        // those from firstBallsView the second (blue), the reverse of the view order.
        val selectRed = binding.secondBallsView.getSelectedBalls()
        val selectBlue = binding.firstBallsView.getSelectedBalls()
        val ballList = mutableListOf<GroupBallRedBlueListBean>().apply {
            add(GroupBallRedBlueListBean(selectRed, selectBlue))
        }
        binding.clearOrConfirmView.updateBallUnitAndMoney(ballList, true)
    }
}
