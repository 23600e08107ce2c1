/*
 * Builds an AdMob banner whose unit ID comes from shared preferences, adds it to a caller's
 * FrameLayout, and requests an ad only when Network_Checker reports true. A caller gets an object
 * from instance or the constructor and then calls framelayout. framelayout creates the AdView,
 * sets the unit, sizes and loads it when online, attaches the listener, and adds the view. The
 * adaptive size comes from getAdSize, which converts the screen width to dp. Each framelayout call
 * creates a new AdView and overwrites the adView field.
 */
package com.ValteRio.deeeersimulator.adsfolder;

import static android.content.Context.MODE_PRIVATE;
import static com.ValteRio.deeeersimulator.others.filemethod.Network_Checker;
import static com.ValteRio.deeeersimulator.others.filemethod.mloger;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdmobBanner {
    private AdView adView;
    private final Activity activity;

    /**
     * Only assigned when Network_Checker reports true, so it stays null if every framelayout call
     * so far ran offline.
     */
    AdRequest adRequest;

    public AdmobBanner(Activity activity) {
        this.activity = activity;
    }

    public static AdmobBanner instance(Activity activity) {
        return new AdmobBanner(activity);
    }

    public void framelayout(FrameLayout frameLayout) {
        SharedPreferences shared_id = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String banner_id = shared_id.getString(ConstantFile.string_admob_banner, "default");
        adView = new AdView(activity);
        // If no preference is stored, the unit ID is the literal "default".
        adView.setAdUnitId(banner_id);

        // When offline, the view is still added to the layout but gets no size and no load, and
        // nothing in this class retries later.
        if (Network_Checker(activity)) {
            adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize(activity);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        }
        admob_listener();
        frameLayout.addView(adView);
    }

    private void admob_listener() {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
                // A click destroys the AdView, which stays in the layout but serves nothing more.
                adView.destroy();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mloger("Admob banner loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mloger("Admob banner failed \n" + loadAdError.getMessage());
            }
        });
    }

    private AdSize getAdSize(Activity activity) {

        //   Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating; for example, 1080 px at density 2.75 gives 392.7,
        // cast to 392.
        int adWidth = (int) (widthPixels / density);
//      Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
