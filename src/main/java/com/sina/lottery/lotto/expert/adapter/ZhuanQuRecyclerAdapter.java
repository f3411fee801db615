/*
 * Binds tiles that show a lottery-type icon and a title, cycling through four card backgrounds by
 * layout position. convert does all the binding, and a row with a null item is left unchanged.
 */
package com.sina.lottery.lotto.expert.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.expert.entity.ItemDocEntity;

public class ZhuanQuRecyclerAdapter extends BaseQuickAdapter<ItemDocEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ItemDocEntity item) {

        ConstraintLayout container = helper.getView(R.id.item_zhuanqu_container);
        ImageView icon = helper.getView(R.id.item_zhuanqu_icon);
        TextView title = helper.getView(R.id.item_zhuanqu_title);

        if (item != null) {
            // Backgrounds repeat every four positions: 0, 4 and 8 get card a, 5 gets card b and 7
            // gets card d. A layout position of -1 gives -1 % 4 == -1 in Java, which falls to
            // default and leaves the background unchanged.
            switch (helper.getLayoutPosition() % 4) {
                case 0:
                    container.setBackgroundResource(R.drawable.shape_zhuanqu_card_a);
                    break;
                case 1:
                    container.setBackgroundResource(R.drawable.shape_zhuanqu_card_b);
                    break;
                case 2:
                    container.setBackgroundResource(R.drawable.shape_zhuanqu_card_c);
                    break;
                case 3:
                    container.setBackgroundResource(R.drawable.shape_zhuanqu_card_d);
                    break;
                default:
                    break;
            }

            //图标
            if (item.typeInfo != null) {
                // Uses the same type-to-icon mapping as the document list, with the default icon
                // for unknown codes; getType() must not be null, since a switch on a null String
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
        }
    }

    /**
     * Protected, so instances come from subclasses or this package; the base class receives layout
     * id 0 and no data list.
     */
    protected ZhuanQuRecyclerAdapter() {
        super(0);
    }
}
