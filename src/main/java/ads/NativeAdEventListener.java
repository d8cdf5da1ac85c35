package ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Marks the native ad loaded; a failed load hides its view and notes the no-fill day.
 */
final class NativeAdEventListener extends AdListener {
    final NativeAdView adView;

    NativeAdEventListener(Activity activity, NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        NativeAdLoader.s_nativeAdLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        NativeAdLoader.s_nativeAdLoaded = false;
        adView.setVisibility(View.GONE);
        BannerAdListener.noteNoFill();
    }
}
