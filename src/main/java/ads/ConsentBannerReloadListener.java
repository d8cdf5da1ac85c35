package ads;

import android.app.Activity;

/**
 * Hears a second request of the banner where GDPR applies, as ConsentBannerAdListener does.
 */
final class ConsentBannerReloadListener extends ConsentBannerAdListener {
    ConsentBannerReloadListener(Activity activity) {
        super(activity);
    }
}
