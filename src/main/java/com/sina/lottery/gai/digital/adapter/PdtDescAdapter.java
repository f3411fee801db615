/*
 * Lists a product's descriptions, one row each. Every row also carries a name view that shows the
 * same expert name. The name is one value held by the adapter, not by the entries. Setting it
 * calls notifyDataSetChanged, so every row binds again, and a name that arrives after the list is
 * on screen still appears.
 */
package com.sina.lottery.gai.digital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.lotto.ai.entity.PdtDesc;

import java.util.List;

/**
 * 商品说明: one row per description of the product; with an expert name set, each row names the
 * expert too.
 */
public class PdtDescAdapter extends BaseAdapter {

    private final Context context;
    private final List<PdtDesc> items;
    /**
     * This is null until setExpertName is called. While it is null or empty, every row hides its
     * name view.
     */
    private String expertName;

    public PdtDescAdapter(Context context, List<PdtDesc> items) {
        this.context = context;
        this.items = items;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PdtDesc getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_digital_pdt_desc, parent, false);
        }
        PdtDesc item = items.get(position);
        TextView name = convertView.findViewById(R.id.digital_pdt_desc_expert);
        TextView text = convertView.findViewById(R.id.digital_pdt_desc_text);
        // The visibility is worked out again on every bind, so it follows the current name. GONE
        // lets a row without a name give up that view's space instead of leaving a gap.
        name.setVisibility(TextUtils.isEmpty(expertName) ? View.GONE : View.VISIBLE);
        name.setText(expertName);
        text.setText(item.getDesc());
        return convertView;
    }
}
