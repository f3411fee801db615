/*
 * Shows red and blue ball numbers in grids: one grid in fu-shi mode, or separate dan and tuo grids
 * otherwise. config chooses the mode from isFuShi, shows the matching container and hides the
 * other. Each setter then passes its lists to setRvWithCount, which flattens reds and then blues
 * into one list for RedOrBlueBallAdapter.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.common.entity.BallTypeAndNumberItemBean
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewFuShiOrDanTuoRvBinding
import com.sina.lottery.gai.lotto.adapter.RedOrBlueBallAdapter
import com.sina.lottery.gai.lotto.entity.DanTuoBean
import com.sina.lottery.gai.lotto.entity.LottoTypeAndGroupBallList

class FuShiOrDanTuoRvView @JvmOverloads constructor(
        val ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {


    private val binding: ViewFuShiOrDanTuoRvBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ctx), R.layout.view_fu_shi_or_dan_tuo_rv, this, true
    )




    fun config(fuShiOrDanTuo: LottoTypeAndGroupBallList) {
        binding?.apply {

            // A null fuShiBean or danTuoBean leaves its now-visible grid without an adapter, so it
            // shows nothing.
            if (fuShiOrDanTuo.isFuShi) {
                rvFuShi.visibility = View.VISIBLE
                linearContainer.visibility = View.GONE
                fuShiOrDanTuo.fuShiBean?.let {
                    setFuShiView(it)
                }
            } else {
                rvFuShi.visibility = View.GONE
                linearContainer.visibility = View.VISIBLE
                fuShiOrDanTuo.danTuoBean?.let {
                    // The dan and tuo grids are filled independently from the same bean, each with
                    // its own reds and blues.
                    setDanView(it)
                    setTuoView(it)
                }
            }

        }
    }



    private fun setFuShiView(it: GroupBallRedBlueListBean) {
        val redList = it.red
        val blueList = it.blue
        binding?.apply {
            val recyclerView = rvFuShi
            setRvWithCount(recyclerView, redList, blueList,9)
        }
    }



    private fun setDanView(it: DanTuoBean) {
        val redList = it.dan.red
        val blueList = it.dan.blue
        binding?.apply {
            val recyclerView = rvDan
            setRvWithCount(recyclerView, redList, blueList, 9)
        }
    }

    private fun setTuoView(it: DanTuoBean) {
        val redList = it.tuo.red
        val blueList = it.tuo.blue
        binding?.apply {
            val recyclerView = rvTuo
            setRvWithCount(recyclerView, redList, blueList, 9)
        }
    }

    private fun setRvWithCount(
            recyclerView: RecyclerView,
            redList: List<String>,
            blueList: List<String>?,
            spanCount: Int
    ) {
        val list = getDataByRedOrBlueList(redList, blueList)
        // Every grid uses nine columns, so items wrap by count: 6 reds plus 2 blues fit in one
        // row, while 12 items take two rows of 9 and 3.
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)//9个数字为一排
        // A new layout manager and adapter are set on each call, so calling config again rebuilds
        // the grids rather than updating them.
        recyclerView.adapter = RedOrBlueBallAdapter(list)
    }



    /**
     * 红球+蓝球 => List
     */
    private fun getDataByRedOrBlueList(
            redList: List<String>,
            blueList: List<String>?
    ): MutableList<BallTypeAndNumberItemBean> {
        // Reds come first in input order, then blues; each item is built with true for a red ball
        // and false for a blue one.
        val list = mutableListOf<BallTypeAndNumberItemBean>()
        redList.forEach {
            list.add(BallTypeAndNumberItemBean(true, it))
        }
        // A null blue list yields red items only.
        blueList?.let {
            it.forEach {
                list.add(BallTypeAndNumberItemBean(false, it))
            }
        }
        return list
    }
}
