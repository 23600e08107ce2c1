/*
 * Stand-in for the AdMob SDK (not rebuilt: no ad server here), with only the members that the app
 * calls. No ad ever arrives: a load gets no answer and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
