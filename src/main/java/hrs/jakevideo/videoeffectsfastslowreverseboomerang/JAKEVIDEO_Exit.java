/*
 * Shows the exit screen, whose confirm button closes the app's activities. When the splash
 * screen's store flag is set, a native ad also fills the frame. initNativeAdvanceAds registers the
 * ad view's child views first. It then either reuses the ad kept in
 * JAKEVIDEO_StartActivity.unifiedNativeAdbackup or requests a new one through loadNativeAds. Both
 * paths end in populateNativeAdView, which copies the ad's text and icon into the registered views
 * and attaches the ad. The frame stays GONE until an ad is shown, so no empty space appears.
 */
package hrs.jakevideo.videoeffectsfastslowreverseboomerang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class JAKEVIDEO_Exit extends Activity {
    private AdLoader adLoader;
    Context context;
    private FrameLayout flNativeAds;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private UnifiedNativeAdView nativeAdView;
    TextView no;
    TextView yes;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.saket_exit_dialog);
        this.context = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.flNativeAds = findViewById(R.id.flNativeAds);
        // The ad container takes no space until an ad is ready to show.
        this.flNativeAds.setVisibility(View.GONE);

        // Ads are set up only when this static flag from the splash screen is true; otherwise the
        // frame stays hidden and no request is made.
        if (JAKEVIDEO_SplashActivity.isFromPlayStore) {
            initNativeAdvanceAds();
        }

        this.yes = findViewById(R.id.btn_ok);
        this.yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, not just this screen.
                JAKEVIDEO_Exit.this.finishAffinity();
            }
        });

    }


    /**
     * Binds the asset views, then shows the preloaded ad at once if one exists. Otherwise it
     * starts a request and leaves the frame hidden until that request delivers.
     */
    private void initNativeAdvanceAds() {
        this.flNativeAds = findViewById(R.id.flNativeAds);
        this.flNativeAds.setVisibility(View.GONE);
        this.nativeAdView = findViewById(R.id.ad_view);
        // Each child view is registered with the ad view so that populateNativeAdView can fetch it
        // back through the matching getter.
        this.nativeAdView.setMediaView(this.nativeAdView.findViewById(R.id.ad_media));
        this.nativeAdView.setHeadlineView(this.nativeAdView.findViewById(R.id.ad_headline));
        this.nativeAdView.setBodyView(this.nativeAdView.findViewById(R.id.ad_body));
        this.nativeAdView.setCallToActionView(this.nativeAdView.findViewById(R.id.ad_call_to_action));
        this.nativeAdView.setIconView(this.nativeAdView.findViewById(R.id.ad_icon));
        // A preloaded ad is reused here, so no network request is made when one is already
        // available.
        if (JAKEVIDEO_StartActivity.unifiedNativeAdbackup == null) {
            loadNativeAds();
            return;
        }
        this.flNativeAds.setVisibility(View.VISIBLE);
        populateNativeAdView(JAKEVIDEO_StartActivity.unifiedNativeAdbackup, this.nativeAdView);
    }


    /**
     * The casts below require the headline and body views to be TextViews, the call-to-action view
     * a Button, and the icon view an ImageView; any other view type throws ClassCastException.
     */
    private void populateNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = unifiedNativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        NativeAd.Image icon = unifiedNativeAd.getIcon();
        // A missing icon keeps its space, so the layout does not shift.
        if (icon == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view holds its content.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
    }

    private void loadNativeAds() {

        // The ad unit id comes from the veffect_exit_native string resource.
        this.adLoader = new AdLoader.Builder(this, getString(R.string.veffect_exit_native)).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The ad is shown only once the loader reports it is no longer loading. With the
                // single loadAd call below, that is when this one request has finished.
                if (!JAKEVIDEO_Exit.this.adLoader.isLoading()) {
                    JAKEVIDEO_Exit.this.flNativeAds.setVisibility(View.VISIBLE);
                    JAKEVIDEO_Exit.this.populateNativeAdView(unifiedNativeAd, JAKEVIDEO_Exit.this.nativeAdView);
                }
            }
        }).withAdListener(new AdListener() {
            public void onAdFailedToLoad(int i) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                JAKEVIDEO_Exit.this.adLoader.isLoading();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build()).build();
        // The request is built by ConsentSDK.getAdRequest instead of a plain AdRequest.Builder.
        this.adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }
}
