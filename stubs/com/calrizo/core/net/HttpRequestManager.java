package com.calrizo.core.net;

import android.os.Handler;
import android.os.Looper;

import com.calrizo.core.net.callback.HttpCallback;
import com.calrizo.core.net.callback.InitConfigCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for the calrizo ad SDK's HTTP client (com.calrizo, not served by any registry). The SDK's
 * servers cannot be had: a request goes to the same path on the base URL of the system property
 * calrizo.api.base (the tests set it to the API stand-in), posted as a form, and the callback gets
 * the "data" of the app's envelope ({"result": {"status": {"code", "msg"}, "data"}}) or the error.
 * Without that property no server is reached and the callback gets a failure. Callbacks run on the
 * main thread.
 */
public class HttpRequestManager {
    public static final int ERROR_NETWORK = -1;
    private static final HttpRequestManager INSTANCE = new HttpRequestManager();

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    public void requestInit(String url, Map<String, Object> params, InitConfigCallback callback) {
        request(url, params, null, callback);
    }

    public void request(final String url, final Map<String, Object> params, final Map<String, String> headers,
                        final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = ERROR_NETWORK;
                String msg;
                String data = null;
                try {
                    String base = System.getProperty("calrizo.api.base");
                    if (base == null || base.isEmpty()) {
                        throw new IllegalStateException("no ad server in this build");
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(base + URI.create(url).getRawPath()).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    if (headers != null) {
                        for (Map.Entry<String, String> h : headers.entrySet()) {
                            connection.setRequestProperty(h.getKey(), h.getValue());
                        }
                    }
                    StringBuilder form = new StringBuilder();
                    if (params != null) {
                        for (Map.Entry<String, Object> p : params.entrySet()) {
                            if (form.length() > 0) form.append('&');
                            form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                                    .append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
                        }
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        code = connection.getResponseCode();
                        msg = "HTTP " + code;
                    } else {
                        JSONObject result = new JSONObject(read(connection.getInputStream())).getJSONObject("result");
                        JSONObject status = result.optJSONObject("status");
                        code = status == null ? 0 : status.optInt("code");
                        msg = status == null ? "" : status.optString("msg");
                        data = result.has("data") ? result.get("data").toString() : null;
                    }
                } catch (Exception e) {
                    msg = String.valueOf(e.getMessage());
                }
                final int fCode = code;
                final String fMsg = msg;
                final String fData = data;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (fCode == 0) {
                            callback.onSuccess(fData);
                        } else {
                            callback.onFailed(fCode, fMsg);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
