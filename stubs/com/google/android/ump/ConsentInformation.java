// Stand-in for the consent SDK's consent information: an update sets the status to NOT_REQUIRED at once; UNKNOWN before and after reset.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public final class ConsentInformation {
    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int OBTAINED = 3;
    }

    // Hears that the consent information was updated.
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    private int status = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    public int getConsentStatus() {
        return status;
    }

    // The failure listener is typed as the interface the app's one implements; it is never called, as nothing fails here.
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onUpdated,
            AccessibilityManagerCompat.TouchExplorationStateChangeListener onFailure) {
        status = ConsentStatus.NOT_REQUIRED;
        new Handler(Looper.getMainLooper()).post(onUpdated::onConsentInfoUpdateSuccess);
    }

    public void reset() {
        status = ConsentStatus.UNKNOWN;
    }
}
