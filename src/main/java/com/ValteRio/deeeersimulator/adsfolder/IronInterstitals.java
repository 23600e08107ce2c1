/*
 * Drives the ironSource interstitial through the SDK's global static API, with no ad object kept
 * here. load_IronAds requests a load only when online and not already ready. show_IronAds waits
 * two seconds behind a dialog, then shows a ready ad or starts a load and navigates. Readiness is
 * asked of IronSource.isInterstitialReady each time. The single global listener set by
 * inter__listener captures an activity for navigation, so it is re-installed before each show. A
 * close reloads and navigates; a show failure only navigates.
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

import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronInterstitals {


    public static void load_IronAds(Activity activity) {
        if (Network_Checker(activity)) {
            // Skips a second request while an ad is already ready, but still re-installs the
            // listener below.
            if (IronSource.isInterstitialReady()) {
                mloger("Ironsource Interstitial already loaded");
            } else {
                IronSource.loadInterstitial();
            }

            // The listener is replaced on every online call and on every show, so close and failure
            // events navigate from the activity passed most recently.
            inter__listener(activity);
        }
    }

    public static void show_IronAds(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // Read before the delay and passed to showInterstitial; when nothing is stored, the
        // literal "0000" is used.
        final String interId = sharedPreferences.getString(ConstantFile.string_iron_interstitial_id, "0000");


        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {

            progressDialog.dismiss();
            if (IronSource.isInterstitialReady()) {
                // Re-installing here makes close and failure events navigate from this activity
                // even if an earlier load passed a different one.
                inter__listener(activity);
                IronSource.showInterstitial(interId);
            } else {
                // When offline, load_IronAds does nothing, but navigation below still happens, so
                // the user is never left on the dialog's activity.
                load_IronAds(activity);
                gotoNextActivity(activity);
                mloger("IronSource Interstitial loading...");
            }

        }, 2000);
    }


    /**
     * Replaces whatever listener was set before, since the SDK holds one interstitial listener at
     * a time.
     */
    static void inter__listener(Activity activity) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                mloger("Interstitial ready");

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                mloger("Interstitial error " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {
                mloger("Interstitial open");


            }

            @Override
            public void onInterstitialAdClosed() {
                mloger("Interstitial closed");

                // The reload re-installs this listener with the same activity before
                // gotoNextActivity runs.
                load_IronAds(activity);
                gotoNextActivity(activity);

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                mloger("Interstitial show fail" + ironSourceError.getErrorMessage());
                // Unlike a close, a show failure starts no reload; the next show call loads if the
                // ad is not ready.
                gotoNextActivity(activity);

            }

            @Override
            public void onInterstitialAdClicked() {
                mloger("Interstitial clicked");

            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                mloger("Interstitial Show Succeeded");

            }
        });
    }


}
