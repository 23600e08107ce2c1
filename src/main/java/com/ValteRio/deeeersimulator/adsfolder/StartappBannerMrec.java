/*
 * Creates a StartApp medium-rectangle ad and adds it to a FrameLayout the caller passes in.
 * framelayout builds an Mrec with no listener, replaces it with a listening one when the network
 * check passes, and adds whichever exists.
 */
package com.ValteRio.deeeersimulator.adsfolder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ValteRio.deeeersimulator.others.filemethod;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.Mrec;

public class StartappBannerMrec {

    public static StartappBannerMrec mrec(Activity activity) {
        return new StartappBannerMrec(activity);
    }
    Mrec banner;
    private final Activity activity;
    public StartappBannerMrec(Activity activity) {
        this.activity = activity;
    }

    public void framelayout  (FrameLayout layout) {

        banner = new Mrec(activity);

        if  (filemethod.Network_Checker(activity)){
            banner = new Mrec(activity, new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    filemethod.mloger("startapp Mrec loaded");
                    // The container is made visible only once an ad arrives; offline no listener
                    // exists, so this class never makes it visible.
                    layout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    filemethod.mloger("startapp Mrec failed");
                }

                @Override
                public void onClick(View view) {

                }
            });

        }

        // The Mrec is added in both cases, even while the container may still be hidden.
        layout.addView(banner);

    }
}
