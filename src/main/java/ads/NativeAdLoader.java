/*
 * Callers are AdConsentHelper.requestConsentAndLoad and ConsentCallback, once GDPR does not apply
 * or consent is given. In native mode a cached s_nativeAd with a non-empty headline is shown at
 * once through populateAdView; otherwise an AdLoader request passes its result to
 * NativeAdLoadedListener and NativeAdEventListener. In banner mode the shared banner layout is
 * created or reloaded, taken out of any old parent and added to the container.
 */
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads either a native ad or a banner into the activity's ll_native_ad_view container, chosen by
 * General.useNativeAd. The loaded ad, the banner layout and their flags live in static fields; the
 * banner layout is inflated again for each new activity, so no later screen holds a finished one.
 */
public final class NativeAdLoader {
    /**
     * Cleared at the start of each native-mode call; this method sets it to true only when a
     * cached ad is reused.
     */
    public static boolean s_nativeAdLoaded = false;
    /**
     * Cached native ad kept across calls and activities; it is reused only while its headline is
     * non-empty.
     */
    public static NativeAd s_nativeAd = null;

    public static void loadNativeAd(final Activity activity) {
        try {
            // With ads disabled nothing is requested or shown, and existing ad views are left as
            // they are.
            if (General.adsDisabled) {
                return;
            }

            if (General.useNativeAd) {
                s_nativeAdLoaded = false;

                // Inflated without a parent and kept INVISIBLE; in the new-ad path it goes to the
                // listeners, while in the reuse path only its visibility changes.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ad, null, false);

                if (adView != null) {
                    adView.setVisibility(View.INVISIBLE);
                }

                // Use existing native ad if available
                if (s_nativeAd != null && !s_nativeAd.getHeadline().isEmpty()) {
                    if (adView != null) {
                        // Under GDPR the cached ad is shown only with consent; without consent
                        // nothing is added, but s_nativeAdLoaded still becomes true and no new
                        // request is made.
                        if (AdConsentHelper.isGdprApplicable(activity)) {
                            if (AdConsentHelper.hasAdConsent(activity)) {
                                adView.setVisibility(View.VISIBLE);
                                LinearLayout container = activity.findViewById(R.id.ll_native_ad_view);
                                if (container != null) {
                                    // Inflating with the container as parent, without attaching,
                                    // gives the view its layout params; removeAllViews then
                                    // replaces any earlier ad, so only one stays in the container.
                                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ad, container, false);
                                    populateAdView(s_nativeAd, nativeAdView);
                                    container.removeAllViews();
                                    container.addView(nativeAdView);
                                }
                            }
                        } else {
                            adView.setVisibility(View.VISIBLE);
                            LinearLayout container = activity.findViewById(R.id.ll_native_ad_view);
                            if (container != null) {
                                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ad, container, false);
                                populateAdView(s_nativeAd, nativeAdView);
                                container.removeAllViews();
                                container.addView(nativeAdView);
                            }
                        }
                    }
                    s_nativeAdLoaded = true;
                    return;
                }

                // Create new native ad
                AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.ad_unit_id_native));
                // adView goes to both listeners, which receive the load result and the ad events
                // for this request.
                builder.forNativeAd(new NativeAdLoadedListener(activity, adView));
                builder.withAdListener(new NativeAdEventListener(activity, adView));
                builder.build().loadAd(new AdManagerAdRequest.Builder().build());
            } else {
                // Banner ad flow
                LinearLayout container = null;
                // Under GDPR without consent the banner path returns before inflating anything, so
                // no banner request is made.
                if (AdConsentHelper.isGdprApplicable(activity)) {
                    if (!AdConsentHelper.hasAdConsent(activity)) {
                        return;
                    }
                    container = activity.findViewById(R.id.ll_native_ad_view);

                    // The banner layout and its AdView are created once per activity and kept in
                    // General. Later calls from that activity re-request only while bannerLoaded is
                    // false, and use a reload listener instead.
                    if (General.bannerLayout == null || General.bannerLayout.getContext() != activity) {
                        // getContext() != activity compares by reference, so a layout inflated by
                        // an earlier activity is replaced by a new one.
                        General.bannerLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_banner_ad, null, false);
                        General.bannerAdView = General.bannerLayout.findViewById(R.id.adView_banner);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // The request starts before its listener is set; ConsentBannerAdListener
                        // goes on a first load and ConsentBannerReloadListener on a retry.
                        General.bannerAdView.loadAd(adRequest);
                        General.bannerAdView.setAdListener(new ConsentBannerAdListener(activity));
                    } else if (!General.bannerLoaded) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        General.bannerAdView.loadAd(adRequest);
                        General.bannerAdView.setAdListener(new ConsentBannerReloadListener(activity));
                    }
                    // With no container, the request keeps running on the detached banner, so a
                    // later call can add it.
                    if (container == null) {
                        return;
                    }
                    // A view can have only one parent, and addView below throws
                    // IllegalStateException if the layout is still in an old container.
                    if (General.bannerLayout.getParent() != null) {
                        ViewGroup parent = (ViewGroup) General.bannerLayout.getParent();
                        parent.removeView(General.bannerLayout);
                    }
                } else {
                    // The non-GDPR path is the same apart from blocking descendant focus and using
                    // BannerAdListener and BannerReloadListener.
                    container = activity.findViewById(R.id.ll_native_ad_view);

                    if (General.bannerLayout == null || General.bannerLayout.getContext() != activity) {
                        General.bannerLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_banner_ad, null, false);
                        General.bannerAdView = General.bannerLayout.findViewById(R.id.adView_banner);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // FOCUS_BLOCK_DESCENDANTS keeps the banner's child views from taking
                        // focus.
                        General.bannerAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        General.bannerAdView.loadAd(adRequest);
                        General.bannerAdView.setAdListener(new BannerAdListener(activity));
                    } else if (!General.bannerLoaded) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        General.bannerAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        General.bannerAdView.loadAd(adRequest);
                        General.bannerAdView.setAdListener(new BannerReloadListener(activity));
                    }

                    if (container == null) {
                        return;
                    }
                    if (General.bannerLayout.getParent() != null) {
                        ViewGroup parent = (ViewGroup) General.bannerLayout.getParent();
                        parent.removeView(General.bannerLayout);
                    }
                }
                // Both branches reach this point only with a non-null container and a banner
                // layout that has no parent.
                container.addView(General.bannerLayout);
            }
        } catch (Exception ex) {
            // Any failure is printed and swallowed, so callers never see an exception.
            ex.printStackTrace();
        }
    }

    /**
     * Registers each asset view with the NativeAdView and then fills it. The layout must contain
     * every id looked up here, because each getXView() result is used without a null check.
     */
    static void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set media view
        adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Headline and media are set in every case; each of the remaining assets depends on what
        // the ad provides.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon is GONE and frees its space, while the other missing assets are
            // INVISIBLE and keep theirs.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset view is registered and filled; it links the ad to
        // this view so the SDK can track its clicks and impressions.
        adView.setNativeAd(nativeAd);

        // Register video lifecycle callbacks when the media content has video.
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
            // Only video content gets lifecycle callbacks, which go to VideoLifecycleListener.
            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener());
        }
    }
}
