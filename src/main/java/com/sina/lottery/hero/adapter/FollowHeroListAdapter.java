/*
 * Fills list rows of followed heroes. A full bind sets the hero view, the follow button and the
 * summary, while the payload bind only refreshes the follow button. Taps on the button are passed
 * to an optional FollowToggleListener as the item's current position.
 */
package com.sina.lottery.hero.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.common.ui.HeroView;
import com.sina.lottery.hero.R;
import com.sina.lottery.hero.entity.HeroInfoEntity;

import java.util.HashMap;
import java.util.List;

public class FollowHeroListAdapter extends BaseQuickAdapter<HeroInfoEntity, BaseViewHolder> {
    private FollowToggleListener followListener;
    public FollowHeroListAdapter(List<HeroInfoEntity> data) {
        super(R.layout.item_follow_hero_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeroInfoEntity item) {
        HeroView heroView = helper.getView(R.id.heroView);
        TextView followBtn = helper.getView(R.id.tv_item_hero_follow);
        TextView infoSummary = helper.getView(R.id.tv_item_hero_summary);

        if(item!=null) {
            // A precomputed hashtag map wins; when it is null the map is built from the football,
            // basketball and zc tags.
            HashMap<String, String> tagMap = item.heroHashTags ;
            if (tagMap == null) {
                tagMap = heroView.buildParams(item.footballZhanJiTag,
                        item.basketballZhanJiTag, item.zcZhanJiTag);
            }
            // The news count is shown only when it is non-empty and not "0"; for example "3" is
            // shown, while "0" or null gives an empty string.
            String text = (!TextUtils.isEmpty(item.getOnlineNewsCount())
                    && !TextUtils.equals("0", item.getOnlineNewsCount())) ?
                    item.getOnlineNewsCount() : "";
            heroView.bindWithCounts(item.getHeroId(), item.getName(), item.getLogo(),
                    text, item.getTag(), item.isSport(), item.getZhanJiTags(), tagMap);
            // Text and selected state both follow isFollowed, so the label and the look of the
            // button stay in step.
            followBtn.setText(item.isFollowed() ? R.string.hero_follow_tip : R.string.hero_unfollow_tip);
            followBtn.setSelected(item.isFollowed());
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (followListener != null) {
                        // The position is looked up at click time and not captured at bind time,
                        // so it still holds if rows moved after binding; it is -1 when the item is
                        // gone.
                        followListener.onFollowToggle(positionOf(item));
                    }
                }
            });
            infoSummary.setText(!TextUtils.isEmpty(item.getSummary()) ? item.getSummary() : "");
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, HeroInfoEntity item, @NonNull List<?> refresh) {
        TextView followBtn = viewHolder.getView(R.id.tv_item_hero_follow);

        if(item!=null) {
            followBtn.setSelected(item.isFollowed());
            followBtn.setText(item.isFollowed() ? R.string.hero_follow_tip : R.string.hero_unfollow_tip);
        }
    }

    /**
     * indexOf relies on the entity's equals and returns the first match; -1 covers a null item,
     * missing data or an item no longer in the list.
     */
    private int positionOf(HeroInfoEntity item) {
        if (item != null && getData() != null && !getData().isEmpty()) {
            return getData().indexOf(item);
        } else {
            return -1;
        }
    }

    public void setFollowListener(FollowToggleListener followListener) {
        this.followListener = followListener;
    }

    public interface FollowToggleListener {
        void onFollowToggle(int position);
    }
}
