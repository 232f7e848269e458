/*
 * Tests the static helpers of JAKEVIDEO_Utility: the output folder, timestamped file names, minute
 * and second formatting, looking up durations through Robolectric's media player, and cleaning
 * file names and extensions.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void outputPathIsCreatedAfterMainScreen() {
        // By the Javadoc on universalContext, getOutputPath reads the main screen's context, so
        // that screen is created first.
        Robolectric.buildActivity(JAKEVIDEO_MainActivity.class).setup();
        String expected = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + app.getString(R.string.app_name) + "/Video Edit/";

        assertEquals(expected, JAKEVIDEO_Utility.getOutputPath());
        assertTrue(new File(expected).isDirectory());
        // A second call must give the same path once the folder exists.
        assertEquals(expected, JAKEVIDEO_Utility.getOutputPath());
    }

    @Test
    public void filenameEndsWithCurrentTime() {
        long before = System.currentTimeMillis();
        String name = JAKEVIDEO_Utility.generateFilename("video");
        // The part after "video_" must parse as a long, so the name is exactly the prefix, an
        // underscore and a time in milliseconds.
        long time = Long.parseLong(name.substring("video_".length()));

        assertTrue(name.startsWith("video_"));
        // The time must fall between the clock readings taken before and after the call.
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }

    @Test
    public void trackFormatShowsMinutesAndSecondsOnly() {
        // 125000 ms is 2 min 5 s, giving 02:05; 3725000 ms is 1 h 2 min 5 s, and with the hour
        // dropped it is also 02:05.
        assertEquals("02:05", JAKEVIDEO_Utility.getTimeForTrackFormat(125000));
        assertEquals("02:05", JAKEVIDEO_Utility.getTimeForTrackFormat(3725000));
        assertEquals("00:00", JAKEVIDEO_Utility.getTimeForTrackFormat(0));
    }

    @Test
    public void durationOfEmptyUnplayableAndPlayablePaths() {
        // An empty path and a path with no registered media info both give 00:00 and 0 seconds.
        assertEquals("00:00", JAKEVIDEO_Utility.getDuration("", app));
        assertEquals(0, JAKEVIDEO_Utility.getDurationinSec("", app));
        assertEquals("00:00", JAKEVIDEO_Utility.getDuration("/saved/broken.mp4", app));
        assertEquals(0, JAKEVIDEO_Utility.getDurationinSec("/saved/broken.mp4", app));

        // Registers 90500 ms, with no preparation delay, for this path; 90.5 s is cut to 90
        // seconds and shown as 01:30.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("/saved/clip.mp4")),
                new ShadowMediaPlayer.MediaInfo(90500, 0));
        assertEquals("01:30", JAKEVIDEO_Utility.getDuration("/saved/clip.mp4", app));
        assertEquals(90, JAKEVIDEO_Utility.getDurationinSec("/saved/clip.mp4", app));
    }

    @Test
    public void validFileNameAndExtension() {
        // Expected: the extension is cut at the last dot, and the remaining space and dot become
        // underscores, so "my clip.v2" gives my_clip_v2 and the extension is mp4.
        assertEquals("my_clip_v2", JAKEVIDEO_Utility.getValidFileNameFromPath("/a/my clip.v2.mp4"));
        assertEquals("mp4", JAKEVIDEO_Utility.getValidFileNameExth("/a/my clip.v2.mp4"));
    }
}
