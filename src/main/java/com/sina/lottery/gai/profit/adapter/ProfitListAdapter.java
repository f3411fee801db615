/*
 * Binds product rows for a quick adapter that uses the item_profit layout. convert chooses a
 * football layout or a default layout by pdtType, then fills the price, period, play type, titles
 * and purchase tag. The pay-status badge is filled only when source is "ProfitListActivity". Every
 * bind reads itemHeight for the white background, so a value passed to setItemHeight applies to
 * rows bound after the call.
 */
package com.sina.lottery.gai.profit.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.common.entity.PdtInfo;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.profit.entity.ProfitListBean;

import java.util.List;

public class ProfitListAdapter extends BaseQuickAdapter<ProfitListBean, BaseViewHolder> {
    /**
     * Chosen at construction and matched in convert's final switch to decide whether the status
     * badge is filled.
     */
    private String source;
    private int itemHeight;

    public ProfitListAdapter(List<ProfitListBean> mlist, String source) {
        super(R.layout.item_profit, mlist);
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitListBean data) {
        LinearLayout footBallProfitLayout = helper.getView(R.id.football_profit_item_root_layout);
        LinearLayout defaultProfitLayout = helper.getView(R.id.default_profit_item_root_layout);

        TextView priceText = helper.getView(R.id.profit_list_item_price_text);
        TextView periodText = helper.getView(R.id.profit_list_item_period_text);

        TextView footballTitle1Text = helper.getView(R.id.profit_list_item_football_title_one);
        TextView footballTitle2Text = helper.getView(R.id.profit_list_item_football_title_two);

        TextView playTypeText = helper.getView(R.id.profit_list_item_play_type_text);
        TextView buyStatusText = helper.getView(R.id.profit_list_item_buy_status_text);

        ImageView lotteryIdImage = helper.getView(R.id.profit_list_item_lottery_id_image);

        TextView title1Text = helper.getView(R.id.winning_data_item_title1);
        TextView title2Text = helper.getView(R.id.winning_data_item_title2);
        LinearLayout whiteBg = helper.getView(R.id.winning_data_item_white_root_bg);

        TextView statusText = helper.getView(R.id.traceText);
        TextView hideTv = helper.getView(R.id.hideTv);
        TextView showTv = helper.getView(R.id.showTv);
        // These two views are reset on every bind so a reused holder starts with the same
        // visibility.
        hideTv.setVisibility(View.GONE);
        showTv.setVisibility(View.VISIBLE);
        // The layout params are cast to the FrameLayout type, so the white background must sit
        // inside a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) whiteBg.getLayoutParams();
        lp.height = itemHeight;
        whiteBg.setLayoutParams(lp);
        if (!TextUtils.isEmpty(data.getSalePrice())) {
            priceText.setVisibility(View.VISIBLE);
            // The price is parsed as a double and truncated to an int; for example "19.9" becomes
            // 19.
            int salePrice = (int) Double.parseDouble(data.getSalePrice());
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(salePrice + " " + getContext().getResources().getString(R.string.main_rmb));
            // The span colors all but the last two characters; with "19 " plus a one-character
            // currency label, the length is 4 and the span covers 0 to 2, so only the number is
            // colored.
            spanBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.newsnbaplusindicatorleagueindicatorpressed)), 0, spanBuilder.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceText.setText(spanBuilder);
        } else {
            priceText.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(data.getIssueNoCn())) {
            periodText.setText("");
        } else {
            periodText.setText(data.getIssueNoCn());
        }

        if (TextUtils.isEmpty(data.getGameTypeCn())) {
            playTypeText.setVisibility(View.GONE);
        } else {
            playTypeText.setVisibility(View.VISIBLE);
            playTypeText.setText(data.getGameTypeCn());
        }

        PdtInfo pdtInfo = data.getPdtInfo();
        if (null != pdtInfo) {
            // With an empty pdtType, neither layout's visibility is changed, so the blocks below
            // act on whichever layout is already visible.
            if (!TextUtils.isEmpty(pdtInfo.getPdtType())) {
                if (TextUtils.equals("profit2bind1Football", pdtInfo.getPdtType())) {
                    defaultProfitLayout.setVisibility(View.GONE);
                    footBallProfitLayout.setVisibility(View.VISIBLE);
                } else {
                    defaultProfitLayout.setVisibility(View.VISIBLE);
                    footBallProfitLayout.setVisibility(View.GONE);
                }
            }

            // Visibility is read back here to decide which layout's titles to fill.
            if (defaultProfitLayout.getVisibility() == View.VISIBLE) {
                // In the default layout a title is hidden when it is null, empty or only
                // whitespace.
                if (!TextUtils.isEmpty(data.getTitle1()) && !TextUtils.isEmpty(data.getTitle1().trim())) {
                    title1Text.setVisibility(View.VISIBLE);
                    title1Text.setText(data.getTitle1());
                } else {
                    title1Text.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getTitle2()) && !TextUtils.isEmpty(data.getTitle2().trim())) {
                    title2Text.setVisibility(View.VISIBLE);
                    title2Text.setText(data.getTitle2());
                } else {
                    title2Text.setVisibility(View.GONE);
                }
            }
            if (footBallProfitLayout.getVisibility() == View.VISIBLE) {
                // This football title is only checked for emptiness, so a whitespace-only value
                // still shows; the second title is trimmed before its check.
                if (TextUtils.isEmpty(data.getTitle1())) {
                    footballTitle1Text.setVisibility(View.GONE);
                } else {
                    footballTitle1Text.setVisibility(View.VISIBLE);
                    footballTitle1Text.setText(data.getTitle1());
                }
                if (!TextUtils.isEmpty(data.getTitle2()) && !TextUtils.isEmpty(data.getTitle2().trim())) {
                    footballTitle2Text.setVisibility(View.VISIBLE);
                    footballTitle2Text.setText(data.getTitle2());
                } else {
                    footballTitle2Text.setVisibility(View.GONE);
                }
            }
        }

        if (TextUtils.isEmpty(data.getTagCn())) {
            buyStatusText.setVisibility(View.GONE);
        } else {
            buyStatusText.setVisibility(View.VISIBLE);
            buyStatusText.setText(data.getTagCn());
        }

        // Sources other than "ProfitListActivity" leave statusText as it was.
        switch (source) {
            case "ProfitListActivity":
                statusText.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);

                // The mail_status array is indexed at 1 for payStatus "1" and at 2 for any other
                // value, so it needs at least three entries.
                String[] statusList = getContext().getResources().getStringArray(R.array.mail_status);

                // A null payStatus leaves the badge's background, color and text unchanged.
                if (null != data.getPayStatus()) {
                    if (TextUtils.equals("1", data.getPayStatus())) {
                        statusText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_text_profit_red));
                        statusText.setTextColor(getContext().getResources().getColor(R.color.newsnbaplusindicatorleagueindicatorpressed));
                        statusText.setText(statusList[1]);
                    } else {
                        statusText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_text_profit_grey));
                        statusText.setTextColor(getContext().getResources().getColor(R.color.common_lottery_img_mark_text_blue));
                        statusText.setText(statusList[2]);
                    }
                }

                break;
        }

    }

    /**
     * Changes the height of rows bound after this call; rows already bound keep their old height.
     */
    public void setItemHeight(int height) {
        itemHeight = height;
    }
}
