/*
 * Finds <a href="...">text</a> tags in a string and either strips them to plain text or shows them
 * as clickable spans. extractLinks serves both paths and returns parallel rows of link texts,
 * hrefs, and start and end offsets into the input. stripLinks and setText walk those rows in
 * order, cutting the consumed prefix off the string each time. Each appends the text before a tag,
 * then the link text, or the href when the text is empty. Clicks pass the href to the registered
 * OnUrlClickListener, and highlightHrefText, read from XML, picks the span color.
 */
package com.sina.lottery.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sina.lottery.base.R;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 将文本中的 <a href> 标签显示为可点击文字的 TextView
 */

public class AlxUrlTextView extends AppCompatTextView {



    /**
     * href内文字高亮，颜色取R.color.link_color
     * 默认true
     */
    private boolean highlightHrefText = true;

    public AlxUrlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.AlxUrlTextView);

        // getIndexCount covers only attributes actually set in XML, so an unset
        // highlight_href_text keeps the true default.
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.AlxUrlTextView_highlight_href_text) {
                highlightHrefText = typedArray.getBoolean(attr, true);
            }
        }

    }

    public static String stripLinks(String text) {

        // Null or empty input gives an empty string; text with no tags comes back unchanged from
        // the else branch.
        if (text == null || text.length() == 0) {
            return "";
        }
        Object[][] linksResult = extractLinks(text);

        if (linksResult != null && linksResult.length != 0 && linksResult[0] != null && linksResult[0].length != 0) {

            StringBuilder resultContent = new StringBuilder();
            String content = "";
            String url = "";
            int start = 0;
            int end = 0;
            int currentStart = 0;
            int currentEnd = 0;

            // Offsets from extractLinks point into the original string, but text shrinks each
            // pass, so currentEnd first holds the previous link's absolute end to turn them into
            // relative positions. E.g. "ab<a href="u">cd</a>ef": the link spans 2 to 20, before is
            // "ab", text becomes "ef", "cd" is appended, and the tail gives "abcdef".
            for (int i = 0, len = linksResult[0].length; i < len; ++i) {
                content = (String)linksResult[0][i];
                url = (String)linksResult[1][i];
                start = (Integer)linksResult[2][i];
                end = (Integer)linksResult[3][i];

                // Relies on the matches being in increasing order and not overlapping, which
                // successive Matcher.find calls give.
                currentStart = start - currentEnd;
                currentEnd = end - currentEnd;

                String before = text.substring(0, currentStart);
                text = text.substring(currentEnd);

                if (before.length() > 0) {
                    resultContent.append(before);
                }

                if (!TextUtils.isEmpty(content)) {
                    resultContent.append(content);
                } else if (!TextUtils.isEmpty(url)) {
                    resultContent.append(url);
                } else {
                    resultContent.append("");
                }
                // Restores the absolute end so the next link's offsets can be made relative.
                currentEnd = end;
            }

            if(text != null && text.length() > 0) {
                // Keeps whatever follows the last tag.
                resultContent.append(text);
            }
            return resultContent.toString();
        } else {
            return text;
        }
    }

    public static Object[][] extractLinks(String text) {
        // The four lists get one entry per match at the same index and become the four rows of the
        // result.
        ArrayList<String> mLinks = new ArrayList(4);
        ArrayList<String> mUrls = new ArrayList(4);
        ArrayList<Integer> mStartAT = new ArrayList(4);
        ArrayList<Integer> mEndAt = new ArrayList(4);

        // Only tags with whitespace after "<a" and a double-quoted href match. Lazy .*? stops at
        // the first "\">" and the first "</a>", and "." does not cross line breaks, so a tag split
        // over lines stays as raw text.
        Pattern linkP = Pattern.compile("<a[\\s\\p{Zs}]+href=\".*?\">(.*?)</a>");
        Matcher m = linkP.matcher(text);

        int i = 0;
        while (m.find()) {
            String linkString = m.group(0);

            // A second pattern, run on the matched tag alone, pulls out the href.
            Pattern urlP = Pattern.compile("<a[\\s\\p{Zs}]+href=\"(.*?)\">");
            Matcher urlM = urlP.matcher(linkString);
            try {
                if (urlM.find()) {
                    mUrls.add(i, urlM.group(1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mLinks.add(i, m.group(1));
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            mStartAT.add(i, m.start());
            mEndAt.add(i, m.end());
            ++i;
        }

        // Returns null when nothing matched; both callers check for null before indexing.
        if (mLinks.size() == 0) {
            return null;
        } else {
            // Builds a 4 x n array whose rows are then replaced by typed arrays. Rows 0 and 1 hold
            // String and rows 2 and 3 hold Integer, as the casts in the callers expect.
            Object[][] result = (Object[][]) Array.newInstance(Object.class, new int[]{4, mLinks.size()});
            result[0] = mLinks.toArray(new String[mLinks.size()]);
            result[1] = mUrls.toArray(new String[mUrls.size()]);
            result[2] = mStartAT.toArray(new Integer[mStartAT.size()]);
            result[3] = mEndAt.toArray(new Integer[mEndAt.size()]);
            return result;
        }
    }


    /**
     * May stay null; each click handler checks it before calling.
     */
    private OnUrlClickListener urlClickListener;

    public void setOnUrlClickListener(OnUrlClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    /**
     * This is a new overload taking String, not an override of setText(CharSequence), so
     * CharSequence calls skip link parsing. Null or empty text returns early and leaves the
     * current text on screen.
     */
    public void setText(String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        // Clears the view first, because the result is built up with append calls.
        super.setText("");

        Object[][] links = extractLinks(text);
        if (links != null && links.length != 0 && links[0] != null && links[0].length != 0) {

            String content = "";
            int start = 0;
            int end = 0;
            int currentStart = 0;
            int currentEnd = 0;
            SpannableString spannableString;

            for (int i = 0, len = links[0].length; i < len; ++i) {

                content = (String)links[0][i];
                // Final so the anonymous span's click handler can capture it.
                final String url = (String)links[1][i];
                start = (Integer)links[2][i];
                end = (Integer)links[3][i];

                // Link text is shown when present, an empty link text falls back to the href, and
                // if both are empty the tag adds nothing.
                if (!TextUtils.isEmpty(content)) {
                    spannableString = new SpannableString(content);
                    spannableString.setSpan(new ClickableSpan() {


                        @Override
                        public void onClick(View v) {
                            if (urlClickListener != null) {
                                urlClickListener.onUrlClick(url);
                            }
                        }


                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Checked at draw time against the flag read in the constructor; the
                            // off case reuses the view's current text color.
                            if (highlightHrefText) {
                                ds.setColor(getResources().getColor(R.color.link_color));
                            } else {
                                ds.setColor(getCurrentTextColor());
                            }
                            // Links are never underlined and lose any shadow, whatever the paint
                            // carried.
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    }, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (!TextUtils.isEmpty(url)) {
                    spannableString = new SpannableString(url);
                    spannableString.setSpan(new ClickableSpan() {


                        @Override
                        public void onClick(View v) {
                            if (urlClickListener != null) {
                                urlClickListener.onUrlClick(url);
                            }
                        }


                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            if (highlightHrefText) {
                                ds.setColor(getResources().getColor(R.color.link_color));
                            } else {
                                ds.setColor(getCurrentTextColor());
                            }
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    }, 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString = new SpannableString("");
                }

                // Same relative-offset walk as in stripLinks, with the spans appended in place of
                // plain text.
                currentStart = start - currentEnd;
                currentEnd = end - currentEnd;

                String before = text.substring(0, currentStart);
                text = text.substring(currentEnd);

                if (before.length() > 0) {
                    append(before);
                }
                append(spannableString);

                currentEnd = end;
            }

            if(text != null && text.length() > 0) {
                append(text);
            }
            // Spans receive taps only through a movement method, which is installed only when the
            // view is clickable. A non-clickable view therefore shows colored links that do
            // nothing.
            if (isClickable()) {
                setMovementMethod(ClickableSpanMovement.getInstance());
            }

        } else {
            // With no tags, the text is set as given.
            super.setText(text);
        }

    }


    public interface OnUrlClickListener {
        /**
         * Receives the raw href of the tapped link.
         */
        void onUrlClick(String url);
    }

}
