// Plain stand-in for the AppLovin SDK (an ad service, not rebuilt): initialising it does nothing.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
