/*
 * Stand-in for the StartApp SDK (not rebuilt: no ad server here), with only the members that the
 * app calls. No ad ever arrives and nothing is shown.
 */
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}
