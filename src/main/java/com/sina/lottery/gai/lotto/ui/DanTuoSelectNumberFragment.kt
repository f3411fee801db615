/*
 * Collects a dan and tuo ball selection for one of two lottery types, chosen by a boolean
 * argument, then checks it and broadcasts it. newInstance packs the type flag and an optional
 * earlier DanTuoBean into the arguments. onViewCreated reads them, picks per-type count limits and
 * titles from the fields at the bottom, and passes them, with any earlier picks, to a red panel
 * and a blue panel. On confirm, red is checked before blue, and the check methods toast the first
 * rule that fails. Only a selection that passes both checks is posted on the default EventBus; the
 * other callback clears both panels.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentDantuoSelectNumberBinding
import com.sina.lottery.gai.lotto.entity.DanRedAndBlueListBean
import com.sina.lottery.gai.lotto.entity.DanTuoBean
import com.sina.lottery.gai.lotto.entity.LottoTypeAndGroupBallList
import com.sina.lottery.gai.lotto.entity.RedOrBlueTuoBean
import com.sina.lottery.gai.lotto.entity.TuoRedAndBlueBean
import org.greenrobot.eventbus.EventBus

class DanTuoSelectNumberFragment : BaseFragment() {
    companion object {
        /**
         * Key under which newInstance stores the optional earlier DanTuoBean; onViewCreated reads
         * the bean back with the same key.
         */
        private const val selectedBeanKey = "selectedBeanKey"
        fun newInstance(isSsq: Boolean, bean: DanTuoBean?): DanTuoSelectNumberFragment {
            val args = Bundle()
            args.putBoolean("KEY_IS_SSQ", isSsq)
            // A null bean leaves the key absent, so onViewCreated gets null and every panel starts
            // with no preselection.
            if(bean != null) {
                args.putParcelable(selectedBeanKey, bean)
            }
            return DanTuoSelectNumberFragment().apply {
                arguments = args
            }
        }
    }
    private var binding: FragmentDantuoSelectNumberBinding? = null
    /**
     * Overwritten from the arguments in onViewCreated; a missing flag falls back to true, so the
     * check methods take the SSQ branch unless told otherwise.
     */
    var isSSQ = true
    private var selectedBean: DanTuoBean? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false; the fragment machinery attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_dantuo_select_number, null, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        selectedBean = arguments?.getParcelable(selectedBeanKey)

        // Each limit is picked per type. SSQ has no blue tuo group, so its blue tuo minimum and
        // maximum become INVALID (-1) and its blue tuo title is an empty string.
        val minimumNumRedDan = if (isSSQ) minimumNumRedDanSSQ else minimumNumRedDanDLT
        val maxNumRedDan = if (isSSQ) maxNumRedDanSSQ else maxNumRedDanDLT
        val minimumNumRedTuo = if (isSSQ) minimumNumRedTuoSSQ else minimumNumRedTuoDLT
        val maxNumRedTuo = if (isSSQ) maxNumRedTuoSSQ else maxNumRedTuoDLT
        val minimumNumBlueDan = if (isSSQ) minimumBlueSSQ else minimumNumBlueDanDLT
        val maxNumBlueDan = if (isSSQ) maxNumBlueSSQ else maxNumBlueDanDLT
        val minimumNumBlueTuo = if (isSSQ) INVALID else minimumNumBlueTuoDLT
        val maxNumBlueTuo = if (isSSQ) INVALID else maxNumBlueTuoDLT
        val valueBlueDan = if (isSSQ) msgSSQBlue else houQuStr + msgDLTBlueDan
        val valueBlueTuo = if (isSSQ) "" else houQuStr + msgDLTBlueTuo
        val titleRedDan = if(isSSQ) redBallStr + msgSSQRedDan  else qianQuStr + msgDLTRedDan
        val titleRedTuo = if(isSSQ) redBallStr + msgSSQRedTuo  else qianQuStr + msgDLTRedTuo

        binding?.run {
            var redDanSelect: List<String>? = null
            // Only a non-empty list counts as a preselection; an empty list is passed on as null,
            // the same as an absent bean.
            if(!selectedBean?.dan?.red.isNullOrEmpty()){
                redDanSelect = selectedBean!!.dan!!.red
            }
            var blueDanSelect: List<String>? = null
            if(!selectedBean?.dan?.blue.isNullOrEmpty()){
                blueDanSelect = selectedBean!!.dan!!.blue
            }

            var redTuoSelect: List<String>? = null
            if(!selectedBean?.tuo?.red.isNullOrEmpty()){
                redTuoSelect = selectedBean!!.tuo!!.red
            }

            var blueTuoSelect: List<String>? = null
            if(!selectedBean?.tuo?.blue.isNullOrEmpty()){
                blueTuoSelect = selectedBean!!.tuo!!.blue
            }

            // ballsTwo receives the red dan and tuo limits, titles and earlier picks, with true as
            // the second argument; ballsOne below receives the blue ones with false.
            ballsTwo.configWithRange(
                isSSQ,
                true,
                minimumNumRedDan,
                maxNumRedDan,
                titleRedDan,
                redDanSelect,
                minimumNumRedTuo,
                maxNumRedTuo,
                titleRedTuo,
                redTuoSelect
            )

            ballsOne.configWithRange(
                isSSQ,
                false,
                minimumNumBlueDan,
                maxNumBlueDan,
                valueBlueDan,
                blueDanSelect,
                minimumNumBlueTuo,
                maxNumBlueTuo,
                valueBlueTuo,
                blueTuoSelect
            )

            clearOrConfirm.config({
                // Red is checked first, so when both groups fall short the user sees only the red
                // message.
                val redAndDan = ballsTwo.getSelectedBalls()
                if (!checkRedByTwoList(redAndDan, minimumNumRedDan, minimumNumRedTuo)) {
                    return@config
                }
                val blueDan = ballsOne.getSelectedBalls()
                if (!checkBlueByTwoList(blueDan, minimumNumBlueDan, minimumNumBlueTuo)) {
                    return@config
                }

                // The dan lists of both panels form the first part and the tuo lists the second;
                // the blue tuo list is passed without a non-null assertion, unlike the other
                // three.
                val red = DanRedAndBlueListBean(redAndDan.oneList!!, blueDan.oneList!!)
                val dantuo = DanTuoBean(red, TuoRedAndBlueBean(redAndDan.twoList!!, blueDan.twoList))
                // Posted on the default bus with isSSQ and a false flag; any subscriber to
                // LottoTypeAndGroupBallList receives it.
                EventBus.getDefault().post(LottoTypeAndGroupBallList(isSSQ,false,null,dantuo,null,null))
            },{
                // The second callback only resets both panels; nothing is posted.
                ballsTwo.clearSelected()
                ballsOne.clearSelected()
            })
        }
    }



    /**
     * A null bean shows a type-specific toast and returns false. Otherwise null lists count as
     * size 0, and the two sizes go to checkBlue.
     */
    fun checkBlueByTwoList(bean: RedOrBlueTuoBean?,minimumNumBlueDan: Int, minimumNumBlueTuo: Int): Boolean {
        if (bean == null) {
            if (isSSQ)
                ToastUtils.showShort("请选择符合条件的蓝球球号码")
            else
                ToastUtils.showShort("请选择符合条件的后区号码")
            return false
        }
        val blueSizeOne = bean.oneList?.size ?: 0
        val blueSizeTwo = bean.twoList?.size ?: 0
        return checkBlue(blueSizeOne, blueSizeTwo, minimumNumBlueDan, minimumNumBlueTuo)
    }



    /**
     * Same null handling as checkBlueByTwoList, but the sizes go to checkRed and the toasts name
     * the red or front area.
     */
    fun checkRedByTwoList(bean: RedOrBlueTuoBean?,minimumNumRedDan: Int, minimumNumRedTuo: Int): Boolean {
        if (bean == null) {
            if (isSSQ)
                ToastUtils.showShort("请选择符合条件的红球号码")
            else
                ToastUtils.showShort("请选择符合条件的前区号码")
            return false
        }
        val redSizeOne = bean.oneList?.size ?: 0
        val redSizeTwo = bean.twoList?.size ?: 0
        return checkRed(redSizeOne, redSizeTwo, minimumNumRedDan, minimumNumRedTuo)
    }



    /**
     * For SSQ only the first count is compared, against the minimum of 1 set in onViewCreated, so
     * the INVALID tuo limit is never used. For DLT three rules run in order. Example: 0 and 2 pass
     * all three (0>=0, 2>=2, total 2>=2); 1 and 1 fails at the second rule before the total is
     * checked.
     */
    fun checkBlue(blueSizeOne: Int, blueSizeTwo: Int, minimumNumBlueDan: Int, minimumNumBlueTuo: Int): Boolean {
        if (isSSQ) {
            if (blueSizeOne < minimumNumBlueDan) {
                ToastUtils.showShort("至少选择${minimumNumBlueDan}个蓝球拖码")
                return false
            }
        } else {
            if (blueSizeOne < minimumNumBlueDan) {
                ToastUtils.showShort("至少选择${minimumNumBlueDan}个后区拖码")
                return false
            }

            if (blueSizeTwo < minimumNumBlueTuo) {
                ToastUtils.showShort("至少选择${minimumNumBlueTuo}个后区拖码")
                return false
            }
            if(blueSizeOne+blueSizeTwo < blueMaxDLT){            //判断后区胆码+拖码总数量是否小于2个
                ToastUtils.showShort("后区胆码+后区拖码数量不小于${blueMaxDLT}个")
                return false
            }
        }
        return true
    }



    /**
     * Checks, in order, the dan minimum, the tuo minimum and then the combined total; the maximums
     * are not checked here. Example for SSQ: 2 dan and 3 tuo pass the first two rules, but the
     * total 5 is below redMaxSSQ (6), so it toasts and returns false; 2 and 4 return true. DLT
     * uses a total of 5.
     */
    fun checkRed(redSizeOne: Int,redSizeTwo: Int, minimumNumRedDan: Int, minimumNumRedTuo: Int): Boolean {
        if (isSSQ) {
            if (redSizeOne < minimumNumRedDan) {
                ToastUtils.showShort("至少选择${minimumNumRedDan}个红球胆码")
                return false
            }
            if (redSizeTwo < minimumNumRedTuo) {
                ToastUtils.showShort("至少选择${minimumNumRedTuo}个红球拖码")
                return false
            }
            if(redSizeOne+redSizeTwo < redMaxSSQ){            //判断红球胆码+拖码总数量是否小于6个
                ToastUtils.showShort("红球胆码+红球拖码数量不小于${redMaxSSQ}个")
                return false
            }
        } else {
            if (redSizeOne < minimumNumRedDan) {
                ToastUtils.showShort("至少选择${minimumNumRedDan}个前区胆码")
                return false
            }
            if (redSizeTwo < minimumNumRedTuo) {
                ToastUtils.showShort("至少选择${minimumNumRedTuo}个前区拖码")
                return false
            }
            if(redSizeOne+redSizeTwo < redMaxDLT){            //判断前区胆码+拖码总数量是否小于5个
                ToastUtils.showShort("前区胆码+前区拖码数量不小于${redMaxDLT}个")
                return false
            }
        }
        return true
    }

    /**
     * These initializers run at construction, before onViewCreated reads them. Each message reads
     * the vals declared above it, so moving a message above its limits would build it with 0,
     * because Kotlin runs property initializers in declaration order.
     */
    val minimumNumRedDanSSQ = 0         //双色球红球胆码最小0个
    val maxNumRedDanSSQ = 5             //双色球红球胆码最多5个
    val msgSSQRedDan = "胆码 选择${minimumNumRedDanSSQ}-${maxNumRedDanSSQ}个胆码"

    val minimumNumRedDanDLT = 0         //大乐透前区胆码最小0个
    val maxNumRedDanDLT = 4             //大乐透前区胆码最多4个
    val msgDLTRedDan = "胆码 选择${minimumNumRedDanDLT}-${maxNumRedDanDLT}个胆码"

    val minimumNumRedTuoSSQ = 2         //双色球红球拖码最小2个
    val maxNumRedTuoSSQ = 15            //双色球红球拖码最多15个
    val msgSSQRedTuo = "拖码 " + "选择${minimumNumRedTuoSSQ}-${maxNumRedTuoSSQ}个拖码"

    val minimumNumRedTuoDLT = 2         //大乐透前区拖码最小2个
    val maxNumRedTuoDLT = 14            //大乐透前区拖码最多14个
    val msgDLTRedTuo = "拖码 " + "选择${minimumNumRedTuoDLT}-${maxNumRedTuoDLT}个拖码"

    val minimumBlueSSQ = 1              //双色球蓝球最小1个
    val maxNumBlueSSQ = 16              //双色球蓝球最多16个
    val msgSSQBlue = "至少选${minimumBlueSSQ}个蓝球"

    val minimumNumBlueDanDLT = 0        //大乐透后区胆码最小0个
    val maxNumBlueDanDLT = 1            //大乐透后区胆码最多1个
    val msgDLTBlueDan = "胆码 选择${minimumNumBlueDanDLT}-${maxNumBlueDanDLT}个胆码"

    val minimumNumBlueTuoDLT = 2        //大乐透后区拖码最小2个
    val maxNumBlueTuoDLT = 12            //大乐透后区拖码最多12个
    val msgDLTBlueTuo = "拖码 " + "至少选择${minimumNumBlueTuoDLT}个拖码"


    /**
     * Despite the Max names, these are lower bounds on dan plus tuo totals: checkRed uses the two
     * red values and checkBlue uses blueMaxDLT.
     */
    val redMaxSSQ = 6                   //双色球红球胆码+拖码数量不小于6
    val redMaxDLT = 5                   //前区胆码+拖码数量不小于5

    val blueMaxDLT = 2                  //后区胆码+拖码数量不小于2

    /**
     * Passed as SSQ's blue tuo limits; checkBlue's SSQ branch never compares against it.
     */
    val INVALID = -1
    /**
     * Joined in front of the dan and tuo messages in onViewCreated to form the panel titles.
     */
    private val redBallStr = "红球"
    private val qianQuStr = "前区"
    private val houQuStr = "后区"
    private val danMaMsg = "胆码 "
    private val tuoMaSmg = "拖码 "
}
