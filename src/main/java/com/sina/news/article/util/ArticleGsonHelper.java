/*
 * Wraps one shared Gson instance for converting between JSON and objects. Each parse overload
 * returns null when its input is null or Gson throws, after printing the exception. The byte
 * overload first decodes the bytes as UTF-8. A null byte array also ends as null, because the
 * String constructor throws and the exception is caught.
 */
package com.sina.news.article.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ArticleGsonHelper {
    private static Gson INSTANCE = new Gson();

    public static Gson getGson() {
        return INSTANCE;
    }

    public static <T> T parse(String data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        T result = null;
        try {
            result = INSTANCE.fromJson(data, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toString(Object obj) {
        return INSTANCE.toJson(obj);
    }

    public static <T> T parse(byte[] data, Class<T> cls) {

        T result = null;
        try {
            result = parse(new String(data, "utf-8"), cls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static <T> T parse(String data, Type type) {
        if (data == null) {
            return null;
        }
        T result = null;
        try {
            result = INSTANCE.fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
