/*
 * Shows a list of video entries as rows of one shared layout, and marks a single row as the one
 * now playing. For each row, bindView finds the thumbnail, title, time, "playing" label and play
 * icon views. If the row's position equals selectedPosition, it shows the label and hides the
 * icon; otherwise it does the reverse. Titles and times that are null or empty are shown as empty
 * text. setSelectedPosition only stores the index, so the caller has to refresh the list for the
 * change to appear.
 */
package com.sina.lottery.lotto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.ai.entity.LotteryVideoListEntity;

import java.util.List;

public class LotteryVideoListAdapter extends BaseListAdapter<LotteryVideoListEntity.VideoListEntity> {

    /**
     * -1 matches no position, so no row shows as playing until a position is set.
     */
    private int selectedPosition = -1;

    public LotteryVideoListAdapter(Context context, List<LotteryVideoListEntity.VideoListEntity> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_lottery_live_list;
    }

    @Override
    protected void bindView(View convertView, int position) {
        LotteryVideoListEntity.VideoListEntity item = getItem(position);
        SimpleDraweeView thumbs = (SimpleDraweeView) ViewFinder.find(convertView, R.id.video_icon);
        TextView text = (TextView) ViewFinder.find(convertView, R.id.video_title);
        TextView time = (TextView) ViewFinder.find(convertView, R.id.video_time);
        TextView mTvRemind = (TextView) ViewFinder.find(convertView, R.id.playing_remind);
        ImageView mIvPlayTag = (ImageView) ViewFinder.find(convertView, R.id.player_icon);
        // Both views are set in both cases, so a row view bound earlier as the selected one is
        // reset when it is bound for another position.
        mTvRemind.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        mIvPlayTag.setVisibility(selectedPosition == position ? View.GONE : View.VISIBLE);
        // The thumbnail is handed to FrescoHelper as the item's image string, with no empty check,
        // unlike the title and time below.
        FrescoHelper.setImageUriString(thumbs, item.getImg());
        text.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        time.setText(!TextUtils.isEmpty(item.getTime()) ? item.getTime() : "");
    }

    /**
     * Nothing here redraws the rows; the new state only shows on the next bindView for each row.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
