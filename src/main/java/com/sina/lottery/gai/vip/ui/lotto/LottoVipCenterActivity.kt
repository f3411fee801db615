/*
 * Shows the lottery VIP guide page. A config fetched by LottoVipConfigBiz fills the example image,
 * up to three questions and the pay view, while the membership state held in BaseLottoVipActivity
 * drives the top view and the pay view's visibility. onCreate starts the config load, wires the
 * entry buttons and draws the top view. onResume then either fetches the state, when lottoVipState
 * is null, or only refreshes. A bean delivered through onNewIntent replaces lottoVipState, so a
 * new intent without one makes the next onResume fetch again.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoVipGuideBinding
import com.sina.lottery.gai.vip.presenter2.LottoVipConfigBiz
import com.sina.lottery.gai.vip.callback.LottoVipConfigListener
import com.sina.lottery.gai.vip.adapter.QuestionAndAnswerAdapter
import com.sina.lottery.gai.vip.entity.lotto.LottoVipConfigBean
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean

@Route(path = "/lottoVip/lottoVipHomePage")
class LottoVipCenterActivity : BaseLottoVipActivity() {

    /**
     * Set in onCreate and unbound in onDestroy.
     */
    var binding: ActivityLottoVipGuideBinding? = null

    /**
     * Runs only from the config callback, so the pay view is bound with whatever vipStateStr holds
     * at that moment; later state results only update its visibility.
     */
    private fun updateConfigViews(bean: LottoVipConfigBean) {
        binding?.ivProduceExample?.setImageURI(bean.lottoVipProduceExampleUrl)
        setupQuestionList(bean)
        val s = vipStateStr
        binding?.openVipPayView?.bind(bean, s, false)
    }

    private fun refreshTopView() {
        // The top view gets both the state string and the state bean, and its action opens the
        // purchase page.
        binding?.topView?.bind(
            vipStateStr,
            lottoVipState,
            { ARouter.getInstance().build("/lottoVip/lottoVipPurchasePage").navigation() }
        )
    }

    private fun setupQuestionList(bean: LottoVipConfigBean) {
        val questionList = bean.questionList ?: return
        val b = binding ?: return
        // The list and its "more" link are set up whenever there is at least one question;
        // with none nothing is bound.
        if (questionList.isNotEmpty()) {
            // At most the first three questions are listed, while the "more" link passes the full
            // list.
            val list = questionList.take(3)
            val adapter = QuestionAndAnswerAdapter(list.toMutableList())
            // Tapping a row flips that question's isOpen flag and redraws only that row; the item
            // comes from the same three-item list the adapter holds, so positions match.
            adapter.setOnItemClickListener { _, _, position ->
                val vipBean = list[position]
                vipBean.isOpen = !vipBean.isOpen
                adapter.notifyItemChanged(position)
            }
            val manager = LinearLayoutManager(this)
            b.rvQuestion?.adapter = adapter
            b.rvQuestion?.layoutManager = manager
            adapter.notifyDataSetChanged()
            b.moreQuestion?.setTitle("更多问题")
            b.moreQuestion.setOnClickListener {
                val postcard = ARouter.getInstance().build("/lottoVip/questionAndAnswer")
                postcard.withParcelableArrayList(
                    "KEY_QUESTION_LIST_KEY",
                    questionList as ArrayList<out Parcelable>
                ).navigation()
            }
        }
    }

    private fun loadConfig() {
        LottoVipConfigBiz(this, object : LottoVipConfigListener {
            // A failed load leaves the example image, questions and pay view as the layout defines
            // them.
            override fun onConfigLoaded(configBean: LottoVipConfigBean) {
                updateConfigViews(configBean)
            }

            override fun onLoadFailed() {
            }
        }).loadConfig()
    }

    private fun initListener() {
        val b = binding ?: return
        // Each entry reads vipStateStr at click time rather than when the listener is set, so the
        // opened page receives the current state.
        b.freeDocsEntry.setOnClickListener {
            ARouter.getInstance().build("/lottoVip/lottoVipFreeDocsPage")
                .withString("KEY_VIP_STATE_STR", vipStateStr)
                .navigation()
        }
        b.xuanHaoEntry.setOnClickListener {
            ARouter.getInstance().build("/lottoVip/lottoVipXuanHaoPage")
                .withString("KEY_VIP_STATE_STR", vipStateStr)
                .navigation()
        }
        b.couponPackageEntry.setOnClickListener {
            ARouter.getInstance().build("/lottoVip/lottoVipCouponPackagePage")
                .withString("KEY_VIP_STATE_STR", vipStateStr)
                .navigation()
        }
        b.keFuEntry.setOnClickListener {
            ARouter.getInstance().build("/lottoVip/vipKeFu")
                .withString("KEY_VIP_STATE_STR", vipStateStr)
                .navigation()
        }
    }

    private fun setupToolbar() {
        val worldColor = ContextCompat.getColor(this, R.color.b16_100)
        binding?.commonToolbar?.apply {
            toolbar.setBackgroundColor(worldColor)
            ivLeft.setImageResource(R.drawable.vip_back_black)
            tvTitle.text = "数字彩会员"
            leftContainer.setOnClickListener { finish() }
        }
    }

    override fun getVipStateNetSuccess(lottoVipStateBean: LottoVipStateBean) {
        // super runs before the refresh, so the views read vipStateStr and lottoVipState only
        // after the base class has handled the new bean.
        super.getVipStateNetSuccess(lottoVipStateBean)
        refreshTopView()
        binding?.openVipPayView?.updateVisibility(vipStateStr)
    }

    override fun notLoginUI() {
        // Without a login, the pay view is bound with no config.
        binding?.openVipPayView?.bind(null, vipStateStr, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lotto_vip_guide)
        setupToolbar()
        loadConfig()
        initListener()
        // Draws the top view with whatever state exists before onResume possibly fetches a newer
        // one.
        refreshTopView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Assigned even when the extra is missing; the resulting null makes the following
            // onResume fetch the state.
            lottoVipState = intent.getParcelableExtra<LottoVipStateBean>("KEY_VIP_STATE")
            if (lottoVipState != null) {
                refreshTopView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With no bean the state is fetched; with one, the top view and pay view are refreshed.
        if (lottoVipState == null) {
            getVipStateBeanNet()
        } else {
            refreshTopView()
            binding?.openVipPayView?.updateVisibility(vipStateStr)
        }
    }
}
