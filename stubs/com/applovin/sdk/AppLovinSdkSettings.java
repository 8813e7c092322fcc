// Stand-in for the AppLovin MAX SDK's settings: there is no sound to mute, so setMuted has no effect.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    public void setMuted(boolean muted) {
    }
}
