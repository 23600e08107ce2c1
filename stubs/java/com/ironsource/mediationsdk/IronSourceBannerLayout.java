/*
 * Stand-in for the IronSource SDK (not rebuilt: no ad server here), with only the members that
 * the app calls. No ad ever arrives: a load gets no answer, nothing is ready and nothing is shown.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    public IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
    }
}
