/*
 * Maps the numeric forecast display code onto ForecastResultShow and writes a constant back
 * through getValue.
 */
package com.sina.lottery.base.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.sina.lottery.base.json.BaseConstants.ForecastResultShow;

import java.lang.reflect.Type;

public class MatchForecastResultShowAdapter implements JsonDeserializer<ForecastResultShow>, JsonSerializer<ForecastResultShow> {
    @Override
    public ForecastResultShow deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int value = json.getAsInt();
        switch (value) {
            // A code of -1 signals that the login token is no longer valid, which callers can act
            // on separately from the other display states.
            case -1:
                return ForecastResultShow.JWT_INVALIDATION;
            case 1:
                return ForecastResultShow.NO_RESULT;
            case 2:
                return ForecastResultShow.NO_PURCHASE;
            case 3:
                return ForecastResultShow.SHOW_DATA;
            // Any other code, including 0, reads as DEFAULT rather than failing.
            default:
                return ForecastResultShow.DEFAULT;
        }
    }

    @Override
    public JsonElement serialize(ForecastResultShow src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }
}
