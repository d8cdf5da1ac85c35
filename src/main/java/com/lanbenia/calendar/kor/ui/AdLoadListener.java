package com.lanbenia.calendar.kor.ui;

import android.widget.RelativeLayout;

import ads.AdConsentHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Puts the calendar's banner into its container once an ad has loaded, unless GDPR applies without
 * consent; until then the container stays empty.
 */
final class AdLoadListener extends AdListener {
    final CalendarActivity activity;
    final RelativeLayout container;
    final AdView adView;

    AdLoadListener(CalendarActivity activity, RelativeLayout container, AdView adView, CalendarActivity owner) {
        this.activity = activity;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        // A reload answers again with the same view, so it is taken out before it goes back in.
        container.removeAllViews();
        if (!AdConsentHelper.isGdprApplicable(activity) || AdConsentHelper.hasAdConsent(activity)) {
            container.addView(adView);
        }
    }
}
