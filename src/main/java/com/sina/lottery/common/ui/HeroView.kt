/*
 * Binds a hero card and keeps the bound id and name so the card's own click listener can open
 * /hero/expertDetail with them. bind is bindWithCounts with no count or tag, and the record tags
 * go to the embedded HeroZhanJiGroup, whose buildZhanJiTags also builds the map for the sport row.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.CustomHeroViewBinding

/**
 * A hero's card: logo, name, personal tag, count of documents on sale and record tags. A tap opens
 * the hero's detail page for the id given at bind time.
 */
class HeroView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding: CustomHeroViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.custom_hero_view, this, true)

    /**
     * Read at tap time, so the latest bind decides where a tap goes.
     */
    private var heroId: String? = null
    private var heroName: String? = null

    init {
        setOnClickListener {
            // A null or empty id makes the tap do nothing.
            if (!heroId.isNullOrEmpty()) {
                RouterUtils.getPostcard("/hero/expertDetail")
                    .withString("expertId", heroId)
                    .withString("name", heroName).navigation()
            }
        }
    }

    /**
     * The per-sport record tags as the map that bind reads.
     */
    fun buildParams(football: String?, basketball: String?, zc: String?): HashMap<String, String> {
        // The map never gets a league entry, so the league tag stays hidden when this map is
        // passed to bind.
        return binding.heroZhanJiGroup.buildZhanJiTags(football, basketball, zc)
    }

    fun bind(
        id: String?,
        name: String?,
        logo: String?,
        isSport: Boolean,
        tags: List<String>?,
        hashTags: Map<String, String>?
    ) {
        // Null count and tag hide both labels.
        bindWithCounts(id, name, logo, null, null, isSport, tags, hashTags)
    }

    /**
     * A blank count or tag hides its label.
     */
    fun bindWithCounts(
        id: String?,
        name: String?,
        logo: String?,
        count: String?,
        tag: String?,
        isSport: Boolean,
        tags: List<String>?,
        hashTags: Map<String, String>?
    ) {
        heroId = id
        heroName = name
        binding.heroNameText.text = name ?: ""
        FrescoHelper.setImageUriString(binding.heroIcon, logo)
        // Blank text such as spaces also hides the label.
        binding.docCountText.visibility = if (count.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.docCountText.text = count ?: ""
        binding.tagText.visibility = if (tag.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tagText.text = tag ?: ""
        // isSport picks which input is used: hashTags for the sport row, tags otherwise.
        binding.heroZhanJiGroup.bind(isSport, tags, hashTags)
    }
}
