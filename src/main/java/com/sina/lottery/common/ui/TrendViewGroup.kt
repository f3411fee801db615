/*
 * A row of eight trend indicators, trendView1 to trendView8, each switched between a red and a
 * non-red state. setTrends walks the given codes in order. It gives the first code to the first
 * indicator, the second code to the second, and so on, so each list position maps onto one fixed
 * indicator.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.TrendViewGroupBinding

class TrendViewGroup @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding: TrendViewGroupBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.trend_view_group, this, true)

    /**
     * Codes after the eighth are ignored, and with fewer than eight codes the remaining indicators
     * keep whatever state they had. Example: ["1", "2", "x"] makes trendView1 red and trendView2
     * not red, makes trendView3 red, and leaves trendView4 to trendView8 untouched.
     */
    fun setTrends(list: List<String>) {
        var index = 0
        for (item in list) {
            // index is raised before the when, so it counts from 1 and lines up with the branch
            // numbers.
            index++
            when (index) {
                1 -> {
                    with(binding.trendView1) {
                        // Only the code "2" gives the non-red state; "1" and every other value
                        // give red.
                        if (item == "1") {
                            setRed(true)
                        } else if (item == "2") {
                            setRed(false)
                        } else {
                            setRed(true)
                        }

                    }
                }
                2 -> {
                    with(binding.trendView2) {
                        if (item == "1") {
                            setRed(true)
                        } else if (item == "2") {
                            setRed(false)
                        } else {
                            setRed(true)
                        }

                    }
                }
                3 -> {
                    with(binding.trendView3) {
                        if (item == "1") {
                            setRed(true)
                        } else if (item == "2") {
                            setRed(false)
                        } else {
                            setRed(true)
                        }
                    }
                }
                // Each branch repeats the same mapping for its own indicator.
                4 -> {
                    with(binding.trendView4) {
                        if (item == "1") {
                            setRed(true)
                        } else if (item == "2") {
                            setRed(false)
                        } else {
                            setRed(true)
                        }
                    }
                }
                5 -> {
                    with(binding.trendView5) {
                        if (item == "1") {
                            setRed(true)
                        } else if (item == "2") {
                            setRed(false)
                        } else {
                            setRed(true)
                        }
                    }
                }
                6 -> {
                    with(binding.trendView6) {
                        if (item == "1") {
                            setRed(true)
                        } else if (item == "2") {
                            setRed(false)
                        } else {
                            setRed(true)
                        }
                    }

                }
                7 -> {
                    with(binding.trendView7) {
                        if (item == "1") {
                            setRed(true)
                        } else if (item == "2") {
                            setRed(false)
                        } else {
                            setRed(true)
                        }
                    }

                }
                // The eighth indicator is the last one, so a ninth code matches no branch.
                8 -> {
                    with(binding.trendView8) {
                        if (item == "1") {
                            setRed(true)
                        } else if (item == "2") {
                            setRed(false)
                        } else {
                            setRed(true)
                        }
                    }
                }
            }

        }
    }

}
