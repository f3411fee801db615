/*
 * Turns a JSON response string into a VideoInfoEntity by reading the "data" field as a string and
 * passing it to the gson instance inherited from ParseObj.
 */
package com.sina.lottery.lotto.dao;

import com.google.gson.reflect.TypeToken;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.lotto.ai.entity.VideoInfoEntity;

import org.json.JSONObject;

import java.lang.reflect.Type;

public class VideoInfoDao extends ParseObj{
    public static VideoInfoEntity getVideoInfo(String msg){
        // Stays null when parsing fails.
        VideoInfoEntity entity=null;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String data = jsonObject.optString("data");
            Type type=new TypeToken<VideoInfoEntity>(){}.getType();
            entity=gson.fromJson(data,type);
        }catch (Exception e){
            LogUtils2.debug("dao",e.getMessage());
        }
        return entity;
    }
}
