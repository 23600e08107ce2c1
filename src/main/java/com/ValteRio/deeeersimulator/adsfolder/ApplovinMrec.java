package com.ValteRio.deeeersimulator.adsfolder;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class ApplovinMrec {
    /**
     * Each call adds a new MREC view at the fixed 300x250 dp size. At density 3.0 that is 900x750
     * px.
     */
    public static void showApplovinMrecAd(Activity activity,FrameLayout bannerContainer) {
        // Retrieve the ad unit ID from shared preferences
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String mrecId = sharedPreferences.getString(ConstantFile.string_Applovin_Mrec, "default");

        // Create a new MRec ad view
        MaxAdView adView = new MaxAdView(mrecId, MaxAdFormat.MREC, activity);

        // Calculate the width and height for the MRec ad view
        int width = AppLovinSdkUtils.dpToPx(activity, 300);
        int height = AppLovinSdkUtils.dpToPx(activity, 250);

        // Set the layout parameters for the MRec ad view
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        adView.setLayoutParams(layoutParams);

        // Add the MRec ad view to the bannerContainer
        bannerContainer.addView(adView);

        // Start loading the MRec ad
        adView.loadAd();
    }
}
