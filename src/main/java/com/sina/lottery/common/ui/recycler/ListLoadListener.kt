/*
 * Receives each loaded page with its parsed result, and item changes at a position.
 */
package com.sina.lottery.common.ui.recycler

import com.sina.lottery.base.json.ResultEntity

interface ListLoadListener<T> {
    fun onPageLoaded(result: ResultEntity<List<T>>, list: List<T>)
    fun onItemsChanged(position: Int, items: List<T>)
}
