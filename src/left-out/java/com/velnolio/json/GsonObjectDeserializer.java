/*
 * Builds the configured Gson used for parsing JSON. A naming strategy picks each field's JSON key.
 * Registered adapters convert Boolean and four BaseConstants enums, and dates use a fixed pattern.
 * ParseObj stores the result of produceGson in its static gson, so changes here affect every
 * method there that uses that instance.
 */
package com.velnolio.json;

import com.velnolio.json.adapter.BooleanTypeAdapter;
import com.velnolio.json.adapter.MarketDiscountAdapter;
import com.velnolio.json.adapter.MatchDetailGroundAdapter;
import com.velnolio.json.adapter.MatchDetailStatusAdapter;
import com.velnolio.json.adapter.MatchForecastResultShowAdapter;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * 初始化json gson对象，把解析过程中所需要的配置都实例化出来，装饰到gson上
 */

public class GsonObjectDeserializer {
    /**
     * Dates are read and written as fourteen digits, year through second, with no separators.
     */
    private static final String DefaultDateFormatPattern = "yyyyMMddHHmmss";

    public static Gson produceGson() {
        Gson gson;
        try {
            // Indicating field-determined, as opposed to annotation-determined, serializations
            FieldNamingStrategy fieldNamingPolicy = new FieldNamingStrategy() {
                @Override
                public String translateName(Field f) {
                    // Key precedence is JsonAttribute, then SerializedName, then the Java field
                    // name. For example, a field total with neither annotation maps to the key
                    // "total".
                    JsonAttribute jsonAttrAnnotation = f.getAnnotation(JsonAttribute.class);
                    if (jsonAttrAnnotation == null) {
                        SerializedName serializedName = f.getAnnotation(SerializedName.class);

                        if (serializedName == null) {
                            return f.getName();
                        }

                        return serializedName.value();
                    }

                    return jsonAttrAnnotation.value();
                }
            };
            // Complex map key serialization writes maps with object keys as arrays of key/value
            // pairs instead of using the key's toString.
            gson = new GsonBuilder().setFieldNamingStrategy(fieldNamingPolicy)
                    .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                    .setDateFormat(DefaultDateFormatPattern)
                    .registerTypeAdapter(BaseConstants.MatchDetailStatus.class, new MatchDetailStatusAdapter())
                    .registerTypeAdapter(BaseConstants.MatchGround.class, new MatchDetailGroundAdapter())
                    .registerTypeAdapter(BaseConstants.ForecastResultShow.class, new MatchForecastResultShowAdapter())
                    .registerTypeAdapter(BaseConstants.MarketDiscount.class, new MarketDiscountAdapter())
                    .enableComplexMapKeySerialization()
                    .create();
        } catch (Exception e) {
            // fall back to basic setup if blow ups ever happens
            gson = new Gson();
            // In the fallback, annotated names, enum codes and the date pattern are no longer
            // applied, so fields using them parse differently.
            e.printStackTrace();
        }
        return gson;
    }
}
