// Stand-in for the ads SDK's native ad image: its drawable.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public interface NativeAdImage {
    Drawable j();
}
