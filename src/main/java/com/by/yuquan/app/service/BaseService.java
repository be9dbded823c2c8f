/*
 * Sends every service request as a form POST. post builds the form on the caller's thread: first
 * the token from the prefs, then the key/value pairs. The request and the JSON parse run on a
 * shared thread pool. The result is handed to the listener through a Handler on the main looper.
 * success gets the answer only when its code reads "0". fail gets the server's answer for any
 * other code, or a map holding only a network msg when the request or the parse throws.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The services' HTTP core: one form POST to Url.BASEURL + path, with the TOKEN from the prefs,
 * off the main thread. The JSON answer becomes a HashMap tree; code "0" goes to success, anything
 * else (and a network error) to fail, both on the main thread.
 */
public class BaseService {

    /**
     * A cached pool: threads are made as requests need them and reused while idle, so parallel
     * requests do not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Each subclass's getInstance sets this to the application context on every call.
     */
    protected Context context;

    protected void post(String path, OnLoadListener<HashMap> listener, String... keysAndValues) {
        StringBuilder form = new StringBuilder();
        try {
            // The token always goes first, even when it is empty, so every request carries a token
            // field.
            form.append("token=").append(URLEncoder.encode(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")), "UTF-8"));
            // Arguments are read as pairs; with an odd count the last key is dropped. ("page",
            // "2"), for example, appends "&page=2". Keys go in as given, and only values are
            // URL-encoded; a null value is sent as "null".
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                form.append('&').append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(keysAndValues[i + 1]), "UTF-8"));
            }
        } catch (Exception ignored) {
        }
        String address = Url.getInstance().BASEURL + path;
        EXECUTOR.execute(() -> {
            HashMap result;
            boolean ok = false;
            try {
                // Any failure to connect, read, parse or cast lands in the catch, so the caller
                // sees the same network msg whatever the cause.
                result = (HashMap) JsonUtils.stringToJsonObject(request(address, form.toString()));
                // Compared as text, so success needs a code whose text is exactly "0".
                ok = "0".equals(String.valueOf(result.get("code")));
            } catch (Exception e) {
                result = new HashMap();
                result.put("msg", "网络异常，请检查网络连接");
            }
            // Copied into locals that are never reassigned, so the main-thread lambda can capture
            // them.
            HashMap answer = result;
            boolean success = ok;
            // Posts to the main looper, so success and fail may touch views directly.
            new Handler(Looper.getMainLooper()).post(() -> {
                // A null listener is allowed; the request is still sent and the answer is dropped.
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.success(answer);
                } else {
                    listener.fail(answer);
                }
            });
        });
    }

    private static String request(String address, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // 10 s to connect and 15 s to read; going over either throws, and the caller gets fail
        // with the network msg.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // For an HTTP error status getInputStream throws, so a 4xx or 5xx answer also ends in fail
        // with the network msg, not the server's body.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until read returns -1 at the end of the stream; the buffer is never empty, so
            // a count of 0 does not occur.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            // Runs in finally, so the connection is released on errors too.
            connection.disconnect();
        }
    }
}
