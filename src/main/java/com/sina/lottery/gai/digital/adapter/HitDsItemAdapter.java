/*
 * Fills an adapter-backed list with one row per hit entity. Each row is inflated from a single
 * layout and given the entity's title and description. The adapter reads the caller's list in
 * place, so changes to it appear only after the owner notifies the widget.
 */
package com.sina.lottery.gai.digital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.lotto.ai.entity.HitDsItemEntity;

import java.util.List;

/**
 * 单式命中列表: one row per hit item, with its title and description.
 */
public class HitDsItemAdapter extends BaseAdapter {

    private final Context context;
    private final List<HitDsItemEntity> items;

    public HitDsItemAdapter(Context context, List<HitDsItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HitDsItemEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its two texts are overwritten, so every value
        // a row shows must be set on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hit_ds, parent, false);
        }
        HitDsItemEntity item = items.get(position);
        ((TextView) convertView.findViewById(R.id.hit_ds_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.hit_ds_desc)).setText(item.getDesc());
        return convertView;
    }
}
