// Stand-in for the AppLovin SDK configuration.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
