/*
 * Wraps the configured Gson for converting between objects and JSON, and unpacks the server
 * envelope, where a top-level "result" object holds a "data" payload plus fields read into
 * ResultEntity. getResultString and trimUnused peel the envelope with org.json. The get* methods
 * then pass the extracted text to Gson, typed as ResultEntity or List through ParseJson. Each
 * method catches its own exceptions and returns null or whatever was parsed so far rather than
 * throwing, so callers must check for null.
 */
package com.velnolio.json;

import android.text.TextUtils;

import com.velnolio.util.AppLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseObj {
    public static final String TAG = "ParseObj";

    /**
     * 对于 utils的或解析类的，使用可参照的注解 {@code @JsonAttribute} 进行对应，
     * 对于一个bean可定义多个解析方式
     */

    public static Gson gson = GsonObjectDeserializer.produceGson();

    /**
     * 一般的obj   -> json
     *
     * @param value
     * @param PT
     * @param <T>
     * @return
     */
    public static <T> String formatJson(T value, Class PT) {
        String json = null;
        try {

            // Serializes against the declared type PT rather than the runtime class, so fields
            // present only in a subclass are left out when PT is a supertype.
            json = gson.toJson(value, PT).toString();
        /*先由namingPolicy对javabean字段做处理, 然后调用gson.toJson(), 转换为一个json字符串*/
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 一般的 json -> obj
     *
     * @param json
     * @param clz
     * @param <T>
     * @return
     */
    public static <T> T toObject(String json, Class clz) {
        T target = null;
        try {
            // Null or empty input returns null without calling Gson. A parse error is logged and
            // also yields null.
            if (TextUtils.isEmpty(json)) {
                return target;
            }
            target = (T) gson.fromJson(json, clz);
        } catch (Exception e) {
            AppLogger.log(TAG, "error json get data toObject" + e);
        }
        return target;
    }

    //----------------------------------------------------------------

    /**
     * 去掉无用的外层包装
     *
     * @param json json数据
     * @return {@link String}
     */
    public static String trimUnused(String json) {
        String data = null;
        try {
            // Two levels are unwrapped: {"result":{"data":X}} yields X as text. A missing "result"
            // makes entry "", and new JSONObject("") throws, so null is returned. A missing "data"
            // yields "".
            JSONObject jsonObject = new JSONObject(json);
            String entry = jsonObject.optString("result");
            jsonObject = new JSONObject(entry);
            data = jsonObject.optString("data");
        } catch (JSONException e) {
            AppLogger.log(TAG, "error json get data Entry" + e);
            return null;
        }
        return data;
    }

    /**
     * 获取服务器返回的 result 的String值
     *
     * @param json json数据
     * @return 得到服务器返回的数据
     */
    public static String getResultString(String json) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing key gives "" rather than null; only input that is not a JSON object gives
            // null.
            result = jsonObject.optString("result");
        } catch (JSONException e) {
            AppLogger.log(TAG, "error json get data Entry" + e);
            return null;
        }
        return result;
    }

    /**
     * 泛型的解析，使用ParseJson
     *
     * @param json 后台返回的 json 串
     * @param obj  解析对象
     * @param <T>  解析类型
     * @return 解析后的对象
     */
    public static <T> ResultEntity getResultObj(String json, Class<T> obj) {

        ResultEntity result = null;
        try {
            String resultString = getResultString(json);

            if (TextUtils.isEmpty(resultString)) {
                return null;
            }

            //obj : 的 class 对象，基本上为 实体
            if (!TextUtils.isEmpty(resultString)) {
                // ParseJson is passed where Gson expects a Type, pairing ResultEntity with obj so
                // the envelope is read against that combination.
                result = gson.fromJson(resultString, new ParseJson(ResultEntity.class, obj));
            }
        } catch (Exception ex) {
            AppLogger.log(TAG, "getResultString: " + obj.getClass() + ex.getMessage());
        }

        return result;
    }

    public static <T> ResultEntity getResultList(String json, Class<T> clazz) {
        ResultEntity result = null;
        String message = "";
        try {
            String resultStr = getResultString(json);

            if (TextUtils.isEmpty(resultStr)) {
                return null;
            }

            // The envelope is read first by a plain Gson into the raw ResultEntity type, with no
            // element type for data. The configured gson then re-parses "data" as a List of clazz
            // and replaces it.
            Gson gson = new Gson();
            result = gson.fromJson(resultStr, new TypeToken<ResultEntity>() {
            }.getType());


            JSONObject obj = new JSONObject(resultStr);
            String dataStr = obj.optString("data");
            // A missing or empty data keeps the envelope as first parsed. The typed list replaces
            // data only when Gson returns non-null.
            if (TextUtils.isEmpty(dataStr)) {
                return result;
            }

            // 列表数据使用配置过的 gson 解析
            List<T> objects = ParseObj.gson.fromJson(dataStr, new ParseJson(List.class, clazz));
            if (objects != null) {
                result.setData(objects);
            }
        } catch (Exception ex) {
            AppLogger.log(TAG, "getResultList: " + clazz.getClass() + ex.getMessage());
        }
        return result;
    }


    /**
     * 解析 返回的json串
     *
     * @param json json串
     * @param c    解析类Class对象
     * @param <T>  解析类
     * @return 得到的实体类转换结果
     */
    public static <T> T getObj(String json, Class<T> c) {
        T data = null;
        // trimUnused runs outside the try. Its own failures already come back as null, which
        // returns null here.
        String dataStr = trimUnused(json);
        try {
            if (TextUtils.isEmpty(dataStr)) {
                return null;
            }
            data = gson.fromJson(dataStr, c);
        } catch (Exception ex) {
            AppLogger.log(TAG, "getData: " + c.getClass() + ex.getMessage());
        }
        return data;
    }

    /**
     * 解析 返回的json串
     *
     * @param json 源 json串
     * @param c    解析类的Class 对象
     * @return 得到的实体类的集合
     */
    public static <T> List<T> getList(String json, Class c) {
        List<T> ts = null;
        String data = trimUnused(json);
        try {
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            // For example, {"result":{"data":[{...},{...}]}} becomes a two-element list of c. A
            // data value that is not an array makes Gson throw, and null is returned.
            ts = gson.fromJson(data, new ParseJson(List.class, c));

        } catch (Exception ex) {
            AppLogger.log(TAG, "getList: " + c.getClass() + ex.getMessage());
        }
        return ts;
    }

    /**
     * 获取服务器返回的状态封装类
     *
     * @param json json串数据
     * @return API_CODE 状态类型
     */
    public static ResultEntity.StatusBean getStatus(String json) {
        ResultEntity.StatusBean status = null;
        try {
            String resultStr = getResultString(json);

            if (TextUtils.isEmpty(resultStr)) {
                return null;
            }


            Gson gson = new Gson();

            // The whole result object is parsed by the plain Gson, but only its status part is
            // returned.
            ResultEntity r = gson.fromJson(resultStr, new TypeToken<ResultEntity>() {
            }.getType());

            status = r.getStatus();
        } catch (Exception e) {
            AppLogger.log(TAG, "getStatus: " + e.getMessage());
        }

        return status;
    }

}
