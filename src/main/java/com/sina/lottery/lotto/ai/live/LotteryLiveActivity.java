/*
 * Shows live and recorded lottery draw videos for one of two lottery kinds, chosen by the
 * "lotteryType" intent extra, in the Sina video SDK's VDVideoView, with a list of past draws below
 * it. onCreate reads the type and sends devices without an arm64-v8a ABI to a web page. It then
 * binds views, registers a connectivity receiver and creates LotteryLivePresenter, which loads the
 * video list and calls back through LotteryLiveView and VideoPlayerView to fill the list, install
 * and play videos, or start countdowns. The player area switches between panels: video,
 * mobile-network reminder, failure, countdown and message. The fields currentVideoIndex,
 * isVideoPaused, isNetworkRemindShown and lastNetworkType decide when a network change, tap or
 * resume restarts playback.
 */
package com.sina.lottery.lotto.ai.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.constants.HostConstants;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.view.ListViewForInner;
import com.sina.lottery.common.bitmap.ScorePopupHelper;
import com.sina.lottery.common.frame.WebPageRouterBuilder;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.adapter.LotteryVideoListAdapter;
import com.sina.lottery.lotto.ai.entity.LotteryVideoListEntity;
import com.sina.lottery.lotto.ai.live.presenter.LotteryLivePresenter;
import com.sina.lottery.lotto.ai.live.view.LotteryLiveView;
import com.sina.lottery.lotto.ai.live.view.VideoPlayerView;
import com.sina.sinavideo.coreplayer.ISetWidgetDrawable;
import com.sina.sinavideo.coreplayer.ISinaMediaController;
import com.sina.sinavideo.coreplayer.ISplayerVideoView;
import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.VDVideoView;
import com.sina.sinavideo.sdk.VDVideoViewController;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;

import java.util.HashMap;
import java.util.List;

/**
 * The ARouter path lets other screens open this activity by route. The implemented SDK listener
 * interfaces let VDVideoView report errors, completion, preparation, playlist clicks and player
 * switches directly to this activity.
 */
@Route(path = "/lottoExpert/lotteryLive", extras = 1)
public class LotteryLiveActivity extends BaseActivity implements LotteryLiveView, VideoPlayerView, VDVideoExtListeners.OnVDVideoPlaylistListener,
        VDVideoExtListeners.OnVDVideoErrorListener, VDVideoExtListeners.OnVDVideoCompletionListener, VDVideoExtListeners.OnVDVideoPreparedListener, VDVideoExtListeners.OnVDPlayerTypeSwitchListener,
        VDVideoExtListeners.OnVDVideo2AudioListener, View.OnClickListener {

    /**
     * Only the values "tc" and "fc" are compared, and different checks compare against different
     * values. Titles and descriptions test for "fc", so "tc" or an empty value gets the tc texts.
     * URLs and tracking values test for "tc", so an empty value gets FC_LIVE_URL. getStringExtra
     * can leave this null; TextUtils.equals and isEmpty both accept null.
     */
    private String lotteryType = "";
    /**
     * Created in onCreate only after views, listeners and the receiver are set up, because its
     * callbacks use those views straight away.
     */
    private LotteryLivePresenter presenter;

    private TextView lotteryTypeView;
    private TextView liveTimeView;
    private TextView liveDescView;
    private ImageView shareButton;
    private TextView liveTimeDescView;
    private LinearLayout notifyButtonContainer;
    private TextView previousVideoTitleView;
    public FrameLayout fl_network_error;
    public DotLoadingView page_loading;
    private ListViewForInner previousVideoList;
    private VDVideoView videoView;
    public ImageView left_button;
    public TextView title;
    private ImageView linkButton;
    public LinearLayout empty_view_container;
    public FrameLayout empty_root_view;
    public TextView empty_text;
    public LinearLayout rootview_container;
    private LinearLayout videoRemindContainer;
    private TextView failRemindText;
    private TextView remindMsgText;
    private LinearLayout mobileNetworkRemindView;
    private ConstraintLayout failContainer;
    private LinearLayout countDownContainer;
    private TextView countDownText;
    private LotteryVideoListAdapter previousVideoAdapter;
    /**
     * These control widgets are looked up only in bindPlayerControls to receive their drawables.
     * Where two resources are given, they appear to form a pair of states, such as pause and play
     * or volume and silent.
     */
    private ISetWidgetDrawable horizontalBackButton;
    private ISetWidgetDrawable horizontalPlayButton;
    private ISetWidgetDrawable horizontalSoundButton;
    private ISetWidgetDrawable horizontalDoublePlayButton;
    private ISetWidgetDrawable horizontalPlayerSeekBar;
    private ISetWidgetDrawable horizontalSoundSeekBar;
    private ISetWidgetDrawable playerButton;
    private ISetWidgetDrawable verticalDoublePlayButton;
    private ISetWidgetDrawable fullscreenButton;

    /**
     * Remaining countdown time in seconds. startCountDown sets it, and countDownRunnable lowers it
     * by one on each tick.
     */
    private long countDownSeconds;
    /**
     * Stays -1 until playVideo stores a position. resumePlayback replays this index, and
     * canStartPlayback treats any value above 0 as permission to play.
     */
    private int currentVideoIndex = -1;
    /**
     * Records whether the player was playing when a panel paused it. resumePlayback uses it to
     * decide whether to restart the same index.
     */
    private boolean isVideoPaused = false;
    /**
     * Set true when the user taps the mobile-network reminder to go on. showNetworkRemind resets
     * it to false. While it is false on a mobile network, onResume skips resuming the player.
     */
    private boolean isNetworkRemindShown = false;

    //倒计时
    private Handler handler = new Handler();
    /**
     * Each run lowers the count by one, shows it, and posts itself again one second later. A run
     * that finds zero asks the presenter to refresh instead. Example: startCountDown(3) shows 3,
     * ticks show 2, 1 and 0 at one, two and three seconds, and the run at four seconds calls
     * refreshCurrentLive.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countDownSeconds > 0) {
                countDownSeconds--;
                // The Handler was made on the main thread, so this runnable already runs there,
                // and runOnUiThread applies the text at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countDownText.setText(DateUtil.formatDuration(countDownSeconds));
                    }
                });
                handler.postDelayed(countDownRunnable, 1000);
            } else {
                if (presenter != null) {
                    presenter.refreshCurrentLive();
                }
                // Drops any other queued tick, so the chain ends here and no further refresh fires
                // from it.
                handler.removeCallbacks(countDownRunnable);
            }
        }
    };

    /**
     * The order matters: the type must be read before checkDeviceSupport and initView use it, and
     * views must exist before listeners and the presenter use them. finish() inside
     * checkDeviceSupport does not leave onCreate, so setup still runs, and onDestroy later undoes
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        readLotteryType();
        checkDeviceSupport();
        setContentView(R.layout.activity_digital_live);
        bindViews();
        if (videoView != null) {
            // Gives the player its own parent layout as its container, before controls and
            // listeners are attached.
            videoView.setVDVideoViewContainer((ViewGroup) videoView.getParent());
        }
        bindPlayerControls();
        // Paired with unregisterReceiver in onDestroy. The receiver is registered once per
        // activity instance.
        registerNetworkReceiver();
        initView();
        presenter = new LotteryLivePresenter(this);
        // Below API 19 the player is not used: the failure panel shows a not-supported message and
        // the video list is never requested.
        if (Build.VERSION.SDK_INT < 19) {
            showApiNonsupport();
            return;
        }
        presenter.loadVideoList(lotteryType);
    }

    /**
     * Tracks one open event per visit: "draw_tcopen" for "tc" and "draw_fcopen" for any other
     * non-empty type. No event is sent when the extra is missing.
     */
    private void readLotteryType() {
        Intent intent = getIntent();
        if (intent != null) {
            lotteryType = intent.getStringExtra("lotteryType");
            if (!TextUtils.isEmpty(lotteryType)) {
                String videoType = TextUtils.equals("tc", lotteryType) ? "draw_tcopen" : "draw_fcopen";
                EventTracker.onEvent(this, videoType);
            }
        }
    }

    /**
     * Must run after setContentView. Later methods use these views without null checks, except
     * videoView, which is checked.
     */
    private void bindViews() {
        // toolbar
        initToolBar();

        empty_root_view = findViewById(R.id.empty_root_view);
        empty_text = findViewById(R.id.empty_text);
        fl_network_error = findViewById(R.id.fl_network_error);
        page_loading = findViewById(R.id.page_loading);

        lotteryTypeView = findViewById(R.id.lottery_type);
        liveTimeView = findViewById(R.id.live_time);
        liveDescView = findViewById(R.id.live_desc);
        shareButton = findViewById(R.id.live_share);
        linkButton = findViewById(R.id.live_link);
        liveTimeDescView = findViewById(R.id.live_time_desc);
        notifyButtonContainer = findViewById(R.id.notify_live_button_container);
        previousVideoTitleView = findViewById(R.id.previous_video_title);
        previousVideoList = findViewById(R.id.previous_video_list);

        videoView = findViewById(R.id.video);
        mobileNetworkRemindView = findViewById(R.id.mobile_network_remind);
        failContainer = findViewById(R.id.live_faile_container);
        countDownContainer = findViewById(R.id.live_count_down_container);
        countDownText = findViewById(R.id.count_down);

        rootview_container = findViewById(R.id.rootview);
        failRemindText = findViewById(R.id.faile_remind_txt);
        videoRemindContainer = findViewById(R.id.video_remind_container);
        remindMsgText = findViewById(R.id.remind_msg);
    }

    /**
     * The right-hand toolbar text opens the picture check tool for a result. Its request code 1000
     * is the one onActivityResult matches.
     */
    private void initToolBar() {
        left_button = findViewById(R.id.left_button);
        title = findViewById(R.id.title);
        ViewMarginKt.setMarginTop(findViewById(R.id.toolbar));

        TextView checkPrizeView = findViewById(R.id.right_text);
        checkPrizeView.setText("查奖");
        checkPrizeView.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.lotto_scan_check_prize), null, null, null);
        checkPrizeView.setCompoundDrawablePadding(4);
        checkPrizeView.setVisibility(View.VISIBLE);
        checkPrizeView.setOnClickListener(v -> {
            RouterUtils.navigateForResult("/lottoTool/picDetectTool", 1000);
        });
    }

    /**
     * findViewById returns each control as ISetWidgetDrawable. If any view is missing or has
     * another type, the exception skips the remaining controls and shows the failure panel through
     * handlePlayError.
     */
    private void bindPlayerControls() {
        try {
            fullscreenButton = findViewById(R.id.fullscreen1);
            fullscreenButton.setDrawableResource(R.drawable.play_ctrl_fullscreen_bg);

            playerButton = findViewById(R.id.playerBtn1);
            playerButton.setDrawableResource(R.drawable.play_ctrl_pause_small, R.drawable.play_ctrl_play_small);

            verticalDoublePlayButton = findViewById(R.id.vertical_double_play);
            verticalDoublePlayButton.setDrawableResource(R.drawable.play_ctrl_pause_bg, R.drawable.play_ctrl_play_bg);

            horizontalBackButton = findViewById(R.id.horizontal_back);
            horizontalBackButton.setDrawableResource(R.drawable.play_ctrl_back);

            horizontalPlayButton = findViewById(R.id.horizontal_play_btn);
            horizontalPlayButton.setDrawableResource(R.drawable.play_ctrl_pause_small, R.drawable.play_ctrl_play_small);

            horizontalSoundButton = findViewById(R.id.horizontal_sound_btn);
            horizontalSoundButton.setDrawableResource(R.drawable.play_ctrl_volume_play, R.drawable.play_ctrl_volume_slient);

            horizontalDoublePlayButton = findViewById(R.id.horizontal_double_play);
            horizontalDoublePlayButton.setDrawableResource(R.drawable.play_ctrl_pause_bg, R.drawable.play_ctrl_play_bg);

            horizontalPlayerSeekBar = findViewById(R.id.horizontal_player_seek);
            horizontalPlayerSeekBar.setDrawableResource(R.drawable.play_seekbar_background);

            horizontalSoundSeekBar = findViewById(R.id.horizontal_sound_seek_bar);
            horizontalSoundSeekBar.setDrawableResource(R.drawable.play_soundseekbar_background, R.drawable.play_ctrl_sound_ball);
        } catch (Exception e) {
            handlePlayError();
        }
    }

    /**
     * Wires every clickable panel to onClick and fills the header texts from lotteryType.
     */
    public void initView() {
        //初始化点击事件
        fl_network_error.setOnClickListener(this);
        left_button.setOnClickListener(this);
        left_button.setVisibility(View.VISIBLE);
        title.setText(TextUtils.equals("fc", lotteryType) ? getResources().getString(R.string.fc_lottery_live_title) : getResources().getString(R.string.tc_lottery_live_title));
        shareButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);
        mobileNetworkRemindView.setOnClickListener(this);
        notifyButtonContainer.setOnClickListener(this);

        // Shows today's date as yyyy-MM-dd followed by the weekday from DateUtil.chineseWeekday.
        liveTimeView.setText(DateUtil.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd") + "   星期" + DateUtil.chineseWeekday(System.currentTimeMillis()));
        lotteryTypeView.setText(TextUtils.equals("fc", lotteryType) ? getResources().getString(R.string.fc_lottery_live_title) : getResources().getString(R.string.tc_lottery_live_title));
        liveDescView.setText(TextUtils.equals("fc", lotteryType) ? getResources().getString(R.string.fc_lottery_live_desc) : getResources().getString(R.string.tc_lottery_live_desc));
        liveTimeDescView.setText(TextUtils.equals("fc", lotteryType) ? getResources().getString(R.string.fc_lottery_open_time_desc) : getResources().getString(R.string.tc_lottery_open_time_desc));

        // Keeps the inner list from taking focus.
        previousVideoList.setFocusable(false);
        previousVideoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // When offline, a tap only shows the no-network message; the list selection and
                // the player are left unchanged.
                if (!NetworkUtil.isNetworkAvailable()) {
                    showVideoNoneNetwork();
                } else {
                    LogUtils2.debug("csy", "onItemclick : " + (previousVideoAdapter == null) + position);
                    // The position must be inside the adapter's current data; otherwise, as with
                    // an item without a video id, the failure panel is shown.
                    if (previousVideoAdapter != null && previousVideoAdapter.getCount() > position) {
                        LotteryVideoListEntity.VideoListEntity data = previousVideoAdapter.getItem(position);
                        String vid = data.getVideoid();
                        if (!TextUtils.isEmpty(vid)) {
                            // The presenter takes over loading the recorded video. Resetting
                            // isVideoPaused means a later resumePlayback does not take the "was
                            // paused" branch because of an earlier video.
                            presenter.playRecordedVideo(vid);
                            previousVideoAdapter.setSelectedPosition(position);
                            previousVideoAdapter.notifyDataSetChanged();
                            isVideoPaused = false;
                            if (!TextUtils.isEmpty(lotteryType)) {
                                String videoType = TextUtils.equals(lotteryType, "tc") ? "tclive" : "fclive";
                                EventTracker.onEventWithParam(LotteryLiveActivity.this, "draw_live_history", "videotype", videoType);
                            }
                        } else {
                            showVideoErro();
                        }
                    } else {
                        showVideoErro();
                    }
                }
            }
        });
        failContainer.setOnClickListener(this);

        if (videoView != null) {
            videoView.setErrorListener(this);
            videoView.setOnVideo2AudioListener(new VDVideoExtListeners.OnVDVideo2AudioListener() {
                @Override
                public void onVDVideo2Audio(VDVideoInfo vdVideoInfo) {

                }
            });
            videoView.setPlaylistListener(this);
            videoView.setCompletionListener(this);
            videoView.setPreparedListener(this);
            videoView.setOnVDPlayerTypeSwitchListener(this);
            videoView.setOnVideo2AudioListener(this);
        }
        previousVideoTitleView.setVisibility(View.VISIBLE);
        previousVideoList.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for every clickable view, chosen by view id. liveUrl is the fallback link
     * whenever the presenter has no shareUrl.
     */
    @Override
    public void onClick(View view) {
        String liveUrl = TextUtils.equals("tc", lotteryType) ? HostConstants.TC_LIVE_URL : HostConstants.FC_LIVE_URL;
        if (view.getId() == R.id.live_share) {
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(lotteryType)) {
                String videoType = TextUtils.equals(lotteryType, "tc") ? "tclive" : "fclive";
                params.put("videotype", videoType);
            }

            WeChatShareHelper weChatShareHelper = new WeChatShareHelper();
            String time = DateUtil.formatMillis(System.currentTimeMillis(), "M月d日");
            String type = TextUtils.equals(lotteryType, "tc") ? "体彩" : "福彩";
            // The resource format string gets the date ("M月d日") and the lottery name, in that
            // order.
            String title = String.format(getResources().getString(R.string.lottery_share_title), time, type);
            weChatShareHelper.openShareActivity(LotteryLiveActivity.this, title, "", !TextUtils.isEmpty(presenter.shareUrl) ? presenter.shareUrl : liveUrl, "", 13, params);
        } else if (view.getId() == R.id.live_faile_container || view.getId() == R.id.live_link) {
            // The cancel button does nothing and only the confirm button opens the link. The
            // "draw_live_link" event below is logged when the dialog appears, before the user
            // picks a button.
            new CommonDialog.Builder(this).setMessageRes(R.string.dialog_goto_wap_video).setNegativeTextRes(R.string.cancle).setSecondButtonClickListener(new CommonDialog.CancelListener() {
                @Override
                public void onClick() {

                }
            }).setPositiveTextRes(R.string.dialog_goto_remind).setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                @Override
                public void onClick() {
                    openLiveLink();
                }
            }).build().show();
            if (!TextUtils.isEmpty(lotteryType)) {
                String videoType = TextUtils.equals(lotteryType, "tc") ? "tclive" : "fclive";
                EventTracker.onEventWithParam(LotteryLiveActivity.this, "draw_live_link", "videotype", videoType);
            }
        } else if (view.getId() == R.id.notify_live_button_container) {
            RouterUtils.navigateToUrl("/personal/lotteryPushSwitch");
            if (!TextUtils.isEmpty(lotteryType)) {
                String videoType = TextUtils.equals(lotteryType, "tc") ? "tclive" : "fclive";
                EventTracker.onEventWithParam(LotteryLiveActivity.this, "draw_live_setting", "videotype", videoType);
            }
        } else if (view.getId() == R.id.left_button) {
            onBackPressed();
        } else if (view.getId() == R.id.fl_network_error) {
            refreshPage();
        } else if (view.getId() == R.id.mobile_network_remind) {
            // Marks the mobile-data reminder as accepted before the countdown check, so onResume
            // stops blocking even when canStartPlayback shows the countdown and returns.
            isNetworkRemindShown = true;
            if (!canStartPlayback()) return;
            resumePlayback();
        }
    }

    /**
     * Opens the presenter's shareUrl, or the constant live URL when that is empty, with
     * ACTION_VIEW in a new task, then logs "draw_live_link_open".
     */
    private void openLiveLink() {
        String liveUrl = TextUtils.equals("tc", lotteryType) ? HostConstants.TC_LIVE_URL : HostConstants.FC_LIVE_URL;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(!TextUtils.isEmpty(presenter.shareUrl) ? presenter.shareUrl : liveUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (!TextUtils.isEmpty(lotteryType)) {
            String videoType = TextUtils.equals(lotteryType, "tc") ? "tclive" : "fclive";
            EventTracker.onEventWithParam(LotteryLiveActivity.this, "draw_live_link_open", "videotype", videoType);
        }
    }

    /**
     * Called from checkDeviceSupport before the presenter exists, so only the constant live URL is
     * available here.
     */
    private void openLiveWebPage() {
        String liveUrl = TextUtils.equals("tc", lotteryType) ? HostConstants.TC_LIVE_URL : HostConstants.FC_LIVE_URL;
        String title = TextUtils.equals("fc", lotteryType) ? getResources().getString(R.string.fc_lottery_live_title) : getResources().getString(R.string.tc_lottery_live_title);
        new WebPageRouterBuilder(LotteryLiveActivity.this)
                .setUrl(liveUrl)
                .setTitle(title)
                .navigate();
    }

    /**
     * Reloads the whole page from the network-error view. The presenter is null only before
     * onCreate creates it.
     */
    @Override
    public void refreshPage() {
        if (presenter == null) {
            return;
        }
        showLoading();
        presenter.loadVideoList(lotteryType);
    }

    /**
     * Calls showContent first so the page container is visible, then shows only the failure panel
     * with the not-supported text. Tapping that panel still opens the web-link dialog.
     */
    public void showApiNonsupport() {
        showContent();
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        mobileNetworkRemindView.setVisibility(View.GONE);
        failContainer.setVisibility(View.VISIBLE);
        countDownContainer.setVisibility(View.GONE);
        failRemindText.setText(getString(R.string.lottery_live_video_nonsupport_remind));
    }

    /**
     * The page has four mutually exclusive states: loading, network error, empty and content, set
     * by this method and the three that follow. startLoading runs only when the loader was hidden,
     * so repeated calls do not restart it. INVISIBLE keeps the content's layout space while
     * loading.
     */
    @Override
    public void showLoading() {
        if (page_loading.getVisibility() != View.VISIBLE) {
            page_loading.setVisibility(View.VISIBLE);
            page_loading.startLoading();
        }
        empty_root_view.setVisibility(View.GONE);
        rootview_container.setVisibility(View.INVISIBLE);
        fl_network_error.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        page_loading.setVisibility(View.GONE);
        fl_network_error.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.GONE);
        rootview_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        fl_network_error.setVisibility(View.VISIBLE);
        page_loading.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.GONE);
        rootview_container.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        page_loading.setVisibility(View.GONE);
        fl_network_error.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.VISIBLE);
        rootview_container.setVisibility(View.GONE);
    }

    //显示当前视频
    @Override
    public void showVideo() {
        // Player-level state: shows the video and hides the reminder, failure, countdown and
        // message panels. It does not start playback itself.
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
        }
        mobileNetworkRemindView.setVisibility(View.GONE);
        failContainer.setVisibility(View.GONE);
        countDownContainer.setVisibility(View.GONE);
        videoRemindContainer.setVisibility(View.GONE);
    }

    //视频失败
    @Override
    public void showVideoErro() {
        // isVideoPaused is written only when the player is actually playing, so a paused or idle
        // player keeps its earlier value. resumePlayback can then restart whatever was
        // interrupted.
        if (videoView != null) {
            if (videoView.getIsPlaying()) {
                isVideoPaused = videoView.getIsPlaying();
                videoView.onPause();
            }
            videoView.setVisibility(View.GONE);
        }
        mobileNetworkRemindView.setVisibility(View.GONE);
        failContainer.setVisibility(View.VISIBLE);
        countDownContainer.setVisibility(View.GONE);
        videoRemindContainer.setVisibility(View.GONE);
    }

    /**
     * Both methods delegate to BaseActivity's progress indicator, with an empty message.
     */
    @Override
    public void showVideoLoading() {
        showProgress("");
    }

    @Override
    public void hideVideoLoading() {
        hideProgress();
    }

    /**
     * The presenter maps the video id to its position in the player's list, and playback continues
     * through playVideo.
     */
    @Override
    public void playLiveVideo(String vid) {
        playVideo(presenter.getVideoIndex(vid));
    }

    private void handlePlayError(){
        showVideoErro();
    }

    //播放视频
    @Override
    public void playVideo(int position) {
        // The index is stored before the network check, so a later switch to Wi-Fi can resume the
        // same entry through resumePlayback. Network type 0 shows the mobile-data reminder, type 1
        // shows the video and plays, and any other type only stores the index.
        LogUtils2.debug("csy", "current video index: " + position);
        this.currentVideoIndex = position;
        if (NetworkUtil.getNetworkType() == 0) {
            showNetworkRemind();
        } else if (NetworkUtil.getNetworkType() == 1) {
            showVideo();
            try {
                if (videoView != null) {
                    videoView.play(position);
                }
            } catch (Exception e) {
                // Playback exceptions are reported as "app_error_report" events with the message,
                // then the failure panel replaces the video.
                EventTracker.onEventWithParam(this, "app_error_report", "source", "playLiveVideo  " + e.getMessage());
                handlePlayError();
            }
        }
    }

    //显示历史列表
    @Override
    public void showPreviousVideoList(List<LotteryVideoListEntity.VideoListEntity> data) {
        // Each call builds a new adapter over the given data, so selection is held by the new
        // adapter, not carried over.
        previousVideoAdapter = new LotteryVideoListAdapter(this, data);
        previousVideoList.setAdapter(previousVideoAdapter);
    }

    //视频回放结束
    @Override
    public void showVideoComplete() {
        // The completion message appears only when the presenter reports no live videos; otherwise
        // the player is left as it is. Unlike the other panels, this assigns isVideoPaused
        // unconditionally, so a player that already stopped leaves it false.
        if (presenter.getLiveVideoCount() != 0) {
            return;
        }
        if (videoView == null) {
            showVideoErro();
            return;
        }
        isVideoPaused = videoView.getIsPlaying();
        if (videoView.getIsPlaying()) {
            videoView.onPause();
        }
        videoRemindContainer.setVisibility(View.VISIBLE);
        remindMsgText.setText(R.string.video_live_complete_reming);
        videoView.setVisibility(View.GONE);
        mobileNetworkRemindView.setVisibility(View.GONE);
        failContainer.setVisibility(View.GONE);
        countDownContainer.setVisibility(View.GONE);
    }

    /**
     * Shown when the list is tapped offline or a broadcast reports no network. The player is
     * paused, its playing state is kept in isVideoPaused, and the message panel shows the network
     * error text.
     */
    public void showVideoNoneNetwork() {
        if (videoView == null) {
            showVideoErro();
            return;
        }
        if (videoView.getIsPlaying()) {
            isVideoPaused = videoView.getIsPlaying();
            videoView.onPause();
        }
        videoRemindContainer.setVisibility(View.VISIBLE);
        remindMsgText.setText(R.string.video_network_error);
        videoView.setVisibility(View.GONE);
        mobileNetworkRemindView.setVisibility(View.GONE);
        failContainer.setVisibility(View.GONE);
        countDownContainer.setVisibility(View.GONE);
    }

    /**
     * Resetting isNetworkRemindShown means the user must tap the reminder again after every switch
     * to mobile data before onResume or the tap resumes playback.
     */
    public void showNetworkRemind() {
        if (videoView == null) {
            showVideoErro();
            return;
        }
        if (videoView.getIsPlaying()) {
            isVideoPaused = videoView.getIsPlaying();
            videoView.onPause();
        }
        isNetworkRemindShown = false;
        LogUtils2.debug("csy", "current position : " + currentVideoIndex + " is pause : " + isVideoPaused);
        videoView.setVisibility(View.GONE);
        mobileNetworkRemindView.setVisibility(View.VISIBLE);
        failContainer.setVisibility(View.GONE);
        countDownContainer.setVisibility(View.GONE);
        videoRemindContainer.setVisibility(View.GONE);
    }

    @Override
    public void showCountDown() {
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        mobileNetworkRemindView.setVisibility(View.GONE);
        failContainer.setVisibility(View.GONE);
        countDownContainer.setVisibility(View.VISIBLE);
        videoRemindContainer.setVisibility(View.GONE);
    }

    @Override
    public void startCountDown(long seconds) {
        // Clears every pending callback on this handler, including a refresh queued by
        // startEndCountDown, so a single countdown chain runs from the new value.
        handler.removeCallbacksAndMessages(null);
        countDownSeconds = seconds;
        countDownText.setText(DateUtil.formatDuration(seconds));
        handler.postDelayed(countDownRunnable, 1000);
    }

    @Override
    public void startEndCountDown(long seconds) {
        // A one-shot refresh after the given number of seconds; for example 90 posts it 90000 ms
        // ahead. Because it is an anonymous runnable, only removeCallbacksAndMessages in
        // startCountDown can cancel it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.refreshCurrentLive();
                }
            }
        }, seconds * 1000);
    }

    @Override
    public void refreshLiveInfo(String videoId) {
        if (videoView != null) {
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.refreshCurrentLive();
                    }
                }
            }, 30000);
        }
    }

    /**
     * Above API 21 every entry of SUPPORTED_ABIS is scanned for "arm64-v8a", and a null or empty
     * array counts as unsupported. At API 21 and below only the primary CPU_ABI is compared.
     */
    private boolean isArm64Device() {
        if (android.os.Build.VERSION.SDK_INT > 21) {
            String[] abis = android.os.Build.SUPPORTED_ABIS;
            if (abis == null || abis.length <= 0) {
                return false;
            }
            for (String abi : abis) {
                if (TextUtils.equals(abi, "arm64-v8a")) {
                    return true;
                }
            }
            return false;
        } else {
            return TextUtils.equals(android.os.Build.CPU_ABI, "arm64-v8a");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.setIsFullScreen(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoView.setIsFullScreen(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
        EventTracker.onPageEnd(this, this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.stop();
            videoView.unRegisterSensorManager();
            videoView.release(false);
            videoView.uninstall();
        }
        handler.removeCallbacks(countDownRunnable);
        unregisterReceiver(networkReceiver);
        presenter.cancelRequests();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (videoView != null) {
            videoView.onRestart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (videoView != null) {
            videoView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A presenter status of "CREATED" triggers a refresh of the current live info on every
        // resume.
        if ("CREATED".equals(presenter.getStatus())) {
            if (presenter != null) {
                presenter.refreshCurrentLive();
            }
        }
        // On a mobile network the method stops here unless the user has accepted the reminder,
        // which skips page tracking and leaves the player paused. Exceptions while resuming the
        // player are ignored.
        if (NetworkUtil.getNetworkType() == 0 && !isNetworkRemindShown) return;
        EventTracker.onPageStart(this, this.getClass().getSimpleName());
        try {
            if (videoView != null) {
                videoView.onResume();
            }
            resumeCoreController();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        ScorePopupHelper helper = ScorePopupHelper.INSTANCE;
        // When the score popup is due and a live start time was recorded, the stay time in seconds
        // decides the flag. Example: leaving 150000 ms after liveStartTime gives 150 s, which is
        // above 100, so the flag is set. This path finishes without logging the return event.
        if (helper.shouldShowScore() && presenter.liveStartTime > 0) {
            long retentionTime = (System.currentTimeMillis() - presenter.liveStartTime) / 1000;
            if (retentionTime > 100) {
                helper.setFlagTypeTen(true);
            }
            finish();
            return;
        }

        if (!TextUtils.isEmpty(lotteryType)) {
            String videoType = TextUtils.equals(lotteryType, "tc") ? "tclive" : "fclive";
            EventTracker.onEventWithParam(LotteryLiveActivity.this, "draw_live_return", "videotype", videoType);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player sees each key first. The activity's default handling runs only when a player
        // exists and does not consume the key; otherwise the key counts as handled.
        if (videoView != null && !videoView.onVDKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by the check-prize toolbar button. The popup shows
        // whatever resultCode or data come back.
        if (requestCode == 1000) {
            ScorePopupHelper.INSTANCE.showPopupTypeTwo(this);
        }
    }

    @Override
    public void onVDVideoPrepared(VDVideoInfo vdVideoInfo) {
        LogUtils2.debug("csy", "onVDVideoPrepared");
    }

    @Override
    public void onVDVideoError(VDVideoInfo info, int what, int extra) {
        // Any SDK error, whatever the what and extra codes, switches to the failure panel;
        // isVideoPaused records whether it was playing.
        LogUtils2.debug("csy", "onVDVideoError" + what + extra);
        showVideoErro();
    }

    @Override
    public void onVDVideoCompletion(VDVideoInfo vdVideoInfo, int i) {
        // Completion goes through showVideoComplete, which acts only when the presenter has no
        // live videos.
        showVideoComplete();
    }

    @Override
    public void onPlaylistClick(VDVideoInfo vdVideoInfo, int i) {
        LogUtils2.debug("csy", "onPlaylistClick");
    }

    @Override
    public void onVDVideo2Audio(VDVideoInfo vdVideoInfo) {

    }

    @Override
    public void OnVDVideoPlayerTypeSwitch(VDVideoInfo vdVideoInfo, int i) {
        LogUtils2.debug("csy", "OnVDVideoPlayerTypeSwitch");
    }

    @Override
    public void installVideo(VDVideoListInfo listInfo) {
        try {
            if (videoView != null) {
                videoView.open(this, listInfo);
            }
        } catch (Exception e) {
            EventTracker.onEventWithParam(this, "app_error_report", "source", "installVideo + " + e.getMessage());
            e.printStackTrace();
            handlePlayError();
        }
    }

    /**
     * There are three branches. If the player is playing or was interrupted while playing,
     * currentVideoIndex is replayed. Otherwise the stored index is checked against the player's
     * list: an entry with no play URL shows the completion message, and an index outside the list
     * does nothing. Any exception shows the failure panel.
     */
    private void resumePlayback() {
        try {
            if (videoView.getIsPlaying()) {
                VDVideoViewController.getInstance(this);
                if (videoView != null) {
                    videoView.play(currentVideoIndex);
                }
                // 或者 手动更新 ui
                showVideo();
            } else if (isVideoPaused) {
                if (videoView != null) {
                    videoView.play(currentVideoIndex);
                }
                // 或者 手动更新 ui
                showVideo();
            } else {//这种状况下保存的是视频回顾列表数组位置。
                VDVideoListInfo videoList = videoView.getListInfo();
                if (videoList == null || videoList.getVideoList() == null) {
                    return;
                }
                // The index must lie within the player's list; for example, -1 from before the
                // first playVideo call leaves the panels unchanged.
                if (currentVideoIndex >= 0 && currentVideoIndex < videoList.getVideoList().size()) {
                    if (videoList.getVideoList().get(currentVideoIndex) == null
                            || TextUtils.isEmpty(((VDVideoInfo) videoList.getVideoList().get(currentVideoIndex)).mPlayUrl)) {
                        LogUtils2.debug("csy", "showVideoComplete" + currentVideoIndex);
                        showVideoComplete();
                    } else {
                        if (videoView != null) {
                            videoView.play(currentVideoIndex);
                        }
                        showVideo();
                    }
                }
            }
        } catch (Exception e) {
            handlePlayError();
        }
    }

    /**
     * Reacts only to connectivity broadcasts and passes them to onNetworkStateChanged.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                LogUtils2.debug("csy", "NetBroadcastReceiver");
                onNetworkStateChanged();
            }
        }
    };

    /**
     * Starts at -2, which matches none of the network types, so the first Wi-Fi broadcast counts
     * as a change and resumes playback.
     */
    private int lastNetworkType = -2;

    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Wi-Fi resumes playback only when the type differs from the last broadcast, so repeated Wi-Fi
     * broadcasts do not restart the video. When canStartPlayback refuses, the method returns
     * before saving the type, so the next Wi-Fi broadcast still counts as a change.
     */
    private void onNetworkStateChanged() {
        if (videoView == null) {
            return;
        }
        int netState = NetworkUtil.getNetworkType();
        LogUtils2.debug("csy", "networkstate : " + netState);
        // -1: no network, 0: mobile network, 1: wifi
        switch (netState) {
            case 1:
                if (!canStartPlayback()) return;
                if (lastNetworkType != netState) {
                    resumePlayback();
                }
                break;
            case 0:
                showNetworkRemind();
                break;
            case -1:
                showVideoNoneNetwork();
                break;
        }
        lastNetworkType = netState;
    }


    /**
     * Returns true when a video index above 0 is stored, or when the presenter is null or its
     * status is not "CREATED". Otherwise it shows the countdown panel and returns false. Example:
     * index -1 with status "CREATED" gives the countdown and false.
     */
    private boolean canStartPlayback() {
        if (currentVideoIndex > 0) return true;
        if (presenter == null || !"CREATED".equals(presenter.getStatus())) return true;
        showCountDown();
        return false;
    }

    /**
     * Runs before setContentView. Unsupported devices get the web page and the activity is
     * finished.
     */
    private void checkDeviceSupport() {
        if (!isArm64Device()) {
            openLiveWebPage();
            finish();
        }
    }

    /**
     * Points the SDK's shared controller at this activity, then starts its core player only when
     * that player is an ISplayerVideoView. A null controller skips both steps.
     */
    private void resumeCoreController() {
        VDVideoViewController controller = VDVideoViewController.getInstance(this);
        ISinaMediaController.ISinaMediaPlayerControl coreController = controller != null ? controller.getCoreController() : null;
        if (controller != null) {
            controller.setContext(this);
        }
        if (coreController != null && coreController instanceof ISplayerVideoView) {
            ((ISplayerVideoView) coreController).start();
        }
    }

}
