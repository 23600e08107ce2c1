package com.ValteRio.deeeersimulator.adsfolder;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.applovin.mediation.ads.MaxAdView;

public class ApplovinBanner {


    /**
     * Each call creates a new MaxAdView and adds it to the container. Calling it twice on one
     * container adds two banners.
     */
    public static void showApplovinBanner(Activity activity,FrameLayout bannerContainer) {
        // Retrieve the ad unit ID from shared preferences
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String bannerId = sharedPreferences.getString(ConstantFile.string_Applovin_Banner, "default");

        // Create a new banner ad view
        MaxAdView adView = new MaxAdView(bannerId, activity);

        // Get the desired height for the banner ad view from the dimension resource
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
      // Height comes from R.dimen.banner_height in pixels, and the width fills the container.
      int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        // Remove all child views from the banner ad view
        adView.removeAllViews();

        // Set the layout parameters for the banner ad view
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        adView.setLayoutParams(layoutParams);

        // Add the banner ad view to the bannerContainer
        bannerContainer.addView(adView);

        // Start loading the banner ad
        adView.loadAd();
    }


}
