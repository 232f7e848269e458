/* Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: there is no ad server. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;

    private AdLoader(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return false;
    }

    /**
     * Each load fails at once with no fill and never calls the native-ad listener, unlike the
     * Mobile Ads SDK, which asks its ad server.
     */
    public void loadAd(AdRequest adRequest) {
        int errorCode = AdRequest.noFill(adUnitId);
        if (adListener != null) {
            adListener.onAdFailedToLoad(errorCode);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, adListener);
        }
    }
}
