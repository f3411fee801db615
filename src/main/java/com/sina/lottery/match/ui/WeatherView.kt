/*
 * A ConstraintLayout that inflates its weather layout into itself and shows a weather icon and a
 * line of text, both set through updateWeather.
 */
package com.sina.lottery.match.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.ViewWeatherBinding

class WeatherView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the bound layout's views become children of this view.
     */
    private val binding: ViewWeatherBinding = DataBindingUtil.inflate<ViewWeatherBinding>(
        LayoutInflater.from(ctx), R.layout.view_weather, this, true
    )

    fun updateWeather(weatherType: String, environment: String) {
        binding.tvWeather.text = environment
        // Maps the type codes "1" to "13" to the drawable with the same number. Any other value
        // falls back to weather_1, so "14" shows weather_1.
        val weatherImage = when (weatherType){
            "1" -> R.drawable.weather_1
            "2" -> R.drawable.weather_2
            "3" -> R.drawable.weather_3
            "4" -> R.drawable.weather_4
            "5" -> R.drawable.weather_5
            "6" -> R.drawable.weather_6
            "7" -> R.drawable.weather_7
            "8" -> R.drawable.weather_8
            "9" -> R.drawable.weather_9
            "10" -> R.drawable.weather_10
            "11" -> R.drawable.weather_11
            "12" -> R.drawable.weather_12
            "13" -> R.drawable.weather_13
            else -> R.drawable.weather_1
        }
        binding.ivWeather.setImageResource(weatherImage)
    }
}
