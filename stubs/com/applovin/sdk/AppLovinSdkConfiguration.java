// Stand-in for AppLovin (com.applovin.sdk.AppLovinSdkConfiguration): handed to the init listener.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return "US";
    }
}
