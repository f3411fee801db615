/*
 * Copies six text fields of a MatrixEntity into one row: the number count, the unit count and
 * money before and after, and a percent.
 */
package com.sina.lottery.gai.lotto.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemMatrixInfoBinding
import com.sina.lottery.gai.lotto.entity.MatrixEntity

class MatrixInfoAdapter(val list: MutableList<MatrixEntity>) :
    BaseQuickAdapter<MatrixEntity, BaseDataBindingHolder<ItemMatrixInfoBinding>>(
        R.layout.item_matrix_info, list
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemMatrixInfoBinding>, item: MatrixEntity) {
        holder.dataBinding?.apply {
            // Values are set exactly as given, with no "-" fallback for missing ones.
            numberCountText.text = item.numberCount
            unitCountBeforeText.text = item.unitCountBefore
            moneyBeforeText.text = item.moneyBefore
            unitCountAfterText.text = item.unitCountAfter
            moneyAfterText.text = item.moneyAfter
            percentText.text = item.percent
        }
    }
}
