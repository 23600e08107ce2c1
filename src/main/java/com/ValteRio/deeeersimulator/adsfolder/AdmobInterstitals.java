/*
 * Keeps one AdMob interstitial in a static field, loads it with a unit ID from shared preferences,
 * and shows it after a two-second progress dialog. load_AdmobAds starts a request only when
 * Network_Checker reports true, and listener_AdmobAds stores the ad on success or clears it on
 * failure. show_AdmobAds installs the full-screen callback and shows the stored ad if there is
 * one. Otherwise it starts a load and calls gotoNextActivity at once. Both dismissal and a show
 * failure reload and navigate, so a shown ad always hands control back through gotoNextActivity.
 */
package com.ValteRio.deeeersimulator.adsfolder;

import static android.content.Context.MODE_PRIVATE;
import static com.ValteRio.deeeersimulator.adsfolder.adsUtils.gotoNextActivity;
import static com.ValteRio.deeeersimulator.others.filemethod.Network_Checker;
import static com.ValteRio.deeeersimulator.others.filemethod.mloger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

/**
 * One interstitial is shared by all activities through a static field. It is null until a load
 * succeeds, and it is cleared again when the ad is shown, fails to show, or a load fails.
 */
public class AdmobInterstitals {
    private static InterstitialAd fullAd;
    /**
     * Replaced by a new request on every online load_AdmobAds call.
     */
    static AdRequest adRequest;


    public static void load_AdmobAds(Activity activity) {
        if (Network_Checker(activity)) {
            adRequest = new AdRequest.Builder().build();
            listener_AdmobAds(activity, adRequest);

        }
    }

    public static void show_AdmobAds(Activity activity) {


        // The dialog cannot be cancelled, so the user always waits the full 2000 ms before either
        // branch runs.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {

            progressDialog.dismiss();
            // Null until the first load succeeds, and again after a load fails or an ad is shown
            // or fails to show.
            if (fullAd != null) {

                // The full-screen callback is set on each ad instance when it is shown, so it
                // navigates from the activity that shows the ad.
                callback_AdmobAds(activity);
                SpecialsBridge.interstitialAdShow(fullAd,activity);

            } else {
                // The load starts and navigation happens in the same step, so a newly loaded ad is
                // used by the next show call, not this one.
                load_AdmobAds(activity);
                gotoNextActivity(activity);
                mloger("Admob Interstitial loading...");

            }

        }, 2000);

    }

    /**
     * The unit ID is read on every load, so a changed preference takes effect on the next request;
     * the fallback is the literal "default".
     */
    static void listener_AdmobAds(Activity activity, AdRequest adRequest) {
        SharedPreferences shared_id = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String interInner_id = shared_id.getString(ConstantFile.string_admob_inter, "default");
        InterstitialAd.load(activity, interInner_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Overwrites any ad already stored, so if loads overlap, the last one to succeed
                // wins.
                fullAd = ad;
                mloger("Admob Interstitial Loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                fullAd = null;
                mloger("Admob Interstitial Failed \n" + loadAdError.getMessage());
            }
        });
    }

    /**
     * Requires fullAd to be non-null; the only shown caller checks this just before.
     */
    static void callback_AdmobAds(Activity activity) {
        fullAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // fullAd is not cleared here because onAdShowedFullScreenContent has already set
                // it to null.
                load_AdmobAds(activity);
                gotoNextActivity(activity);
                mloger("Admob Interstitial closed");

            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                fullAd = null;
                load_AdmobAds(activity);
                gotoNextActivity(activity);
                mloger("Admob Interstitial failed to show\n" + adError.getMessage());

            }


            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing at display time means a show call made while this ad is on screen takes
                // the load-and-navigate branch.
                fullAd = null;
                mloger("Admob Interstitial FullScreen Content");

            }
        });
    }


}
