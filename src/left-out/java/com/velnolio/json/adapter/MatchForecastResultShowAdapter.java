/*
 * Maps ForecastResultShow to and from its integer code for the configured Gson. Any unknown code
 * falls back to DEFAULT instead of null.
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

public class MatchForecastResultShowAdapter implements JsonDeserializer<BaseConstants.ForecastResultShow>, JsonSerializer<BaseConstants.ForecastResultShow> {
    @Override
    public BaseConstants.ForecastResultShow deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // For example, -1 gives JWT_INVALIDATION and 5 gives DEFAULT. 0 has no case of its own but
        // lands on DEFAULT, whose value is 0, so every constant round-trips.
        int type = json.getAsInt();
        switch (type){
            case 1:
                return BaseConstants.ForecastResultShow.NO_RESULT;
            case 2:
                return BaseConstants.ForecastResultShow.NO_PURCHASE;
            case 3:
                return BaseConstants.ForecastResultShow.SHOW_DATA;
            case -1:
                return BaseConstants.ForecastResultShow.JWT_INVALIDATION;
            default:
                return BaseConstants.ForecastResultShow.DEFAULT;
        }
    }

    @Override
    public JsonElement serialize(BaseConstants.ForecastResultShow src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the constant's number; for example, SHOW_DATA is written as 3.
        return new JsonPrimitive(src.getValue());
    }
}
