/*
 * Inflates a layout id with this ViewGroup's context and params without attaching it, so callers
 * add the view.
 */
@file:JvmName("a")

package com.chad.library.adapter.base.j

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.a(@LayoutRes layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
