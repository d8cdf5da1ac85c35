// Stand-in for the ads SDK's native ad: a plain placeholder with a headline, body and call to action, and no image, media or rating.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    public String getHeadline() { return "Ad"; }
    public String getBody() { return "Placeholder ad"; }
    public String getCallToAction() { return "Open"; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public String getAdvertiser() { return null; }
    public Double getStarRating() { return null; }
    public Image getIcon() { return null; }
    public MediaContent getMediaContent() { return null; }

    // An image asset of the ad: its drawable.
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    // Hears each loaded native ad.
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
