// Stand-in for the ads SDK's video lifecycle callbacks: the base of the app's video listener, never called, as the placeholder ad has no video.
package com.google.android.gms.ads.nativead;

public abstract class VideoLifecycleCallbacks {
}
