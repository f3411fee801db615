/*
 * Shows the record-rules screen: the integer "type" extra chooses one of two rule strings, under a
 * fixed title, and the back button closes the screen.
 */
package com.sina.lottery.hero.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.hero.R
import org.jetbrains.anko.textResource

@Route(path = "/hero/heroDocRecordRule")
class HeroDocRecordRuleActivity : BaseActivity() {

    var mDocType: Int = 1

    /**
     * The back button's listener is this activity, so its clicks arrive here.
     */
    override fun exeClick(v: View?) {
        super.exeClick(v)
        v?.let {
            if (v.id == R.id.left_button) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus()
        setContentView(R.layout.activity_hero_doc_record_rule)
        // A missing extra defaults to 1.
        mDocType = intent.getIntExtra("type", 1)
        val toolbar = findViewById<Toolbar>(R.id.toolbar).also {
            it.setMarginTop()
        }
        val title = findViewById<TextView>(R.id.title)
        val leftButton = findViewById<ImageView>(R.id.left_button)

        title.text = "战绩规则"
        leftButton.setOnClickListener(this)

        val tvDocRecordRule = findViewById<TextView>(R.id.tv_hero_doc_record_rule)

        // Any type other than 1 or 2 leaves the text view as the layout defines it.
        when (mDocType) {
            1 -> tvDocRecordRule.textResource = R.string.hero_match_zj_rule
            2 -> tvDocRecordRule.textResource = R.string.hero_number_zj_rule
        }
    }

}
