/*
 * The app's start here: runs SplashActivity, its launcher activity, under Robolectric (the app's
 * host here) on the replacement config file that ConfigServer serves on 127.0.0.1, and prints
 * what the screen shows as it goes. Run it with: mvn -B test -Dtest=Start
 */
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.ValteRio.deeeersimulator.Activities.SplashActivity;
import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.Edit_Me;
import com.androidnetworking.AndroidNetworking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        try (ConfigServer server = new ConfigServer(ConfigServer.CONFIG)) {
            Device.online(true);
            Edit_Me.file_Link = server.url("guides.json");
            System.out.println("config file: " + Edit_Me.file_Link);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show("splash started", splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show("1 s: fetching the config file", splash);
            Device.runUntil(() -> !AndroidNetworking.isRequestRunning("tagspl"));
            SharedPreferences stored = splash.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
            show("config file read: " + stored.getAll().size() + " values stored, check value "
                    + stored.getString(ConstantFile.string_JsonCheck, null) + ", ad networks "
                    + stored.getString(ConstantFile.string_activeads, null), splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            show("8 s later", splash);
            splash.findViewById(R.id.btnstart).performClick();
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("[Start tapped] opens " + next.getComponent().getShortClassName()
                    + (splash.isFinishing() ? "; the splash finishes" : ""));
        }
    }

    private static void show(String moment, SplashActivity splash) {
        System.out.println("[" + moment + "] spinner " + shown(splash.findViewById(R.id.prog))
                + ", Start button " + shown(splash.findViewById(R.id.btnstart))
                + (ShadowToast.getTextOfLatestToast() == null ? "" : ", toast \"" + ShadowToast.getTextOfLatestToast() + "\""));
    }

    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
