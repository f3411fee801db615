/*
 * Lets the user pick red or blue balls for SSQ or DLT. It then finds each past issue whose red or
 * blue result contains all the picked numbers, and shows those issues next to the entry listed
 * just before each one. onViewCreated loads the issue list through LottoUtils. The query button
 * runs findListFromSelectedNum, which fills prizeList and followList. Then showResultView displays
 * the matches, and statisticSSQOrDLT counts numbers over followList through
 * LottoNumberFollowTimeUtils and feeds the two statistics views. The search, the result view and
 * the detail screen share those two lists, which are cleared before each query and on reset.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.common.bitmap.ScorePopupHelper
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentRedOrBlueBallFollowBinding
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean
import com.sina.lottery.gai.lotto.handle.BallRVUtils
import com.sina.lottery.gai.lotto.handle.BallsControllers
import com.sina.lottery.gai.lotto.utils.LottoNumberFollowTimeUtils
import com.sina.lottery.gai.lotto.utils.LottoNumberFollowTimeUtils.mapDLTBlue
import com.sina.lottery.gai.lotto.utils.LottoNumberFollowTimeUtils.mapDLTRed
import com.sina.lottery.gai.lotto.utils.LottoNumberFollowTimeUtils.mapSSQBlue
import com.sina.lottery.gai.lotto.utils.LottoNumberFollowTimeUtils.mapSSQRed
import com.sina.lottery.gai.lotto.utils.LottoNumberFollowTimeUtils.mapSortByKey
import com.sina.lottery.gai.lotto.utils.LottoNumberFollowTimeUtils.mapSortByValue
import com.sina.lottery.gai.lotto.utils.LottoUtils

class RedOrBlueBallHistoryFollowFragment : BaseFragment() {
    private var binding: FragmentRedOrBlueBallFollowBinding? = null
    /**
     * Both flags are read from the arguments in onViewCreated, before initViewAndData runs. They
     * set the maximum ball count and which result set (red or blue) is matched.
     */
    private var isRed = true
    private var isSSQ = true
    /**
     * Holds the matching issues in list order. followList holds, at the same position, the entry
     * just before each match, so the two lists pair up item by item.
     */
    var prizeList = mutableListOf<LottoIssueAndRedBlueListBean>()
    var followList = mutableListOf<LottoIssueAndRedBlueListBean>()

    companion object {
        /**
         * 默认红球
         */
        const val isRedKey = "isRedKey"

        // Stores the lottery type under "KEY_IS_SSQ" and the ball colour under isRedKey;
        // onViewCreated reads them back with the same keys.
        fun newInstance(isSSQ: Boolean, isRed: Boolean): RedOrBlueBallHistoryFollowFragment {
            val fragment = RedOrBlueBallHistoryFollowFragment()
            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_SSQ", isSSQ)
            bundle.putBoolean(isRedKey, isRed)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Index 0 is skipped, so each match has an entry at index - 1 and adds exactly one item to
     * each of prizeList and followList. Example: with selectedNum ["03","07"], if
     * list[2].redResults holds both, prizeList gets list[2] and followList gets list[1]. An empty
     * list makes maxIndex -1, so the loop never runs. A match needs every selected number present,
     * and only the colour chosen by isRed is checked.
     */
    private fun findListFromSelectedNum(
        list: List<LottoIssueAndRedBlueListBean>,
        selectedNum: List<String>
    ) {
        val size = list.size
        val maxIndex = size - 1
        for (index in 0..maxIndex) {
            val bean = list[index]
            val red = bean.redResults
            val blue = bean.blueResults
            if (index != 0/*当前期不统计*/) {
                if (isRed) {
                    val redContain = red.containsAll(selectedNum)
                    if (redContain) {
                        addPrizeAndFollowList(list, bean, index)
                    }
                } else {
                    val blueContain = blue.containsAll(selectedNum)
                    if (blueContain) {
                        addPrizeAndFollowList(list, bean, index)
                    }
                }
            }
        }
    }

    /**
     * targetIndex must be a valid index of allIssueAndRedBlueList; the previousIndex check only
     * stops index 0 from adding a follow entry.
     */
    private fun addPrizeAndFollowList(
        allIssueAndRedBlueList: List<LottoIssueAndRedBlueListBean>,
        targetBean: LottoIssueAndRedBlueListBean,
        targetIndex: Int
    ) {
        prizeList.add(targetBean)
        val previousIndex = targetIndex - 1
        if (previousIndex >= 0) {
            val bean = allIssueAndRedBlueList[previousIndex]
            followList.add(bean)
        }
    }


    /**
     * redList、blueList 只有一组有值
     */
    private fun goHistoryDetail(
        redList: List<String>?,
        blueList: List<String>?,
        isRedStatics: Boolean?,
        numText: String?
    ) {
        // Opens the detail screen only when both statistics views return non-empty key and value
        // lists; otherwise it returns without any message. isRedStatics is null from the result
        // view, true from a bar in followStatisticsBlue and false from a bar in
        // followStatisticsRed. numText is the tapped bar's number.
        binding?.apply {
            val blueKeyList = followStatisticsBlue.listByKey
            val blueValueList = followStatisticsBlue.listByValue
            val redKeyList = followStatisticsRed.listByKey
            val redValueList = followStatisticsRed.listByValue
            if (blueKeyList.isNullOrEmpty()) return
            if (blueValueList.isNullOrEmpty()) return
            if (redKeyList.isNullOrEmpty()) return
            if (redValueList.isNullOrEmpty()) return
            LottoHistoryFollowDetailActivity.goSelf(
                requireContext(),
                isSSQ,
                prizeList,
                followList,
                redList,
                blueList,
                blueKeyList,
                blueValueList,
                redKeyList,
                redValueList,
                isRedStatics,
                numText
            )
        }

    }


    /**
     * needList is the stored issue list minus its last entry, as passed in from onViewCreated.
     */
    private fun initViewAndData(needList: List<LottoIssueAndRedBlueListBean>) {
        binding?.apply {
            headerImage.isSelected = isRed
            ballCountText.isSelected = false
            moneyText.isSelected = true
            //设置球数
            val vMaxCount = if (isSSQ) {
                if (isRed) {
                    6
                } else {
                    1
                }
            } else {
                //dlt
                if (isRed) {
                    5
                } else {
                    2
                }
            }
            val context = requireContext()
            BallRVUtils.initRvWithMaxNum(
                context,
                rv, isSSQ,
                isRed, vMaxCount, null, object : BallsControllers.OnBallClickListener {
                    // Single ball clicks need no handling here; the selection is read from rv only
                    // when the query button is tapped.
                    override fun onBallClick(num: Int, isSelected: Boolean) {
                    }
                })
            // Reset: clears the ball selection and both result lists, and hides the result view
            // and both statistics views.
            ballCountText.setOnClickListener {
                BallRVUtils.unSelectedAll(rv)
                prizeList.clear()
                followList.clear()
                binding?.apply {
                    historyPrizeResult.visibility = View.GONE
                    followStatisticsBlue.visibility = View.GONE
                    followStatisticsRed.visibility = View.GONE
                }
            }
            moneyText.setOnClickListener {
                val selectedList = BallRVUtils.getSelectedBallNumbers(rv)
                // Nothing is searched until at least one ball is picked.
                if (selectedList.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择查询的号码")
                    return@setOnClickListener
                }
                ScorePopupHelper.instance.recordHistoryFollow()
                //清空集合
                prizeList.clear()
                followList.clear()
                // Exactly one of redList and blueList is non-null, as the goHistoryDetail note
                // expects. Both are passed on to the result view, the statistics views and the
                // detail screen.
                var redList: List<String>? = null
                var blueList: List<String>? = null
                if (isRed) {
                    redList = selectedList
                } else {
                    blueList = selectedList
                }
                // The search must fill prizeList and followList before showResultView and
                // statisticSSQOrDLT read them.
                findListFromSelectedNum(needList, selectedList)
                showResultView(redList, blueList)
                statisticSSQOrDLT(redList, blueList)
            }
        }

    }

    private fun showResultView(
        redList: List<String>?,
        blueList: List<String>?
    ) {
        binding?.apply {
            historyPrizeResult.visibility = View.VISIBLE
            // The result view is shown even when prizeList is empty; its click handler opens the
            // detail screen with no bar number chosen.
            historyPrizeResult.config(
                prizeList, redList, blueList, followList, true
            ) {

                goHistoryDetail(redList, blueList, null, null)//跳转详情查看追号
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_red_or_blue_ball_follow, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so these true fallbacks apply only
        // when arguments is null.
        isRed = arguments?.getBoolean(isRedKey) ?: true//默认红
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        val list = LottoUtils.getIssueAndBallListFromSp(isSSQ)
        if (!list.isNullOrEmpty()) {
            // Drops the last stored entry: 100 stored issues give a 99-item view of indexes 0 to
            // 98, and a one-item list gives an empty list. A null or empty list means nothing is
            // set up and the buttons get no listeners.
            initViewAndData(list.subList(0, list.size - 1))
        }

    }


    /**
     * Fills the followStatisticsRed view with the blue-ball counts. up and down are the same
     * counts in two orders; if either is null or empty, the view is left as it was. next is true,
     * so config receives false as its second argument, where showStatisticsRed passes true. A bar
     * tap opens the detail screen with isRedStatics false.
     */
    fun showStatisticsBlue(
        up: Map<String, Int>?,
        down: Map<String, Int>?,
        redList: List<String>?,
        blueList: List<String>?
    ) {
        val binding = binding ?: return
        if (up.isNullOrEmpty()) return
        if (down.isNullOrEmpty()) return
        binding.followStatisticsRed.visibility = View.VISIBLE
        binding.followStatisticsRed.run {
            val upList = LottoNumberFollowTimeUtils.map2List(up)
            val downList = LottoNumberFollowTimeUtils.map2List(down)
            val next = true
            config(
                isSSQ, !next, true, upList, downList, object : OnBarItemClickListener {
                    override fun onBarClick(isRedBall: Boolean, number: String) {
                        goHistoryDetail(redList, blueList, false, number)
                    }
                }, null
            )
        }
    }


    /**
     * Fills the followStatisticsBlue view with the red-ball counts, mirroring showStatisticsBlue.
     * A bar tap opens the detail screen with isRedStatics true and the tapped number.
     */
    fun showStatisticsRed(
        up: Map<String, Int>?,
        down: Map<String, Int>?,
        redList: List<String>?,
        blueList: List<String>?
    ) {
        val binding = binding ?: return
        if (up.isNullOrEmpty() || down.isNullOrEmpty()) return
        binding.followStatisticsBlue.visibility = View.VISIBLE
        binding.followStatisticsBlue.run {
            val upList = LottoNumberFollowTimeUtils.map2List(up)
            val downList = LottoNumberFollowTimeUtils.map2List(down)
            val next = false
            config(
                isSSQ, !next, true, upList, downList, object : OnBarItemClickListener {
                    override fun onBarClick(isRedBall: Boolean, number: String) {
                        goHistoryDetail(redList, blueList, true, number)
                    }
                }, null
            )
        }
    }


    fun statisticSSQOrDLT(
        redList: List<String>?,
        blueList: List<String>?
    ) {
        // Called before every count. The maps read below, mapSSQRed/mapSSQBlue or
        // mapDLTRed/mapDLTBlue, are filled from followList by countNumberTimeSSQ or
        // countNumberTimeDLT.
        LottoNumberFollowTimeUtils.restore()
        if (followList.isNotEmpty()) {
            if (isSSQ) {
                LottoNumberFollowTimeUtils.countNumberTimeSSQ(followList)
                var sortedMapByKey = mapSortByKey(mapSSQRed)
                // up is the key-sorted map sorted by key again, and down is the same map sorted by
                // value, so each view gets the numbers both in number order and in count order.
                showStatisticsRed(mapSortByKey(sortedMapByKey), mapSortByValue(sortedMapByKey), redList, blueList)
                sortedMapByKey = mapSortByKey(mapSSQBlue)
                showStatisticsBlue(mapSortByKey(sortedMapByKey), mapSortByValue(sortedMapByKey), redList, blueList)
            } else {
                LottoNumberFollowTimeUtils.countNumberTimeDLT(followList)
                var sortedMapByKey = mapSortByKey(mapDLTRed)
                showStatisticsRed(mapSortByKey(sortedMapByKey), mapSortByValue(sortedMapByKey), redList, blueList)
                sortedMapByKey = mapSortByKey(mapDLTBlue)
                showStatisticsBlue(mapSortByKey(sortedMapByKey), mapSortByValue(sortedMapByKey), redList, blueList)
            }
        } else {
            // With no follow entries there is nothing to count, so both statistics views are
            // hidden while the result view stays visible.
            binding?.apply {
                followStatisticsBlue.visibility = View.GONE//没有追号统计
                followStatisticsRed.visibility = View.GONE
            }
        }
    }
}
