// Stand-in for the AppLovin MAX SDK's settings.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
