/*
 * Checks the two guide screens and the video player against one guide stored in the app's
 * preferences the way a tap stores it, with its pictures and video served by a local ConfigServer.
 * The fixed screen is checked for its texts, for the cards and images it hides when a value is
 * empty or cannot be loaded, for its video button and for its reload. The oriented screen must go
 * fullscreen in landscape without being recreated. The player is checked for the link it plays and
 * for the toasts its listeners show, and starting a screen offline toasts and leaves the texts
 * unset.
 */
package com.ValteRio.deeeersimulator.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import stubhost.ConfigServer;
import stubhost.Device;

/** A guide's screen, fixed or rotating, and its video. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreenTest {
    /**
     * Serves the default config folder. The stored image and video URLs point at it, so it has to
     * stay open until each test ends.
     */
    private ConfigServer server;

    @Before
    public void storeGuide() throws Exception {
        Device.online(true);
        server = new ConfigServer(ConfigServer.CONFIG);
        MainActivityTest.createUpToCheck();
        // As a tap on a guide stores it: the third text and image are empty, the second image is missing.
        RuntimeEnvironment.getApplication().getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit()
                .putString("Var_text1", "Text one").putString("Var_text2", "Text two").putString("Var_text3", "")
                .putString("Var_image1", server.url("picture1.png")).putString("Var_image2", server.url("none.png"))
                .putString("Var_image3", "").putString("Var_videoLink", server.url("tour.mp4")).commit();
    }

    /**
     * Glide is torn down so its image loads and caches do not carry into the next test.
     */
    @After
    public void stop() {
        Glide.tearDown();
        server.close();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shown(AppCompatActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void fixedScreenShowsTheStoredGuide() throws Exception {
        activity_fixed activity = Robolectric.buildActivity(activity_fixed.class).setup().get();
        assertEquals("Text one", text(activity, R.id.txt1));
        assertEquals("Text two", text(activity, R.id.txt2));
        // The stored third text is empty, so its card and the third image are hidden, while the
        // non-empty video link keeps the video button shown.
        assertEquals(View.GONE, shown(activity, R.id.card_3));
        assertEquals(View.GONE, shown(activity, R.id.img3));
        assertEquals(View.VISIBLE, shown(activity, R.id.btnvideo));

        // Image 2 loads after image 1; it is missing, so it is hidden.
        Device.runUntil(() -> shown(activity, R.id.img2) == View.GONE);
        // Image 1 was served, so it stays visible once the attempt at image 2 has ended.
        assertEquals(View.VISIBLE, shown(activity, R.id.img1));

        activity.findViewById(R.id.btnvideo).performClick();
        assertEquals(mVideoPlayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Toolbar toolbar = activity.findViewById(R.id.mtoolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.reloader));
        // Reload finishes the screen and starts its own intent again.
        toolbar.getMenu().performIdentifierAction(R.id.reloader, 0);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void guideScreenOfflineSetsNoText() {
        Device.online(false);
        activity_fixed activity = Robolectric.buildActivity(activity_fixed.class).setup().get();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // Offline, the stored texts are not copied into the views even though the preferences hold
        // them, yet the third card is still hidden.
        assertEquals("", text(activity, R.id.txt1));
        assertEquals(View.GONE, shown(activity, R.id.card_3));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orientedScreenGoesFullscreenInLandscape() {
        ActivityController<activity_oriented> controller = Robolectric.buildActivity(activity_oriented.class).setup();
        activity_oriented activity = controller.get();
        assertEquals("Text one", text(activity, R.id.txt1));
        // The current configuration is copied so that only the orientation differs, and the change
        // goes to the same controller. The assertSame that follows shows the activity handles the
        // change itself instead of being recreated.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        assertSame(activity, controller.get());
        assertEquals(View.GONE, shown(activity, R.id.appbar));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertEquals(View.VISIBLE, shown(activity, R.id.appbar));
        // Back in portrait the app bar returns and the fullscreen bit is cleared, so the masked
        // flags read zero.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void videoPlaysTheStoredLinkAndTellsHowItGoes() {
        mVideoPlayer player = Robolectric.buildActivity(mVideoPlayer.class).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.vid_video));
        assertEquals(server.url("tour.mp4"), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The shadow VideoView plays nothing, so the prepared and completion listeners are called
        // directly with a null player. The code under test has to show its toasts and hide the
        // progress view without touching that player.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("Video is Playing....", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, player.findViewById(R.id.vid_prog).getVisibility());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("Video Is Finished", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoErrorOrOfflineSaysSo() {
        mVideoPlayer player = Robolectric.buildActivity(mVideoPlayer.class).setup().get();
        shadowOf((VideoView) player.findViewById(R.id.vid_video)).getOnErrorListener()
                .onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, player.findViewById(R.id.vid_prog).getVisibility());

        // Offline, the player toasts and its progress view stays visible.
        Device.online(false);
        player = Robolectric.buildActivity(mVideoPlayer.class).setup().get();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, player.findViewById(R.id.vid_prog).getVisibility());
    }
}
