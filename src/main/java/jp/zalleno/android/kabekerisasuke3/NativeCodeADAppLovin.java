/*
 * A static bridge that lets native game code preload and show rewarded video ads through the
 * AppLovin SDK and receive the outcome through native callbacks. initAppLovin must run first,
 * since every other method uses the interstitial it creates. preloadVideo records in a shared flag
 * whether an ad loaded. The display listener in showVideo reads that flag when the ad closes and
 * reports success or error. Game audio is paused during playback and resumed afterwards.
 */
package jp.zalleno.android.kabekerisasuke3;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeCodeADAppLovin {
    private static boolean _appLovinSuccess = false;
    private static AppLovinIncentivizedInterstitial _myIncent;
    
    public static void initAppLovin() {
        AppLovinSdk.initializeSdk(Cocos2dxActivity.getContext());
        _myIncent = AppLovinIncentivizedInterstitial.create( Cocos2dxActivity.getActivity() );
    }
    
    public static void preloadVideo() {
        _appLovinSuccess = false;
        _myIncent.preload( new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                _appLovinSuccess = true;
            }
            
            @Override
            public void failedToReceiveAd(int errorCode) {
                _appLovinSuccess = false;
            }
        } );
    }
    
    public static void showVideo() {
        // When no ad is ready, nothing is shown and no native callback fires; only the flag is
        // cleared.
        if (_myIncent.isAdReadyToDisplay()) {
            nativePauseAudio();
            _myIncent.show(
                Cocos2dxActivity.getActivity(),
                null,
                null,
                new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd ad) {
                        
                    }
                
                    @Override
                    public void adHidden(AppLovinAd ad) {
                        // The outcome depends on the preload result, not on how much of the video
                        // was watched.
                        if (_appLovinSuccess) {
                            nativeVideoSuccess();
                        } else {
                            nativeVideoError();
                        }
                        nativeResumeAudio();
                    }
                });
        } else {
            _appLovinSuccess = false;
        }
    }
    
    public static void dismissVideo() {
        _myIncent.dismiss();
    }
    
    public static boolean canVideo() {
        return _myIncent.isAdReadyToDisplay();
    }
    
    private static native void nativeVideoSuccess();
    private static native void nativeVideoError();
    private static native void nativePauseAudio();
    private static native void nativeResumeAudio();
}
