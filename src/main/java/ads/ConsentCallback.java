/*
 * UMP success listener set by AdConsentHelper.requestConsentAndLoad; after the consent update it
 * makes the same choice again with the freshly stored TCF values, loading ads or hiding the view
 * with the given id.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.lanbenia.calendar.kor.ui.General;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;

/**
 * onConsentInfoUpdateSuccess(): when GDPR does not apply or consent is given, ads are loaded;
 * otherwise the ad view is hidden.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final int adContainerId;

    public ConsentCallback(Activity activity, int adContainerId) {
        this.activity = activity;
        this.adContainerId = adContainerId;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (!AdConsentHelper.isGdprApplicable(activity) || AdConsentHelper.hasAdConsent(activity)) {
            try {
                // Load failures are swallowed here so that no exception reaches the UMP callback.
                NativeAdLoader.loadNativeAd(activity);
            } catch (Exception ignored) {}
            return;
        }
        // The id is looked up only in native mode; banner mode hides General.bannerLayout, and
        // INVISIBLE keeps its space in the layout.
        View adView = General.useNativeAd ? (NativeAdView) activity.findViewById(adContainerId) : General.bannerLayout;
        if (adView != null) {
            adView.setVisibility(View.INVISIBLE);
        }
    }
}
