/*
 * Shows a titled five-column grid of tool entries taken from a bean, and opens a fixed tools route
 * when the tools area is tapped. bind fills the grid only when the bean has items and sets the
 * title only when it is non-null. Otherwise the grid and title from an earlier bind stay as they
 * were.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.common.entity.NewsOpenEntity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewSzcToolsBinding
import com.sina.lottery.gai.news.adapter.HomeSmallNavAdapter
import com.sina.lottery.gai.news.entity.SZCHelpSelectNumberBean

class SZCToolsView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val binding =
        DataBindingUtil.inflate<ViewSzcToolsBinding>(LayoutInflater.from(context), R.layout.view_szc_tools, this, true)

    fun bind(entity: SZCHelpSelectNumberBean) {
        entity.run {
            val data = data
            val title = title

            if (!data.isNullOrEmpty()) {
                //设置recyclerview
                setRv(data)
            }
            title?.run {
                binding.titleText.text = title
            }

            // Each bind sets a new click listener, which replaces the previous one.
            binding.toolsLayout.setOnClickListener {
                openDigitalTools(it)
            }
        }
    }

    private fun setRv(list: List<NewsOpenEntity>) {
        // Each call builds a new adapter and layout manager. The adapter gets a copy of the list,
        // so later changes to the bean's list don't reach the grid.
        val toolsAdapter = HomeSmallNavAdapter(list.toMutableList())
        val layoutManager = GridLayoutManager(context, 5)
        binding.apply {
            toolsList.layoutManager = layoutManager
            toolsList.adapter = toolsAdapter
        }
    }

    private fun openDigitalTools(view: View) {
        RouterUtils.navigateToUrl("/lottoTool/DigitalTools")
    }

}
