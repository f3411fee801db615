/*
 * Banner adapter for match cards: each page inflates ItemFocusMatchBinding into MyViewHolder, and
 * onBindView hands the match at that position to bind. bind fills match number, league, time,
 * shortened team names, a count-or-VS badge and both logos. Null fields become empty text, a
 * hidden time view or a cleared logo.
 */
package com.sina.lottery.common.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ItemFocusMatchBinding
import com.sina.lottery.common.entity.MatchDetailEntity
import com.youth.banner.adapter.BannerAdapter
import org.jetbrains.anko.backgroundResource

class FocusMatchBannerAdapter(private val list: MutableList<MatchDetailEntity>) : BannerAdapter<MatchDetailEntity, FocusMatchBannerAdapter.MyViewHolder>(list) {

    override fun onBindView(
        holder: MyViewHolder?,
        data: MatchDetailEntity?,
        position: Int,
        size: Int
    ) {
        // The item is read from the constructor list by position, not from the data argument, so
        // position must be a valid index into list.
        val item = list[position]
        holder?.bind(item)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyViewHolder {
        val binding = ItemFocusMatchBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false
        )
        return MyViewHolder(binding)
    }

    class MyViewHolder(private val binding: ItemFocusMatchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Team names are cut to at most this many characters: "Barcelona" shows as "Barc", while
         * "Roma" stays whole.
         */
        private val teamNameMaxLength = 4
        fun bind(item: MatchDetailEntity) {
            binding.tvMatchNo.text = item.matchNo ?: ""
            binding.tvLeague.text = item.league ?: ""
            // matchTime is formatted as month-day hour:minute; a null time hides the view with
            // GONE.
            item.matchTime?.let {
                binding.tvTime.text = DateUtil.formatTimestamp(it, "MM-dd HH:mm")
                binding.tvTime.visibility = View.VISIBLE
            } ?: let {
                binding.tvTime.visibility = View.GONE
            }
            val team1 = item.team1
            if(team1 == null) binding.tvTeam1.setText("")
            else binding.tvTeam1.setText(team1.subSequence(0, team1.length.coerceAtMost(teamNameMaxLength)))
            val team2 = item.team2
            if(team2 == null) binding.tvTeam2.setText("")
            else binding.tvTeam2.setText(team2.subSequence(0, team2.length.coerceAtMost(teamNameMaxLength)))
            item.expertNewsCount?.let {
                // A positive count such as 3 shows "3解读" on a pink rounded background; zero or
                // less clears the background and shows "VS".
                if(it.toInt() > 0){
                    binding.tvDocs.backgroundResource = R.drawable.shape_pink_radius10
                    binding.tvDocs.text = "${it.toInt()}解读"
                } else {
                    binding.tvDocs.background = null
                    binding.tvDocs.setText("VS")
                }
            }
            val logo1 = item.logo1
            // A null or empty logo URL sets Uri.EMPTY, clearing the image left from the holder's
            // previous match.
            if (logo1.isNullOrEmpty()) {
                binding.ivLogo1.setImageURI(Uri.EMPTY)
            } else {
                binding.ivLogo1.setImageURI(Uri.parse(logo1))
            }
            val logo2 = item.logo2
            if (logo2.isNullOrEmpty()) {
                binding.ivLogo2.setImageURI(Uri.EMPTY)
            } else {
                binding.ivLogo2.setImageURI(Uri.parse(logo2))
            }
        }
    }
}
