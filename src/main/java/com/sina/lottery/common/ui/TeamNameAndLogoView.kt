/*
 * A view that shows a team's logo, loaded from a URL, next to its name. setTeam picks
 * seat_football_team_icon when isFootball is true and seat_nba_team_icon otherwise, and uses it as
 * both the placeholder and the failure image. It then hands the URL to the image view and writes
 * the name.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ViewTeamLogoAndNameBinding

class TeamNameAndLogoView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val binding: ViewTeamLogoAndNameBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_team_logo_and_name, this, true)

    /**
     * The sport flag only decides which drawable is used; the URL and the name are applied the
     * same way in both cases.
     */
    fun setTeam(isFootball: Boolean, logoUrl: String, teamName: String) {
        if (isFootball) {
            binding.logoImage.hierarchy
                .apply {
                    setPlaceholderImage(R.drawable.seat_football_team_icon)
                }
            binding.logoImage.hierarchy.setFailureImage(R.drawable.seat_football_team_icon)
        } else {
            binding.logoImage.hierarchy
                .apply {
                    setPlaceholderImage(R.drawable.seat_nba_team_icon)
                }
            binding.logoImage.hierarchy.setFailureImage(R.drawable.seat_nba_team_icon)
        }
        binding.logoImage.setImageURI(logoUrl)
        binding.nameText.setText(teamName)
    }
}
