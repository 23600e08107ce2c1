/*
 * Part of the networking replacement (see com.androidnetworking.AndroidNetworking): why a request
 * failed, read by the app with getMessage().
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }
}
