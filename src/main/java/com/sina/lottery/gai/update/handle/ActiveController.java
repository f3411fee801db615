/*
 * Decides whether the home-screen popup and the new-user popup appear, and shows the
 * user-agreement dialog with two tappable links. showPopupActive and showNewUserActive choose by
 * the bean's style: first time only (keyed by title), every call, only while logged out, or once
 * per calendar day, with markers kept in the "sp_active" MmkvUtils store. Each popup goes through
 * a cached ActiveDialog shown at most once per controller. When a rule refuses, the popup path
 * calls finishActive, which posts an event only while MainActivity is on top at tab 0, and the
 * new-user path calls its DismissCallback; dismissAll closes showing dialogs and drops the
 * context.
 */
package com.sina.lottery.gai.update.handle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.update.entity.PopUpNewUserBean;
import com.sina.lottery.gai.update.entity.PopupEntity;
import com.sina.lottery.gai.update.ui.ActiveDialog;
import com.sina.lottery.gai.update.ui.PopupCloseable;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;

/**
 * 类描述：首页弹窗控制
 */
public class ActiveController {
    public static final String FLOAT_WINDOW_SHOW_KEY = ApiUrls.KEY_PREFIX + "_show_float_window";
    /**
     * Stored at construction and nulled by dismissAll; only popup event tracking and the new-user
     * close handler read it, while the show methods use the context they are passed.
     */
    private Context context;
    /**
     * Built on the first showPopupDialog call and reused afterwards, so a later bean's image and
     * settings take effect only after dismissAll clears it, which happens only while it is
     * showing.
     */
    private ActiveDialog popupDialog;
    private ActiveDialog newUserDialog;
    private CommonDialog agreementDialog;
    private AgreementCallback agreementListener;
    private DismissCallback dismissCallback;
    private CommonDialog extraDialog;
    /**
     * Together with newUserShowing, set just before a dialog shows and cleared nowhere in this
     * class, so each flag lets its dialog show at most once per controller; later calls take the
     * refusal path.
     */
    private boolean popupShowing = false;//正在弹出
    private boolean newUserShowing = false;//正在弹出

    public interface DismissCallback {
        void onFinish();
    }

    public interface AgreementCallback {
        void onConfirm();

        void onCancel();
    }

    public ActiveController(Context context) {
        this.context = context;
    }

    // 根据文案判断是否展示过
    private boolean isFirstShow(Context context, String title) {
        // Defaults to true when no value is stored under this title, so a popup with a new title
        // counts as unseen; putFlag(title, false) marks it seen.
        return (Boolean) MmkvUtils.getValueFrom(context, "sp_active", title,
                true);
    }

    // 获取每日展示的时间标记
    private String getDailyFlag(Context context) {
        // Returns the last saved yyyy-MM-dd string, or an empty string when none was saved.
        return (String) MmkvUtils.getValueFrom(context, "sp_active", "key_daily_flag", "");
    }

    //获取新用户每日展示的时间标记
    private String getDailyFlagNewUser(Context context) {
        return (String) MmkvUtils.getValueFrom(context, "sp_active", "key_daily_flag_new_user", "");
    }

    private void putFlag(Context context, String title, boolean show) {
        MmkvUtils.putTo(context, "sp_active", title, show);
    }

    private void saveDailyFlag(Context context, String flag) {
        MmkvUtils.putTo(context, "sp_active", "key_daily_flag", flag);
    }

    private void saveDailyFlagNewUser(Context context, String flag) {
        MmkvUtils.putTo(context, "sp_active", "key_daily_flag_new_user", flag);
    }

    //弹出新用户弹窗
    private void showNewUserDialog(Context context, PopUpNewUserBean bean) {
        // Returns silently when there is no picture, and the DismissCallback is not called from
        // here in that case.
        if (context == null || bean == null || TextUtils.isEmpty(bean.getPic())) return;
        // Only the first bean builds the dialog; ifCloseBtn and ifTransparent equal to 1 make it
        // forced and ignorable.
        if (newUserDialog == null) {
            newUserDialog = new ActiveDialog.Builder(context)
                    .setImageUrl(bean.getPic())
                    .setWidth(bean.getWidth())
                    .setHeight(bean.getHeight())
                    .setPopupUrl(bean.getAndroidUrl())
                    .setTargetUrl(bean.getAndroidOpenRoute())
                    .setForced(1 == bean.getIfCloseBtn())
                    .setIgnorable(1 == bean.getIfTransparent())
                    .setRequestCode(bean.getRequestCode())
                    .setListener(new PopupCloseable() {
                        @Override
                        public void close() {
                            // Runs on close: shows the user-type guide with the controller's
                            // context field, then reports completion through whichever
                            // DismissCallback the latest showNewUserActive call stored.
                            UserTypeGuideHelper.INSTANCE.showUserTypeGuide(ActiveController.this.context);
                            dismissCallback.onFinish();
                        }
                    })
                    .build();
        }
        // Shows only on a live MainActivity; any other context, or one that is finishing or
        // destroyed, returns without showing and without calling the callback.
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        } else {
            return;
        }
        // Marked before show so a repeated showNewUserActive call ends at once instead of stacking
        // a second dialog.
        newUserShowing = true;
        newUserDialog.show();
    }

    //弹出弹窗
    private void showPopupDialog(Context context, PopupEntity bean) {
        if (context == null || bean == null || TextUtils.isEmpty(bean.getPic()))
            return;
        if (popupDialog == null) {
            popupDialog = new ActiveDialog.Builder(context)
                    .setImageUrl(bean.getPic())
                    .setWidth(bean.getWidth())
                    .setHeight(bean.getHeight())
                    .setPopupUrl(bean.getAndroidUrl())
                    .setRequestCode(bean.requestCode)
                    .setTargetUrl(bean.getAndroidOpenRoute())
                    .setForced(!TextUtils.isEmpty(bean.getIfCloseBtn()) && TextUtils.equals("1", bean.getIfCloseBtn()))
                    .setIgnorable(!TextUtils.isEmpty(bean.getIfTransparent()) && TextUtils.equals("1", bean.getIfTransparent()))
                    .setListener(new PopupCloseable() {
                        @Override
                        public void close() {
                            // Closing the popup reports completion with activityReady true.
                            finishActive(true);
                        }
                    })
                    .build();
        }
        // 统计
        if (!TextUtils.isEmpty(bean.getUrl())) {
            EventTracker.onEvent(this.context, "activity_dialog_show", "popupUrl", bean.getUrl());
        }
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        } else {
            return;
        }
        popupShowing = true;
        popupDialog.show();
    }

    public int getUserAgreementFlag(Context context) {
        if (context == null) {
            return -1;
        }
        // -1 means no choice saved yet or no context; other values are whatever
        // saveUserAgreementFlag stored.
        return (int) MmkvUtils.getValueFrom(context, "sp_active",
                "key_user_agreement_flag", -1);
    }

    public void saveUserAgreementFlag(Context context, int flag) {
        if (context == null) {
            return;
        }
        MmkvUtils.putTo(context, "sp_active",
                "key_user_agreement_flag", flag);
    }

    // 新用户弹窗，关闭后展示用户类型引导
    public void showNewUserActive(Context context, PopUpNewUserBean bean, DismissCallback callback) {
        // Stored before any check so the close handler of a dialog built earlier calls this newest
        // callback; callback must be non-null, because several paths call it directly.
        this.dismissCallback = callback;
        if (bean == null || newUserShowing) {
            callback.onFinish();
            return;
        }
        // Any androidFlag other than 1 means the popup is off for Android.
        if (bean.getAndroidFlag() != 1) {
            callback.onFinish();
            return;
        }
        String style = bean.getStyle();
        // A style outside 1 to 4 matches no case, so neither a dialog nor the callback runs.
        switch (style) {
            case "1":
                // 仅首次
                if (isFirstShow(context, bean.getTitle())) {
                    showNewUserDialog(context, bean);
                    // The seen marker is written right after the show attempt, even if
                    // showNewUserDialog returned without showing, so a first-time popup gets one
                    // try per title.
                    putFlag(context, bean.getTitle(), false);
                } else {
                    callback.onFinish();
                }
                break;
            case "2":
                showNewUserDialog(context, bean);
                break;
            case "3":
                // 未登录每次
                if (!RouterUtils.getUserService().isLoggedIn()) {
                    showNewUserDialog(context, bean);
                } else {
                    callback.onFinish();
                }
                break;
            case "4":
                // 每日一次
                String flag = getDailyFlagNewUser(context);
                // Example: if the saved flag equals today's yyyy-MM-dd string, the popup is
                // skipped; a flag from any earlier day, or an empty one, differs, so the popup
                // shows and today's string is saved.
                String date = DateUtil.formatNow("yyyy-MM-dd");
                if (!TextUtils.isEmpty(flag) && TextUtils.equals(flag, date)) {
                    callback.onFinish();
                } else {
                    showNewUserDialog(context, bean);
                    saveDailyFlagNewUser(context, date);
                }
                break;
        }
    }

    public void showPopupActive(Context context, PopupEntity bean) {
        // Both refusals still call finishActive(true), so the active-finish event is still posted
        // when MainActivity is on top at tab 0.
        if (bean == null || popupShowing) {
            finishActive(true);
            return;
        }
        if (!bean.getAndroidFlag()) {
            finishActive(true);
            return;
        }
        String style = bean.getStyle();
        switch (style) {
            case "1":
                // 仅首次
                if (isFirstShow(context, bean.getTitle())) {
                    showPopupDialog(context, bean);
                    putFlag(context, bean.getTitle(), false);
                } else {
                    finishActive(true);
                }
                break;
            case "2":
                showPopupDialog(context, bean);
                break;
            case "3":
                // 未登录每次
                if (!RouterUtils.getUserService().isLoggedIn()) {
                    showPopupDialog(context, bean);
                } else {
                    finishActive(true);
                }
                break;
            case "4":
                // 每日一次
                String flag = getDailyFlag(context);
                String date = DateUtil.formatNow("yyyy-MM-dd");
                if (!TextUtils.isEmpty(flag) && TextUtils.equals(flag, date)) {
                    finishActive(true);
                } else {
                    showPopupDialog(context, bean);
                    saveDailyFlag(context, date);
                }
                break;
        }
    }

    public void finishActive(boolean activityReady) {
        // Posts only when the top activity is MainActivity showing tab position 0; otherwise the
        // call does nothing, and nothing is kept to post later.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
            Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            if (topActivity instanceof MainActivity) {
                if (((MainActivity) topActivity).getTabPosition() == 0) {
                    EventBusHelper.getInstance().notifyActiveFinish(activityReady);
                }
            }
        }
    }

    /**
     * Each dialog is dismissed and dropped only if currently showing; a built but hidden dialog
     * stays cached and is reused by the next show.
     */
    public void dismissAll() {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        if (newUserDialog != null && newUserDialog.isShowing()){
            newUserDialog.dismiss();
            newUserDialog = null;
        }
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
            agreementDialog = null;
        }
        if (extraDialog != null && extraDialog.isShowing()) {
            extraDialog.dismiss();
            extraDialog = null;
        }
        // After this, EventTracker calls and the new-user close handler receive null as their
        // context.
        context = null;
    }

    public void setAgreementListener(AgreementCallback listener) {
        this.agreementListener = listener;
    }

    /**
     * Returns without showing unless context is an Activity that is neither finishing nor
     * destroyed.
     */
    public void showUserAgreement(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
        if (agreementDialog == null) {
            // The int array gives character offsets into content1: entries 0 and 1 bound the
            // user-agreement link, entries 2 and 3 the how-to-use link; it needs at least four
            // entries within the string length or setSpan throws.
            int[] select = context.getResources().getIntArray(R.array.add_location_bottom);
            SpannableString spannMessageTemp = new SpannableString(context.getString(R.string.service_agreement_tip_content1));
            spannMessageTemp.setSpan(new ClickableSpan() {
                // Draws the link in the i_7F00FF color, with no underline or shadow, instead of
                // the default link style.
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.i_7F00FF));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }

                @Override
                public void onClick(View widget) {
                    LogUtils2.log("用户协议", "click");
                    // Opens the agreement page in the app's web page screen.
                    new WebPageIntentBuilder(context)
                            .title(R.string.register_service_agreement)
                            .url("https://app.example/ai/app/userAgreement.d.html")
                            .execute();
                }
            }, select[0], select[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannMessageTemp.setSpan(new StyleSpan(Typeface.BOLD), select[0], select[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannMessageTemp.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.i_7F00FF));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }

                @Override
                public void onClick(View widget) {
                    new WebPageIntentBuilder(context)
                            .title(R.string.how_to_use)
                            .url(ApiUrls.ExpertShareUrls.HOW_TO_USE_URL)
                            .execute();
                }
            }, select[2], select[3], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannMessageTemp.setSpan(new StyleSpan(Typeface.BOLD), select[2], select[3], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableString message = new SpannableString(context.getString(R.string.service_agreement_tip_content2));
            message.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.i_7F00FF)), 0, 5,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            message.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Built once and cached; the ConfirmListener goes to the first button and the
            // CancelListener to the second.
            agreementDialog = new CommonDialog.Builder(context)
                    .setMessageRes(R.string.service_agreement_tip_title)
                    .setContentSpannable(spannMessageTemp)
                    .setNegativeText(message.toString())
                    .setPositiveTextRes(R.string.news_btn_title)
                    .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            // Closes every dialog of this controller before reporting consent,
                            // so nothing stays stacked over the next screen.
                            dismissAll();
                            // Without a listener set through setAgreementListener, confirming only
                            // closes the dialogs.
                            if (agreementListener != null) {
                                agreementListener.onConfirm();
                            }
                        }
                    })
                    .setSecondButtonClickListener(new CommonDialog.CancelListener() {
                        @Override
                        public void onClick() {
                            if (agreementListener != null) {
                                agreementListener.onCancel();
                            }
                        }
                    })
                    .build();
        }
        // Skips show when already visible, so repeated calls do not show it twice.
        if (!agreementDialog.isShowing()) {
            agreementDialog.show();
        }
    }
}
