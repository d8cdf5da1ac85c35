// Stand-in for the ads SDK's native ad loader and its builder: answers each request with the placeholder native ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener loaded;
    private final AdListener events;

    AdLoader(NativeAd.OnNativeAdLoadedListener loaded, AdListener events) {
        this.loaded = loaded;
        this.events = events;
    }

    // Answered on the main thread: the ad goes to the native ad listener, then the ad listener hears it loaded.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loaded != null) {
                loaded.onNativeAdLoaded(new NativeAd());
            }
            if (events != null) {
                events.onAdLoaded();
            }
        });
    }

    // Gathers the listeners for the loader it builds.
    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener loaded;
        private AdListener events;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            events = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(loaded, events);
        }
    }
}
