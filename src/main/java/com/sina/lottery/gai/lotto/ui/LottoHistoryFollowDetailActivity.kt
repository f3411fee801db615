/*
 * Shows the lottery history-follow detail screen, which has red and blue number bar charts above a
 * list of draws paired with their following draws. goSelf packs the chart lists, the two parallel
 * draw lists, optional selected numbers and an optional clicked bar into the launch Intent, and
 * initData reads them back under the same keys. Clicking a bar filters the draw pairs to those
 * whose following draw contains that number, then refreshes the list, its hint numbers and the
 * title. Clearing the selection restores the full lists. Every view update goes through the
 * nullable binding, and the colour fields must be set before any title is built.
 */
package com.sina.lottery.gai.lotto.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.utils.rank_utils.RankSpanUtils
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityHistoryFollowDetailBinding
import com.sina.lottery.gai.lotto.entity.BarGraphBean
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean

/**
 * 历史数据-历史跟随，跟随重要页面
 */
class LottoHistoryFollowDetailActivity : BaseActivity() {

    /**
     * Extra keys shared by goSelf and initData. Only the string values must match between writer
     * and reader, so KEY_LIST_BY_KEY_BLUE and KEY_LIST_BY_VALUE_BLUE store under their own
     * "KEY_MAP_..." strings.
     */
    companion object {

        val KEY_SELECT_RED_LIST: String = "KEY_SELECT_RED_LIST"
        val KEY_SELECT_BLUE: String = "KEY_SELECT_BLUE"

        val KEY_LIST_BY_KEY_RED: String = "KEY_LIST_BY_KEY_RED"
        val KEY_LIST_BY_VALUE_RED: String = "KEY_LIST_BY_VALUE_RED"
        val KEY_LIST_BY_KEY_BLUE: String = "KEY_MAP_BY_KEY_BLUE"
        val KEY_LIST_BY_VALUE_BLUE: String = "KEY_MAP_BY_VALUE_BLUE"


        val KEY_HISTORY_PRIZE: String = "KEY_HISTORY_PRIZE"
        val KEY_HISTORY_FOLLOW: String = "KEY_HISTORY_FOLLOW"


        val KEY_CLICK_IS_RED: String = "CLICK_IS_RED"
        val KEY_CLICK_NUMBER: String = "KEY_CLICK_POS"

        /**
         * 启动自己
         * @param isClickBarIsRed 表达式情况 代表 isClickBar null-不是从条状图点击进入  true-红色本，false-蓝色本
         */
        fun goSelf(
            context: Context,
            isSsq: Boolean,
            prizeList: List<LottoIssueAndRedBlueListBean>,
            followList: List<LottoIssueAndRedBlueListBean>,
            selectRedNumber: List<String>?,
            selectBlueNumber: List<String>?,
            redListByKey: List<BarGraphBean>,
            redListByValue: List<BarGraphBean>,
            blueListByKey: List<BarGraphBean>,
            blueListByValue: List<BarGraphBean>,
            isClickBarIsRed: Boolean?,
            clickNumber: String?
        ) {
            // "KEY_IS_SSQ" is a literal rather than a constant, so initData has to repeat the same
            // text.
            val intent = Intent(context, LottoHistoryFollowDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_SSQ", isSsq)
            bundle.putParcelableArrayList(KEY_LIST_BY_KEY_RED, arrayListOf<BarGraphBean>().apply { addAll(redListByKey) })
            bundle.putParcelableArrayList(KEY_LIST_BY_VALUE_RED, arrayListOf<BarGraphBean>().apply { addAll(redListByValue) })
            bundle.putParcelableArrayList(KEY_LIST_BY_KEY_BLUE, arrayListOf<BarGraphBean>().apply { addAll(blueListByKey) })
            bundle.putParcelableArrayList(KEY_LIST_BY_VALUE_BLUE, arrayListOf<BarGraphBean>().apply { addAll(blueListByValue) })

            bundle.putParcelableArrayList(KEY_HISTORY_PRIZE, arrayListOf<LottoIssueAndRedBlueListBean>().apply { addAll(prizeList) })
            bundle.putParcelableArrayList(KEY_HISTORY_FOLLOW, arrayListOf<LottoIssueAndRedBlueListBean>().apply { addAll(followList) })

            // Empty or null selections are left out entirely, so initData's containsKey check
            // keeps selectedRedNum or selectedBlueNum null instead of an empty list.
            if (!selectRedNumber.isNullOrEmpty()) bundle.putStringArrayList(
                KEY_SELECT_RED_LIST,
                ArrayList(selectRedNumber)
            )
            if (!selectBlueNumber.isNullOrEmpty()) bundle.putStringArrayList(KEY_SELECT_BLUE, ArrayList(selectBlueNumber))
            // The clicked bar is only restored when both the colour flag and the number arrive, so
            // callers must pass both or neither.
            if (isClickBarIsRed != null) bundle.putBoolean(KEY_CLICK_IS_RED, isClickBarIsRed)
            if (clickNumber != null) bundle.putString(KEY_CLICK_NUMBER, clickNumber)

            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var binding: ActivityHistoryFollowDetailBinding? = null

    /** 红色颜色值 */
    @ColorInt
    private var redColor: Int? = null

    /** 蓝色颜色值 */
    @ColorInt
    private var blueColor: Int? = null

    private var prizeList: List<LottoIssueAndRedBlueListBean>? = null

    private var followList: List<LottoIssueAndRedBlueListBean>? = null


    /** 从单选条件判断的 */
    var selectedRedNum: List<String>? = null

    /** 从单选条件判断的 */
    var selectedBlueNum: List<String>? = null


    /**
     * 进入界面时候判断是否从条状图表带入的选择数据
     * @param isClickRed 点击条状图事件，true-点击红色球条选中，false-点击蓝色球条选中
     */
    private fun isFromBarClick(isClickRed: Boolean, item: String) {
        // Marks the bar in the matching chart first, then filters the lists, so the chart and the
        // lists start out consistent.
        if (binding != null) {
            if (isClickRed) {
                binding!!.redStatistics.updateOneSelected(item, true)
                afterBarSelected(true, item)
            } else {
                binding!!.blueStatistics.updateOneSelected(item, true)
                afterBarSelected(false, item)
            }
        }
    }

    /**
     * 点击一个条状图选中后
     * 先过滤出当前选择的条状值的中奖、与对应跟随值,更新奖金与跟随列表，
     * 继而更新hint数据
     * 在更新详情标题
     *
     * @param isFromRed true:来自红球 false：来自蓝球
     * @param number 1个选中的号码
     */
    fun afterBarSelected(isFromRed: Boolean, number: String) {
        // Fresh lists are built on every click, so the activity's full prizeList and followList
        // stay untouched and showAllDataAndTitle can restore them.
        val targetPrizeList = arrayListOf<LottoIssueAndRedBlueListBean>()
        val targetFollowList = arrayListOf<LottoIssueAndRedBlueListBean>()

        // If either list is null or empty, nothing is filtered and the view is configured with
        // empty lists and a count of 0.
        if (!followList.isNullOrEmpty() && !prizeList.isNullOrEmpty()) {
            // followList and prizeList are parallel by index: entry i of the follow list is the
            // draw that followed prize entry i. For example, if only followList[2].redResults
            // contains "07", a red "07" click keeps followList[2] and prizeList[2]. prizeList must
            // be at least as long as followList, or the index lookup throws.
            followList?.forEachIndexed { index, followHistory ->
                val state = if (isFromRed) followHistory.redResults.contains(number) else followHistory.blueResults.contains(number)
                if (state) {
                    targetFollowList.add(followHistory)
                    targetPrizeList.add(prizeList!![index])
                }
            }
        }
        // 更新奖金与跟随视图
        configPrizeAndFollowViewAll(targetPrizeList, targetFollowList)
        // 动态hint数据更新
        updateRvHint(isFromRed, number)
        // 详情标题动态数据
        setFollowDetailTitle(isFromRed, number, targetFollowList.size)
    }

    /**
     * @param isSsq 是否双色球
     * @param view 当前
     * @param isRedStatistics true-去往红色号码详情，false-存往蓝色号码详情
     * @param statisticsKeyList 红色或蓝色，由小到大排版，指定上到下/下到上的数据
     * @param statisticsValueList 红色或蓝色，由小到大排版，指定上到下/下到上的数据
     * */
    private fun configBarGraph(
        isSsq: Boolean,
        view: FollowNumberStatisticsView,
        isRedStatistics: Boolean,
        statisticsKeyList: List<BarGraphBean>?,
        statisticsValueList: List<BarGraphBean>?
    ) {
        // A chart whose key list or value list is missing or empty is never configured, so it gets
        // no click listener.
        if (statisticsKeyList.isNullOrEmpty() || statisticsValueList.isNullOrEmpty()) return
        // The third argument and the listener are passed straight to the chart view; which clicks
        // produce isClickBar true or false is decided inside FollowNumberStatisticsView.
        view.config(isSsq, isRedStatistics, false, statisticsKeyList, statisticsValueList, object : OnBarItemClickListener {
            override fun onBarClick(isClickBar: Boolean, number: String) {
                // Only one bar across both charts may be selected, so selecting in one chart
                // clears the other before filtering.
                if (isClickBar) {
                    if (isRedStatistics) {
                        binding?.blueStatistics?.unSelectedByOtherClick()
                    } else {
                        binding?.redStatistics?.unSelectedByOtherClick()
                    }
                    afterBarSelected(isRedStatistics, number)
                } else {
                    // A deselecting click and the view's separate click listener both fall back to
                    // the unfiltered lists and title.
                    showAllDataAndTitle()
                }
            }
        }, View.OnClickListener { showAllDataAndTitle() })
    }

    /**
     * 按条件所以过滤的跟随数据，构建选择名称+按条件过滤跟随数量
     * 此处的跟随中奖列表 是按 1.条件本期开号 2.条件本期跟随 道理过滤后的数据
     */
    @SuppressLint("StringFormatInvalid")
    private fun getDetailTitleBasicSSB(): SpannableStringBuilder {
        // Stays empty when neither selection exists, so callers' titles then begin directly with
        // the clicked number or the count.
        var detailTitleBasicSSB = SpannableStringBuilder()

        // Red selection wins when both exist. For example, ["01","05"] gives "01 05 的历史跟随详情" drawn
        // in red. redColor!! requires initData to have run first.
        if (!selectedRedNum.isNullOrEmpty()) {
            val titleText = selectedRedNum!!.joinToString(" ") + " 的历史跟随详情"
            detailTitleBasicSSB = RankSpanUtils.buildColoredBoldRankText(titleText, 1f, redColor!!)

        } else if (!selectedBlueNum.isNullOrEmpty()) {
            val titleText = selectedBlueNum!!.joinToString(" ") + " 的历史跟随详情"
            detailTitleBasicSSB = RankSpanUtils.buildColoredBoldRankText(titleText, 1f, blueColor!!)
        }
        return detailTitleBasicSSB
    }

    @SuppressLint("SetTextI18n")
    private fun setFollowDetailTitle(isFromRedOrNull: Boolean?, item: String?, count: Int?) {
        // Rebuilt on every call, because showAllDataAndTitle appends to the returned builder in
        // place.
        val detailTitleBasicSSB = getDetailTitleBasicSSB()
        // With a clicked number, the title is "<item>跟随" + base title + ",共<count>次". For example,
        // item "07" with count 3 gives "07跟随…,共3次", where only the first 2 characters (the item's
        // length) are coloured. Without a number, only the base title is shown and no count is
        // added.
        if (isFromRedOrNull != null && !item.isNullOrEmpty()) {
            if (isFromRedOrNull) {
                val basicRedNameSSb = SpannableStringBuilder().append("$item" + "跟随")
                basicRedNameSSb.setSpan(ForegroundColorSpan(redColor!!), 0, (item?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val overallBasic = SpannableStringBuilder()
                    .append(basicRedNameSSb)
                    .append(detailTitleBasicSSB)
                    .append(",共${count}次")
                setOverallTitle(overallBasic)

            } else {
                val basicBlueNameSSb = SpannableStringBuilder().append("$item" + "跟随")
                basicBlueNameSSb.setSpan(ForegroundColorSpan(blueColor!!), 0, (item?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val overallBasic = SpannableStringBuilder()
                    .append(basicBlueNameSSb)
                    .append(detailTitleBasicSSB)
                    .append(",共${count}次")
                setOverallTitle(overallBasic)
            }
        } else {
            setOverallTitle(detailTitleBasicSSB)
        }
    }

    /**
     * 刷新hint数据
     * 按1个条件过滤，那在跟随详情则返回每一期所带出的红蓝号码数据
     *
     * @param isFromRed true-红色球，false-蓝色球
     */
    private fun updateRvHint(isFromRed: Boolean, item: String) {
        if (binding != null) {
            // Passes the single clicked number in the red or blue slot and null in the other.
            if (isFromRed) binding!!.prizeResultView.updateFollowHintNumber(listOf(item), null)
            else binding!!.prizeResultView.updateFollowHintNumber(null, listOf(item))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyImmersiveStatus(this)
        // The binding must exist before initTitle and initData, because both skip all view work
        // when it is null.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_follow_detail)

        initTitle()
        initData()
    }

    /** 初始化标题栏 */
    private fun initTitle() {
        if (binding != null) {
            val toolbar = binding!!.llTopView.toolbar
            toolbar.setMarginTop()
            binding!!.llTopView.tvTitle.text = "历史数据"
            binding!!.llTopView.btnBack.setOnClickListener { finish() }
        }
    }


    private fun initData() {
        // Colours are resolved before reading the extras, because any path below may build a
        // coloured title.
        redColor = ContextCompat.getColor(this, R.color.rank_color_red)
        blueColor = ContextCompat.getColor(this, R.color.rank_color_blue)

        // Without extras, no chart, list or title is configured.
        intent.extras?.let { bd ->
            val isSsq = bd.getBoolean("KEY_IS_SSQ", false)

            val statisticsRedKeyAllList = bd.getParcelableArrayList<BarGraphBean>(KEY_LIST_BY_KEY_RED)
            val statisticsRedValueAllList = bd.getParcelableArrayList<BarGraphBean>(KEY_LIST_BY_VALUE_RED)
            val statisticsBlueKeyAllList = bd.getParcelableArrayList<BarGraphBean>(KEY_LIST_BY_KEY_BLUE)
            val statisticsBlueValueAllList = bd.getParcelableArrayList<BarGraphBean>(KEY_LIST_BY_VALUE_BLUE)

            prizeList = bd.getParcelableArrayList(KEY_HISTORY_PRIZE)
            followList = bd.getParcelableArrayList(KEY_HISTORY_FOLLOW)

            if (bd.containsKey(KEY_SELECT_RED_LIST)) selectedRedNum = bd.getStringArrayList(KEY_SELECT_RED_LIST)
            if (bd.containsKey(KEY_SELECT_BLUE)) selectedBlueNum = bd.getStringArrayList(KEY_SELECT_BLUE)

            // containsKey is needed because getBoolean would return false for a missing key, which
            // would look like a blue-bar click.
            val clickIsRed = if (bd.containsKey(KEY_CLICK_IS_RED)) bd.getBoolean(KEY_CLICK_IS_RED) else null
            val clickNumber = if (bd.containsKey(KEY_CLICK_NUMBER)) bd.getString(KEY_CLICK_NUMBER) else null

            if (binding != null) {

                // 配置条状图表
                configBarGraph(isSsq, binding!!.redStatistics, true, statisticsRedKeyAllList, statisticsRedValueAllList)
                configBarGraph(isSsq, binding!!.blueStatistics, false, statisticsBlueKeyAllList, statisticsBlueValueAllList)

                // A bar clicked on the previous screen opens the page already filtered. Otherwise
                // the full lists are shown.
                if (clickIsRed != null && clickNumber != null) {
                    isFromBarClick(clickIsRed, clickNumber)
                } else {
                    showAllDataAndTitle()
                }
            }
        }
    }

    /**
     * Resets the lists and the title to the unfiltered state. The count is the size of prizeList,
     * not of followList.
     */
    fun showAllDataAndTitle() {
        // 配置每期的奖金与跟随历史
        configPrizeAndFollowViewAll(prizeList, followList)
        // 详情标题，全展示的
        val detailTitleBasicSSB = getDetailTitleBasicSSB()
        setOverallTitle(detailTitleBasicSSB.append(",共" + "${prizeList?.size}" + "次" + ""))
    }

    private fun setOverallTitle(singleSpannableString: SpannableStringBuilder) {
        // Wraps any title as "- <title> -" in emptyText. Nothing happens if the binding is gone.
        val centerHint = binding?.emptyText
        centerHint?.let {
            val tempSSb = SpannableStringBuilder()
            tempSSb.append("- ")
            tempSSb.append(singleSpannableString)
            tempSSb.append(" -")
            centerHint.text = tempSSb
        }
    }

    /**
     * 配置中奖历史、跟随历史数据，数据处理完毕后在此处统一调用更新RV数据源
     * @param targetPrizeList 中奖历史
     * @param targetFollowList 跟随中奖历史
     * */
    private fun configPrizeAndFollowViewAll(targetPrizeList: List<LottoIssueAndRedBlueListBean>?, targetFollowList: List<LottoIssueAndRedBlueListBean>?) {
        if (binding != null) {
            // Both lists are force-unwrapped, so callers must pass non-null lists. The current
            // selectedRedNum and selectedBlueNum are passed with every update.
            binding!!.prizeResultView.config(targetPrizeList!!, selectedRedNum, selectedBlueNum, targetFollowList!!, false, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the data binding's references to the views once the activity is destroyed.
        if (binding != null) {
            binding!!.unbind()
        }
    }
}
