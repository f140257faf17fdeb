// Plain stand-in for AppLovin's rewarded video (an ad service, not rebuilt): preload loads a placeholder
// ad, show shows it as a plain dialog, and closing that dialog hides the ad and uses it up.
package com.applovin.adview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinIncentivizedInterstitial {

    private AppLovinAd mAd;
    private AlertDialog mDialog;

    public static AppLovinIncentivizedInterstitial create(Activity activity) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        mAd = new AppLovinAd();
        listener.adReceived(mAd);
    }

    public boolean isAdReadyToDisplay() {
        return mAd != null && mDialog == null;
    }

    // The reward and playback listeners are not used by this stand-in.
    public void show(Activity activity, Object rewardListener, Object playbackListener,
                     final AppLovinAdDisplayListener displayListener) {
        final AppLovinAd ad = mAd;
        mDialog = new AlertDialog.Builder(activity).setMessage("Video ad").create();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog = null;
                mAd = null;
                displayListener.adHidden(ad);
            }
        });
        mDialog.show();
        displayListener.adDisplayed(ad);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
