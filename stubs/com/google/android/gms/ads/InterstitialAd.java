/* Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: there is no ad server. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        int errorCode = AdRequest.noFill(adUnitId);
        if (adListener != null) {
            adListener.onAdFailedToLoad(errorCode);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing has loaded, so there is nothing to show. */
    public void show() {
    }
}
