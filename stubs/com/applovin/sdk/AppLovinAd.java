// Plain stand-in for an AppLovin ad (an ad service, not rebuilt): a placeholder with no content.
package com.applovin.sdk;

public class AppLovinAd {
}
