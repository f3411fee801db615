/*
 * Feeds a list of Condition objects to an AdapterView, one item_digital_condition cell each. Each
 * cell's text shows the condition's description, and its selected state follows the condition's
 * checked flag. getView reuses a recycled cell when one is given and sets both text and selection
 * on every call, so no values stay behind from a reused cell.
 */
package com.sina.lottery.gai.digital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.lotto.ai.entity.Condition;

import java.util.List;

/**
 * 过滤条件: one cell per condition, showing its description, selected while it is checked.
 */
public class ConditionAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied, so later changes to the caller's list appear after
     * notifyDataSetChanged; a null list makes getCount throw NullPointerException.
     */
    private final List<Condition> items;

    public ConditionAdapter(Context context, List<Condition> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Condition getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its condition when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is, so its text view is looked up again below rather than
        // cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_digital_condition, parent, false);
        }
        Condition item = items.get(position);
        TextView text = convertView.findViewById(R.id.digital_condition_text);
        text.setText(item.getDesc());
        // Set on every call, including false, since a recycled cell may still be selected from the
        // condition it showed before.
        text.setSelected(item.getChecked());
        return convertView;
    }
}
