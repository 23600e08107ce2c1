/*
 * Collects static helpers an Activity calls for small UI and device tasks: a short vibration, a
 * connectivity test, opening the Play Store to rate the app or to show the developer page, sharing
 * the store link, cancelling a tagged AndroidNetworking request, and error-level logging.
 * rateDialog ties several of these together: each star tap vibrates and records a yes or no
 * verdict in private preferences, and the Send button reads that verdict to decide whether to call
 * rateLink. Every activity launch goes through safedk_Activity_startActivity, and both store links
 * first require Network_Checker to return true.
 */
package com.ValteRio.deeeersimulator.others;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ValteRio.deeeersimulator.R;
import com.androidnetworking.AndroidNetworking;
import com.safedk.android.utils.Logger;

public class filemethod {
    public static String x_value = "WhatsNext";

    /**
     * Vibrates once for 40 ms when the device has a vibrator and does nothing otherwise; from API
     * 26 it uses a one-shot effect at default amplitude, and below that it uses the duration-only
     * call.
     */
    public static void vibrat_launcher(Context context){
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(40);
            }
        }
    }

    /**
     * Opens the store page for whatever package is running, or shows a No Internet toast when
     * Network_Checker returns false.
     */
    public static void rateLink(Activity activity){
        String package_name = activity.getPackageName();
        if (Network_Checker(activity)) {
            try {
                // The market: scheme needs a store app; when none handles it, startActivity throws
                // ActivityNotFoundException and the https page for the same package is opened
                // instead.
                safedk_Activity_startActivity(activity, new Intent(Intent.ACTION_VIEW, 
                        Uri.parse("market://details?id=" + package_name)));
            } catch (ActivityNotFoundException exception) {
                safedk_Activity_startActivity(activity, new Intent(Intent.ACTION_VIEW, 
                        Uri.parse("https://play.google.com/store/apps/details?id=" +
                                 package_name)));
            }
        } else {
            Toast.makeText(activity,"No Internet",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends plain text with a fixed subject and a message that embeds the Play Store URL for this
     * package; the chooser lets the user pick the target app, and no connectivity check is made.
     */
    public static void ShareApp_Link(Activity activity){
        String package_name = activity.getPackageName();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareMessage = "Hey my friend check out this app" 
                + "\n" + " https://play.google.com/store/apps/details?id=" +
                 package_name + " \n";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, 
                "Subject Here");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        safedk_Activity_startActivity(activity,
                Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Gives the same 40 ms vibration as vibrat_launcher but takes an Activity, which works because
     * an Activity is a Context.
     */
    public static void vibrat_app(Activity activity){
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(40);
            }
        }
    }

    /**
     * Returns true when at least one reported network has the type name WIFI or MOBILE, compared
     * case-insensitively, and is connected; other types are ignored, and an empty array gives
     * false.
     */
    public static boolean Network_Checker(Context context){
        ConnectivityManager CM = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworks = CM.getAllNetworkInfo();
        boolean WIFICONNECTED = false, MNETCONNECTED = false;
        for (NetworkInfo CMINFO : allNetworks) {
            if (CMINFO.getTypeName().equalsIgnoreCase("WIFI"))
                if (CMINFO.isConnected()) WIFICONNECTED = true;
            if (CMINFO.getTypeName().equalsIgnoreCase("MOBILE"))
                if (CMINFO.isConnected()) MNETCONNECTED = true;
        }
        return WIFICONNECTED || MNETCONNECTED;
    }

    /**
     * Cancels the request with the given tag only while it is running and logs which case
     * happened; a tag with no running request is left alone.
     */
    public static void networkingkiller(String taggy){
        if (AndroidNetworking.isRequestRunning(taggy)) {
            AndroidNetworking.cancel(taggy);
            mloger("loading cancelled");
        }else {
            mloger("loading already");
        }
    }

    /**
     * Builds a star rating dialog that back presses and outside taps cannot dismiss, so the user
     * leaves only through Cancel or Send.
     */
    public static void rateDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rateus, null);
        // The theme is set before the builder is created, so the builder, which takes its theme
        // from the activity, uses it.
        activity.setTheme(R.style.MainTheme);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setView(view);
        alertBuilder.setCancelable(false);
        final AlertDialog dialog = alertBuilder.create();
        dialog.show();
        // The window's attributes are copied after show(), so only the gravity changes; the
        // transparent drawable replaces the default dialog background.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        // The verdict is kept in its own private preferences file under the key MyReview, which
        // the Send handler reads back.
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("shared_pref_file_rate",
                 Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        final TextView textView_title = view.findViewById(R.id.rate_txtmenu);
        final TextView textView_discription = view.findViewById(R.id.rate_txtmenu2);
        Button button_cancel = view.findViewById(R.id.rate_bcancel);
        Button button_send = view.findViewById(R.id.rate_send);
        final ImageView rs1 = view.findViewById(R.id.star1);
        final ImageView rs2 = view.findViewById(R.id.star2);
        final ImageView rs3 = view.findViewById(R.id.star3);
        final ImageView rs4 = view.findViewById(R.id.star4);
        final ImageView rs5 = view.findViewById(R.id.star5);


        // The dialog opens with four red stars and MyReview set to yes, so pressing Send without
        // touching a star goes to the store.
        rs1.setImageResource(R.drawable.ic_stars_red);
        rs2.setImageResource(R.drawable.ic_stars_red);
        rs3.setImageResource(R.drawable.ic_stars_red);
        rs4.setImageResource(R.drawable.ic_stars_red);
        rs5.setImageResource(R.drawable.ic_stars_white);
        editor.putString("MyReview", "yes");
        editor.apply();





        // Stars one to three paint that many stars red and the rest white, and store no; stars
        // four and five store yes. For example, tapping star 3 gives red, red, red, white, white
        // and stores no, so Send then shows Thank You and stays in the app.
        rs1.setOnClickListener(view2 -> {
            vibrat_launcher(activity);
            rs1.setImageResource(R.drawable.ic_stars_red);
            rs2.setImageResource(R.drawable.ic_stars_white);
            rs3.setImageResource(R.drawable.ic_stars_white);
            rs4.setImageResource(R.drawable.ic_stars_white);
            rs5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview", "no");
            editor.apply();

        });
        rs2.setOnClickListener(view2 -> {
            vibrat_launcher(activity);
            rs1.setImageResource(R.drawable.ic_stars_red);
            rs2.setImageResource(R.drawable.ic_stars_red);
            rs3.setImageResource(R.drawable.ic_stars_white);
            rs4.setImageResource(R.drawable.ic_stars_white);
            rs5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview", "no");
            editor.apply();

        });
        rs3.setOnClickListener(view2 -> {
            vibrat_launcher(activity);
            rs1.setImageResource(R.drawable.ic_stars_red);
            rs2.setImageResource(R.drawable.ic_stars_red);
            rs3.setImageResource(R.drawable.ic_stars_red);
            rs4.setImageResource(R.drawable.ic_stars_white);
            rs5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview", "no");
            editor.apply();

        });
        rs4.setOnClickListener(view2 -> {
            vibrat_launcher(activity);
            rs1.setImageResource(R.drawable.ic_stars_red);
            rs2.setImageResource(R.drawable.ic_stars_red);
            rs3.setImageResource(R.drawable.ic_stars_red);
            rs4.setImageResource(R.drawable.ic_stars_red);
            rs5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview", "yes");
            editor.apply();

        });
        rs5.setOnClickListener(view2 -> {
            vibrat_launcher(activity);
            rs1.setImageResource(R.drawable.ic_stars_red);
            rs2.setImageResource(R.drawable.ic_stars_red);
            rs3.setImageResource(R.drawable.ic_stars_red);
            rs4.setImageResource(R.drawable.ic_stars_red);
            rs5.setImageResource(R.drawable.ic_stars_red);
            editor.putString("MyReview", "yes");
            editor.apply();


        });



        // Closes the dialog without reading or changing the stored verdict.
        button_cancel.setOnClickListener(view2 -> {
            vibrat_launcher(activity);
            dialog.cancel();

        });
        button_send.setOnClickListener(view2 -> {
            vibrat_launcher(activity);

            // apply() updates the in-memory preferences at once, so this read sees the last star
            // tapped even if the disk write has not finished; the default no applies only when the
            // key is absent.
            String review = sharedPreferences.getString("MyReview", "no");
            if (review.equals("yes")){
                rateLink(activity);
                dialog.cancel();
            } else {
                dialog.cancel();
                Toast.makeText(activity, "Thank You", Toast.LENGTH_SHORT).show();

            }
        });

    }



    /**
     * Logs at error level under the tag XDXD__; adding the message to an empty string turns a null
     * message into the text null.
     */
    public static void mloger(String message) {
        Log.e("XDXD__", "" + message);
    }

    /**
     * Opens the developer's store page for the name in Edit_Me.MoreApps_DevName, with the same
     * connectivity check and the same market-to-https fallback as rateLink.
     */
    public static void moreLink(Activity activity){
        String package_name = Edit_Me.MoreApps_DevName;
        if (Network_Checker(activity)) {
            try {
                safedk_Activity_startActivity(activity, new Intent(Intent.ACTION_VIEW, 
                        Uri.parse("market://developer?id=" + package_name)));
            } catch (ActivityNotFoundException anfe) {
                safedk_Activity_startActivity(activity, new Intent(Intent.ACTION_VIEW, 
                        Uri.parse("https://play.google.com/store/apps/developer?id=" +
                                 package_name)));
            }
        } else {
            Toast.makeText(activity,"No Internet",Toast.LENGTH_SHORT).show();
        }
    }

    // Logs the call through SafeDK, then starts the activity unless the intent is null
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


}
