// Stand-in for the ads SDK's media content: whether it has video, and its video controller.
package com.google.android.gms.ads.nativead;

public interface MediaContent {
    boolean b();

    VideoController a();
}
