/*
 * Stand-in for the IronSource SDK (not rebuilt: no ad server here), with only the members that
 * the app calls. No ad ever arrives: a load gets no answer, nothing is ready and nothing is shown.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
