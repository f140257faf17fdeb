// Plain stand-in for the AMoAd ad conversion SDK (an ad service, not rebuilt): it sends nothing.
package com.amoad.amoadsdk;

import android.app.Activity;

public class AMoAdSdk {

    public static void sendUUID(Activity activity) {
    }
}
