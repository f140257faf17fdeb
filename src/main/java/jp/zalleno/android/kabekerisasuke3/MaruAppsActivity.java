/*
 * A full-screen activity that shows a catalogue page in a WebView and hands each link the page
 * tries to open to the system browser instead of navigating in place. On start it checks mobile
 * and Wi-Fi state. With no connection it shows an error dialog whose OK button closes the
 * activity; otherwise it loads the page. A loading dialog appears when a page starts and is
 * dismissed when the page finishes, when the activity pauses, or on back.
 */
package jp.zalleno.android.kabekerisasuke3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class MaruAppsActivity extends Activity {

    private static final String ERROR_TITLE = "エラー";
    private static final String ERROR_MESSAGE = "インターネットに接続できません。接続状況を確認してください。";
    private static final String URL = "http://link.apps-catalog.example/a/";
    private static final String LOADING_STRING = "Loading...";

    private WebView webView;

    private ProgressDialog spinner;
    private AlertDialog alert;

    /**
     * Set by the first intercepted link and cleared in onResume, so repeated taps before the
     * browser covers this activity launch only one browser.
     */
    private boolean isLinkClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setWebView();
        setAlertDialog();
    }

    /**
     * Runs on every start, including the return from the browser, so the page is loaded again each
     * time the activity comes back while online.
     */
    @Override
    protected void onStart() {
        // ネットつながっているかどうか
        if(!isNetworkConnected()){
            if(alert == null) setAlertDialog();
            if(alert != null) alert.show();
        } else {
                if(webView == null) setWebView();
                if(webView != null) webView.loadUrl(URL);
        }

        super.onStart();
    }

    private void setAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(ERROR_TITLE);
        alertDialogBuilder.setMessage(ERROR_MESSAGE);

        // OK dismisses the dialog and then goes back, which finishes this activity because there
        // is nothing to show without a connection.
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialogInterface, int i) {
                alert.dismiss();
                MaruAppsActivity.this.onBackPressed();
            }
        });
        alert = alertDialogBuilder.create();
    }

    @Override
    protected void onResume() {
        isLinkClicked = false;
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Opening the browser from a link pauses this activity, which removes the loading dialog
        // that was shown when the link was tapped.
        dismissLoadingDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        dismissLoadingDialog();
        webView.stopLoading();
        super.onBackPressed();
    }

    private void setWebView() {
        webView = new WebView(getApplicationContext());

        webView.setWebViewClient(new MaruWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginsEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        // Cached copies are used whenever present, even if stale, and the network is used only
        // when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ));
        setContentView(webView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    private class MaruWebViewClient extends WebViewClient {

        /**
         * Returning true in every case stops the WebView from loading the URL itself; the first
         * link goes to an ACTION_VIEW intent, and later ones are ignored until onResume clears the
         * flag.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(!isLinkClicked){
                isLinkClicked = true;
                showLoadingDialog();
                //ブラウザ起動
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingDialog();
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // 何か予期せぬエラーだった場合はBackする
            super.onReceivedError(view, errorCode, description, failingUrl);
            // An unsupported scheme is tolerated, but any other load error leaves the activity
            // through onBackPressed.
            if(errorCode != WebViewClient.ERROR_UNSUPPORTED_SCHEME){
                MaruAppsActivity.this.onBackPressed();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoadingDialog();
        }

    }

    /**
     * Each call builds a new dialog and stores it in spinner, so dismissLoadingDialog acts on the
     * one shown most recently.
     */
    private void showLoadingDialog(){
        spinner = new ProgressDialog(this);
        spinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner.setMessage(LOADING_STRING);
        spinner.show();
    }

    public void dismissLoadingDialog() {
        if (spinner != null && spinner.isShowing()) {
            spinner.dismiss();
        }
    }

    /**
     * Mobile data is checked first. Wi-Fi is consulted only when mobile is not CONNECTED, and
     * connecting or suspended states count as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager conMan =
            (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        //モバイル回線つながっているかどうか
        NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isConnected
            = (mobileInfo != null
            && mobileInfo.getState() == NetworkInfo.State.CONNECTED);
        if(!isConnected){
            //もしモバイルネットワークが不通でもWiFi接続が繋がっているかどうか
            NetworkInfo.State wifiState = conMan.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI
            ).getState();
            isConnected = wifiState == NetworkInfo.State.CONNECTED;
        }
        return isConnected;
    }
}
