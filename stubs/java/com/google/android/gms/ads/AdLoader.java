/*
 * Stand-in for the AdMob SDK (not rebuilt: no ad server here), with only the members that the app
 * calls. No ad ever arrives: a load gets no answer and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Logs the request; no native ad comes back. */
    public void loadAd(AdRequest adRequest) {
        Log.d("AdMob", "native ad asked for " + adUnitId + ": no ad server here");
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId);
        }
    }
}
