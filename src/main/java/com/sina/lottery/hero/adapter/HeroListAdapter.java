/*
 * Binds hero expert rows with logo, name, a new-document flag and a rank text, and opens the
 * expert detail page when a row is tapped. The sourcePage value passed to the constructor decides
 * whether that tap is also reported as a tracking event.
 */
package com.sina.lottery.hero.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.rank_utils.RankTextUtils;
import com.sina.lottery.hero.R;
import com.sina.lottery.hero.entity.HeroInfoEntity;
import com.sina.lottery.hero.navigation.HeroRouter;
import com.sina.lottery.hero.ui.HeroExpertListFragment;

import java.util.List;

public class HeroListAdapter extends BaseQuickAdapter<HeroInfoEntity, BaseViewHolder> {
    private String sourcePage;
    private int displayMode = 1;

    public HeroListAdapter(List<HeroInfoEntity> data, String fragmentName) {
        super(R.layout.item_hreo_expert_list, data);
        sourcePage = fragmentName;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeroInfoEntity item) {
        if (item == null) {
            return;
        }
        ConstraintLayout layout = helper.getView(R.id.cl_hero_expert_container);
        SimpleDraweeView logoView = helper.getView(R.id.hero_expert_icon);
        TextView titleView = helper.getView(R.id.hero_expert_name);
        TextView zhanJiTagTv = helper.getView(R.id.tvRankValue);
        View top = helper.getView(R.id.flag_expert_new_doc);

        // The click event is tracked only when this adapter was created with
        // HeroExpertListFragment's simple name; other source pages just navigate.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeroRouter.openExpertDetail(getContext(), item.getHeroId(), item.getName());
                if (HeroExpertListFragment.class.getSimpleName().equals(sourcePage)) {
                    EventTracker.onEvent(getContext(),"xiaopao_hero_allhero_zhuanlan_click");
                }
            }
        });

        // An empty logo sets Uri.EMPTY instead of skipping the call, so a recycled row drops the
        // previous hero's image.
        logoView.setImageURI(TextUtils.isEmpty(item.getLogo()) ? Uri.EMPTY : Uri.parse(item.getLogo()));
        titleView.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // The new-document flag appears only for a positive document count; 0 hides it with GONE,
        // so it takes no space.
        top.setVisibility(item.getDocCountInt() > 0 ? View.VISIBLE : View.GONE);

        // rankValue takes priority over zhanJiTag. If both are empty the text view is cleared
        // so a recycled row does not keep the previous value.
        if (!TextUtils.isEmpty(item.getRankValue())) {
            RankTextUtils.setRankText(zhanJiTagTv, item.getRankValue());
        } else if (!TextUtils.isEmpty(item.zhanJiTag)) {
            RankTextUtils.setRankText(zhanJiTagTv, item.zhanJiTag);
        } else {
            zhanJiTagTv.setText("");
        }
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
