/*
 * Tests the dialogs and services that NativeCodeLauncher opens for the game, each on a fresh
 * Sasuke3 screen. Dialogs and native calls are reached by running the main looper, and the native
 * calls are read back in order through StartTest.nativeCalls.
 */
package jp.zalleno.android.kabekerisasuke3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeCodeLauncherTest {

    private Sasuke3 game;

    /**
     * A new game screen before each test makes it the activity the launcher works with.
     */
    @Before
    public void startGame() {
        game = Robolectric.buildActivity(Sasuke3.class).setup().get();
    }

    /**
     * Runs the main-looper tasks due within the next millisecond, so dialogs and click handlers
     * that were posted have run.
     */
    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    /**
     * Runs the looper first so a posted dialog exists, clicks the given button, runs the looper
     * again, and returns the dialog so the caller can check that it closed.
     */
    private static AlertDialog clickInLatestDialog(int button) {
        runMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        runMainLooper();
        return dialog;
    }

    // "いいえ" only closes; "レビューを書く" opens the store page and tells the game.
    @Test
    public void reviewAlertOpensTheStoreAndTellsTheGame() {
        NativeCodeLauncher.showReviewAlert();
        // The negative button is expected to close the dialog and start no activity.
        assertFalse(clickInLatestDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());

        NativeCodeLauncher.showReviewAlert();
        assertEquals(game.getString(R.string.app_name),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        clickInLatestDialog(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link names this app's package.
        assertEquals("market://details?id=jp.zalleno.android.kabekerisasuke3", store.getDataString());
        assertEquals(Arrays.asList("nativeReviewYes"), StartTest.nativeCalls());
    }

    // "はい" opens the apps catalog screen, "いいえ" only closes.
    @Test
    public void otherAppsAlertOpensTheCatalog() {
        NativeCodeLauncher.showMargeAppsAlert();
        assertFalse(clickInLatestDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());

        NativeCodeLauncher.showMargeAppsAlert();
        clickInLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MaruAppsActivity.class.getName(),
            shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    // Reported scores are ranked best first on the board.
    @Test
    public void rankingsListReportedScoresBestFirst() {
        // 99 is posted before 1234, yet the board lists 1234 first because ScoreCenter sorts each
        // board's scores numerically, highest first, giving the board id line followed by 1234 and
        // 99.
        NativeCodeLauncher.reportScore(99);
        NativeCodeLauncher.reportScore(1234);
        NativeCodeLauncher.showRankings();
        runMainLooper();
        assertEquals("jp.zalleno.android.kabekerisasuke3_scoreboard1\n1234\n99", ShadowToast.getTextOfLatestToast());
    }

    // The notice shows only once it was preloaded.
    @Test
    public void appNotifierShowsAPreloadedNotice() {
        // Nothing has been preloaded yet, so showing is expected to open no dialog.
        NativeCodeLauncher.showAppNotifier();
        runMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        NativeCodeLauncher.preloadAppNotifier();
        NativeCodeLauncher.showAppNotifier();
        runMainLooper();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    // Each answer reaches the game.
    @Test
    public void newGameAnswersReachTheGame() {
        NativeCodeLauncher.checkStartNewGame();
        clickInLatestDialog(DialogInterface.BUTTON_POSITIVE);
        NativeCodeLauncher.checkStartNewGame();
        clickInLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        // The native calls follow the clicks in order: yes first, then no.
        assertEquals(Arrays.asList("nativeYesNewGame", "nativeNoNewGame"), StartTest.nativeCalls());
    }
}
