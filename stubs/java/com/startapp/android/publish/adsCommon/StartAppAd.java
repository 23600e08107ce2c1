/*
 * Stand-in for the StartApp SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives and nothing is shown.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    /** The exit ad on Back: logged, as there is none to show. */
    public static void onBackPressed(Context context) {
        Log.d("StartApp", "exit ad asked for on back: no ad server here");
    }
}
