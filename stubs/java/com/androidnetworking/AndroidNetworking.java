/*
 * Working replacement for the networking library that the app calls (not served by any registry
 * reached here), written from the app's calls: GET requests whose body arrives as a JSONObject.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AndroidNetworking {
    /** Requests from build until their result is delivered or they are cancelled. */
    static final List<ANRequest> running = new CopyOnWriteArrayList<>();

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder(url);
    }

    public static boolean isRequestRunning(Object tag) {
        for (ANRequest request : running) {
            if (request.hasTag(tag)) return true;
        }
        return false;
    }

    /** A cancelled request delivers nothing. */
    public static void cancel(Object tag) {
        for (ANRequest request : running) {
            if (request.hasTag(tag)) request.cancel();
        }
    }

    public static void started(ANRequest request) {
        running.add(request);
    }

    public static void ended(ANRequest request) {
        running.remove(request);
    }
}
