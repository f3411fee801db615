/*
 * Shows conditions as cells, each a single text view with the condition's label. The view's
 * selected state mirrors the condition's checked flag. The caller's list is read in place, so
 * toggling a flag changes a cell only when the widget binds it again.
 */
package com.sina.lottery.gai.digital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.lotto.ai.entity.MultiCondition;

import java.util.List;

/**
 * 单复式条件: one cell per condition, showing its label, selected while it is checked.
 */
public class MultiConditionAdapter extends BaseAdapter {

    private final Context context;
    private final List<MultiCondition> items;

    public MultiConditionAdapter(Context context, List<MultiCondition> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MultiCondition getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_digital_condition, parent, false);
        }
        MultiCondition item = items.get(position);
        TextView text = convertView.findViewById(R.id.digital_condition_text);
        text.setText(item.getLabel());
        // This is set on every bind, so a reused cell never keeps another condition's state. For
        // example, a cell recycled from a checked item shows unselected when its new item is
        // unchecked.
        text.setSelected(item.isChecked());
        return convertView;
    }
}
