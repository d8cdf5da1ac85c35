/*
 * Decides whether ads may be shown by reading the IAB TCF consent strings that the Google UMP SDK
 * stores in the app's default preferences. initAds and initAdsForCategory fetch the
 * ConsentInformation into the static consentInfo, may clear it, and then call
 * requestConsentAndLoad. That method starts an asynchronous consent update whose success goes to
 * ConsentCallback, and also acts at once on the stored values: it loads through NativeAdLoader or
 * hides the ad view. isConsentObtained reads the same static, so an init call must come first.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lanbenia.calendar.kor.ui.General;
import com.lanbenia.calendar.kor.ui.MainCategory;
import com.lanbenia.calendar.kor.ui.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class AdConsentHelper {
    /**
     * Shared by every method here; it stays null until initAds or initAdsForCategory runs, and
     * each call replaces it.
     */
    private static ConsentInformation consentInfo;

    public static void initAdsForCategory(MainCategory category) {
        try {
            consentInfo = UserMessagingPlatform.getConsentInformation(category);
            // reset() clears the stored UMP consent state before the new request is made.
            consentInfo.reset();
            requestConsentAndLoad(category);
        } catch (Exception e) {}
    }

    /**
     * reset() runs here only after the configured interval has passed, while initAdsForCategory always
     * calls it. All exceptions are swallowed.
     */
    public static void initAds(Activity activity) {
        try {
            consentInfo = UserMessagingPlatform.getConsentInformation(activity);
            if (isNoFillIntervalElapsed(activity))
                consentInfo.reset();
            requestConsentAndLoad(activity);
        } catch (Exception e) {}
    }

    public static void requestConsentAndLoad(Activity activity) {
        try {
            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.setTagForUnderAgeOfConsent(false);
            ConsentRequestParameters params = paramsBuilder.build();
            // The update runs asynchronously; ConsentCallback repeats the load-or-hide check when
            // it succeeds, while the lines below act now on whatever values are already stored.
            consentInfo.requestConsentInfoUpdate(activity, params,
                    new ConsentCallback(activity, R.id.adView_banner),
                    new TouchExplorationListener(activity)
            );
            // Ads load when GDPR does not apply or the stored strings grant consent; otherwise the
            // ad view is made INVISIBLE, which keeps its layout space.
            if (!isGdprApplicable(activity) || hasAdConsent(activity)) {
                NativeAdLoader.loadNativeAd(activity);
            } else {
                View adView = General.useNativeAd ? (NativeAdView) activity.findViewById(R.id.adView_banner) : General.bannerLayout;
                if (adView != null)
                    adView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {}
    }

    public static boolean hasAdConsent(Context context) {
        // The TCF keys live in the app's default preferences file, named after the package with a
        // _preferences suffix.
        String prefsName = context.getPackageName() + "_preferences";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "") != null
                ? prefs.getString("IABTCF_PurposeConsents", "") : "";
        String vendorConsents = prefs.getString("IABTCF_VendorConsents", "") != null
                ? prefs.getString("IABTCF_VendorConsents", "") : "";
        String vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "") != null
                ? prefs.getString("IABTCF_VendorLegitimateInterests", "") : "";
        String purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "") != null
                ? prefs.getString("IABTCF_PurposeLegitimateInterests", "") : "";
        // Vendor bit 755 is read once for consent and once for legitimate interest; a missing key
        // reads as an empty string, so both bits are false.
        boolean googleOk = isBitSet(755, vendorConsents);
        boolean googleLiOk = isBitSet(755, vendorLI);
        // Each of purposes 2, 7, 9 and 10 must pass, either by consent or by legitimate interest,
        // each paired with the matching vendor bit; one failing purpose returns false. E.g.
        // purpose 7 with only its LI bit set passes only if vendor LI bit 755 is also set.
        for (int purposeId : Arrays.asList(2, 7, 9, 10)) {
            boolean okLI = isBitSet(purposeId, purposeLI) && googleLiOk;
            boolean okCon = isBitSet(purposeId, purposeConsents) && googleOk;
            if (!okLI && !okCon) return false;
        }
        return true;
    }

    private static boolean isBitSet(int index, String s) {
        // index is 1-based: index 2 reads charAt(1). A string shorter than index reads as not set,
        // so an empty string never matches.
        return s.length() >= index && s.charAt(index - 1) == '1';
    }

    public static boolean isConsentObtained() {
        try {
            // Only OBTAINED counts. A null consentInfo, before any init, gives false.
            return consentInfo != null && consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNoFillIntervalElapsed(Activity activity) {
        try {
            int days = activity.getResources().getInteger(R.integer.show_consent_interval_days);
            String last = General.prefs.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
            Date now = new Date();
            DateFormat fmt = new SimpleDateFormat("yyyyMMdd");
            fmt.setTimeZone(General.timeZone);
            // An empty timestamp, or one that fails yyyyMMdd parsing, falls through to false, so
            // no reset happens before a timestamp has been stored.
            if (!last.isEmpty()) {
                try {
                    Date parsed = fmt.parse(last);
                    long diff = Math.abs(now.getTime() - parsed.getTime());
                    // Whole days come from integer division, and abs makes a stored day in the
                    // future count as well. E.g. a stored day 10 days back with an interval of 7
                    // gives 10 >= 7, so true.
                    if (diff / (24L * 60 * 60 * 1000) >= days) return true;
                } catch (ParseException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isGdprApplicable(Context context) {
        String prefsName = context.getPackageName() + "_preferences";
        // A missing key reads as 0, so absent TCF data counts as GDPR not applying.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("IABTCF_gdprApplies", 0) == 1;
    }
}
