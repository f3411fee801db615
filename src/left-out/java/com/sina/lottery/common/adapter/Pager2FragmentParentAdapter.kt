/*
 * Backs a ViewPager2 with the fragments list, returning the entry at each page position and
 * counting pages by the list size; reading either before the lateinit list is set throws.
 */
package com.sina.lottery.common.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sina.lottery.common.ui.BaseFragment

/**
 * description: Fragment设置到ViewPager2的适配器
 **/
class Pager2FragmentParentAdapter protected constructor() : FragmentStateAdapter(null as Fragment?) {

    private lateinit var fragments: List<BaseFragment>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
