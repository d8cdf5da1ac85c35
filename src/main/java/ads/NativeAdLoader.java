package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanbenia.calendar.kor.ui.General;
import com.lanbenia.calendar.kor.ui.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads either a native ad or a banner into the activity's ll_native_ad_view container, chosen by
 * General.useNativeAd. The loaded ad, the banner layout and their flags live in static fields; the
 * banner layout is inflated again for each new activity, so no later screen holds a finished one.
 */
public final class NativeAdLoader {
    public static boolean s_nativeAdLoaded = false;
    /**
     * The last native ad is kept here so later calls reuse it instead of sending a new request.
     */
    public static com.google.android.gms.ads.nativead.a_2 s_nativeAd = null;

    /**
     * Does nothing when ads are disabled. Every exception is caught and printed, so a failure
     * leaves the container as it was.
     */
    public static void loadNativeAd(final Activity activity) {
        try {
            if (General.adsDisabled) {
                return;
            }

            if (General.useNativeAd) {
                // Reset before either path; only the cached-ad path sets it back to true here.
                s_nativeAdLoaded = false;

                // Inflated without a parent and never attached here; it is passed to the listeners
                // of a new request. In the cached path a second view is inflated into the
                // container instead.
                NativeAdView adViewle = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ad, null, false);

                if (adViewle != null) {
                    // Stays invisible until an ad is available for it.
                    adViewle.setVisibility(View.INVISIBLE);
                }

                // Use existing native ad if available
                if (s_nativeAd != null && !s_nativeAd.e().isEmpty()) {
                    if (adViewle != null) {
                        // When GDPR applies, the cached ad is shown only with consent. Without
                        // consent nothing is shown, but no new request is made either.
                        if (AdConsentHelper.isGdprApplicable(activity)) {
                            if (AdConsentHelper.hasAdConsent(activity)) {
                                adViewle.setVisibility(View.VISIBLE);
                                LinearLayout ll_native_ad_view = activity.findViewById(R.id.ll_native_ad_view);
                                if (ll_native_ad_view != null) {
                                    // The container is passed as parent only for layout params
                                    // (attach is false), so the view can be added after
                                    // removeAllViews.
                                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ad, ll_native_ad_view, false);
                                    populateAdView(s_nativeAd, nativeAdView);
                                    // Clearing first keeps a single ad view in the container
                                    // across repeated calls.
                                    ll_native_ad_view.removeAllViews();
                                    ll_native_ad_view.addView(nativeAdView);
                                }
                            }
                        } else {
                            adViewle.setVisibility(View.VISIBLE);
                            LinearLayout ll_native_ad_view = activity.findViewById(R.id.ll_native_ad_view);
                            if (ll_native_ad_view != null) {
                                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ad, ll_native_ad_view, false);
                                populateAdView(s_nativeAd, nativeAdView);
                                ll_native_ad_view.removeAllViews();
                                ll_native_ad_view.addView(nativeAdView);
                            }
                        }
                    }
                    // Set even when the container is missing or consent is lacking.
                    s_nativeAdLoaded = true;
                    return;
                }

                // Create new native ad
                v4.f_2 builder = new v4.f_2(activity, activity.getResources().getString(R.string.ad_unit_id_native));
                builder.b(new NativeAdLoadedListener(activity, adViewle));
                builder.c(new NativeAdEventListener(activity, adViewle));
                builder.a().b(new w4.a_2().f());
            } else {
                // Banner ad flow
                LinearLayout ll_native_ad_view = null;
                // Banner flow: when GDPR applies without consent, return before anything is
                // inflated or requested.
                if (AdConsentHelper.isGdprApplicable(activity)) {
                    if (!AdConsentHelper.hasAdConsent(activity)) {
                        return;
                    }
                    ll_native_ad_view = activity.findViewById(R.id.ll_native_ad_view);

                    // The banner layout and its AdView are created once per activity and kept in
                    // General. Later calls from that activity re-request only while bannerLoaded is
                    // false, and use a reload listener instead.
                    if (General.bannerLayout == null || General.bannerLayout.getContext() != activity) {
                        General.bannerLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_banner_ad, null, false);
                        General.bannerAdView = (AdView) General.bannerLayout.findViewById(R.id.adView_banner);
                        v4.BannerRequest adRequest = new v4.BannerRequestBuilder().build();
                        General.bannerAdView.c(adRequest);
                        General.bannerAdView.f(new ConsentBannerAdListener(activity));
                    } else if (!General.bannerLoaded) {
                        v4.BannerRequest adRequest = new v4.BannerRequestBuilder().build();
                        General.bannerAdView.c(adRequest);
                        General.bannerAdView.f(new ConsentBannerReloadListener(activity));
                    }
                    // A request may already have gone out even when this activity has no
                    // container; only attaching is skipped.
                    if (ll_native_ad_view == null) {
                        return;
                    }
                    // A View can have only one parent. Detaching it from a previous container
                    // avoids an IllegalStateException from addView.
                    if (General.bannerLayout.getParent() != null) {
                        ViewGroup parent = (ViewGroup) General.bannerLayout.getParent();
                        parent.removeView(General.bannerLayout);
                    }
                } else {
                    ll_native_ad_view = activity.findViewById(R.id.ll_native_ad_view);

                    if (General.bannerLayout == null || General.bannerLayout.getContext() != activity) {
                        General.bannerLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_banner_ad, null, false);
                        General.bannerAdView = (AdView) General.bannerLayout.findViewById(R.id.adView_banner);
                        v4.BannerRequest adRequest = new v4.BannerRequestBuilder().build();
                        // Descendant focus is blocked only in the non-GDPR path.
                        General.bannerAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        General.bannerAdView.c(adRequest);
                        General.bannerAdView.f(new BannerAdListener(activity));
                    } else if (!General.bannerLoaded) {
                        v4.BannerRequest adRequest = new v4.BannerRequestBuilder().build();
                        General.bannerAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        General.bannerAdView.c(adRequest);
                        General.bannerAdView.f(new BannerReloadListener(activity));
                    }

                    if (ll_native_ad_view == null) {
                        return;
                    }
                    if (General.bannerLayout.getParent() != null) {
                        ViewGroup parent = (ViewGroup) General.bannerLayout.getParent();
                        parent.removeView(General.bannerLayout);
                    }
                }
                // Reached only with a non-null container and a banner layout that has no parent.
                ll_native_ad_view.addView(General.bannerLayout);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The layout must contain every id used below, each of the type its cast expects (MediaView,
     * TextView, Button, ImageView, RatingBar).
     */
    static void populateAdView(com.google.android.gms.ads.nativead.a_2 nativeAd, NativeAdView adView) {
        // Set media view
        adView.o((MediaView)adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.m(adView.findViewById(R.id.ad_headline));
        adView.k(adView.findViewById(R.id.ad_body));
        adView.l(adView.findViewById(R.id.ad_call_to_action));
        adView.n(adView.findViewById(R.id.ad_icon));
        adView.q(adView.findViewById(R.id.ad_price));
        adView.r(adView.findViewById(R.id.ad_stars));
        adView.s(adView.findViewById(R.id.ad_store));
        adView.j(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.d()).setText(nativeAd.e());

        adView.f().a(nativeAd.g());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.c() == null) {
            adView.b().setVisibility(View.INVISIBLE);
        } else {
            adView.b().setVisibility(View.VISIBLE);
            ((TextView) adView.b()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.c().setVisibility(View.INVISIBLE);
        } else {
            adView.c().setVisibility(View.VISIBLE);
            ((Button) adView.c()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.e().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.e()).setImageDrawable(
                    nativeAd.f().j());
            adView.e().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null) {
            adView.g().setVisibility(View.INVISIBLE);
        } else {
            adView.g().setVisibility(View.VISIBLE);
            ((TextView) adView.g()).setText(nativeAd.h());
        }

        if (nativeAd.k() == null) {
            adView.i().setVisibility(View.INVISIBLE);
        } else {
            adView.i().setVisibility(View.VISIBLE);
            ((TextView) adView.i()).setText(nativeAd.k());
        }

        if (nativeAd.j() == null) {
            adView.h().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.h()).setRating(nativeAd.j().floatValue());
            adView.h().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.a().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.a()).setText(nativeAd.b());
            adView.a().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view has been filled.
        adView.p(nativeAd);

        // Register video lifecycle callbacks when the media content has video.
        if (nativeAd.g() != null && nativeAd.g().b()) {
            nativeAd.g().a().a(new VideoLifecycleListener());
        }
    }
}
