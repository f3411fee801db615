/*
 * Turns a match status and its detail code into display form: a text color, a shortened status
 * text, or a color and label background applied to a TextView. Only PLAYING uses the detail code.
 * getStatusColor and applyStatusStyle each repeat the same green/teal rule, so a change to one
 * must be copied to the other to keep the plain color and the styled label in step.
 */
package com.sina.lottery.match.util

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.sina.lottery.base.json.BaseConstants
import com.sina.lottery.match.R

object MatchStatusUtils {

    /**
     * Returns green or teal for PLAYING, red for FINISHED and N6 for every other status.
     * isFootball picks which detail codes count as teal: "3" for football, or "3", "5" and "7"
     * otherwise. For example, a non-football match at detail "5" is teal and at "4" is green.
     */
    @JvmStatic
    fun getStatusColor(status: BaseConstants.MatchDetailStatus, statusDetail: String, isFootball: Boolean): Int {
        val n6Color = ColorUtils.getColor(R.color.N6)
        val teal010Color = ColorUtils.getColor(R.color.color008c9d)
        val green010Color = ColorUtils.getColor(R.color.color00A103)
        val red010Color = ColorUtils.getColor(R.color.red)

        return when (status) {
            BaseConstants.MatchDetailStatus.PLAYING -> {
                val isGreen = if (isFootball) {
                    when (statusDetail) {
                        "3" -> false
                        else -> true
                    }
                } else {
                    when (statusDetail) {
                        "3",
                        "5",
                        "7" -> false
                        else -> true
                    }
                }
                if (isGreen) green010Color else teal010Color
            }
            BaseConstants.MatchDetailStatus.FINISHED -> red010Color
            else -> n6Color
        }
    }

    /**
     * Shortens a PLAYING status text according to the detail code, so "第二节完" becomes "2节完" for
     * detail "5". Every other status and code returns the text unchanged.
     */
    @JvmStatic
    fun formatStatusDesc(status: BaseConstants.MatchDetailStatus, statusDetail: String, statusDesc: String): String {
        var displayStatusDesc = statusDesc

        when (status) {
            BaseConstants.MatchDetailStatus.PLAYING -> {
                when (statusDetail) {
                    "2" -> {
                        // For codes 2 to 4, the quarter wording is tried first and the half
                        // wording only if the quarter wording is absent, so at most one
                        // replacement is made.
                        if (displayStatusDesc.contains("第一节")) {
                            displayStatusDesc = displayStatusDesc.replace("第一节", "1节", false)
                        } else if (displayStatusDesc.contains("上半场")) {
                            displayStatusDesc = displayStatusDesc.replace("上半场", "上", false)
                        }
                    }
                    "3" -> {
                        // Checks for the full "第一节完" text, so a bare "第一节" is left as it is under
                        // this code.
                        if (displayStatusDesc.contains("第一节完")) {
                            displayStatusDesc = displayStatusDesc.replace("第一节完", "1节完", false)
                        } else if (displayStatusDesc.contains("中场")) {
                            displayStatusDesc = displayStatusDesc.replace("中场", "中", false)
                        }
                    }
                    "4" -> {
                        if (displayStatusDesc.contains("第二节")) {
                            displayStatusDesc = displayStatusDesc.replace("第二节", "2节", false)
                        } else if (displayStatusDesc.contains("下半场")) {
                            displayStatusDesc = displayStatusDesc.replace("下半场", "下", false)
                        }
                    }
                    "5" -> {
                        // From code 5 on, replace runs without a contains check, and text that
                        // lacks the pattern passes through unchanged.
                        displayStatusDesc = displayStatusDesc.replace("第二节完", "2节完", false)
                    }
                    "6" -> {
                        displayStatusDesc = displayStatusDesc.replace("第三节", "3节", false)
                    }
                    "7" -> {
                        displayStatusDesc = displayStatusDesc.replace("第三节完", "3节完", false)
                    }
                    "8" -> {
                        displayStatusDesc = displayStatusDesc.replace("第四节", "4节", false)
                    }
                    // 其他状态不需要特殊处理
                    else -> {}
                }
            }
            // 其他状态不需要特殊处理
            else -> {}
        }

        return displayStatusDesc
    }

    /**
     * Sets both the text color and the label background. UNSTARTED and PAUSE get gray, PLAYING
     * gets green or blue by the same rule as getStatusColor, and FINISHED gets pink with red text.
     * Other statuses keep the TextView's current style, whereas getStatusColor gives them N6.
     */
    @JvmStatic
    fun applyStatusStyle(status: BaseConstants.MatchDetailStatus, statusDetail: String, isFootball: Boolean, tv: TextView) {
        val n6Color = ColorUtils.getColor(R.color.N6)
        val teal010Color = ColorUtils.getColor(R.color.color008c9d)
        val green010Color = ColorUtils.getColor(R.color.color00A103)
        val red010Color = ColorUtils.getColor(R.color.red)

        when (status) {
            BaseConstants.MatchDetailStatus.UNSTARTED,
            BaseConstants.MatchDetailStatus.PAUSE -> {
                tv.setTextColor(n6Color)
                tv.setBackgroundResource(R.drawable.match_label_shape_gray)
            }
            BaseConstants.MatchDetailStatus.PLAYING -> {
                val isGreen = if (isFootball) {
                    when (statusDetail) {
                        "3" -> false
                        else -> true
                    }
                } else {
                    when (statusDetail) {
                        "3",
                        "5",
                        "7" -> false
                        else -> true
                    }
                }

                if (isGreen) {
                    tv.setTextColor(green010Color)
                    tv.setBackgroundResource(R.drawable.match_label_shape_green)
                } else {
                    tv.setTextColor(teal010Color)
                    tv.setBackgroundResource(R.drawable.match_label_shape_blue)
                }
            }
            BaseConstants.MatchDetailStatus.FINISHED -> {
                tv.setTextColor(red010Color)
                tv.setBackgroundResource(R.drawable.match_label_shape_pink)
            }
            // 其他状态保持原样式
            else -> {}
        }
    }

}
