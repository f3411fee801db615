/*
 * Shows two grids of ball-number distribution beans for the lottery type passed in the arguments:
 * a red or front section and a blue or back section. Data flows from onViewCreated through
 * initData and getData to the BallNumberBiz listener. The listener stores the server lists, builds
 * sorted copies with top-three and bottom-three marks, and recreates the adapters. Each adapter is
 * backed by a display list that is refilled in place, so the rank check views can switch between
 * server order and sorted order without new adapters. Choosing an issue in the selector stores
 * issueNo and loads again.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.sina.lottery.common.loadstatus.ErrorCallback
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.SelectWithLeftAndRight
import com.sina.lottery.gai.R
import com.sina.lottery.gai.vip.callback.RedBlueBallsListener
import com.sina.lottery.gai.vip.presenter2.BallNumberBiz
import com.sina.lottery.gai.databinding.FragmentNumberDistributionBinding
import com.sina.lottery.gai.vip.adapter.RedOrBlueBallPercentAdapter
import com.sina.lottery.gai.vip.entity.lotto.BallNumberDistributionBean
import com.sina.lottery.gai.vip.entity.lotto.IssueNoAndWeekBean
import com.sina.lottery.gai.vip.entity.lotto.RedBlueBallsData
import com.sina.lottery.gai.vip.ui.view.lotto.LottoRankCheckView

/**
 * 彩票种类号码页面
 */
class LottoTypeNumberFragment : BaseFragment() {

    /**
     * Readable from outside but assigned only in onCreateView, so it is null until the view is
     * inflated.
     */
    var binding: FragmentNumberDistributionBinding? = null
        private set
    private var presenter: BallNumberBiz? = null
    private var redBallAdapter: RedOrBlueBallPercentAdapter? = null
    private var blueBallAdapter: RedOrBlueBallPercentAdapter? = null

    /**
     * Server order as delivered by the last load; the sorted copies below are null whenever
     * sorting is disabled for that section.
     */
    private var redBalls: List<BallNumberDistributionBean>? = null
    private var blueBalls: List<BallNumberDistributionBean>? = null
    private var sortedRedBalls: List<BallNumberDistributionBean>? = null
    private var sortedBlueBalls: List<BallNumberDistributionBean>? = null

    private var isVip = false
    private var loadService: LoadService<Any>? = null
    private var highlightColor: Int? = null
    private var hasShownTip = false
    private var isRedType = true
    private var type: String = "101"
    var issueNo = ""
    /**
     * The adapter holds this exact list instance, so clearing and refilling it followed by
     * notifyDataSetChanged swaps the visible order.
     */
    private val redDisplayList = mutableListOf<BallNumberDistributionBean>()
    private val blueDisplayList = mutableListOf<BallNumberDistributionBean>()
    /**
     * In the check view callbacks, true shows the server order and false shows the sorted copy.
     */
    private var isRedSortEnabled = true
    private var isBlueSortEnabled = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding root is wrapped by LoadSir, and its loadLayout is returned so status
        // callbacks can replace the content.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_number_distribution, null, false)
        loadService = LoadSir.getDefault().register(binding?.root) { onRetryClicked(it) }
        return loadService?.loadLayout
    }

    override fun onResume() {
        super.onResume()
        // Runs at most once per fragment instance: the flag is set before the hint is scheduled to
        // hide after 2000 ms.
        if (!hasShownTip) {
            binding?.let {
                hasShownTip = true
                it.imageView.visibility = View.VISIBLE
                it.imageView.postDelayed({ hideHintView(it) }, 2000)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        highlightColor = ContextCompat.getColor(requireContext(), R.color.wwj_font_gd5645)
        // Without a "type" argument this returns before initData, so nothing is bound or loaded.
        type = arguments?.getString("type") ?: return
        isRedType = type == "101"
        initData()
    }

    private fun onRetryClicked(view: View) {
        getData()
    }

    fun setVipState(vipStateStr: String) {
        // Only "1" counts as VIP; the adapters receive isVip as a constructor value when
        // setupAdapters builds them.
        isVip = vipStateStr == "1"
        redBallAdapter?.notifyDataSetChanged()
        blueBallAdapter?.notifyDataSetChanged()
    }

    private fun hideHintView(binding: FragmentNumberDistributionBinding) {
        binding.imageView.visibility = View.GONE
    }

    fun initData() {
        binding?.let { binding ->
            val firstTitle = if (isRedType) "红球" else "前区"
            val secondTitle = if (isRedType) "蓝球" else "后区"

            // 初始化红球/前区排序控件
            binding.firstRankCheckView.bind(firstTitle, isRedSortEnabled) { isChecked ->
                if (isChecked != isRedSortEnabled) {
                    isRedSortEnabled = isChecked
                }
                // 根据选择更新列表
                if (isRedSortEnabled) {
                    updateRedBalls()
                } else {
                    updateSortedRedBalls()
                }
            }

            // 初始化蓝球/后区排序控件
            binding.secondRankCheckView.bind(secondTitle, isBlueSortEnabled) { isChecked ->
                if (isChecked != isBlueSortEnabled) {
                    isBlueSortEnabled = isChecked
                }
                // 根据选择更新列表
                if (isBlueSortEnabled) {
                    updateBlueBalls()
                } else {
                    updateSortedBlueBalls()
                }
            }
        }
        getData()
    }

    private fun getData() {
        // The presenter and its listener are created once and reused for later loads; with no
        // context, nothing is loaded.
        if (presenter == null) {
            val context = context ?: return
            presenter = BallNumberBiz(context, object : RedBlueBallsListener {
                override fun onLoading() {
                    loadService?.showCallback(ErrorCallback::class.java)
                }

                override fun onDataLoaded(
                    redBlueBallsData: RedBlueBallsData?,
                    issueNo: String?,
                    beans: List<IssueNoAndWeekBean>?,
                    personCount: String
                ) {
                    // On each result the success layout is shown and the selector is rebuilt
                    // before the ball lists are replaced.
                    loadService?.showSuccess()
                    showPersonCount(personCount)
                    binding?.let {
                        onDataChanged()
                    }
                    beans?.let { showIssueSelector(issueNo.orEmpty(), it) }
                    redBlueBallsData?.let {
                        redBalls = it.redBalls
                        blueBalls = it.blueBalls
                        updateRedRankView()
                        updateBlueRankView()
                        setupAdapters()
                    }
                }
            })
        }
        // Both check views refresh their selection before every request, including retries and
        // issue changes.
        binding?.let {
            it.firstRankCheckView.refreshSelection()
            it.secondRankCheckView.refreshSelection()
        }
        // issueNo is empty on the first load and set by the issue selector afterwards.
        presenter?.loadBallNumbers(type, issueNo)
    }

    private fun setupAdapters() {
        // Derived from the red list only, yet passed to both adapters.
        val isOpenNum = redBalls?.any { it.isOpenNumber == "1" } ?: false
        binding?.let { binding ->
            // 设置红球/前区适配器
            redBalls?.let { balls ->
                binding.firstRecyclerView.layoutManager = GridLayoutManager(context, 7)
                redDisplayList.clear()
                redDisplayList.addAll(balls)
                redBallAdapter = RedOrBlueBallPercentAdapter(redDisplayList, true, isOpenNum, isVip)
                binding.firstRecyclerView.adapter = redBallAdapter
                redBallAdapter?.notifyDataSetChanged()
            }

            // 设置蓝球/后区适配器
            blueBalls?.let { balls ->
                binding.secondRecyclerView.layoutManager = GridLayoutManager(context, 7)
                blueDisplayList.clear()
                blueDisplayList.addAll(balls)
                blueBallAdapter = RedOrBlueBallPercentAdapter(blueDisplayList, false, isOpenNum, isVip)
                binding.secondRecyclerView.adapter = blueBallAdapter
                blueBallAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun updateRedRankView() {
        val balls = redBalls ?: return
        // True only when every votePct is null or free of "?", and true for an empty list. For
        // example, ["12%", "?"] gives false, which disables sorting and leaves sortedRedBalls
        // null.
        val con = balls.all { bean ->
            val votePct = bean.votePct
            votePct == null || !votePct.contains("?")
        }
        binding?.firstRankCheckView?.setVipEnabled(con)
        computeSortedRed(con)
    }

    // 根据所在的前三/后三名单设置排名标记
    private fun markRank(
        topThree: List<BallNumberDistributionBean>,
        smallThree: List<BallNumberDistributionBean>,
        bean: BallNumberDistributionBean
    ) {
        // The top-three check comes first, so a bean that sits in both lists is marked big. With
        // four sorted beans [a,b,c,d], a, b and c are big and d is small.
        when {
            topThree.contains(bean) -> {
                bean.isBigThree = true
                bean.isSmallThree = false
            }

            smallThree.contains(bean) -> {
                bean.isSmallThree = true
                bean.isBigThree = false
            }

            else -> {
                bean.isBigThree = false
                bean.isSmallThree = false
            }
        }
    }

    private fun computeSortedRed(con: Boolean) {
        // 按概率降序排序
        sortedRedBalls = if (con) redBalls?.sortedWith(PrimaryBallComparator()) else null

        // 重置排名标记
        sortedRedBalls?.let { sorted ->
            val topThree = sorted.take(3)
            val smallThree = sorted.takeLast(3)

            sortedRedBalls?.forEach { bean ->
                markRank(topThree, smallThree, bean)
            }

            redBalls?.forEach { bean ->
                markRank(topThree, smallThree, bean)
            }
        }
    }

    private fun updateSortedRedBalls() {
        // When sorting is disabled, the sorted copy is null and the display is left unchanged.
        sortedRedBalls?.let { sorted ->
            redDisplayList.clear()
            redDisplayList.addAll(sorted)
            redBallAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateRedBalls() {
        redBalls?.let { balls ->
            redDisplayList.clear()
            redDisplayList.addAll(balls)
            redBallAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateBlueRankView() {
        val balls = blueBalls ?: return
        val con = balls.all { bean ->
            val votePct = bean.votePct
            votePct == null || !votePct.contains("?")
        }
        binding?.secondRankCheckView?.setVipEnabled(con)
        computeSortedBlue(con)
    }

    private fun computeSortedBlue(con: Boolean) {
        // 按概率降序排序
        sortedBlueBalls = if (con) blueBalls?.sortedWith(SecondaryBallComparator()) else null

        // 重置排名标记
        sortedBlueBalls?.let { sorted ->
            val topThree = sorted.take(3)
            val smallThree = sorted.takeLast(3)

            blueBalls?.forEach { bean ->
                markRank(topThree, smallThree, bean)
            }

            sortedBlueBalls?.forEach { bean ->
                markRank(topThree, smallThree, bean)
            }
        }
    }

    private fun updateSortedBlueBalls() {
        sortedBlueBalls?.let { sorted ->
            blueDisplayList.clear()
            blueDisplayList.addAll(sorted)
            blueBallAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateBlueBalls() {
        blueBalls?.let { balls ->
            blueDisplayList.clear()
            blueDisplayList.addAll(balls)
            blueBallAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 显示期号选择列表
     */
    private fun showIssueSelector(selectedIssueNo: String, weekBeans: List<IssueNoAndWeekBean>) {
        // selectedPos stays 0 when no issue matches, as on the first load with an empty issueNo;
        // if issues repeat, the last match wins.
        val showList = mutableListOf<String>()
        var selectedPos = 0

        for (i in weekBeans.indices) {
            // Each label is the issue number followed by 期, a space and weekCn.
            showList.add("${weekBeans[i].issueNo}期 ${weekBeans[i].weekCn}")
            if (weekBeans[i].issueNo == selectedIssueNo) {
                selectedPos = i
            }
        }

        binding?.let {
            it.selectView.setData(showList, selectedPos, false, object : SelectWithLeftAndRight.SelectListener {
                override fun onCenterClick(index: Int) {}
                override fun onPositionChanged(index: Int) {
                    // The index comes from the selector and maps back to weekBeans; the stored
                    // issue drives the next loadBallNumbers call.
                    this@LottoTypeNumberFragment.issueNo = weekBeans[index]?.issueNo ?: ""
                    getData()
                }
            })
        }
    }

    private fun showPersonCount(personCountStr: String) {
        // Non-numeric or non-positive counts leave the title untouched; "1200", for example, is
        // shown with all four digits in the highlight color.
        val personCount = personCountStr.toIntOrNull() ?: 0
        if (personCount > 0) {
            val boldPart = SpannableStringBuilder(personCountStr).apply {
                setSpan(
                    ForegroundColorSpan(highlightColor!!),
                    0, personCountStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding?.titleText?.let { textView ->
                textView.visibility = View.VISIBLE
                textView.text = SpannableStringBuilder("当前参与选号人次已经超过").append(boldPart)
            }
        }
    }


    // 后区/蓝球号码比较器：按概率从大到小
    class SecondaryBallComparator : Comparator<BallNumberDistributionBean> {
        /**
         * compareValues ranks null below any value, so with the arguments reversed the order is
         * descending with null percentages last.
         */
        override fun compare(a: BallNumberDistributionBean, b: BallNumberDistributionBean): Int {
            // 比较概率（从大到小）
            return compareValues(b.originalVotePct, a.originalVotePct)
        }
    }

    // 前区/红球号码比较器：按概率从大到小
    class PrimaryBallComparator : Comparator<BallNumberDistributionBean> {
        /**
         * Uses the same descending, nulls-last ordering as SecondaryBallComparator.
         */
        override fun compare(a: BallNumberDistributionBean, b: BallNumberDistributionBean): Int {
            // 比较概率（从大到小）
            return compareValues(b.originalVotePct, a.originalVotePct)
        }
    }

    private fun onDataChanged() {}

    companion object Factory {
        /**
         * The type placed here is read back in onViewCreated; "101" selects the red and blue
         * titles.
         */
        fun newInstance(type: String): LottoTypeNumberFragment {
            val args = Bundle().apply {
                putString("type", type)
            }
            return LottoTypeNumberFragment().apply {
                arguments = args
            }
        }
    }
}
