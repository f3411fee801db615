/*
 * Fetches a server announcement for the current channel and version, passes it to a listener and,
 * for type "2", can show a blocking dialog whose confirm button ends the app process. One shared
 * instance holds the latest RequestManager, so cancelTask stops only the request started by the
 * most recent checkAnnouncement. The static isShowing flag keeps a second announcement dialog from
 * opening while one is shown, and it is cleared when that dialog is dismissed.
 */
package com.sina.lottery.system_user.announcement;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;
import android.text.TextUtils;

import com.velnolio.callback.RequestCallback;
import com.velnolio.utils.app.AppKeys;
import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.view.CommonDialog;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.api.ApiUrls;
import com.sina.lottery.system_user.announcement.entity.AnnouncementInfoEntity;
import com.sina.lottery.system_user.dao.Dao;

/**
 * 公告管理工具类
 */
public class AnnouncementHelper{

    /**
     * Replaced on each checkAnnouncement call; the earlier request is not cancelled first.
     */
    private RequestManager requestHelper;

    private static AnnouncementHelper instance;

    private CommonDialog announcementDialog;

    public static AnnouncementHelper getInstance(){
        if (instance == null) {
            synchronized (AnnouncementHelper.class) {
                instance = new AnnouncementHelper( );
            }
        }
        return instance;
    }

    /*********************** 请求数据 ************************/
    public void checkAnnouncement(final Context context, final boolean isShowDialog, final GetAnnouncementListener getAnnouncementListener){
        requestHelper = new RequestManager( context, new RequestCallback( ) {
            @Override
            public void resultDataSuccess(int requestCode, String result) {
                // A result that arrives after the activity is finishing or destroyed is dropped,
                // because the dialog needs a live window; isDestroyed exists only from API 17,
                // hence the version check. An empty or unparsable response also returns without
                // calling the listener.
                if(context instanceof Activity && ((Activity)context).isFinishing()) return;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity && ((Activity)context).isDestroyed()){
                    return;
                }
                if(TextUtils.isEmpty( result )){
                    return;
                }

                ResultEntity resultEntity = Dao.getResultObj(result, AnnouncementInfoEntity.class);
                if (resultEntity ==  null) return;

                // A missing status or any non-zero code counts as failure; code 0 is the only
                // success.
                if (resultEntity == null
                        || null == resultEntity.getStatus()
                        || resultEntity.getStatus().getCode() != 0 ) {
                    if(getAnnouncementListener!=null) {
                        getAnnouncementListener.onGetAnnouncementErr();
                    }
                    return;
                } else {
                    // The listener gets the data even when it is null, and before the type is
                    // examined.
                    final AnnouncementInfoEntity entity = (AnnouncementInfoEntity) resultEntity.getData();
                    if (getAnnouncementListener != null) {
                        getAnnouncementListener.onGetAnnouncementSuc(entity);
                    }
                    if (entity!=null&&!TextUtils.isEmpty(entity.getType())){
                        // Types "0" and "1" and unknown values only notify the listener; "2" also
                        // shows the exit dialog when isShowDialog is true.
                        switch (entity.getType()){
                            case "0":
                                break;
                            case "1":
                                break;
                            case "2":
                                if (isShowDialog) {
                                    showRemindDiaolog( context, entity.getMsg( ), true );
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void resultDataMistake(int requestCode, RequestMethod.RequestError.ErrorType errorType, String info) {
                if(getAnnouncementListener!=null){
                    getAnnouncementListener.onGetAnnouncementErr();
                }
            }
        });

        if (requestHelper != null) {
            // The URL template is filled with the channel first and the version code second.
            requestHelper.newRequest( )
                    .setUrl(String.format(ApiUrls.ANNOUNCEMENT_URL,AppKeys.getChannel(),AppKeys.getVersionCode()))
                    .setMethod(RequestMethod.HttpMethod.GET)
                    .build( ).execute( );
        }
    }

    /*********************** 弹出提示 ************************/

    private static boolean isShowing = false;

    private void showRemindDiaolog(final Context context, String msg, final boolean shouldExit) {
        // Checks the activity again and returns while another announcement dialog is up, so
        // dialogs never stack.
        if(context instanceof Activity && ((Activity)context).isFinishing()) return;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity && ((Activity)context).isDestroyed()){
            return;
        }

        if(isShowing){
            return;
        }

        announcementDialog = new CommonDialog.Builder(context)
                .setMessage(msg)
                .setConfirmListener(new CommonDialog.ButtonListener(){
                            @Override
                            public void onClick() {
                                // When shouldExit is true, confirming kills the current process
                                // and exits rather than just closing the dialog.
                                if (shouldExit) {
                                    Process.killProcess( Process.myPid());
                                    System.exit( 0 );
                            }
                        }
                    }).setTitle(R.string.public_notification_tip).build();

        announcementDialog.show();

        // The back key and outside touches cannot dismiss it, so the user has to confirm.
        announcementDialog.setCanceledOnTouchOutside(false);
        announcementDialog.setCancelable(false);
        announcementDialog.show();
        announcementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the flag here lets a later announcement show again.
                isShowing = false;
            }
        });
        isShowing = true;
    }

    /*********************** 接口回调 ************************/

    public interface GetAnnouncementListener{
        /**
         * Suc may receive null data; Err fires for transport errors and non-zero status, but not
         * for empty or unparsable responses.
         */
        void onGetAnnouncementSuc(AnnouncementInfoEntity entity);
        void onGetAnnouncementErr();
    }

    /*********************** 结束异步操作 ************************/

    public void cancelTask(){
        // Cancels only the request held from the latest checkAnnouncement, and does nothing if no
        // check has run yet.
        if(requestHelper != null) {requestHelper.cancel();}
    }

}
