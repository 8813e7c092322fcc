// Stand-in for AppLovin MAX's MaxAd, handed to the ad listeners.
package com.applovin.mediation;

public interface MaxAd {
}
