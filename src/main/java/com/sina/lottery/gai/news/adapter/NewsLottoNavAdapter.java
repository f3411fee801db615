/*
 * List adapter for a row of navigation entries, each an icon and a label taken from a
 * NewsOpenEntity. convert fills the icon and label, then makes the whole cell a tap target that
 * hands the entity to IntentController and logs an event.
 */
package com.sina.lottery.gai.news.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.common.entity.NewsOpenEntity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.utils.frame.IntentController;

public class NewsLottoNavAdapter extends BaseQuickAdapter<NewsOpenEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, NewsOpenEntity item) {
        SimpleDraweeView icon = holder.getView(R.id.icon);
        TextView label = holder.getView(R.id.label);
        ConstraintLayout root = holder.getView(R.id.root);

        // An empty picture URL maps to Uri.EMPTY instead of being parsed, which clears any icon
        // left on a recycled cell.
        icon.setImageURI(TextUtils.isEmpty(item.getPic()) ? Uri.EMPTY : Uri.parse(item.getPic()));
        label.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // The tap passes the whole entity, not just an id, to IntentController.handleIntent with
        // the adapter's context, then reports homepagezjywf_click.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentController.handleIntent(getContext(), item);
                EventTracker.onEvent(getContext(), "homepagezjywf_click");
            }
        });
    }

    protected NewsLottoNavAdapter() {
        super(0);
    }
}
