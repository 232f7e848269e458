/* Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: there is no ad server. */
package com.google.android.gms.ads;

public class VideoController {
    /** No ad video ever plays, so the callbacks are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
