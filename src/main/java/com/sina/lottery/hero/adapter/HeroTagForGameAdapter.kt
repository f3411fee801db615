/*
 * Binds each plain String into the tag_hero TextView of its row; a null string sets the text to
 * null, which displays as empty.
 */
package com.sina.lottery.hero.adapter

import android.widget.TextView
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder
import com.sina.lottery.hero.R

class HeroTagForGameAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, tag: String?) {
        val tagHero = helper?.getView<TextView>(R.id.tag_hero)
        tagHero?.text = tag
    }
}
