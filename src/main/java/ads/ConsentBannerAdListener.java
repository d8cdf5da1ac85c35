package ads;

import android.app.Activity;

/**
 * The banner where GDPR applies: it shows only while the stored consent still allows ads.
 */
class ConsentBannerAdListener extends BannerAdListener {
    ConsentBannerAdListener(Activity activity) {
        super(activity);
    }

    @Override
    boolean allowed() {
        return AdConsentHelper.hasAdConsent(activity);
    }
}
