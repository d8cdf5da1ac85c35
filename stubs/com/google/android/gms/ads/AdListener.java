// Stand-in for the ads SDK's ad listener: the base of the app's banner and native ad listeners.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    // Never called here: the stand-in answers every request with its placeholder.
    public void onAdFailedToLoad(int errorCode) {
    }
}
