package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request. With no service to send it to, it carries nothing.
 */
public class AdRequest {

    public static class Builder {

        /**
         * Drops the id; the real builder keeps it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
