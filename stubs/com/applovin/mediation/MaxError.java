// Stand-in for AppLovin MAX's MaxError, handed to the ad listeners.
package com.applovin.mediation;

public interface MaxError {
}
