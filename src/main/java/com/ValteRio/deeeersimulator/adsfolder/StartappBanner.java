/*
 * Creates a StartApp banner for the stored activity and adds it to a FrameLayout the caller passes
 * in. The factory and constructor only keep the activity. framelayout first builds a banner with
 * no listener, swaps in one whose listener logs load and failure when the network check passes,
 * and then adds the result to the layout.
 */
package com.ValteRio.deeeersimulator.adsfolder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ValteRio.deeeersimulator.others.filemethod;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class StartappBanner {



    public static StartappBanner instance(Activity activity) {
        return new StartappBanner(activity);
    }

    Banner banner;
    private final Activity activity;

    public StartappBanner(Activity activity) {
        this.activity = activity;

    }

    public void framelayout  (FrameLayout layout) {

        // Offline, this listener-free banner is the one that gets added; online it is replaced
        // before it is used.
        banner = new Banner(activity);


        if  (filemethod.Network_Checker(activity)){
            banner = new Banner(activity, new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    filemethod.mloger("startapp banner loaded");
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    filemethod.mloger("startapp banner failed");
                }

                @Override
                public void onClick(View view) {

                }
            });

        }


        // Each call adds another view, so calling twice on one layout leaves two banners in it.
        layout.addView(banner);


    }



}
