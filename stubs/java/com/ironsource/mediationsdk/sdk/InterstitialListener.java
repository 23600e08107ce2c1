/*
 * Stand-in for the IronSource SDK (not rebuilt: no ad server here), with only the members that
 * the app calls. No ad ever arrives: a load gets no answer, nothing is ready and nothing is shown.
 */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(IronSourceError error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(IronSourceError error);

    void onInterstitialAdClicked();

    void onInterstitialAdShowSucceeded();
}
