/*
 * Exposes the five views of a hero card, including a HeroZhanJiGroup, as public final fields.
 * Unlike CustomExpertViewNoZhanjiBinding it has no root field, so the root stays with the
 * subclass.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.common.ui.HeroZhanJiGroup;

public abstract class CustomHeroViewBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView heroIcon;

  @NonNull
  public final HeroZhanJiGroup heroZhanJiGroup;

  @NonNull
  public final TextView docCountText;

  @NonNull
  public final TextView heroNameText;

  @NonNull
  public final TextView tagText;

  /**
   * Stores each view once; the fields are final, so they keep these views for the life of the
   * binding.
   */
  protected CustomHeroViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView heroIcon, HeroZhanJiGroup heroZhanJiGroup, TextView docCountText,
      TextView heroNameText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroIcon = heroIcon;
    this.heroZhanJiGroup = heroZhanJiGroup;
    this.docCountText = docCountText;
    this.heroNameText = heroNameText;
    this.tagText = tagText;
  }
}
