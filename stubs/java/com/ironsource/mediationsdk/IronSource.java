/*
 * Stand-in for the IronSource SDK (not rebuilt: no ad server here), with only the members that
 * the app calls. No ad ever arrives: a load gets no answer, nothing is ready and nothing is shown.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT {INTERSTITIAL, BANNER}

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    /** An empty banner view. */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
    }

    /** Takes the banner out of its container; the app may hand it null. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void loadInterstitial() {
    }

    public static void showInterstitial(String placementName) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
    }
}
