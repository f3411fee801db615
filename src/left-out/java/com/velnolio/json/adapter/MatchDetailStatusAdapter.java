/*
 * Maps MatchDetailStatus to and from the integer codes 1, 2 and 3 for the configured Gson. Writing
 * emits getAsInt, so each constant round-trips.
 */
package com.velnolio.json.adapter;

import com.velnolio.json.BaseConstants;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * desc 赛事状态
 */

public class MatchDetailStatusAdapter implements JsonDeserializer<BaseConstants.MatchDetailStatus>, JsonSerializer<BaseConstants.MatchDetailStatus> {
    @Override
    public BaseConstants.MatchDetailStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int type = json.getAsInt();
        switch (type) {
            case 1:
                return BaseConstants.MatchDetailStatus.UNSTARTED;
            case 2:
                return BaseConstants.MatchDetailStatus.PLAYING;
            case 3:
                return BaseConstants.MatchDetailStatus.FINISHED;
        }
        // Codes outside 1 to 3, for example 0 or 4, return null. The field stays null and the rest
        // of the object is still parsed.
        return null;
    }

    @Override
    public JsonElement serialize(BaseConstants.MatchDetailStatus src, Type typeOfSrc, JsonSerializationContext context) {
        // The enum's own number is written, so changing a constant's value also needs the switch
        // above updated, or it will no longer read back.
        return new JsonPrimitive(src.getAsInt());
    }
}
