/*
 * Start screen: the start view opens the main screen, and Back opens the exit screen. With the
 * Play Store flag set, onCreate starts a load, and an ad that loads is kept in the static
 * unifiedNativeAdbackup, where another screen can pick it up without a request of its own.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Start screen. It asks early for the native ad that the exit screen shows.
 */
public class JAKEVIDEO_StartActivity extends Activity {

    /**
     * Stays null until a load succeeds; this class never clears it, so each later successful load
     * replaces the kept ad.
     */
    public static UnifiedNativeAd unifiedNativeAdbackup;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jakevideo_activity_start);

        if (JAKEVIDEO_SplashActivity.isFromPlayStore) {
            new AdLoader.Builder(this, getString(R.string.veffect_exit_native)).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    unifiedNativeAdbackup = unifiedNativeAd;
                }
            }).build().loadAd(ConsentSDK.getAdRequest(this));
        }

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(JAKEVIDEO_StartActivity.this, JAKEVIDEO_MainActivity.class));
            }
        });
    }

    /**
     * Back does not call super, so this screen is not finished; the exit screen is started on top
     * of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, JAKEVIDEO_Exit.class));
    }
}
