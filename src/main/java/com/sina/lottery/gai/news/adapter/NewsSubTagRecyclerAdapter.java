/*
 * List adapter for news sub-tags built from item_news_tag_child. Each cell shows a tag's title and
 * reflects whether that tag is selected.
 */
package com.sina.lottery.gai.news.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.news.entity.NewsMenuChildEntity;

import java.util.List;

public class NewsSubTagRecyclerAdapter extends BaseQuickAdapter<NewsMenuChildEntity, BaseViewHolder> {

    public NewsSubTagRecyclerAdapter(List<NewsMenuChildEntity> data) {
        super(R.layout.item_news_tag_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsMenuChildEntity item) {
        TextView title = helper.getView(R.id.title);
        if (item == null) {
            return;
        }
        title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // isSelected is copied into the view's selected state so state-based styling on the title
        // can mark the chosen tag. This adapter only reads the flag and never changes it.
        title.setSelected(item.isSelected());
    }

}
