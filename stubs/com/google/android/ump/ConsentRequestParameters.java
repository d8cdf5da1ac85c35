// Stand-in for the consent SDK's request parameters and their builder: they carry nothing, since the stand-in asks no server.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        // A setting of the request; the stand-in asks no server, so it changes nothing.
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
