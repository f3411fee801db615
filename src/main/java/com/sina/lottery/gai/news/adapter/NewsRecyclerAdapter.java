/*
 * List adapter for news rows built from item_news_recycler: a cover image, a title and a relative
 * publish time from a NewsEntity. convert fills these views. When the item has a doc id, convert
 * also makes the whole row open NewsContentActivity for that id and logs a click event.
 */
package com.sina.lottery.gai.news.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.news.entity.NewsEntity;
import com.sina.lottery.gai.news.ui.NewsContentActivity;

import java.util.List;

public class NewsRecyclerAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {

    private String sourceTag;

    public NewsRecyclerAdapter(List<NewsEntity> data) {
        super(R.layout.item_news_recycler, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewsEntity item) {

        SimpleDraweeView imgCover = helper.getView(R.id.cover);
        TextView title = helper.getView(R.id.title);
        TextView date = helper.getView(R.id.date);
        //封面
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            FrescoHelper.setImageUriString(imgCover, item.getImgUrl());
        } else {
            imgCover.setImageURI(Uri.EMPTY);
        }
        //标题
        if (!TextUtils.isEmpty(item.getTitle())) {
            title.setText(item.getTitle());
        } else {
            title.setText("-");
        }
        // formatTimeAgo receives the raw ctime string. If it throws, the stack trace is printed
        // and the date shows as empty instead of the raw value.
        if (!TextUtils.isEmpty(item.getCtime())) {
            String sDate = "";
            try {
                sDate = DateUtil.formatTimeAgo(item.getCtime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            date.setText(sDate);
        }
        // The row is made clickable only when a doc id exists, because that id is the only value
        // passed to the detail screen.
        if (!TextUtils.isEmpty(item.getDocid())) {
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == null) {
                        return;
                    }
                    // The event is logged with the application context, while the activity is
                    // started with the adapter's context.
                    EventTracker.onEvent(BaseApplication.appContext, "home_news_click");
                    String newsId = item.getDocid();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NewsContentActivity.class);
                    // The detail screen receives the id under the "newsId" extra key.
                    intent.putExtra("newsId", newsId);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
