/*
 * Stand-in for the StartApp SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives and nothing is shown.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
