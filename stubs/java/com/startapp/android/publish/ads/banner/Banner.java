/*
 * Stand-in for the StartApp SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives and nothing is shown.
 */
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

/** An empty banner view. */
public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
    }

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
    }
}
