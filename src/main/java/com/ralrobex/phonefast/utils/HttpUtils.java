package com.ralrobex.phonefast.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.base.IHttpCallback;
import com.ralrobex.phonefast.enums.ConstantEnum;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs request beans as JSON to the server.
 */
public class HttpUtils {

    /** The server address written in the code. */
    private static final String CODE_SERVER = "http://203.0.113.10:8000";

    /** System property holding the server to use instead, e.g. "http://127.0.0.1:8000". */
    private static final String SERVER_PROPERTY = "phonefast.server";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Points a URL of the code's server at the server named by the phonefast.server setting; any
     * other URL, or every URL when the setting is absent, stays as it is.
     */
    public static String mapUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null || !url.startsWith(CODE_SERVER + "/")) {
            return url;
        }
        return server.replaceAll("/+$", "") + url.substring(CODE_SERVER.length());
    }

    /**
     * The path is relative to MY_PRE_URL, and the callback runs on an OkHttp thread with the raw
     * body, or with the IOException.
     */
    public static void httpPostAsync(String relativePath, Object bean, final IHttpCallback callback) {
        client.newCall(request(ConstantEnum.MY_PRE_URL + relativePath, bean)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(body);
            }
        });
    }

    /**
     * Blocking; network errors and error statuses throw an unchecked exception.
     */
    public static <T> T httpPost(String url, Object bean, Class<T> cls) {
        return JSON.parseObject(post(url, bean), cls);
    }

    /**
     * Blocking; returns the raw body, or null when the request fails.
     */
    public static String httpPost(String url, Object bean) {
        try {
            return post(url, bean);
        } catch (RuntimeException e) {
            Log.w("HttpUtils", "request failed: " + url, e);
            return null;
        }
    }

    private static String post(String url, Object bean) {
        try (Response response = client.newCall(request(url, bean)).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code() + " from " + url);
            }
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Request request(String url, Object bean) {
        return new Request.Builder().url(mapUrl(url))
                .post(RequestBody.create(JSON_TYPE, JSON.toJSONString(bean))).build();
    }
}
