/*
 * Shared fragment base that tracks whether the page is really in front of the user. It registers
 * itself as an observer of its own lifecycle in onCreate, so resume and pause flip userVisibleHint
 * and call the userVisibleHintChanged hook. checkIfUserVisible combines that flag with the
 * parent's hidden state, which is pushed in through onParentHiddenChanged, and with the fragment's
 * own hidden state. It also holds a title and tab id, a single progress dialog on the host
 * activity, and a context captured in onAttach that falls back to the application.
 */
package com.sina.lottery.common.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.ui.BaseThreadFragment;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.view.RemindProgressDialog;

import org.json.JSONObject;

public class BaseFragment extends BaseThreadFragment implements LifecycleObserver {
    private RemindProgressDialog progress;
    private Context mContext;
    private String tabId;
    private String title;
    /**
     * Stored and returned by isParentVisibleToUser, but checkIfUserVisible only logs it and does
     * not use it in its result.
     */
    private boolean isParentVisibleToUser = true;
    private boolean userVisibleHint;
    private boolean isParentHidden = false;


    public boolean checkIfUserVisible() {
        LogUtils2.debug("csy","title  "+ getTitle()+
                " !parentHidden "+ !isParentHidden+
                "isParentVisibleToUser "+isParentVisibleToUser +
                "userVisibleHint "+userVisibleHint+
                "!isHiden"+!isHidden());
        // True only when the parent is not hidden, the fragment is resumed and the fragment itself
        // is not hidden.
        return !isParentHidden && userVisibleHint  && !isHidden();
    }

    /**
     * userVisibleHint 变化时回调
     */
    public void userVisibleHintChanged() {
    }

    public void onParentHiddenChanged(boolean isHidden ) {
        isParentHidden = isHidden;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    /**
     * Looks the string up through the application resources; an unknown id is logged and leaves
     * the previous title as it was.
     */
    public void setTitle(int resId) {
        try {
            this.title = BaseApplication.instance.getApplicationContext().getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.debug("Exception", "resource id no found");
        }
    }
    /**
     * Called because onCreate adds this fragment as an observer of its own lifecycle;
     * notUserVisible pairs with it on pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void userVisible() {  // resumed
        userVisibleHint = true;
        userVisibleHintChanged();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void notUserVisible() {  // paused
        userVisibleHint = false;
        userVisibleHintChanged();
    }

    /**
     * 置顶 刷新页面
     */
    public void scrollToTopAndRefreshPage() {

    }




    public boolean isParentVisibleToUser() {
        return isParentVisibleToUser;
    }

    public void setParentUserVisibleHint(boolean parentUserVisibleHint) {
        isParentVisibleToUser = parentUserVisibleHint;
    }

    public boolean isParentHidden() {
        return isParentHidden;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is what makes userVisible and notUserVisible fire.
        getLifecycle().addObserver(this);
    }

    /**
     * 在onAttach中赋值Context
     * 保证Context非空
     */
    @Override
    public Context getContext() {
        // Before onAttach, the application instance is returned instead of null; once attached,
        // the stored context keeps being returned.
        if (mContext != null) {
            return mContext;
        }
        return BaseApplication.instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    public void showProgress(String text) {
        // Requires an attached, live host activity; as in the activity base, the first text passed
        // is kept until hideProgress clears the dialog.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (progress == null) {
                progress = new RemindProgressDialog(getActivity(), text);
            }
            progress.show();
        }
    }

    public void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils2.debug("onResume fragmentName:", this.getClass().getName());
    }

    @Override
    public void success(int requestCode, String ret) {
        super.success(requestCode, ret);

        // Parses the result string and its status field as JSON; parse failures are only printed.
        if (ret != null) {
            String content = ParseObj.getResultString(ret);
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject resultJson = new JSONObject(content);
                    new JSONObject(resultJson.opt("status").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

}
