/*
 * Builds spanned rank text in which each digit and '.' gets its own one-character spans: a
 * relative size, plus bold or a foreground color in some functions. The build functions style a
 * new copy of the string. The apply functions style a builder the caller passes in, using the
 * indices of str, so that builder's text must line up with str. getSpanText styles bracketed parts
 * instead and drops the brackets.
 */
package com.sina.lottery.base.utils.rank_utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.R

/*
 * desc   : 专家排名 Span 工具类
 */

fun setRankTextWithSize(tv: TextView, rankStr: String, times: Float) {
    // rankStr is both the text to scan and the builder to style, so the indices always match; an
    // empty rankStr yields empty text.
    tv.text = applyDigitSize(rankStr, SpannableStringBuilder(rankStr), times)
}

/**
 * Returns a new builder of str with each digit or '.' enlarged by times and made bold; for "12.5%"
 * and 1.5f, indices 0 to 3 are styled and '%' stays plain. An empty str gives an empty builder,
 * and any exception is printed and also gives an empty builder.
 */
fun buildBoldRankText(str: String, times: Float): SpannableStringBuilder {
    return try {
        var spannableString = SpannableStringBuilder()
        if (str.isNotEmpty()) {
            spannableString = SpannableStringBuilder(str)
            for ((index: Int, charAt: Char) in str.withIndex()) {
                // 如果是数字
                if (charAt.isDigit() || charAt == '.') {
                    // 相同 Span 不能共用
                    val spanStyle = StyleSpan(Typeface.BOLD)
                    spannableString.setSpan(
                        RelativeSizeSpan(times), index, index + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        spanStyle, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        spannableString
    } catch (e: Exception) {
        e.printStackTrace()
        SpannableStringBuilder()
    }
}

/**
 * Same as buildBoldRankText, plus a foreground color on each digit or '.'. The default color is
 * read from BaseApplication.appContext when the call is made, so the application context must exist
 * first.
 */
fun buildColoredBoldRankText(
    str: String, times: Float,
    @ColorInt color: Int = ContextCompat.getColor(BaseApplication.appContext, R.color.color_size_a)
): SpannableStringBuilder {
    return try {
        var spannableString = SpannableStringBuilder()
        if (str.isNotEmpty()) {
            spannableString = SpannableStringBuilder(str)
            for ((index: Int, charAt: Char) in str.withIndex()) {
                // 如果是数字
                if (charAt.isDigit() || charAt == '.') {
                    // 相同 Span 不能共用
                    val spanStyle = StyleSpan(Typeface.BOLD)
                    // A fresh span object per character, since setting one span object again only
                    // moves it to the new range.
                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        RelativeSizeSpan(times), index, index + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        spanStyle, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        spannableString
    } catch (e: Exception) {
        e.printStackTrace()
        SpannableStringBuilder()
    }
}

/**
 * Colors [index, lastIndex) on the given builder in place and returns that same builder; index 2
 * and lastIndex 5 color characters 2, 3 and 4. Out-of-range indices make setSpan throw, and
 * nothing here catches it.
 */
fun setColorSpan(spannableString: SpannableStringBuilder, color: Int, index: Int, lastIndex: Int): SpannableStringBuilder {
    spannableString.setSpan(ForegroundColorSpan(color), index, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Colors and enlarges each digit or '.' of str, without bold; the default color is read from
 * BaseApplication.appContext at call time.
 */
fun applyDigitColorAndSize(
    str: String, spannableString: SpannableStringBuilder, times: Float,
    @ColorInt color: Int = ContextCompat.getColor(BaseApplication.appContext, R.color.color_size_a)
): SpannableStringBuilder {
    // A non-empty builder from the caller is styled in place and returned; only an empty one is
    // replaced by a new builder of str. A caller's builder shorter than str makes setSpan throw
    // once a digit lies past its end, with no try/catch here.
    val spannableString = spannableString.takeIf { it.isNotEmpty() }
        ?: SpannableStringBuilder(str)
    for ((index: Int, charAt: Char) in str.withIndex()) {
        // 如果是数字
        if (charAt.isDigit() || charAt == '.') {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(times), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannableString
}

/**
 * 匹配并设置数字部分
 */
fun applyDigitSize(str: String, spannableString: SpannableStringBuilder, times: Float): SpannableStringBuilder {
    // Chooses the builder the same way as applyDigitColorAndSize and adds only size: "No.3" with
    // 2f doubles the '.' at index 2 and the '3' at index 3.
    val spannableString = spannableString.takeIf { it.isNotEmpty() }
        ?: SpannableStringBuilder(str)
    for ((index: Int, c: Char) in str.withIndex()) {
        // 如果是数字
        if (c.isDigit() || c == '.') {
            spannableString.setSpan(
                RelativeSizeSpan(times), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannableString
}

/**
 * The functions above under the name RankSpanUtils, for the callers that name it (Java's static
 * calls and Kotlin's RankSpanUtils.x).
 */
object RankSpanUtils {
    /**
     * Each forwarder names its target by full package, because inside this object an unqualified
     * call would resolve to the member itself and recurse.
     */
    @JvmStatic
    fun setRankTextWithSize(tv: TextView, rankStr: String, times: Float) =
        com.sina.lottery.base.utils.rank_utils.setRankTextWithSize(tv, rankStr, times)

    @JvmStatic
    fun buildBoldRankText(str: String, times: Float) =
        com.sina.lottery.base.utils.rank_utils.buildBoldRankText(str, times)

    @JvmStatic
    @JvmOverloads
    fun buildColoredBoldRankText(
        str: String, times: Float,
        @ColorInt color: Int = ContextCompat.getColor(BaseApplication.appContext, R.color.color_size_a)
    ) = com.sina.lottery.base.utils.rank_utils.buildColoredBoldRankText(str, times, color)

    @JvmStatic
    fun setColorSpan(spannableString: SpannableStringBuilder, color: Int, index: Int, lastIndex: Int) =
        com.sina.lottery.base.utils.rank_utils.setColorSpan(spannableString, color, index, lastIndex)

    @JvmStatic
    @JvmOverloads
    fun applyDigitColorAndSize(
        str: String, spannableString: SpannableStringBuilder, times: Float,
        @ColorInt color: Int = ContextCompat.getColor(BaseApplication.appContext, R.color.color_size_a)
    ) = com.sina.lottery.base.utils.rank_utils.applyDigitColorAndSize(str, spannableString, times, color)

    @JvmStatic
    fun applyDigitSize(str: String, spannableString: SpannableStringBuilder, times: Float) =
        com.sina.lottery.base.utils.rank_utils.applyDigitSize(str, spannableString, times)

    /**
     * The text with its [bracketed] parts shown bold and enlarged by times, without the brackets:
     * "共[3]注" gives "共3注" with "3" styled.
     */
    @JvmStatic
    fun getSpanText(str: String, times: Float): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // start holds the builder length at the open '[', or -1 outside brackets; brackets are
        // never appended, so span offsets count output characters only.
        var start = -1
        for (c in str) {
            when {
                // A '[' while already inside brackets falls through to the else branch and is kept
                // as a literal, as is a ']' with no open '['.
                c == '[' && start < 0 -> start = builder.length
                c == ']' && start >= 0 -> {
                    // The span covers what was appended since '['; an unclosed '[' at the end
                    // leaves its text plain.
                    builder.setSpan(RelativeSizeSpan(times), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = -1
                }
                else -> builder.append(c)
            }
        }
        return builder
    }
}
