/*
 * Binds each ball bean to one grid cell. The oval background follows the ball colour and the text
 * colour follows the hit state: a hit ball shows white text and its view is selected, while a
 * missed ball uses its own red or blue as the text colour.
 */
package com.sina.lottery.gai.lotto.utils

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemRedBlueBallIsWinBinding
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class RedBlueBallWithHitResultAdapter(val list : MutableList<RedBlueBallWithHitResultBean>) :
    BaseSupportLoadMoreAdapter<RedBlueBallWithHitResultBean, BaseDataBindingHolder<ItemRedBlueBallIsWinBinding>>(R.layout.item_red_blue_ball_is_win, list){
    override fun convert(
        holder: BaseDataBindingHolder<ItemRedBlueBallIsWinBinding>,
        item: RedBlueBallWithHitResultBean
    ) {
        // Binding is skipped when the holder has no data binding.
        holder.dataBinding?.let {
            val redOrBlueRes = if (item.isRed) R.drawable.shape_oval_ball_red else R.drawable.shape_oval_ball_blue
            val textColor = if (item.isRed) {
                if (item.isHit) R.color.white else R.color.color_f42062
            } else {
                if (item.isHit) R.color.white else R.color.color_21_84ff
            }
            it.tvNumber.textColorResource = textColor
            it.tvNumber.backgroundResource = redOrBlueRes
            // The selected state tracks isHit, so the view's selected state matches the white text
            // colour chosen above.
            it.tvNumber.setSelected(item.isHit)
            it.tvNumber.text = item.number
        }
    }

}
