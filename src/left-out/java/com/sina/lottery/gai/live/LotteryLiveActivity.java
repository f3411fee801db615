/*
 * Shows a live lottery-draw video page for one lottery type, with a player, a countdown and a list
 * of earlier draw videos. The activity is the view of LotteryLivePresenter: it asks the presenter
 * for the video list, and the presenter calls back through the LiveListView and
 * VideoPlayerCallback methods to switch page states, fill the list, install the playlist, start
 * playback or start the countdown. Two groups of visibility methods each leave one panel showing:
 * one for the whole page (loading, error, empty, content) and one for the player area (video,
 * network reminder, failure, countdown). Lifecycle callbacks are forwarded to the VDVideoView, and
 * a connectivity receiver pauses playback into the reminder panel when the network type reads 0.
 */
package com.sina.lottery.gai.live;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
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

import com.velnolio.analytics.Analytics;
import com.velnolio.util.AppLogger;
import com.velnolio.util.NetworkUtil;
import com.velnolio.view.CommonDialog;
import com.velnolio.view.ListViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.digital.adapter.VideoListAdapter;
import com.sina.lottery.gai.digital.entity.LotteryVideoListEntity;
import com.sina.lottery.gai.live.view.LiveVideoView;
import com.sina.lottery.gai.live.presenter.LotteryLivePresenter;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.utils.TimeUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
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
 * 开奖直播
 */
public class LotteryLiveActivity extends Activity implements View.OnClickListener
        ,LiveVideoView.LiveListView ,LiveVideoView.VideoPlayerCallback, VDVideoExtListeners.OnVDPlayerTypeSwitchListener, VDVideoExtListeners.OnVDVideo2AudioListener,
        VDVideoExtListeners.OnVDVideoCompletionListener, VDVideoExtListeners.OnVDVideoErrorListener, VDVideoExtListeners.OnVDVideoPlaylistListener,
        VDVideoExtListeners.OnVDVideoPreparedListener {
    /**
     * Intent extra key under which the caller passes the lottery type string; readIntentParams
     * reads it, and the code compares the value with "fc" and "tc".
     */
    public static String LOTTER_TYPE = "lottery_type";
    /**控件*/
    @ViewInject(R.id.lottery_type)
    private TextView lotteryTypeText;
    @ViewInject(R.id.live_time)
    private TextView liveTimeText;
    @ViewInject(R.id.live_desc)
    private TextView liveDescText;
    @ViewInject(R.id.live_share)
    private ImageView shareButton;

    @ViewInject(R.id.live_link)
    private ImageView linkButton;
    @ViewInject(R.id.empty_root_view)
    public FrameLayout empty_root_view;
    @ViewInject(R.id.empty_text)
    public TextView empty_text;
    @ViewInject(R.id.empty_view_container)
    public LinearLayout empty_view_container;
    @ViewInject(R.id.live_time_desc)
    private TextView liveTimeDescText;
    @ViewInject(R.id.fl_network_error)
    public FrameLayout fl_network_error;
    @ViewInject(R.id.notify_live_button_container)
    private LinearLayout notifyButtonContainer;

    @ViewInject(R.id.previous_video_list)
    private ListViewForInner previousVideoList;

    @ViewInject(R.id.video)
    private VDVideoView videoView;
    @ViewInject(R.id.mobile_network_remind)
    private LinearLayout mobileNetworkRemindLayout;
    @ViewInject(R.id.live_faile_container)
    private LinearLayout liveFailContainer;
    @ViewInject(R.id.live_count_down_container)
    private LinearLayout countDownContainer;
    @ViewInject(R.id.left_button)
    public ImageView left_button;
    @ViewInject(R.id.count_down)
    private TextView countDownText;

    @ViewInject(R.id.faile_remind_txt)
    private TextView failRemindText;

    /**
     * Player controls looked up by id in initPlayerControls and given their drawables there; they
     * are not touched anywhere else in this class.
     */
    private ISetWidgetDrawable fullscreenButton;
    private ISetWidgetDrawable playerButton;
    private ISetWidgetDrawable verticalDoublePlayButton;
    private ISetWidgetDrawable horizontalBackButton;
    private ISetWidgetDrawable horizontalPlayButton;
    private ISetWidgetDrawable horizontalSoundButton;
    /**加载动画*/
    @ViewInject(R.id.page_loading)
    public ProgressImageView page_loading;
    @ViewInject(R.id.rootview)
    public LinearLayout rootview_container;
    @ViewInject(R.id.title)
    public TextView title;
    private ISetWidgetDrawable horizontalDoublePlayButton;
    private ISetWidgetDrawable horizontalPlayerSeekBar;
    private ISetWidgetDrawable horizontalSoundSeekBar;

    /**
     * Created in onCreate before the SDK check, so refreshPage, onClick and onDestroy find it
     * non-null after onCreate has run.
     */
    private LotteryLivePresenter presenter;
    private VideoListAdapter previousVideoAdapter;
    /**
     * Starts as "" but readIntentParams overwrites it with the extra, which is null when the extra
     * is absent; the comparisons in this class go through TextUtils.equals or isEmpty, which
     * accept null.
     */
    private String lotteryType="";
    /** 注册广播时会立即收到一次网络变化通知，忽略这一次 */
    private boolean ignoreNextConnectivityChange = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_live);
        // Injection must run before any view field is used, since initPlayerControls, initView and
        // the receiver all touch injected views.
        ViewInjectUtils.inject(this);
        videoView.setVDVideoViewContainer((ViewGroup)videoView.getParent());
        initPlayerControls();
        // readIntentParams must come before initView, because initView picks the title, label and
        // description strings from lotteryType.
        readIntentParams();
        initView();
        // The receiver and the presenter are set up before the SDK check, so the unconditional
        // unregisterReceiver and presenter.release in onDestroy are balanced on the early-return
        // path too.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netReceiver, intentFilter);
        presenter = new LotteryLivePresenter(this);
        // Below API 19 the page shows a not-supported message instead of loading, and
        // loadVideoList is never called.
        if(android.os.Build.VERSION.SDK_INT<19){
            showApiNonsupport();
            return;
        }
        presenter.loadVideoList(lotteryType);
    }

    /**
     * Finds each control and sets its drawables inside one try; a failure, for example a view that
     * does not implement ISetWidgetDrawable, skips the remaining controls and is swallowed so the
     * page still opens.
     */
    private void initPlayerControls() {
        try {
            fullscreenButton = (ISetWidgetDrawable) findViewById(R.id.fullscreen1);
            fullscreenButton.setDrawableResource(R.drawable.play_ctrl_fullscreen_bg);
            playerButton = (ISetWidgetDrawable) findViewById(R.id.playerBtn1);
            playerButton.setDrawableResource(R.drawable.play_ctrl_play_small, R.drawable.play_ctrl_pause_small);
            verticalDoublePlayButton = (ISetWidgetDrawable) findViewById(R.id.vertical_double_play);
            verticalDoublePlayButton.setDrawableResource(R.drawable.play_ctrl_play_bg, R.drawable.play_ctrl_pause_bg);
            horizontalBackButton = (ISetWidgetDrawable) findViewById(R.id.horizontal_back);
            horizontalBackButton.setDrawableResource(R.drawable.play_ctrl_back);
            horizontalPlayButton = (ISetWidgetDrawable) findViewById(R.id.horizontal_play_btn);
            horizontalPlayButton.setDrawableResource(R.drawable.play_ctrl_play_small, R.drawable.play_ctrl_pause_small);
            horizontalSoundButton = (ISetWidgetDrawable) findViewById(R.id.horizontal_sound_btn);
            horizontalSoundButton.setDrawableResource(R.drawable.play_ctrl_volume_play, R.drawable.play_ctrl_volume_slient);
            horizontalDoublePlayButton = (ISetWidgetDrawable) findViewById(R.id.horizontal_double_play);
            horizontalDoublePlayButton.setDrawableResource(R.drawable.play_ctrl_play_bg, R.drawable.play_ctrl_pause_bg);
            horizontalPlayerSeekBar = (ISetWidgetDrawable) findViewById(R.id.horizontal_player_seek);
            horizontalPlayerSeekBar.setDrawableResource(R.drawable.play_seekbar_background);
            horizontalSoundSeekBar = (ISetWidgetDrawable) findViewById(R.id.horizontal_sound_seek_bar);
            horizontalSoundSeekBar.setDrawableResource(R.drawable.play_soundseekbar_background, R.drawable.play_ctrl_sound_ball);
        } catch (Exception e) {
        }
    }

    /**
     * Takes the controller returned by VDVideoViewController.getInstance, points its context at
     * this activity and starts the core player only when it is an ISplayerVideoView; nulls at
     * either step just skip the start. Used on resume and when the user taps the mobile-network
     * reminder.
     */
    private void startCoreController() {
        VDVideoViewController controller = VDVideoViewController.getInstance(this);
        ISinaMediaController.ISinaMediaPlayerControl coreController = null;
        if (controller != null) {
            coreController = controller.getCoreController();
            controller.setContext(this);
        }
        if (coreController != null && coreController instanceof ISplayerVideoView) {
            ((ISplayerVideoView) coreController).start();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape switches the player to full screen and portrait switches it back; any other
        // orientation value leaves the current mode unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.setIsFullScreen(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoView.setIsFullScreen(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player gets each key first; only keys it does not consume reach the default Activity
        // handling.
        if (!videoView.onVDKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageResume(this,this.getClass().getSimpleName());
        // Player resume and the core restart are wrapped so an exception from the player does not
        // propagate out of onResume; the analytics call above has already run.
        try {
            if (videoView != null) {
                videoView.onResume();
            }
            startCoreController();
        } catch (Exception e) {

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
    protected void onRestart() {
        super.onRestart();
        if (videoView != null) {
            videoView.onRestart();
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
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
        Analytics.onPagePause(this,this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // The player is torn down before super.onDestroy: sensor listener removed, playback
        // released, then the view uninstalled.
        if (videoView != null) {
            videoView.unRegisterSensorManager();
            videoView.release(false);
            videoView.uninstall();
        }
        // Removing the pending tick stops countDownRunnable from updating views or calling the
        // presenter after the activity is gone.
        handler.removeCallbacks(countDownRunnable);
        unregisterReceiver(netReceiver);
        presenter.release();
        super.onDestroy();

    }

    @Override
    public void showPreviousVideoList(List<LotteryVideoListEntity.VideoListEntity> data) {
        // Each call builds a new adapter over the given list, replacing any earlier one; the item
        // click handler reads this field to mark the selected row.
        previousVideoAdapter = new VideoListAdapter(this, data);
        previousVideoList.setAdapter(previousVideoAdapter);
    }

    /**
     * Page states: this method and the three below each make one of the empty panel, error panel,
     * content container and loading spinner visible and hide the other three.
     */
    public void showEmptyView() {
        page_loading.setVisibility(View.GONE);
        fl_network_error.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.VISIBLE);
        rootview_container.setVisibility(View.GONE);
    }

    /**
     * 显示错误图标
     */
    @Override
    public void showErrorView() {
        fl_network_error.setVisibility(View.VISIBLE);
        page_loading.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.GONE);
        rootview_container.setVisibility(View.GONE);
    }

    /**
     * 显示正常数据图标
     */
    @Override
    public void showContent() {
        page_loading.setVisibility(View.GONE);
        fl_network_error.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.GONE);
        rootview_container.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载图标
     */
    @Override
    public void showLoading() {
        if (page_loading.getVisibility() != View.VISIBLE) {
            page_loading.setVisibility(View.VISIBLE);
        }
        empty_root_view.setVisibility(View.GONE);
        // Content is INVISIBLE rather than GONE while loading, so it keeps its layout space.
        rootview_container.setVisibility(View.INVISIBLE);
        fl_network_error.setVisibility(View.GONE);
    }

    /**
     * 重新加载
     */
    public void refreshPage() {
        // Does nothing before onCreate has created the presenter; otherwise shows the loading
        // state and requests the list again, as a tap on the error panel does.
        if (presenter == null) {
            return;
        }
        showLoading();
        presenter.loadVideoList(lotteryType);
    }
    public void initView(){
        fl_network_error.setOnClickListener(this);
        left_button.setOnClickListener(this);
        left_button.setImageResource(R.drawable.icon_back);
        left_button.setVisibility(View.VISIBLE);
        // Any lotteryType other than "fc", including null or empty, selects the tc title; the
        // label, description and opening-time text below follow the same rule.
        title.setText(TextUtils.equals("fc",lotteryType)?getResources().getString(R.string.fc_lottery_live_title):getResources().getString(R.string.tc_lottery_live_title));
        shareButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);
        mobileNetworkRemindLayout.setOnClickListener(this);
        notifyButtonContainer.setOnClickListener(this);
        // Today's date from the device clock as yyyy-MM-dd, followed by the weekday from
        // TimeUtil.getWeek.
        liveTimeText.setText(TimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")+"   星期"+TimeUtil.getWeek(System.currentTimeMillis()));
        lotteryTypeText.setText(TextUtils.equals("fc",lotteryType)?getResources().getString(R.string.fc_lottery_live_title):getResources().getString(R.string.tc_lottery_live_title));
        liveDescText.setText(TextUtils.equals("fc",lotteryType)?getResources().getString(R.string.fc_lottery_live_desc):getResources().getString(R.string.tc_lottery_live_desc));
        liveTimeDescText.setText(TextUtils.equals("fc",lotteryType)?getResources().getString(R.string.fc_lottery_open_time_desc):getResources().getString(R.string.tc_lottery_open_time_desc));
        previousVideoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a connection the player area switches to the failure panel and nothing
                // is played.
                if(!NetworkUtil.isNetworkConnected(LotteryLiveActivity.this)){
                    showVideoErro();
                    return;
                }
                showVideo();
                // List row p is played as player index p+1, one past index 0, which playLiveVideo
                // uses; tapping the first row (p = 0) plays index 1.
                playVideo(position+1);
                // The adapter is refreshed so the list redraws with the new selected position.
                previousVideoAdapter.setSelectedPosition(position);
                previousVideoAdapter.notifyDataSetChanged();
                if(!TextUtils.isEmpty(lotteryType)){
                    // Reports "tclive" when the type is "tc" and "fclive" for any other non-empty
                    // value.
                    Analytics.onEvent(LotteryLiveActivity.this, "draw_live_history", "videotype", TextUtils.equals(lotteryType,"tc")?"tclive":"fclive");
                }
            }
        });
        // The player's listener callbacks are routed to this activity, where each one only logs
        // or, for video-to-audio, does nothing.
        videoView.setErrorListener(this);
        videoView.setOnVideo2AudioListener(new VDVideoExtListeners.OnVDVideo2AudioListener() {
            @Override
            public void onVDVideo2Audio(VDVideoInfo videoInfo) {

            }
        });
        videoView.setPlaylistListener(this);
        videoView.setCompletionListener(this);
        videoView.setPreparedListener(this);
        videoView.setOnVDPlayerTypeSwitchListener(this);

        videoView.setOnVideo2AudioListener(this);
    }

    /**
     * Created during construction on the main thread, so the posted countdown ticks run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Remaining countdown value; decremented by one per tick and shown through
     * TimeUtil.formatDateTime1.
     */
    private long countDownMillis;
    @Override
    public void startCountDown(long millis){
        countDownMillis = millis;
        countDownText.setText(TimeUtil.formatDateTime1(millis));
        handler.postDelayed(countDownRunnable,1000);
    }
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // While the value is positive each tick decrements it, redraws the text and reposts
            // itself; once it is 0 the next tick asks for the current live video's info and stops.
            // Example: startCountDown(2) shows 2, then 1 after one second, 0 after two, and the
            // load request fires after three.
            if(countDownMillis>0){
                countDownMillis--;
                // Ticks already run on the main thread, so runOnUiThread runs this update
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countDownText.setText(TimeUtil.formatDateTime1(countDownMillis));
                    }
                });
                handler.postDelayed(countDownRunnable,1000);
            }else{
                if(presenter!=null&&presenter.currentVideo!=null){
                    // Skipped when the presenter has no current video; the countdown then simply
                    // ends without a request.
                    presenter.loadVideoInfo(presenter.currentVideo.getLiveid());
                }
                // This branch does not repost, and removeCallbacks also drops any other pending
                // post of the same runnable.
                handler.removeCallbacks(countDownRunnable);
            }
        }
    };

    private BroadcastReceiver netReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(action.equals("android.net.conn.CONNECTIVITY_CHANGE")){
                AppLogger.d("csy","NetBroadcastReceiver");
                int stateType= NetworkUtil.getNetworkType(context);
                // The network type is read first, but the first broadcast after registration only
                // clears the flag and changes nothing on screen.
                if(ignoreNextConnectivityChange){
                    ignoreNextConnectivityChange=false;
                    return;
                }
                // Only type 0 is handled: it pauses the player and shows the reminder panel; other
                // types leave the current panel as it is.
                switch (stateType){
                    case 0:
                        showNetworkRemind();
                        break;
                }
            }
        }
    };

    /**
     * Shows the content page but puts the player area into the failure panel with the
     * not-supported text instead of the default failure text.
     */
    public void showApiNonsupport(){
        showContent();
        videoView.setVisibility(View.GONE);
        mobileNetworkRemindLayout.setVisibility(View.GONE);
        liveFailContainer.setVisibility(View.VISIBLE);
        countDownContainer.setVisibility(View.GONE);
        failRemindText.setText(getString(R.string.lottery_live_video_nonsupport_remind));

    }
    /**
     * Reads the lottery type and sends a one-off open event, "draw_tcopen" for "tc" and
     * "draw_fcopen" for any other non-empty value; with no intent or no extra nothing is sent.
     */
    private void readIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            lotteryType = intent.getStringExtra(LOTTER_TYPE);
            if(!TextUtils.isEmpty(lotteryType)){
                Analytics.onSimpleEvent(this,TextUtils.equals(lotteryType,"tc")? "draw_tcopen":"draw_fcopen");
            }
        }
    }

    /**
     * Player-area states: this method, showVideo, showCountDown and showNetworkRemind each leave
     * one of the failure panel, player, countdown panel and network reminder visible and hide the
     * other three.
     */
    @Override
    public void showVideoErro(){
        videoView.setVisibility(View.GONE);
        mobileNetworkRemindLayout.setVisibility(View.GONE);
        liveFailContainer.setVisibility(View.VISIBLE);
        countDownContainer.setVisibility(View.GONE);
    }

    @Override
    public void showVideo(){
        videoView.setVisibility(View.VISIBLE);
        mobileNetworkRemindLayout.setVisibility(View.GONE);
        liveFailContainer.setVisibility(View.GONE);
        countDownContainer.setVisibility(View.GONE);
    }

    @Override
    public void showCountDown(){
        videoView.setVisibility(View.GONE);
        mobileNetworkRemindLayout.setVisibility(View.GONE);
        liveFailContainer.setVisibility(View.GONE);
        countDownContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the playlist supplied by the presenter in the player; an exception is reported as an
     * "app_error_report" analytics event rather than thrown.
     */
    @Override
    public void installVideo(VDVideoListInfo list) {
        try{
            if(videoView!=null){
                videoView.open(this, list);
            }
        }catch (Exception e){
            Analytics.onEvent(this,"app_error_report","source","installVideo + "+e.getMessage());
        }
    }

    /**
     * The requested index is ignored; the live stream is always played from player index 0.
     */
    @Override
    public void playLiveVideo(int index) {
        playVideo(0);
    }

    /**
     * Network type 0 shows the reminder instead of playing, type 1 shows the player and plays the
     * index, and any other value does nothing; play errors are reported to analytics.
     */
    public void playVideo(int index){
        if(NetworkUtil.getNetworkType(this)==0){
            showNetworkRemind();
        }else if(NetworkUtil.getNetworkType(this)==1){
            showVideo();
            try{
                if(videoView!=null){
                    videoView.play(index);
                }
            }catch (Exception e){
                Analytics.onEvent(this,"app_error_report","source","playLiveVideo  "+e.getMessage());
            }
        }
    }
    /**
     * Pauses the player before hiding it so playback does not continue behind the reminder;
     * tapping the reminder shows the player and restarts the core controller.
     */
    public void showNetworkRemind(){
        videoView.onPause();
        videoView.setVisibility(View.GONE);
        mobileNetworkRemindLayout.setVisibility(View.VISIBLE);
        liveFailContainer.setVisibility(View.GONE);
        countDownContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Fallback URL: TC_LIVE_URL for "tc", FC_LIVE_URL for anything else including null;
        // sharing and the browser link both prefer presenter.shareUrl when it is non-empty.
        String url=TextUtils.equals("tc",lotteryType)? ApiUrls.LiveUrls.TC_LIVE_URL:ApiUrls.LiveUrls.FC_LIVE_URL;
        switch (view.getId()){
            case R.id.left_button:
                // finish only schedules the close, so the return event below is still sent.
                finish();
                if(!TextUtils.isEmpty(lotteryType)){
                    Analytics.onEvent(this,"draw_live_return","videotype", TextUtils.equals(lotteryType,"tc")?"tclive":"fclive");
                }
                break;
            case R.id.live_share:
                HashMap<String,String> params = new HashMap<String, String>();
                if(!TextUtils.isEmpty(lotteryType)){
                    params.put("videotype", TextUtils.equals(lotteryType,"tc")?"tclive":"fclive");
                }
                // The title is filled through String.format with "体彩" for "tc" and "福彩" otherwise;
                // the params map carries videotype only when lotteryType is set.
                new ShareHelper().share(this,String.format(getResources().getString(R.string.lottery_share_title),TextUtils.equals(lotteryType,"tc")? "体彩":"福彩"),"",!TextUtils.isEmpty(presenter.shareUrl)?presenter.shareUrl:url,"", 13,params);
                break;
            case R.id.live_link:
                // Copied to a final local so the anonymous dialog listener can capture it.
                final String finalUrl = url;
                new CommonDialog.Builder(this)
                        .setMessage("是否跳转到浏览器观看视频")
                        .setNegativeButtonText("取消")
                        .setOnNegativeClickListener(new CommonDialog.OnNegativeClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .setPositiveButtonText("跳转")
                        .setOnPositiveClickListener(new CommonDialog.OnPositiveClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // presenter.shareUrl is read when the user confirms, so a URL that
                                // arrived after the dialog opened is used.
                                intent.setData(Uri.parse(TextUtils.isEmpty(presenter.shareUrl) ? finalUrl :presenter.shareUrl));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                if(!TextUtils.isEmpty(lotteryType)){
                                    Analytics.onEvent(LotteryLiveActivity.this, "draw_live_link_open", "videotype", TextUtils.equals(lotteryType,"tc")?"tclive":"fclive");
                                }
                            }
                        }).create().show();
                // "draw_live_link" is logged as soon as the dialog opens, whether or not the user
                // confirms; confirming logs "draw_live_link_open" separately.
                if(!TextUtils.isEmpty(lotteryType)){
                    Analytics.onEvent(this, "draw_live_link", "videotype", TextUtils.equals(lotteryType,"tc")?"tclive":"fclive");
                }
                break;
            case R.id.mobile_network_remind:
                // Resumes after showNetworkRemind paused the player: the player is shown again and
                // its core controller restarted.
                showVideo();
                startCoreController();

                break;
            case R.id.notify_live_button_container:
                IntentUtil.toLotteryPushSwitch(this);
                if(!TextUtils.isEmpty(lotteryType)){
                    Analytics.onEvent(this,"draw_live_setting","videotype", TextUtils.equals(lotteryType,"tc")?"tclive":"fclive");
                }

                break;
            case R.id.fl_network_error:
                // Tapping the error panel retries the whole list load.
                refreshPage();
                break;
        }
    }

    public enum PlayState {
        UNSTART, PLAYING, FINISHED
    }
    /**
     * These player callbacks only write debug logs; the video-to-audio callback at the end has an
     * empty body.
     */
    @Override
    public void onPlaylistClick(VDVideoInfo videoInfo, int position) {
        AppLogger.d("csy","onPlaylistClick");
    }
    @Override
    public void onVDVideoError(VDVideoInfo videoInfo, int what, int extra) {
        AppLogger.d("csy","onVDVideoError"+what+extra);
    }
    @Override
    public void onVDVideoCompletion(VDVideoInfo videoInfo, int status) {
        AppLogger.d("csy","onVDVideoCompletion");
    }
    @Override
    public void onVDVideoPrepared(VDVideoInfo videoInfo) {
        AppLogger.d("csy","onVDVideoPrepared");
    }
    @Override
    public void OnVDVideoPlayerTypeSwitch(VDVideoInfo videoInfo, int to) {
        AppLogger.d("csy","OnVDVideoPlayerTypeSwitch");
    }
    @Override
    public void onVDVideo2Audio(VDVideoInfo videoInfo) {

    }

}
