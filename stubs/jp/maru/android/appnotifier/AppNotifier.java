// Plain stand-in for the AppNotifier notice service (a notice/ad service, not rebuilt): preload readies
// a notice, show shows it in a plain dialog when one was preloaded.
package jp.maru.android.appnotifier;

import android.app.Activity;
import android.app.AlertDialog;

public class AppNotifier {

    private static String sNotice;

    public static void preload(Activity activity) {
        sNotice = "お知らせ";
    }

    public static void show(Activity activity) {
        if (sNotice != null) {
            new AlertDialog.Builder(activity).setMessage(sNotice).setPositiveButton("OK", null).show();
        }
    }
}
