/*
 * Creates an ironSource banner of size BANNER inside the caller's FrameLayout and loads it with a
 * string read from shared preferences. framelayout creates the banner, adds it to the layout, then
 * attaches the listener before calling loadBanner, so load events reach the listener. The listener
 * only passes messages to mloger. The banner is held in a static field, so each framelayout call,
 * from any instance, replaces it.
 */
package com.ValteRio.deeeersimulator.adsfolder;

import static android.content.Context.MODE_PRIVATE;
import static com.ValteRio.deeeersimulator.others.filemethod.mloger;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronBanner {
    /**
     * Static, so it is shared by every IronBanner instance and holds the banner from the most
     * recent framelayout call.
     */
    public static IronSourceBannerLayout banner;
    private final Activity activity;


    public IronBanner(Activity activity) {
        this.activity = activity;
    }

    public static IronBanner instance(Activity activity) {
        return new IronBanner(activity);
    }

    public void framelayout(FrameLayout frameLayout) {
        SharedPreferences shared_id = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // When nothing is stored, the literal "0000" is passed to loadBanner.
        String banner_id = shared_id.getString(ConstantFile.string_iron_banner_id, "0000");
        banner = IronSource.createBanner(activity, ISBannerSize.BANNER);

        frameLayout.addView(banner);
        banner_listener();
        // The listener must already be set at this point; banner_listener dereferences the static
        // banner, so it also requires createBanner to have run first.
        IronSource.loadBanner(banner, banner_id);


    }

    private void banner_listener() {
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                mloger("banner__ loaded");

            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                mloger("banner__ failed " + ironSourceError.getErrorMessage());


            }

            @Override
            public void onBannerAdClicked() {
                mloger("banner__ click");


            }

            // Logs the same text as onBannerAdLoaded, so the log cannot tell these two events
            // apart.
            @Override
            public void onBannerAdScreenPresented() {
                mloger("banner__ loaded");


            }

            @Override
            public void onBannerAdScreenDismissed() {
                mloger("banner__ ad screen Dismissed");


            }

            @Override
            public void onBannerAdLeftApplication() {
                mloger("banner__ left");


            }
        });
    }
}
