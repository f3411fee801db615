/*
 * Builds the Gson that ParseObj shares. A JSON key comes from a JsonAttribute annotation first,
 * then from SerializedName, then from the plain field name. The builder also adds custom adapters
 * for Boolean and four BaseConstants enums, a fixed date pattern and complex map key
 * serialization. If building throws, it returns a default Gson without any of these rules, so
 * parsing still runs but with plain field names and default type handling.
 */
package com.sina.lottery.base.json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.sina.lottery.base.json.adapter.BooleanTypeAdapter;
import com.sina.lottery.base.json.adapter.MarketDiscountAdapter;
import com.sina.lottery.base.json.adapter.MatchDetailGroundAdapter;
import com.sina.lottery.base.json.adapter.MatchDetailStatusAdapter;
import com.sina.lottery.base.json.adapter.MatchForecastResultShowAdapter;

import java.lang.reflect.Field;

public class GsonObjectDeserializer {
    private static final String DefaultDateFormatPattern = "yyyyMMddHHmmss";

    public static Gson produceGson() {
        Gson gson;
        try {
            // Because JsonAttribute is checked first, a field carrying both annotations takes its
            // name from JsonAttribute.
            gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field f) {
                    JsonAttribute jsonAttribute = f.getAnnotation(JsonAttribute.class);
                    if(jsonAttribute == null) {
                        SerializedName serializedName = f.getAnnotation(SerializedName.class);
                        if(serializedName == null) {
                            return f.getName();
                        }
                        return serializedName.value();
                    }
                    return jsonAttribute.value();
                }
            })
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .setDateFormat(DefaultDateFormatPattern)
                .registerTypeAdapter(BaseConstants.MatchDetailStatus.class, new MatchDetailStatusAdapter())
                .registerTypeAdapter(BaseConstants.MatchGround.class, new MatchDetailGroundAdapter())
                .registerTypeAdapter(BaseConstants.ForecastResultShow.class, new MatchForecastResultShowAdapter())
                .registerTypeAdapter(BaseConstants.MarketDiscount.class, new MarketDiscountAdapter())
                .enableComplexMapKeySerialization()
                .create();
        } catch(Exception e) {
            gson = new Gson();
            e.printStackTrace();
        }
        return gson;
    }
}
