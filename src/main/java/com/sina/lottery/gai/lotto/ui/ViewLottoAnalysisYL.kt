/*
 * Shows two lists of numbers with their NumberAndYLBean data, one for red balls and one for blue
 * balls, inside an inflated layout. config is the entry point: it sets isSSQ, lets initYLRv choose
 * the labels and attach the adapters, then getYLInfo gathers the distinct red and blue numbers of
 * all groups and hands them to NumberYLBiz. Its success callback refills the two backing lists in
 * place and notifies their adapters.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoAnalysisYlBinding
import com.sina.lottery.gai.lotto.adapter.NumberAndYLAdapter
import com.sina.lottery.gai.lotto.entity.NumberAndYLBean
import com.sina.lottery.gai.lotto.handle.NumberYLBiz
import com.sina.lottery.gai.lotto.handle.NumberYLListener

class ViewLottoAnalysisYL @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    /**
     * Chooses the label texts in initYLRv; config sets it from lottoType before that call, so the
     * labels match the type.
     */
    private var isSSQ = true

    /**
     * Inflated with attachToRoot true, so the layout is added as this view's child when the view
     * is constructed.
     */
    private val binding = DataBindingUtil.inflate<ViewLottoAnalysisYlBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_lotto_analysis_yl, this, true
    )
    /**
     * The adapters keep these exact list instances, so results are copied into them rather than
     * assigned.
     */
    private val redYL = mutableListOf<NumberAndYLBean>()
    private val redYLAdapter = NumberAndYLAdapter(redYL)
    private val blueYL = mutableListOf<NumberAndYLBean>()
    private val blueYLAdapter = NumberAndYLAdapter(blueYL)

    /**
     * Sets drop repeated numbers: groups with reds 01,02 and 02,05 yield 01,02,05.
     */
    private var redBallSet = mutableSetOf<String>()
    private var blueBallSet = mutableSetOf<String>()

    private fun getRedBallSet(groupBallList: List<GroupBallRedBlueListBean>) {
        groupBallList.forEach {
            for (red in it.red) {
                redBallSet.add(red)
            }
        }
    }

    private fun getBlueBallSet(groupBallList: List<GroupBallRedBlueListBean>) {
        groupBallList.forEach {
            for (blue in it.blue) {
                blueBallSet.add(blue)
            }
        }
    }

    private fun getYLInfo(
        lottoType: String,
        list: List<GroupBallRedBlueListBean>,
    ) {
        // Both sets must be filled before NumberYLBiz is built, because it receives them in its
        // constructor.
        getRedBallSet(list)
        getBlueBallSet(list)
        NumberYLBiz(
            redBallSet, blueBallSet, ctx,
            object : NumberYLListener {
                override fun onSuccess(
                    redList: List<NumberAndYLBean>,
                    blueList: List<NumberAndYLBean>,
                ) {
                    // Clearing first means a new result replaces the old rows instead of being
                    // appended to them.
                    redYL.clear()
                    redYL.addAll(redList)
                    redYLAdapter.notifyDataSetChanged()

                    blueYL.clear()
                    blueYL.addAll(blueList)
                    blueYLAdapter.notifyDataSetChanged()
                }

                override fun onFail() {

                }
            }
        ).getYLInfo(lottoType)
    }

    private fun initYLRv() {
        binding?.apply {
            secondText.text = if (isSSQ) {
                "红球"
            } else {
                "前区号码"
            }
            firstText.text = if (isSSQ) {
                "蓝球"
            } else {
                "后区号码"
            }
            // Each RecyclerView needs its own LinearLayoutManager; red rows go to secondList and
            // blue rows go to firstList.
            val layoutManager = LinearLayoutManager(ctx)
            secondList.layoutManager = layoutManager
            secondList.adapter = redYLAdapter

            val layoutManager2 = LinearLayoutManager(ctx)
            firstList.layoutManager = layoutManager2
            firstList.adapter = blueYLAdapter
        }


    }

    //ui初始化入口
    fun config(lottoType: String, groupList: List<GroupBallRedBlueListBean>) {
        isSSQ = lottoType == "101"
        initYLRv()
        getYLInfo(lottoType, groupList)
    }


}
