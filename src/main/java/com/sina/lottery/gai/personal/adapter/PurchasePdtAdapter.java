/*
 * Shows purchased products as rows with an image and a title, built from news-style entities. The
 * base quick adapter calls convert with a recycled holder for each item. An empty picture URL maps
 * to Uri.EMPTY, so the image view still gets a value.
 */
package com.sina.lottery.gai.personal.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.entity.NewsOpenEntity;

public class PurchasePdtAdapter extends BaseQuickAdapter<NewsOpenEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, NewsOpenEntity item) {
        SimpleDraweeView icon = helper.getView(R.id.icon);
        TextView title = helper.getView(R.id.title);
        // Logs the raw picture URL under the purchase tag before it is parsed.
        LogUtils2.debug("purchase", item.getPic());
        icon.setImageURI(TextUtils.isEmpty(item.getPic()) ? Uri.EMPTY : Uri.parse(item.getPic()));
        title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
    }

    protected PurchasePdtAdapter() {
        // Passes 0 as the layout id to the base class.
        super(0);
    }
}
