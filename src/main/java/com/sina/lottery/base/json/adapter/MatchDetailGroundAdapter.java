/*
 * Converts a numeric match ground flag into MatchGround, where 0 is AWAY and 1 is HOME, and writes
 * a constant back as its getAsInt value.
 */
package com.sina.lottery.base.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.sina.lottery.base.json.BaseConstants.MatchGround;

import java.lang.reflect.Type;

public class MatchDetailGroundAdapter implements JsonDeserializer<MatchGround>, JsonSerializer<MatchGround> {
    @Override
    public MatchGround deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // A non-numeric primitive such as "abc" makes getAsInt throw, which fails the parse.
        int value = jsonElement.getAsInt();
        switch (value) {
            case 0:
                return MatchGround.AWAY;
            case 1:
                return MatchGround.HOME;
            default:
                // Unknown codes, for example 2, leave the field null, so callers must handle a
                // null ground.
                return null;
        }
    }

    @Override
    public JsonElement serialize(MatchGround matchGround, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(matchGround.getAsInt());
    }
}
