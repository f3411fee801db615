/*
 * Turns a PushEntity into a system notification. notify drops the message when the context or
 * entity is missing, when the type is not positive, or when checkout finds the user's settings
 * block it. Otherwise it builds a notification with a near-unique id and a tap intent that opens
 * MainActivity with the entity attached. For lottery-draw pushes it also adds a custom layout
 * filled with the drawn numbers by initKl8View or initDigitalBallView. The same id serves as the
 * notification id and the PendingIntent request code, which keeps each posted notification's tap
 * payload separate.
 */
package com.sina.lottery.gai.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.utils.LotteryPushSpController;

import java.util.List;
import java.util.Random;

public class PushNotifyHelper {


    /**
     * Extra keys on the tap intent: FROM carries the PUSH marker and PUSH_ENTITY carries the
     * parcelled entity.
     */
    public static final String FROM = "from";
    public static final String PUSH = "push";
    public static final String PUSH_ENTITY = "push_entity";

    public static void notify(Context context, PushEntity pushEntity) {
        if (context == null) {
            return;
        }
        if (pushEntity == null) {
            return;
        }
        // A type of zero or below names no target, so nothing is shown.
        if (pushEntity.type <= 0) {
            return;
        }
        if (!checkout(context, pushEntity)) {
            return;
        }

        Random random = new Random();
        int id = random.nextInt(10000);
        // The low four digits of the millisecond clock are shifted four decimal places and added
        // to a random 0 to 9999. For example, clock remainder 1234 and random 56 give 12,340,056.
        // The largest value, 99,999,999, stays inside int range, and two ids collide only when
        // both parts match.
        id = id + ((int) ((System.currentTimeMillis() % 10000) * 10000));
        // The channel id comes from a string resource. On Android 8 and later the system posts a
        // notification only into a channel that already exists with this id.
        String channelId = BaseApplication.appContext.getResources().getString(R.string.notify);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.mipmap.bd_push_notify_icon)
                .setContentTitle(TextUtils.isEmpty(pushEntity.title) ? "" : pushEntity.title)
                .setContentText(TextUtils.isEmpty(pushEntity.content) ? "" : pushEntity.content)
                .setContentIntent(getIntent(context, pushEntity, id));
        // Only draw pushes get a custom view. "kl8" gets the 20-slot layout filled from red balls
        // only, and every other lottery type gets the red and blue layout. Other push types keep
        // the standard title and text.
        if (pushEntity.type == PushType.LOTTERY_PUSH) {
            if (TextUtils.equals(pushEntity.lotteryType,"kl8")){
                builder.setCustomContentView(initKl8View(context, !TextUtils.isEmpty(pushEntity.title)?pushEntity.title:"",pushEntity.redBalls));
            } else {
                builder.setCustomContentView(initDigitalBallView(context, !TextUtils.isEmpty(pushEntity.title)?pushEntity.title:"", pushEntity.redBalls, pushEntity.blueBalls));
            }
        }
        Notification notification = builder.build();
        // Auto-cancel removes the notification once it is tapped. Sound and vibration are OR-ed in
        // on top of whatever defaults the builder produced.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        NotificationManager  manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //打点:通知展示
        EventTracker.onEventWithMap(context, "push_show", pushEntity.toAnalyticsParam());

        manager.notify(id, notification);
    }


    private static boolean checkout(Context context, PushEntity pushEntity) {
        int length = PushType.class.getDeclaredFields().length;
        // The global switch defaults to true when it was never set, and turning it off blocks
        // every type before any per-type setting is read.
        boolean pushNotifyStatus = (boolean) MmkvUtils.getValue(context, "push_notify_status",true);
        if (!pushNotifyStatus) {
            return false;
        }
        if (pushEntity.type == PushType.LOTTERY_PUSH) {
            // Draw pushes are filtered by the setting keyed on lotteryType, and live-video pushes
            // by the one keyed on videoType. Every other type passes once the global switch is on.
            return LotteryPushSpController.getPushSettingByKey(context, pushEntity.lotteryType);
        }

        if (pushEntity.type == PushType.LOTTERY_LIVE) {
            return LotteryPushSpController.getPushSettingByKey(context, pushEntity.videoType);
        }

        return true;
    }

    public static PendingIntent getIntent(Context context, PushEntity pushEntity, int notificationId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(FROM,PUSH);
        intent.putExtra(PUSH_ENTITY, pushEntity);
        // Intents that differ only in extras resolve to the same PendingIntent when the request
        // codes match, and FLAG_UPDATE_CURRENT would then overwrite an earlier notification's
        // entity. A distinct notificationId per notification prevents that. Android 12 and later
        // require an explicit mutability flag, hence FLAG_IMMUTABLE.
        return PendingIntent.getActivity(context, notificationId, intent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Fills the red and blue number layout, with the name and the current time as HH:mm in the
     * header row. The ball row is hidden only when both lists are null or empty. Up to seven red
     * and two blue values are placed in order into their slots, and each filled slot is made
     * visible. Extra values are ignored, and unused slots keep the layout's own visibility.
     */
    public static RemoteViews initDigitalBallView(Context context, String name, List<String> lstRedBall, List<String> lstBlueBall){
        RemoteViews content= new RemoteViews(context.getPackageName(), R.layout.notification_digital_ball);
        content.setTextViewText(R.id.name, name);
        content.setTextViewText(R.id.time, DateUtil.formatNow("HH:mm"));
        if ((lstRedBall == null || lstRedBall.size() == 0) && (lstBlueBall == null || lstBlueBall.size() == 0)) {
            content.setViewVisibility(R.id.ll_ball, View.GONE);
        }

        if (lstRedBall != null && lstRedBall.size() > 0) {
            // i counts from 1 to match the slot numbers, so index i-1 goes to tv_red_i. For
            // example, a six-value list fills tv_red_1 through tv_red_6, and an eighth value would
            // match no case.
            for (int i = 1; i <= lstRedBall.size(); i++) {
                switch (i) {
                    case 1:
                        content.setViewVisibility(R.id.tv_red_1, View.VISIBLE);
                        content.setTextViewText(R.id.tv_red_1, lstRedBall.get(i-1));
                        break;
                    case 2:
                        content.setViewVisibility(R.id.tv_red_2, View.VISIBLE);
                        content.setTextViewText(R.id.tv_red_2, lstRedBall.get(i-1));
                        break;
                    case 3:
                        content.setViewVisibility(R.id.tv_red_3, View.VISIBLE);
                        content.setTextViewText(R.id.tv_red_3, lstRedBall.get(i-1));
                        break;
                    case 4:
                        content.setViewVisibility(R.id.tv_red_4, View.VISIBLE);
                        content.setTextViewText(R.id.tv_red_4, lstRedBall.get(i-1));
                        break;
                    case 5:
                        content.setViewVisibility(R.id.tv_red_5, View.VISIBLE);
                        content.setTextViewText(R.id.tv_red_5, lstRedBall.get(i-1));
                        break;
                    case 6:
                        content.setViewVisibility(R.id.tv_red_6, View.VISIBLE);
                        content.setTextViewText(R.id.tv_red_6, lstRedBall.get(i-1));
                        break;
                    case 7:
                        content.setViewVisibility(R.id.tv_red_7, View.VISIBLE);
                        content.setTextViewText(R.id.tv_red_7, lstRedBall.get(i-1));
                        break;
                }
            }
        }
        if (lstBlueBall != null && lstBlueBall.size() > 0) {
            // Same 1-based mapping for blue, with only two slots; a third value matches no case.
            for (int i = 1; i <= lstBlueBall.size(); i++) {
                switch (i) {
                    case 1:
                        content.setViewVisibility(R.id.tv_blue_1, View.VISIBLE);
                        content.setTextViewText(R.id.tv_blue_1, lstBlueBall.get(i-1));
                        break;
                    case 2:
                        content.setViewVisibility(R.id.tv_blue_2, View.VISIBLE);
                        content.setTextViewText(R.id.tv_blue_2, lstBlueBall.get(i-1));
                        break;
                }
            }
        }
        return content;
    }

    /**
     * Fills the two-row 20-slot layout with the name and the current time as HH:mm. With any
     * values the first row is shown; the second row is shown above ten values and hidden below
     * ten. For example, 15 values show both rows and fill tv_kl8_1 through tv_kl8_15. Values after
     * the twentieth match no case and are ignored.
     */
    public static RemoteViews initKl8View(Context context, String name, List<String> lstRedBall) {
        RemoteViews content= new RemoteViews(context.getPackageName(), R.layout.notification_kl8_ball);
        content.setTextViewText(R.id.name, name);
        content.setTextViewText(R.id.time, DateUtil.formatNow("HH:mm"));
        // With no values both number rows are hidden, leaving only the name and time.
        if (lstRedBall == null || lstRedBall.size() == 0) {
            content.setViewVisibility(R.id.ll_kl8_first, View.GONE);
            content.setViewVisibility(R.id.ll_kl8_second, View.GONE);
        }

        if (lstRedBall != null && lstRedBall.size() > 0) {
            content.setViewVisibility(R.id.ll_kl8_first, View.VISIBLE);

            int count = lstRedBall.size();
            if (count > 10) {
                content.setViewVisibility(R.id.ll_kl8_second, View.VISIBLE);
            } else if (count < 10) {
                content.setViewVisibility(R.id.ll_kl8_second, View.GONE);
            }
            // A 0-based index i goes to slot tv_kl8_(i+1), so index 0 lands in tv_kl8_1.
            for(int i =0;i<count;i++) {
                switch (i) {
                    case 0:
                        content.setViewVisibility(R.id.tv_kl8_1, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_1, lstRedBall.get(i));
                        break;

                    case 1:
                        content.setViewVisibility(R.id.tv_kl8_2, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_2, lstRedBall.get(i));
                        break;

                    case 2:
                        content.setViewVisibility(R.id.tv_kl8_3, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_3,lstRedBall.get(i));
                        break;
                    case 3:
                        content.setViewVisibility(R.id.tv_kl8_4, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_4,lstRedBall.get(i));
                        break;
                    case 4:
                        content.setViewVisibility(R.id.tv_kl8_5, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_5, lstRedBall.get(i));
                        break;
                    case 5:
                        content.setViewVisibility(R.id.tv_kl8_6, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_6, lstRedBall.get(i));
                        break;
                    case 6:
                        content.setViewVisibility(R.id.tv_kl8_7, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_7, lstRedBall.get(i));
                        break;
                    case 7:
                        content.setViewVisibility(R.id.tv_kl8_8, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_8,lstRedBall.get(i));
                        break;
                    case 8:
                        content.setViewVisibility(R.id.tv_kl8_9, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_9,lstRedBall.get(i));
                        break;
                    case 9:
                        content.setViewVisibility(R.id.tv_kl8_10, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_10, lstRedBall.get(i));
                        break;
                    case 10:
                        content.setViewVisibility(R.id.tv_kl8_11, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_11, lstRedBall.get(i));
                        break;
                    case 11:
                        content.setViewVisibility(R.id.tv_kl8_12, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_12, lstRedBall.get(i));
                        break;
                    case 12:
                        content.setViewVisibility(R.id.tv_kl8_13, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_13,lstRedBall.get(i));
                        break;
                    case 13:
                        content.setViewVisibility(R.id.tv_kl8_14, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_14,lstRedBall.get(i));
                        break;
                    case 14:
                        content.setViewVisibility(R.id.tv_kl8_15, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_15, lstRedBall.get(i));
                        break;
                    case 15:
                        content.setViewVisibility(R.id.tv_kl8_16, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_16, lstRedBall.get(i));
                        break;
                    case 16:
                        content.setViewVisibility(R.id.tv_kl8_17, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_17, lstRedBall.get(i));
                        break;
                    case 17:
                        content.setViewVisibility(R.id.tv_kl8_18, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_18,lstRedBall.get(i));
                        break;
                    case 18:
                        content.setViewVisibility(R.id.tv_kl8_19, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_19,lstRedBall.get(i));
                        break;
                    case 19:
                        content.setViewVisibility(R.id.tv_kl8_20, View.VISIBLE);
                        content.setTextViewText(R.id.tv_kl8_20, lstRedBall.get(i));
                        break;
                }
            }

        }

        return content;
    }

    /**
     * Integer codes that PushEntity.type is compared against. In this class only LOTTERY_PUSH and
     * LOTTERY_LIVE change behaviour; the other codes only need to be positive to pass notify's
     * first checks.
     */
    public static class PushType {
        /**
         * 打开应用
         */
        public static final int OPEN_APP = 1;
        /**
         * 比赛
         */
        public static final int MATCH_DC = 2;
        /**
         * 资讯
         */
        public static final int RICH_TEXT_NEWS = 3;
        /**
         * H5
         */
        public static final int H5 = 4;
        /**
         * 充值页面
         */
        public static final int RECHARGE = 5;
        /**
         * 套餐页面
         */
        public static final int PACKAGE = 6;
        /**
         * 套餐页面充值页
         */
        public static final int ACTIVITY_RECHARGE = 7;
        /**
         * 推送信息 -> 双色球
         */
        public static final int SSQ_MAIN = 8;
        /*
         * 推送信息 -> 双色球 ->开奖结果
         */
        public static final int SSQ_HIT_RESULT = 9;
        /**
         * 首页（app主页）
         */
        public static final int APP_MAIN = 10;
        /**
         * 推送信息 开奖 投注
         */
        public static final int LOTTERY_PUSH = 11;
        /**
         * 推送信息 开奖直播（视频直播）
         */
        public static final int LOTTERY_LIVE = 12;
        /**
         * 专家主页
         */
        public static final int EXPERT_HOMEPAGE = 13;
        /**
         * 专家预测-赛事详情
         */
        public static final int EXPERT_MATCH_DETAILE = 14;
        /**
         * 专家列表
         */
        public static final int EXPERT_LIST = 15;
        /**
         * 专家预测列表
         */
        public static final int EXPERT_DOC_LIST = 16;
        /**
         * 专家赛事列表
         */
        public static final int EXPERT_MATCH_LIST = 17;
        /**
         * 盈利榜
         */
        public static final int PROFIT_LIST = 18;
        /**
         * 套餐列表
         */
        public static final int PACKAGE_LIST = 19;
        /**
         * 盈利榜-排行榜
         */
        public static final int EXPERT_RANKING = 20;
        /**
         * 专家详情
         */
        public static final int EXPERT_DETAIL = 21;
        /**
         * 英雄帖 主页
         */
        public static final int HERO_HOME = 22;
        /**
         * 英雄帖详情
         */
        public static final int HERO_DETAIL = 23;
        /**
         * 英雄帖内容
         */
        public static final int HERO_DOC_DETAIL = 24;
    }
}
