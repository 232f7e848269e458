/* Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: there is no ad server. */
package com.google.android.gms.ads;

import android.util.Log;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Every load ends here: it is logged and answered with no fill. */
    public static int noFill(String adUnitId) {
        Log.i("Ads", "No fill for ad unit " + adUnitId);
        return ERROR_CODE_NO_FILL;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
