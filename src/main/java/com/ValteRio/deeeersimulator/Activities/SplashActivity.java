/*
 * Shows a loading screen that downloads a JSON ad configuration, saves its fields to shared
 * preferences, then starts the ad SDKs named in the saved active-ads string. When online, onCreate
 * schedules the download one second after launch. The request's listener stores every field and
 * calls load__sdk whether the request succeeds, fails to parse or fails on the network. load__sdk
 * checks a marker field, initializes each listed network, and eight seconds later swaps the
 * progress bar for the start button, which opens MainActivity. Values from an earlier successful
 * run stay in preferences, so a failed download falls back to them.
 */
package com.ValteRio.deeeersimulator.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.adsfolder.AdmobInterstitals;
import com.ValteRio.deeeersimulator.adsfolder.ApplovinInterstitial;
import com.ValteRio.deeeersimulator.items.items_file;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.Edit_Me;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.utils.Logger;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    /**
     * Assigned from retrieve, which returns before its request completes; the downloaded values
     * reach other code through shared preferences.
     */
    static ArrayList<items_file> arrayList = new ArrayList<>();
    Button button;
    ProgressBar progressBar;
    StartAppAd bstartApAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        button = findViewById(R.id.btnstart);
        progressBar = findViewById(R.id.prog);
        progressBar.setIndeterminate(true);
        // Offline, no download runs and load__sdk is never reached, so the progress bar keeps
        // spinning and this class never makes the start button visible.
        if (filemethod.Network_Checker(getApplicationContext()))
            loaddata();
        else
            Toast.makeText(SplashActivity.this, "No Internet", Toast.LENGTH_LONG).show();
        // Finishing after starting MainActivity removes the splash from the back stack, so
        // pressing back in MainActivity does not return here.
        button.setOnClickListener(view -> {
            filemethod.vibrat_app(SplashActivity.this);
            safedk_SplashActivity_startActivity(this,
                    new Intent(getApplicationContext(), MainActivity.class));
            finish();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        });
    }

    private void loaddata() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posted on the main looper with a 1000 ms delay. retrieve only starts the request; its
        // listener does the rest.
        handler.postDelayed(() -> arrayList = new mr_JsonFile(SplashActivity.this).retrieve(), 1000);
    }

    @Override
    public void onBackPressed() {
        // Passes the same "tagspl" tag that the JSON request uses, then ends the process outright.
        filemethod.networkingkiller("tagspl");
        finish();
        System.exit(0);
    }

    private void load__sdk() {
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String find_Check = prefs.getString(ConstantFile.string_JsonCheck, "xxxxxx");
        String find_Ads = prefs.getString(ConstantFile.string_activeads, "xxxxx");
        // The saved JsonCheck field must equal this exact literal. Otherwise no SDK starts, the
        // progress bar hides and the button is not made visible, which leaves back as the only way
        // out.
        if (find_Check.equals("dont_change_this")) {

            // Each network starts on its own when its key appears anywhere in the active-ads
            // string, so one string can enable several networks.
            if (find_Ads.contains(ConstantFile.mApplovin))
                init_applovin_sdk();
            if (find_Ads.contains(ConstantFile.mAdmob))
                init_admob_sdk();
            if (find_Ads.contains(ConstantFile.mIron))
                init_iron_sdk();
            if (find_Ads.contains(ConstantFile.mStartapp))
                init_startapp_sdk();
            // A fixed 8000 ms wait, tied to no SDK callback, before the start button appears.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                progressBar.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
            }, 8000);
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Something Is Wrong /:", Toast.LENGTH_LONG).show();
        }
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safedk_SplashActivity_startActivity(SplashActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ValteRio/deeeersimulator/Activities/SplashActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * An inner class, so the listener can call getSharedPreferences and load__sdk on the enclosing
     * activity.
     */
    class mr_JsonFile {
        Activity activity;

        mr_JsonFile(Activity activity) {
            this.activity = activity;
        }

        /**
         * Fires an asynchronous GET and returns null at once; the results are handled only inside
         * the listener.
         */
        ArrayList<items_file> retrieve() {
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag("tagspl")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.e("JsonResponse", "onResponse: " + response);
                                // Rebuilds a JSONObject from the response's text, then requires a
                                // "Json_Data" array; a missing array throws and lands in the
                                // catch.
                                JSONObject jsonresponse = new JSONObject(String.valueOf(response));
                                JSONArray jsonArray = jsonresponse.getJSONArray("Json_Data");
                                // Every element writes the same 17 keys, so when there are several
                                // elements, the last one's values are what remain.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // getString throws when a key is absent, so an element missing
                                    // any field saves nothing. Elements already applied keep their
                                    // values, and the catch still calls load__sdk.
                                    String ActiveAds = jsonObject.getString(ConstantFile.Constant_ActiveAds);
                                    String JsonCheck = jsonObject.getString(ConstantFile.Constant_JsonCheck);
                                    String iron_app_id = jsonObject.getString(ConstantFile.Constant_iron_app_id);
                                    String iron_interstitial_id = jsonObject.getString(ConstantFile.Constant_iron_interstitial_id);
                                    String iron_banner_id = jsonObject.getString(ConstantFile.Constant_iron_banner_id);
                                    String admob_inter = jsonObject.getString(ConstantFile.Constant_admob_inter);
                                    String admob_banner = jsonObject.getString(ConstantFile.Constant_admob_banner);
                                    String admob_native = jsonObject.getString(ConstantFile.Constant_admob_native);
                                    String startapp = jsonObject.getString(ConstantFile.Constant_startapp);
                                    String x_inter_1 = jsonObject.getString(ConstantFile.Constant_X_Inter_1);
                                    String x_inter_2 = jsonObject.getString(ConstantFile.Constant_X_Inter_2);
                                    String x_inter_3 = jsonObject.getString(ConstantFile.Constant_X_Inter_3);
                                    String x_banner = jsonObject.getString(ConstantFile.Constant_X_Banner);
                                    String x_native = jsonObject.getString(ConstantFile.Constant_X_Native);
                                    String applovin_banner = jsonObject.getString(ConstantFile.Constant_applovin_banner);
                                    String applovin_inters = jsonObject.getString(ConstantFile.Constant_applovin_interstitial);
                                    String applovin_mrec = jsonObject.getString(ConstantFile.Constant_applovin_mrec);
                                    SharedPreferences.Editor editor = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
                                    editor.putString(ConstantFile.string_activeads, ActiveAds);
                                    editor.putString(ConstantFile.string_JsonCheck, JsonCheck);
                                    editor.putString(ConstantFile.string_iron_app_id, iron_app_id);
                                    editor.putString(ConstantFile.string_iron_interstitial_id, iron_interstitial_id);
                                    editor.putString(ConstantFile.string_iron_banner_id, iron_banner_id);
                                    editor.putString(ConstantFile.string_admob_inter, admob_inter);
                                    editor.putString(ConstantFile.string_admob_banner, admob_banner);
                                    editor.putString(ConstantFile.string_admob_native, admob_native);
                                    editor.putString(ConstantFile.string_startapp, startapp);
                                    editor.putString(ConstantFile.string_X_Inter_1, x_inter_1);
                                    editor.putString(ConstantFile.string_X_Inter_2, x_inter_2);
                                    editor.putString(ConstantFile.string_X_Inter_3, x_inter_3);
                                    editor.putString(ConstantFile.string_X_Banner, x_banner);
                                    editor.putString(ConstantFile.string_X_Native, x_native);
                                    editor.putString(ConstantFile.string_Applovin_Banner, applovin_banner);
                                    editor.putString(ConstantFile.string_Applovin_Inters, applovin_inters);
                                    editor.putString(ConstantFile.string_Applovin_Mrec, applovin_mrec);
                                    // apply writes to disk asynchronously, but load__sdk reads
                                    // through SharedPreferences, which already holds the new
                                    // values in memory.
                                    editor.apply();
                                }
                                filemethod.mloger("Json Completed");
                                // Called on success, parse failure and network error alike, so the
                                // screen always moves on to the SDK step.
                                load__sdk();
                            } catch (JSONException e) {
                                filemethod.mloger("Json JSONException " + e.getMessage());
                                load__sdk();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            filemethod.mloger("Json ANError " + error.getMessage());
                            load__sdk();
                        }
                    });
            return null;
        }
    }

    private void init_applovin_sdk() {
        // Sets MAX as the mediation provider before initialization, and the interstitial loads
        // only once onSdkInitialized fires.
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                ApplovinInterstitial.loadApplovinInters(SplashActivity.this);
            }
        });
        // Registers these advertising ids as test devices with the AppLovin settings.
        List<String> testDeviceIds = Arrays.asList("00000000-0000-0000-0000-000000000001", "00000000-0000-0000-0000-000000000002");
        AppLovinSdk.getInstance(this).getSettings().setTestDeviceAdvertisingIds(testDeviceIds);
    }

    private void init_startapp_sdk() {
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // The app id comes from the saved startapp value, or "xxxxx" when none was saved.
        StartAppSDK.init(this,
                prefs.getString(ConstantFile.string_startapp, "xxxxx"),
                false);
        // Turns off the StartApp SDK's own splash ad.
        StartAppAd.disableSplash();
        bstartApAd = new StartAppAd(getApplicationContext());
    }

    private void init_admob_sdk() {
        // The callback logs each mediation adapter's description and latency, then loads AdMob
        // interstitials, so they load only after initialization has finished.
        MobileAds.initialize(getApplicationContext(), initializationStatus -> {
            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            for (String adapterClass : statusMap.keySet()) {
                AdapterStatus status = statusMap.get(adapterClass);
                Log.e("MyAppXd__", String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status.getDescription(), status.getLatency()));
            }

            filemethod.mloger("admob sdk Completed");
            AdmobInterstitals.load_AdmobAds(SplashActivity.this);


        });

    }


    private void init_iron_sdk() {
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // Initializes IronSource with the saved app id, for the interstitial and banner ad units
        // only.
        IronSource.init(this, prefs.getString(ConstantFile.string_iron_app_id, "xxxxx"),
                IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.BANNER
        );
    }

}
