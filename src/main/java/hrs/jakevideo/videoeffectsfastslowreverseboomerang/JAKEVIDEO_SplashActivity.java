package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher. Ads are shown only when the app was installed from the Play Store.
 */
public class JAKEVIDEO_SplashActivity extends Activity {

    public static boolean isFromPlayStore;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isFromPlayStore = "com.android.vending".equals(
                getPackageManager().getInstallerPackageName(getPackageName()));
        startActivity(new Intent(this, JAKEVIDEO_StartActivity.class));
        finish();
    }
}
