package ads;

import com.google.android.gms.ads.VideoController;

/**
 * A native ad's video needs nothing from the app: it plays and ends in its own media view.
 */
final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
}
