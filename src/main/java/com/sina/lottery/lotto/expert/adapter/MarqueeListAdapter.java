/*
 * Binds each marquee entry into one text view, preferring the long title, then the short title,
 * then an empty string when both are empty; a null item leaves the view as it was.
 */
package com.sina.lottery.lotto.expert.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.expert.entity.ItemMarqueeEntity;

import java.util.List;

public class MarqueeListAdapter extends BaseQuickAdapter<ItemMarqueeEntity, BaseViewHolder> {

    public MarqueeListAdapter(List<ItemMarqueeEntity> data) {
        super(R.layout.item_marquee_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMarqueeEntity item) {
        TextView marquee = helper.getView(R.id.tv_item_marquee_list);
        if (item != null) {
            marquee.setText(TextUtils.isEmpty(item.getLongTitle()) ? (TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle()) : item.getLongTitle());
        }
    }
}
