/*
 * Shows an expert's article for the news id passed in through the route's intent extras. onCreate
 * first validates the extras, then builds the shared article layout through
 * ExpertArticleDetailImpl. It then hands that view to an ArticleDetailPresenter, which is
 * registered as a lifecycle observer and loads the document. Clicks from the view come back
 * through exeClick, and the unfollow confirmation dialog calls back through onClick.
 */
package com.sina.lottery.lotto.expert.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.bitmap.ScorePopupHelper
import com.sina.lottery.common.presenter.ArticleDetailPresenter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.article.ArticleDialogListener
import com.sina.lottery.common.ui.article.ExpertArticleDetailImpl
import com.sina.lottery.lotto.R

@Route(path = "/lottoExpert/docDetail")
class DigitalExpertArticleDetailActivity: BaseActivity(), ArticleDialogListener {

    private var title: String? = null
    private var newsId: String? = null
    /**
     * Set to an empty string rather than left null when the intent has no such extra, so onClick
     * treats it as blank and does nothing.
     */
    private var expertId: String? = null

    private val articleDetail = ExpertArticleDetailImpl()

    private var presenter: ArticleDetailPresenter? = null

    override fun exeClick(v: View?) {
        super.exeClick(v)
        when (v?.id) {
            R.id.left_button -> onBackPressed()
            // Retries the load after a network error; newsId is non-empty here because onCreate
            // returns early when it is missing.
            R.id.fl_network_error -> presenter?.loadExpertDoc(expertId, newsId!!)
            R.id.btn_expert_follow -> {
                // Following goes straight to the presenter, while unfollowing only opens a
                // confirmation dialog; a confirmed unfollow arrives later in onClick.
                presenter?.getExpertEntity()?.let { user ->
                    if (user.isFollowed) {
                        articleDetail.showUnfollowDialog()
                    } else {
                        presenter?.followExpert(user.expertId)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Returns true when the parameters are invalid, which makes onCreate call paramException and
     * stop; a missing or empty newsId always counts as invalid, otherwise the base class decides.
     */
    override fun getIntentDataAndNecessaryParameterCheck(): Boolean {
        intent?.let {
            if (it.hasExtra("title")) {
                title = it.getStringExtra("title")
            }
            expertId = if (it.hasExtra("expertId")) {
                it.getStringExtra("expertId")
            } else {
                ""
            }
            if (it.hasExtra("newsId")) {
                newsId = it.getStringExtra("newsId")
            }
        }
        return if (TextUtils.isEmpty(newsId)) true else super.getIntentDataAndNecessaryParameterCheck()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException()
            return
        }

        applyImmersiveStatus()

        @SuppressLint("InflateParams")
        val view = layoutInflater.inflate(R.layout.article_detail_common_layout, null)
        setContentView(view)

        // Views are bound first, then the header, JS bridge and both listeners are configured on
        // them.
        articleDetail.bindViews(this, view)
        articleDetail.initHeaderViews()
        articleDetail.initJsBridge()
        articleDetail.setActionClickListener(this)
        articleDetail.setDialogListener(this)
        articleDetail.setArticleTitle(title)
        ScreenUtils.resetDensity(this)

        presenter = ArticleDetailPresenter(this, articleDetail, true)
        // Added as an observer so the presenter receives this activity's lifecycle events, then
        // the first document load starts immediately.
        this.lifecycle.addObserver(presenter!!)
        presenter!!.loadExpertDoc(expertId, newsId!!)
    }

    override fun onClick() {
        expertId?.let {
            if (!it.isBlank()) {
                presenter?.unfollowExpert(it)
            }
        }
    }

    override fun onBackPressed() {
        // When isVipBuy is true and the helper allows it, a rating popup is shown instead of
        // closing, so this back press does not finish the activity.
        if (presenter?.isVipBuy() == true && ScorePopupHelper.shouldShowScore()) {
            ScorePopupHelper.showPopup(this, "4")
            return
        }
        finish()
    }

}
