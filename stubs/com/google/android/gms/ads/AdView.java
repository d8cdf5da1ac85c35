// Stand-in for the ads SDK's banner view: answers each request with a plain "Ad" placeholder and reports it loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener listener;
    private AdSize size;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The ad unit: the stand-in serves the same placeholder for every unit.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Answered on the main thread, as a loaded ad would be, so a listener set just after this call hears it.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            float dp = getResources().getDisplayMetrics().density;
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(ad, new LayoutParams(size == null ? LayoutParams.MATCH_PARENT : (int) (size.getWidth() * dp),
                    (int) ((size == null ? 50 : size.getHeight()) * dp)));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
