// Stand-in for the ads SDK's media content: whether it has video, and its video controller.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
