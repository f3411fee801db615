/*
 * Reads server responses shaped as an envelope whose "result" object may hold "data", "status",
 * "pagination" and "_timestamp". It turns parts of the envelope into Java objects with the shared
 * Gson from GsonObjectDeserializer. getResultString extracts "result" and trimUnused extracts
 * "result.data", and most parse methods start from one of these. The WithoutFormat variants and
 * toObject instead take JSON that is already unwrapped. Failures are logged and turned into null,
 * an empty string or a default value rather than thrown, so callers must check what they get back.
 */
package com.sina.lottery.base.json;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sina.lottery.base.utils.LogUtils2;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseObj {
    public static final String TAG = "ParseObj";
    /**
     * Built once at class load and shared by all methods. getResultList additionally uses a plain
     * Gson for the envelope.
     */
    public static Gson gson = GsonObjectDeserializer.produceGson();

    public static Pagination getPageInfo(String json) {
        try {
            String result = getResultString(json);
            // optString gives the nested "pagination" object as JSON text, or "" when the key is
            // absent, in which case Gson returns null.
            String pageInfo = new JSONObject(result).optString("pagination");
            return gson.fromJson(pageInfo, new TypeToken<Pagination>() {}.getType());
        } catch (Exception e) {
            LogUtils2.debug(TAG, "getPage: " + e.getMessage());
            return null;
        }
    }

    /**
     * <b> 解析获取列表(前端会去解析得到 ResultEntry 内的内容)
     * @param clazz 范型类的实例
     */
    public static <T> List<T> getList(String json, Class clazz) {
        // Parses only result.data, not the whole body: {"result":{"data":[...]}} yields the array
        // text.
        String result = trimUnused(json);
        try {
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            // ParseJson hands Gson List<clazz>, so the elements become clazz instances instead of
            // generic maps.
            ParseJson type = new ParseJson(List.class, clazz);
            return gson.fromJson(result,
                    type);
        } catch (Exception e) {
            LogUtils2.debug(TAG, "getList: " + clazz.getClass() + e.getMessage());
            return null;
        }
    }

    /**
     * Same as getList, except json must already be the array text.
     */
    public static <T> List<T> getListWithoutFormat(String json, Class clazz){
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            ParseJson type = new ParseJson(List.class, clazz);
            return gson.fromJson(json,
                    type);
        } catch (Exception e) {
            LogUtils2.debug(TAG, "getList: " + clazz.getClass() + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the "result" value as text ("" when it is missing), or null when json is not a JSON
     * object.
     */
    public static String getResultString(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.optString("result");
        } catch (JSONException e) {
            LogUtils2.debug(TAG, "error json get data Entry" + e);
        }
        return null;
    }

    /**
     * A missing result or any exception yields a new StatusBean with code -1 and msg "error",
     * which BaseTaskExecutor counts as failure. A result without "status" gives optString "", so
     * Gson returns null in that case.
     */
    public static ResultEntity.StatusBean getStatus(String json) {
        try {
            String result = getResultString(json);
            if (TextUtils.isEmpty(result)) {
                // StatusBean is an inner class, so creating one needs an enclosing ResultEntity
                // instance.
                return new ResultEntity().new StatusBean();
            }
            String status = new JSONObject(result).optString("status");
            return gson.fromJson(status, new TypeToken<ResultEntity.StatusBean>() {}.getType());
        } catch (Exception e) {
            LogUtils2.debug(TAG, "getStatus: " + e.getMessage());
            return new ResultEntity().new StatusBean();
        }
    }

    /**
     * Maps the whole result object onto c, whereas getObj maps only result.data.
     */
    public static <T> T getResult(String json, Class<T> c) {
        String result = getResultString(json);
        try {
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return gson.fromJson(result, c);
        } catch (Exception e) {
            LogUtils2.debug(TAG, "getResult: " + c.getClass() + e.getMessage());
            return null;
        }
    }

    public static <T> T toObject(String json, Class clazz) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return (T) gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtils2.debug(TAG, "error json get data toObject" + e);
            return null;
        }
    }

    /**
     * Returns result.key as text. The value is "" when the key is absent or any step throws.
     */
    public static String getValueByKey(String json, String key) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            String result = jsonObject.optString("result");
            JSONObject resultData = new JSONObject(result);
            value = resultData.optString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Works in two passes. The plain new Gson() first fills the envelope fields without the custom
     * naming or adapters. Then result.data is parsed again as List<clazz> with the shared gson and
     * replaces data. The method returns null when result is empty or the first pass throws. A
     * missing or unparsable list leaves data as the first pass set it.
     */
    public static ResultEntity getResultList(String json, Class clazz) {
        ResultEntity resultEntity = null;
        try {
            String result = getResultString(json);
            if(TextUtils.isEmpty(result)) {
                return resultEntity;
            }
            resultEntity = new Gson().fromJson(result, new TypeToken<ResultEntity>() {}.getType());
            String data = new JSONObject(result).optString("data");
            if(TextUtils.isEmpty(data)) {
                return resultEntity;
            }
            List list = (List) gson.fromJson(data, new ParseJson(List.class, clazz));
            if(list == null) {
                return resultEntity;
            }
            resultEntity.setData(list);
        } catch(Exception e) {
            LogUtils2.debug(TAG, "getResultList: " + clazz.getClass() + e.getMessage());
        }
        return resultEntity;
    }

    public static ResultEntity getResultObj(String json, Class clazz) {
        ResultEntity resultEntity = null;
        try {
            String result = getResultString(json);
            if(TextUtils.isEmpty(result)) {
                return null;
            }
            if (TextUtils.isEmpty(result)) {
                return resultEntity;
            }
            // With ResultEntity<clazz> as the target type, Gson builds data as clazz in a single
            // pass and uses the shared gson for every field.
            ParseJson parseJson = new ParseJson(ResultEntity.class, clazz);
            resultEntity = (ResultEntity) gson.fromJson(result, parseJson);
        } catch(Exception e) {
            LogUtils2.debug(TAG, "getResultString: " + clazz.getClass() + e.getMessage());
        }
        return resultEntity;
    }

    /**
     * Falls back to the current time in whole seconds, with millis / 1000 truncating, when result
     * or _timestamp is empty or result is not valid JSON.
     */
    public static String getTimestamp(String json) {
        try {
            String result = getResultString(json);
            if (TextUtils.isEmpty(result)) {
                return "" + System.currentTimeMillis() / 1000;
            }
            String timestamp = new JSONObject(result).optString("_timestamp");
            LogUtils2.debug(TAG, "optTime:" + timestamp);
            if (TextUtils.isEmpty(timestamp)) {
                return "" + System.currentTimeMillis() / 1000;
            } else {
                return timestamp;
            }
        } catch (JSONException e) {
            LogUtils2.debug(TAG, "error json get data Entry" + e);
        }
        return "" + System.currentTimeMillis() / 1000;
    }

    /**
     * 获取map类型的数据，键和值的类型由参数指定
     */
    public static HashMap getMap(String json, Class keyClass, Class valueClass) {
        // Parses result.data into a HashMap whose key and value types come from the two classes,
        // and returns null on any exception.
        String result = trimUnused(json);
        try {
            ParseJson type = new ParseJson(HashMap.class, keyClass, valueClass);
            return gson.fromJson(result, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 特制getMap给key是String类型的使用，可以方便后面明确变量类型
     */
    public static <T> HashMap<String, T> getMapForStringKey(String json, Class clazz) {
        // Only Gson failures are caught here. An empty or null result makes Gson return null, so
        // the returned map can be null.
        String result = trimUnused(json);
        ParseJson type = new ParseJson(HashMap.class, String.class, clazz);
        HashMap<String, T> map = null;
        try {
            map = gson.fromJson(result, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * <b> 解析获取对象(前端会去解析得到 ResultEntry 内的内容)
     * @param clazz 范型类对象
     */
    public static <T> T getObj(String json, Class<T> clazz) {
        // Uses result.data and logs failures with Log.e instead of LogUtils2.
        String result = trimUnused(json);
        try {
            if (TextUtils.isEmpty(result)) {
                return null;
            }

            T data = gson.fromJson(result, clazz);

            return data;
        } catch (Exception e) {
            Log.e(TAG, "getData: " + clazz.getClass() + e.getMessage());
            return null;
        }
    }

    public static <T> T getObjWithoutFormat(String json, Class<T> clazz) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            T data = gson.fromJson(json, clazz);

            return data;
        } catch (Exception e) {
            LogUtils2.debug(TAG, "getData: " + clazz.getClass() + e.getMessage());
            return null;
        }
    }

    /**
     * Returns null when json or its result is not a JSON object, "" when result has no "data", and
     * otherwise the data value as JSON text.
     */
    public static String trimUnused(String json) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String data = jsonObject.optString("result");
            JSONObject resultData = new JSONObject(data);
            result = resultData.optString("data");
        } catch (JSONException e) {
            Log.e(TAG, "error json get data Entry" + e);
        }
        return result;
    }

    /**
     * Serializes with the shared gson, so output keys follow its naming strategy; returns null on
     * failure.
     */
    public static String formatJson(Object object) {
        String result = null;
        try {
            result = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Serializes object as the declared type clazz, so passing a superclass writes only the fields
     * that superclass declares.
     */
    public static String formatJson(Object object, Class clazz) {
        String result = null;
        try {
            result = gson.toJson(object, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
