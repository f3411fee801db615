/*
 * Abstract adapter that combines BaseQuickAdapter with LoadMoreModule to get the library's
 * load-more support. @JvmOverloads adds a Java constructor without initial data.
 */
package com.sina.lottery.common.ui.recycler

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.JvmOverloads

abstract class BaseSupportLoadMoreAdapter<T, VH: BaseViewHolder>
@JvmOverloads constructor(@LayoutRes private val layoutResId: Int, data: MutableList<T>? = null
): BaseQuickAdapter<T, VH>(layoutResId, data), LoadMoreModule
