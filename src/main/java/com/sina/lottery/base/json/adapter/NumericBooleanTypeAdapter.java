/*
 * Strict numeric boolean for Gson, where only the number 1 is true, and false and true are written
 * as 0 and 1.
 */
package com.sina.lottery.base.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Boolean类型转换器
 * <p>
 * 数字1为true，其余为false；序列化时true为1，false为0
 */
public class NumericBooleanTypeAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Exactly 1 is true, while 0, 2 and -1 are false; a numeric string such as "1" is also
        // accepted by getAsInt.
        return jsonElement.getAsInt() == 1;
    }

    @Override
    public JsonElement serialize(Boolean aBoolean, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(aBoolean.equals(Boolean.FALSE) ? 0 : 1);
    }
}
