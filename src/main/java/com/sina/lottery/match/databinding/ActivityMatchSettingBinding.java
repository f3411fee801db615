/*
 * Declares typed references to the views of the match settings screen, so code can read and change
 * them without looking them up by id. Every field is final and is assigned once in the single
 * constructor, in parameter order, which a subclass fills from the layout. Three ConstraintLayout
 * Groups let a caller change the visibility of several views at once. The toolbar is a nested
 * binding of an included layout. The switches are ImageViews, so their on or off look comes from
 * whatever the caller sets on them.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the match settings screen: the included toolbar, the notification switches (tipView),
 * and the sound, vibration, popup and list display switches with their rows. Field names follow the
 * screen's use; the layout ids are given beside each.
 */
public abstract class ActivityMatchSettingBinding extends ViewDataBinding {

    /**
     * A Group over the views its layout lists. Changing its visibility changes theirs together, so
     * hiding it hides those views as one.
     */
    @NonNull  // id GoalGroup
    public final androidx.constraintlayout.widget.Group footballRedCardGroup;
    /**
     * Another Group, keyed by cardGroup. The field name and the id differ, so search the layout by
     * the id when tracing it.
     */
    @NonNull  // id cardGroup
    public final androidx.constraintlayout.widget.Group footballOptions;
    /**
     * A plain ConstraintLayout container, the only non-Group layout among the first four fields.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGoal;
    /**
     * A Group keyed by groupMatchListFootball; setting its visibility sets the visibility of every
     * view it references.
     */
    @NonNull  // id groupMatchListFootball
    public final androidx.constraintlayout.widget.Group footballDisplayGroup;
    /**
     * ImageView is not Checkable, so this switch has no checked state of its own. Its look comes
     * from the image or state the caller sets.
     */
    @NonNull  // id ivNotify
    public final android.widget.ImageView switchNotifyOnlyCollect;
    /**
     * The sound, on-screen and vibration switches come in red-card and score pairs. The ids in
     * each pair differ only in the RedCard or Score part.
     */
    @NonNull  // id ivRedCardSound
    public final android.widget.ImageView switchRedCardSound;
    @NonNull  // id ivRedCardUI
    public final android.widget.ImageView switchRedCardUi;
    @NonNull  // id ivRedCardVibration
    public final android.widget.ImageView switchRedCardVibration;
    @NonNull  // id ivScoreSound
    public final android.widget.ImageView switchScoreSound;
    @NonNull  // id ivScoreUI
    public final android.widget.ImageView switchScoreUi;
    @NonNull  // id ivScoreVibration
    public final android.widget.ImageView switchScoreVibration;
    @NonNull  // id ivShowIndex
    public final android.widget.ImageView switchShowIndex;
    /**
     * Field name and id differ here too: switchShowNeutralFootball is keyed by ivShowNeutral.
     */
    @NonNull  // id ivShowNeutral
    public final android.widget.ImageView switchShowNeutralFootball;
    @NonNull  // id ivShowRank
    public final android.widget.ImageView switchShowRank;
    @NonNull  // id ivShowRedCard
    public final android.widget.ImageView switchShowRedCard;
    @NonNull  // id ivTop
    public final android.widget.ImageView switchSetTop;
    @NonNull  // id ivYellowCard
    public final android.widget.ImageView switchYellowCard;
    /**
     * Divider views, typed as plain View, with no text or image of their own.
     */
    @NonNull
    public final android.view.View line0;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line4;
    @NonNull
    public final android.view.View line5;
    @NonNull
    public final android.view.View line6;
    @NonNull
    public final android.view.View line7;
    @NonNull
    public final android.view.View line8;
    @NonNull
    public final android.view.View line9;
    /**
     * Six row containers, one for each sound, on-screen and vibration option of the red-card and
     * score sets. They match the six switch ImageViews above by name.
     */
    @NonNull  // id llRedCardSound
    public final android.widget.LinearLayout layoutRedCardSound;
    @NonNull  // id llRedCardUI
    public final android.widget.LinearLayout layoutRedCardUi;
    @NonNull  // id llRedCardVibration
    public final android.widget.LinearLayout layoutRedCardVibration;
    @NonNull  // id llScoreSound
    public final android.widget.LinearLayout layoutScoreSound;
    @NonNull  // id llScoreUI
    public final android.widget.LinearLayout layoutScoreUi;
    @NonNull  // id llScoreVibration
    public final android.widget.LinearLayout layoutScoreVibration;
    /**
     * Nested binding for the included toolbar layout. Its views are reached through that object's
     * own fields, not through this class.
     */
    @NonNull
    public final com.sina.lottery.common.databinding.TopViewWithToolbarBinding toolbar;
    /**
     * Label TextViews from here down to tvYellowCard. Each option label shares its name stem with
     * a switch, such as tvScoreSound with switchScoreSound.
     */
    @NonNull
    public final android.widget.TextView tvGoalNotifyTitle;
    @NonNull
    public final android.widget.TextView tvMatchListTitle;
    @NonNull
    public final android.widget.TextView tvNotifyTitle;
    @NonNull
    public final android.widget.TextView tvRedCardNotify;
    @NonNull
    public final android.widget.TextView tvRedCardSound;
    @NonNull
    public final android.widget.TextView tvRedCardUI;
    @NonNull
    public final android.widget.TextView tvRedCardVibration;
    @NonNull
    public final android.widget.TextView tvScoreNotify;
    @NonNull
    public final android.widget.TextView tvScoreSound;
    @NonNull
    public final android.widget.TextView tvScoreUI;
    @NonNull
    public final android.widget.TextView tvScoreVibration;
    @NonNull
    public final android.widget.TextView tvSetTop;
    @NonNull
    public final android.widget.TextView tvShowIndex;
    @NonNull
    public final android.widget.TextView tvShowNeutral;
    @NonNull
    public final android.widget.TextView tvShowRank;
    @NonNull
    public final android.widget.TextView tvShowRedCard;
    @NonNull
    public final android.widget.TextView tvYellowCard;
    /**
     * Custom notification view keyed by viewFootballNotify; it is the last constructor argument.
     */
    @NonNull  // id viewFootballNotify
    public final com.sina.lottery.match.ui.ViewSportsNotify tipView;

    /**
     * Parameters arrive in the order the fields are declared. A subclass must pass them in exactly
     * this order, because many share a type and a swap would still compile.
     */
    protected ActivityMatchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Group footballRedCardGroup,
            androidx.constraintlayout.widget.Group footballOptions,
            androidx.constraintlayout.widget.ConstraintLayout clGoal,
            androidx.constraintlayout.widget.Group footballDisplayGroup,
            android.widget.ImageView switchNotifyOnlyCollect,
            android.widget.ImageView switchRedCardSound,
            android.widget.ImageView switchRedCardUi,
            android.widget.ImageView switchRedCardVibration,
            android.widget.ImageView switchScoreSound,
            android.widget.ImageView switchScoreUi,
            android.widget.ImageView switchScoreVibration,
            android.widget.ImageView switchShowIndex,
            android.widget.ImageView switchShowNeutralFootball,
            android.widget.ImageView switchShowRank,
            android.widget.ImageView switchShowRedCard,
            android.widget.ImageView switchSetTop,
            android.widget.ImageView switchYellowCard,
            android.view.View line0,
            android.view.View line1,
            android.view.View line2,
            android.view.View line4,
            android.view.View line5,
            android.view.View line6,
            android.view.View line7,
            android.view.View line8,
            android.view.View line9,
            android.widget.LinearLayout layoutRedCardSound,
            android.widget.LinearLayout layoutRedCardUi,
            android.widget.LinearLayout layoutRedCardVibration,
            android.widget.LinearLayout layoutScoreSound,
            android.widget.LinearLayout layoutScoreUi,
            android.widget.LinearLayout layoutScoreVibration,
            com.sina.lottery.common.databinding.TopViewWithToolbarBinding toolbar,
            android.widget.TextView tvGoalNotifyTitle,
            android.widget.TextView tvMatchListTitle,
            android.widget.TextView tvNotifyTitle,
            android.widget.TextView tvRedCardNotify,
            android.widget.TextView tvRedCardSound,
            android.widget.TextView tvRedCardUI,
            android.widget.TextView tvRedCardVibration,
            android.widget.TextView tvScoreNotify,
            android.widget.TextView tvScoreSound,
            android.widget.TextView tvScoreUI,
            android.widget.TextView tvScoreVibration,
            android.widget.TextView tvSetTop,
            android.widget.TextView tvShowIndex,
            android.widget.TextView tvShowNeutral,
            android.widget.TextView tvShowRank,
            android.widget.TextView tvShowRedCard,
            android.widget.TextView tvYellowCard,
            com.sina.lottery.match.ui.ViewSportsNotify tipView) {
        // Passes the root and the count of observed fields up to ViewDataBinding before any field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.footballRedCardGroup = footballRedCardGroup;
        this.footballOptions = footballOptions;
        this.clGoal = clGoal;
        this.footballDisplayGroup = footballDisplayGroup;
        this.switchNotifyOnlyCollect = switchNotifyOnlyCollect;
        this.switchRedCardSound = switchRedCardSound;
        this.switchRedCardUi = switchRedCardUi;
        this.switchRedCardVibration = switchRedCardVibration;
        this.switchScoreSound = switchScoreSound;
        this.switchScoreUi = switchScoreUi;
        this.switchScoreVibration = switchScoreVibration;
        this.switchShowIndex = switchShowIndex;
        this.switchShowNeutralFootball = switchShowNeutralFootball;
        this.switchShowRank = switchShowRank;
        this.switchShowRedCard = switchShowRedCard;
        this.switchSetTop = switchSetTop;
        this.switchYellowCard = switchYellowCard;
        this.line0 = line0;
        this.line1 = line1;
        this.line2 = line2;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.line9 = line9;
        this.layoutRedCardSound = layoutRedCardSound;
        this.layoutRedCardUi = layoutRedCardUi;
        this.layoutRedCardVibration = layoutRedCardVibration;
        this.layoutScoreSound = layoutScoreSound;
        this.layoutScoreUi = layoutScoreUi;
        this.layoutScoreVibration = layoutScoreVibration;
        this.toolbar = toolbar;
        this.tvGoalNotifyTitle = tvGoalNotifyTitle;
        this.tvMatchListTitle = tvMatchListTitle;
        this.tvNotifyTitle = tvNotifyTitle;
        this.tvRedCardNotify = tvRedCardNotify;
        this.tvRedCardSound = tvRedCardSound;
        this.tvRedCardUI = tvRedCardUI;
        this.tvRedCardVibration = tvRedCardVibration;
        this.tvScoreNotify = tvScoreNotify;
        this.tvScoreSound = tvScoreSound;
        this.tvScoreUI = tvScoreUI;
        this.tvScoreVibration = tvScoreVibration;
        this.tvSetTop = tvSetTop;
        this.tvShowIndex = tvShowIndex;
        this.tvShowNeutral = tvShowNeutral;
        this.tvShowRank = tvShowRank;
        this.tvShowRedCard = tvShowRedCard;
        this.tvYellowCard = tvYellowCard;
        // Last assignment; after it, every final field holds the view passed for it.
        this.tipView = tipView;
    }
}
