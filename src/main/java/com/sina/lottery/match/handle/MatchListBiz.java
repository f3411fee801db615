/*
 * Loads a match schedule from a fixed base URL, either by date or by issue number, and pushes the
 * parsed result to a MatchListCallback. The caller chooses an index with selectDate or selectIssue
 * and then calls refresh. refresh appends the chosen value and the app version parameters and
 * sends request id 1; only responses with that id reach the callback. The dates and issueNos lists
 * are filled from responses, so the index checks and boundary helpers need a successful load
 * first. In issue mode, the issue matches are merged with the regular matches before display.
 */
package com.sina.lottery.match.handle;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.GsonObjectDeserializer;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.match.entity.League;
import com.sina.lottery.match.entity.MatchDetailBean;
import com.sina.lottery.match.entity.MatchListBean;
import com.sina.lottery.match.util.MatchListFilter;

import java.lang.reflect.Type;
import java.util.List;

public class MatchListBiz extends CommonBiz {
    /**
     * Base URL; query parameters are added to a fresh builder on each request and never stored
     * back here.
     */
    private String url;
    /**
     * Fixed at construction; decides which list, index and callback methods each response uses.
     */
    private boolean byIssue;//是否按期请求赛程

    private List<String> dates;//日期列表
    /**
     * -1 means no date is chosen, so no date parameter is sent.
     */
    private int dateIndex = -1;//选中日期下标
    private List<String> issueNos;//期号列表
    /**
     * -1 also means the issue list has not been captured yet; requestSuccess replaces issueNos
     * only while this is -1.
     */
    private int issueIndex = -1;//选中期号下标
    private MatchListCallback listener;

    public MatchListBiz(Context context, String url, boolean byIssue) {
        super(context);
        this.url = url;
        this.byIssue = byIssue;
    }

    /**
     * Returns null both when parsing throws and when Gson yields null, as it does for a null
     * string, so callers must check for null.
     */
    public static MatchListBean parseMatchList(String data) {
        MatchListBean result = null;
        try {
            Type type = new TypeToken<MatchListBean>() {
            }.getType();
            result = GsonObjectDeserializer.produceGson().fromJson(data, type);
        } catch (Exception e) {
            LogUtils2.debug("MatchListBiz", "getMatchMenu" + e.getMessage());
        }
        return result;
    }

    /**
     * The date parameter is added only in date mode with an in-range index, and the issue
     * parameter only in issue mode with an in-range index. Otherwise only the app parameters are
     * added. Example: with dates ["a","b"] and dateIndex 1, the request carries date=b.
     */
    private void requestMatchList(int what){
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if(!byIssue && dateIndex >= 0 && dateIndex <= dates.size() - 1){
            builder.appendQueryParameter("date", dates.get(dateIndex));
        }else if(byIssue && issueIndex >= 0 && issueIndex <= issueNos.size() - 1){
            builder.appendQueryParameter("issueNo", issueNos.get(issueIndex));
        }
        String path = builder.appendQueryParameter("__caller__", "android")
                .appendQueryParameter("__verno__", AppInfo.getVersionCode() + "")
                .appendQueryParameter("__version__", AppInfo.getVersionName()).build().toString();
        LogUtils2.debug("sjp", "path: "+path);
        requestHelper.newRequest().setUrl(path).setMethod(HttpMethod.GET).setRequestId(what).build().execute();
    }

    /**
     * Makes the next refresh omit the date parameter.
     */
    public void resetDateIndex(){
        dateIndex = -1;
    }

    /**
     * Checks the index passed in, not the stored field, and needs dates to be loaded.
     */
    public boolean isLastDate(int dateIndex) {
        return dateIndex == dates.size() - 1;
    }

    public boolean isFirstDate(int dateIndex) {
        return dateIndex == 0;
    }

    public boolean isFirstIssue(int issueIndex) {
        return issueIndex == 0;
    }

    public boolean isLastIssue(int issueIndex) {
        return issueIndex == issueNos.size() - 1;
    }

    public void refresh() {
        // Id 1 is the only request id that the success and failure handlers forward to the
        // callback.
        requestMatchList(1);
    }

    public void setView(MatchListCallback listener) {
        this.listener = listener;
    }

    /**
     * An out-of-range index shows a "no schedule" toast and keeps the previous selection. A valid
     * index only records the choice; refresh must still be called to load.
     */
    public boolean selectDate(int dateIndex) {
        if (dateIndex >= 0 && dateIndex < dates.size()) {
            this.dateIndex = dateIndex;
            return true;
        } else {
            ToastUtils.showShort("暂无赛程");
            return false;
        }
    }
    public boolean selectIssue(int issueIndex) {
        if (issueIndex >= 0 && issueIndex < issueNos.size()) {
            this.issueIndex = issueIndex;
            return true;
        } else {
            ToastUtils.showShort("暂无赛程");
            return false;
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult loadResult, String resultCode) {
        super.requestFailed(requestCode, loadResult, resultCode);
        if(requestCode == 1 && listener != null)
            listener.showError();
    }

    @Override
    public void requestSuccess(int requestCode, String result) {
        super.requestSuccess(requestCode, result);
        MatchListBean matchList = parseMatchList(result);
        // A parse failure or a missing result is reported as an error, the same as a failed
        // request.
        if (matchList == null || matchList.getResult() == null) {
            if (requestCode == 1 && listener != null)
                listener.showError();
            return;
        }
        List<MatchDetailBean> matches = matchList.getResult().getData(); //赛程数据
        List<League> leagues = matchList.getResult().getLeagues();
        if (requestCode == 1 && listener != null) {
            // 1.处理赛程数组、筛选器数组
            // 是否按期赛事
            if (byIssue) {
                // 期赛事
                //合并未开始、进行中的期赛程
                List<MatchDetailBean> issueMatches = matchList.getResult().getIssueMatches();//未开始、进行中的期赛程
                List<MatchDetailBean> list = MatchListFilter.INSTANCE.mergeMatchLists(matches, issueMatches);
                //赛程期号数组
                if (issueIndex == -1) {
                    issueNos = matchList.getResult().getIssueNos();
                    listener.showIssues(issueNos);
                }
                // 展示当前期
                String curIssueNo = matchList.getResult().getCurIssueNo();
                if (issueNos != null && issueNos.size() > 0) {
                    // indexOf returns -1 when the current issue is not in the list, and that -1 is
                    // passed through unchanged.
                    int index = issueNos.indexOf(curIssueNo);
                    listener.showCurrentIssue(curIssueNo, index);
                }
                listener.showMatches(list, leagues);
            } else {
                // 非期赛事
                //所有赛事日期
                dates = matchList.getResult().getDates();
                listener.showDates(dates);
                // 展示当前日
                String curDate = matchList.getResult().getCurDate();
                if (dates != null && dates.size() > 0) {
                    int index = dates.indexOf(curDate);
                    listener.showCurrentDate(curDate, index);
                }
                listener.showMatches(matches, leagues);
            }
        }
    }

    @Override
    public void resultDataMistake(int requestCode, LoadResult loadResult, String resultCode) {
        super.resultDataMistake(requestCode, loadResult, resultCode);
    }

    public interface MatchListCallback {
        void showCurrentIssue(String currentIssue, int issueIndex);

        void showCurrentDate(String currentDate, int dateIndex);

        void showIssues(List<String> issues);

        void showDates(List<String> allDates);

        void showMatches(List<MatchDetailBean> matches, List<League> leagues);

        void showError();
    }
}
