/*
 * Holds typed references to a tools section: an icon, a relative-layout container, a recycler list
 * and a title text view. The fields are final and are filled once by a generated subclass through
 * the protected constructor, in the order iconImage, toolsLayout, toolsList, titleText.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewSzcToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout toolsLayout;

  @NonNull
  public final RecyclerView toolsList;

  @NonNull
  public final TextView titleText;

  protected ViewSzcToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout toolsLayout, RecyclerView toolsList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.toolsLayout = toolsLayout;
    this.toolsList = toolsList;
    this.titleText = titleText;
  }
}
