/*
 * Shows a filtered list of ball groups read from DataRepository, topped by a header built from two
 * counts passed in the intent. onCreate runs getIntentData before getBallData, because the header
 * and the copy text read the counts and the isSSQ flag it sets. Raw red/blue entries are converted
 * into GroupBallBean rows. When more than three rows result, only the first three are shown, and a
 * footer switches between loading twenty more per tap and collapsing back to three. Tapping the
 * result text copies the raw entries to the clipboard as formatted text.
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
import com.sina.lottery.base.utils.ClipboardUtils
import com.sina.lottery.common.bitmap.ScorePopupHelper
import com.sina.lottery.common.entity.BallTypeAndNumberItemBean
import com.sina.lottery.common.entity.GroupBallBean
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoShrinkResultBinding
import com.sina.lottery.gai.lotto.adapter.GroupBallListOnlyAdapter
import com.sina.lottery.gai.lotto.utils.DataRepository

@Route(path = "/lottoTool/shrinkResultActivity")
class LottoShrinkResultActivity: BaseActivity(){



    /**
     * Rows currently shown. The adapter was built on this same list, so every display change
     * clears or extends it in place and then notifies the adapter.
     */
    private val ballGroup: MutableList<GroupBallBean> = mutableListOf()
    var binding: ActivityLottoShrinkResultBinding? = null
    var tvOpenOrCloseHint: TextView? = null
    var ivDownOrUp: ImageView? = null
    private val ballAdapter = GroupBallListOnlyAdapter(ballGroup)

    /**
     * Every converted group. ballGroup always holds a prefix of it, which lets addOneGroup and
     * getRemainSize use ballGroup.size as the next index.
     */
    private var allBallList: List<GroupBallBean>? = null
    /**
     * The collapsed view, holding the first showDefaultSize groups; it stays null when the whole
     * list fits.
     */
    private var subBallList: List<GroupBallBean>? = null
    private val showDefaultSize = 3

    /**
     * Groups in allBallList not yet shown; it decides both the footer text and whether a footer
     * tap expands or collapses.
     */
    var remainDataSize = 0

    private var beforeShrinkNum = 0
    private var afterShrinkNum = 0
    private var isSSQ = true

    private fun addHeader() {
        val header = LottoShrinkViewRvHeader(this)
        header.config(beforeShrinkNum, afterShrinkNum)
        ballAdapter.addHeaderView(header)
    }


    /**
     * 添加一组，最多20条数据，不够20条则添加剩余全部
     */
    private fun addOneGroup() {
        if (binding == null)
            return

        if (remainDataSize > 0) {
            val sizeNeeded = 20  //默认一组
            val showSize = ballGroup.size
            // Caps the batch at the end of the list: with 3 of 50 shown, the next batch is indexes
            // 3 to 22, making 23 shown; the batches after that end at 43 and then 50.
            val endIndex = minOf(showSize + sizeNeeded, allBallList?.size ?: 0)
            // subList is a view, but addAll copies its elements into ballGroup, so later clears of
            // ballGroup leave allBallList intact.
            val list = allBallList!!.subList(showSize, endIndex)
            ballGroup.addAll(list)
            ballAdapter.notifyDataSetChanged()
        }
    }

    private fun ballStrToBean(red: List<String>?, blue: List<String>?): GroupBallBean? {
        // A group missing either colour is dropped by convertToBallList, so there can be fewer
        // shown rows than the raw entries used for copying.
        if (red.isNullOrEmpty() || blue.isNullOrEmpty())
            return null
        val ballList = mutableListOf<BallTypeAndNumberItemBean>()
        // Red balls come first in the row, flagged true; the blue balls follow, flagged false.
        red.forEach {
            ballList.add(BallTypeAndNumberItemBean(true, it))
        }
        blue.forEach {
            ballList.add(BallTypeAndNumberItemBean(false, it))
        }

        return GroupBallBean(ballList)
    }

    private fun convertToBallList(mList: List<GroupBallRedBlueListBean>): List<GroupBallBean> {
        val resultList = mutableListOf<GroupBallBean>()
        mList.forEach {
            val red = it.red
            val blue = it.blue
            val groupBall = ballStrToBean(red, blue)
            groupBall?.let { g -> resultList.add(g) }
        }
        return resultList
    }

    private fun getBallData() {
        //强转为列表
        val result = DataRepository.getDataGroupBall()
        // Only the List type is checked, not the element type; a null, non-list or empty result
        // shows a toast and closes the screen.
        val list = result as? List<GroupBallRedBlueListBean>
        if (list.isNullOrEmpty()) {
            ToastUtils.showShort("数据异常")
            finish()
            return
        }

        addHeader()

        //展开收起
        initOpenOrCloseAndRvData(list)

        //复制点击事件
        initCopyListener(list)
    }

    /**
     * 拼接号码字符串
     */
    private fun getFormatStr(list: List<GroupBallRedBlueListBean>): String {
        val sb = StringBuilder()
        if (isSSQ) {
            sb.append("双色球号码")
        } else {
            sb.append("大乐透号码")
        }

        sb.append("\n")
        // Each entry adds a blank line, then a red line and a blue line of comma-separated numbers
        // after their labels; for example, red 01,02 and blue 03 give "01,02" and "03".
        list.forEachIndexed { index, g ->
            sb.append("\n")
            val red = g.red
            if (!red.isNullOrEmpty()) {
                if (isSSQ) {
                    sb.append("红球：")
                } else {
                    sb.append("前区：")
                }
                red.forEach { r ->
                    sb.append(r).append(",")
                }
                // Drops the comma after the last red number.
                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                }
                sb.append("\n")
            }

            val blue = g.blue
            if (!blue.isNullOrEmpty()) {
                if (isSSQ) {
                    sb.append("蓝球：")
                } else {
                    sb.append("后区：")
                }
                blue.forEach { b ->
                    sb.append(b).append(",")
                }
            }
            // Drops the comma after the last blue number before ending the entry's line.
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
            }
            sb.append("\n")
        }
        return sb.toString()
    }

    /**
     * 拼接号码并复制到剪贴板
     */
    private fun getFormatStrAsync(list: List<GroupBallRedBlueListBean>) {
        // Builds the whole string and copies it on the calling thread, which here is the click
        // handler.
        val result = getFormatStr(list)
        ClipboardUtils.copyToClipboard(this, result)
    }

    private fun getIntentData() {
        // Missing extras fall back to the isSSQ labels and counts of zero, which give a header of
        // zero before, zero after and zero removed.
        isSSQ = intent.getBooleanExtra("KEY_IS_SSQ", true)
        beforeShrinkNum = intent.getIntExtra("KEY_LOTTO_BEFORE_SHRINK", 0)
        afterShrinkNum = intent.getIntExtra("KEY_LOTTO_AFTER_SHRINK", 0)
    }

    /**
     * 刷新剩余数字
     */
    private fun getRemainSize() {
        // Recomputed after every change to ballGroup; for example, 50 groups with 23 shown leaves
        // 27.
        if (allBallList.isNullOrEmpty()) {
            remainDataSize = 0
        } else {
            val showSize = ballGroup.size
            remainDataSize = allBallList!!.size - showSize
        }
    }

    private fun initBallRv() {
        if (binding == null)
            return
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = ballAdapter
    }

    /**
     * 初始化复制监听
     */
    private fun initCopyListener(list: List<GroupBallRedBlueListBean>) {
        binding?.let {
            it.resultText.setOnClickListener {
                // 如果数据量过大，只复制前25025条
                if (list.size > 25025) {
                    getFormatStrAsync(list.subList(0, 25025))
                } else {
                    getFormatStrAsync(list)
                }
            }
        }
    }

    private fun initOpenOrCloseAndRvData(Mlist: List<GroupBallRedBlueListBean>) {

        if (binding == null)
            return

        //转换为ball列表
        val list = convertToBallList(Mlist)
        allBallList = list

        val size = list.size
        // Three or fewer groups are shown in full and no footer is added.
        if (size <= showDefaultSize) {
            showAllData()
        } else {
            //需要折叠
            initOpenOrCloseOnly(size)

            // A view of allBallList; showSubData copies it into ballGroup.
            subBallList = list.subList(0, showDefaultSize)
            showSubData()

            //展示收起按钮和提示
            getRemainSize()
            showRemainTvAndIv()

        }

    }

    /**
     * 初始化折叠功能
     */
    private fun initOpenOrCloseOnly(unfoldIndex: Int) {
        val footer = LayoutInflater.from(this).inflate(R.layout.item_double_color_ball_motion_footer, null)
        val readMoreRl = footer.findViewById<RelativeLayout>(R.id.read_more_layout)
        tvOpenOrCloseHint = footer.findViewById<TextView>(R.id.tv_readMore_hint)
        ivDownOrUp = footer.findViewById<ImageView>(R.id.iv_down_up_arrow)
        ballAdapter.addFooterView(footer)
        readMoreRl.visibility = View.VISIBLE
        readMoreRl.setOnClickListener {
            // While groups remain, a tap shows up to twenty more. Once all are shown, the next tap
            // collapses back to the first three, and the hint counts the remainder again.
            if (remainDataSize > 0) {
                //添加一组数据
                addOneGroup()

                //刷新提示语
                getRemainSize()

                showRemainTvAndIv()
            } else {
                showSubData()
                //刷新提示语
                getRemainSize()
                showRemainTvAndIv()
            }
        }
    }


    /**
     * 初始化标题
     */
    private fun initTitle() {
        binding?.let {
            val toolbar = it.llTopView.toolbar
            toolbar.setMarginTop()
            it.llTopView.tvTitle.text = "过滤结果"
            it.llTopView.btnBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun showAllData() {
        if (allBallList != null) {
            ballGroup.clear()
            ballGroup.addAll(allBallList!!)
            ballAdapter.notifyDataSetChanged()
        }
    }

    private fun showRemainTvAndIv() {
        if (tvOpenOrCloseHint == null || ivDownOrUp == null)
            return

        if (remainDataSize > 0) {
            //显示剩余组数
            tvOpenOrCloseHint!!.text = "查看剩余" + remainDataSize + "组号码"
            // Not selected while more rows can be loaded; selected when the next tap will collapse
            // the list.
            ivDownOrUp!!.isSelected = false
        } else {
            tvOpenOrCloseHint!!.text = "收起"
            ivDownOrUp!!.isSelected = true
        }
    }

    private fun showSubData() {
        if (subBallList != null) {
            ballGroup.clear()
            ballGroup.addAll(subBallList!!)
            ballAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyImmersiveStatus(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lotto_shrink_result)

        getIntentData()

        //初始化标题
        initTitle()

        //初始化ball的rv
        initBallRv()

        //初始化数据
        getBallData()

        ScorePopupHelper.recordSuoShui()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases, through DataRepository, the group data this screen read at creation.
        DataRepository.removeDataGroupBall()
        binding?.unbind()
    }
}
