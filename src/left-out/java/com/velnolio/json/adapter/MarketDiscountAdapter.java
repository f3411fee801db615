/*
 * Converts MarketDiscount to and from its JSON string for the configured Gson. Reading compares
 * the incoming text against each constant's string in turn, and writing emits the constant's
 * string unchanged.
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

public class MarketDiscountAdapter implements JsonDeserializer<BaseConstants.MarketDiscount>, JsonSerializer<BaseConstants.MarketDiscount> {
    @Override
    public BaseConstants.MarketDiscount deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Matching is exact and case-sensitive. For example, "discount_nba" gives NBA, while
        // "Discount_NBA" or any unlisted code gives DEFAULT.
        String type = json.getAsString();
        // Comparison starts from the constant's string, so a null type fails every test and falls
        // through to DEFAULT.
        if (BaseConstants.MarketDiscount.VIP.getVaule().equals(type)) {
            return BaseConstants.MarketDiscount.VIP ;
        }else  if (BaseConstants.MarketDiscount.FOOTBALL.getVaule().equals(type)) {
            return BaseConstants.MarketDiscount.FOOTBALL ;
        }else  if (BaseConstants.MarketDiscount.NBA.getVaule().equals(type)) {
            return BaseConstants.MarketDiscount.NBA ;
        }else  if (BaseConstants.MarketDiscount.RECHARGE.getVaule().equals(type)) {
            return BaseConstants.MarketDiscount.RECHARGE ;
        }else  if (BaseConstants.MarketDiscount.RANKING.getVaule().equals(type)) {
            return BaseConstants.MarketDiscount.RANKING ;
        }else  if (BaseConstants.MarketDiscount.ACTIVITY_RECHARGE.getVaule().equals(type)) {
            return BaseConstants.MarketDiscount.ACTIVITY_RECHARGE ;
        }else{
            return BaseConstants.MarketDiscount.DEFAULT ;
        }
    }

    @Override
    public JsonElement serialize(BaseConstants.MarketDiscount src, Type typeOfSrc, JsonSerializationContext context) {
        // DEFAULT is written as "default", which reads back as DEFAULT through the final else, so
        // every constant round-trips.
        return new JsonPrimitive(src.getVaule());
    }
}
