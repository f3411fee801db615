/*
 * Binds a ranking list with three row kinds: a title with an update time, a match card, and a
 * "more" row, chosen by each item's itemType. A match card shows its first forecast match inline.
 * When there are two or more matches, the rest go into a nested RecyclerView inside an
 * ExpandableLayout that the user can toggle. The expanded flag and nested adapter for each card
 * are kept per layout position in two sparse arrays, so a rebind can restore them.
 * refreshExpandStates rebuilds the flags from each entity's isExpand and redraws the list. Clicks
 * go to the TeamInformationListener given through setListener; if none is set, clicks do nothing.
 */
package com.sina.lottery.match.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.widget.ExpandableLayout
import com.sina.lottery.match.R
import com.sina.lottery.match.entity.ItemMatchRankingContentEntity
import com.sina.lottery.match.entity.ItemMatchRankingEntity
import com.sina.lottery.match.entity.ItemRankingEntity
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textResource

class MatchRankingListAdapter(list: MutableList<ItemRankingEntity>) :
    BaseMultiItemQuickAdapter<ItemRankingEntity, BaseViewHolder>(list) {
    /**
     * Expanded flag per layout position. A missing key reads as false, meaning collapsed.
     * onExpandToggle and refreshExpandStates write it, and bindMatchCard reads it.
     */
    private val expandedStates = SparseBooleanArray() // 存储展开状态
    /**
     * Nested adapter per layout position. It is created the first time a multi-match card at that
     * position is bound, then reused on later binds. refreshExpandStates clears it.
     */
    private val expandAdapters = SparseArray<MatchRankingExpandMatchesAdapter>()
    /**
     * Receives card, nested-match and more clicks. Every call goes through ?., so a null listener
     * makes those clicks do nothing.
     */
    private var listener: TeamInformationListener? = null

    /**
     * Registers each view-type key with its layout. The same keys must appear in the when branches
     * of convert and in the itemType check in refreshExpandStates.
     */
    init {
        addItemType(4369, R.layout.item_match_ranking_title)
        addItemType(8738, R.layout.item_match_ranking_league_or_team)
        addItemType(17476, R.layout.item_match_ranking_more)
    }

    /**
     * Chooses the binding by holder.itemViewType. A view type not listed here binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: ItemRankingEntity) {
        when (holder.itemViewType) {
            4369 -> {
                val title: TextView = holder.getView(R.id.tv_item_match_ranking_title)
                val update_time: TextView = holder.getView(R.id.tv_item_match_ranking_update_time)

                title.text = item.titleEntity?.title
                // The update_template string receives titleEntity's upDateTime as its only format
                // argument.
                val content =
                    String.format(context.resources.getString(R.string.update_template), item.titleEntity?.upDateTime)


                update_time.text = content
            }

            8738 -> bindMatchCard(holder, item)

            17476 -> {
                val more: TextView = holder.getView(R.id.tv_item_match_ranking_more)

                // The listener is set again on every bind, so it always captures the item now
                // shown in this row.
                more.setOnClickListener { v -> onMoreClick(item, this, v) }
            }
        }
    }

    /**
     * Fills a match card from contentEntity. A list of more than one forecast match gives the
     * expandable layout, exactly one gives the compact layout, and a null content, null list or
     * empty list binds nothing.
     */
    private fun bindMatchCard(holder: BaseViewHolder, entity: ItemRankingEntity) {
        val leftContainer: LinearLayout = holder.getView(R.id.ll_item_match_left_container)
        val leftTitle: TextView = holder.getView(R.id.tv_item_match_ranking_left_title)
        val rightRate: TextView = holder.getView(R.id.tv_item_match_ranking_rate)
        val cardContainer: ConstraintLayout = holder.getView(R.id.cl_item_match_ranking_container)
        val team1: TextView = holder.getView(R.id.tv_item_match_ranking_team1)
        val team2: TextView = holder.getView(R.id.tv_item_match_ranking_team2)
        val leagueName: TextView = holder.getView(R.id.tv_item_match_ranking_league_name)
        val matchTime: TextView = holder.getView(R.id.tv_item_match_ranking_time)
        val matchStatus: TextView = holder.getView(R.id.tv_item_match_ranking_status)
        val matchPrice: TextView = holder.getView(R.id.tv_item_match_ranking_price)

        val divider: View = holder.getView(R.id.divider_item_match_ranking_expand)
        val expandableLayout: ExpandableLayout = holder.getView(R.id.el_item_match_ranking_container)
        val expandMatches: RecyclerView = holder.getView(R.id.rv_item_match_ranking_matches)
        val expandContainer: LinearLayout = holder.getView(R.id.ll_item_match_ranking_expand)
        val expandMatchesTv: TextView = holder.getView(R.id.tv_item_match_ranking_expand)
        val expandMatchesArrow: ImageView = holder.getView(R.id.iv_item_match_ranking_expand)

        // designPxToPx scales design sizes to this screen. singleHeight is the height of one
        // nested match row and of the compact left column; expandHeight is the left column height
        // on an expandable card.
        val singleHeight = ScreenUtils.designPxToPx(context, 80)
        val expandHeight = ScreenUtils.designPxToPx(context, 110)
        val leftLp = leftContainer.layoutParams as ConstraintLayout.LayoutParams
        // A fresh LinearLayoutManager is made on every bind. Nested scrolling is switched off so
        // the outer list does the scrolling.
        val manager = LinearLayoutManager(context)
        expandMatches.isNestedScrollingEnabled = false
        expandMatches.layoutManager = manager
        expandMatches.setHasFixedSize(true)
        val content = entity.contentEntity

        if (content != null) {
            //多场
            if ((content.forecastMatches?.size ?: -1) > 1) {
                leftLp.height = expandHeight
                leftContainer.layoutParams = leftLp
                divider.visibility = View.VISIBLE
                expandableLayout.visibility = View.VISIBLE
                expandContainer.visibility = View.VISIBLE

                val lp = expandMatches.layoutParams as FrameLayout.LayoutParams
                // The nested list gets one row height per hidden match. For example, 4 forecast
                // matches give 3 × singleHeight.
                lp.height = singleHeight * (content.forecastMatches!!.size - 1)
                expandMatches.layoutParams = lp
                // Asks the layout manager to prefetch as many items as there are forecast matches,
                // so the nested rows are ready before the user expands.
                manager.initialPrefetchItemCount = content.forecastMatches!!.size

                // League modules use leagueName as the title and team modules use teamName. Any
                // other moduleType clears the title so a recycled view shows none.
                when (content.moduleType) {
                    "type_league" -> leftTitle.text = content.leagueName
                    "type_team" -> leftTitle.text = content.teamName
                    else -> leftTitle.text = null
                }
                // rightPct is shown with a percent sign, so 75 becomes "75%".
                rightRate.text = "${content.rightPct}%"
                team1.text = content.forecastMatches?.get(0)?.team1 ?: ""
                team2.text = content.forecastMatches?.get(0)?.team2 ?: ""
                matchTime.text = content.forecastMatches?.get(0)?.matchTime
                leagueName.text = content.forecastMatches?.get(0)?.league
                matchStatus.text = content.forecastMatches?.get(0)?.statusCn

                // The price is shown only when the first match has a non-blank salePrice,
                // formatted through pao_unit. Otherwise the text is set to empty so a recycled
                // view drops its old price.
                val price =
                    if (!content.forecastMatches?.get(0)?.salePrice.isNullOrBlank())
                        String.format(
                            context.resources.getString(R.string.pao_unit),
                            content.forecastMatches?.get(0)?.salePrice
                        )
                    else ""
                matchPrice.text = price
                // In team mode, the side whose id equals teamId is shown in bold. Every branch
                // sets both typefaces, so a recycled view never keeps bold text from an earlier
                // item.
                if (content.moduleType == "type_team") {
                    if (TextUtils.equals(content.teamId, content.forecastMatches?.get(0)?.team1Id)) {
                        team1.typeface = Typeface.DEFAULT_BOLD
                        team2.typeface = Typeface.DEFAULT
                    } else if (TextUtils.equals(content.teamId, content.forecastMatches?.get(0)?.team2Id)) {
                        team1.typeface = Typeface.DEFAULT
                        team2.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        team1.typeface = Typeface.DEFAULT
                        team2.typeface = Typeface.DEFAULT

                    }
                } else {
                    team1.typeface = Typeface.DEFAULT
                    team2.typeface = Typeface.DEFAULT
                }

                // A tap on the card body opens information for the first match only. The nested
                // rows have their own click handler.
                cardContainer.setOnClickListener { v ->
                    onCardClick(
                        this,
                        content,
                        v
                    )
                }

                //添加adapter
                if (expandAdapters.get(holder.layoutPosition) != null) {
                    expandMatches.adapter = expandAdapters.get(holder.layoutPosition)
                } else {
                    val matchAdapter = MatchRankingExpandMatchesAdapter(
                        content.forecastMatches!!.subList(
                            1,
                            content.forecastMatches!!.size
                        ), content.moduleType, content.teamId
                    )
                    expandMatches.adapter = matchAdapter
                    expandAdapters.put(holder.layoutPosition, matchAdapter)
                }

                // The item click listener is attached to the cached adapter on every bind, whether
                // that adapter was just created or reused.
                expandAdapters.get(holder.layoutPosition)
                    .setOnItemClickListener { expandAdapter, view, position ->
                        onExpandedMatchClick(
                            this,
                            expandAdapter,
                            view,
                            position
                        )
                    }

                // 使用保存的展开状态恢复UI
                expandableLayout.setExpandedState(expandedStates.get(holder.layoutPosition, false), false)

                // 设置初始文本和图标
                if (expandedStates.get(holder.layoutPosition, false)) {
                    expandMatchesTv.textResource = R.string.match_ranking_close_other_matches
                    expandMatchesArrow.imageResource = R.drawable.ic_match_ranking_close
                } else {
                    // The collapsed label shows how many matches are hidden. For example, 4
                    // matches gives 3.
                    expandMatchesTv.text = String.format(
                        context.resources.getString(R.string.match_ranking_other_matches),
                        content.forecastMatches!!.size - 1
                    )
                    expandMatchesArrow.imageResource = R.drawable.ic_match_ranking_expand
                }

                // The toggle gets the holder and the label and arrow views so it can update them
                // in place without a rebind.
                expandContainer.setOnClickListener { v ->
                    onExpandToggle(
                        this, holder, expandableLayout, entity, expandMatchesTv, content,
                        expandMatchesArrow, v
                    )
                }

            } else {
                //单场
                if ((content.forecastMatches?.size ?: -1) == 1) {
                    leftLp.height = singleHeight
                    leftContainer.layoutParams = leftLp
                    divider.visibility = View.INVISIBLE
                    expandableLayout.visibility = View.GONE
                    expandContainer.visibility = View.GONE

                    when (content.moduleType) {
                        "type_league" -> leftTitle.text = content.leagueName
                        "type_team" -> leftTitle.text = content.teamName
                        else -> leftTitle.text = null
                    }
                    rightRate.text = "${content.rightPct}%"
                    team1.text = content.forecastMatches?.get(0)?.team1 ?: ""
                    team2.text = content.forecastMatches?.get(0)?.team2 ?: ""
                    matchTime.text = content.forecastMatches?.get(0)?.matchTime
                    leagueName.text = content.forecastMatches?.get(0)?.league
                    matchStatus.text = content.forecastMatches?.get(0)?.statusCn

                    val price =
                        if (!content.forecastMatches?.get(0)?.salePrice.isNullOrBlank())
                            String.format(
                                context.resources.getString(R.string.pao_unit),
                                content.forecastMatches?.get(0)?.salePrice
                            )
                        else ""
                    matchPrice.text = price

                    if (content.moduleType == "type_team") {
                        if (TextUtils.equals(content.teamId, content.forecastMatches?.get(0)?.team1Id)) {
                            team1.typeface = Typeface.DEFAULT_BOLD
                            team2.typeface = Typeface.DEFAULT
                        } else if (TextUtils.equals(content.teamId, content.forecastMatches?.get(0)?.team2Id)) {
                            team1.typeface = Typeface.DEFAULT
                            team2.typeface = Typeface.DEFAULT_BOLD
                        } else {
                            team1.typeface = Typeface.DEFAULT
                            team2.typeface = Typeface.DEFAULT

                        }
                    } else {
                        team1.typeface = Typeface.DEFAULT
                        team2.typeface = Typeface.DEFAULT
                    }

                    // The compact card only has the card-level click, since there is no nested
                    // list.
                    cardContainer.setOnClickListener { v -> onSingleCardClick(this, content, v) }

                }
            }
        }
    }

    /**
     * 查看情报
     */
    private fun onCardClick(
        adapter: MatchRankingListAdapter,
        content: ItemMatchRankingContentEntity,
        v: View?
    ) {
        // Passes the first match's matchId and its product id and type. A null anywhere in the
        // chain is passed on as null.
        adapter.listener?.onInformationSelected(
            content.forecastMatches?.get(0)?.matchId,
            content.forecastMatches?.get(0)?.pdtInfo?.pdtId,
            content.forecastMatches?.get(0)?.pdtInfo?.pdtType
        )
    }

    /**
     * 查看情报
     */
    private fun onExpandedMatchClick(
        adapter: MatchRankingListAdapter,
        matchesAdapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int,
    ) {
        // position indexes the nested adapter's data, which starts at the second forecast match.
        // The cast assumes that data holds ItemMatchRankingEntity items.
        val entity = matchesAdapter.data[position] as ItemMatchRankingEntity

        adapter.listener?.onInformationSelected(
            entity.matchId,
            entity.pdtInfo?.pdtId,
            entity.pdtInfo?.pdtType
        )
    }

    /**
     * 切换展开/收起状态
     */
    private fun onExpandToggle(
        adapter: MatchRankingListAdapter,
        holder: BaseViewHolder,
        expandableLayout: ExpandableLayout,
        item: ItemRankingEntity,
        expandTv: TextView,
        content: ItemMatchRankingContentEntity,
        expandArrow: ImageView,
        v: View?,
    ) {
        // Reads the current flag, then writes the inverse in three places: the layout, the
        // entity's isExpand (which refreshExpandStates later reads), and expandedStates.
        val isExpanded = adapter.expandedStates.get(holder.layoutPosition, false)
        expandableLayout.setExpanded(!isExpanded)
        item.contentEntity?.isExpand = !isExpanded
        adapter.expandedStates.put(
            holder.layoutPosition,
            !isExpanded
        )
        // 更新文本和图标
        if (isExpanded) {
            expandTv.text = String.format(
                adapter.context.resources.getString(R.string.match_ranking_other_matches),
                content.forecastMatches!!.size - 1
            )
            expandArrow.imageResource = R.drawable.ic_match_ranking_expand
        } else {
            expandTv.textResource = R.string.match_ranking_close_other_matches
            expandArrow.imageResource = R.drawable.ic_match_ranking_close
        }
    }

    /**
     * 查看情报
     */
    private fun onSingleCardClick(
        adapter: MatchRankingListAdapter,
        content: ItemMatchRankingContentEntity,
        v: View?
    ) {
        adapter.listener?.onInformationSelected(
            content.forecastMatches?.get(0)?.matchId,
            content.forecastMatches?.get(0)?.pdtInfo?.pdtId,
            content.forecastMatches?.get(0)?.pdtInfo?.pdtType
        )
    }

    /**
     * 查看更多排行
     */
    private fun onMoreClick(item: ItemRankingEntity, adapter: MatchRankingListAdapter, v: View) {
        // type is null when the item has no moreEntity, and it is logged and passed on as null.
        val type = item.moreEntity?.type
        LogUtils2.debug("rankingMoreClick", "$type")
        adapter.listener?.onMoreSelected(type)
    }

    /**
     * 按数据中的展开标记重建所有item的展开状态并刷新
     */
    fun refreshExpandStates() {
        // Both caches are cleared so entries keyed by old positions are dropped. Nested adapters
        // are rebuilt as each card binds again.
        expandedStates.clear()
        expandAdapters.clear()

        for (i in 0..<data.size) {
            val item: ItemRankingEntity = data[i]
            // Only match cards carry an expanded flag. Each flag is stored under its data index i,
            // the key that bindMatchCard later reads through layoutPosition.
            if (item.itemType == 8738) {
                val content = item.contentEntity

                if (content != null) {
                    if (content.isExpand) {
                        // Only true flags are stored, since a missing key already reads as
                        // collapsed.
                        expandedStates.put(i, true) // 保持展开状态
                    }
                }
            }
        }

        // A full refresh rebinds every visible card, so each one picks up the rebuilt flags and
        // builds a new nested adapter.
        notifyDataSetChanged()
    }

    /**
     * Passing null removes the listener, after which all clicks are ignored.
     */
    fun setListener(listener: TeamInformationListener?) {
        this.listener = listener
    }
}
