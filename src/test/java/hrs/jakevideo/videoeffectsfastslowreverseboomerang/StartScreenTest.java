/*
 * Tests the start screen's two ways out, the start view to the main screen and Back to the exit
 * screen, and that it asks for the exit native ad only while the Play Store flag is set.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Static fields keep their values across tests, so both are reset before each one.
     */
    @Before
    public void setUp() {
        JAKEVIDEO_SplashActivity.isFromPlayStore = false;
        JAKEVIDEO_StartActivity.unifiedNativeAdbackup = null;
    }

    @Test
    public void startOpensMainScreenAndBackOpensExit() {
        Activity start = Robolectric.buildActivity(JAKEVIDEO_StartActivity.class).setup().get();
        // With the flag clear, no load of the exit native unit may be logged.
        assertFalse(AdLog.askedFor(R.string.veffect_exit_native));

        start.findViewById(R.id.start).performClick();
        assertEquals(JAKEVIDEO_MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.onBackPressed();
        assertEquals(JAKEVIDEO_Exit.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromPlayStoreAsksForExitAd() {
        JAKEVIDEO_SplashActivity.isFromPlayStore = true;
        Robolectric.buildActivity(JAKEVIDEO_StartActivity.class).setup();
        assertTrue(AdLog.askedFor(R.string.veffect_exit_native));
        // AdLoader answers every load with no fill and never hands an ad to the native-ad
        // listener, so the kept ad stays null.
        assertNull(JAKEVIDEO_StartActivity.unifiedNativeAdbackup);
    }
}
