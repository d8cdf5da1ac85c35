// Stand-in for the ads SDK's video controller: takes the video lifecycle callbacks.
package com.google.android.gms.ads.nativead;

public interface VideoController {
    void a(VideoLifecycleCallbacks callbacks);
}
