/*
 * Banner adapter that shows one news item per page as a picture with an optional caption, filled
 * from a NewsOpenEntity. The banner library calls onCreateHolder to inflate item_focus_image and
 * build a holder, which looks up the image and title views once. It then calls onBindView for each
 * page to fill those views.
 */
package com.sina.lottery.gai.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.common.entity.NewsOpenEntity;
import com.sina.lottery.gai.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsFocusImageAdapter extends BannerAdapter<NewsOpenEntity, NewsFocusImageAdapter.BannerViewHolder> {

    public NewsFocusImageAdapter(List<NewsOpenEntity> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsOpenEntity data, int position, int size) {
        // A null entry leaves the page as it was last bound, because the banner may hand back a
        // recycled holder.
        if (data == null) {
            return;
        }
        // The picture URI string from getPic goes straight to the Fresco view, with no empty check
        // like the one the title gets.
        holder.image.setImageURI(data.getPic());
        // An empty title only clears the text and leaves the caption's visibility as it was. A
        // non-empty title always forces the caption visible before setting it.
        if (TextUtils.isEmpty(data.getTitle())) {
            holder.title.setText("");
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.getTitle());
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus_image, parent, false);
        return new BannerViewHolder(root);
    }

    /**
     * Holds the picture and caption views of item_focus_image so each bind avoids repeated
     * findViewById calls.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView image;
        TextView title;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
        }

    }

}
