/*
 * Stand-in for the AppLovin SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives: a load gets no answer, nothing is ready and nothing is shown.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
