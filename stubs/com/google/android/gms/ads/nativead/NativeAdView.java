// Stand-in for the ads SDK's native ad view: a frame that holds the asset views the app registers.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, price, stars, store, advertiser;
    private MediaView media;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void o(MediaView v) { media = v; }
    public void m(View v) { headline = v; }
    public void k(View v) { body = v; }
    public void l(View v) { callToAction = v; }
    public void n(View v) { icon = v; }
    public void q(View v) { price = v; }
    public void r(View v) { stars = v; }
    public void s(View v) { store = v; }
    public void j(View v) { advertiser = v; }

    public MediaView f() { return media; }
    public View d() { return headline; }
    public View b() { return body; }
    public View c() { return callToAction; }
    public View e() { return icon; }
    public View g() { return price; }
    public View h() { return stars; }
    public View i() { return store; }
    public View a() { return advertiser; }

    // Binds the ad to the view; the stand-in tracks no clicks or impressions.
    public void p(a_2 ad) {
    }
}
