/*
 * Robolectric tests that drive MaruAppsActivity through its WebView client and the connectivity
 * state. They check which tapped links reach the browser, when a progress dialog shows, which load
 * errors finish the screen, and that the no-network dialog's OK closes the screen.
 */
package jp.zalleno.android.kabekerisasuke3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MaruAppsActivityTest {

    // Online: the catalog loads; the first link opens in the browser until the screen resumes.
    @Test
    public void onlineCatalogOpensTheFirstLinkInTheBrowser() {
        ActivityController<MaruAppsActivity> controller = Robolectric.buildActivity(MaruAppsActivity.class).setup();
        MaruAppsActivity catalog = controller.get();
        // The test takes the first child of the content frame to be the catalog's WebView.
        WebView webView = (WebView) catalog.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals("http://link.apps-catalog.example/a/", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // True means the WebView does not load the link itself; the test expects a browser intent
        // for it instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://link.apps-catalog.example/app1"));
        Intent browser = shadowOf(catalog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://link.apps-catalog.example/app1", browser.getDataString());
        // The progress dialog is expected to be showing while the browser is open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A second tap before the screen resumes is expected to start nothing, so the first tap
        // blocks further links.
        client.shouldOverrideUrlLoading(webView, "http://link.apps-catalog.example/app2");
        assertNull(shadowOf(catalog).getNextStartedActivity());

        // Pausing and resuming is what lets the next tapped link through again.
        controller.pause().resume();
        client.shouldOverrideUrlLoading(webView, "http://link.apps-catalog.example/app2");
        assertEquals("http://link.apps-catalog.example/app2", shadowOf(catalog).getNextStartedActivity().getDataString());

        // An unsupported-scheme error on some other URL leaves the screen open, while a failed
        // host lookup on the catalog URL finishes it.
        client.onReceivedError(webView, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "", "intent://x");
        assertFalse(catalog.isFinishing());
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", "http://link.apps-catalog.example/a/");
        assertTrue(catalog.isFinishing());
    }

    // Offline: the error dialog shows, and its OK goes back.
    @Test
    public void offlineCatalogShowsTheErrorAndGoesBack() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both mobile and Wi-Fi are marked disconnected, so the activity finds no network at
        // startup.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        MaruAppsActivity catalog = Robolectric.buildActivity(MaruAppsActivity.class).setup().get();
        assertEquals("インターネットに接続できません。接続状況を確認してください。",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so work posted by the click has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(catalog.isFinishing());
    }
}
