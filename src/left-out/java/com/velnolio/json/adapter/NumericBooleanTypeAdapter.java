/*
 * Reads and writes Boolean as the numbers 1 and 0. Only 1 reads as true, so 0, 2 and -1 all read
 * as false. A non-numeric value such as "yes" makes getAsInt throw.
 */
package com.velnolio.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class NumericBooleanTypeAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
       return json.getAsInt() == 1;
    }

    @Override

    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // false writes 0 and true writes 1, and each reads back unchanged through deserialize.
        int result = src.equals(false) ? 0 : 1;
        return new JsonPrimitive(result);
    }
}
