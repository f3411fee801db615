/*
 * Drives an expert info view from one of two business objects, chosen once at construction. One is
 * a lotto expert biz and the other a general expert biz. loadExpertInfo builds a follow-status biz
 * for the expert, requests follow status, shows loading and starts the info load. The results come
 * back through the callback overloads that match the chosen biz. Follow results are turned into a
 * (followed, subscribed) pair for the view. Every path that reports follow status also hides an
 * activity's progress.
 */
package com.sina.lottery.common.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.common.captcha.ExpertBiz;
import com.sina.lottery.common.captcha.ExpertFollowBiz;
import com.sina.lottery.common.captcha.FollowStatusCallback;
import com.sina.lottery.common.captcha.LottoExpertBiz;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.entity.LottoExpertInfoBean;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ExpertInfoView;

import java.util.Map;

public class ExpertPresenter implements ExpertBiz.ExpertCallback,
        LottoExpertBiz.LottoExpertCallback {
    private ExpertInfoView view;
    private ExpertBiz expertBiz;
    private LottoExpertBiz lottoExpertBiz;
    private ExpertFollowBiz followBiz;
    private IUserService userService;

    private Context context;
    private String expertId;
    /**
     * True selects the lotto biz and its callbacks; false selects the general expert biz.
     */
    private boolean useExpertBiz;

    public ExpertPresenter(Context context, ExpertInfoView view, boolean useExpertBiz) {
        this.context = context;
        this.view = view;
        this.useExpertBiz = useExpertBiz;
        userService = RouterUtils.getUserService();
        // Load and refresh calls need a non-null context here, because otherwise neither biz is
        // created.
        if (context != null) {
            if (useExpertBiz) {
                lottoExpertBiz = new LottoExpertBiz(context, this);
            } else {
                expertBiz = new ExpertBiz(context, this, false);
            }
        }
    }

    public void loadExpertInfo(String expertId) {
        if (TextUtils.isEmpty(expertId)) {
            return;
        }
        // A new follow biz is made on each load and replaces any earlier one; requestFollowStatus
        // and onDetailLoaded depend on it having been created here.
        followBiz = new ExpertFollowBiz(context, useExpertBiz, expertId, new FollowStatusCallback() {
            @Override
            public void onFail() {
                onFollowStatusFailed();
            }

            @Override
            public void onFollowStatus(@NonNull Map<String, String> checkFollowStatus,
                                       @NonNull Map<String, String> isOpenSubscribeList) {
                handleFollowStatus(checkFollowStatus, isOpenSubscribeList);
            }
        }, null);
        followBiz.followExpert();
        // Stored so that handleFollowStatus can look this expert up in the returned maps.
        this.expertId = expertId;
        if (view != null) {
            view.showLoading();
        }
        if (useExpertBiz) {
            lottoExpertBiz.loadInfo(expertId);
        } else {
            expertBiz.loadExpert(expertId);
        }
    }

    public void refreshExpertInfo(String expertId) {
        if (TextUtils.isEmpty(expertId)) {
            return;
        }
        this.expertId = expertId;
        // A refresh loads detail data, or history for the general biz; results arrive through the
        // onDetailLoaded overloads.
        if (useExpertBiz) {
            lottoExpertBiz.loadDetail(expertId);
        } else {
            expertBiz.loadExpertHistory(expertId);
        }
    }

    @Override
    public void onInfoLoaded(ItemExpertEntity data) {
        if (view != null) {
            view.showExpertInfo(data);
        }
    }

    @Override
    public void onDetailLoaded(ItemExpertEntity data) {
        if (view != null) {
            view.updateExpertInfo(data);
        }
        // Only the general-expert detail callback fetches follow status again; the lotto overload
        // does not.
        followBiz.followExpert();
    }

    @Override
    public void onInfoLoaded(LottoExpertInfoBean data) {
        if (view != null) {
            view.showLottoExpertInfo(data);
        }
    }

    @Override
    public void onDetailLoaded(LottoExpertInfoBean data) {
        if (view != null) {
            view.updateLottoExpertInfo(data);
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.showError();
        }
    }

    /**
     * Hides an activity's progress and reports neither followed nor subscribed.
     */
    public void onFollowStatusFailed() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
        if (view != null) {
            view.getFollowAndSubscribeStatus(false, false);
        }
    }

    public void handleFollowStatus(Map<String, String> checkFollowStatus, Map<String, String> isOpenSubscribeList) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
        // A missing id or follow map is reported as (false, false).
        if (TextUtils.isEmpty(expertId) || checkFollowStatus == null) {
            if (view != null) {
                view.getFollowAndSubscribeStatus(false, false);
            }
            return;
        }
        try {
            String followStatus = checkFollowStatus.get(expertId);
            // The expert counts as followed only when its map value is exactly "1", and as
            // subscribed only when the subscribe map also holds "1". For example, {id:"1"} with
            // {id:"0"} gives (true, false).
            if (!TextUtils.isEmpty(followStatus) && "1".equals(followStatus)) {
                String subscribeStatus = isOpenSubscribeList.get(expertId);
                if (view != null) {
                    view.getFollowAndSubscribeStatus(true, TextUtils.equals("1", subscribeStatus));
                }
            } else {
                if (view != null) {
                    view.getFollowAndSubscribeStatus(false, false);
                }
            }
        } catch (Exception e) {
            if (view != null) {
                view.getFollowAndSubscribeStatus(false, false);
            }
        }
    }

    public void requestFollowStatus(String expertId) {
        // Progress is shown even when no request follows; only the follow callbacks hide it.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress("");
        }
        if (!TextUtils.isEmpty(expertId) && followBiz != null) {
            followBiz.followExpert();
        }
    }

    /**
     * The null checks let this run before any load has happened or when only one biz exists.
     */
    public void cancelAllTasks() {
        if (expertBiz != null) {
            expertBiz.cancelTask();
        }
        if (lottoExpertBiz != null) {
            lottoExpertBiz.cancelTask();
        }
        if (followBiz != null) {
            followBiz.cancelTask();
        }
    }
}
