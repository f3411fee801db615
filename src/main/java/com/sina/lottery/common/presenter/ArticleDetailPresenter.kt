/*
 * Drives an expert article screen: loadExpertDoc starts the web page and the expert request, and
 * the ExpertBiz answer comes back through onInfoLoaded, which shows the card and, for a logged-in
 * user, asks FollowBiz for the follow map. Follow and unfollow results return through onSucceeded,
 * onFailed and onMessage and go to the view. A pay-success receiver registered at construction
 * flips vipBuy, and cancel undoes that registration and stops both requests when the observed
 * lifecycle reaches ON_DESTROY.
 */
package com.sina.lottery.common.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.common.R
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.captcha.ExpertBiz
import com.sina.lottery.common.captcha.FollowBiz
import com.sina.lottery.common.entity.ItemExpertEntity
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.jsbridge.helper.JsBroadcastReceiver
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.article.ExpertArticleDetailImpl

/**
 * Expert article page: the article is the web page (number or football article by isDigital), the
 * expert card comes from the expert info request, follow and unfollow go through FollowBiz, and a
 * VIP purchase made on the page is remembered from the pay-success broadcast.
 */
class ArticleDetailPresenter(
    private val activity: BaseActivity,
    private val view: ExpertArticleDetailImpl,
    private val isDigital: Boolean
) : LifecycleObserver, ExpertBiz.ExpertCallback, FollowBiz.ActionCallback {

    private val expertBiz = ExpertBiz(activity, this, isDigital)
    private val followBiz = FollowBiz(activity, isDigital).also {
        it.setActionCallback(this)
        // Reads the current expertId when the map arrives, so it checks the id of the latest
        // loadExpertDoc; a null map or a missing or non-"1" entry shows unfollowed.
        it.setMapCallback(object : FollowBiz.MapCallback {
            override fun onMapLoaded(followMap: HashMap<String, String>?) {
                view.updateFollowState(followMap?.get(expertId) == "1")
            }

            override fun onError() {
                view.updateFollowState(false)
            }
        })
    }
    private var expertEntity: ItemExpertEntity? = null
    private var expertId: String? = null
    /**
     * Once true it stays true for the presenter's life; nothing here resets it.
     */
    private var vipBuy = false

    private val payReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Pay-success broadcasts without a true KEY_IS_VIP_BUY leave vipBuy as it is.
            if (intent?.getBooleanExtra("KEY_IS_VIP_BUY", false) == true) {
                vipBuy = true
            }
        }
    }

    init {
        BroadcastUtil.getRegisterBuilder().addAction(JsBroadcastReceiver.ACTION_PAY_SUCCESS_ACTION)
            .setReceiver(payReceiver).register()
    }

    fun getExpertEntity(): ItemExpertEntity? = expertEntity

    fun isVipBuy(): Boolean = vipBuy

    /**
     * Without an expert id the expert card stays hidden.
     */
    fun loadExpertDoc(expertId: String?, newsId: String) {
        this.expertId = expertId
        view.showLoadingState()
        // The chosen URL is a format string that String.format fills with newsId.
        val url = if (isDigital) LotteryUrls.ArticleUrls.numberArticleUrl else LotteryUrls.ArticleUrls.qiutongArticleUrl
        view.loadUrl2(String.format(url, newsId))
        // Covers both null and empty ids; the page itself still loads.
        if (expertId.isNullOrEmpty()) {
            view.showExpert(null, isDigital)
        } else {
            expertBiz.loadExpert(expertId)
        }
    }

    override fun onInfoLoaded(expertInfo: ItemExpertEntity?) {
        expertEntity = expertInfo
        view.showExpert(expertInfo, isDigital)
        // Non-null info with a logged-in user asks for the follow map; non-null info when logged
        // out shows unfollowed; null info leaves the follow state alone. A null user service
        // counts as logged out.
        if (expertInfo != null && RouterUtils.getUserService()?.isLoggedIn() == true) {
            followBiz.checkFollowStatus(expertId)
        } else if (expertInfo != null) {
            view.updateFollowState(false)
        }
    }

    override fun onDetailLoaded(expertInfo: ItemExpertEntity?) {
        onInfoLoaded(expertInfo)
    }

    override fun onError() {
        view.showExpert(null, isDigital)
    }

    fun followExpert(expertId: String?) {
        if (RouterUtils.getUserService()?.isLoggedIn() != true) {
            view.requestLogin()
            return
        }
        followBiz.follow(expertId)
    }

    /**
     * Unlike followExpert there is no login check here.
     */
    fun unfollowExpert(expertId: String) {
        followBiz.unfollow(expertId)
    }

    override fun onSucceeded(add: Boolean) {
        view.applyFollowState(add)
        view.showToast(activity.getString(if (add) R.string.expert_follow_suc_tip else R.string.expert_unfollow_suc_tip))
    }

    override fun onMessage(msg: String?) {
        // A null message shows an empty dialog.
        view.showTipDialog(msg.orEmpty())
    }

    override fun onFailed(add: Boolean) {
        view.showToast(activity.getString(R.string.expert_follow_fail_tip))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        // Undoes the registration made in init.
        BroadcastUtil.unregisterBroadcast(payReceiver)
        expertBiz.cancelTask()
        followBiz.cancelTask()
    }
}
