/*
 * Turns the numeric match status codes 1 to 4 into MatchDetailStatus constants. Missing, null or
 * unknown values all read as UNSTARTED, so a status field is never null after parsing. Serializing
 * writes the constant's getAsInt value.
 */
package com.sina.lottery.base.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.sina.lottery.base.json.BaseConstants.MatchDetailStatus;

import java.lang.reflect.Type;

public class MatchDetailStatusAdapter implements JsonDeserializer<MatchDetailStatus>, JsonSerializer<MatchDetailStatus> {
    @Override
    public MatchDetailStatus deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Checked before getAsInt, because calling getAsInt on a JSON null element would throw.
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return MatchDetailStatus.UNSTARTED;
        }
        int value = jsonElement.getAsInt();
        switch (value) {
            case 1:
                return MatchDetailStatus.UNSTARTED;
            case 2:
                return MatchDetailStatus.PLAYING;
            case 3:
                return MatchDetailStatus.FINISHED;
            case 4:
                return MatchDetailStatus.PAUSE;
            default:
                // Codes outside 1 to 4, such as 0 or 5, read the same as 1, so the match is shown
                // as not yet started.
                return MatchDetailStatus.UNSTARTED;
        }
    }

    @Override
    public JsonElement serialize(MatchDetailStatus matchDetailStatus, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(matchDetailStatus.getAsInt());
    }
}
