/*
 * Binds each coupon row of a discount dialog list from a DiscountsCouponsEntity through the row's
 * data binding. convert hands the binding to two helpers: bindCouponValue fills the amount and the
 * extra unit, and bindCouponInfo fills the source tag, the type label and the usage date. Each
 * optional text view is shown only when its value is non-blank and hidden otherwise.
 */
package com.sina.lottery.gai.pay.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.utils.rank_utils.*
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemDiscountDialogCouponsBinding
import com.sina.lottery.gai.pay.entity.DiscountsCouponsEntity

//优惠券弹窗列表
class DiscountDialogListAdapter(
    list: MutableList<DiscountsCouponsEntity>
) : BaseQuickAdapter<DiscountsCouponsEntity, BaseDataBindingHolder<ItemDiscountDialogCouponsBinding>>(R.layout.item_discount_dialog_coupons, list) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemDiscountDialogCouponsBinding>,
        item: DiscountsCouponsEntity
    ) {
        // A null binding leaves the row as it is.
        val binding = holder.dataBinding
        binding?.let {
            bindCouponValue(it, item)
            bindCouponInfo(it, item)
        }
    }

    private fun bindCouponInfo(
        binding: ItemDiscountDialogCouponsBinding,
        item: DiscountsCouponsEntity
    ) {
        val sourceView = binding.tvDiscountSrc
        // With no source type the method returns here, so the type and date views below are not
        // updated for that item.
        val source = item.couponSrcType ?: return
        bindSourceTag(sourceView, source, item.couponSrcTypeCn)

        if (item.couponTypeCn.isNullOrBlank()) {
            binding.tvCouponType.visibility = View.GONE
        } else {
            binding.tvCouponType.visibility = View.VISIBLE
            binding.tvCouponType.text = item.couponTypeCn
        }

        if (item.useDateDesc.isNullOrBlank()) {
            binding.tvUseDate.visibility = View.GONE
        } else {
            binding.tvUseDate.visibility = View.VISIBLE
            binding.tvUseDate.text = item.useDateDesc
        }
    }

    private fun bindSourceTag(view: TextView, couponSrcType: String, couponSrcTypeCn: String?) {
        // Source codes "1", "2" and "3" each pick a tag background; any other code keeps the
        // view's current background and only sets the text.
        val tagDrawableResId = when (couponSrcType) {
            "1" -> R.drawable.img_coupon_type_system_bg
            "2" -> R.drawable.img_coupon_type_company_bg
            "3" -> R.drawable.img_coupon_type_tencent_bg
            else -> null
        }
        tagDrawableResId?.let {
            view.background = ContextCompat.getDrawable(context, it)
        }
        view.text = couponSrcTypeCn ?: ""
    }

    private fun bindCouponValue(
        binding: ItemDiscountDialogCouponsBinding,
        item: DiscountsCouponsEntity
    ) {
        // Value and unit are joined, e.g. value 5 and unit 元 give "5元"; the amount view is hidden
        // only when the joined text is blank.
        val span = StringBuffer().apply {
            append(item.couponValue)
            append(item.couponUnit)
        }
        if (span.isBlank()) {
            binding.tvNum.visibility = View.GONE
        } else {
            binding.tvNum.visibility = View.VISIBLE
            binding.tvNum.text = span
            // After the plain text is set, the same string is also passed to setRankTextWithSize
            // with 2f.
            setRankTextWithSize(binding.tvNum, span.toString(), 2f)
        }

        if (item.couponUnitExtra.isNullOrBlank()) {
            binding.tvUnitExtra.visibility = View.GONE
        } else {
            binding.tvUnitExtra.visibility = View.VISIBLE
            binding.tvUnitExtra.text = item.couponUnitExtra
        }
    }
}
