/*
 * Runs an article detail screen whose body is a web view inside a scroll container, with a
 * toolbar, a header, loading dots and a network-error panel. bindViews must run first: it fills
 * the lateinit view fields and registers this object as an observer of the activity's lifecycle.
 * initJsBridge then exposes a JsBridge to page scripts and hooks a broadcast receiver to it. The
 * resume and destroy handlers use both, so initJsBridge must run before those events, or the
 * lateinit access throws. The bridge's load callbacks switch the screen between the article and
 * error states.
 */
package com.sina.lottery.common.ui.article

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.base.view.PaoWebView
import com.sina.lottery.common.R
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.jsbridge.JsBridge
import com.sina.lottery.common.jsbridge.base.IJsBridgeView
import com.sina.lottery.common.jsbridge.helper.JsBroadcastReceiver
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.setMarginTop
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textResource

open class ArticleDetailImpl : IJsBridgeView, LifecycleObserver, PaoWebView.StatusListener {
    private lateinit var jsBridge: JsBridge
    private lateinit var jsBroadcastReceiver: JsBroadcastReceiver

    /**
     * Set only by bindViews. While it is null, hideProgress, login prompts and toasts are skipped.
     */
    var activity: BaseActivity? = null
        private set

    lateinit var toolbar: Toolbar
    lateinit var divider: View
    lateinit var ivBack: ImageView
    lateinit var tvTitle: TextView
    lateinit var ivShare: ImageView

    lateinit var flArticleDetail: FrameLayout
    lateinit var mArticleContainer: ScrollView
    lateinit var llArticleHeader: LinearLayout
    lateinit var articleContent: FrameLayout
    lateinit var mWebView: PaoWebView
    lateinit var flNetworkError: FrameLayout
    lateinit var ivLoading: DotLoadingView

    private var showShareButton: Boolean = false
    open fun bindViews(activity: BaseActivity?, root: View) {
        this.activity = activity
        toolbar = root.findViewById(R.id.toolbar)
        divider = root.findViewById(R.id.divider_toolbar)
        ivBack = root.findViewById(R.id.left_button)
        tvTitle = root.findViewById(R.id.title)
        ivShare = root.findViewById(R.id.right_button)

        flArticleDetail = root.findViewById(R.id.fl_article_detail)
        mArticleContainer = root.findViewById(R.id.scroll_article_detail_container)
        llArticleHeader = root.findViewById(R.id.ll_article_detail_header)
        articleContent = root.findViewById(R.id.fl_article_detail_content)
        mWebView = root.findViewById(R.id.web_article_detail_content)
        flNetworkError = root.findViewById(R.id.fl_network_error)
        ivLoading = root.findViewById(R.id.iv_article_detail_loading)

        ivBack.visibility = View.VISIBLE
        tvTitle.textResource = R.string.article_detail_title

        ivShare.imageResource = R.drawable.share
        ivShare.visibility = View.GONE

        // Registering here ties the web view's pause, resume and teardown to the activity through
        // the annotated handlers below.
        activity?.lifecycle?.addObserver(this@ArticleDetailImpl)

        toolbar.setMarginTop()
    }

    open fun loadUrl2(url: String?) {
        // A null or blank URL is ignored and the current page stays loaded.
        if (!url.isNullOrBlank()) {
            mWebView.loadUrl(url)
            LogUtils2.debug("内嵌链接", url)
        }
    }

    /**
     * One listener serves back, share and the error panel, so it has to tell them apart by the
     * clicked view.
     */
    open fun setActionClickListener(clickListener: View.OnClickListener) {
        ivBack.setOnClickListener(clickListener)
        ivShare.setOnClickListener(clickListener)
        flNetworkError.setOnClickListener(clickListener)
    }

    open fun showArticle() {
        activity?.hideProgress()
        ivLoading.visibility = View.GONE
        mArticleContainer.visibility = View.VISIBLE
        llArticleHeader.visibility = View.VISIBLE
        flNetworkError.visibility = View.GONE
        // The share icon, hidden in bindViews, shows only when showShareButton is true.
        ivShare.visibility = if (showShareButton) View.VISIBLE else View.GONE

        scheduleWebViewResize()
    }

    // Re-measures the web view several times while its content is still growing.
    private fun scheduleWebViewResize() {
        // The counter lives inside the runnable, so one chain re-measures 10 times: first at 500
        // ms, then every 300 ms, the last about 3200 ms after showArticle. Each call to
        // showArticle starts its own chain.
        val task = object : Runnable {
            private var times: Int = 0
            override fun run() {
                remeasureWebView()
                if (++times < 10) {
                    mWebView.postDelayed(this, 300)
                }
            }
        }
        mWebView.postDelayed(task, 500)
    }

    private fun remeasureWebView() {
        // Measure specs of 0 mean UNSPECIFIED, so the web view reports the full height of its
        // content rather than a height bounded by its parent. That height is then fixed in its
        // layout params.
        mWebView.measure(0, 0)
        val h = mWebView.measuredHeight
        val vp =  mWebView.layoutParams
        vp.height = h
        // -1 is MATCH_PARENT: the view stays as wide as its parent and only its height follows the
        // content.
        vp.width = -1
        mWebView.layoutParams = vp
        // This undoes the INVISIBLE set by showError once a later showArticle reaches a resize.
        mWebView.visibility = View.VISIBLE
    }

    open fun showError() {
        activity?.hideProgress()
        ivLoading.visibility = View.GONE
        mArticleContainer.visibility = View.VISIBLE
        llArticleHeader.visibility = View.GONE
        // INVISIBLE keeps the web view's space. Unlike showArticle, this schedules no resize.
        mWebView.visibility = View.INVISIBLE
        flNetworkError.visibility = View.VISIBLE
        ivShare.visibility = if (showShareButton) View.VISIBLE else View.GONE
    }

    open fun showLoadingState() {
        ivLoading.visibility = View.VISIBLE
        ivLoading.startLoading()
    }

    override fun addPriceLayout(top: ViewGroup?, params: FrameLayout.LayoutParams?) {
       // The given view is added last to the frame, so it is drawn above the children already
       // there.
       flArticleDetail.addView(top,params)
    }

    override fun loadError() {
        showError()
    }

    override fun loadSuccess() {
        showArticle()
    }

    override fun close() {
    }

    open fun requestLogin() {
        activity?.showLoginDialog()
    }

    override fun hideDefaultTitleBar() {
    }

    override fun changeOrientation(screenOrientation: Boolean, url: String?) {
    }

    override fun setShareUrl(url: String?) {
    }

    open fun showToast(msg: String?) {
        // A null or blank message, or a missing activity, skips the toast.
        if (!msg.isNullOrBlank()) activity?.let {
            ToastUtil.showShortToast(it, msg)
        }
    }

    override fun updateTitle(title: String?) {

    }

    override fun hideMoreOptions() {
    }

    override fun onProgress(progress: Int) {
    }

    override fun receivedTitle(title: String?) {
    }

    fun initJsBridge() {
        mWebView.configure()
        jsBridge = JsBridge(mWebView, this)
        jsBroadcastReceiver = JsBroadcastReceiver(jsBridge)
        registerBroadcasts()
        // Page scripts reach the bridge through the JavaScript global NativeAPI.
        mWebView.addJavascriptInterface(jsBridge, "NativeAPI")
        mWebView.setStatusListener(this)
    }

    open fun registerBroadcasts() {
        // One receiver is registered for all four actions: the JsBroadcastReceiver built around
        // jsBridge.
        val builder = BroadcastUtil.getRegisterBuilder()
            .addAction("com.sina.lottery.gai_handle_js_callback")
            .addAction("login_status_changed")
            .addAction("com.sina.lottery.gai_pay_success_action")
            .addAction("com.sina.lottery.gai_share_result")
        builder.setReceiver(jsBroadcastReceiver).register()
    }
    open fun unregisterReceiver() {
        BroadcastUtil.unregisterBroadcast(jsBroadcastReceiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        unregisterReceiver()
        mWebView.releaseWebView()
        jsBridge.nativeApiRecycle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        mWebView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        // Resumes the web view first, then calls handleErroJSCall on the receiver on every resume.
        mWebView.onResume()
        jsBroadcastReceiver.handleErroJSCall()
    }
}
