/*
 * Full-screen host for a live stream. It reads the URL from the KEY_URL extra and hides the
 * navigation and status bars. It then places a MatchLiveFragment into flMain with its orientation
 * and replace buttons hidden. If the extra is missing or empty, it shows a toast and closes.
 */
package com.sina.lottery.match.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.FragmentUtils
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.ActivityMatchLiveBinding

/**
 * 直播页面
 */
class MatchLiveActivity : BaseActivity() {
    var binding: ActivityMatchLiveBinding? = null
    private var url: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_live)

        //隐藏底部虚拟按键和状态栏
        val decorView: View = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

        initData()
        binding?.flBack?.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        // A missing extra and an empty string are treated the same way: both lead to the toast and
        // finish below.
        url = intent.getStringExtra("KEY_URL") ?: ""
        if (url.isNotEmpty()) {
            // Passing false hides the orientation button, which would otherwise start this same
            // activity again from inside itself.
            val fragment = MatchLiveFragment.create(url, false)
            FragmentUtils.add(supportFragmentManager, fragment, R.id.flMain)
            FragmentUtils.show(fragment)
        } else {
            ToastUtil.showLongToast(this, "缺少参数，请检查")
            finish()
        }
    }
}
