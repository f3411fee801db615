/*
 * Expert search screen: a text field whose edits show a tappable tip and hide old results, and two
 * result pages in tabs. Submitting through the keyboard's search action or tapping the tip sends
 * the same keyword to both result fragments, then shows the tabs, divider and pager. Cancel closes
 * the screen, and delete clears the field, which runs afterTextChanged and hides the results
 * again. All views are looked up in onCreate, and later callbacks dereference divider with !!, so
 * they rely on onCreate having run first.
 */
package com.sina.lottery.gai.search.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.sina.lottery.base.utils.DensityUtils
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTopBigger
import com.sina.lottery.common.widget.PagerSlidingTabStrip
import com.sina.lottery.gai.R

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/app/search")
class ExpertSearchActivity : BaseActivity(), TextWatcher, TextView.OnEditorActionListener {

    var llSearchContainer: LinearLayout? = null
    var etSearch: EditText? = null
    var ivDelete: ImageView? = null
    var tvCancel: TextView? = null
    var tvSearchTip: TextView? = null
    var tabSearchResult: PagerSlidingTabStrip? = null
    var divider: View? = null
    var vpSearchResult: ViewPager? = null
    /**
     * Order matters: index 0 is the sports ("jjc") page and index 1 the digital ("szc") page, and
     * searches are only dispatched when exactly these two are present.
     */
    val fragments: MutableList<BaseFragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus()
        setContentView(R.layout.a_expert_search)
        llSearchContainer = findViewById(R.id.ll_search_container)
        llSearchContainer?.run { setMarginTopBigger() }
        etSearch = findViewById(R.id.et_search)
        ivDelete = findViewById(R.id.iv_search_delete)
        tvCancel = findViewById(R.id.tv_search_cancel)
        tvSearchTip = findViewById(R.id.tv_search_tip)
        tabSearchResult = findViewById(R.id.tab_search_expert_result)
        divider = findViewById(R.id.view_divider)
        vpSearchResult = findViewById(R.id.vp_search_expert_result)

        // The activity itself receives text changes and editor actions, so the TextWatcher and
        // OnEditorActionListener methods below are the input path.
        etSearch?.addTextChangedListener(this)
        etSearch?.setOnEditorActionListener(this)
        // The ids of these three views are the cases handled in exeClick.
        ivDelete?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)
        tvSearchTip?.setOnClickListener(this)

        // The key type passed here selects which search URL template the fragment uses, and any
        // other value makes its search do nothing.
        var fragment = SearchExpertsResultFragment.newInstance("jjc")
        fragment.title = resources.getString(R.string.sports_profession_coursework)
        fragments.add(fragment)

        fragment = SearchExpertsResultFragment.newInstance("szc")
        fragment.title = resources.getString(R.string.digit_profession_coursework)
        fragments.add(fragment)

        vpSearchResult!!.run {
            adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments)
        }
        // Tabs take their titles and selection from the pager, so the adapter must be set before
        // setViewPager.
        tabSearchResult!!.setViewPager(vpSearchResult!!)

        // Start with only the search box: results use INVISIBLE, which keeps their layout space,
        // while the tip uses GONE.
        tvSearchTip!!.visibility = View.GONE
        tabSearchResult!!.visibility = View.INVISIBLE
        divider!!.visibility = View.INVISIBLE
        vpSearchResult!!.visibility = View.INVISIBLE
        // The keyboard is requested 200 ms later through the field's message queue rather than
        // right away.
        etSearch!!.postDelayed({ KeyboardUtils.showSoftInput(etSearch!!) }, 200)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }


    /**
     * Any edit, including clearing through the delete icon, hides the tabs and pager, so results
     * for an earlier keyword never sit beside new text until the user submits again.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!TextUtils.isEmpty(s)) {
            ivDelete?.visibility = View.VISIBLE
            tvSearchTip?.visibility = View.VISIBLE
            val tip = String.format(getString(R.string.expert_search_click_tip), s)

            // the typed keyword starts at index 5 of the tip and is shown in bold
            val span = SpannableString(tip)
            val styleSpan = StyleSpan(Typeface.BOLD)
            // For a keyword "ab" the bold span covers [5, 7); the formatted tip must be at least
            // keyword length plus 5 characters, or setSpan throws.
            span.setSpan(styleSpan, 5, s!!.length + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvSearchTip?.text = span
        } else {
            ivDelete?.visibility = View.GONE
            tvSearchTip?.visibility = View.GONE
        }
        tabSearchResult?.visibility = View.INVISIBLE
        divider!!.visibility = View.INVISIBLE
        vpSearchResult?.visibility = View.INVISIBLE
    }

    /**
     * Returns true only for the search action, which consumes it; other actions return false and
     * keep their default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            DensityUtils.hideKeyboard(this)
            // With empty text the keyboard still closes, but nothing is shown and no request is
            // made.
            if (!TextUtils.isEmpty(etSearch?.text)) {
                tvSearchTip?.visibility = View.GONE
                tabSearchResult?.visibility = View.VISIBLE
                divider!!.visibility = View.VISIBLE
                vpSearchResult?.visibility = View.VISIBLE
                // Both pages query the same keyword, so each tab fills independently from its own
                // request.
                if (fragments.size == 2) {
                    (fragments[0] as SearchExpertsResultFragment).search(etSearch?.text.toString())
                    (fragments[1] as SearchExpertsResultFragment).search(etSearch?.text.toString())
                }
            }
            return true
        }
        return false
    }

    override fun exeClick(v: View?) {
        super.exeClick(v)
        when (v?.id) {
            R.id.tv_search_cancel -> {
                finish()
            }

            R.id.iv_search_delete -> {
                // Setting empty text fires afterTextChanged, which hides the delete icon, the tip
                // and the results.
                etSearch?.setText("")
            }

            // Tapping the tip does the same as the keyboard's search action.
            R.id.tv_search_tip -> {
                DensityUtils.hideKeyboard(this)
                if (!TextUtils.isEmpty(etSearch?.text)) {
                    tvSearchTip?.visibility = View.GONE
                    tabSearchResult?.visibility = View.VISIBLE
                    divider!!.visibility = View.VISIBLE
                    vpSearchResult?.visibility = View.VISIBLE
                    if (fragments.size == 2) {
                        (fragments[0] as SearchExpertsResultFragment).search(etSearch?.text.toString())
                        (fragments[1] as SearchExpertsResultFragment).search(etSearch?.text.toString())
                    }
                }
            }
        }
    }
}
