/*
 * Binds an expert's article rows on the expert detail page, with filterType, fixed at
 * construction, choosing which parts each row shows. "hg" hides the release time and the price,
 * "1" allows the recommend tag, and "0" allows the result icon, whose drawable is chosen from the
 * result code. Title, game type and time come from the entity, and the time string is reparsed
 * into a shorter pattern. Prices go through PriceBinder.
 */
package com.sina.lottery.gai.expert.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.common.bitmap.PriceBinder;
import com.sina.lottery.common.entity.ItemExpertDocEntity;
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter;
import com.sina.lottery.gai.R;

import java.util.List;

/**
 * 专家详情下方的文章列表
 */
public class ExpertDetailDocListAdapter extends BaseSupportLoadMoreAdapter<ItemExpertDocEntity, BaseViewHolder> {

    /**
     * Compared against "hg", "1" and "0". Any other value, including null, shows time and price
     * but neither the recommend tag nor the result icon.
     */
    private String filterType;

    public ExpertDetailDocListAdapter(List<ItemExpertDocEntity> entities, String filterType) {
        super(R.layout.item_expert_doc_layout, entities);
        this.filterType = filterType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ItemExpertDocEntity data) {
        TextView txtTitle = helper.getView(R.id.doc_title);
        TextView txtGameType = helper.getView(R.id.game_type);
        TextView txtTime = helper.getView(R.id.txt_created_time);
        TextView txtPrice = helper.getView(R.id.txt_doc_price);
        ImageView imgTagRe = helper.getView(R.id.got_expert);
        ImageView resultImg = helper.getView(R.id.got_dragon);
        boolean isOfficial; //是否是官方官号
        View imgVerify = helper.getView(R.id.img_verify);
        View verify_layout = helper.getView(R.id.verify_layout);
        TextView priceReal = helper.getView(R.id.txt_doc_price_real);
        String gameTypeStr; //专家所属游戏

        if (null != data) {
            // A null or empty title becomes "", and any other title is trimmed.
            String title = TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle().trim();
            txtTitle.setText(title);

            //专家信息
            if (data.typeInfo != null) {
                gameTypeStr = data.typeInfo.getGameTypeCn();
                gameTypeStr = TextUtils.isEmpty(gameTypeStr) ? "" : gameTypeStr;
                txtGameType.setText(gameTypeStr);
            }

            //文章创建时间
            if (TextUtils.isEmpty(data.getSaleTimeFormat()) || TextUtils.equals("hg", filterType)) {
                verify_layout.setVisibility(View.GONE);
                txtTime.setVisibility(View.GONE);
                txtTime.setText("");
            } else {
                txtTime.setVisibility(View.VISIBLE);
                verify_layout.setVisibility(View.VISIBLE);
                // The sale time is read with the pattern yyyy-MM-dd HH:mm:ss and written back as
                // MM-dd HH:mm, dropping the year and seconds. The result is then inserted into the
                // released_time string.
                long timeMs = DateUtil.parseTimeMillis(data.getSaleTimeFormat(), "yyyy-MM-dd HH:mm:ss");
                String creatTimeStr = DateUtil.formatMillis(timeMs, "MM-dd HH:mm");
                txtTime.setText(String.format(getContext().getString(R.string.released_time), creatTimeStr));
            }


            if (!TextUtils.equals("hg", filterType)) {
                isOfficial = data.showClose();
                String price = data.getPrice() + "";
                // PriceBinder receives the official flag from showClose and a final false
                // argument, and it decides how the two price views look.
                PriceBinder.bindPriceViews(txtPrice, priceReal, price,
                        data.couponPrice, isOfficial, false);
            } else {
                txtPrice.setVisibility(View.GONE);
            }

            //承包标志
            if (data.getIsRecommend() && TextUtils.equals("1", filterType)) {
                imgTagRe.setVisibility(View.VISIBLE);
            } else {
                imgTagRe.setVisibility(View.GONE);
            }


            // The icon is shown only for filterType "0" and a non-empty result code, and the
            // switch below can still hide it again.
            if (TextUtils.isEmpty(data.result.getResult()) || !TextUtils.equals("0", filterType)) {
                resultImg.setVisibility(View.GONE);
            } else {
                resultImg.setVisibility(View.VISIBLE);
                switch (data.result.getResult()) {
                    case "3":
                        resultImg.setImageResource(R.drawable.expert_doc_result_min_lost_status_icon);
                        break;
                    case "2":
                        // Result code "2" uses a separate icon when the result detail is "5".
                        if (TextUtils.equals(data.result.getResultDetail(), "5")) {
                            resultImg.setImageResource(R.drawable.expert_doc_result_min_lost_won_status_icon);
                        } else {
                            resultImg.setImageResource(R.drawable.expert_doc_result_min_won_status_icon);
                        }
                        break;
                    case "1":
                        resultImg.setImageResource(R.drawable.expert_doc_result_min_returned_status_icon);
                        break;
                    case "0":
                        resultImg.setVisibility(View.GONE);
                        break;
                    case "-1":
                        // For "-1", the refund drawable is set but the view is then hidden, so
                        // nothing shows.
                        resultImg.setImageResource(R.drawable.expert_doc_result_min_refund_status_icon);
                        resultImg.setVisibility(View.GONE);
                        break;
                    default:
                        resultImg.setVisibility(View.GONE);
                        break;

                }
            }
        }
    }
}
