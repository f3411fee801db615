/*
 * A TextSwitcher that shows one line of a text list at a time, sliding each new line in
 * vertically, and can step through the list on a timer. Setup order matters: setTextStyle and
 * setBackgroundResource must come before setAnimTime, because setAnimTime installs this as the
 * factory and makeView reads those fields. setTextStillTime must come before startAutoScroll,
 * because it creates the handler that the start and stop calls need. The handler's message 0 shows
 * the next item, notifies the change listener and reposts itself, and currentIndex, taken modulo
 * the list size, is shared by that loop, showPosition and the click handler.
 */
package com.sina.lottery.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 *自定义垂直滚动文字控件。
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float textSize = 16f;
    private int padding = 5, textColor = Color.BLACK;
    private OnItemClickListener itemClickListener;
    private OnTextChangeListener textChangeListener;
    private boolean autoScrolling = false;//是否自动滚动
    private long textStillTime = 5000;
    private Handler handler;//处理滚动数据的handler
    private ArrayList<String> textList;//要加载的文本列表
    /**
     * Kept for makeView, which builds each child TextView with it.
     */
    private Context context;
    /**
     * -1 means no background; any other value is applied to each child TextView in makeView.
     */
    private int backgroundResId = -1;//背景图资源id
    /**
     * Counts up without wrapping and is reduced modulo the list size whenever it is read; -1 means
     * nothing has been shown since the last list change.
     */
    private int currentIndex = -1;//当前的index

    /**
     * Delegates to the two-argument constructor, which creates the empty text list.
     */
    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<String>();
    }

    /**
     * @param pos the position to show
     */
    public void showPosition(int pos) {
        // Returns early when pos equals currentIndex, so a repeated call does not replay the
        // switch animation. Otherwise pos is wrapped by the list size: pos 4 on a 3-item list
        // shows item 1.
        if (currentIndex == pos) {
            return;
        }
        if (textList == null || textList.size() == 0) {
            return;
        }
        // The timer loop keeps counting from pos, so the next tick shows the item after it.
        currentIndex = pos;
        setText(textList.get(pos % textList.size()));
    }

    /**
     * get current position of text
     * @return position
     */
    public int getCurrentPosition() {
        // Returns 0 both for an empty list and before anything has been shown.
        return textList.size() > 0 && currentIndex >= 0 ? currentIndex % textList.size() : 0;
    }
    /**
     * 设置要加载的本文大小，间距，颜色
     */
    public void setTextStyle(final float size, final int padding, final int color) {
        this.textSize = size;
        this.padding = padding;
        this.textColor = color;
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        // The flag stops a second message 0 from being posted, which would start a second chain of
        // ticks and advance the text twice as often.
        if (!autoScrolling && handler != null) {
            // Message 0 is handled at once, so the next item appears without waiting a still time.
            handler.sendEmptyMessage(0);
            autoScrolling = true;
        }
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScrollDelayed() {
        if (!autoScrolling && handler != null) {
            // Waits one still time before the first switch, and falls back to 5000 ms when
            // textStillTime is zero or negative.
            handler.sendEmptyMessageDelayed(0, textStillTime > 0 ? textStillTime : 5000);
            autoScrolling = true;
        }
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        if (autoScrolling && handler != null) {
            // Removes pending "next" messages right away and ends the loop.
            handler.removeMessages(0);
            autoScrolling = false;
        }
    }

    /**
     * 每个ViewSwitcher显示的内容
     *
     * @return View
     */
    public View makeView() {
        TextView t = new TextView(context);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        if (backgroundResId != -1) {
            t.setBackgroundResource(backgroundResId);
        }
        t.setClickable(true);
        // Reports the position currently in view, wrapped by the list size. Clicks are ignored
        // while the list is empty or nothing has been shown.
        t.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                final OnItemClickListener listener = itemClickListener;
                if (listener != null && textList.size() > 0 && currentIndex != -1) {
                    listener.onItemClick(currentIndex % textList.size());
                }
            }
        });
        return t;
    }

    /**
     * 设置切换动画的时长
     *
     * @param time time
     */
    public void setAnimTime(long time) {
        setFactory(this);
        // Both animations move 100 pixels: the new line rises from 100 below into place while the
        // old one moves up to -100, so the text scrolls upward.
        TranslateAnimation in = new TranslateAnimation(0, 0, 100, 0);
        in.setDuration(time);
        in.setInterpolator(new AccelerateInterpolator());
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -100);
        out.setDuration(time);
        out.setInterpolator(new AccelerateInterpolator());

        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Only changes the flag and neither posts nor removes messages, so setting it to true makes
     * startAutoScroll do nothing without starting a loop.
     */
    public void setAutoScrollFlag(boolean flag) {
        autoScrolling = flag;
    }

    /**
     * Overrides View's method but only stores the id for makeView, so this switcher's own
     * background is not changed.
     */
    public void setBackgroundResource(@DrawableRes int resid) {
        this.backgroundResId = resid;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * 设置要加载的本文列表
     */
    public void setTextList(ArrayList<String> list) {
        // Copies the items into the list this view owns, and resetting currentIndex to -1 makes
        // the next tick show item 0.
        textList.clear();
        textList.addAll(list);
        currentIndex = -1;
    }

    /**
     * 设置要加载的本文列表
     */
    public void setTextList(List<String> list) {
        textList.clear();
        textList.addAll(list);
        currentIndex = -1;
    }

    /**
     * 设置每个文本滚动停顿的时间
     */
    public void setTextStillTime(long time) {
        textStillTime = time;
        // The Handler is bound to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (textList.size() > 0) {
                            // Increments before reading, so after setTextList the first tick moves
                            // from -1 to item 0; with 3 items the following ticks show 1, 2, 0, 1.
                            currentIndex++;
                            VerticalTextview.this.setText(textList.get(currentIndex % textList.size()));
                        }
                        if (textChangeListener != null && currentIndex != -1 && textList.size() > 0) {
                            int index = currentIndex % textList.size();
                            if (textList.size() > index) {
                                textChangeListener.onTextChanged(index, textList.get(index));
                            }
                        }
                        // Reposts with the still time captured in this call, or 5000 ms when it is
                        // zero or negative. This keeps the loop running until stopAutoScroll
                        // removes the pending message.
                        handler.sendEmptyMessageDelayed(0, time > 0 ? time : 5000);
                        break;
                    case 1:
                        // Message 1 clears pending ticks without changing the autoScrolling flag.
                        handler.removeMessages(0);
                        break;
                }
            }

        };
    }

    /**
     * 文本点击监听器
     */
    public interface OnItemClickListener {
        /**
         * Receives the position already wrapped into the list's range.
         */
        void onItemClick(int position);
    }

    /**
     * 文本滚动监听器
     */
    public interface OnTextChangeListener {
        /**
         * Called after each timer step with the wrapped position and its text; showPosition does
         * not call it.
         */
        void onTextChanged(int position, String text);
    }
}
