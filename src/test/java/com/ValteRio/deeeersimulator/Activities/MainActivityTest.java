package com.ValteRio.deeeersimulator.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ValteRio.deeeersimulator.others.ConstantFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What Start opens. Under this package MainActivity stops at its package-name check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Runs MainActivity's creation up to its check, as the parts behind it find the app then. */
    public static void createUpToCheck() {
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(MainActivity.class).create());
        assertTrue(stop.getMessage(), stop.getMessage().contains("String.getBytes()"));
    }

    @Test
    public void setsTheBannerNetworkThenStopsAtThePackageCheck() {
        RuntimeEnvironment.getApplication().getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE)
                .edit().putString(ConstantFile.string_X_Banner, "ironsource").commit();
        createUpToCheck();
        assertEquals("ironsource", MainActivity.mActiveAds);
    }
}
