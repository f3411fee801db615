/*
 * Binds each odds-change status entity to a row of three texts: the odds name, the times
 * description and the change description. Null or empty values are shown as empty strings.
 */
package com.sina.lottery.match.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.match.R;
import com.sina.lottery.match.entity.MatchOddsChangeStatusEntity;

public class MatchOddsChangedAdapter extends BaseQuickAdapter<MatchOddsChangeStatusEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MatchOddsChangeStatusEntity item) {
        TextView tv_odds_name = helper.getView(R.id.odds_name);
        TextView tv_change_num = helper.getView(R.id.change_num);
        TextView tv_change_desc = helper.getView(R.id.change_desc);

        // Null or empty values become "" so a reused row is always overwritten.
        String oddsDesc = TextUtils.isEmpty(item.getDesc()) ? "" : item.getDesc();
        tv_odds_name.setText(oddsDesc);//赔率-title

        String timesDesc = TextUtils.isEmpty(item.getTimesDesc()) ? "" : item.getTimesDesc();
        tv_change_num.setText(timesDesc);

        String changeDesc = TextUtils.isEmpty(item.getChangeDesc()) ? "" : item.getChangeDesc();
        tv_change_desc.setText(changeDesc);//描述
    }

    /**
     * Protected, so instances come from subclasses or this package; it passes 0 to the base as the
     * layout id.
     */
    protected MatchOddsChangedAdapter() {
        super(0);
    }
}
