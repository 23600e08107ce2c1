/*
 * Static helpers that pick an ad network from names stored in shared preferences and then move on
 * to the next screen. The banner and native helpers fill fixed containers in the calling
 * activity's layout. display_interstitial rotates through three stored network names using a
 * counter shared by all callers, and show___full_ad hands off to that network's interstitial or,
 * for an unknown name, calls gotoNextActivity. The next screen is chosen by a name that
 * activity_code must store before gotoNextActivity reads it.
 */
package com.ValteRio.deeeersimulator.adsfolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ValteRio.deeeersimulator.Activities.activity_fixed;
import com.ValteRio.deeeersimulator.Activities.activity_oriented;
import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.adLibrary.NativeTemplateStyle;
import com.ValteRio.deeeersimulator.adLibrary.TemplateView;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.safedk.android.utils.Logger;

public class adsUtils {
    /**
     * Static, so the rotation carries on across activities for the life of the process; it holds 0
     * to 3 and is back at 0 after every third call.
     */
    private static int mediat_clickcount;

    /**
     * Shows an AdMob banner in R.id.AdFramebanner only when online and the stored banner name
     * equals mAdmob; a missing key reads as "default" and shows nothing.
     */
    public static void display_banner_normal (Activity activity) {

        SharedPreferences sp     = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String banner_string     = sp.getString(ConstantFile.string_X_Banner, "default");

        if (filemethod.Network_Checker(activity) && banner_string.equals(ConstantFile.mAdmob)) {
            FrameLayout ad_container;
            AdmobBanner admobBanner =   AdmobBanner.instance(activity);
            ad_container            =   activity.findViewById(R.id.AdFramebanner);
            admobBanner.framelayout(ad_container);
        }


    }


    /**
     * Same check as the AdMob helper, but for mIron and the IronSource banner helper, using the
     * same container.
     */
    public static void display_banner_iron (Activity activity) {

        SharedPreferences sp     = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String banner_string     = sp.getString(ConstantFile.string_X_Banner, "default");

        if (filemethod.Network_Checker(activity) && banner_string.equals(ConstantFile.mIron)) {
            FrameLayout ad_container;
            IronBanner ironBanner =   IronBanner.instance(activity);
            ad_container            =   activity.findViewById(R.id.AdFramebanner);
            ironBanner.framelayout(ad_container);
        }


    }

    /**
     * Same check for mStartapp; a new StartApp banner is added to R.id.AdFramebanner on each call.
     */
    public static void display_banner_startapp (Activity activity) {

        SharedPreferences sp     = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String banner_string     = sp.getString(ConstantFile.string_X_Banner, "default");

        if (filemethod.Network_Checker(activity) && banner_string.equals(ConstantFile.mStartapp)) {
            FrameLayout ad_container;
            StartappBanner startappBanner =   StartappBanner.instance(activity);
            ad_container            =   activity.findViewById(R.id.AdFramebanner);
            startappBanner.framelayout(ad_container);
        }

    }


    /**
     * Takes the network for this call in turn from the three stored interstitial names. Example:
     * calls one to four use the names under string_X_Inter_1, _2 and _3, then _1 again, because
     * the third call resets the counter.
     */
    public static void display_interstitial(Activity activity){

        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String mediat_one                   = sharedPreferences.getString(ConstantFile.string_X_Inter_1, "default");
        String mediat_two                   = sharedPreferences.getString(ConstantFile.string_X_Inter_2, "default");
        String mediat_three                 = sharedPreferences.getString(ConstantFile.string_X_Inter_3, "default");

        mediat_clickcount = mediat_clickcount+1;

        if (mediat_clickcount==1){

            show___full_ad(activity, mediat_one);

        }else if (mediat_clickcount==2){

            show___full_ad(activity, mediat_two);


        }else if (mediat_clickcount==3){

            show___full_ad(activity, mediat_three);
            // Resetting here keeps the counter within 1 to 3 on the next increment.
            mediat_clickcount=0;

        }

    }


    /**
     * Compares the name with the known network constants in order and calls the helper of the
     * first one that matches.
     */
    private static void show___full_ad(Activity activity, String value) {

               if (value.equals(ConstantFile.mAdmob)){

                   AdmobInterstitals.show_AdmobAds(activity);

               } else
                   if (value.equals(ConstantFile.mApplovin)){

                   ApplovinInterstitial.showApplovinInterstitial(activity);

               } else
                   if (value.equals(ConstantFile.mIron)){

                   IronInterstitals.show_IronAds(activity);

               }
                   else
                   if (value.equals(ConstantFile.mStartapp)){

                       IronInterstitals.show_IronAds(activity);

                   } else if (value.equals(ConstantFile.mStartapp)) {

                   IronInterstitals.show_IronAds(activity);

               }
                   else
               {

                   // A name that matches none of the constants shows no ad and goes straight to
                   // the next screen.
                   gotoNextActivity(activity);

               }

    }


    /**
     * Fills the native slot chosen by string_X_Native. mAdmob loads an AdMob native ad into
     * R.id.mytemplate, using the unit id stored under string_admob_native; mStartapp adds a
     * StartApp Mrec to R.id.AdFramebannerMrec; any other value does nothing.
     */
    public static void display_native (Activity activity){

        SharedPreferences sp       = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String admobNativeString   = sp.getString(ConstantFile.string_admob_native, "default");
        String nativeString        = sp.getString(ConstantFile.string_X_Native, "default");

           if (nativeString.equals(ConstantFile.mAdmob)){

               AdLoader adLoader = new AdLoader.Builder(activity, admobNativeString)

                       .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                           @Override
                           public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {

                               NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                               final TemplateView template = activity.findViewById(R.id.mytemplate);
                               template.setStyles(styles);
                               template.setNativeAd(unifiedNativeAd);
                               template.setVisibility(View.VISIBLE);

                               // An ad that arrives after the activity is destroyed is released
                               // here.
                               if (activity.isDestroyed()) {
                                   unifiedNativeAd.destroy();
                               }
                               filemethod.mloger("NativeAd loaded");

                           }
                       })
                       .withAdListener(new AdListener() {
                           @Override
                           public void onAdFailedToLoad(LoadAdError adError) {

                               filemethod.mloger("Admob Native failed \n"+adError.getMessage());
                           }
                       })
                       .build();

               // Loading is asynchronous; the template is filled and shown only from the callback
               // above.
               adLoader.loadAd(new AdRequest.Builder().build());

           }else
               if (nativeString.equals(ConstantFile.mStartapp)){

                   FrameLayout ad_container;
                   StartappBannerMrec bannerMrec =   StartappBannerMrec.mrec(activity);
                   ad_container            =   activity.findViewById(R.id.AdFramebannerMrec);
                   bannerMrec.framelayout(ad_container);

               }

    }



    /**
     * Shows a toast, then after 500 ms on the main thread starts activity_fixed or
     * activity_oriented, according to the name saved by activity_code. Any other stored value
     * starts nothing but is still logged.
     */
    public static void gotoNextActivity(Activity activity) {
        // Uses the literal file name "shared_pref_file_name", the same one activity_code writes
        // to, rather than the ConstantFile field.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE);
        // Read before the delay, so an activity_code call within the 500 ms does not change the
        // target.
        String val  = sharedPreferences.getString(filemethod.x_value, "default");
        Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (val.equals("activity_fixed")) {
                safedk_Activity_startActivity(activity,
                        new Intent(activity, activity_fixed.class));
            } else if (val.equals("activity_oriented")){
                safedk_Activity_startActivity(activity,
                        new Intent(activity, activity_oriented.class));
            }  filemethod.mloger("----------> "+val);
        }, 500);

    }

    /**
     * Stores the name of the target screen. apply() updates the in-memory preferences at once, so
     * a gotoNextActivity call right after sees the value before the disk write finishes.
     */
    public static void activity_code(Activity  activity,String var) {
        SharedPreferences sharedPreferences =
                activity.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor     = sharedPreferences.edit();
        editor.putString(filemethod.x_value, var );
        editor.apply();
    }

    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged but ignored.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


}
