/*
 * Stores ad-network choices in the app's preferences and runs MainActivity up to its check so that
 * they are read. Each screen is then checked for the banner, native or MREC view it puts in its ad
 * frame. The interstitial tests call adsUtils.display_interstitial directly: each network shows a
 * wait dialog, gives up after about two seconds, toasts Loading and opens the screen set by
 * activity_code half a second later. A private static click counter in adsUtils is reset by
 * reflection so that each test, and each network pass, starts from interstitial slot 1.
 */
package com.ValteRio.deeeersimulator.adsfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ValteRio.deeeersimulator.Activities.Contact_Activity;
import com.ValteRio.deeeersimulator.Activities.MainActivityTest;
import com.ValteRio.deeeersimulator.Activities.activity_fixed;
import com.ValteRio.deeeersimulator.Activities.activity_oriented;
import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.Mrec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stubhost.Device;

/** The ads as the stored values pick them: no ad ever arrives from the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class adsUtilsTest {
    private SharedPreferences prefs;

    @Before
    public void online() {
        Device.online(true);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // mediat_clickcount is static, so it would otherwise keep an earlier test's count and
        // change which slot the first call uses.
        ReflectionHelpers.setStaticField(adsUtils.class, "mediat_clickcount", 0);
    }

    @After
    public void stop() {
        Glide.tearDown();
    }

    /** Stores the config values, then lets MainActivity's creation run up to its check. */
    private void store(String key, String network) {
        prefs.edit().putString(key, network).commit();
        MainActivityTest.createUpToCheck();
    }

    private static View first(android.app.Activity activity, int container) {
        return ((FrameLayout) activity.findViewById(container)).getChildAt(0);
    }

    @Test
    public void bannerOfEachNetworkFillsTheBannerFrame() {
        store(ConstantFile.string_X_Banner, "admob");
        assertTrue(first(Robolectric.buildActivity(Contact_Activity.class).setup().get(), R.id.AdFramebanner) instanceof AdView);

        store(ConstantFile.string_X_Banner, "startapp");
        assertTrue(first(Robolectric.buildActivity(Contact_Activity.class).setup().get(), R.id.AdFramebanner) instanceof Banner);

        store(ConstantFile.string_X_Banner, "ironsource");
        ActivityController<Contact_Activity> contact = Robolectric.buildActivity(Contact_Activity.class).setup();
        assertTrue(first(contact.get(), R.id.AdFramebanner) instanceof IronSourceBannerLayout);
        // Pausing the screen removes the IronSource banner from its frame and leaves the frame
        // empty.
        contact.pause();
        assertEquals(0, ((FrameLayout) contact.get().findViewById(R.id.AdFramebanner)).getChildCount());

        store(ConstantFile.string_X_Banner, "applovin");
        // The AppLovin banner is checked on a guide screen, which uses the same banner frame id.
        assertTrue(first(Robolectric.buildActivity(activity_fixed.class).setup().get(), R.id.AdFramebanner) instanceof MaxAdView);
    }

    @Test
    public void nativeSlotOfEachNetwork() {
        store(ConstantFile.string_X_Native, "admob");
        prefs.edit().putString(ConstantFile.string_admob_native, "native-unit").commit();
        activity_oriented guide = Robolectric.buildActivity(activity_oriented.class).setup().get();
        // The AdMob native request only logs its unit id, and with no ad arriving the template
        // view is hidden.
        assertEquals("native ad asked for native-unit: no ad server here", ShadowLog.getLogsForTag("AdMob").get(0).msg);
        assertEquals(View.GONE, guide.findViewById(R.id.mytemplate).getVisibility());

        store(ConstantFile.string_X_Native, "startapp");
        guide = Robolectric.buildActivity(activity_oriented.class).setup().get();
        assertTrue(first(guide, R.id.AdFramebannerMrec) instanceof Mrec);

        store(ConstantFile.string_X_Native, "applovin");
        guide = Robolectric.buildActivity(activity_oriented.class).setup().get();
        View mrec = first(guide, R.id.AdFramebannerMrec);
        assertTrue(mrec instanceof MaxAdView);
        // The AppLovin MREC view gets a layout width of 300 pixels.
        assertEquals(300, mrec.getLayoutParams().width);
    }

    @Test
    public void interstitialOfEachNetworkFindsNoAdAndOpensTheGuide() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // activity_code records which screen the interstitial opens afterwards, so every pass has
        // to end on activity_oriented.
        adsUtils.activity_code(activity, "activity_oriented");
        for (String network : new String[] {"admob", "applovin", "ironsource", "startapp"}) {
            prefs.edit().putString(ConstantFile.string_X_Inter_1, network).commit();
            // Resetting the counter on each pass keeps every call on slot 1, which this pass has
            // just set to its network.
            ReflectionHelpers.setStaticField(adsUtils.class, "mediat_clickcount", 0);
            adsUtils.display_interstitial(activity);
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(network, wait.isShowing());
            // Two seconds of looper time end the wait with no ad, which dismisses the dialog
            // before the toast and the delayed start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(network, wait.isShowing());
            assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(network, activity_oriented.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void interstitialSlotsTakeTurns() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs.edit().putString(ConstantFile.string_X_Inter_1, "admob").putString(ConstantFile.string_X_Inter_2, "none")
                .putString(ConstantFile.string_X_Inter_3, "none").commit();
        adsUtils.display_interstitial(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        // Three seconds let the first wait end before the next calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        adsUtils.display_interstitial(activity);
        adsUtils.display_interstitial(activity);
        // Calls two and three use slots holding none, which show no dialog, so the latest dialog
        // is still the first one.
        assertSame(first, ShadowDialog.getLatestDialog());
        // The fourth call takes slot 1 again.
        adsUtils.display_interstitial(activity);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        // A new dialog is showing for the network in slot 1.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
