/*
 * Sends HTTP requests through one lazily built OkHttp client. Most methods block the calling
 * thread and return the response body, or an empty string when the status is not 2xx or any
 * exception is thrown; downloadFile returns a boolean instead. Before building its headers, each
 * method except downloadFile calls buildDeviceInfo to refresh the shared deviceInfo string sent as
 * Device-Info, and takes its token from getAuthorization. getIfModified also records the
 * Last-Modified header in LastModifiedStore, and uploadFilesAsync is the one path that enqueues
 * its call and reports to a BizCallback on the main thread.
 */
package com.sina.lottery.base.http;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.info.DeviceInfo;
import com.sina.lottery.base.utils.digest.DigestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("WeakerAccess")
public class HttpUtil {


    private static final String TAG = "HttpUtil";
    /**
     * Resolved once when the class loads; getAuthorization asks it for a token only when
     * BaseApplication holds none.
     */
    public static IUserService userService = RouterUtils.getUserService();
    /**
     * Shared by every caller and only used from buildDeviceInfo to stamp nowTime; the pattern
     * gives 14 digits, e.g. 20240105153015 for 15:30:15.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);
    /**
     * Public and filled lazily by getHttpClient, so a client assigned here before the first
     * request is used in place of the default one.
     */
    public static OkHttpClient httpClient;
    /**
     * Overwritten by every buildDeviceInfo call and read right after it for the Device-Info
     * header; it stays empty until the first call.
     */
    private static String deviceInfo = "";
    /**
     * Built once at class load from the platform agent string plus a fixed suffix; get() passes it
     * through AppInfo.appendAppInfo while the other methods send it as is.
     */
    private static String userAgent = System.getProperty("http.agent") + " lottery.gai";
    /**
     * Filled by buildDeviceInfo from DeviceInfo.getDeviceId2 on first use and reused afterwards;
     * if that returns empty, it is asked again on the next call.
     */
    public static String deviceId = "";

    /**
     * Returns "Bearer " plus the token, or "" when no token is known. The cached
     * BaseApplication.accessToken wins; otherwise the user service is asked, and a non-empty
     * answer is cached there so later calls skip the service. delete, get, post2 and put2 add the
     * header even when this is "", while the other methods leave it out.
     */
    public static String getAuthorization() {
        String token = "";
        if (!TextUtils.isEmpty(BaseApplication.accessToken)) {
            token = BaseApplication.accessToken;
        } else {
            token = userService.getAccessToken();
            if (!TextUtils.isEmpty(token)) {
                BaseApplication.accessToken = token;
            }
        }

        if (TextUtils.isEmpty(token)) {
            return "";
        } else {
            return "Bearer " + token;
        }
    }


    /**
     * The second null test inside the lock stops two threads that both saw null from each building
     * a client; connect, write and read timeouts are 30 seconds each.
     */
    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (HttpUtil.class) {
                if (httpClient == null) {
                    httpClient = new OkHttpClient().newBuilder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS).build();
                }
            }
        }
        return httpClient;
    }

    /**
     * @param url 请求URL地址
     */
    public static String delete(String url, HashMap<String, String> params, Context context, String lastRequestKey) {
        // Sends DELETE with a form body built from params, and a null map becomes an empty form.
        // Unlike post2, values go in as given, with no trimming or null replacement.
        try {
            // form表单形式上传
            FormBody.Builder formBody = new FormBody.Builder();
            if (params == null) {
                params = new HashMap<>();
            }
            Iterator<String> keyIterator = params.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                formBody.add(key, params.get(key));
            }

            // Must run before the builder below reads deviceInfo, otherwise the header would carry
            // the previous request's nowTime, or nothing on the very first call.
            buildDeviceInfo();
            RequestBody body = formBody.build();
            Request request = new Request.Builder()
                    .addHeader("User-Agent", userAgent)
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Device-Info", deviceInfo)

                    .addHeader("Authorization", getAuthorization())
                    .url(url)
                    .method("DELETE", body)
                    .build();
            Response response = getHttpClient().newCall(request).execute();
            // The body is read before the status check, so a failed response is consumed as well;
            // only codes 200 through 299 return it.
            String result = response.body().string();
            if (response.isSuccessful()) {
                return result;
            } else {
                return "";
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString(), e);
        }
        return "";
    }

    /**
     * @param strurl 请求URL地址
     */
    public static String get(String strurl, Context context, String lastRequestKey) {
        // Unlike the other methods, this one passes User-Agent through AppInfo.appendAppInfo.
        // Authorization is always added, with an empty value when signed out, and Connection:
        // close asks the server not to keep the socket open.
        buildDeviceInfo();
        Request request = new Request.Builder()
                .addHeader("User-Agent", AppInfo.appendAppInfo(userAgent))
                .addHeader("Cache-Control", "no-cache")
                .addHeader("Device-Info", deviceInfo)
                .addHeader("Connection", "close")
                .addHeader("Authorization", getAuthorization())
                .addHeader("Referer", "http://lottery.example/")
                .url(strurl)
                .build();

        try {
            Response response = getHttpClient().newCall(request).execute();

            String result = response.body().string();

            // isSuccessful covers codes 200 through 299, so a redirect left unfollowed or any
            // error status gives "".
            if (response.isSuccessful()) {
                return result;
            } else {
                return "";
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString(), e);
        }

        return "";
    }

    /**
     * get request with special headers
     */
    public static String getWithHeaders(String strurl, Context context, String lastRequestKey, HashMap<String,String> headers){
        // Sends the same defaults as get but with the plain userAgent, adds Authorization only
        // when a token exists, then appends the caller's headers.
        buildDeviceInfo();

        Request.Builder builder = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("Connection", "close")
                .addHeader("Referer", "http://lottery.example/")
                .addHeader("Device-Info", deviceInfo);
        // getAuthorization is called twice, once to test and once for the value; both calls read
        // the same cache, so they normally agree.
        if (!getAuthorization().isEmpty()) {
            builder.addHeader("Authorization", getAuthorization());
        }

        // addHeader appends rather than replaces, so a caller entry such as Cache-Control is sent
        // next to the default one, not in its place.
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> item = iter.next();
                builder.addHeader(item.getKey(), item.getValue());
            }
        }

        Request request = builder.url(strurl)
                .build();

        try {
            Response response = getHttpClient().newCall(request).execute();

            String result = response.body().string();

            if (response.isSuccessful()) {
                return result;
            } else {
                return "";
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString(), e);
        }

        return "";
    }

    /**
     * Get请求时带时间戳 If-Modified-Since 来判断是否需要重新请求
     */
    public static String getIfModified(String strurl, String ims, Context context, String lastRequestKey, HashMap<String,String> headers) {
        // Sends ims as If-Modified-Since so the server may answer 304 when nothing changed. A 304
        // is not 2xx here, so it returns "" and leaves the stored Last-Modified untouched.
        buildDeviceInfo();


        Request.Builder builder = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("If-Modified-Since", ims)
                .addHeader("Referer", "http://lottery.example/")
                .addHeader("Device-Info", deviceInfo)
                .addHeader("Connection", "close");

        if (!getAuthorization().isEmpty()) {
            builder.addHeader("Authorization", getAuthorization());
        }
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> item = iter.next();
                builder.addHeader(item.getKey(), item.getValue());
            }
        }

        Request request = builder.url(strurl)
                .build();

        try {
            Response response = getHttpClient().newCall(request).execute();

            String result = response.body().string();

            if (response.isSuccessful()) {
                // On a 2xx response the header is stored under DigestUtils.digest(strurl), so the
                // same URL always maps to the same key. A later LastModifiedStore.getLastModified
                // with that digest gives the value to pass as ims next time; header returns null
                // when the server sent none.
                String lastModified = response.header("Last-Modified");
                LastModifiedStore.saveLastModified(context, DigestUtils.digest(strurl),
                        lastModified);

                return result;
            } else {
                return "";
            }

        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString(), e);
        }

        return "";
    }

    /**
     * 以表单形式提交POST请求
     */
    public static String post2(String strurl, HashMap<String, String> params, Context context, String lastRequestKey) {
        // This runs before the try block, so an exception thrown here is not caught by this
        // method.
        buildDeviceInfo();

        try {
            FormBody.Builder formBody = new FormBody.Builder();

            if (params == null) {
                params = new HashMap<String, String>();
            }

            Iterator<String> keyIterator = params.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                // Null values are sent as "" and the rest are trimmed; for example, {"page":" 2 "}
                // is sent as page=2.
                formBody.add(key, params.get(key) == null ? "" : params.get(key).trim());
            }


            RequestBody body = formBody.build();
            Request request = new Request.Builder()
                    .addHeader("User-Agent", userAgent)
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Connection", "close")
                    .addHeader("Authorization", getAuthorization())
                    .addHeader("Device-Info", deviceInfo)
                    .addHeader("Referer", "http://lottery.example/")
                    .url(strurl)
                    .post(body)
                    .build();

            Response response = getHttpClient().newCall(request).execute();

            String result = response.body().string();

            if (response.isSuccessful()) {
                return result;
            } else {
                return "";
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString(), e);
        }
        return "";
    }

    /**
     * Builds the same trimmed form as post2, but adds Authorization only when a token exists and
     * appends the caller's headers after the defaults.
     */
    public static String postWithHeaders(String strurl, HashMap<String, String> params, Context context, String lastRequestKey, HashMap<String,String> headers) {
        buildDeviceInfo();

        try {
            FormBody.Builder formBody = new FormBody.Builder();

            if (params == null) {
                params = new HashMap<String, String>();
            }

            Iterator<String> keyIterator = params.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                formBody.add(key, params.get(key) == null ? "" : params.get(key).trim());
            }

            Request.Builder builder = new Request.Builder()
                    .addHeader("User-Agent", userAgent)
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Connection", "close")
                    .addHeader("Device-Info", deviceInfo)
                    .addHeader("Referer", "http://lottery.example/");

            RequestBody body = formBody.build();
            // The URL is set here and again when the request is built below; both calls use the
            // same value.
            builder.url(strurl)
                    .post(body);
            if (!getAuthorization().isEmpty()) {
                builder.addHeader("Authorization", getAuthorization());
            }

            if (headers != null && headers.size() > 0) {
                Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> item = iter.next();
                    builder.addHeader(item.getKey(), item.getValue());
                }
            }

            Request request = builder.url(strurl).build();
            Response response = getHttpClient().newCall(request).execute();

            String result = response.body().string();

            if (response.isSuccessful()) {
                return result;
            } else {
                return "";
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString(), e);
        }
        return "";
    }

    /**
     * Put方法提交数据
     */
    public static String put2(String strurl, HashMap<String, String> params, Context context, String lastRequestKey) {
        // Sends PUT with the form values untrimmed and without the Referer or Connection headers
        // that post2 adds.
        try {
            FormBody.Builder formBody = new FormBody.Builder();

            if (params == null) {
                params = new HashMap<String, String>();
            }

            Iterator<String> keyIterator = params.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                formBody.add(key, params.get(key));
            }

            buildDeviceInfo();

            RequestBody body = formBody.build();
            Request request = new Request.Builder()
                    .addHeader("User-Agent", userAgent)
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Device-Info", deviceInfo)
                    .addHeader("Authorization", getAuthorization())
                    .url(strurl)
                    .put(body)
                    .build();

            Response response = getHttpClient().newCall(request).execute();

            String result = response.body().string();

            if (response.isSuccessful()) {
                return result;
            } else {
                return "";
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString(), e);
        }
        return "";
    }

    /**
     * Returns true only when the status is 2xx and the whole body was copied to path; any other
     * status or exception gives false. It sends only User-Agent, plus Authorization when isAuth is
     * set, and no Device-Info.
     */
    public static boolean downloadFile(String url, String path, boolean isAuth) {

        LogUtils2.debug(TAG, "getFile url to path\n ::: " + path);
        try {
            Request.Builder builder = new Request.Builder();
            if (isAuth) {
                builder.addHeader("Authorization", getAuthorization());
            }
            Request request = builder
                    .addHeader("User-Agent", userAgent)
                    .url(url)
                    .build();

            Response response = getHttpClient().newCall(request).execute();

            // This finally closes the response on every path, including a non-2xx status that
            // skips the copy.
            try {
            if (response.isSuccessful()) {
                InputStream inputStream = response.body().byteStream();
                // Creates or truncates the file at path. If the copy fails midway, the bytes
                // already written stay on disk and the method returns false.
                FileOutputStream fileOutputStream = new FileOutputStream(path);

                try {
                byte[] bytes = new byte[1204];
                // read returns -1 at end of stream, and each pass writes only the bytes just read,
                // so the last short chunk is not padded.
                while (true) {
                    int read = inputStream.read(bytes);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bytes, 0, read);
                }
                } finally {
                    fileOutputStream.close();
                }
                return true;
            }
            } finally {
                response.close();
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString(), e);
        }

        return false;
    }

    /**
     * 多文件上传
     *
     * @param list      上传文件的路径的list集合
     * @param params    表单或者额外的信息
     */

    public static String uploadFiles(String url, String filesName, ArrayList<String> list,
                                     HashMap<String, String> params, HashMap<String, String> headers) {
        LogUtils2.debug(TAG, "upload files url is \n ::: " + list);
        // A null or empty list returns "" without any request.
        if (list == null || list.size() == 0) {
            return "";
        }
        try {

            // The text fields come first, in the map's iteration order, then one part per file,
            // all under the field name filesName.
            MultipartBody.Builder builder = new MultipartBody.Builder();

            builder.setType(MultipartBody.FORM);

            if (params == null) {
                params = new HashMap<String, String>();
            }
            Iterator<String> keyIterator = params.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                builder.addFormDataPart(key, params.get(key) == null ? "" : params.get(key).trim());
            }

            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            for (int i = 0; i < list.size(); i++) {
                // The same string serves as a File path for the content and as a Uri for the sent
                // filename; for example, /sdcard/a/photo.jpg is read from that path and sent as
                // filename photo.jpg.
                Uri uri = Uri.parse(list.get(i));
                File file = new File(list.get(i));

                // Guesses the MIME type from the file name's extension, so photo.jpg becomes
                // image/jpeg; an unknown extension falls back to multipart/form-data.
                String contentType = fileNameMap.getContentTypeFor(file.getName());
                if (contentType == null) {
                    contentType = "multipart/form-data";
                }

                RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), file);
                builder.addPart(
                        Headers.of("Content-Disposition",
                                "form-data; name=\"" + filesName + "\"; filename=\"" + uri.getLastPathSegment() + "\""), fileBody);

            }


            Request.Builder requestBuilder = new Request.Builder();
            // Here the caller's headers go in before the defaults, the opposite order to
            // getWithHeaders and postWithHeaders.
            if (headers != null && headers.size() > 0) {
                Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> item = iter.next();
                    requestBuilder.addHeader(item.getKey(), item.getValue());
                }
            }
            if (!getAuthorization().isEmpty()) {
                requestBuilder.addHeader("Authorization", getAuthorization());
            }

            buildDeviceInfo();
            RequestBody multiPartBody = builder.build();
            Request request = requestBuilder.addHeader("User-Agent", userAgent)
                    .addHeader("Device-Info", deviceInfo)
                    .addHeader("Referer", "http://lottery.example/")
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Connection", "close")
                    .url(url)
                    .post(multiPartBody)
                    .build();
            Response response = getHttpClient().newCall(request).execute();
            String back = response.body().string();
            // A non-2xx status falls through to the final return "".
            if (response.isSuccessful()) {
                return back;
            }

        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString(), e);
        }
        return "";
    }

    public static void uploadFilesAsync(String url, String filesName, String localPath,
                                        HashMap<String, String> params, HashMap<String, String> headers, final BizCallback callback) {
        LogUtils2.debug(TAG, "upload files url is \n ::: " + localPath);
        // A null path returns without calling the callback; an empty path skips the file part
        // below and sends only the form fields.
        if (localPath == null) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM);

        if (params == null) {
            params = new HashMap<String, String>();
        }
        Iterator<String> keyIterator = params.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            builder.addFormDataPart(key, params.get(key) == null ? "" : params.get(key).trim());
        }
        FileNameMap fileNameMap = URLConnection.getFileNameMap();

        if (!TextUtils.isEmpty(localPath)) {
            Uri uri = Uri.parse(localPath);
            File file = new File(localPath);

            String contentType = fileNameMap.getContentTypeFor(file.getName());
            if (contentType == null) {
                contentType = "multipart/form-data";
            }

            RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), file);
            builder.addPart(
                    Headers.of("Content-Disposition",
                            "form-data; name=\"" + filesName + "\"; filename=\"" + uri.getLastPathSegment() + "\""), fileBody);

        }


        Request.Builder requestBuilder = new Request.Builder();
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> item = iter.next();
                requestBuilder.addHeader(item.getKey(), item.getValue());
            }
        }
        if (!getAuthorization().isEmpty()) {
            requestBuilder.addHeader("Authorization", getAuthorization());
        }

        buildDeviceInfo();
        RequestBody body = builder.build();
        Request request = requestBuilder.addHeader("User-Agent", userAgent)
                .addHeader("Device-Info", deviceInfo)
                .addHeader("Referer", "http://lottery.example/")
                .addHeader("Cache-Control", "no-cache")
                .addHeader("Connection", "close")
                .url(url)
                .post(body)
                .build();
        // enqueue runs the call on OkHttp's own threads; both outcomes are posted to the main
        // looper, so the callback always runs on the UI thread.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are reported with code 0, LoadResult.LOAD_MISTAKE and the exception's
                // text.
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.resultDataMistake(0, LoadResult.LOAD_MISTAKE, e.toString());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // With no callback, the method returns without reading the body.
                if (callback == null) {
                    return;
                }

                // The body is read here on the OkHttp thread, so only the finished text is handed
                // to the main thread.
                final String responseText = response.body().string();
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                                                             @Override
                                                             public void run() {
                                                                 try {
                                                                     // The response is closed in finally after the
                                                                     // callback returns, whether it succeeds or throws.
                                                                     if (response.isSuccessful()) {
                                                                         callback.resultDataSuccess(0, responseText);
                                                                     } else {
                                                                         callback.resultDataMistake(0, LoadResult.LOAD_MISTAKE, "Unexpected code ");
                                                                     }
                                                                 } finally {
                                                                     response.close();
                                                                 }

                                                             }
                                                         }

                );
            }
        });
    }

    /**
     * Builds an &-joined key=value string such as
     * deviceId=abc&clientVersion=3.1&clientName=AILottery&systemName=android&brand=X&nowTime=<14
     * digits>. Empty Build fields are left out, but deviceId and clientVersion are always written,
     * so a null versionName appears as the text null. Values are not URL-encoded.
     */
    public static void buildDeviceInfo() {
        StringBuffer sb = new StringBuffer();
        String buildVersion = Build.VERSION.RELEASE;
        String clientVersion = BaseApplication.versionName;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String buildModel = Build.MODEL;

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getDeviceId2();
        }

        sb.append("deviceId=" + deviceId + "&");
        sb.append("clientVersion=" + clientVersion + "&");
        sb.append("clientName=" + "AILottery" + "&");
        sb.append("systemName=" + "android" + "&");
        if (!TextUtils.isEmpty(buildVersion)) {
            sb.append("buildVersion=" + buildVersion + "&");
        }
        if (!TextUtils.isEmpty(manufacturer)) {
            sb.append("manufacturer=" + manufacturer + "&");
        }
        if (!TextUtils.isEmpty(brand)) {
            sb.append("brand=" + brand + "&");
        }
        if (!TextUtils.isEmpty(buildModel)) {
            sb.append("buildModel=" + buildModel + "&");
        }

        // nowTime is always the last pair, so the string carries no trailing &.
        sb.append("nowTime=" + dateFormat.format(new Date()));
        deviceInfo = sb.toString();
    }
}
