/*
 * Shows the bet count and price for the current ball selection and, on confirm, checks it and
 * opens the number-analysis route. The caller must call config first, because that wires both
 * buttons and resets the display. After that, the caller passes each new selection through
 * updateBallUnitAndMoney, which fills ballGroupList. The confirm and clear handlers then read or
 * empty that same list. In matrix mode, confirm first asks GetMatrixBiz for generated groups and
 * only navigates from its success callback.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewClearOrConfirmNumberBinding
import com.sina.lottery.gai.lotto.handle.BallsControllers
import com.sina.lottery.gai.lotto.handle.GetMatrixBiz
import com.sina.lottery.gai.lotto.handle.OnGetBallGroupListener

class LottoClearOrConfirmNumberView @JvmOverloads constructor(val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(ctx, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private val binding: ViewClearOrConfirmNumberBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_clear_or_confirm_number, this, true)
    /**
     * Holds the current selection. updateList replaces it wholesale, and setZero and the clear
     * button empty it. Confirm validates only its first element.
     */
    private val ballGroupList: MutableList<GroupBallRedBlueListBean> = ArrayList()
    private var isSSQ: Boolean = true
    /**
     * The confirm lambda captures isMatrix, so switching between matrix and normal mode needs
     * another call to config.
     */
    fun config(isSSQ: Boolean, isMatrix: Boolean, clearListener: View.OnClickListener) {
        this.isSSQ = isSSQ
        binding?.run {
            confirmButton.setOnClickListener {
                LogUtils2.log("sjp", ballGroupList.toString())
                if (ballGroupList.isEmpty()) {
                    ToastUtils.showShort("至少选择一注彩票")
                } else {
                    // Only the first group is checked for the minimum ball counts, but in normal
                    // mode the whole list is serialized.
                    val value = ballGroupList[0]
                    if (!isMoreThanOne(value)) {
                        ToastUtils.showShort("至少选择一注彩票")
                    } else if (isMatrix) {
                        if (!isMoreThanOneMatrix(value)) {
                            ToastUtils.showShort("请选择符合条件的红球、蓝球个数")
                        } else {
                            // Navigation happens only if the matrix request reports success.
                            shirkRedNet(value.red, value.blue)
                        }
                    } else {
                        // The whole selection goes to the analysis screen as one Gson JSON array
                        // in the "tickets" extra.
                        val ticketContent = Gson().toJson(ballGroupList)
                        goAnalysis(false, ticketContent, null)
                    }
                }
            }
            clearButton.setOnClickListener {
                ballGroupList.clear()
                setZero()
                // The clear listener runs after the list and display are already reset.
                clearListener.onClick(it)
            }
            setZero()
        }
    }

    /**
     * KEY_BEFORE_MATRIX_UNIT is added only when matix is true, and a null unit is sent as 0.
     * lottoType is "101" when isSSQ is true, otherwise "201".
     */
    private fun goAnalysis(matix: Boolean, ticketContent: String, beforeMatrixUnit: Int?) {
        val lottoType = if (isSSQ) "101" else "201"
        val postCard = ARouter.getInstance().build("/lottoTool/selectNumAnalysis")
                .withString("tickets", ticketContent)
                .withString("lottoType", lottoType)
                .withBoolean("KEY_IS_MATRIX", matix)
        if (matix){
            postCard.withInt("KEY_BEFORE_MATRIX_UNIT",beforeMatrixUnit?:0)
        }
        postCard.navigation()

    }

    /**
     * SSQ needs at least 6 red and 1 blue; otherwise at least 5 red and 2 blue are needed. A null
     * or empty list fails. For example, 5 red and 2 blue with isSSQ true returns false.
     */
    private fun isMoreThanOne(value: GroupBallRedBlueListBean): Boolean {

        if (value.red.isNullOrEmpty() || value.blue.isNullOrEmpty()) return false
        if (isSSQ) {
            if (value.red.size < 6) return false
            if (value.blue.size < 1) return false
        } else {
            if (value.red.size < 5) return false
            if (value.blue.size < 2) return false
        }
        return true
    }

    /**
     * Same shape as isMoreThanOne with higher red minimums: 8 red and 1 blue for SSQ, otherwise 7
     * red and 2 blue.
     */
    private fun isMoreThanOneMatrix(value: GroupBallRedBlueListBean): Boolean {
        if (value.red.isNullOrEmpty() || value.blue.isNullOrEmpty()) return false
        if (isSSQ) {
            if (value.red.size < 8) return false
            if (value.blue.size < 1) return false
        } else {
            if (value.red.size < 7) return false
            if (value.blue.size < 2) return false
        }
        return true
    }

    private fun setUnitAndMoney(unit: Long) {
        binding.run {
            unitText.text = "${unit}注"
            // The price is 2 per bet, so unit 7 shows "7注" and "14元".
            moneyText.text = "${unit * 2}元"

        }
    }

    /**
     *生成复式
     */
    private fun shirkRedNet(redBalls: List<String>, blueBalls: List<String>) {
        val lottoType = if (isSSQ) "101" else "201"
        GetMatrixBiz(ctx, blueBalls, object : OnGetBallGroupListener {
            override fun onSuccess(data: List<GroupBallRedBlueListBean>) {
                val ticketContent = Gson().toJson(data)
                // The pre-matrix bet count is computed from ballGroupList when the callback runs,
                // not when confirm was tapped.
                val beforeUnit = BallsControllers.computeUnit(isSSQ, ballGroupList)
                goAnalysis(true, ticketContent, beforeUnit.toInt())
            }

            override fun onFail() {
            }

        }).getMatrixInfo(lottoType, redBalls.toMutableList())
    }


    fun setZero() {
        setUnitAndMoney(0)
        ballGroupList.clear()
    }

    /**
     * An empty list returns early, so the display and ballGroupList keep their previous values.
     */
    fun updateBallUnitAndMoney(listData: List<GroupBallRedBlueListBean>, isMatrix: Boolean) {
        if (listData.isEmpty()) return
        if (isMatrix) {
            val groupBallRedBlueListBean = listData[0]
            binding?.run {
                // Matrix mode looks only at the first group. Below the normal minimum, the
                // selection is dropped and the display shows zero.
                if (isMoreThanOne(groupBallRedBlueListBean)) {
                    updateList(listData)
                    setUnitAndMoney(BallsControllers.computeUnitOneGroup(isSSQ, groupBallRedBlueListBean))
                } else {
                    ballGroupList.clear()
                    setZero()
                }

            }
        } else {
            updateList(listData)
            // ballGroupList now holds the same groups as listData, so the count covers every
            // group.
            setUnitAndMoney(BallsControllers.computeUnit(isSSQ, ballGroupList))
        }

    }

    /**
     * addAll copies the element references into the view's own list, so later changes to the
     * caller's list do not alter it.
     */
    fun updateList(listData: List<GroupBallRedBlueListBean>) {
        ballGroupList.clear()
        ballGroupList.addAll(listData)
    }
}
