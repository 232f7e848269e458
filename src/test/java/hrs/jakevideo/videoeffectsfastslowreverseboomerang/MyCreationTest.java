/*
 * Tests the saved-videos screen against files written into the app's folder on Robolectric's
 * external storage: which files it lists and in what order, the thumbnail, the banner, reloading
 * after a restart, the player a cell opens and what Back does. The files hold plain text under
 * .mp4 names, so no real video is read; folder() and save() are also used by VideoPlayerTest to
 * place its clip.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /**
     * JUnit makes a new instance for each test method, so this is built once per test.
     */
    private final File folder = folder();

    @Before
    public void setUp() {
        JAKEVIDEO_SplashActivity.isFromPlayStore = false;
    }

    /** The app's folder of saved videos on external storage. */
    static File folder() {
        // The path is external storage, then app_name, then "Video Edit", the same folder
        // UtilityTest expects from getOutputPath.
        return new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/Video Edit");
    }

    /** Saves a file that is no video, as the app's editor would leave one in its folder. */
    static File save(File folder, String name) throws IOException {
        // Creates the folder and any missing parents; when they already exist it returns false,
        // which is harmless here.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not a video".getBytes());
        }
        return file;
    }

    private static GridView grid(Activity activity) {
        // Runs the tasks queued on the main looper first, so work the screen posted during setup
        // has reached the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.gridview);
    }

    @Test
    public void listsSavedVideosNewestNameFirstAndRescansOnResume() throws Exception {
        // Names b, A and temp_1: the test expects two entries with b first and the temp_ file
        // deleted rather than listed.
        File b = save(folder, "b.mp4");
        save(folder, "A.mp4");
        File temp = save(folder, "temp_1.mp4");
        ActivityController<JAKEVIDEO_MyCreation> controller =
                Robolectric.buildActivity(JAKEVIDEO_MyCreation.class).setup();
        GridView grid = grid(controller.get());

        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(b.getAbsolutePath(), JAKEVIDEO_MyCreation.photo.get(0));
        assertFalse(temp.exists());
        // With the flag clear, the banner container stays empty.
        assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.ad_view_container)).getChildCount());

        ImageView cell = grid.getChildAt(0).findViewById(R.id.image);
        // Allows for a drawable that arrives later: up to 250 rounds of idling plus a 20 ms sleep,
        // about 5 seconds in all.
        for (int i = 0; i < 250 && cell.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A file that is no video is expected to show the theme_thumb resource.
        assertEquals(R.drawable.theme_thumb, shadowOf(cell.getDrawable()).getCreatedFromResId());

        // c.mp4 is written only after pause and stop, so a count of 3 must come from a rescan
        // during restart, start or resume, not from create.
        controller.pause().stop();
        save(folder, "c.mp4");
        controller.restart().resume();
        assertEquals(3, grid(controller.get()).getAdapter().getCount());
    }

    @Test
    public void withoutFolderTheGridIsEmpty() {
        // Relies on external storage being fresh for each test.
        assertFalse(folder.exists());
        Activity creation = Robolectric.buildActivity(JAKEVIDEO_MyCreation.class).setup().get();
        assertEquals(0, grid(creation).getAdapter().getCount());
    }

    @Test
    public void cellOpensPlayerAndBackOpensMainScreen() throws Exception {
        String path = save(folder, "clip.mp4").getAbsolutePath();
        Activity creation = Robolectric.buildActivity(JAKEVIDEO_MyCreation.class).setup().get();

        // The first cell must start the player with the path in the "path" extra and also store it
        // in JAKEVIDEO_Utils.videoPath.
        grid(creation).getChildAt(0).performClick();
        Intent player = shadowOf(creation).getNextStartedActivity();
        assertEquals(JAKEVIDEO_Video_Player.class.getName(), player.getComponent().getClassName());
        assertEquals(path, player.getStringExtra("path"));
        assertEquals(path, JAKEVIDEO_Utils.videoPath);

        creation.onBackPressed();
        assertEquals(JAKEVIDEO_MainActivity.class.getName(),
                shadowOf(creation).getNextStartedActivity().getComponent().getClassName());
        assertTrue(creation.isFinishing());
    }

    @Test
    public void fromPlayStoreAddsBanner() {
        // With the flag set, an AdView must be the container's first child and the banner unit
        // must appear in the "Ads" log.
        JAKEVIDEO_SplashActivity.isFromPlayStore = true;
        Activity creation = Robolectric.buildActivity(JAKEVIDEO_MyCreation.class).setup().get();

        ViewGroup container = creation.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(AdLog.askedFor(R.string.veffect_creation_banner));
    }
}
