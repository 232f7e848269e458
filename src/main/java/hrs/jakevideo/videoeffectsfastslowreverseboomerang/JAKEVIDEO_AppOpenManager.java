/*
 * The constructor registers the instance for the lifecycle callbacks of every activity in the app,
 * and only onActivityStarted has a body. The appOpenAd field links one start to a later one: the
 * load callback stores the ad, and a following start shows it and empties the field. The Play
 * Store flag is read again on each start, so starts that come before SplashActivity sets it
 * neither show nor load anything.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ads: when an activity starts, an ad that has loaded is shown, else one is asked for.
 * Only while JAKEVIDEO_SplashActivity.isFromPlayStore is set.
 */
public class JAKEVIDEO_AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final JAKEVIDEO_App app;
    private AppOpenAd appOpenAd;

    public JAKEVIDEO_AppOpenManager(JAKEVIDEO_App app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public void onActivityStarted(Activity activity) {
        if (!JAKEVIDEO_SplashActivity.isFromPlayStore) {
            return;
        }
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // Emptied so each loaded ad is shown at most once; the next start asks for a fresh
            // one.
            appOpenAd = null;
            return;
        }
        AppOpenAd.load(app, app.getString(R.string.veffect_app_open), ConsentSDK.getAdRequest(app),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
