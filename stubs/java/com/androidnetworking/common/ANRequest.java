/*
 * Part of the networking replacement (see com.androidnetworking.AndroidNetworking): one GET
 * request. The HTTP call runs off the main thread; its result reaches the listener on the main
 * thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {
    private static final ExecutorService threads = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "networking");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final Object tag;
    private volatile boolean cancelled;

    ANRequest(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }

    public boolean hasTag(Object tag) {
        return Objects.equals(this.tag, tag);
    }

    public void cancel() {
        cancelled = true;
        AndroidNetworking.ended(this);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        threads.execute(() -> {
            Object result;
            try {
                result = new JSONObject(fetch());
            } catch (ANError error) {
                result = error;
            } catch (JSONException e) {
                result = new ANError("Response is not a JSON object: " + e.getMessage());
            }
            final Object delivered = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cancelled) return;
                AndroidNetworking.ended(this);
                if (delivered instanceof ANError) listener.onError((ANError) delivered);
                else listener.onResponse((JSONObject) delivered);
            });
        });
    }

    private String fetch() throws ANError {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try {
                int status = connection.getResponseCode();
                if (status >= 400) throw new ANError("HTTP error " + status + " from " + url);
                try (InputStream in = connection.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new ANError("Request failed: " + e);
        }
    }

    public static class Builder {
        private final String url;
        private Object tag;

        public Builder(String url) {
            this.url = url;
        }

        /**
         * The priority is ignored in this stub; in the library it orders requests waiting in its
         * thread pool.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** The request counts as running from here until its result is delivered. */
        public ANRequest build() {
            ANRequest request = new ANRequest(url, tag);
            AndroidNetworking.started(request);
            return request;
        }
    }
}
