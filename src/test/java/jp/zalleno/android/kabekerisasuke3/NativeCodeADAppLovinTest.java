/*
 * Tests NativeCodeADAppLovin with the AppLovin classes under stubs, where preload makes an ad
 * ready at once, show opens a plain dialog and closing that dialog uses up the ad.
 */
package jp.zalleno.android.kabekerisasuke3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeCodeADAppLovinTest {

    // A loaded video shows with the game's audio paused, and its end tells the game of success.
    @Test
    public void rewardedVideoShowsOnlyWhenLoadedAndReportsSuccess() {
        // Setting up Sasuke3 makes it the activity that Cocos2dxActivity.getActivity returns.
        Robolectric.buildActivity(Sasuke3.class).setup();
        NativeCodeADAppLovin.initAppLovin();
        assertFalse(NativeCodeADAppLovin.canVideo());
        // With nothing preloaded, showVideo is expected to open no dialog and reach no native.
        NativeCodeADAppLovin.showVideo();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(StartTest.nativeCalls().isEmpty());

        NativeCodeADAppLovin.preloadVideo();
        assertTrue(NativeCodeADAppLovin.canVideo());
        NativeCodeADAppLovin.showVideo();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        NativeCodeADAppLovin.dismissVideo();
        // GL-thread events run on the main looper here, so idling lets the native calls land
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("nativePauseAudio", "nativeVideoSuccess", "nativeResumeAudio"),
            StartTest.nativeCalls());
        assertFalse(NativeCodeADAppLovin.canVideo());
    }
}
