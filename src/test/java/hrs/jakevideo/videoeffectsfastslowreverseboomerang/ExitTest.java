/*
 * Robolectric tests of the exit screen: the native ad frame with the Play Store flag clear, with
 * an ad cached by the start screen and with a load that gets no fill, plus the OK button's
 * behaviour and font. setUp clears both static fields the exit screen reads, so each test starts
 * from no Play Store install and no cached ad, whatever an earlier test left.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Before
    public void setUp() {
        JAKEVIDEO_SplashActivity.isFromPlayStore = false;
        JAKEVIDEO_StartActivity.unifiedNativeAdbackup = null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void notFromPlayStoreShowsNoAdAndOkClosesTask() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // all of onCreate's work is done before the asserts.
        Activity exit = Robolectric.buildActivity(JAKEVIDEO_Exit.class).setup().get();
        assertEquals(View.GONE, exit.findViewById(R.id.flNativeAds).getVisibility());
        // With the flag clear, no load of the exit native unit may appear in the "Ads" log.
        assertFalse(AdLog.askedFor(R.string.veffect_exit_native));

        exit.findViewById(R.id.btn_ok).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void cachedAdFromStartScreenIsShown() {
        JAKEVIDEO_SplashActivity.isFromPlayStore = true;
        // An anonymous ad returning fixed texts and a null icon; with no icon the test expects the
        // icon view INVISIBLE rather than shown.
        JAKEVIDEO_StartActivity.unifiedNativeAdbackup = new UnifiedNativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public NativeAd.Image getIcon() { return null; }
            public VideoController getVideoController() { return new VideoController(); }
        };
        Activity exit = Robolectric.buildActivity(JAKEVIDEO_Exit.class).setup().get();

        assertEquals(View.VISIBLE, exit.findViewById(R.id.flNativeAds).getVisibility());
        assertEquals("Headline", text(exit, R.id.ad_headline));
        assertEquals("Body", text(exit, R.id.ad_body));
        assertEquals("Install", text(exit, R.id.ad_call_to_action));
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.ad_icon).getVisibility());
        // A cached ad means the exit screen makes no load of its own.
        assertFalse(AdLog.askedFor(R.string.veffect_exit_native));
    }

    @Test
    public void withoutCachedAdAsksLoaderAndStaysHiddenOnNoFill() {
        JAKEVIDEO_SplashActivity.isFromPlayStore = true;
        Activity exit = Robolectric.buildActivity(JAKEVIDEO_Exit.class).setup().get();

        // With the flag set and nothing cached, the exit screen must call the loader;
        // AdLoader.loadAd answers every load with no fill through onAdFailedToLoad, and the test
        // expects an entry under the "MainActivity" tag and the ad frame still GONE.
        assertTrue(AdLog.askedFor(R.string.veffect_exit_native));
        assertFalse(ShadowLog.getLogsForTag("MainActivity").isEmpty());
        assertEquals(View.GONE, exit.findViewById(R.id.flNativeAds).getVisibility());
    }

    @Test
    public void okButtonIsBoldInAssetFont() {
        Activity exit = Robolectric.buildActivity(JAKEVIDEO_Exit.class).setup().get();
        TextView ok = exit.findViewById(R.id.btn_ok);

        assertTrue(ok instanceof JAKEVIDEO_RobotoRegular);
        // Robolectric's typeface shadow records the source as the family name, so this checks the
        // font came from an asset whose name contains sserife.fon.
        assertTrue(shadowOf(ok.getTypeface()).getFontDescription().getFamilyName().contains("sserife.fon"));
        assertEquals(Typeface.BOLD, ok.getTypeface().getStyle());
    }
}
