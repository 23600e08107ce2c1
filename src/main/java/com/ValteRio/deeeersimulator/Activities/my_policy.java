/*
 * Shows a privacy policy page bundled in the app's assets inside a WebView under a toolbar, with
 * banner ads handled across the activity lifecycle. onCreate loads the page and shows a normal
 * banner, onResume shows the Iron and StartApp banners, and onPause and the back key destroy the
 * Iron banner when it is the active network. The reload menu item closes this screen and starts it
 * again from its own intent.
 */
package com.ValteRio.deeeersimulator.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.adsfolder.IronBanner;
import com.ValteRio.deeeersimulator.adsfolder.adsUtils;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.utils.Logger;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class my_policy extends AppCompatActivity {
    WebView wb;


    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_policy);
        Toolbar t1 = findViewById(R.id.policytoolbar);
        setSupportActionBar(t1);  //toolbar
        setTitle("Privacy Policy");
        wb = findViewById(R.id.wb);
        wb.loadUrl("file:///android_asset/privacypolicy.html"); //  this is the path from Assets folder
        adsUtils.display_banner_normal(this);


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
       getMenuInflater().inflate(R.menu.detail_menu,menu);
       // Returning true makes the inflated menu visible.
       return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id==R.id.reloader)
        {
            filemethod.vibrat_launcher(getApplicationContext());
            // Finishing first and then starting the same intent rebuilds the screen, so the page
            // and banners load again.
            my_policy.this.finish();
            safedk_my_policy_startActivity(my_policy.this, my_policy.this.getIntent());
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }



    private void killer_banner() {
        // Only the Iron network's banner is destroyed here, and only when MainActivity.mActiveAds
        // matches its constant; the banner is the shared static IronBanner.banner.
        if(MainActivity.mActiveAds.equals(ConstantFile.mIron)) {
            IronSource.destroyBanner(IronBanner.banner);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is destroyed on every pause, and onResume shows it again, so each return to
        // this screen gets a new one.
        killer_banner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsUtils.display_banner_iron(my_policy.this);
        adsUtils.display_banner_startapp(my_policy.this);

    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the activity is closed by the explicit finish
        // instead.
        killer_banner();
        my_policy.this.finish();
        // This StartApp back-press call runs only when StartApp is the active network, and after
        // finish.
        if(MainActivity.mActiveAds.equals(ConstantFile.mStartapp)) {
            StartAppAd.onBackPressed(getApplicationContext());
        }

    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safedk_my_policy_startActivity(my_policy activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ValteRio/deeeersimulator/Activities/my_policy;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
