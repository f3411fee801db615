/*
 * Registers the expense-record screen under a router path and gives the shared recycler base class
 * its LoadMoreConfig. The base class does the loading, refreshing and empty or error display.
 * buildConfig supplies an adapter over an empty list, the first request URL, the bean class used
 * to parse items, and the title, tip and empty image.
 */
package com.sina.lottery.gai.personal.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.ui.recycler.BaseRecyclerActivityV3
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.gai.R
import com.sina.lottery.gai.api.ApiUrls.Url.URL_EXPENSE_RECORD_LIST_V2
import com.sina.lottery.gai.personal.adapter.ExpenseRecyclerAdapter
import com.sina.lottery.gai.personal.entity.ItemExpenseBean

@Route(path = "/personal/expenseRecord")
class ExpenseRecyclerActivity : BaseRecyclerActivityV3<ItemExpenseBean>() {
    override fun buildConfig(): LoadMoreConfig<ItemExpenseBean> {
        val adapter = ExpenseRecyclerAdapter(ArrayList())
        // The URL template is filled with the single argument 1.
        val url = String.format(URL_EXPENSE_RECORD_LIST_V2, 1)
        val config = LoadMoreConfig(adapter, url, ItemExpenseBean::class.java)
        config.withLoadingLayoutId(777)
            .withRefreshEnabled(true)
            .withPullEnabled(true)
            .withShowLoadingTips(true)
            .withAutoLoadMore(true)
            .withAutoLoad(true)
            .withTitle(resources.getString(R.string.order_expense_record))
            .withTip(resources.getString(R.string.order_no_record))
            .withEmptyImageRes(R.drawable.default_image_no_history)
            .withErrorLayoutId(333)
            .withEmptyLayoutId(1212)
            .withEmptyVisible(true)
        return config
    }
}
