/*
 * Stand-in for the AppLovin SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives: a load gets no answer, nothing is ready and nothing is shown.
 */
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
