/*
 * Abstract base for binding items of type T into BaseViewHolder instances. k() inflates the layout
 * from f() through the ViewGroup.a extension, and subclasses must fill the holder in a(). b(),
 * o(), n(), m() and the four view callbacks default to doing nothing or returning false. Two
 * integer lists, created unsynchronized on first use, are reached only through c() and d().
 */
package com.chad.library.adapter.base.i

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.j.a
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class a<T> {
    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var a: Context

    private val b: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    private val c: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    fun c(): ArrayList<Int> = e()

    fun d(): ArrayList<Int> = g()

    private fun e(): ArrayList<Int> = b

    private fun g(): ArrayList<Int> = c


    // Layout resource inflated for each item by k()
    @LayoutRes
    abstract fun f(): Int

    open fun o(viewHolder: BaseViewHolder, position: Int) {}

    open fun n(holder: BaseViewHolder) {}

    open fun m(holder: BaseViewHolder) {}

    open fun l(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    open fun j(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    open fun i(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    open fun h(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    // Inflates the layout from f() into a new holder
    open fun k(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.a(f()))
    }

    open fun b(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    abstract fun a(helper: BaseViewHolder, item: T)

}
