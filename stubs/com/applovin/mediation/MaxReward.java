// Stand-in for AppLovin MAX's MaxReward, handed to the ad listeners.
package com.applovin.mediation;

public interface MaxReward {
}
