// Stand-in for the ads SDK's ad request and its builder: carries nothing, since the stand-in asks no server.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
