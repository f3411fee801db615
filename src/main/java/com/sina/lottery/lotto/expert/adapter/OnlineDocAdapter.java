/*
 * Binds online lottery documents into rows with a title, an optional expert name, a price or
 * unavailability note, and card styling that depends on position. convert does all the work for
 * each row: it returns early on a null item, fills the text views, then sets background, margins
 * and divider from style and the row's layout position. showExpert and style are plain fields that
 * are read during each bind.
 */
package com.sina.lottery.lotto.expert.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.expert.entity.ItemDocEntity;
import com.sina.lottery.lotto.navigation.ExpertNavigator;

import java.util.List;

public class OnlineDocAdapter extends BaseQuickAdapter<ItemDocEntity, BaseViewHolder> {

    private boolean showExpert = true;

    public OnlineDocAdapter(List<ItemDocEntity> data) {
        super(R.layout.item_lottery_doc, data);
    }

    /**
     * Compared with 123 in convert to choose between card styling and flat white rows.
     */
    private int style;

    @Override
    protected void convert(BaseViewHolder helper, ItemDocEntity item) {
        if (item == null) {
            return;
        }

        ConstraintLayout container = helper.getView(R.id.cl_item_doc_container);
        TextView title = helper.getView(R.id.doc_title);
        TextView expert = helper.getView(R.id.expert_name);
        TextView price = helper.getView(R.id.doc_price);
        View divider = helper.getView(R.id.doc_divider);
        ////标题
        title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

        // 专家
        if (showExpert && !TextUtils.isEmpty(item.getExpertId()) && !TextUtils.isEmpty(item.getExpertName())) {
            expert.setVisibility(View.VISIBLE);
            // Names longer than five characters keep only their first five, placed into the
            // text_ellipsis_end format.
            expert.setText(item.getExpertName().length() > 5 ? String.format(getContext().getString(com.sina.lottery.base.R.string.text_ellipsis_end), item.getExpertName().substring(0, 5)) : item.getExpertName());

            expert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpertNavigator.openExpertSubject(item.getExpertId(), item.getExpertName());
                    // The event carries the item's own type and is skipped when typeInfo is null,
                    // while navigation still happens.
                    if (null != item.typeInfo) {
                        EventTracker.onEventWithParam(getContext(), "zjyzjzl_click", "game_type", item.typeInfo.getType());
                    }
                }
            });
        } else {
            expert.setVisibility(View.GONE);
        }


        //价格
        if (item.getOnline() != null) {
            // A null online flag leaves the price text untouched; true shows free for an empty or
            // "0" price and the pao_unit format otherwise, and false shows validate_doc_item_tip.
            if (item.getOnline()) {
                price.setText((TextUtils.isEmpty(item.getPrice()) || item.getPrice().equals("0")) ? getContext().getResources().getString(R.string.free) : String.format(getContext().getResources().getString(R.string.pao_unit), item.getPrice()));
            } else {
                price.setText(R.string.validate_doc_item_tip);
            }
        }

        // The cast requires the container's parent to supply FrameLayout.LayoutParams, otherwise
        // it throws ClassCastException.
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        int itemPosition = helper.getLayoutPosition();
        // Converts 10 design pixels to device pixels for the card side and bottom margins.
        int space = ScreenUtils.designPxToPx(getContext(), 10);

        if (this.style != 123) {
            container.setBackgroundResource(R.color.white);
            divider.setVisibility(View.VISIBLE);

            // Zeroes every margin, so none is carried over from a card-styled bind of this holder.
            containerParams.setMargins(0, 0, 0, 0);
            container.setLayoutParams(containerParams);

        } else {
            // Card style chooses the shape by layout position: with five items, position 1 gets
            // the first shape, position 4 gets the end shape with a bottom margin and no divider,
            // and positions 0, 2 and 3 get the center shape. Position 1 is tested first, so in a
            // two-item list it takes the first shape and not the end one.
            if (itemPosition == 1) {
                container.setBackgroundResource(R.drawable.layer_item_first);
                containerParams.topMargin = 0;
                containerParams.leftMargin = space;
                containerParams.rightMargin = space;
                containerParams.bottomMargin = 0;
                container.setLayoutParams(containerParams);
                divider.setVisibility(View.VISIBLE);
            } else if (itemPosition == getData().size() - 1) {
                container.setBackgroundResource(R.drawable.layer_item_end);
                containerParams.topMargin = 0;
                containerParams.leftMargin = space;
                containerParams.rightMargin = space;
                containerParams.bottomMargin = space;
                container.setLayoutParams(containerParams);
                divider.setVisibility(View.GONE);
            } else {
                container.setBackgroundResource(R.drawable.layer_item_center);
                containerParams.topMargin = 0;
                containerParams.leftMargin = space;
                containerParams.rightMargin = space;
                containerParams.bottomMargin = 0;
                container.setLayoutParams(containerParams);
                divider.setVisibility(View.VISIBLE);
            }
        }
    }
}
