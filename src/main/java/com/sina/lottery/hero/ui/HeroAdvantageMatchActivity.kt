/*
 * Shows a list of RankBean match items passed in the intent under HERO_ADVANTAGE_MATCH_LIST. The
 * screen sets up its toolbar title, back button and status-bar margin first. It closes itself when
 * the list is empty or missing, and otherwise fills a vertical RecyclerView with horizontal
 * dividers.
 */
package com.sina.lottery.hero.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.hero.R
import com.sina.lottery.hero.adapter.AdvantageMatchAdapter
import com.sina.lottery.hero.databinding.ActivityHeroAdvantageMatchBinding
import com.sina.lottery.hero.entity.RankBean

/**
 * des:参考方案页 场次列表
 */
class HeroAdvantageMatchActivity : BaseActivity() {
    companion object {
        const val HERO_ADVANTAGE_MATCH_LIST = "match_list"
    }

    /**
     * Set in onCreate through data binding and used only after that.
     */
    private var binding: ActivityHeroAdvantageMatchBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus()
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_hero_advantage_match
        )
        //获取关联数据
        val data: List<RankBean> =
            intent?.getParcelableArrayListExtra(HERO_ADVANTAGE_MATCH_LIST) ?: emptyList()
        // The title is the string resource with its first character dropped and the remaining
        // whitespace trimmed.
        binding!!.topViewWithToolbar.title.text = getString(R.string.hero_advantage_match).drop(1).trim()
        //设置返回按钮
        binding!!.topViewWithToolbar.leftButton.setOnClickListener { finish() }
        //更新状态栏高度
        findViewById<Toolbar>(R.id.toolbar).setMarginTop()
        // The toolbar is set up before this check, so the screen may appear briefly before finish
        // closes it.
        if (data.isEmpty()) {
            finish()
            return
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.also {
            it.matchRv.layoutManager = layoutManager
            // One-pixel horizontal lines in divider_color, with the first and last edges skipped
            // so that lines only fall between rows.
            val divider = DividerDecoration.DividerBuilder()
                .setDrawVertical(false)
                .setDrawHorizontal(true)
                .setColorStart(R.color.divider_color)
                .setSkipFirstEdge(true)
                .setSkipLastEdge(true)
                .setSkipLeftEdge(false)
                .setHeight(1)
                .build()
            it.matchRv?.addItemDecoration(divider)
            val adapter = AdvantageMatchAdapter(data)
            it.matchRv?.adapter = adapter
        }

    }
}
