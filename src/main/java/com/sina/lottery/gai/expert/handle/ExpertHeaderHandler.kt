/*
 * Base for header builders, giving each a LayoutInflater for its context.
 */
package com.sina.lottery.gai.expert.handle

import android.content.Context
import android.view.LayoutInflater

abstract class ExpertHeaderHandler(private val context: Context) {

    fun getInflater(): LayoutInflater = LayoutInflater.from(context)

}
