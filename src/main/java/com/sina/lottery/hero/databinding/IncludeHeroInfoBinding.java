/*
 * Exposes the views of the hero info header as final fields, each set once when a subclass calls
 * the constructor and kept for the binding's whole life.
 */
package com.sina.lottery.hero.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.common.ui.HeroZhanJiGroup;

/**
 * Binding base for the hero info header of the hero detail screen; the constructor takes the views
 * in the order of their ids, the fields carry the names the screen uses.
 */
public abstract class IncludeHeroInfoBinding extends ViewDataBinding {

    /**
     * Receives the view passed as advantageGame.
     */
    @NonNull
    public final TextView tvZhanjiTag;

    /**
     * Receives the advantageMatch view.
     */
    @NonNull
    public final TextView tvLeagueRank;

    /**
     * Receives the fansNum view.
     */
    @NonNull
    public final TextView tvHeroFansCount;

    @NonNull
    public final TextView tvFollowStatus;

    @NonNull
    public final SimpleDraweeView ivHeroIcon;

    /**
     * Receives the heroIndex view.
     */
    @NonNull
    public final TextView tvHeroHistory;

    @NonNull
    public final TextView tvHeroName;

    /**
     * Receives the heroSummary view.
     */
    @NonNull
    public final TextView tvHeroDesc;

    /**
     * Receives the listMatch view.
     */
    @NonNull
    public final RecyclerView rvLeague;

    /**
     * Receives the openAdvantageList view.
     */
    @NonNull
    public final TextView leagueRankMore;

    /**
     * Receives the style view.
     */
    @NonNull
    public final TextView tvHeroStrategyType;

    @NonNull
    public final TextView tvHeroTag;

    /**
     * Receives the zhanJiGroup view.
     */
    @NonNull
    public final HeroZhanJiGroup zhanjiContainer;

    /**
     * Views are matched by position only, and most arguments are TextViews, so passing two of them
     * in swapped order still compiles and binds each field to the other view.
     */
    protected IncludeHeroInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView advantageGame, TextView advantageMatch, View dashDivider, TextView fansNum, TextView fansRemind, TextView follow, SimpleDraweeView heroIcon, TextView heroIndex, TextView heroName, TextView heroSummary, RecyclerView listMatch, TextView openAdvantageList, TextView style, TextView styleRemind, TextView tvHeroTag, HeroZhanJiGroup zhanJiGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvZhanjiTag = advantageGame;
        this.tvLeagueRank = advantageMatch;
        this.tvHeroFansCount = fansNum;
        this.tvFollowStatus = follow;
        this.ivHeroIcon = heroIcon;
        this.tvHeroHistory = heroIndex;
        this.tvHeroName = heroName;
        this.tvHeroDesc = heroSummary;
        this.rvLeague = listMatch;
        this.leagueRankMore = openAdvantageList;
        this.tvHeroStrategyType = style;
        this.tvHeroTag = tvHeroTag;
        this.zhanjiContainer = zhanJiGroup;
    }
}
