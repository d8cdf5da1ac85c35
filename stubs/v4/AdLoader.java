// Stand-in for the ads SDK's native ad loader: answers each request with the placeholder native ad.
package v4;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.OnNativeAdLoadedListener;
import com.google.android.gms.ads.nativead.a_2;

public final class AdLoader {
    private final OnNativeAdLoadedListener loaded;
    private final AdListener events;

    AdLoader(OnNativeAdLoadedListener loaded, AdListener events) {
        this.loaded = loaded;
        this.events = events;
    }

    // Answered on the main thread: the ad goes to the native ad listener, then the ad listener hears it loaded.
    public void b(BannerRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loaded != null) {
                loaded.onNativeAdLoaded(new a_2());
            }
            if (events != null) {
                events.onAdLoaded();
            }
        });
    }
}
