/*
 * Shows one expert article: the activity reads the expert id, article id and title from the
 * launching intent, sets up its header and click handlers, then hands the WebView to
 * ExpertDocPresenter and asks it to load both. The presenter answers through the ExpertDocView
 * callbacks, which switch the screen between loading, error, login-required and content states and
 * fill in the expert card and follow button. A broadcast receiver registered in onCreate and
 * unregistered in onDestroy reloads data after login or payment events. The cached
 * ItemExpertEntity holds the follow state shared by the click handlers, the dialogs and the result
 * returned from back().
 */
package com.sina.lottery.gai.expert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnolio.analytics.Analytics;
import com.velnolio.display.image.AppInitializer;
import com.velnolio.view.CommonDialog;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.expert.contract.ExpertDocView;
import com.sina.lottery.gai.expert.entity.ItemExpertEntity;
import com.sina.lottery.gai.expert.handle.ExpertDocPresenter;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.system_user.navigator.UserNavigator;
import com.sina.lottery.system_user.base.LoginUtil;

import java.util.HashMap;

/**
 * 专家文章详情
 */
public class ExpertDocDetailActivity extends BaseActivity implements View.OnClickListener, ExpertDocView {
    /**
     * Intent extra keys; an absent extra is read as an empty string rather than null.
     */
    public static final String KEY_DOC_ID = "key_doc_id";
    public static final String KEY_DOC_TITLE = "key_doc_title";
    public static final String KEY_EXPERT_ID = "key_expert_id";
    /**
     * Header bar views, bound by ViewInjectUtils.inject in onCreate; none of the injected fields
     * can be used before that call.
     */
    @ViewInject(R.id.left_button)
    private ImageView backButton;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.right_button)
    private ImageView shareButton;


    @ViewInject(R.id.doc_detail_title)
    private TextView docTitleView;
    @ViewInject(R.id.fl_doc_detail_expert_info)
    private FrameLayout expertInfoLayout;
    @ViewInject(R.id.fl_expert_face_container)
    private FrameLayout expertFaceContainer;
    @ViewInject(R.id.expert_icon)
    private SimpleDraweeView expertIcon;
    @ViewInject(R.id.expert_name)
    private TextView expertName;

    @ViewInject(R.id.zhanji_tag1_football)
    private TextView footballTagView;
    @ViewInject(R.id.zhanji_tag1_basketball)
    private TextView basketballTagView;
    @ViewInject(R.id.zhanji_tag2)
    private TextView tag2View;
    @ViewInject(R.id.btn_expert_follow)
    private TextView followButton;

    @ViewInject(R.id.doc_detail_web)
    private WebView docWebView;
    @ViewInject(R.id.fl_network_error)
    private FrameLayout networkErrorLayout;
    @ViewInject(R.id.login_remind_container)
    private LinearLayout loginRemindContainer;
    @ViewInject(R.id.match_detail_login)
    private TextView loginButton;
    @ViewInject(R.id.match_detail_register)
    private TextView registerButton;
    @ViewInject(R.id.login_icon)
    private ImageView loginIcon;
    @ViewInject(R.id.login_remind)
    private TextView loginRemindText;
    @ViewInject(R.id.scroll_doc_detail_content)
    private ScrollView contentScroll;
    @ViewInject(R.id.doc_detail_loading)
    private ProgressImageView loadingView;

    /**
     * Created in onCreate after init(); lifecycle, click and dialog handlers check it for null
     * before each use.
     */
    private ExpertDocPresenter presenter;

    private String expertId;
    private String docId;
    private String docTitle;

    private CommonDialog tipDialog;
    private CommonDialog unFollowDialog;//取消关注提示框
    private CommonDialog cannotFollowDialog;//已经关注太多的提示框

    /**
     * Set only by inflateExpertInfo with a non-null entity; while it is null, the expert-name and
     * follow clicks do nothing and back() reports not followed.
     */
    private ItemExpertEntity expertEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_doc_detail);

        ViewInjectUtils.inject(this);
        // Each extra falls back to "" when its key is absent, so the later isEmpty checks and the
        // share URL formatting get a string.
        if (getIntent() != null) {
            expertId = getIntent().hasExtra(KEY_EXPERT_ID) ? getIntent().getStringExtra(KEY_EXPERT_ID) : "";
            docId = getIntent().hasExtra(KEY_DOC_ID) ? getIntent().getStringExtra(KEY_DOC_ID) : "";
            docTitle = getIntent().hasExtra(KEY_DOC_TITLE) ? getIntent().getStringExtra(KEY_DOC_TITLE) : "";
        }

        // Registered before the first load starts; onDestroy unregisters this same receiver
        // instance.
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_pay_success_action")
                .addAction("com.sina.lottery.gai_pay_can_not_repeat_action")
                .setReceiver(broadcastReceiver)
                .builder();

        // init() runs after injection and intent parsing because it sets listeners on injected
        // views and reads docTitle and docId.
        init();
        // The presenter gets this activity twice, as the context and as the ExpertDocView
        // callback, plus the article WebView.
        presenter = new ExpertDocPresenter(this, this, docWebView);
        presenter.loadData(expertId, docId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Presenter teardown and receiver unregistration happen before super.onDestroy, and any
        // dialog still showing is dismissed so none stays attached to the finishing window.
        if (presenter != null) {
            presenter.unregisterJSBridge();
            presenter.release();
        }
        BroadcastUtil.unregisterBroadcast(broadcastReceiver);
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (unFollowDialog != null && unFollowDialog.isShowing()) {
            unFollowDialog.dismiss();
        }
        if (cannotFollowDialog != null && cannotFollowDialog.isShowing()) {
            cannotFollowDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Share stays hidden until showContent or showNeedLogin, and the follow button stays hidden
     * until showFollowStatus. The page-show event adds title and id only when each is non-empty;
     * for example, an intent with only a doc id sends just the id.
     */
    public void init() {
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.icon_back);
        backButton.setOnClickListener(this);
        titleView.setText(R.string.doc_detail_title);
        shareButton.setVisibility(View.GONE);
        shareButton.setImageResource(R.drawable.share);
        shareButton.setOnClickListener(this);

        loginRemindText.setText(R.string.browse_need_login_tip);
        expertFaceContainer.setOnClickListener(this);
        expertName.setOnClickListener(this);
        followButton.setOnClickListener(this);
        followButton.setVisibility(View.GONE);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        networkErrorLayout.setBackgroundResource(R.color.white);
        networkErrorLayout.setOnClickListener(this);
        loginIcon.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(docTitle)) {
            docTitleView.setVisibility(View.VISIBLE);
            docTitleView.setText(docTitle);
        } else {
            docTitleView.setVisibility(View.GONE);
        }

        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(docTitle)) {
            map.put("title", docTitle);
        }
        if (!TextUtils.isEmpty(docId)) {
            map.put("id", docId);
        }
        Analytics.trackEventWithParams(this, "schemedetail_pageshow", map);
    }

    @Override
    public void onClick(View v) {
        // Click dispatch by view id; the expert face container and the expert name share one
        // branch.
        switch (v.getId()) {
            case R.id.left_button:
                back();
                break;
            case R.id.fl_expert_face_container:
            case R.id.expert_name:
                // Needs the loaded entity for its nickname and a non-empty expertId before opening
                // the expert page.
                if (expertEntity != null && !TextUtils.isEmpty(expertId)) {
                    IntentUtil.toExpertDetail(this, expertId, expertEntity.getNickname());
                }
                break;
            case R.id.btn_expert_follow:
                if (expertEntity != null) {
                    if (!TextUtils.isEmpty(expertId)) {
                        // Following goes straight to the presenter, but unfollowing first asks for
                        // confirmation through showUnFollowTip.
                        if (expertEntity.isFollowed()) {
                            Analytics.trackEvent(this, "schemedetail_expert_unfollow_click");
                            showUnFollowTip();
                        } else {
                            Analytics.trackEvent(this, "schemedetail_expert_follow_click");
                            if (presenter != null) {
                                presenter.follow(expertId);
                            }
                        }
                    }
                }
                break;
            case R.id.match_detail_login:
                UserNavigator.toLogin();
                break;
            case R.id.match_detail_register:
                UserNavigator.toRegister();
                break;
            case R.id.right_button:
                // Uses a default share title when no title came with the intent; the link formats
                // EXPERT_DOC_DETAIL_URL with expertId and then docId, in that order.
                String title = !TextUtils.isEmpty(docTitle) ? docTitle : getResources().getString(R.string.share_default_title);
                new ShareHelper().share(this, title, getString(R.string.expert_doc_detail_share_summary), String.format(ApiUrls.PageUrls.EXPERT_DOC_DETAIL_URL, expertId, docId), "", 16, null);
                break;
            // Tapping the error panel retries only the article, through refresh(), and does not
            // reload the expert info.
            case R.id.fl_network_error:
                refresh();
                break;
        }
    }

    /**
     * System back also goes through back(), so both ways of leaving return the follow-state
     * result.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void inflateExpertInfo(ItemExpertEntity entity) {
        if (entity != null) {
            this.expertEntity = entity;
            AppInitializer.loadImage(expertIcon, entity.getMember_img());
            expertName.setText(TextUtils.isEmpty(entity.getNickname()) ? "" : entity.getNickname());
            if (!TextUtils.isEmpty(entity.getZhanjiTag1_football())) {
                footballTagView.setVisibility(View.VISIBLE);
                footballTagView.setText(entity.getZhanjiTag1_football());
            } else {
                footballTagView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entity.getZhanjiTag1_basketball())) {
                basketballTagView.setVisibility(View.VISIBLE);
                basketballTagView.setText(entity.getZhanjiTag1_basketball());
            } else {
                basketballTagView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entity.getZhanjiTag2())) {
                tag2View.setVisibility(View.VISIBLE);
                tag2View.setText(entity.getZhanjiTag2());
            } else {
                tag2View.setVisibility(View.GONE);
            }
            expertInfoLayout.setVisibility(View.VISIBLE);
        } else {
            expertInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTitle(String title) {
        //do nothing
    }

    @Override
    public void showLoading() {
        // INVISIBLE rather than GONE keeps the scroll view's layout space while the loading view
        // is shown.
        contentScroll.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * The error, need-login and content states differ only in which overlay is visible and whether
     * share is offered: error hides share, and the other two show it.
     */
    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        // Pairs with showProgress in refresh(), so a retry indicator clears whichever state
        // arrives.
        hideProgress();
        contentScroll.setVisibility(View.VISIBLE);
        loginRemindContainer.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.VISIBLE);

        shareButton.setVisibility(View.GONE);
    }

    @Override
    public void showNeedLogin() {
        loadingView.setVisibility(View.GONE);
        hideProgress();
        contentScroll.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.GONE);
        loginRemindContainer.setVisibility(View.VISIBLE);

        shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        hideProgress();
        loadingView.setVisibility(View.GONE);
        contentScroll.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.GONE);
        loginRemindContainer.setVisibility(View.GONE);

        shareButton.setVisibility(View.VISIBLE);
    }

    /**
     * First display of the follow state: it makes the button visible and stores the state in the
     * entity without broadcasting.
     */
    @Override
    public void showFollowStatus(boolean isFollowed) {
        followButton.setVisibility(View.VISIBLE);
        followButton.setSelected(isFollowed);
        if (expertEntity != null) {
            expertEntity.setFollowed(isFollowed);
        }
        if (isFollowed) {
            followButton.setText(R.string.expert_follow_tip);
        } else {
            followButton.setText(R.string.expert_unfollow_tip);
        }
    }

    @Override
    public void updateFollowStatus(boolean isFollowed) {
        followButton.setSelected(isFollowed);
        if (expertEntity != null) {
            expertEntity.setFollowed(isFollowed);
            BroadcastUtil.broadcastExpertFollowChange(expertEntity.getMember_id(), isFollowed);
        }
        if (isFollowed) {
            followButton.setText(R.string.expert_follow_tip);
        } else {
            followButton.setText(R.string.expert_unfollow_tip);
        }
    }

    @Override
    public void close() {
        //do nothing
    }

    @Override
    public void showToast(String message) {
        // Skips empty messages, and shows no toast while the activity is finishing.
        if (!TextUtils.isEmpty(message) && !isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCanNotFollowMore(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (cannotFollowDialog == null) {
                cannotFollowDialog = new CommonDialog.Builder(this)
                        .setMessage(message)
                        .setConfirmText(R.string.confirm)
                        .create();
            }
            if (!isFinishing() && !cannotFollowDialog.isShowing()) {
                cannotFollowDialog.show();
            }
        }
    }

    /**
     * The confirm listener is created once and reads expertEntity when tapped, so it unfollows by
     * the entity's member id rather than by expertId. The follow click reaches this method only
     * with a loaded entity.
     */
    public void showUnFollowTip() {
        if (!TextUtils.isEmpty(expertId)) {
            if (unFollowDialog == null) {
                unFollowDialog = new CommonDialog.Builder(this)
                        .setMessageRes(R.string.expert_unfollow_dialog_tip)
                        .setConfirmText(R.string.confirm)
                        .setOnConfirmListener(new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onClick() {
                                if (presenter != null) {
                                    presenter.unFollow(expertEntity.getMember_id());
                                }
                            }
                        })
                        .setCancelText(R.string.cancel)
                        .create();
            }
            if (!isFinishing() && !unFollowDialog.isShowing()) {
                unFollowDialog.show();
            }
        }
    }

    @Override
    public void showNeedLoginDialog() {
        showLoginDialog();
    }

    /**
     * 文章监听广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After a login, if the expert card has already loaded, only the follow state and the
            // article are fetched again; otherwise the full load repeats. When isLogin is false,
            // as after a logout, nothing is reloaded.
            if (intent.getAction().equals("login_status_changed")) {
                if (LoginUtil.isLogin(ExpertDocDetailActivity.this)) {
                    if (expertEntity != null && presenter != null) {
                        presenter.refreshFollowStatus(expertId);
                        presenter.loadDoc(docId);
                    } else {
                        presenter.loadData(expertId, docId);
                    }
                }
            } else if (intent.getAction().equals("com.sina.lottery.gai_pay_success_action")) {
                // A successful payment and a repeat-payment notice both reload the article through
                // refresh().
                refresh();
            } else if (intent.getAction().equals("com.sina.lottery.gai_pay_can_not_repeat_action")) {
                refresh();
            }
        }
    };

    /**
     * 刷新
     */
    public void refresh() {
        // Shows a progress indicator, which the showError, showNeedLogin and showContent callbacks
        // hide, then reloads only the article by docId.
        showProgress("");
        if (presenter != null) {
            presenter.loadDoc(docId);
        }
    }

    public void back() {
        Intent intent = new Intent();
        // Returns RESULT_OK with key_follow_status set to the cached follow state, which is false
        // if the expert never loaded.
        intent.putExtra("key_follow_status", expertEntity!=null&&expertEntity.isFollowed());
        setResult(RESULT_OK, intent);
        finish();
    }
}
