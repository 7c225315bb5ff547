// Stand-in for the AppLovin MAX SDK's configuration (not served).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
