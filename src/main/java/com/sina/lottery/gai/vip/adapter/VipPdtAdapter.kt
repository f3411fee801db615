/*
 * Binds each VipPdtInfoBean into a membership package card priced in 炮弹. The item is handed to the
 * layout and the original price is struck through. The sale price is sized through
 * setRankTextWithSize, and the container reflects item.isSelected. recommendType picks which
 * badge, if any, is shown.
 */
package com.sina.lottery.gai.vip.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.utils.rank_utils.*
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemVipPdtBinding
import com.sina.lottery.gai.vip.entity.VipPdtInfoBean
import org.jetbrains.anko.backgroundResource

/**
 * 请描述：彩票购买
 */
class VipPdtAdapter(private val pdtList: MutableList<VipPdtInfoBean>) :
    BaseSupportLoadMoreAdapter<VipPdtInfoBean, BaseDataBindingHolder<ItemVipPdtBinding>>(R.layout.item_vip_pdt, pdtList) {
    override fun convert(holder: BaseDataBindingHolder<ItemVipPdtBinding>, item: VipPdtInfoBean) {
        holder.dataBinding?.run {

            setItem(item)

            tvOldPrice.text = "${item.sourcePrice}炮弹"
            // OR-ing adds strike-through while keeping the view's other paint flags, so rebinding
            // a recycled card leaves the flags unchanged.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // For example, a salePrice of 50 gives "50 炮弹", sized with a 1.3 factor by
            // 
            val priceStr = "${item.salePrice} 炮弹"
            setRankTextWithSize(tvNewPrice, priceStr, 1.3f)

            // The highlight follows the bean, so changing the chosen package means updating
            // isSelected on the affected items and rebinding those rows.
            container.isSelected = item.isSelected

            // recommendType "1" shows a 推荐 badge on btn_coupon, and "2" shows a 特惠 badge on
            // btn_coupon_discount. Null or any other value hides tvIcon but keeps its space,
            // because INVISIBLE is used instead of GONE.
            when (item.recommendType){
                "1"->{
                    tvIcon.visibility=View.VISIBLE
                    tvIcon.backgroundResource = R.drawable.btn_coupon
                    tvIcon.text="推荐"
                }
                "2"->{
                    tvIcon.visibility=View.VISIBLE
                    tvIcon.backgroundResource = R.drawable.btn_coupon_discount
                    tvIcon.text="特惠"
                }
                else->{
                    tvIcon.visibility=View.INVISIBLE
                }
            }

        }

    }

}
