/*
 * Lists order records filtered by a pay status passed in through newInstance. buildConfig turns
 * that status into the request URL and builds the adapter, whose item clicks go to
 * ExpandIntentPresenter. initView creates that presenter and registers it as an observer of the
 * fragment's lifecycle.
 */
package com.sina.lottery.gai.personal.ui

import android.os.Bundle
import android.view.View
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.gai.R
import com.sina.lottery.gai.api.ApiUrls.Url.URL_ORDER_RECORD_LIST_V2
import com.sina.lottery.gai.personal.adapter.OrderRecyclerAdapter
import com.sina.lottery.gai.personal.entity.ItemOrderBean
import com.sina.lottery.gai.personal.handle.ExpandIntentPresenter

class OrderRecyclerFragment : BaseRecyclerFragmentV3<ItemOrderBean>() {
    var mAdapter: OrderRecyclerAdapter? = null
    var presenter: ExpandIntentPresenter? = null
    override fun buildConfig(): LoadMoreConfig<ItemOrderBean>? {
        var config: LoadMoreConfig<ItemOrderBean>? = null
        // With no arguments Bundle, the block never runs and null is returned. If the Bundle lacks
        // the key, getInt yields 0.
        arguments?.getInt("key_pay_status")?.also { payStatus ->
            val url = if (payStatus == 1) {
                String.format(
                    URL_ORDER_RECORD_LIST_V2,
                    "",
                    1
                )
            } else {
                String.format(
                    URL_ORDER_RECORD_LIST_V2,
                    payStatus.toString(),
                    1
                )
            }
            val list = arrayListOf<ItemOrderBean>()
            mAdapter = OrderRecyclerAdapter(list).apply {
                // The click reads the bean at that position from the adapter's data. If initView
                // has not yet set the presenter, the click does nothing.
                setOnItemClickListener { _, _, position ->
                    val itemOrderBean =
                        mAdapter?.data?.get(position)
                    presenter?.requestJump(itemOrderBean)
                }
            }
            config = LoadMoreConfig(mAdapter!!, url, ItemOrderBean::class.java).apply {
                withLoadingLayoutId(777)
                    .withRefreshEnabled(true)
                    .withPullEnabled(true)
                    .withShowLoadingTips(true)
                    .withAutoLoadMore(true)
                    .withAutoLoad(true)
                    .withTip(resources.getString(R.string.order_no_result))
                    .withEmptyImageRes(R.drawable.default_image_no_history)
                    .withErrorLayoutId(333)
                    .withEmptyLayoutId(1212)
                    .withEmptyEnabled(true)
                    .withEmptyVisible(true)
            }
        }
        return config
    }


    override fun initView(root: View) {
        super.initView(root)
        presenter= ExpandIntentPresenter(context)
        lifecycle.addObserver(presenter!!)
    }


    companion object {
        @JvmStatic
        fun newInstance(payStatus: Int): OrderRecyclerFragment {
            val args = Bundle().apply {
                putInt("key_pay_status", payStatus)
            }
            return OrderRecyclerFragment().apply {
                arguments = args
            }
        }
    }
}
