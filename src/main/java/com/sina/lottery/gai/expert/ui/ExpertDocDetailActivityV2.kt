/*
 * Shows one expert article on a screen reached through the route "/qt/docDetail". onCreate first
 * reads and checks the intent extras, then builds the page through ExpertArticleDetailImpl and
 * starts an ArticleDetailPresenter that loads the document. Clicks from that page arrive in
 * exeClick for follow, retry, back and share, and the unfollow dialog answers through onClick.
 * Both the back key and the left button leave through finishWithFollowResult.
 */
package com.sina.lottery.gai.expert.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.presenter.ArticleDetailPresenter
import com.sina.lottery.common.share.WeChatShareHelper
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.article.ArticleDialogListener
import com.sina.lottery.common.ui.article.ExpertArticleDetailImpl
import com.sina.lottery.gai.R
import com.sina.lottery.gai.api.ApiUrls.ExpertShareUrls

@Route(path = "/qt/docDetail")
class ExpertDocDetailActivityV2 : BaseActivity(), ArticleDialogListener {

    private var expertId: String? = null
    private var newsId: String? = null
    private var title: String? = null
    private var presenter: ArticleDetailPresenter? = null
    private var isFootball = true

    private val articleDetail = ExpertArticleDetailImpl()

    override fun exeClick(view: View?) {
        super.exeClick(view)
        when (view?.id) {
            // With no expert entity loaded yet, the click does nothing; a followed expert gets a
            // confirmation dialog instead of an immediate unfollow, and the unfollow itself is
            // sent from onClick.
            R.id.btn_expert_follow -> presenter?.let {
                val entity = it.getExpertEntity() ?: return
                if (entity.isFollowed) { // 已关注
                    EventTracker.onEvent(this, "schemedetail_expert_unfollow_click")
                    articleDetail.showUnfollowDialog()
                } else { // 未关注
                    EventTracker.onEvent(this, "schemedetail_expert_follow_click")
                    it.followExpert(entity.expertId)
                }
            }
            // Retries the load with the same ids; newsId is non-null here because onCreate returns
            // before setting up the page when newsId is empty.
            R.id.fl_network_error -> presenter?.loadExpertDoc(expertId, newsId!!)
            R.id.left_button -> articleDetail.finishWithFollowResult()
            R.id.right_button -> {
                // A blank title gives the generic expertdetail_text; otherwise the expert's name
                // and the title are used when the expert entity is loaded, and just the title when
                // it is not.
                val text: String = if (TextUtils.isEmpty(title) || title!!.isBlank()) {
                    this.resources.getString(R.string.expertdetail_text)
                } else {
                    presenter?.getExpertEntity()?.let { entity ->
                        String.format(this.resources.getString(R.string.expert_doc_detail_share_title),
                                entity.name, title)
                    }
                            ?: String.format(this.resources.getString(R.string.share_default_mark), title)
                }

                // The image URL is passed as an empty string.
                WeChatShareHelper().openShareActivity(this,
                        text,
                        getString(R.string.expertdetail_desc),
                        String.format(ExpertShareUrls.EXPERT_DOC_DETAIL_SHARE_URL, expertId, newsId),
                        "", 16, null
                )
            }
            else -> {
            }
        }
    }

    /**
     * Returns true on error, not on success: missing extras become empty strings, an empty or null
     * newsId fails at once, and only a present newsId goes on to the base class check.
     */
    override fun getIntentDataAndNecessaryParameterCheck(): Boolean {
        intent?.let {
            isFootball = getIntent().getBooleanExtra("KEY_IS_FOOTBALL", true)
            expertId = if (getIntent().hasExtra("expertId")) getIntent().getStringExtra("expertId") else ""
            newsId = if (getIntent().hasExtra("newsId")) getIntent().getStringExtra("newsId") else ""
            title = if (getIntent().hasExtra("title")) getIntent().getStringExtra("title") else ""
        }
        var paramError = TextUtils.isEmpty(newsId)
        if (!paramError) {
            paramError = super.getIntentDataAndNecessaryParameterCheck()
        }
        return paramError
    }

    override fun onBackPressed() {
        articleDetail.finishWithFollowResult()
    }

    /**
     * ArticleDialogListener callback; this activity is registered as the dialog listener in
     * onCreate. A null or blank expertId sends no request.
     */
    override fun onClick() {
        if (null != expertId && expertId!!.isNotBlank()) {
            presenter?.unfollowExpert(expertId!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check runs before any view is inflated, so an invalid intent never reaches the
        // presenter.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException()
            return
        }
        applyImmersiveStatus()

        val contentView = layoutInflater.inflate(R.layout.article_detail_common_layout, null)
        setContentView(contentView)

        // bindViews comes first so that the header, JS bridge and listener setup calls act on the
        // inflated content view.
        articleDetail.bindViews(this, contentView)
        articleDetail.initHeaderViews()
        // 初始化专家详情的jsbridge
        articleDetail.initJsBridge()
        articleDetail.setActionClickListener(this)
        articleDetail.setDialogListener(this)
        articleDetail.setArticleTitle(title)
        ScreenUtils.resetDensity(this)

        // The presenter is added as a lifecycle observer before it starts loading the document.
        presenter = ArticleDetailPresenter(this, articleDetail, false)
        presenter!!.also {
            lifecycle.addObserver(it)
            it.loadExpertDoc(expertId, newsId!!)
        }
    }

}
