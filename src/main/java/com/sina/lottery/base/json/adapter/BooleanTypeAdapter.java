/*
 * Lenient Gson adapter for Boolean fields. JSON booleans are read as they are, numbers count as
 * true when nonzero, strings go through Boolean.parseBoolean, and JSON null stays null. Any other
 * token throws IllegalStateException. Writing always emits a plain JSON boolean or null.
 */
package com.sina.lottery.base.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Boolean类型转换器
 * <p>
 * 兼容服务器返回的true+false和0+1两种格式
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        Boolean result;
        switch (peek) {
            case BOOLEAN:
                result = reader.nextBoolean();
                break;
            case NULL:
                reader.nextNull();
                result = null;
                break;
            case NUMBER:
                // nextInt fails on values that are not whole ints, such as 1.5; otherwise 0 gives
                // false and 2 or -1 give true.
                result = reader.nextInt() != 0;
                break;
            case STRING:
                // Only "true", in any letter case, gives true, so a string "1" reads as false.
                result = Boolean.parseBoolean(reader.nextString());
                break;
            default:
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
        }
        return result;

    }

    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }
}
