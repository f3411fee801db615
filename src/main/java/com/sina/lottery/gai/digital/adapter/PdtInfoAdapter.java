/*
 * Shows purchase options as cells, each a single text view holding the option's price formatted
 * through a string resource. The view is marked selected while the option is checked. The caller's
 * list is read in place, so checking another option shows only once the widget binds again.
 */
package com.sina.lottery.gai.digital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.lotto.ai.entity.PdtInfo;

import java.util.List;

/**
 * 购买选项: one cell per purchase option, showing its price, selected while it is checked.
 */
public class PdtInfoAdapter extends BaseAdapter {

    private final Context context;
    private final List<PdtInfo> items;

    public PdtInfoAdapter(Context context, List<PdtInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PdtInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_digital_pdt_info, parent, false);
        }
        PdtInfo item = items.get(position);
        TextView text = convertView.findViewById(R.id.digital_pdt_info_text);
        // The price goes into the price-unit format through String.format, so that resource needs
        // exactly one placeholder that fits the type getPrice returns. String.format also applies
        // the default locale.
        text.setText(String.format(context.getResources().getString(R.string.lottery_product_price_unit), item.getPrice()));
        text.setSelected(item.isChecked());
        return convertView;
    }
}
