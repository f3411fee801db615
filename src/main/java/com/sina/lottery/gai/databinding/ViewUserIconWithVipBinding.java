/*
 * Holds typed references to an avatar container, a badge image, an avatar image view and a frame
 * image view. A generated subclass builds these from the inflated layout, and the outer view
 * becomes avatarContainer. Each field is final and set once in the constructor.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ViewUserIconWithVipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView vipBadgeImage;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final ImageView frameImage;

  protected ViewUserIconWithVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout avatarContainer, ImageView vipBadgeImage, SimpleDraweeView avatarImage,
      ImageView frameImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarContainer = avatarContainer;
    this.vipBadgeImage = vipBadgeImage;
    this.avatarImage = avatarImage;
    this.frameImage = frameImage;
  }
}
