/*
 * List adapter for recommended experts: each row shows a name and an optional subtitle. Its
 * background and number badge rotate through four styles by row position. convert fills the views,
 * picks the style, applies an optional fixed row height and sets a tap that opens the expert's
 * page and logs an event.
 */
package com.sina.lottery.gai.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.news.entity.NewsLottoEntity;
import com.sina.lottery.gai.utils.frame.IntentUtil;

public class NewsLottoExpertAdapter extends BaseQuickAdapter<NewsLottoEntity.RecommondExpertBean, BaseViewHolder> {

    private int itemHeight;

    @Override
    protected void convert(BaseViewHolder holder, NewsLottoEntity.RecommondExpertBean item) {
        ConstraintLayout root = holder.getView(R.id.root);
        TextView name = holder.getView(R.id.name);
        ImageView icon = holder.getView(R.id.icon);
        TextView subTitleLabel = holder.getView(R.id.sub_label);
        TextView subTitle = holder.getView(R.id.sub_title);

        // The subtitle label and the subtitle text are hidden or shown together, so the label
        // never appears without a value.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            subTitleLabel.setVisibility(View.GONE);
            subTitle.setVisibility(View.GONE);
        } else {
            subTitleLabel.setVisibility(View.VISIBLE);
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(item.getSubTitle());
        }

        // -1 marks "no resource chosen". The switch below replaces both values for each remainder
        // from 0 to 3.
        int resBg = -1, resIcon = -1;

        name.setText(TextUtils.isEmpty(item.getExpertName()) ? "" : item.getExpertName());

        // Styles cycle every four rows. Position 5 gives 5 % 4 = 1, so it gets the second
        // background and the number-2 icon, and position 4 starts again at the first style.
        int currentPosition = holder.getAdapterPosition() % 4;
        switch (currentPosition) {
            case 0:
                resBg = R.drawable.bg_lotto_expert_p1;
                resIcon = R.mipmap.ic_lotto_expert_number_1;
                break;
            case 1:
                resBg = R.drawable.bg_lotto_expert_p2;
                resIcon = R.mipmap.ic_lotto_expert_number_2;
                break;
            case 2:
                resBg = R.drawable.bg_lotto_expert_p3;
                resIcon = R.mipmap.ic_lotto_expert_number_3;
                break;
            case 3:
                resBg = R.drawable.bg_lotto_expert_p4;
                resIcon = R.mipmap.ic_lotto_expert_number_4;
                break;
        }

        // The icon and background are set on every bind, so a recycled row always takes the style
        // of its new position.
        icon.setImageResource(resIcon);
        root.setBackground(getContext().getResources().getDrawable(resBg));

        // When itemHeight is set, every row gets that height; the new height is written into the
        // existing params without requestLayout. Otherwise the layout's own height is kept.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (itemHeight > 0) {
            layoutParams.height = itemHeight;
        }

        // The tap opens the expert page with the same id and name shown in the row, then reports
        // homepagezjyzj_click.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toLottoExpertSubject(item.getExpertId(), item.getExpertName());
                EventTracker.onEvent(getContext(), "homepagezjyzj_click");
            }
        });
    }

    protected NewsLottoExpertAdapter() {
        super(0);
    }
}
