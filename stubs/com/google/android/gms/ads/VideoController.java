// Stand-in for the ads SDK's video controller: takes the video lifecycle callbacks.
package com.google.android.gms.ads;

public interface VideoController {
    void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    // The base of the app's video listener, never called, as the placeholder ad has no video.
    abstract class VideoLifecycleCallbacks {
    }
}
