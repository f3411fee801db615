/*
 * Lists tip strings for a dialog, one item_dialog_optional_tip row per string; a null or empty
 * entry hides its text view.
 */
package com.sina.lottery.match.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.match.R;

import java.util.Arrays;
import java.util.List;

/**
 * 提示弹窗中的文字列表适配器
 */
public class OptionalTipAdapter extends BaseListAdapter<String> {

    public OptionalTipAdapter(Context context, String[] tipsArray) {
        // Arrays.asList wraps the array in a fixed-size list backed by it, so the tip list cannot
        // grow or shrink.
        this(context, Arrays.asList(tipsArray));
    }

    public OptionalTipAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_dialog_optional_tip;
    }

    @Override
    protected void bindView(View contentView, int position) {
        String itemData = getItem(position);
        TextView textView = ViewFinder.find(contentView, R.id.item_optional_tip);

        // Visibility is set in both branches, so a view hidden for an empty entry is shown again
        // when bound to a non-empty one.
        if (!TextUtils.isEmpty(itemData)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(itemData);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
