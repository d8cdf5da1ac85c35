// Stand-in for the ads SDK's native ad callback: hears each loaded native ad.
package com.google.android.gms.ads.nativead;

public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(a_2 ad);
}
