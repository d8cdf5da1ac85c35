package ads;

import android.app.Activity;

/**
 * Hears a second request of the banner that has not loaded yet, as BannerAdListener does.
 */
final class BannerReloadListener extends BannerAdListener {
    BannerReloadListener(Activity activity) {
        super(activity);
    }
}
