/*
 * Hosts the app's main screen: a toolbar with a navigation drawer, a list or grid fragment, and ad
 * banners whose network is picked from values that SplashActivity saves in shared preferences.
 * onCreate reads the banner choice into the static mActiveAds and starts AppLovin. When online, it
 * also loads interstitials and a banner. onResume shows the chosen banner again. killer_banner
 * tears the IronSource banner down before pause, before opening another screen, on reload and on
 * exit. Drawer items open info screens or run rate, share and more-apps helpers, and back closes
 * the drawer or exits only on a quick second press.
 */
package com.ValteRio.deeeersimulator.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.adsfolder.ApplovinBanner;
import com.ValteRio.deeeersimulator.adsfolder.IronBanner;
import com.ValteRio.deeeersimulator.adsfolder.IronInterstitals;
import com.ValteRio.deeeersimulator.adsfolder.adsUtils;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.Edit_Me;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.utils.Logger;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawer;
    /**
     * Time of the last back press in milliseconds, zero before the first press; it is static, so
     * it outlives a recreated activity in the same process.
     */
    private static long back_pressed;
    private static final int TIME_DELAY = 2000;
    /**
     * Banner network key read in onCreate and compared with ConstantFile.mIron and
     * ConstantFile.mApplovin by killer_banner and onResume; it is public static, so all instances
     * share one value.
     */
    public static String mActiveAds;
    String namePart1 = "com.Ar";
    String namePart2 = "onL";
    String namePart3 = "ask.de";
    String namePart4 = "eee";
    String namePart5 = "rsimulator";
    NavigationView navigationView;
    private AppLovinAd loadedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.mtoolbar);

        setSupportActionBar(toolbar);

        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // Falls back to "0000" when no banner choice has been saved under string_X_Banner.
        mActiveAds = prefs.getString(ConstantFile.string_X_Banner, "0000");

        AppLovinSdk.initializeSdk(this);
        // Requests an interstitial: loadedAd is filled only when adReceived runs later, and a
        // failed load is ignored.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
        AppLovinInterstitialAd.isAdReadyToDisplay(this);
        AppLovinInterstitialAd.show(this);

        // Deliberately crash when the package name has been changed
        if (this.getPackageName().compareTo(namePart1 + namePart2 + namePart3 + namePart4 + namePart5) != 0) {
            String crash = null;
            crash.getBytes();
        }

        // Interstitials and the banner are set up only when a network is available; offline, the
        // rest of the screen still builds.
        if (filemethod.Network_Checker(getApplicationContext())) {
            initialise_ads();
            adsUtils.display_banner_normal(this);
        }
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The toggle ties the toolbar's home button to the drawer, and syncState sets its icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one. A guide_type other than "list" or "grid" leaves the container
        // empty.
        if (savedInstanceState == null) {
            if (Edit_Me.guide_type.equals("list")) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment_List()).commit();
            } else if (Edit_Me.guide_type.equals("grid")) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment_Grid()).commit();
            }
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Items a_2 to a_4 destroy the IronSource banner before opening another screen. Items a_5
        // to a_7 only run helpers and keep this screen's banner. Any other id just closes the
        // drawer.
        int id = menuItem.getItemId();
        if (id == R.id.a_2) {
            filemethod.vibrat_launcher(MainActivity.this);
            killer_banner();
            safedk_MainActivity_startActivity(this,
                    new Intent(getApplicationContext(), Contact_Activity.class));
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
        else if (id == R.id.a_3) {
            filemethod.vibrat_launcher(MainActivity.this);
            killer_banner();
            safedk_MainActivity_startActivity(this,
                    new Intent(getApplicationContext(), Disclaimer_Activity.class));
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
        else if (id == R.id.a_4) {
            filemethod.vibrat_launcher(MainActivity.this);
            killer_banner();
            safedk_MainActivity_startActivity(this,
                    new Intent(getApplicationContext(), my_policy.class));
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
        else if (id == R.id.a_5) {
            filemethod.vibrat_launcher(MainActivity.this);
            filemethod.rateDialog(MainActivity.this);
        }
        else if (id == R.id.a_6) {
            filemethod.vibrat_launcher(MainActivity.this);
            filemethod.ShareApp_Link(MainActivity.this);
        }
        else if (id == R.id.a_7) {
            filemethod.vibrat_launcher(MainActivity.this);
            filemethod.moreLink(MainActivity.this);
        }
        // Runs for every item, and returning true marks the tapped item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Only an IronSource banner is destroyed here; banners from other networks are left as they
     * are.
     */
    private void killer_banner() {
        if (mActiveAds.equals(ConstantFile.mIron))
            IronSource.destroyBanner(IronBanner.banner);
    }

    @Override
    protected void onPause() {
        super.onPause();
        killer_banner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppLovin gets its banner in AdFramebanner; any other value calls both the IronSource and
        // the StartApp banner helpers.
        if (mActiveAds.equals(ConstantFile.mApplovin))
            ApplovinBanner.showApplovinBanner(this,
                    findViewById(R.id.AdFramebanner));
        else {
            adsUtils.display_banner_iron(this);
            adsUtils.display_banner_startapp(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            kill_app();
    }


    private void kill_app() {
        // Exits only when this press comes within TIME_DELAY of the previous one. For example,
        // with the last press at 10000 ms, a press at 11500 gives 12000 > 11500, so the app exits;
        // a press at 12500 shows the toast instead.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            filemethod.networkingkiller("tagguide");
            killer_banner();
            finish();
            System.exit(0);
        } else
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
        // Updated on every press, so a third press is timed from the second, not the first.
        back_pressed = System.currentTimeMillis();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reload: drops the "tagguide" requests and the IronSource banner, finishes this instance
        // and starts it again with its own launching intent.
        if (item.getItemId() == R.id.reloader) {
            filemethod.vibrat_launcher(getApplicationContext());
            filemethod.networkingkiller("tagguide");
            killer_banner();
            finish();
            safedk_MainActivity_startActivity(this, getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initialise_ads() {
        // Reads string_activeads, not the string_X_Banner key behind mActiveAds. contains lets one
        // saved string name several networks, and "xxxx" is used when nothing is saved.
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String findAds = prefs.getString(ConstantFile.string_activeads, "xxxx");
        if (findAds.contains(ConstantFile.mIron))
            IronInterstitals.load_IronAds(this);

    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safedk_MainActivity_startActivity(MainActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ValteRio/deeeersimulator/Activities/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
