/*
 * Fetches all news menus with one GET request and passes on only the list named by menuType. Each
 * result override calls the CommonBiz version first, then picks among onGetTabSuc, onGetTabErr and
 * onGetTabCancel; a null context leaves no request helper, so loading reports a cancel.
 */
package com.sina.lottery.gai.news.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.DataSourceMode;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.news.entity.NewsAllMenuBean;
import com.sina.lottery.gai.news.entity.NewsMenuEntity;

import java.util.List;

/**
 * 咨询页面数据实现类
 */
public class NewsMenuBiz extends CommonBiz {
    /**
     * Must be news_all, news_jjc or news_szc; any other value, including null, selects no list,
     * and every successful reply is then reported as an error.
     */
    private String menuType;
    private NewsMenuCallback callback;
    private RequestHelper request;
    private Context context;
    public NewsMenuBiz(Context context, String menuType, NewsMenuCallback callback) {
        super(context);
        this.menuType = menuType;
        this.context = context;
        this.callback = callback;
        if (context != null) {
            request = new RequestHelper(this);
        }
    }

    /**
     * 根据选择项确定所要的菜单列表
     */
    private List<NewsMenuEntity> selectMenus(NewsAllMenuBean menuBean) {
        List<NewsMenuEntity> menus = null;
        // TextUtils.equals tolerates a null menuType, so news_jjc selects getNews_jjc while null
        // or an unknown key falls through and returns null.
        if (TextUtils.equals(menuType, "news_all")) {
            menus = menuBean.getNews_all();
        } else if (TextUtils.equals(menuType, "news_jjc")) {
            menus = menuBean.getNews_jjc();
        } else if (TextUtils.equals(menuType, "news_szc")) {
            menus = menuBean.getNews_szc();
        }
        return menus;
    }

    /**
     * 请求menu列表数据
     */
    public void loadMenus() {
        if (request == null) {
            // Without a helper this reports onGetTabCancel rather than issuing a request.
            cancelTask();
            return;
        }
        request.newRequest().setUrl(ApiUrls.NEWS_MENU_URL)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
                .build()
                .execute();
    }

    @Override
    public void cancelTask() {
        // Same order as the main page biz: base cancel, request cancel, then onGetTabCancel, sent
        // even when no request exists.
        super.cancelTask();
        if (request != null) {
            request.cancel();
        }
        if (callback != null) {
            callback.onGetTabCancel();
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult result, String msg) {
        // Any request failure maps to onGetTabErr after the base class handles it.
        super.requestFailed(requestCode, result, msg);
        if (callback != null) {
            callback.onGetTabErr();
        }
    }

    @Override
    public void requestSuccess(int requestCode, String dataResult) {
        super.requestSuccess(requestCode, dataResult);
        // requestCode is not checked; every successful reply is parsed as NewsAllMenuBean.
        ResultEntity<NewsAllMenuBean> result = ParseObj.getResultObj(dataResult, NewsAllMenuBean.class);
        if (result != null && result.getStatus() != null
                && result.getStatus().getCode() == 0) {
            // A null data object yields a null list, which is reported as an error.
            NewsAllMenuBean data = result.getData();
            List<NewsMenuEntity> list = data == null ? null : selectMenus(data);
            // Only a null list is an error; an empty list still goes to onGetTabSuc.
            if (list != null) {
                if (callback != null) {
                    callback.onGetTabSuc(list);
                }
            } else {
                if (callback != null) {
                    callback.onGetTabErr();
                }
            }
        } else {
            if (callback != null) {
                callback.onGetTabErr();
            }
        }
    }
}
