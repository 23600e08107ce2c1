/*
 * Hosts the grid and list fragments in a plain activity with Edit_Me.file_Link pointed at
 * guides.json on a local ConfigServer, then waits for the downloaded guides to be bound as
 * RecyclerView cells. The tests cover each cell's name, image load and failure label, and the span
 * count of each layout. They also cover rebinding a cell while offline, the empty cases of no
 * connection or no GuideList, and cancelling the download by its tag. A tap must store the guide
 * in preferences and open its screen once the interstitial slots pass, and extra config files are
 * written to a temporary folder and served by a second server.
 */
package com.ValteRio.deeeersimulator.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.Edit_Me;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

import stubhost.ConfigServer;
import stubhost.Device;

/** The guides as MainActivity hosts them, in a grid or a list, and a tap on one. */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {
    /**
     * Each test gets a fresh folder, so a config written by serve(String) never reaches another
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ConfigServer server, other;

    @Before
    public void serve() throws Exception {
        Device.online(true);
        server = new ConfigServer(ConfigServer.CONFIG);
        // The fragments download from this static link, so each test that needs other data
        // overwrites it after this default is set.
        Edit_Me.file_Link = server.url("guides.json");
    }

    @After
    public void stop() {
        Glide.tearDown();
        server.close();
        // The second server exists only when a test called serve(String), hence the null check.
        if (other != null) other.close();
    }

    /** Serves one more config file, from a folder of its own. */
    private String serve(String json) throws Exception {
        Files.writeString(folder.getRoot().toPath().resolve("other.json"), json);
        other = new ConfigServer(folder.getRoot().toPath());
        return other.url("other.json");
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's views can be found as
        // soon as this returns.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static RecyclerView shownGuides(AppCompatActivity activity, int count) throws InterruptedException {
        RecyclerView guides = activity.findViewById(R.id.myListV);
        // The download and the binding happen off the test thread, so this polls until exactly the
        // expected number of cells is bound.
        Device.runUntil(() -> guides.getChildCount() == count);
        return guides;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsEachGuideWithItsImage() throws Exception {
        AppCompatActivity activity = host(new Fragment_Grid());
        RecyclerView grid = shownGuides(activity, 3);
        assertEquals(View.GONE, activity.findViewById(R.id.myProgressBar).getVisibility());
        View cell = grid.getChildAt(0);
        assertEquals("First steps", text(cell, R.id.txtName_grid));
        // The loading label is hidden only once the image arrives, which can happen after the cell
        // is bound.
        Device.runUntil(() -> cell.findViewById(R.id.txtload_grid).getVisibility() == View.GONE);
        assertEquals(View.GONE, cell.findViewById(R.id.progr_grid).getVisibility());
        // 320 px of screen hold two columns of 150 dp at mdpi.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void gridCellWhoseImageFailsSaysError() throws Exception {
        // A single guide whose image URL names a file that the server lacks, so the image load
        // fails.
        Edit_Me.file_Link = serve("{\"GuideList\": [{\"cat_name\": \"Lost\", \"cat_image\": \"{{host}}/none.png\"}]}");
        View cell = shownGuides(host(new Fragment_Grid()), 1).getChildAt(0);
        Device.runUntil(() -> text(cell, R.id.txtload_grid).equals("error"));
        assertEquals(View.GONE, cell.findViewById(R.id.progr_grid).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.txtload_grid).getVisibility());
    }

    @Test
    public void cellReboundOfflineDropsTheLastGuidesPicture() throws Exception {
        for (Fragment fragment : new Fragment[] {new Fragment_Grid(), new Fragment_List()}) {
            Device.online(true);
            RecyclerView guides = shownGuides(host(fragment), 3);
            View cell = guides.getChildAt(0);
            ImageView image = cell.findViewById(fragment instanceof Fragment_Grid ? R.id.img_grid : R.id.imgFood);
            Device.runUntil(() -> image.getDrawable() != null);
            Device.online(false);
            // Position 2 is the third and last guide. Rebinding the first cell's holder to it
            // while offline leaves the image empty instead of keeping the first guide's picture.
            guides.getAdapter().bindViewHolder(guides.getChildViewHolder(cell), 2);
            assertNull(image.getDrawable());
        }
    }

    @Test
    public void guidesOfflineOrWithoutGuideListShowNoCells() throws Exception {
        Device.online(false);
        AppCompatActivity offline = host(new Fragment_Grid());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // Offline, the fragment toasts and never sets an adapter, so the adapter itself is null,
        // not empty.
        assertNull(((RecyclerView) offline.findViewById(R.id.myListV)).getAdapter());

        Device.online(true);
        Edit_Me.file_Link = serve("{\"Json_Data\": []}");
        AppCompatActivity activity = host(new Fragment_List());
        // A config without GuideList still ends the load: the progress bar is hidden and the
        // adapter holds no items.
        Device.runUntil(() -> activity.findViewById(R.id.myProgressBar).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.myListV)).getAdapter().getItemCount());
    }

    @Test
    public void cancelledDownloadDeliversNothing() throws Exception {
        AppCompatActivity activity = host(new Fragment_Grid());
        // The download is cancelled by its tag, then the test waits and drains the main looper so
        // that any late response could arrive. The progress bar staying visible and no cells being
        // bound show that none did.
        filemethod.networkingkiller("tagguide");
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.myProgressBar).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.myListV)).getChildCount());
    }

    @Test
    public void listShowsGuidesAsRowsInOneColumn() throws Exception {
        RecyclerView list = shownGuides(host(new Fragment_List()), 3);
        assertEquals("Exploring the forest", text(list.getChildAt(1), R.id.txtName));
        // The list also uses a GridLayoutManager, with one span, so each guide takes a full row.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapStoresTheGuideAndOpensItsScreenAfterTheInterstitial() throws Exception {
        // MainActivity's creation runs first so the tap finds the state it sets.
        MainActivityTest.createUpToCheck();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // A slot that names no network goes on at once.
        prefs.edit().putString(ConstantFile.string_X_Inter_1, "none").putString(ConstantFile.string_X_Inter_2, "none")
                .putString(ConstantFile.string_X_Inter_3, "none").commit();
        AppCompatActivity activity = host(new Fragment_List());
        RecyclerView list = shownGuides(activity, 3);

        list.getChildAt(0).findViewById(R.id.imgFood).performClick();
        // The tap writes the first guide's values under the Var_ keys, and its empty video link is
        // stored as an empty string, not left out.
        assertEquals("First steps", prefs.getString("Var_title", null));
        assertEquals("", prefs.getString("Var_videoLink", null));
        assertTrue(prefs.getString("Var_image1", "").endsWith("/picture1.png"));
        // The screen to open is kept in a separate preferences file, named by this literal string,
        // under filemethod.x_value.
        assertEquals("activity_fixed", RuntimeEnvironment.getApplication()
                .getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE).getString(filemethod.x_value, null));
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        // The guide's screen opens only after the half second that follows the Loading toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(activity_fixed.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // In the list a tap on the name acts as one on the image.
        list.getChildAt(1).findViewById(R.id.txtName).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity_oriented.class.getName(), next.getComponent().getClassName());
        // The second guide opens the oriented screen and overwrites the stored video link with its
        // own.
        assertTrue(prefs.getString("Var_videoLink", "").endsWith("/tour.mp4"));
    }
}
