/*
 * Stand-in for the SafeDK SDK, with only the members that the app calls.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String line) {
        Log.d("SafeDK", line);
    }
}
