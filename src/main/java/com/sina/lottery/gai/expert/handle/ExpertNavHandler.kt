/*
 * Builds the expert header's navigation row: each buildView call creates a new horizontal list
 * view and returns what populateNavItems yields for the given list.
 */
package com.sina.lottery.gai.expert.handle

import android.content.Context
import android.view.View
import com.sina.lottery.common.entity.NewsOpenEntity
import com.sina.lottery.common.ui.HorizontalRvAndIndicatorView

class ExpertNavHandler(private val context: Context) : ExpertHeaderHandler(context) {

    fun <T> buildView(any: T): View? {
        return HorizontalRvAndIndicatorView(context).run {
            populateNavItems(any as List<NewsOpenEntity>, false, null)
        }
    }
}
