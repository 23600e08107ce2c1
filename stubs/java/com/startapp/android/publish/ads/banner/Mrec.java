/*
 * Stand-in for the StartApp SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives and nothing is shown.
 */
package com.startapp.android.publish.ads.banner;

import android.app.Activity;

/** An empty MREC view. */
public class Mrec extends Banner {
    public Mrec(Activity activity) {
        super(activity);
    }

    public Mrec(Activity activity, BannerListener listener) {
        super(activity, listener);
    }
}
