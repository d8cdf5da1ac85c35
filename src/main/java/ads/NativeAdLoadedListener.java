/*
 * Handles the native ad callback: it stores the ad in NativeAdLoader, then fills the adView given
 * at construction and puts it in the container.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanbenia.calendar.kor.ui.R;

/**
 * Keeps the loaded native ad for later screens and places it in the activity's ad container,
 * unless GDPR applies without consent.
 */
final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    final Activity activity;
    final NativeAdView adView;

    NativeAdLoadedListener(Activity activity, NativeAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Stored before the checks, so the ad is kept even when it is not shown now.
        NativeAdLoader.s_nativeAd = ad;
        LinearLayout container = activity.findViewById(R.id.ll_native_ad_view);
        // && binds before ||, so consent is asked only where GDPR applies.
        if (container == null || AdConsentHelper.isGdprApplicable(activity) && !AdConsentHelper.hasAdConsent(activity)) {
            return;
        }
        NativeAdLoader.populateAdView(ad, adView);
        adView.setVisibility(View.VISIBLE);
        // Emptied first so adView ends up as its only child.
        container.removeAllViews();
        container.addView(adView);
    }
}
