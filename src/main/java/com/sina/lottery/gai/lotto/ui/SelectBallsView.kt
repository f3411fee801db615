/*
 * Hosts one red or blue ball-picking grid in a data-bound layout and sets up its header texts and
 * random-pick controls. A caller sets it up in one of two ways. config works out the allowed count
 * range from the isSSQ, isRed and isSimple flags. configWithRange takes the range, title and
 * random-pick count directly and passes them to dealMachine. The random-pick count is kept in
 * currentRandomNumRed or currentRandomNumBlue, and SelectRandomNumDialog changes it by posting a
 * new count on EventBus, which getSelectNumberMessage writes back here.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewSelectRedAndBlueBallBinding
import com.sina.lottery.gai.lotto.entity.RedBlueSelectedNumBean
import com.sina.lottery.gai.lotto.handle.BallRVUtils
import com.sina.lottery.gai.lotto.handle.BallsControllers
import com.sina.lottery.gai.lotto.handle.BallsControllers.OnBallClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectBallsView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), LifecycleObserver {
    private val binding: ViewSelectRedAndBlueBallBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(ctx),
        R.layout.view_select_red_and_blue_ball, this, true
    )

    /**
     * The !! throws if binding is null, as in getRv and getSelectedBalls.
     */
    fun clearSelected() {
        BallsControllers.clearAllSelected(binding!!.rv)
    }

    /**
     * Sets up the grid and header from three flags and fixes the hint range in code. It leaves
     * isSSQType and isRedType unchanged, so getSelectNumberMessage keeps matching on their
     * existing values.
     */
    fun config(
        isSSQ: Boolean, isRed: Boolean, isSimple: Boolean,
        onBallSelectedChangeListener: OnBallClickListener
    ) {
        binding?.let { bd ->
            BallRVUtils.initRv(ctx, bd.rv, isSSQ, isRed, isSimple, onBallSelectedChangeListener)
            bd.firstIcon.isSelected = isRed
            if (isSimple) {
                bd.textOne.visibility = GONE
                bd.secondIcon.visibility = VISIBLE
            } else {
                bd.textOne.visibility = VISIBLE
                bd.secondIcon.visibility = GONE
            }
            // Replaces the whole selection with a random one of the minimum size for this ball
            // type. It then calls the listener with -1 instead of a ball index so the listener can
            // react to the bulk change.
            bd.textOne.setOnClickListener {
                BallsControllers.clearAndRandomSelect(
                    bd.rv,
                    BallRVUtils.getRandomMinimumCount(isSSQ, isRed)
                )
                onBallSelectedChangeListener.onBallClick(-1, true)
            }

            // Example: red with isSimple gives 8-20, red without isSimple gives 6-15, and blue
            // always gives 1-5.
            if (isSSQ) {
                var min: Int
                var max: Int
                if (isRed) {
                    min = if (isSimple) 8 else 6
                    max = if (isSimple) 20 else 15
                } else {
                    min = 1
                    max = 5
                }
                bd.textThree.text = if (isRed) {
                    "请选择$min-${max}个红球号码"
                } else {
                    "请选择$min-${max}个蓝球号码"
                }
            } else {
                // Red gives 7-18 with isSimple or 5-12 without; blue gives 2-5 with isSimple or
                // 2-6 without. min and max only feed the hint text.
                var min: Int
                var max: Int
                if (isRed) {
                    max = if (isSimple) 18 else 12
                } else {
                    max = if (isSimple) 5 else 6
                }
                min = if (isRed) {
                    if (isSimple) 7 else 5
                } else {
                    2
                }
                bd.textThree.text = if (isRed) {
                    "请选择$min-${max}个前区号码"
                } else {
                    "请选择$min-${max}个后区号码"
                }
            }
        }
    }

    /** 双色球类型*/
    private var isSSQType: Boolean = false
    /** 红球类型*/
    private var isRedType: Boolean = false

    /** 机选数量*/
    var currentRandomNumRed: Int = 0
    var currentRandomNumBlue: Int = 0

    /**
     * Shows or hides the textOne and textTwo pair, and stores the starting count in the red or
     * blue field chosen by isRed. The click listeners read that field at click time rather than
     * currentRandomNum. That way, a count changed later through the dialog and
     * getSelectNumberMessage is used by the next random pick.
     */
    private fun dealMachine(
        isSSQ: Boolean,
        isRed: Boolean,
        min: Int,
        max: Int,
        showMachine: Boolean,
        currentRandomNum: Int,
        onBallSelectedChangeListener: OnBallClickListener
    ) {
        binding?.let { bd ->
            if (showMachine) {
                if (isRed) {
                    bd.textTwo.isSelected = true
                    currentRandomNumRed = currentRandomNum
                } else {
                    bd.textTwo.isSelected = false
                    currentRandomNumBlue = currentRandomNum
                }
                setMachineNum(currentRandomNum)
                bd.textOne.visibility = VISIBLE
                bd.textTwo.visibility = VISIBLE
            } else {
                bd.textOne.visibility = GONE
                bd.textTwo.visibility = GONE
            }
            bd.textOne.setOnClickListener {
                val currentRandom = if (isRed) currentRandomNumRed else currentRandomNumBlue
                BallsControllers.clearAndRandomSelect(
                    bd.rv,
                    currentRandom
                )
                onBallSelectedChangeListener.onBallClick(-1, true)
            }
            // Opens a new dialog on each click, with its slider starting at the stored count. The
            // chosen value comes back only through the EventBus message.
            bd.textTwo.setOnClickListener {
                val dialog = SelectRandomNumDialog(ctx)
                dialog.configMinAndMax(
                    isSSQ,
                    isRed,
                    min,
                    max,
                    if (isRed) currentRandomNumRed else currentRandomNumBlue
                )
                dialog.show()
            }
        }
    }

    private fun setMachineNum(num: Int) {
        binding?.textTwo?.text = "${num}个"
    }

    /**
     * Unlike config, this takes the range, title and excluded numbers from the caller. It also
     * stores isSSQType and isRedType, which getSelectNumberMessage compares against each incoming
     * message.
     */
    fun configWithRange(
        isSSQType: Boolean,
        isRedType: Boolean,
        min: Int,
        max: Int,
        titleMsg: String,
        showMachine: Boolean,
        currentRandom: Int?,
        excludeList: List<String>?,
        onBallSelectedChangeListener: OnBallClickListener
    ) {
        binding?.let { bd ->
            this.isSSQType = isSSQType
            this.isRedType = isRedType
            BallRVUtils.initRvWithMaxNum(
                ctx,
                bd.rv,
                isSSQType,
                isRedType,
                max,
                excludeList?.toMutableList(),
                onBallSelectedChangeListener
            )
            bd.firstIcon.isSelected = isRedType
            bd.textThree.text = titleMsg
            // Worked case: min 6 with currentRandom 0 gives a starting count of 6, shown as 6个;
            // currentRandom 9 gives 9.
            dealMachine(
                isSSQType, isRedType,
                min, max, showMachine,
                //未指定机选数量时取最小值
                if (currentRandom == null || currentRandom == 0) min else currentRandom,
                onBallSelectedChangeListener
            )
        }
    }

    fun getRv(): RecyclerView = binding!!.rv

    /**
     * Runs on the main thread because it writes to textTwo. A message is ignored unless both of
     * its flags match this view's stored type, so a red view and a blue view on the same screen
     * each take only their own count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectNumberMessage(message: RedBlueSelectedNumBean) {
        if (isSSQType == message.isSSQ && isRedType == message.isRed) {
            if (message.isRed) {
                currentRandomNumRed = message.selectedRandomNum
                setMachineNum(message.selectedRandomNum)
            } else {
                currentRandomNumBlue = message.selectedRandomNum
                setMachineNum(message.selectedRandomNum)
            }
        }
    }

    /**
     * Unregistering on ON_DESTROY stops the bus from delivering to this view once its owner is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * These callbacks run only after this view is added as an observer of a Lifecycle. Without
     * that, it never registers and getSelectNumberMessage never fires.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        EventBus.getDefault().register(this)
    }

    /** 获取选择的号码*/
    fun getSelectedBalls(): List<String> {
        return BallRVUtils.getSelectedBallNumbers(binding!!.rv)
    }
}
