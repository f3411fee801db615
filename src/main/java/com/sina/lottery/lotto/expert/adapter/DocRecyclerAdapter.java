/*
 * Binds lottery recommendation documents into list rows with a lottery-type icon, title, issue
 * number, optional group heading, optional expert name, a countdown and a price. convert fills a
 * whole row and records its holder in holderCache under the holder's layout position, and
 * onViewRecycled drops that entry again. refreshCountdowns walks the cached holders and rewrites
 * only the countdown views from the current data. refreshItemView does the same for one row when a
 * partial update with payloads arrives. setShowExpert and setGameType set fields that are read
 * during later binds and clicks.
 */
package com.sina.lottery.lotto.expert.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.expert.entity.ItemDocEntity;
import com.sina.lottery.lotto.navigation.ExpertNavigator;

import java.util.List;

public class DocRecyclerAdapter extends BaseQuickAdapter<ItemDocEntity, BaseViewHolder> {

    /**
     * When false, every row hides the expert name and its divider whatever the item holds; it is
     * read on each bind, so rows already bound keep their state until rebound.
     */
    private boolean showExpert = true;
    /**
     * Holders now bound, keyed by the layout position they had at bind time, so refreshCountdowns
     * can update visible rows without a full rebind.
     */
    private final SparseArray<BaseViewHolder> holderCache = new SparseArray<>();
    /**
     * Sent as the game_type value of the expert-click event; null until setGameType is called.
     */
    private String gameType;

    public DocRecyclerAdapter(List<ItemDocEntity> data) {
        super(R.layout.item_recommend_doc_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDocEntity item) {
        //缓存ViewHolder
        holderCache.put(helper.getLayoutPosition(), helper);
        View space = helper.getView(R.id.item_lotto_doc_group_space);
        TextView groupTitle = helper.getView(R.id.item_lotto_doc_group_title);
        View groupDivider = helper.getView(R.id.item_lotto_doc_group_divider);
        ImageView icon = helper.getView(R.id.item_recommend_icon);
        TextView title = helper.getView(R.id.item_recommend_title);
        TextView issue = helper.getView(R.id.item_recommend_issue);
        TextView tip = helper.getView(R.id.item_recommend_countdown_tip);
        TextView countdown = helper.getView(R.id.item_recommend_countdown);
        TextView price = helper.getView(R.id.item_recommend_price);
        TextView expert = helper.getView(R.id.item_recommend_expert_name);
        TextView divider = helper.getView(R.id.item_recommend_expert_divider);

        if (item != null) {
            //类型图标
            if (item.typeInfo != null) {
                // Picks the icon from the type code, and any code not listed gets the default
                // icon; getType() must not return null here, since a switch on a null String
                // throws NullPointerException.
                switch (item.typeInfo.getType()) {
                    case "ssq":
                        icon.setImageResource(R.drawable.icon_ssq);
                        break;
                    case "qlc":
                        icon.setImageResource(R.drawable.icon_qlc);
                        break;
                    case "dlt":
                        icon.setImageResource(R.drawable.icon_dlt);
                        break;
                    case "qxc":
                        icon.setImageResource(R.drawable.icon_qxc);
                        break;
                    case "pl3":
                        icon.setImageResource(R.drawable.icon_pl3);
                        break;
                    case "pl5":
                        icon.setImageResource(R.drawable.icon_pl5);
                        break;
                    case "fc3d":
                        icon.setImageResource(R.drawable.icon_fc3d);
                        break;
                    case "kl8":
                        icon.setImageResource(R.drawable.icon_kl8);
                        break;
                    default:
                        icon.setImageResource(R.drawable.icon_lotto_default);
                        break;
                }
            }

            //标题
            title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            //期号
            issue.setText(TextUtils.isEmpty(item.getIssueNo()) ? "" : item.getIssueNo());

            // A non-empty local group title shows the heading and its divider above this row;
            // otherwise the heading, divider and spacer are all hidden, so a recycled holder does
            // not keep them.
            if (!TextUtils.isEmpty(item.getLocalGroupTitle())) {
                groupTitle.setVisibility(View.VISIBLE);
                groupDivider.setVisibility(View.VISIBLE);
                // The top spacer is dropped only at layout position 0, so a heading at the very
                // top of the list has no gap above it, while a heading at position 3 does.
                space.setVisibility(helper.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
                groupTitle.setText(item.getLocalGroupTitle());
                // Setting a listener makes the heading clickable, so taps on it are consumed there
                // and do nothing instead of reaching the row's own click handling.
                groupTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //NOOP
                    }
                });
            } else {
                groupTitle.setVisibility(View.GONE);
                groupDivider.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
            }

            //专家
            if (showExpert && !TextUtils.isEmpty(item.getExpertId()) && !TextUtils.isEmpty(item.getExpertName())) {
                expert.setVisibility(View.VISIBLE);
                // Names longer than five characters are cut: a seven-character name keeps its
                // first five characters, placed into the text_ellipsis_end format, while names of
                // five or fewer are shown unchanged.
                expert.setText(item.getExpertName().length() > 5 ? String.format(getContext().getString(com.sina.lottery.base.R.string.text_ellipsis_end), item.getExpertName().substring(0, 5)) : item.getExpertName());
                divider.setVisibility(View.VISIBLE);
                expert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExpertNavigator.openExpertSubject(item.getExpertId(), item.getExpertName());
                        // Reports the click with the adapter-wide gameType, not the item's own
                        // type.
                        EventTracker.onEventWithParam(getContext(), "zjyzjzl_click", "game_type", gameType);
                    }
                });
            } else {
                expert.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }

            //倒计时
            long timeStamp = item.getTimeStamp();
            // A zero or negative value takes the expired branch, setting the tip to validate_tag
            // and hiding the countdown; a positive value goes straight to formatDurationMillis
            // with no current time subtracted here, and the same branch is repeated in
            // refreshItemView and refreshCountdowns.
            if (timeStamp <= 0) {
                tip.setText(R.string.validate_tag);
                countdown.setVisibility(View.GONE);
                countdown.setText(R.string.count_down_over_time);
            } else {
                tip.setText(R.string.down_count_remind);
                countdown.setVisibility(View.VISIBLE);
                countdown.setText(DateUtil.formatDurationMillis(timeStamp));
            }

            //价格
            price.setText((TextUtils.isEmpty(item.getPrice()) || item.getPrice().equals("0")) ? getContext().getResources().getString(R.string.free) : String.format(getContext().getResources().getString(R.string.pao_unit), item.getPrice()));

        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Removes the entry stored under the holder's current layout position, so
        // refreshCountdowns stops writing into a holder that no longer shows a row.
        super.onViewRecycled(holder);
        //holder回收时移除缓存
        holderCache.remove(holder.getLayoutPosition());
    }

    @Override
    public void refreshItemView(ItemDocEntity itemData, List<Object> payloads, BaseViewHolder itemHolder) {
        // Handles partial updates: after the base class runs, only the tip and countdown are
        // redrawn from itemData, and title, price and expert views stay as they were.
        super.refreshItemView(itemData, payloads, itemHolder);

        TextView tip = itemHolder.getView(R.id.item_recommend_countdown_tip);
        TextView countdown = itemHolder.getView(R.id.item_recommend_countdown);
        if (null != itemData) {
            //倒计时
            long timeStamp = itemData.getTimeStamp();
            if (timeStamp <= 0) {
                tip.setText(R.string.validate_tag);
                countdown.setVisibility(View.GONE);
                countdown.setText(R.string.count_down_over_time);
            } else {
                tip.setText(R.string.down_count_remind);
                countdown.setVisibility(View.VISIBLE);
                countdown.setText(DateUtil.formatDurationMillis(timeStamp));
            }
        }
    }

    /**
     * Takes effect on the next expert click, since onClick reads the field at that moment.
     */
    public void setGameType(String type) {
        this.gameType = type;
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setShowExpert(boolean isShow) {
        showExpert = isShow;
    }

    //刷新倒计时
    public void refreshCountdowns() {
        // Loops by index over the cached holders and looks up each item through the holder's
        // current layout position rather than the cache key, so a holder whose position has
        // shifted still reads the row it now shows.
        for (int i = 0; i < holderCache.size(); i++) {
            if (i < holderCache.size()) {
                BaseViewHolder holder = holderCache.valueAt(i);
                TextView tip = holder.getView(R.id.item_recommend_countdown_tip);
                TextView countdown = holder.getView(R.id.item_recommend_countdown);
                // Reads the item at the holder's current layout position; holders whose position
                // lies outside getData() are skipped.
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= getData().size()) {
                    continue;
                }
                ItemDocEntity item = getData().get(position);
                if (item != null) {
                    //倒计时
                    long timeStamp = item.getTimeStamp();
                    if (timeStamp <= 0) {
                        tip.setText(R.string.validate_tag);
                        countdown.setVisibility(View.GONE);
                        countdown.setText(R.string.count_down_over_time);
                    } else {
                        tip.setText(R.string.down_count_remind);
                        countdown.setVisibility(View.VISIBLE);
                        countdown.setText(DateUtil.formatDurationMillis(timeStamp));
                    }
                }
            }
        }
    }
}
