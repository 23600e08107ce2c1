/*
 * Shows a fixed contact text under a toolbar with a detail menu, and manages ad banners around the
 * screen's lifecycle. onCreate sets up the layout and a normal banner once; onResume shows
 * IronSource and StartApp banners each time the screen returns, while onPause and the back handler
 * destroy the IronSource banner when that network is the active one. The menu's reload item
 * restarts the screen with its own intent.
 */
package com.ValteRio.deeeersimulator.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.adsfolder.IronBanner;
import com.ValteRio.deeeersimulator.adsfolder.adsUtils;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Contact_Activity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_activity);

        //_top_toolbar_start_------------------------------------------
        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);
        //_top_toolbar_end_------------------------------------------

        //_______set_content_start____
        TextView txt = findViewById(R.id.txtabout);
        // The text comes from a string resource, so this screen loads no data and needs no
        // network.
        txt.setText(R.string.contactus);
        //_______set_content_end____

        //__ads__start_________loading____------------------------
        adsUtils.display_banner_normal(Contact_Activity.this);


        //__ads__end___________loading____------------------------
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Any other item falls through to the superclass, so toolbar items keep their default
        // handling.
        if (id == R.id.reloader)
        {
            filemethod.vibrat_launcher(getApplicationContext());
            // Finishing before relaunching with getIntent() replaces this screen with a fresh copy
            // started by the same intent, which reruns onCreate and the banner setup.
            finish();
            startActivity(getIntent());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //__kill_iron_banners__start________________________
    private void killer_banner()
    {
        ////__response_to_other_ads_______start______________________
        if (MainActivity.mActiveAds.equals(ConstantFile.mIron))
        {
            // Runs only when MainActivity.mActiveAds matches the IronSource constant; the equals
            // call needs mActiveAds to be set before any pause or back press reaches here.
            IronSource.destroyBanner(IronBanner.banner);
        }
    }
//__kill_iron_banners__end______________________________


//_LifeCycle____________________________________________
    @Override
    protected void onPause()
    {
        super.onPause();
        // Destroying here pairs with onResume, which shows the IronSource banner again on every
        // return to this screen.
        killer_banner();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        adsUtils.display_banner_iron(Contact_Activity.this);
        adsUtils.display_banner_startapp(Contact_Activity.this);
    }
//_Custom_exit_action___________________________________________
@Override
public void onBackPressed()
{
    // super.onBackPressed is not called; the banner is destroyed first, finish closes the screen,
    // and the StartApp back call runs only when that network is active.
    killer_banner();

    finish();

    ////------------StartApp_ads_____start___exit_advert____

    if (MainActivity.mActiveAds.equals(ConstantFile.mStartapp))
    {
        StartAppAd.onBackPressed(getApplicationContext());
    }
    ////------------StartApp_ads_____end___exit_advert____

}
}
