// Stand-in for the ads SDK's native ad loader builder: gathers the listeners for the loader it builds.
package v4;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.OnNativeAdLoadedListener;

public final class f_2 {
    private OnNativeAdLoadedListener loaded;
    private AdListener events;

    public f_2(Context context, String adUnitId) {
    }

    public f_2 b(OnNativeAdLoadedListener listener) {
        loaded = listener;
        return this;
    }

    public f_2 c(AdListener listener) {
        events = listener;
        return this;
    }

    public AdLoader a() {
        return new AdLoader(loaded, events);
    }
}
