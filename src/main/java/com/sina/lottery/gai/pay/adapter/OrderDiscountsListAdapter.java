/*
 * Binds each coupon entity to one row of the item_discounts layout in a recycler list. For every
 * bound row, convert looks up all the row's views, then sets them in a fixed order: availability
 * styling, value and unit text, a title badge colored by coupon type, the date and product-limit
 * text, and the selection check mark. Because rows are recycled, most settings are written in both
 * branches (shown and hidden, full and dimmed alpha) so that no state carries over from the row's
 * previous item.
 */
package com.sina.lottery.gai.pay.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.pay.entity.DiscountsCouponsEntity;

import java.util.List;

/**
 * @描述 优惠券适配器
 */
public class OrderDiscountsListAdapter extends BaseQuickAdapter<DiscountsCouponsEntity, BaseViewHolder> {

    /**
     * The row layout is fixed to item_discounts, and the given list becomes the adapter's backing
     * data.
     */
    public OrderDiscountsListAdapter(List<DiscountsCouponsEntity> data) {
        super(R.layout.item_discounts, data);
    }

    /**
     * Called for each row being bound. A null item skips every step, so a recycled row keeps
     * whatever its last item showed.
     */
    @Override
    protected void convert(BaseViewHolder helper, DiscountsCouponsEntity item) {
        LinearLayout clContent = helper.getView(R.id.ll_root);
        TextView discountsValue = helper.getView(R.id.tv_discounts_value);
        TextView discountsUnit_1 = helper.getView(R.id.tv_discounts_unit_1);
        TextView discountsUnit_2 = helper.getView(R.id.tv_discounts_unit_2);
        TextView discountsTitle = helper.getView(R.id.tv_title);
        TextView discountsDate = helper.getView(R.id.tv_date);
        TextView discountsRule = helper.getView(R.id.tv_rule);
        ConstraintLayout clRule = helper.getView(R.id.cl_rule);
        TextView txtDetail = helper.getView(R.id.txt_detail);
        TextView txtRule = helper.getView(R.id.txt_rule);
        ImageView imgCheck = helper.getView(R.id.img_check);
        View vMask = helper.getView(R.id.v_mask);
        LinearLayout llUnavailable = helper.getView(R.id.ll_unavailable);
        TextView txtUnavailable = helper.getView(R.id.txt_unavailable);
        if (item != null) {
            // Both branches set alpha and mask visibility because holders are reused. For example,
            // an unavailable coupon sets 0.6 alpha and shows the mask and reason, and the next
            // available coupon bound to that holder restores 1.0 and hides both.
            if (item.isAvail()) {
                clContent.setAlpha(1f);
                vMask.setVisibility(View.GONE);
                llUnavailable.setVisibility(View.GONE);
            } else {
                clContent.setAlpha(0.6f);
                vMask.setVisibility(View.VISIBLE);
                llUnavailable.setVisibility(View.VISIBLE);
                // A null or empty reason becomes "", so the reason line shows blank rather than
                // stale text.
                txtUnavailable.setText(TextUtils.isEmpty(item.getUnavailableReason()) ? "" : item.getUnavailableReason());
            }
            //value
            discountsValue.setText(TextUtils.isEmpty(item.getCouponValue()) ? "" : item.getCouponValue());
            //unit
            discountsUnit_1.setText(TextUtils.isEmpty(item.getCouponUnit()) ? "" : item.getCouponUnit());
            //unit2
            if (!TextUtils.isEmpty(item.getCouponUnitExtra())) {
                // The second unit line is shown only when it has text, and is hidden otherwise.
                discountsUnit_2.setVisibility(View.VISIBLE);
                discountsUnit_2.setText(item.getCouponUnitExtra());
            } else {
                discountsUnit_2.setVisibility(View.GONE);
            }
            //type title, colored by coupon type
            discountsTitle.setText(TextUtils.isEmpty(item.getCouponTypeCn()) ? "" : item.getCouponTypeCn());
            // The badge is recolored only when a coupon type is present.
            if (!TextUtils.isEmpty(item.getCouponType())) {
                // The cast needs the title's background to be a GradientDrawable. mutate() gives
                // this view its own drawable state, so changing its stroke does not recolor other
                // views built from the same background resource.
                GradientDrawable gradientDrawable = (GradientDrawable) discountsTitle.getBackground().mutate();
                // Each known type sets the text color and a 0.5 design-dp stroke to the same
                // color. For example, type "2" uses color_E15333 for both.
                switch (item.getCouponType()) {
                    case "1":
                        discountsTitle.setTextColor(getContext().getResources().getColor(R.color.color_61AE72));
                        gradientDrawable.setStroke(ScreenUtils.designDpToPx(getContext(), 0.5f), getContext().getResources().getColor(R.color.color_61AE72));
                        break;
                    case "2":
                        discountsTitle.setTextColor(getContext().getResources().getColor(R.color.color_E15333));
                        gradientDrawable.setStroke(ScreenUtils.designDpToPx(getContext(), 0.5f), getContext().getResources().getColor(R.color.color_E15333));
                        break;
                    case "3":
                        discountsTitle.setTextColor(getContext().getResources().getColor(R.color.color_FF8600));
                        gradientDrawable.setStroke(ScreenUtils.designDpToPx(getContext(), 0.5f), getContext().getResources().getColor(R.color.color_FF8600));
                        break;
                    case "4":
                        discountsTitle.setTextColor(getContext().getResources().getColor(R.color.color_FF6678));
                        gradientDrawable.setStroke(ScreenUtils.designDpToPx(getContext(), 0.5f), getContext().getResources().getColor(R.color.color_FF6678));
                        break;
                    // Any type other than "1" to "4" leaves the color and stroke unchanged.
                    default:
                        break;
                }
            }
            //useDate
            discountsDate.setText(TextUtils.isEmpty(item.getUseDateDesc()) ? "" : item.getUseDateDesc());
            //productDesc
            discountsRule.setText(TextUtils.isEmpty(item.getCouponProductLimitDesc()) ? "" : item.getCouponProductLimitDesc());
            //折叠
            clRule.setVisibility(View.GONE);
            //check
            imgCheck.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }
    }
}
