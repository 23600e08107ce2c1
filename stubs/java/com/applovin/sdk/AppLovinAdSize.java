/*
 * Stand-in for the AppLovin SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives: a load gets no answer, nothing is ready and nothing is shown.
 */
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
