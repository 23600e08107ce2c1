/*
 * Starts each screen that the drawer opens, after MainActivity's creation has run up to its check
 * with a chosen banner network stored. Each screen is checked for the text or page it shows, and
 * its toolbar's reload item must finish it and start its own intent again. Back presses must
 * finish the contact and policy screens, and the contact screen's back press with StartApp stored
 * leaves one StartApp log entry. A last test inflates the main layout in a plain activity to count
 * the drawer menu's items.
 */
package com.ValteRio.deeeersimulator.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stubhost.Device;

/** The screens that the drawer opens, started as its items start them. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /**
     * Goes online and stores the banner network before MainActivity's creation runs, because that
     * creation reads the stored network into MainActivity's static state. Storing the value
     * afterwards would leave the value that an earlier run read still in place.
     */
    private static void behindMainActivity(String bannerNetwork) {
        Device.online(true);
        RuntimeEnvironment.getApplication().getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE)
                .edit().putString(ConstantFile.string_X_Banner, bannerNetwork).commit();
        MainActivityTest.createUpToCheck();
    }

    /**
     * Reload is judged by two effects of the menu action: the screen is finishing, and the next
     * started activity equals its own intent. A reload that brought the screen back any other way
     * would fail here.
     */
    private static void reload(AppCompatActivity activity, int toolbar) {
        ((Toolbar) activity.findViewById(toolbar)).getMenu().performIdentifierAction(R.id.reloader, 0);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void contactShowsItsTextReloadsAndGoesBack() {
        behindMainActivity("startapp");
        Contact_Activity activity = Robolectric.buildActivity(Contact_Activity.class).setup().get();
        assertEquals(activity.getString(R.string.contactus), ((TextView) activity.findViewById(R.id.txtabout)).getText().toString());
        reload(activity, R.id.mtoolbar);

        // A new instance is needed because the first one is already finishing after its reload.
        activity = Robolectric.buildActivity(Contact_Activity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // With StartApp active, its exit hook runs on back.
        assertEquals(1, ShadowLog.getLogsForTag("StartApp").size());
    }

    @Test
    public void disclaimerShowsItsText() {
        behindMainActivity("0000");
        Disclaimer_Activity activity = Robolectric.buildActivity(Disclaimer_Activity.class).setup().get();
        assertEquals(activity.getString(R.string.disclaimer_txt), ((TextView) activity.findViewById(R.id.txtabout)).getText().toString());
        reload(activity, R.id.mtoolbar);
    }

    @Test
    public void policyLoadsTheShippedPage() throws Exception {
        behindMainActivity("0000");
        my_policy activity = Robolectric.buildActivity(my_policy.class).setup().get();
        assertEquals("Privacy Policy", activity.getTitle().toString());
        assertEquals("file:///android_asset/privacypolicy.html",
                shadowOf((WebView) activity.findViewById(R.id.wb)).getLastLoadedUrl());
        // The WebView shadow records only the URL it was asked to load, so the shipped asset is
        // opened directly to check that it holds the policy heading.
        try (InputStream page = activity.getAssets().open("privacypolicy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>Privacy Policy</h2>"));
        }
        reload(activity, R.id.policytoolbar);
        activity = Robolectric.buildActivity(my_policy.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerMenuHoldsTheSixItemsThatItRoutes() {
        // A plain AppCompatActivity carries the main layout here because MainActivity's own
        // creation stops at its package check before the drawer could be read.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.activity_main);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(6, menu.size());
        for (int id : new int[] {R.id.a_2, R.id.a_3, R.id.a_4, R.id.a_5, R.id.a_6, R.id.a_7}) {
            assertNotNull(menu.findItem(id));
        }
    }
}
