package ads;

import com.google.android.gms.ads.nativead.VideoLifecycleCallbacks;

/**
 * A native ad's video needs nothing from the app: it plays and ends in its own media view.
 */
final class VideoLifecycleListener extends VideoLifecycleCallbacks {
}
