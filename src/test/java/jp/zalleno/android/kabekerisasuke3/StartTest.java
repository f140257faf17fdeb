/*
 * Starts the app from its splash screen and checks the game screen it opens. nativeCalls, used by
 * the other tests, rebuilds the sequence of native calls from the log messages under the
 * "cocos2dcpp" tag.
 */
package jp.zalleno.android.kabekerisasuke3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // The natives that reached the native library stand-in, in order.
    static List<String> nativeCalls() {
        // Each log message under that tag is one native's name, kept in log order.
        List<String> names = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp")) {
            names.add(item.msg);
        }
        return names;
    }

    // The launcher's splash opens the game screen after 800 ms, which shows its GL view.
    @Test
    public void splashOpensTheGameScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 700 ms nothing has started; the next 100 ms reach the 800 ms at which the game screen
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Sasuke3.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The game is built from the splash's own intent.
        Sasuke3 game = Robolectric.buildActivity(Sasuke3.class, started).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // The volume keys are expected to control the music stream.
        assertEquals(AudioManager.STREAM_MUSIC, game.getVolumeControlStream());
    }
}
