/*
 * Manages one AppLovin MAX interstitial held in a static field. loadApplovinInters creates and
 * loads it with a unit ID from shared preferences, falling back to "default".
 * showApplovinInterstitial waits two seconds behind a non-cancellable dialog, then shows the ad if
 * it is ready, or starts a new load and navigates. The listener is attached at load time but reads
 * showingActivity, which is set just before showAd. This way hide and display-failure events
 * navigate from the activity that showed the ad, not the one that loaded it.
 */
package com.ValteRio.deeeersimulator.adsfolder;

import static android.content.Context.MODE_PRIVATE;
import static com.ValteRio.deeeersimulator.adsfolder.adsUtils.gotoNextActivity;
import static com.ValteRio.deeeersimulator.others.filemethod.mloger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class ApplovinInterstitial {
    public static MaxInterstitialAd maxInters;
    // The activity that last showed an ad; the hide and display-failure callbacks navigate from it.
    private static Activity showingActivity;

    public static void loadApplovinInters(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String interstitialId = sharedPreferences.getString(ConstantFile.string_Applovin_Inters, "default");

        // Each call builds a new ad object with its own listener and replaces the previous one in
        // maxInters.
        maxInters = new MaxInterstitialAd(interstitialId, activity);
        maxInters.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The replacement ad is loaded with the showing activity as its context before
                // navigation leaves that activity.
                loadApplovinInters(showingActivity);
                gotoNextActivity(showingActivity);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A load failure does not navigate: each caller that starts a load already moves
                // on, and the next show starts a new load.
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // No reload starts here; if the ad is not ready at the next show call, that call's
                // else branch starts one.
                gotoNextActivity(showingActivity);
            }

        });

        maxInters.loadAd();
    }

    public static void showApplovinInterstitial(Activity activity) {

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {

            progressDialog.dismiss();
            // maxInters is null until loadApplovinInters has run once, which this check covers.
            if (maxInters != null && maxInters.isReady()) {
                showingActivity = activity;
                maxInters.showAd();
            } else {
                loadApplovinInters(activity);
                gotoNextActivity(activity);
                mloger("Admob Interstitial loading...");
            }

        }, 2000);
    }
}
