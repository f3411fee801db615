/*
 * Shows a live page URL in webViewLive. The top bar has two optional buttons, hidden unless create
 * was called with showOrientation true. The replace button forwards its clicks to a listener
 * supplied through setClickListener. The orientation button opens MatchLiveActivity with the same
 * URL.
 */
package com.sina.lottery.match.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.setMarginTopWithStatusBar
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.FragmentMatchLiveBinding
import kotlin.jvm.JvmStatic

class MatchLiveFragment : BaseFragment() {
    private var binding: FragmentMatchLiveBinding? = null
    private var url: String? = null
    /**
     * Supplied by the host; while it is null, taps on the replace button do nothing.
     */
    private var clickListener: View.OnClickListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_live, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.webViewLive?.configure()
        // Read untyped and turned into text with toString below; it is null when the key is
        // absent.
        val matchUrl = arguments?.get("matchUrl")
        // Comparing with true makes a missing key, or a non-boolean value, count as false.
        val showOrientation = arguments?.get("SHOW_ORIENTATION") == true
        if (showOrientation) {
            binding?.ivChangeOrientation?.visibility = View.VISIBLE
            binding?.ivReplace?.visibility = View.VISIBLE
        } else {
            binding?.ivChangeOrientation?.visibility = View.GONE
            binding?.ivReplace?.visibility = View.GONE
        }

        binding?.rlTop?.setMarginTopWithStatusBar()
        matchUrl?.let {
            url = it.toString()
            if (!url.isNullOrEmpty()) {
                // A null or empty URL loads nothing and leaves the web view blank.
                binding?.webViewLive?.loadUrl(url!!)
            }
        }
        binding?.ivReplace?.setOnClickListener {
            // The listener is read at click time, so calling setClickListener after the view is
            // created still works.
            clickListener?.onClick(it)
        }
        binding?.ivChangeOrientation?.setOnClickListener {
            context?.let { context ->
                val intent = Intent()
                intent.setClass(context, MatchLiveActivity::class.java)
                // If url is null the activity gets no extra, shows its missing-parameter toast and
                // finishes.
                intent.putExtra("KEY_URL", url)
                startActivity(intent)
            }
        }
    }

    fun setClickListener(clickListener: View.OnClickListener) {
        this.clickListener = clickListener
    }

    companion object MatchLiveFactory {
        @JvmStatic
        fun create(matchURL: String, showOrientation: Boolean): MatchLiveFragment {
            val fragment = MatchLiveFragment()
            val bundle = Bundle()
            bundle.putString("matchUrl", matchURL)
            bundle.putBoolean("SHOW_ORIENTATION", showOrientation)
            fragment.arguments = bundle
            return fragment
        }
    }
}
