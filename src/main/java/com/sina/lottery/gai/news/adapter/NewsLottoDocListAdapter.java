/*
 * List adapter for expert documents: each row shows a title, an optional author and a price from
 * an ItemExpertDocEntity. convert fills the row's views and wires two taps. Tapping the author
 * opens that expert's page, and tapping the row opens the document and logs an event.
 */
package com.sina.lottery.gai.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.common.entity.ItemExpertDocEntity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.utils.frame.IntentUtil;

public class NewsLottoDocListAdapter extends BaseQuickAdapter<ItemExpertDocEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, ItemExpertDocEntity item) {
        ConstraintLayout root = holder.getView(R.id.root);
        TextView title = holder.getView(R.id.title);
        TextView author = holder.getView(R.id.author);
        TextView price = holder.getView(R.id.price);
        // The views are fetched first, but a null item returns before any of them is changed.
        if (item == null) {
            return;
        }
        title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

        // The author line is shown only when both an expert id and a name are present, because the
        // author tap needs both to open the expert page.
        if (!TextUtils.isEmpty(item.getExpertId()) && !TextUtils.isEmpty(item.expertName)) {
            author.setVisibility(View.VISIBLE);
            // Names longer than five characters are cut to their first five and passed through the
            // format_news_expert string. For example, a seven-character name keeps characters 0 to
            // 4, while a five-character name is shown unchanged.
            author.setText(
                    item.expertName.length() > 5 ? String.format(getContext().getString(R.string.format_news_expert), item.expertName.substring(0, 5)) : item.expertName
            );
            author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.toLottoExpertSubject(item.getExpertId(), item.expertName);
                }
            });
        } else {
            author.setVisibility(View.GONE);
        }

        // A price of zero or more is turned into text and put into
        // format_lotto_doc_list_item_price, so 0 is still shown. A negative price leaves the field
        // blank.
        price.setText(
                item.getPrice() >= 0 ? String.format(getContext().getString(R.string.format_lotto_doc_list_item_price), "" + item.getPrice()) : ""
        );

        // The row tap opens the document detail by news id and title, then reports the
        // homepagezjyfa_click event.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toLottoExpertDocDetail(item.getNewsId(), item.getTitle());
                EventTracker.onEvent(getContext(), "homepagezjyfa_click");
            }
        });
    }

    protected NewsLottoDocListAdapter() {
        super(0);
    }
}
