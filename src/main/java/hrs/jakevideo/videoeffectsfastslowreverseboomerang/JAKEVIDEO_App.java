/*
 * Sets up process-wide state when the app process starts. It initializes the Mobile Ads SDK,
 * creates the app-open ad manager, and stores the application context and this instance in static
 * fields. Other classes reach the instance through getInstance.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.app.Application;
import android.content.Context;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class JAKEVIDEO_App extends Application {

    public static int max = Integer.MAX_VALUE;

    private static Context mContext;
    private static JAKEVIDEO_App app;
    private static JAKEVIDEO_AppOpenManager appOpenManager;

    private static volatile BassBoost bassBoostInstance;
    private static volatile Equalizer equalizerInstance;
    private static volatile LoudnessEnhancer loudnessEnhancerInstance;
    private static volatile Virtualizer virtualizerInstance;

    public void onCreate() {
        super.onCreate();
        // The completion callback is empty, so startup goes on without waiting for the SDK to
        // finish initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenManager = new JAKEVIDEO_AppOpenManager(this);
        mContext = getApplicationContext();
        app = this;
    }

    /**
     * Returns null if called before onCreate has run, because the static field is set only there.
     */
    public static JAKEVIDEO_App getInstance() {
        return app;
    }
}
