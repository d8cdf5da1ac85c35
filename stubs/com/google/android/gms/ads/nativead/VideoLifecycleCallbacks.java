// Stand-in for the ads SDK's video lifecycle callbacks: the base of the app's video listener.
package com.google.android.gms.ads.nativead;

public abstract class VideoLifecycleCallbacks {
    // Never called here: the placeholder ad has no video.
    public void onVideoEnd() {
    }
}
