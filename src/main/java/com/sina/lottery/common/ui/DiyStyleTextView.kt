/*
 * A TextView that colours every substring matching a configured regex. applyStyle stores the regex
 * and colour and installs LinkMovementMethod. setText routes all text through buildSpannable,
 * which finds the matches and attaches a ColorClickSpan to each range. Styling applies only to
 * text set after applyStyle, because text already shown is not rebuilt.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

class DiyStyleTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * While this stays empty, buildSpannable adds no spans.
     */
    private var regex: String = ""
    private var color = 0

    //拿出所有符合正则表达式的位置和文字
    private val starts: MutableList<Int> = ArrayList()
    /**
     * Parallel to starts: entry i in each list describes the same match. Both are cleared on every
     * build.
     */
    private val matches: MutableList<String> = ArrayList()

    private inner class ColorClickSpan(private val clickText: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            TODO("not implemented")
        }

        override fun updateDrawState(ds: TextPaint) {
            // super is not called, so only the colour changes and ClickableSpan's default
            // underline is not applied.
            ds.color = color
        }
    }

    fun applyStyle(colorRegex: String, color: Int):DiyStyleTextView {
        // Without LinkMovementMethod, ClickableSpans receive no taps.
        movementMethod = LinkMovementMethod.getInstance()

        regex = colorRegex
        this.color = color

        return this
    }

    fun buildSpannable(text: CharSequence, updateView: Boolean): CharSequence? {
        if (TextUtils.isEmpty(text)) {
            if (updateView) {
                super.setText(text)
            }

            return text
        }

        val spannableStringBuilder = SpannableStringBuilder(text)


        if (!TextUtils.isEmpty(regex)) {
            starts.clear()
            matches.clear()

            // Compiled again on every call; an invalid regex throws PatternSyntaxException.
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(text)
            // Example: regex \d+ on "ab12cd3" gives starts [2, 5] and matches ["12", "3"], so
            // spans cover [2,4) and [5,6).
            while (matcher.find()) {
                val match = matcher.group()
                matches.add(match)
                starts.add(matcher.start())
            }

            for (i in 0 until (starts.size)) {
                val start = starts[i]
                val match = matches[i]
                val end = start + match.length
                spannableStringBuilder.setSpan(
                    ColorClickSpan(match),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        if (updateView) {
            super.setText(spannableStringBuilder)
        }

        return spannableStringBuilder
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // updateView is false because this super call applies the result with the caller's buffer
        // type.
        super.setText(buildSpannable(text, false), type)
    }
}
