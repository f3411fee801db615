/*
 * Two-step guide popup: tapping the top panel hides it and shows the bottom one. Tapping the
 * bottom panel or the text view closes the popup.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sina.lottery.gai.R
import razerdp.basepopup.BasePopupWindow

class UserTypeGuidePop(ctx: Context) : BasePopupWindow(ctx) {

    init {
        setContentView(R.layout.pop_user_type_guide)
    }

    /**
     * The content layout must hold all three ids. These lookups are typed non-null, so a missing
     * view makes the listener setup fail.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val findTextview = contentView.findViewById<TextView>(R.id.find_textview)
        val pop1 = contentView.findViewById<ConstraintLayout>(R.id.top_pop_layout)
        val pop2 = contentView.findViewById<ConstraintLayout>(R.id.bottom_pop_layout)

        findTextview.setOnClickListener { dismiss() }
        pop1.setOnClickListener{
            pop1.visibility = View.GONE
            pop2.visibility = View.VISIBLE
        }
        pop2.setOnClickListener { dismiss() }
    }
}
