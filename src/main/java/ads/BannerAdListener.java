package ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lanbenia.calendar.kor.ui.General;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the shared banner once it has loaded. A failed load hides it and notes the day as the
 * last no-fill, which AdConsentHelper.isNoFillIntervalElapsed reads.
 */
class BannerAdListener extends AdListener {
    final Activity activity;

    BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    /** Whether the banner may show; the consent listeners ask again when the ad arrives. */
    boolean allowed() {
        return true;
    }

    @Override
    public void onAdLoaded() {
        General.bannerLoaded = true;
        if (General.bannerLayout != null) {
            General.bannerLayout.setVisibility(allowed() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        General.bannerLoaded = false;
        if (General.bannerLayout != null) {
            General.bannerLayout.setVisibility(View.GONE);
        }
        noteNoFill();
    }

    static void noteNoFill() {
        DateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        fmt.setTimeZone(General.timeZone);
        General.prefs.edit().putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", fmt.format(new Date())).apply();
    }
}
