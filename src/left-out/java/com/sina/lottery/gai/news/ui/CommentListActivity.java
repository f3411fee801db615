/*
 * Shows the comment list for one news item: it loads pages of hot and latest comments over HTTP
 * and lets the user post comments, reply and like. onCreate reads the news id and channel, builds
 * the views and starts the first load. success and mistake receive each response tagged with its
 * request type, and success rebuilds or extends commentList, the shared list the adapter renders.
 * Reply and like taps arrive as broadcasts carrying a list position. Text is written in
 * CommentBarActivity, whose result returns through onActivityResult and is sent by
 * CommentPresenter, and a posted comment is inserted locally by addFakeComment. pendingAction
 * records which write to retry after weibo authorization returns with request code 100.
 */
package com.sina.lottery.gai.news.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnolio.analytics.Analytics;
import com.velnolio.log.AppLogger;
import com.velnolio.requestdata.HttpRequest;
import com.velnolio.view.CommonDialog;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.FootLoadingListView;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.base.CommentBarActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.news.adapter.CommentListAdapter;
import com.sina.lottery.gai.news.comment.CommentCallback;
import com.sina.lottery.gai.news.comment.CommentPresenter;
import com.sina.lottery.gai.news.entity.CommentResultEntity;
import com.sina.lottery.gai.news.entity.NewsCommentEntity;
import com.sina.lottery.gai.news.entity.NewsCommentListEntity;
import com.sina.lottery.gai.news.entity.NewsParentCommentEntity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.common.UploadTokenBiz;
import com.sina.lottery.system_user.entity.UserCenterEntity;
import com.sina.lottery.system_user.navigation.UserNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */

public class CommentListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, CommentCallback {

    /**
     * Request code for the plain comment editor; onActivityResult routes its result to the
     * new-comment branch.
     */
    public static final int INTENT_REQUEST_COMMENT = 1000;
    /**
     * Request code for the reply editor, distinct from INTENT_REQUEST_COMMENT and from the code
     * 100 used for weibo authorization, so the three kinds of result never mix.
     */
    public static final int INTENT_REQUEST_REPLY = 1234;
    /**
     * Intent extra keys read in onCreate; both values are needed, since loadComments sends no
     * request when either is empty.
     */
    public static final String KEY_NEWS_ID = "news_id";
    public static final String KEY_CHANNEL = "channel";

    @ViewInject(R.id.left_button)
    private ImageView leftButton;

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.news_comment_list)
    private FootLoadingListView commentListView;

    @ViewInject(R.id.empty_root_view)
    private FrameLayout emptyRootView;

    @ViewInject(R.id.empty_text)
    private TextView emptyText;

    @ViewInject(R.id.fl_network_error)
    private FrameLayout networkErrorView;

    @ViewInject(R.id.tv_comment_fake)
    private TextView fakeCommentView;

    private String newsId = "";

    private String channel = "";

    /**
     * Next page to request. It is reset to 1 on pull-down refresh and advanced in success only
     * when a page brought latest comments, so a failed or empty load retries the same page.
     */
    private int pageIndex = 1;

    /**
     * Total reported by the last parsed response; success compares pageIndex against it to decide
     * whether load-more stays enabled.
     */
    private int totalCount = 0;

    /**
     * Number of hot comments in the last response that had any; addFakeComment uses it to find
     * where the latest comments start.
     */
    private int hotCount = 0;

    private CommentListAdapter commentAdapter;

    /**
     * Text kept from the comment editor, so reopening the editor restores unsent text; it is
     * mirrored in fakeCommentView.
     */
    private String commentDraft = "";

    /**
     * News title taken from the response and used only as an analytics value; analytics events are
     * skipped while it is empty.
     */
    private String newsTitle;

    /**
     * replyDraft belongs to replyTargetMid: a reopened reply editor gets this draft only when the
     * tapped comment's mid equals replyTargetMid.
     */
    private String replyDraft = "";

    private String replyTargetMid = "";

    /**
     * Mid of the comment last tapped for reply, set by the reply broadcast together with
     * replyPosition and read when sending and when inserting the posted reply.
     */
    private String replyMid = "";

    /**
     * True while the current write is a reply; it decides whether addFakeComment nests the new row
     * and whether a resend after authorization uses replyDraft or commentDraft.
     */
    private boolean isReplying = false;

    private int replyPosition = 0;

    /**
     * These flags track the visibility of the empty and network-error views, so success hides a
     * view only when it is shown.
     */
    private boolean isEmptyShown = false;

    private boolean isNetworkErrorShown = false;

    /**
     * Code of the write awaiting authorization, as listed in onActivityResult: 273 comment, 546
     * reply, 819 like. The clear methods set it back to 0 after a successful post.
     */
    private int pendingAction;

    private CommentPresenter commentPresenter;

    /**
     * Rows rendered by the adapter, which holds this same instance, so every change must be
     * followed by notifyDataSetChanged. After a full load, index 0 is a tip header row, which is
     * why the broadcast handlers ignore position 0.
     */
    private List<NewsParentCommentEntity> commentList = new ArrayList<>();

    /**
     * Each dialog is created on its first show and reused afterwards; onDestroy dismisses any that
     * is still showing.
     */
    private CommonDialog needTokenDialog = null;

    private CommonDialog accessNotMatchDialog = null;

    private CommonDialog needBindDialog = null;

    /**
     * Handles row taps sent as broadcasts with the row index in news_reply_click_position.
     * Positions outside 1..size-1 are ignored, so the header at index 0 and indexes past the end
     * of the list do nothing.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.sina.lottery.gai_click_reply_action")) {
                int position = intent.getIntExtra("news_reply_click_position", 0);
                if (position > 0 && commentList.size() > position) {
                    replyMid = commentList.get(position).getMid();
                    replyPosition = position;
                    if (!TextUtils.isEmpty(replyMid)) {
                        isReplying = true;
                        // The saved draft is reused only when the same comment is tapped again. A
                        // different comment opens an empty editor, and the old draft stays stored
                        // under its own mid.
                        if (replyMid.equals(replyTargetMid)) {//还是同一条Item
                            openSoftInput(INTENT_REQUEST_REPLY, replyDraft, true);
                        } else {
                            openSoftInput(INTENT_REQUEST_REPLY, "", true);
                        }
                    }
                }
            } else if (intent.getAction().equals("com.sina.lottery.gai_click_like_action")) {
                int position = intent.getIntExtra("news_reply_click_position", 0);
                AppLogger.d("点击位置", "" + position);
                if (position > 0 && commentList.size() > position) {
                    // Recorded before voting so that a later authorization result can retry the
                    // like.
                    pendingAction = 819;
                    if(commentPresenter != null) {
                        String targetMid = commentList.get(position).getMid();
                        commentPresenter.voteComment(channel, newsId, targetMid, position);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ViewInjectUtils.inject(this);

        // Registered before the first load so taps on the first rendered rows are delivered;
        // onDestroy unregisters it.
        BroadcastUtil.getRegisterBuilder().setReceiver(actionReceiver).addAction("com.sina.lottery.gai_click_reply_action").addAction("com.sina.lottery.gai_click_like_action").builder();
        newsId = getIntent().getStringExtra(KEY_NEWS_ID);
        channel = getIntent().getStringExtra(KEY_CHANNEL);
        initViews();
        // Type 2000 is the first load: it shows the progress dialog and replaces the list.
        loadComments(2000);
    }


    @Override
    public void onDestroy() {
        // Receiver and presenter are released before super.onDestroy, and any dialog still showing
        // is dismissed so its window does not outlive the activity.
        BroadcastUtil.unregisterBroadcast(actionReceiver);
        if(commentPresenter != null) {
            commentPresenter.release();
        }
        if(needTokenDialog != null && needTokenDialog.isShowing()) {
            needTokenDialog.dismiss();
        }
        if(accessNotMatchDialog != null && accessNotMatchDialog.isShowing()) {
            accessNotMatchDialog.dismiss();
        }
        if(needBindDialog != null && needBindDialog.isShowing()) {
            needBindDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initViews() {
        leftButton.setImageResource(R.drawable.icon_back);
        titleView.setText(R.string.comment_all_title);
        leftButton.setOnClickListener(this);

        // The empty view starts hidden; showEmpty reveals it only after a response without
        // comments.
        emptyRootView.setVisibility(View.GONE);
        emptyText.setText(R.string.no_comment_yet);

        networkErrorView.setOnClickListener(this);

        // The adapter shares commentList, so the list must be changed in place with clear and add,
        // never reassigned.
        commentAdapter = new CommentListAdapter(this, commentList);
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnRefreshListener(this);

        fakeCommentView.setOnClickListener(this);
        // Created last and given this activity, which implements CommentCallback.
        commentPresenter = new CommentPresenter(this);
    }

    /**
     * 加载评论数据
     * 2000: 首次加载, 3000: 下拉刷新, 4000: 加载更多
     */
    private void loadComments(int requestType) {
        // Without a channel and a news id no URL can be built, so no request is sent and no
        // loading state is shown.
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(newsId)) {
            return;
        }
        if (requestType == 2000) {
            showLoading();
        }
        // The page number comes from pageIndex, so callers set it first: onPullDownToRefresh
        // resets it to 1, and load-more uses the value success advanced. The request type doubles
        // as the request code, which routes the response to the matching case in success or
        // mistake.
        String url = String.format(ApiUrls.Paths.COMMENT_LIST, channel, newsId, pageIndex);
        getNewTaskBuilder().url(url).method(HttpRequest.RequestMethod.GET).requestCode(requestType).build().execute();
    }

    @Override
    public void success(int requestType, String response) {

        super.success(requestType, response);

        AppLogger.d("评论列表数据", response);
        // Every response first clears a stale empty or error view; showEmpty may show the empty
        // view again further down.
        if (isEmptyShown) {
            hideEmpty();
        }
        if (isNetworkErrorShown) {
            hideNetworkError();
        }
        NewsCommentListEntity tmpEntity = Dao.getNewsCommentListEntity(response);
        // An unparsable response returns here, before the switch below, so its loading, refresh or
        // load-more indicator is not stopped.
        if (tmpEntity == null || tmpEntity.getResult() == null) {
            return;
        }
        if(tmpEntity.getResult().getNews() != null) {
            newsTitle = tmpEntity.getResult().getNews().getTitle();
        }
        List<NewsParentCommentEntity> hotEntityList = tmpEntity.getResult().getHot_list();
        List<List<NewsCommentEntity>> latestEntityList = tmpEntity.getResult().getCmntlist();


        // Merged before the adapter is notified: type 4000 appends the new page, while the other
        // types rebuild the list.
        mergeComments(requestType, hotEntityList, latestEntityList);
        totalCount = tmpEntity.getTotal();
        AppLogger.d("total", totalCount + "");

        // Each request type stops its own indicator before the adapter refresh: the progress
        // dialog for 2000, the pull header for 3000 and the load-more footer for 4000.
        switch (requestType) {
            case 2000:
                hideLoading();
                commentAdapter.notifyDataSetChanged();
                break;
            case 3000:
                commentListView.setOnRefreshComplete();
                commentAdapter.notifyDataSetChanged();
                break;
            case 4000:
                commentListView.setOnLoadMoreComplete();
                commentAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        // Load-more stays enabled while pageIndex is below the reported total. For example, a
        // total of 5 with pageIndex 2 keeps it on, and pageIndex 5 turns it off. This check runs
        // before pageIndex is advanced below.
        if (pageIndex >= totalCount) {
            commentListView.setCanAddMore(false);
        } else {
            commentListView.setCanAddMore(true);
        }

        // The page counter advances only when the page had latest comments. An empty first load or
        // refresh shows the empty view, while an empty load-more page leaves the list unchanged.
        if (latestEntityList != null && latestEntityList.size() > 0) {
            pageIndex ++;
        } else if(requestType != 4000){
            showEmpty();
        }
    }

    @Override
    public void mistake(int requestType, HttpRequest.RequestError.ErrorType et, String result) {
        super.mistake(requestType, et, result);
        // A failed first load or refresh shows the tappable network-error view, which reloads with
        // type 2000. A failed load-more only shows a toast and keeps the loaded rows.
        switch (requestType) {
            case 2000:
                hideLoading();
                showNetworkError();
                break;
            case 3000:
                commentListView.setOnRefreshComplete();
                showNetworkError();
                break;
            case 4000:
                commentListView.setOnLoadMoreComplete();
                Toast.makeText(this, R.string.load_more_failed_tip, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }

    /**
     * 根据返回的数据合成评论的列表
     */
    private void mergeComments(int requestType, List<NewsParentCommentEntity> hotEntityList, List<List<NewsCommentEntity>> latestEntityList) {
        // Thread groups are turned into parent rows first, for every request type.
        List<NewsParentCommentEntity> latestParentEntityList = buildParentComments(latestEntityList);
        // A full load rebuilds the list as an optional HOT_TIP header with the hot comments, then
        // a LATEST_TIP header with the latest ones. For example, 2 hot and 3 latest comments give
        // 7 rows: HOT_TIP, two hot rows, LATEST_TIP and three latest rows. With neither, the list
        // stays empty and the empty view is shown.
        if (requestType == 2000 || requestType == 3000) {
            commentList.clear();
            if (hotEntityList == null || hotEntityList.size() <= 0) {//没有热评
                if (latestParentEntityList != null && latestParentEntityList.size() > 0) {//有最新评论
                    commentList.add(new NewsParentCommentEntity().setItemType(NewsParentCommentEntity.CommentType.LATEST_TIP));
                    commentList.addAll(latestParentEntityList);
                } else {
                    showEmpty();
                }
            } else {
                // hotCount is assigned only here, so a response without hot comments leaves the
                // previous value in place.
                hotCount = hotEntityList.size();
                commentList.add(new NewsParentCommentEntity().setItemType(NewsParentCommentEntity.CommentType.HOT_TIP));
                commentList.addAll(hotEntityList);
                if (latestParentEntityList != null && latestParentEntityList.size() > 0) {//有最新评论
                    commentList.add(new NewsParentCommentEntity().setItemType(NewsParentCommentEntity.CommentType.LATEST_TIP));
                    commentList.addAll(latestParentEntityList);
                }
            }
        } else if (requestType == 4000) {
            // Load-more pages append their latest comments without a header, because the
            // LATEST_TIP row is already present.
            if (latestParentEntityList != null && latestParentEntityList.size() > 0) {//有最新评论
                commentList.addAll(latestParentEntityList);
            }
        }
    }

    /**
     * 创建出parent评论列表
     */
    private List<NewsParentCommentEntity> buildParentComments(List<List<NewsCommentEntity>> latestEntityList) {
        // Returns null rather than an empty list when there are no groups; callers check for both
        // null and empty.
        if (latestEntityList != null && latestEntityList.size() > 0) {
            List<NewsParentCommentEntity> parentList = new ArrayList<>();
            for (int i = 0; i < latestEntityList.size(); i++) {
                List<NewsCommentEntity> childEntities = latestEntityList.get(i);
                if (childEntities != null && childEntities.size() > 0) {
                    // In each group the last entry becomes the parent comment and the earlier
                    // entries become its replies; for example, [a, b, c] yields parent c with
                    // replies [a, b]. The group list from the response is shortened in place and
                    // reused as the reply list. Null or empty groups are skipped.
                    NewsParentCommentEntity parentEntity = new NewsParentCommentEntity(childEntities.get(childEntities.size() - 1));
                    childEntities.remove(childEntities.size() - 1);
                    parentEntity.setReplys(childEntities);
                    parentList.add(parentEntity);
                }

            }
            return parentList;
        } else {
            return null;
        }

    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity, and the error view retries the first load. The fake input
        // bar opens the comment editor with the saved draft, or asks for login first.
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.fl_network_error:
                loadComments(2000);
                break;
            case R.id.tv_comment_fake:
                if(LoginUtil.isLogin(this)) {
                    openSoftInput(INTENT_REQUEST_COMMENT, commentDraft, false);
                } else {
                    Analytics.onEvent(this, "news_comment_login_show");
                    showLoginDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Refresh starts again from page 1, and success replaces the whole list because type 3000
        // clears it.
        pageIndex = 1;
        loadComments(3000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Uses the current pageIndex, which success already advanced past the last page loaded.
        loadComments(4000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below reads extras from data, so results without data are ignored.
        if(data == null) {
            return ;
        }
        switch (requestCode) {
            // 100 is the request code that the dialogs below pass to UserNavigator.startWeiboAuth;
            // only results tagged with thirdType weibo are handled.
            case 100:
                if(!data.hasExtra("thirdType") || !"weibo".equals(data.getStringExtra("thirdType"))) {
                    return ;
                }
                UserCenterEntity existEntity = new UserCenterEntity();
                String bind_wb_uid = existEntity.getBindWbUid(this);
                String auth_uid = existEntity.getWeiboUserId(this);
                String access_token = existEntity.getWeiboAccessToken(this);
                // Without a bound weibo uid nothing is retried.
                if(TextUtils.isEmpty(bind_wb_uid)) {
                    return ;
                }
                // 273: 评论, 546: 回复, 819: 点赞
                switch (pendingAction) {
                    case 273:
                    case 546:
                        AppLogger.d("打印token信息", "bind_uid:" + bind_wb_uid + "  auth_uid:" + auth_uid);
                        // The write is resent only when the authorized weibo user is the one bound
                        // to the account. In that case the new token is uploaded, and the draft
                        // chosen by isReplying is sent with the fresh access token; otherwise the
                        // mismatch dialog is shown.
                        if(bind_wb_uid.equals(auth_uid)) {
                            UploadTokenBiz biz = new UploadTokenBiz(this);
                            UserCenterEntity entity = new UserCenterEntity();
                            biz.uploadToken(entity.getWeiboAccessToken(this), entity.getWeiboUserId(this), null);
                            if(isReplying) {
                                commentPresenter.sendComment(channel, newsId, replyDraft, replyTargetMid, access_token);
                            } else {
                                commentPresenter.sendComment(channel, newsId, commentDraft, "", access_token);
                            }
                        } else {
                            showAccessNotMatchDialog();
                        }
                        break;
                    case 819:
                        if(commentPresenter != null) {
                            commentPresenter.voteComment(channel, newsId, replyMid, replyPosition);
                        }
                        break;
                }
                break;
            case INTENT_REQUEST_COMMENT:
                if(resultCode == Activity.RESULT_OK) {
                    // action_type 123 keeps the text as a draft, and 456 also tries to send it.
                    // Both update the fake input bar to show the draft, or fall back to the hint
                    // when the text is empty.
                    int actionType = data.getIntExtra("action_type", 0);
                    String msg = data.getStringExtra("key_edit_data").trim();
                    // 123: 取消, 456: 发送
                    switch (actionType) {
                        case 123:
                            commentDraft = msg;
                            if(!TextUtils.isEmpty(commentDraft)) {
                                fakeCommentView.setText(commentDraft);
                            } else {
                                fakeCommentView.setText("");
                                fakeCommentView.setHint(R.string.comment_edit_hint);
                            }
                            isReplying = false;
                            break;
                        case 456:
                            // Set before the bind check, so that if posting later needs weibo
                            // authorization, onActivityResult knows to resend commentDraft.
                            pendingAction = 273;
                            if(LoginUtil.isBindWeibo(this)) {
                                String editMsg = msg.trim();
                                if(TextUtils.isEmpty(editMsg)) {
                                    Toast.makeText(this, R.string.comment_content_null_tip, Toast.LENGTH_SHORT).show();
                                } else {
                                    commentPresenter.sendComment(channel, newsId, editMsg, "", null);
                                }
                            } else {
                                showNeedBindWBDialog();
                            }
                            // The draft is kept even after sending; clearCommentParameters empties
                            // it once addFakeComment confirms the post.
                            commentDraft = msg;
                            if(!TextUtils.isEmpty(commentDraft)) {
                                fakeCommentView.setText(commentDraft);
                            } else {
                                fakeCommentView.setText("");
                                fakeCommentView.setHint(R.string.comment_edit_hint);
                            }
                            isReplying = false;
                            break;
                    }
                }
                break;
            case INTENT_REQUEST_REPLY:
                if(resultCode == Activity.RESULT_OK) {
                    int actionType = data.getIntExtra("action_type", 0);
                    String msg = data.getStringExtra("key_edit_data").trim();
                    switch (actionType) {
                        case 123:
                            // A reply draft is stored only together with the mid it answers, and
                            // only when it is non-empty, so cancelling with empty text keeps any
                            // earlier draft.
                            if(!TextUtils.isEmpty(replyMid) && !TextUtils.isEmpty(msg)) {
                                replyTargetMid = replyMid;
                                replyDraft = msg;
                            }
                            isReplying = false;
                            break;
                        case 456:
                            // 546 marks a reply for resending after authorization; replyMid is
                            // sent as the reply target.
                            pendingAction = 546;
                            if(LoginUtil.isBindWeibo(this)) {
                                if(TextUtils.isEmpty(msg)) {
                                    Toast.makeText(this, R.string.comment_content_null_tip, Toast.LENGTH_SHORT).show();
                                } else {
                                    commentPresenter.sendComment(channel, newsId, msg, replyMid, null);
                                }
                            } else {
                                showNeedBindWBDialog();
                            }
                            if(!TextUtils.isEmpty(replyMid) && !TextUtils.isEmpty(msg)) {
                                replyTargetMid = replyMid;
                                replyDraft = msg;
                            }
                            // Left true so that a later resend after authorization and
                            // addFakeComment both treat this write as a reply.
                            isReplying = true;
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 清除评论相关字段
     */
    public void clearCommentParameters() {
        // Called after a successful plain comment; it resets the draft, the input bar and
        // pendingAction so no retry follows.
        commentDraft = "";
        fakeCommentView.setText("");
        fakeCommentView.setHint(R.string.comment_edit_hint);
        pendingAction = 0;
    }

    /**
     * 清除回复相关字段
     */
    public void clearReplyParameters() {
        // Called after a successful reply; it resets the draft and its target so the next reply
        // editor opens empty.
        replyDraft = "";
        replyTargetMid = "";
        replyMid = "";
        isReplying = false;
        replyPosition = 0;
        pendingAction = 0;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        closeProgressDialog();
    }


    /**
     * 打开评论框
     */
    public void openSoftInput(int requestCode, String draft, boolean isReply) {
        // Opens CommentBarActivity for a result under requestCode; the result comes back to
        // onActivityResult with key_edit_data and action_type.
        Intent noteIntent = new Intent(this, CommentBarActivity.class);
        noteIntent.putExtra("key_edit_data", draft);
        noteIntent.putExtra("key_is_reply", isReply);
        startActivityForResult(noteIntent, requestCode);

        // Analytics tell reply-editor opens apart from comment-editor opens, and fire only once a
        // response has supplied the title.
        if(!TextUtils.isEmpty(newsTitle)) {
            if (isReply) {
                Analytics.onEventValue(this, "news_comments_reply_click", "newsTitle", newsTitle);
            }else {
                Analytics.onEventValue(this, "news_comments_click_inside", "newsTitle", newsTitle);
            }
        }
    }

    public void showEmpty() {
        emptyRootView.setVisibility(View.VISIBLE);
        isEmptyShown = true;
    }

    @Override
    public void hideEmpty() {
        emptyRootView.setVisibility(View.GONE);
        isEmptyShown = false;
    }

    public void showNetworkError() {
        networkErrorView.setVisibility(View.VISIBLE);
        isNetworkErrorShown = true;
    }

    public void hideNetworkError() {
        networkErrorView.setVisibility(View.GONE);
        isNetworkErrorShown = false;
    }

    @Override
    public void addFakeComment(CommentResultEntity fakeEntity) {
        Toast.makeText(this, R.string.comment_success_tip, Toast.LENGTH_SHORT).show();
        // The posted text is wrapped as a parent row with the presenter's user info, or with null
        // user info when there is no presenter.
        NewsParentCommentEntity fakeComment = new NewsParentCommentEntity(fakeEntity, commentPresenter == null ? null : commentPresenter.getUserInfo());
        if(isReplying) {
            // A reply is shown as a new top-level row whose replies are the target's replies
            // followed by the target itself, so the quoted chain ends with the comment being
            // answered.
            if(replyPosition > 0 && commentList.size() > replyPosition) {
                List<NewsCommentEntity> replyEntityList = new ArrayList<>();
                if(commentList.get(replyPosition).getReplys() != null) {
                    replyEntityList.addAll(commentList.get(replyPosition).getReplys());
                }
                replyEntityList.add(new NewsCommentEntity(commentList.get(replyPosition)));
                fakeComment.setReplys(replyEntityList);

                //插入到合适的位置
                if(hotCount > 0) {
                    if(commentList.size() > hotCount + 2) {
                        commentList.add(hotCount + 2, fakeComment);
                        commentListView.getRefreshableView().smoothScrollToPositionFromTop(hotCount + 2, 0);
                        commentAdapter.notifyDataSetChanged();
                    }
                } else if(commentList.size() > 1){
                    commentList.add(1, fakeComment);
                    commentListView.getRefreshableView().smoothScrollToPositionFromTop(0, 0);
                    commentAdapter.notifyDataSetChanged();
                }
            }
            // Reply state is cleared whether or not a row was inserted.
            clearReplyParameters();
            if(!TextUtils.isEmpty(newsTitle)) {
                Analytics.onEventValue(this, "news_comments_reply_success", "newsTitle", newsTitle);
            }
        } else {
            // If the list is empty there is no header yet, so one is added together with the new
            // comment. The early return skips the analytics call.
            if (commentList.size() <= 0) {
                commentList.add(new NewsParentCommentEntity().setItemType(NewsParentCommentEntity.CommentType.LATEST_TIP));
                commentList.add(fakeComment);
                commentAdapter.notifyDataSetChanged();
                hideEmpty();
                clearCommentParameters();
                return;
            } else {
                // Same placement as for replies: the first slot after the LATEST_TIP header.
                if(hotCount > 0) {
                    if(commentList.size() > hotCount + 2) {
                        commentList.add(hotCount + 2, fakeComment);
                        commentListView.getRefreshableView().smoothScrollToPositionFromTop(hotCount + 2, 0);
                        commentAdapter.notifyDataSetChanged();
                    }
                } else if(commentList.size() > 1){
                    commentList.add(1, fakeComment);
                    commentListView.getRefreshableView().smoothScrollToPositionFromTop(0, 0);
                    commentAdapter.notifyDataSetChanged();
                }
            }
            clearCommentParameters();
            if(!TextUtils.isEmpty(newsTitle)) {
                Analytics.onEventValue(this, "news_comments_success_inside", "newsTitle", newsTitle);
            }
        }
    }

    @Override
    public void accessExpired() {
        // An expired access token is handled like a missing one: the user is offered weibo
        // authorization, whose result returns under request code 100.
        showNeedTokenDialog();
    }

    @Override
    public void changeVoteMsg(int position) {
    }

    public void voteFailed() {
    }

    @Override
    public void showNeedTokenDialog() {
        // A dialog is not shown on a finishing or destroyed activity, where adding its window
        // would fail; isDestroyed exists only from JELLY_BEAN_MR1, hence the version check.
        if(isFinishing()) {
            return ;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return ;
        }
        Analytics.onEvent(this, "news_comment_getweibo_show");
        if(needTokenDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this)
                    .setMessage(R.string.comment_need_auth_tip)
                    .setConfirmText(R.string.weibo_auth_tip)
                    .setCancelText(R.string.next_time)
                    .setOnConfirmListener(new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onClick() {
                            Analytics.onEvent(CommentListActivity.this, "news_comment_weibo");
                            // Request code 100 together with pendingAction lets onActivityResult
                            // resend the pending write once authorization returns.
                            UserNavigator.startWeiboAuth(CommentListActivity.this, 100, "2");
                        }
                    }).setOnCancelListener(new CommonDialog.OnCancelListener() {
                        @Override
                        public void onClick() {
                        }
                    });
            needTokenDialog = builder.create();
        }
        needTokenDialog.show();
    }

    public void showAccessNotMatchDialog() {
        if(isFinishing()) {
            return ;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return ;
        }
        Analytics.onEvent(this, "news_comment_weibo_different");
        // Confirm rebinds the account to another weibo user, and cancel authorizes again through
        // request code 100; setCancelable lets the user dismiss the dialog without choosing.
        if(accessNotMatchDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this)
                    .setMessage(R.string.account_weibo_no_match)
                    .setConfirmText(R.string.change_bind_weibo)
                    .setCancelText(R.string.switch_weibo_account)
                    .setCancelable(true)
                    .setOnConfirmListener(new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onClick() {
                            Analytics.onEvent(CommentListActivity.this, "news_comment_weibo_different_IDset");
                            UserNavigator.startBindWeibo();
                        }
                    })
                    .setOnCancelListener(new CommonDialog.OnCancelListener() {
                        @Override
                        public void onClick() {
                            Analytics.onEvent(CommentListActivity.this, "news_comment_weibo_different_again");
                            UserNavigator.startWeiboAuth(CommentListActivity.this, 100, "2");
                        }
                    });
            accessNotMatchDialog = builder.create();
        }
        accessNotMatchDialog.show();
    }

    public void showNeedBindWBDialog() {
        if(isFinishing()) {
            return ;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return ;
        }
        Analytics.onEvent(this, "news_comment_setweibo_show");
        // Confirm starts account binding, and cancel only closes the dialog.
        if(needBindDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this)
                    .setMessage(R.string.comment_need_bind_tip)
                    .setConfirmText(R.string.bind_weibo_tip)
                    .setCancelText(R.string.next_time)
                    .setOnConfirmListener(new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onClick() {
                            UserNavigator.startBindWeibo();
                        }
                    }).setOnCancelListener(new CommonDialog.OnCancelListener() {
                        @Override
                        public void onClick() {
                        }
                    });
            needBindDialog = builder.create();
        }
        needBindDialog.show();
    }
}
