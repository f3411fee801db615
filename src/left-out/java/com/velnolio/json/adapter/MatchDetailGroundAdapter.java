/*
 * Maps MatchGround to and from its integer code for the configured Gson. 1 reads as HOME and 0 as
 * AWAY, and writing emits getAsInt.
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

public class MatchDetailGroundAdapter implements JsonDeserializer<BaseConstants.MatchGround>, JsonSerializer<BaseConstants.MatchGround> {
    @Override
    public BaseConstants.MatchGround deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsInt also accepts a numeric string such as "1"; a non-numeric value throws.
        int type = json.getAsInt();
        switch (type) {
        //赛事详情房间
            case 1:
                return BaseConstants.MatchGround.HOME;
            case  0:
                return BaseConstants.MatchGround.AWAY;
        }
        // Any other code, for example 2, yields null, so the target field is left null rather than
        // failing the parse.
        return null;
    }

    @Override
    public JsonElement serialize(BaseConstants.MatchGround src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getAsInt());
    }
}
