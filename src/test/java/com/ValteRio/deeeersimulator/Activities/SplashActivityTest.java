/*
 * Runs the splash screen against config files served through Edit_Me.file_Link by a local
 * ConfigServer, and checks what it stores, which ad networks it starts and when Start appears. The
 * fetch is tagged tagspl and begins one second after the screen is set up. The progress bar gives
 * way to the Start button after eight seconds, and in these tests only when the check value
 * matches. A changed check value or no connection leaves Start hidden, and a response that is not
 * JSON toasts and logs its error. A request that fails outright falls back to the values an
 * earlier fetch stored.
 */
package com.ValteRio.deeeersimulator.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.adsfolder.ApplovinInterstitial;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.Edit_Me;
import com.androidnetworking.AndroidNetworking;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import stubhost.ConfigServer;
import stubhost.Device;

/** The splash screen reads the config file, starts the ad networks and offers Start. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ConfigServer server;
    /**
     * The same preferences file that the splash screen writes, so its contents can be compared
     * with the config.
     */
    private SharedPreferences prefs;

    @Before
    public void serve() throws Exception {
        Device.online(true);
        server = new ConfigServer(ConfigServer.CONFIG);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * At 900 ms no tagspl request may be running yet, and the next 100 ms reach the moment the
     * fetch starts. The helper then polls until the request is done, so callers see the finished
     * fetch.
     */
    private SplashActivity fetched(String link) throws InterruptedException {
        Edit_Me.file_Link = link;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The fetch waits a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(AndroidNetworking.isRequestRunning("tagspl"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Device.runUntil(() -> !AndroidNetworking.isRequestRunning("tagspl"));
        return splash;
    }

    private static int shown(SplashActivity splash, int id) {
        return splash.findViewById(id).getVisibility();
    }

    @Test
    public void storesTheConfigStartsItsNetworksThenStartOpensTheMainScreen() throws Exception {
        // Cleared first so that the non-null check below shows this run created the AppLovin
        // interstitial.
        ApplovinInterstitial.maxInters = null;
        SplashActivity splash = fetched(server.url("guides.json"));

        // The first Json_Data object is read from the same file the server sends. Equal sizes and
        // equal value sets show that every value was stored and nothing else was, though a set
        // ignores which key holds which value.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(ConfigServer.CONFIG.resolve("guides.json"))))
                .getJSONArray("Json_Data").getJSONObject(0);
        Set<Object> values = new HashSet<>();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) values.add(data.getString(keys.next()));
        assertEquals(data.length(), prefs.getAll().size());
        assertEquals(values, new HashSet<>(prefs.getAll().values()));
        assertEquals("ironsource-app-key", prefs.getString(ConstantFile.string_iron_app_id, null));
        assertEquals("applovin-mrec-unit", prefs.getString(ConstantFile.string_Applovin_Mrec, null));

        // Each network that ActiveAds names has started.
        assertTrue(ShadowLog.getLogsForTag("XDXD__").stream().anyMatch(log -> log.msg.equals("admob sdk Completed")));
        assertNotNull(ApplovinInterstitial.maxInters);
        assertNotNull(splash.bstartApAd);

        assertEquals(View.VISIBLE, shown(splash, R.id.prog));
        assertEquals(View.GONE, shown(splash, R.id.btnstart));
        // Eight seconds of main-looper time pass before the progress bar gives way to Start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.GONE, shown(splash, R.id.prog));
        assertEquals(View.VISIBLE, shown(splash, R.id.btnstart));

        splash.findViewById(R.id.btnstart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anotherCheckValueStopsWithoutStart() throws Exception {
        // Only the check value differs from the served config. The changed file is written into a
        // temporary folder and served by its own server, which the try block closes.
        String json = new String(Files.readAllBytes(ConfigServer.CONFIG.resolve("guides.json")))
                .replace("dont_change_this", "changed");
        Files.writeString(folder.getRoot().toPath().resolve("guides.json"), json);
        try (ConfigServer changed = new ConfigServer(folder.getRoot().toPath())) {
            SplashActivity splash = fetched(changed.url("guides.json"));
            assertEquals("Something Is Wrong /:", ShadowToast.getTextOfLatestToast());
            // Even after the delay that would show Start, both views stay hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            assertEquals(View.GONE, shown(splash, R.id.prog));
            assertEquals(View.GONE, shown(splash, R.id.btnstart));
        }
    }

    @Test
    public void offlineFetchesNothing() {
        Device.online(false);
        Edit_Me.file_Link = server.url("guides.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // Nine seconds cover both the fetch delay and the Start delay, yet no request runs,
        // nothing is stored and the progress bar remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(AndroidNetworking.isRequestRunning("tagspl"));
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(View.VISIBLE, shown(splash, R.id.prog));
    }

    @Test
    public void failedFetchReadsWhatAnEarlierFetchStored() throws Exception {
        // Not JSON, and nothing stored before.
        SplashActivity splash = fetched(server.url("icon1.png"));
        assertEquals("Something Is Wrong /:", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("XDXD__").stream().anyMatch(log -> log.msg.startsWith("Json ANError Response is not a JSON object")));

        // Unreachable, with an earlier fetch's values stored.
        prefs.edit().putString(ConstantFile.string_JsonCheck, "dont_change_this").putString(ConstantFile.string_activeads, "").commit();
        String closed = server.url("guides.json");
        // Closing the server makes the request fail. Start still appears because the stored check
        // value and the empty ActiveAds value are used in place of fetched ones.
        server.close();
        splash = fetched(closed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.VISIBLE, shown(splash, R.id.btnstart));
        assertTrue(ShadowLog.getLogsForTag("XDXD__").stream().anyMatch(log -> log.msg.startsWith("Json ANError Request failed")));
    }
}
