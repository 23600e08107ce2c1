/*
 * Stand-in for the AppLovin SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives: a load gets no answer, nothing is ready and nothing is shown.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;

/** An empty banner or MREC view. */
public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Activity activity) {
        super(activity);
    }

    public void loadAd() {
    }
}
