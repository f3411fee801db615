/*
 * Handles responses carrying match scores and states and hands them to a ScoreRefreshCallback as a
 * map with string keys. No request is started here; the results of requests made through the
 * inherited machinery arrive in requestSuccess or requestFailed. A failure calls onRequestFailed,
 * while a null body is dropped with no callback.
 */
package com.sina.lottery.match.handle;

import android.content.Context;

import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.match.entity.MatchScoreAndStateBean;

import java.util.HashMap;

public class MatchScoreRefreshBiz extends CommonBiz {

    private ScoreRefreshCallback callback;

    public MatchScoreRefreshBiz(Context context) {
        super(context);
    }

    public void setCallback(ScoreRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void requestFailed(int requestCode, LoadResult loadResult, String resultCode) {
        super.requestFailed(requestCode, loadResult, resultCode);
        if(callback != null)
            callback.onRequestFailed();
    }

    @Override
    public void requestSuccess(int requestCode, String result) {
        super.requestSuccess(requestCode, result);
        if(result == null)
            return;
        // The parsed map is passed on exactly as returned, without checking whether it is null or
        // empty.
        HashMap<String, MatchScoreAndStateBean> scoresMap = ParseObj.getMapForStringKey(result, MatchScoreAndStateBean.class);
        if(callback != null)
            callback.onScoresLoaded(scoresMap);
    }

    @Override
    public void resultDataMistake(int requestCode, LoadResult loadResult, String result) {
        super.resultDataMistake(requestCode, loadResult, result);
    }

    public interface ScoreRefreshCallback{
        void onScoresLoaded(HashMap<String, MatchScoreAndStateBean> scoresMap);

        void onRequestFailed();
    }
}
