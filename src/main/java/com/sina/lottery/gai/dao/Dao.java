/*
 * Static helpers that turn JSON reply strings into entity objects, mostly through the Gson
 * instance inherited from ParseObj. Most methods hand the whole string to Gson with a TypeToken,
 * catch any exception, log it under TAG and return null. A few first peel nested envelopes with
 * org.json, re-parsing each level's text: "result" then "data", or deeper through "feed". The
 * profit-detail parsers first pull the "result" text with ParseObj.getResultString and return null
 * when it is empty. The only state shared between methods is the inherited gson and the TAG
 * constant.
 */
package com.sina.lottery.gai.dao;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.announcement.entity.AnnouncementInfoEntity;
import com.sina.lottery.common.jsbridge.entity.JsBridgeEntity;
import com.sina.lottery.gai.expert.entity.ExpertDocListResult;
import com.sina.lottery.gai.news.entity.CommentResultEntity;
import com.sina.lottery.gai.news.entity.NewsCommentListEntity;
import com.sina.lottery.gai.news.entity.NewsEntity;
import com.sina.lottery.gai.news.entity.NewsMenuEntity;
import com.sina.lottery.gai.news.entity.VoteResultEntity;
import com.sina.lottery.gai.personal.entity.PurchaseMatchEntity;
import com.sina.lottery.gai.profit.entity.ProfitDetailResult;
import com.sina.lottery.gai.profit.entity.ProfitListDetailBean;
import com.sina.lottery.gai.push.PushEntity;
import com.sina.lottery.gai.shop.entity.MarketInfoEntity;
import com.sina.lottery.lotto.ai.entity.VideoInfoEntity;
import com.sina.lottery.match.entity.MatchListEntity;
import com.sina.news.article.bean.NewsContent;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Dao extends ParseObj {
    public static final String TAG = "dao";

    public Dao() {
    }

    /**
     * Serializes with cls as the declared type, so only cls's fields are written even if object is
     * a subclass. On failure it prints the stack trace instead of logging, and returns null.
     */
    public static String formatJson(Object object, Class cls) {
        String result = null;
        try {
            result = gson.toJson(object, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @description 新闻数据
     */

    public static CommentResultEntity getCommentResultEntity(String json) {
        CommentResultEntity entity = null;
        try {
            // The anonymous TypeToken subclass captures the target type for Gson. Malformed JSON
            // makes Gson throw, which the catch turns into a null return; a null or empty string
            // also gives null from Gson.
            entity = gson.fromJson(json, new TypeToken<CommentResultEntity>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return entity;
    }

    public static ExpertDocListResult getExpertDocList(String json) {
        ExpertDocListResult result = null;
        try {
            result = gson.fromJson(json, new TypeToken<ExpertDocListResult>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return result;
    }

    public static NewsCommentListEntity getNewsCommentListEntity(String json) {
        NewsCommentListEntity entity = null;
        try {
            entity = gson.fromJson(json, new TypeToken<NewsCommentListEntity>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return entity;
    }

    /**
     * Expects an envelope like {"result":{"status":{...},"data":{...}}}. The "data" object becomes
     * the entity's data, and the status code is read from the whole string. Unlike most parsers
     * here, it starts from a non-null entity but returns null on any failure.
     */
    public static NewsContent getNewsContent(String json) {
        NewsContent entity = new NewsContent();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String result = jsonObject.optString("result");
            // optString returns a nested object as its JSON text, which is parsed again here. A
            // missing "result" makes this parse throw, so the method returns null.
            jsonObject = new JSONObject(result);
            String data = jsonObject.optString("data");
            entity.setData((NewsContent.Data) gson.fromJson(data, new TypeToken<NewsContent.Data>(){}.getType()));
            // If getStatus yields null, the getCode call throws a NullPointerException and the
            // catch returns null, dropping the already parsed data.
            entity.setStatus(getStatus(json).getCode());
            return entity;
        } catch (Exception e) {
            LogUtils2.log(TAG, "getNewsContent erro message:" + e.getMessage());
            return null;
        }
    }


    /**
     * Walks result.data.feed.data, so the list sits four levels deep, e.g.
     * {"result":{"data":{"feed":{"data":[...]}}}}. A missing level at any depth ends in the catch
     * and a null list.
     */
    public static List<NewsEntity> getNewsList(String json) {
        List<NewsEntity> list = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String result = jsonObject.optString("result");
            jsonObject = new JSONObject(result);
            String data = jsonObject.optString("data");
            jsonObject = new JSONObject(data);
            String feed = jsonObject.optString("feed");
            jsonObject = new JSONObject(feed);
            String feedList = jsonObject.optString("data");
            list = gson.fromJson(feedList, new TypeToken<List<NewsEntity>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return list;
    }


    /**
     * Returns result.data only when result.status.code is 0. A nonzero code, a missing status or a
     * missing data object gives null. Only JSONException is caught, so other runtime exceptions
     * reach the caller.
     */
    public static JSONObject getExpertFollowData(String json) {
        try {
            JSONObject rest = new JSONObject(json);
            JSONObject result = new JSONObject(rest.optString("result"));
            JSONObject status = result.optJSONObject("status");
            if (status != null) {
                // getInt, unlike the opt getters, throws JSONException when "code" is absent or
                // not numeric, which also ends in null.
                int code = status.getInt("code");
                if (code == 0) {
                    return result.optJSONObject("data");
                }
            }
        } catch (JSONException e) {
            LogUtils2.log(TAG, "error json get data Entry" + e);
        }

        return null;
    }

    public static List<NewsMenuEntity> getNewsMenuData(String json) {
        try {
            return gson.fromJson(json, new TypeToken<List<NewsMenuEntity>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, "getNewsMenuData erro message:" + e.getMessage());
            return null;
        }
    }

    public static VideoInfoEntity getVideoInfo(String json) {
        VideoInfoEntity entity = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Here the payload sits under a top-level "data", with no "result" wrapper.
            String resultString = jsonObject.optString("data");
            entity = gson.fromJson(resultString, new TypeToken<VideoInfoEntity>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return entity;
    }

    public static MarketInfoEntity getMarketInfoEntity(String json) {
        MarketInfoEntity entity = null;
        try {
            entity = gson.fromJson(json, new TypeToken<MarketInfoEntity>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return entity;
    }

    public static JsBridgeEntity getJsBridgeEntity(String json) {
        JsBridgeEntity entity = null;
        try {
            entity = gson.fromJson(json, new TypeToken<JsBridgeEntity>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return entity;
    }

    public static AnnouncementInfoEntity getAnnouncementInfoEntity(String json) {
        AnnouncementInfoEntity entity = null;
        try {
            entity = gson.fromJson(json, new TypeToken<AnnouncementInfoEntity>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return entity;
    }

    public static List<MarketInfoEntity> getMarkInfoList(String json) {
        List<MarketInfoEntity> entity = null;
        try {
            // The string goes through the inherited trimUnused before Gson sees it.
            json = trimUnused(json);
            entity = gson.fromJson(json, new TypeToken<List<MarketInfoEntity>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, "getMarkInfoEntity" + e.getMessage());
        }
        return entity;
    }

    public static MatchListEntity getMatchList(String json) {
        MatchListEntity matchListEntity = null;
        try {
            matchListEntity = gson.fromJson(json, new TypeToken<MatchListEntity>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, "getMatchMenu" + e.getMessage());
        }
        return matchListEntity;
    }

    public static PushEntity getPushEntity(String json) {
        PushEntity pushEntity = null;
        try {
            pushEntity = gson.fromJson(json, new TypeToken<PushEntity>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return pushEntity;
    }

    public static VoteResultEntity getVoteResultEntivity(String json) {
        VoteResultEntity pushEntity = null;
        try {
            pushEntity = gson.fromJson(json, new TypeToken<VoteResultEntity>() {
            }.getType());
        } catch (Exception e) {
            LogUtils2.log(TAG, e.getMessage());
        }
        return pushEntity;
    }

    /**
     * 获取Status
     *
     * @param newsString 整段json字符串
     */
    public static ResultEntity.StatusBean getNewsStatus(String newsString) {
        try {
            if (TextUtils.isEmpty(newsString)) {
                return null;
            }
            Type type = new TypeToken<ResultEntity.StatusBean>() {
            }.getType();
            // This local Gson shadows the inherited gson field, so any settings on the shared
            // instance do not apply to this parse.
            Gson gson = new Gson();
            return gson.<ResultEntity.StatusBean>fromJson(newsString, type);
        } catch (Exception e) {
            LogUtils2.log(TAG, "getStatus: " + e.getMessage());
            return null;
        }
    }

    /**
     * 通过整段数据获取Data
     *
     * @param newsString 整段json字符串
     */
    public static ProfitDetailResult getProfitDetailResult(String newsString) {
        ProfitDetailResult dataList = null;
        try {
            //result 字段值
            String resultString = ParseObj.getResultString(newsString);
            if (TextUtils.isEmpty(resultString)) {
                return null;
            }
            Type type = new TypeToken<ProfitDetailResult>() {
            }.getType();
            if (!TextUtils.isEmpty(resultString)) {
                dataList = ParseObj.gson.fromJson(resultString, type);
            }
        } catch (Exception e) {
            LogUtils2.log(TAG, "getResultString: " + e.getMessage());
        }
        return dataList;
    }

    /**
     * The whole reply of the bought-matches list, whose payload sits under "result".
     */
    public static PurchaseMatchEntity getPurchaseMatchEntity(String json) {
        // Delegates to the inherited toObject with the entity class, without the envelope
        // unwrapping that getProfitDetailResult does.
        return toObject(json, PurchaseMatchEntity.class);
    }

    /**
     * Same steps as getProfitDetailResult, but targets ProfitListDetailBean. ProfitDetailBiz calls
     * it on every successful reply and checks its status and data itself.
     */
    public static ProfitListDetailBean getProfitDetailResultNew(String newsString) {
        ProfitListDetailBean dataList = null;
        try {
            //result 字段值
            String resultString = ParseObj.getResultString(newsString);
            if (TextUtils.isEmpty(resultString)) {
                return null;
            }
            Type type = new TypeToken<ProfitListDetailBean>() {
            }.getType();
            if (!TextUtils.isEmpty(resultString)) {
                dataList = ParseObj.gson.fromJson(resultString, type);
            }
        } catch (Exception e) {
            LogUtils2.log(TAG, "getProfitDetailResultNew: " + e.getMessage());
        }
        return dataList;
    }

}
