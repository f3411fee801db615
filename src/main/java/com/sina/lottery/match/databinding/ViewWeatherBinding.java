/*
 * Holds typed, final references to the icon ImageView and the TextView of a weather layout,
 * assigned once from the views a subclass passes to the constructor.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewWeatherBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivWeather;
    @NonNull
    public final android.widget.TextView tvWeather;

    protected ViewWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivWeather
        , android.widget.TextView tvWeather
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeather = ivWeather;
        this.tvWeather = tvWeather;
    }
}
