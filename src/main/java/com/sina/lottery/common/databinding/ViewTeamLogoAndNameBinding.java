/*
 * Holds a team logo image, shown through Fresco's SimpleDraweeView, and its name TextView for
 * callers, both final and set once by a subclass constructor.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_team_logo_and_name; only the views its callers use.
 */
public abstract class ViewTeamLogoAndNameBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView logoImage;

  @NonNull
  public final TextView nameText;

  /**
   * The subclass passes slot 1 as the logo and slot 2 as the name.
   */
  protected ViewTeamLogoAndNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView logoImage,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.nameText = nameText;
  }
}
