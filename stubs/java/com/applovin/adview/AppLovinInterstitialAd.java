/*
 * Stand-in for the AppLovin SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives: a load gets no answer, nothing is ready and nothing is shown.
 */
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {
    public static boolean isAdReadyToDisplay(Context context) {
        return false;
    }

    public static void show(Context context) {
    }
}
