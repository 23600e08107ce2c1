/*
 * Drives filemethod's drawer actions on a bare AppCompatActivity under Robolectric and checks what
 * they start or show. Device.online sets the Wi-Fi state that filemethod's network check reads,
 * and tests switch it off partway through to reach the offline branches. Results are read back
 * from Robolectric's shadows: the latest dialog, the queue of started intents, the latest toast
 * and the resource each star image was made from.
 */
package com.ValteRio.deeeersimulator.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ValteRio.deeeersimulator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubhost.Device;

/** The drawer's rate dialog, share and more apps. */
@RunWith(RobolectricTestRunner.class)
public class filemethodTest {
    private AppCompatActivity activity;

    @Before
    public void online() {
        // Every test starts with Wi-Fi connected; a test that needs the offline branch switches it
        // off itself.
        Device.online(true);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Dialog rateDialog() {
        filemethod.rateDialog(activity);
        // filemethod.rateDialog returns nothing, so the dialog is fetched as the latest one shown;
        // a second call, as in the second test, yields the newer dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static int star(Dialog dialog, int id) {
        // Gives the drawable resource id of a star image, which tells a lit star (ic_stars_red)
        // from an unlit one (ic_stars_white).
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Uri opened() {
        // Pops the next started intent off the queue, so each call checks a different start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void rateOpensAtFourStarsAndSendsThemToTheStore() {
        Dialog dialog = rateDialog();
        assertTrue(dialog.isShowing());
        // With no tap the dialog opens at four stars, star4 red and star5 white, and sending at
        // four opens the store page.
        assertEquals(R.drawable.ic_stars_red, star(dialog, R.id.star4));
        assertEquals(R.drawable.ic_stars_white, star(dialog, R.id.star5));
        dialog.findViewById(R.id.rate_send).performClick();
        assertEquals("market://details?id=com.ValteRio.deeeersimulator", opened().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateBelowFourStarsThanksAndCancelOrOfflineOpenNothing() {
        Dialog dialog = rateDialog();
        dialog.findViewById(R.id.star3).performClick();
        assertEquals(R.drawable.ic_stars_red, star(dialog, R.id.star3));
        assertEquals(R.drawable.ic_stars_white, star(dialog, R.id.star4));
        // At three stars, sending shows a thank-you toast instead of opening the store.
        dialog.findViewById(R.id.rate_send).performClick();
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());

        dialog = rateDialog();
        dialog.findViewById(R.id.rate_bcancel).performClick();
        assertFalse(dialog.isShowing());

        Device.online(false);
        rateDialog().findViewById(R.id.rate_send).performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity pops the queue, so this null also shows that the three-star send
        // and the cancel started nothing earlier.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storeLinksFallBackToTheWebWhereNoStoreAppAnswers() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ValteRio.deeeersimulator"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // The browser answers only the https page, and checkActivities makes starting an intent
        // that nothing answers fail, so the market link cannot open and the web page has to be
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        filemethod.rateLink(activity);
        assertEquals(web.getData(), opened());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        filemethod.ShareApp_Link(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // contains, not equals, so the shared text may hold more than the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.ValteRio.deeeersimulator"));
    }

    @Test
    public void moreAppsOpensTheDeveloperPageOnlyOnline() {
        filemethod.moreLink(activity);
        assertEquals("market://developer?id=" + Edit_Me.MoreApps_DevName, opened().toString());
        Device.online(false);
        filemethod.moreLink(activity);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
