/*
 * Binds expert rows with an ExpertView header, an optional two-line record summary and a follow
 * button whose selected state and text follow isFollowed. A tap on the button is passed to the
 * registered OnFollowClickListener with the entity's index in the data list. The followButton
 * field is overwritten by every bind and refresh, so it holds the button of the row handled most
 * recently.
 */
package com.sina.lottery.gai.expert.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.ui.ExpertView;
import com.sina.lottery.gai.R;

import java.util.List;

public class ExpertListAdapter extends BaseQuickAdapter<ItemExpertEntity, BaseViewHolder> {
    /**
     * Set once at construction and passed to ExpertView.bindEntity on every bind.
     */
    private boolean isFollowEnabled;
    private TextView followButton;
    private ExpertListAdapter.OnFollowClickListener listener;

    public ExpertListAdapter(List<ItemExpertEntity> data, boolean followEnabled) {
        super(R.layout.expert_list_item, data);
        isFollowEnabled = followEnabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemExpertEntity entity) {
        followButton = helper.getView(R.id.expert_follow_view);
        TextView summaryTextView = helper.getView(R.id.expert_summary_view);
        helper.getView(R.id.img_verify);
        ExpertView expertView = helper.getView(R.id.expertView);
        // A null entity leaves the whole row as the recycled view last showed it.
        if (entity != null) {
            expertView.bindEntity(entity, true, true, isFollowEnabled);

            if (entity.isFollowed()) {
                followButton.setSelected(true);
                followButton.setText(R.string.followed);
            } else {
                followButton.setSelected(false);
                followButton.setText(R.string.follow);
            }

            if (!TextUtils.isEmpty(entity.getSummary()))
            {
                //显示战绩摘要
                summaryTextView.setVisibility(View.VISIBLE);
                summaryTextView.setMaxLines(2);
                summaryTextView.setText(entity.getSummary());
            }
            else
            {
                //不显示战绩
                summaryTextView.setVisibility(View.GONE);
            }

            // The position is looked up at click time rather than captured at bind time, so it
            // stays correct after items are inserted or removed before this row.
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils2.log("点击了", "关注按钮");
                    if (listener != null)
                        listener.onFollowClick(getPosition(entity));
                }
            });
        }
    }

    @Override
    public void refreshItemView(ItemExpertEntity item, List<Object> payloads, BaseViewHolder holder) {
        super.refreshItemView(item, payloads, holder);
        followButton = holder.getView(R.id.expert_follow_view);

        if (item.isFollowed()) {
            followButton.setSelected(true);
            followButton.setText(R.string.followed);
        } else {
            followButton.setSelected(false);
            followButton.setText(R.string.follow);
        }
    }

    public interface OnFollowClickListener {
        void onFollowClick(int position);
    }

    public void setOnFollowClickListener(ExpertListAdapter.OnFollowClickListener listener) {
        this.listener = listener;
    }


    /**
     * indexOf uses equals, so it returns the index of the first equal entity. It returns -1 when
     * the entity is null, the list is null or empty, or the entity is no longer in the list.
     */
    private int getPosition(ItemExpertEntity entity) {
        if (entity == null || getData() == null || getData().isEmpty())
            return -1;

        return getData().indexOf(entity);
    }
}
