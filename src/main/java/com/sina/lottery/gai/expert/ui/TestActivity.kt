/*
 * Activity that inflates activity_test through data binding and keeps the binding. binding is
 * lateinit, so reading it before onCreate throws.
 */
package com.sina.lottery.gai.expert.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityTestBinding

class TestActivity : BaseActivity() {

    lateinit var binding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test)

    }

    companion object {

    }
}
