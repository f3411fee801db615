/*
 * Fetches the list of sub-tabs from a fixed URL with a GET and reports the parsed entities, or a
 * failure, to one TabsCallback. It uses the inherited requestHelper and the application context,
 * so callers pass no context. It sends only one kind of request, so both result handlers ignore
 * the request id.
 */
package com.sina.lottery.hero.handle;

import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.http.DataSourceMode;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.hero.api.HeroUrls;
import com.sina.lottery.hero.entity.IntelligentSubTabEntity;

import java.util.List;

public class IntelligentSubTabBiz extends CommonBiz {

    private TabsCallback callback;

    public IntelligentSubTabBiz(TabsCallback callback) {
        super(BaseApplication.instance.getApplicationContext());
        // The callback is kept for the object's whole life; if it is null, results are dropped.
        this.callback = callback;
        invalidRemind = false;
    }

    /**
     * 请求tab列表
     */
    public void requestTabs() {
        requestHelper.newRequest().setUrl(HeroUrls.allHeroTabsUrl).setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE).build().execute();
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        // Base cleanup runs first, then the inherited helper is cancelled if present.
        if (requestHelper != null) {
            requestHelper.cancel();
        }
    }

    @Override
    public void requestFailed(int id, LoadResult loadResult, String data) {
        super.requestFailed(id, loadResult, data);
        if (callback != null) {
            callback.getTabsFailed();
        }
    }

    @Override
    public void requestSuccess(int id, String data) {
        super.requestSuccess(id, data);
        // A null or empty body counts as a failure; any other body is parsed and passed on even
        // when parsing yields null or an empty list.
        if (TextUtils.isEmpty(data)) {
            if (callback != null) {
                callback.getTabsFailed();
            }
            return;
        }

        List<IntelligentSubTabEntity> intelligentSubTabEntityList = ParseObj.getList(data, IntelligentSubTabEntity.class);
        if (callback != null) {
            callback.getTabsSuccess(intelligentSubTabEntityList);
        }
    }

    public interface TabsCallback {
        void getTabsSuccess(List<IntelligentSubTabEntity> tabs);

        void getTabsFailed();
    }
}
