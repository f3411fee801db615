/*
 * Requests the tab icon list and puts the last cached update time into the URL. If the list is
 * non-empty, it starts a TabIconCacheBiz that downloads every icon. When those tasks finish, it
 * deletes the directory kept for the previous update time and records the new time and a success
 * flag in AppConfigPresenter. A failed request or an empty body marks the download unsuccessful.
 */
package com.sina.lottery.gai.update.service;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.executor.BaseTaskExecutor;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.utils.imageutils.ImageFiles;
import com.sina.lottery.base.utils.prefs.FileUtils;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.net.Api;
import com.sina.lottery.gai.update.entity.NewTabInfoEntity;
import com.sina.lottery.gai.update.handle.AppConfigPresenter;

import java.io.File;

/**
 * desc   : 下载tab 图标业务类
 */
public class DownLoadTabsBiz extends CommonBiz {
    /**
     * Created on the first non-empty response. While it is non-null, later responses start no new
     * caching run; it is kept so cancelTask can shut it down.
     */
    private TabIconCacheBiz tabsCacheTask;

    public DownLoadTabsBiz(Context context) {
        super(context);
    }

    public void requestTabs() {
        // This cached time is also what onFinish uses later to locate the old icon directory.
        long tabsTime = AppConfigPresenter.getCacheTabsTime();
        if (requestHelper != null) {
            requestHelper.newRequest().setUrl(String.format(Api.ApiUrls.TAB_ICONS,
                    "" + tabsTime))
                    .setMethod(HttpMethod.GET).build().execute();
        }
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        if (requestHelper != null) {
            requestHelper.cancel();
        }
        // The icon executor runs apart from the HTTP request, so it needs its own shutdown.
        if (tabsCacheTask != null) {
            tabsCacheTask.shutdown();
        }
    }

    @Override
    public void requestFailed(int position, LoadResult requestResult, String msg) {
        super.requestFailed(position, requestResult, msg);
        AppConfigPresenter.setDownloadTabsSuccess(false);
    }

    @Override
    public void requestSuccess(int position, String result) {
        super.requestSuccess(position, result);
        if (TextUtils.isEmpty(result)) {
            AppConfigPresenter.setDownloadTabsSuccess(false);
            return;
        }
        // A null parse result or an empty icon list ends here without touching the success flag,
        // unlike the empty-body case.
        final NewTabInfoEntity tabInfo = ParseObj.getObj(result, NewTabInfoEntity.class);
        if (tabInfo != null) {
            if (tabInfo.getIconlist() != null && tabInfo.getIconlist().size() > 0) {
                if (tabsCacheTask == null) {
                    // The task count is twice the icon count because cacheIcons submits two
                    // downloads per icon (url and unchecked URL); for example, 5 icons give 10.
                    tabsCacheTask = new TabIconCacheBiz(tabInfo.getIconlist().size() * 2);
                    tabsCacheTask.cacheIcons(tabInfo.getIconlist(), String.valueOf(tabInfo.getUpdateTime()));
                    // Only onFinish acts; results and errors of individual tasks are ignored.
                    tabsCacheTask.setCallback(new BaseTaskExecutor.Callback2() {
                        @Override
                        public <T> void onSuccess(String taskName, T t) {
                        }

                        @Override
                        public <T> void onError(String taskName, T t) {
                        }

                        @Override
                        public void onFinish() {
                            // The path is built from the old cache time before setCacheTabsTime
                            // stores the new one, so the previous icons are the ones deleted.
                            // Swapping these steps would delete the directory just filled. If the
                            // path is empty, neither the flag nor the time is updated.
                            String path = ImageFiles.getImageDir(String.valueOf(AppConfigPresenter.getCacheTabsTime()), false);
                            if (!TextUtils.isEmpty(path)) {
                                File file = new File(path);
                                FileUtils.deleteRecursively(file);
                                AppConfigPresenter.setDownloadTabsSuccess(true);
                                AppConfigPresenter.setCacheTabsTime(tabInfo.getUpdateTime());
                            }
                        }
                    });
                }
            }
        }
    }
}
