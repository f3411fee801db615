/*
 * Maps the server's market discount strings onto MarketDiscount constants when parsing, and writes
 * a constant back as the string returned by getVaule.
 */
package com.sina.lottery.base.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.sina.lottery.base.json.BaseConstants.MarketDiscount;

import java.lang.reflect.Type;

public class MarketDiscountAdapter implements JsonDeserializer<MarketDiscount>, JsonSerializer<MarketDiscount> {
    @Override
    public MarketDiscount deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // The value must be a JSON primitive for getAsString to succeed; the comparisons are exact
        // and case-sensitive.
        String value = jsonElement.getAsString();
        if ("discount_vip".equals(value)) {
            return MarketDiscount.VIP;
        } else if ("discount_football".equals(value)) {
            return MarketDiscount.FOOTBALL;
        } else if ("discount_nba".equals(value)) {
            return MarketDiscount.NBA;
        } else if ("discount_cz".equals(value)) {
            return MarketDiscount.RECHARGE;
        } else if ("ranking".equals(value)) {
            return MarketDiscount.RANKING;
        } else if ("discount_czhd".equals(value)) {
            return MarketDiscount.ACTIVITY_RECHARGE;
        }
        // Any unmatched string, including an empty one, falls back to DEFAULT instead of failing
        // the whole parse.
        return MarketDiscount.DEFAULT;
    }

    @Override
    public JsonElement serialize(MarketDiscount marketDiscount, Type type, JsonSerializationContext jsonSerializationContext) {
        // Round-tripping holds only if getVaule returns the same strings that deserialize matches
        // above.
        return new JsonPrimitive(marketDiscount.getVaule());
    }
}
