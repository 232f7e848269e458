/*
 * Tests the launch path: the manifest's launcher intent must name the splash screen, which sets
 * the Play Store flag from the installer package and hands over to the start screen; and a started
 * screen asks for an app-open ad only while the flag is set.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        JAKEVIDEO_SplashActivity.isFromPlayStore = false;
    }

    /**
     * Sets the installer the package manager reports, then starts the splash from the real
     * launcher intent, so the manifest entry is checked too.
     */
    private Activity launch(String installer) {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(JAKEVIDEO_SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(JAKEVIDEO_SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherOpensStartScreenAndFollowsInstaller() {
        // The Application object Robolectric creates must be the one JAKEVIDEO_App.getInstance
        // returns.
        assertSame(app, JAKEVIDEO_App.getInstance());

        Activity splash = launch("com.android.vending");
        assertTrue(JAKEVIDEO_SplashActivity.isFromPlayStore);
        assertTrue(splash.isFinishing());
        assertEquals(JAKEVIDEO_StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The static flag is written on every launch, so launching again from another installer
        // turns it back off.
        launch("com.example.otherstore");
        assertFalse(JAKEVIDEO_SplashActivity.isFromPlayStore);
    }

    @Test
    public void startedActivityAsksForAppOpenAdOnlyFromPlayStore() {
        // Relies on an app-open manager registered on the application, so that starting the main
        // screen reaches onActivityStarted.
        Robolectric.buildActivity(JAKEVIDEO_MainActivity.class).setup();
        assertFalse(AdLog.askedFor(R.string.veffect_app_open));

        JAKEVIDEO_SplashActivity.isFromPlayStore = true;
        Robolectric.buildActivity(JAKEVIDEO_MainActivity.class).setup();
        assertTrue(AdLog.askedFor(R.string.veffect_app_open));
    }
}
