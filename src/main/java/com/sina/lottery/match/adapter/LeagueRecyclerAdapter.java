/*
 * Binds League entries into selectable rows made of a name label and a check image. The full
 * convert sets the shortened name and the selection state. The payload overload calls the base
 * first and then reapplies only the selected flag and check visibility, so a selection change can
 * be redrawn without resetting the name.
 */
package com.sina.lottery.match.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.match.R;
import com.sina.lottery.match.entity.League;
import com.sina.lottery.match.util.TextFormatUtils;

import java.util.List;

public class LeagueRecyclerAdapter extends BaseQuickAdapter<League, BaseViewHolder> {

    protected LeagueRecyclerAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, League item) {
        TextView tvLeagueName = helper.getView(R.id.tvLeagueName);
        ImageView ivSelected = helper.getView(R.id.ivSelected);
        if (item != null) {
            // The league name is limited to 4 by TextFormatUtils.takeFirst. A null item leaves
            // the recycled views as they were.
            tvLeagueName.setText(TextFormatUtils.takeFirst(item.getLeague(), 4));
            // setSelected changes the label's view state, so state-dependent drawables or text
            // colours in the layout can react to selection.
            tvLeagueName.setSelected(item.isSelected());
            // The check image is GONE rather than INVISIBLE when unselected, so it takes no space.
            if (item.isSelected()) {
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                ivSelected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, League item, List<?> payloads) {
        // The base handling runs before the selection state is reapplied.
        super.convert(holder, item, payloads);
        ImageView ivSelected = holder.getView(R.id.ivSelected);
        TextView tvLeagueName = holder.getView(R.id.tvLeagueName);
        if (item != null) {
            tvLeagueName.setSelected(item.isSelected());
            if (item.isSelected()) {
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                ivSelected.setVisibility(View.GONE);
            }
        }
    }
}
