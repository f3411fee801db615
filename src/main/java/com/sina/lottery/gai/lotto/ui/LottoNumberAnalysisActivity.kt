/*
 * Reads a JSON list of ticket groups from the intent and shows each group's red and blue numbers
 * in a RecyclerView. The adapter also carries a summary header, an expand/collapse footer when
 * there are more than three groups, and two analysis footers. `ballGroup` is the list handed to
 * the adapter; `showAllData` and `showSubData` refill it from either every parsed group or the
 * first three. `onCreate` must set `binding` before the other init steps, because most of them do
 * nothing, or return early, while `binding` is null. Tapping the title copies a text version of
 * all groups to the clipboard.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.ChineseNumberConverter
import com.sina.lottery.base.utils.ClipboardUtils
import com.sina.lottery.common.bitmap.ScorePopupHelper
import com.sina.lottery.common.entity.BallTypeAndNumberItemBean
import com.sina.lottery.common.entity.GroupBallBean
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoNumberAnalysisBinding
import com.sina.lottery.gai.lotto.adapter.GroupBallListOnlyAdapter

/**
 * 选号工具，号码分析
 */
@Route(path = "/lottoTool/selectNumAnalysis")
class LottoNumberAnalysisActivity : BaseActivity() {
    /**
     * Number of groups visible while collapsed; with 5 groups the first 3 show and the toggle
     * offers the remaining 2.
     */
    private val showDefaultSize = 3//默认展示前3组号码

    var binding: ActivityLottoNumberAnalysisBinding? = null

    /**
     * Cleared and refilled in place, never reassigned, so the same instance given to the adapter
     * below is the one being updated.
     */
    private val ballGroup: MutableList<GroupBallBean> = mutableListOf()
    /**
     * Null until `initOpenOrCloseAndRvData` runs; `showAllData` does nothing while it is null.
     */
    private var allBallList: List<GroupBallBean>? = null
    /**
     * Only set when there are more than `showDefaultSize` groups; otherwise `showSubData` returns
     * without changing the list.
     */
    private var subBallList: List<GroupBallBean>? = null
    private val ballAdapter = GroupBallListOnlyAdapter(ballGroup)
    private var ballGroupStr: String? = null
    private var lottoType: String? = null
    private var isMatrix: Boolean = false
    /**
     * Defaults to 0 when the extra is missing and is only passed on to the header view.
     */
    private var lottoUnitBeforeMatrix: Int = 0

    /**
     * Stays true when no `lottoType` extra is given; any non-null type other than "101" makes it
     * false.
     */
    private var isSSQ = true

    private fun addHeader(data: List<GroupBallRedBlueListBean>) {
        val header = ViewAnalysisRvHeader(this).apply {
            // The header gets the raw parsed groups, including any that `convertToBallList` later
            // drops for lacking red or blue numbers.
            config(isSSQ, data, isMatrix, lottoUnitBeforeMatrix)
        }
        ballAdapter.addHeaderView(header)
    }

    private fun addHistoryOpenView(data: List<GroupBallRedBlueListBean>) {
        val viewLottoNumberAnalysis = ViewLottoNumberAnalysis(this).apply {
            // An empty string is passed when the intent had no lottoType.
            config(lottoType ?: "", data)
        }
        ballAdapter.addFooterView(viewLottoNumberAnalysis)
    }

    private fun initBallRv() {
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(this@LottoNumberAnalysisActivity)
            recyclerView.adapter = ballAdapter
        }
    }

    private fun addYLView(data: List<GroupBallRedBlueListBean>) {
        val viewLottoAnalysisYL = ViewLottoAnalysisYL(this).apply {
            config(lottoType ?: "", data)
        }
        ballAdapter.addFooterView(viewLottoAnalysisYL)
    }

    private fun getIntentData() {
        ballGroupStr = intent.getStringExtra("tickets")
        lottoType = intent.getStringExtra("lottoType")
        isMatrix = intent.getBooleanExtra("KEY_IS_MATRIX", false)
        lottoUnitBeforeMatrix =
            intent.getIntExtra("KEY_BEFORE_MATRIX_UNIT", 0)
        lottoType?.let {
            // Switches the labels used in the copied text between the two ticket kinds.
            isSSQ = it == "101"
        }
    }

    private fun initOpenOrCloseOnly(sumSize: Int) {
        // Inflated without a parent and attached as a footer; it is created only when there are
        // more than three groups.
        val rlOpenOrCloseRoot = LayoutInflater.from(this).inflate(R.layout.item_ll_open_and_close, null)
        val openCloseLayout =
            rlOpenOrCloseRoot.findViewById<RelativeLayout>(R.id.open_close_layout)
        val openCloseText = rlOpenOrCloseRoot.findViewById<TextView>(R.id.open_close_text)
        val openCloseIcon = rlOpenOrCloseRoot.findViewById<ImageView>(R.id.open_close_icon)

        ballAdapter.addFooterView(rlOpenOrCloseRoot)
        openCloseLayout.visibility = View.VISIBLE
        // With 7 groups the label reads 查看剩余4组号码 (view remaining 4 groups).
        openCloseText.text = "查看剩余${sumSize - showDefaultSize}组号码"
        openCloseLayout.setOnClickListener {
            // The icon's selected state is the only record of expanded/collapsed; it starts
            // unselected, matching the collapsed sub list shown first, and is flipped before the
            // branch reads it.
            openCloseIcon.isSelected = !(openCloseIcon.isSelected)

            if (openCloseIcon.isSelected) {
                showAllData()
                openCloseText.text = "收起"
            } else {
                showSubData()
                openCloseText.text = "查看剩余${sumSize - showDefaultSize}组号码"
            }
        }
    }

    /**
     * Returns null when either colour is null or empty, so such a group is dropped. Reds come
     * first flagged true, then blues flagged false: red [01,05] and blue [12] give (true,01),
     * (true,05), (false,12).
     */
    private fun ballStrToBean(red: List<String>?, blue: List<String>?): GroupBallBean? {
        if (red.isNullOrEmpty() || blue.isNullOrEmpty()) {
            return null
        }
        val ballNumberBeanList = mutableListOf<BallTypeAndNumberItemBean>()

        red.forEach { redStr ->
            ballNumberBeanList.add(BallTypeAndNumberItemBean(true, redStr))
        }

        blue.forEach { blueItem ->
            ballNumberBeanList.add(BallTypeAndNumberItemBean(false, blueItem))
        }

        return GroupBallBean(ballNumberBeanList)
    }

    /**
     * 先全部生成数据，展示的时候展示的是子列表，所以全部展示时直接赋值全部数据
     */
    private fun convertToBallList(dataList: List<GroupBallRedBlueListBean>): List<GroupBallBean> {
        // Because incomplete groups are skipped, the result can be shorter than `dataList`, and
        // the toggle count is based on this shorter size.
        return mutableListOf<GroupBallBean>().also { list ->
            dataList.forEach {
                ballStrToBean(it.red, it.blue)?.let { bean -> list.add(bean) }
            }
        }
    }

    private fun initCopyListener(groupList: List<GroupBallRedBlueListBean>) {
        binding?.run {
            titleText.setOnClickListener { getFormatStr(groupList) }
        }
    }

    /**
     * Builds a title line, then for each group a numbered line, a red line and a blue line. For a
     * group with red [01,02] and blue [03], the red line is 红球：01,02 and the blue line is 蓝球：03.
     */
    private fun getFormatStr(dataList: List<GroupBallRedBlueListBean>) {
        val sb = StringBuilder()
        if (isSSQ) {
            sb.append("双色球号码")
        } else {
            sb.append("大乐透号码")
        }
        sb.append("\n")
        // Group numbers start at 1 because `index + 1` is converted.
        dataList.forEachIndexed { index, groupBallRedBlueListBean ->
            sb.append("第${ChineseNumberConverter.toChinese(index + 1)}组")
            sb.append("\n")
            val red = groupBallRedBlueListBean.red
            if (red.isNullOrEmpty().not()) {
                if (isSSQ) {
                    sb.append("红球：")
                } else {
                    sb.append("前区：")
                }
                red?.forEach {
                    sb.append(it).append(",")
                }
                if (sb.isNotEmpty()) {
                    // Drops the comma appended after the last red number.
                    sb.deleteCharAt(sb.length - 1)
                }
                sb.append("\n")
            }

            val blue = groupBallRedBlueListBean.blue
            if (blue.isNullOrEmpty().not()) {
                if (isSSQ) {
                    sb.append("蓝球：")
                } else {
                    sb.append("后区：")
                }
                blue?.forEach {
                    sb.append(it).append(",")
                }

            }
            if (sb.isNotEmpty()) {
                // Drops the comma appended after the last blue number before the line break is
                // added.
                sb.deleteCharAt(sb.length - 1)
            }
            sb.append("\n")
        }
        ClipboardUtils.copyToClipboard(this, sb.toString())
    }

    /**
     * A null or empty string returns silently and leaves an empty list. A parse that yields
     * nothing shows 数据异常 (data error) and closes the screen.
     */
    private fun getBallData(contentStr: String?) {
        if (contentStr.isNullOrEmpty()) {
            return
        }
        val groupList =
            ParseObj.getListWithoutFormat<GroupBallRedBlueListBean>(contentStr, GroupBallRedBlueListBean::class.java)
        if (groupList.isNullOrEmpty()) {
            ToastUtils.showShort("数据异常")
            finish()
            return
        }
        // Call order fixes the layout: the header comes first, then the groups and their toggle
        // footer, then the two analysis footers after the toggle.
        addHeader(groupList)
        initOpenOrCloseAndRvData(groupList)
        addHistoryOpenView(groupList)

        addYLView(groupList)

        initCopyListener(groupList)
    }

    private fun initOpenOrCloseAndRvData(data: List<GroupBallRedBlueListBean>) {
        // Without a binding, no groups are loaded into the list.
        if (binding == null) {
            return
        }

        allBallList = convertToBallList(data)
        val sumSize = allBallList?.size ?: 0
        // Three or fewer groups are all shown with no toggle; four groups show three plus a toggle
        // offering 1 more.
        if (sumSize <= showDefaultSize) {
            showAllData()
        } else {
            initOpenOrCloseOnly(sumSize)
            // `subList` is a view over the first three items, and `showSubData` copies it into
            // `ballGroup`.
            subBallList = allBallList?.subList(0, showDefaultSize)
            showSubData()
        }
    }

    private fun initData() {
        getBallData(ballGroupStr)
    }

    private fun initTitle() {
        binding?.run {
            val toolbar = llTopView.toolbar
            toolbar.setMarginTop()
            if (isMatrix) {
                llTopView.title.text = "旋转矩阵结果"
            } else {
                llTopView.title.text = "已选号码分析"
            }
            llTopView.back.setOnClickListener {
                finish()
            }
        }
    }

    private fun showSubData() {
        val t = subBallList ?: return
        ballGroup.clear()
        ballGroup.addAll(t)
        // The whole content is replaced, so a full refresh is requested rather than item-level
        // changes.
        ballAdapter.notifyDataSetChanged()
    }

    private fun showAllData() {
        val t = allBallList ?: return
        ballGroup.clear()
        ballGroup.addAll(t)
        ballAdapter.notifyDataSetChanged()
    }

    /**
     * `getIntentData` must run before `initTitle` (which reads `isMatrix`) and before `initData`
     * (which reads the ticket string and type). `initBallRv` must attach the adapter before any
     * data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus(this)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_lotto_number_analysis
        )
        getIntentData()
        initTitle()
        initBallRv()
        initData()
        if (isMatrix) ScorePopupHelper.instance.recordRotateMatrix()
        else ScorePopupHelper.instance.recordXuanHao()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the data binding once the activity is destroyed.
        binding?.unbind()
    }
}
