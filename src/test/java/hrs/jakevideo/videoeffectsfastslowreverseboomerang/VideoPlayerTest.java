/*
 * Tests the video player screen on a plain-text clip.mp4 that setUp writes into the app's folder:
 * which path it plays, from the extra or from JAKEVIDEO_Utils.videoPath, the time labels, play and
 * pause, the frame set as background on pause, sharing through a FileProvider, deletion after a
 * confirmation dialog, and what Back stops. open() passes the file's path in the "path" extra, the
 * same extra MyCreationTest expects a grid cell to send.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private File video;

    @Before
    public void setUp() throws Exception {
        // save() rewrites the file for each test, so the delete test starts with it in place.
        video = MyCreationTest.save(MyCreationTest.folder(), "clip.mp4");
    }

    private ActivityController<JAKEVIDEO_Video_Player> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JAKEVIDEO_Video_Player.class);
        return Robolectric.buildActivity(JAKEVIDEO_Video_Player.class, intent.putExtra("path", video.getPath())).setup();
    }

    /**
     * Returns the resource id that Robolectric records as the source of the ImageView's drawable.
     */
    private static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsPathShowsTimesAndPausesResumes() {
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // Registers a 4x4 red bitmap as the frame at time 1000 for this path, so the pause check
        // can compare against this exact bitmap.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000, frame);
        ActivityController<JAKEVIDEO_Video_Player> controller = open();
        Activity player = controller.get();
        VideoView view = player.findViewById(R.id.bg_video);
        ShadowVideoView shadowVideo = shadowOf(view);
        assertEquals(video.getPath(), shadowVideo.getVideoPath());
        assertTrue(view.isPlaying());

        // The duration is set only after setup; idling 10 ms lets the screen's posted update read
        // it, so 125000 ms shows as 02:05 while the position is still 00:00.
        shadowVideo.setDuration(125000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("02:05", ((TextView) player.findViewById(R.id.end_time)).getText().toString());
        assertEquals("00:00", ((TextView) player.findViewById(R.id.start_time)).getText().toString());

        // Each click toggles playback and swaps the button image: paused shows play, playing shows
        // pause.
        player.findViewById(R.id.play_pause).performClick();
        assertFalse(view.isPlaying());
        assertEquals(R.drawable.play, image(player, R.id.play_pause));
        player.findViewById(R.id.play_pause).performClick();
        assertTrue(view.isPlaying());
        assertEquals(R.drawable.pause, image(player, R.id.play_pause));

        // On pause, the test expects the registered frame as the VideoView's background.
        controller.pause();
        assertTrue(frame.sameAs(((BitmapDrawable) view.getBackground()).getBitmap()));
    }

    @Test
    public void withoutExtraPlaysSharedPath() {
        JAKEVIDEO_Utils.videoPath = "/saved/other.mp4";
        Activity withoutExtra = Robolectric.buildActivity(JAKEVIDEO_Video_Player.class).setup().get();
        assertEquals("/saved/other.mp4", shadowOf((VideoView) withoutExtra.findViewById(R.id.bg_video)).getVideoPath());
    }

    @Test
    public void shareSendsFileProviderUri() {
        Activity player = open().get();
        player.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(player.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + player.getString(R.string.app_name) + "/Video Edit/clip.mp4"));
    }

    @Test
    public void deleteAsksFirstAndYesDeletes() {
        Activity player = open().get();
        player.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out, so its width can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected width follows the 1080-wide design scale: on a 720-pixel-wide screen, 720 *
        // 830 / 1080 = 553 after integer division.
        assertEquals(player.getResources().getDisplayMetrics().widthPixels * 830 / 1080,
                dialog.findViewById(R.id.mainLayout).getWidth());

        // No must close the dialog and keep the file.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(video.exists());

        // Yes must delete the file, show the "File Deleted" toast, start the saved-videos list and
        // finish the player.
        player.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(video.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(JAKEVIDEO_MyCreation.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void backStopsAndFinishesAndStopsSeekUpdates() {
        ActivityController<JAKEVIDEO_Video_Player> controller = open();
        JAKEVIDEO_Video_Player player = controller.get();
        // Back must stop the video and finish the screen.
        player.findViewById(R.id.back).performClick();
        assertEquals(ShadowVideoView.STOP,
                shadowOf((VideoView) player.findViewById(R.id.bg_video)).getCurrentVideoState());
        assertTrue(player.isFinishing());
        // After destroy, the runnable must no longer be queued on seekHandler, so no seek updates
        // run for a destroyed screen.
        controller.pause().stop().destroy();
        assertFalse(player.seekHandler.hasCallbacks(player.run));
    }
}
