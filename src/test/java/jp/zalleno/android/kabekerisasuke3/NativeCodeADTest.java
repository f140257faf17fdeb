/*
 * Tests the icon overlay on a resumed and then paused game screen, and NativeCodeLauncher.tweet
 * sharing a screenshot file or, when that file is absent, text alone. The tweet test also checks
 * that the game is told the share finished only when its window was hidden at the time.
 */
package jp.zalleno.android.kabekerisasuke3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import jp.maru.mrd.IconContent;
import jp.maru.mrd.IconLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeCodeADTest {

    // The resumed game screen shows icon cells that keep their content; pause stops the loader.
    @Test
    public void resumeShowsIconCellsAndPauseStopsLoading() {
        ActivityController<Sasuke3> controller = Robolectric.buildActivity(Sasuke3.class).setup();
        CustomFrameLayout container = NativeCodeAD.getViewContainer();
        // The container hangs from the content frame because getViewContainer attaches it with
        // addContentView.
        assertSame(controller.get().findViewById(android.R.id.content), container.getParent());
        // The container holds only the four cells, so its last child is the cell tagged 3.
        MaruAppIconCell cell = (MaruAppIconCell) container.getChildAt(container.getChildCount() - 1);
        IconContent first = cell.getMyIconContent();
        // The resume in setup has already run one load, so the cell already shows a title.
        assertEquals(first.getTitle(), cell.getText().toString());

        // Advancing by one REFRESH_MILLIS (30000 ms) runs the loader's next refresh, which hands
        // out new content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IconLoader.REFRESH_MILLIS));
        IconContent second = cell.getMyIconContent();
        assertNotSame(first, second);

        // After pause the loader is stopped, so one more period passes with the content unchanged.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IconLoader.REFRESH_MILLIS));
        assertSame(second, cell.getMyIconContent());
    }

    // The screenshot is shared for request 555; a hidden game window tells the game on return.
    @Test
    public void tweetSharesTheScreenshotAndReportsBackWhenTheWindowWasHidden() throws Exception {
        Sasuke3 game = Robolectric.buildActivity(Sasuke3.class).setup().get();
        File shot = File.createTempFile("shot", ".jpeg");
        // Short known bytes, so the saved copy can be compared byte for byte.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(shot.toPath(), jpeg);

        // Score 321 is expected to appear as "321m" in the shared text, and the file is copied to
        // the public Pictures folder.
        NativeCodeLauncher.tweet(321, shot.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(game).getNextStartedActivityForResult().intent;
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "sasuke3_screenshot.jpeg");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(jpeg, Files.readAllBytes(saved.toPath()));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("321m"));

        // A result while the game window is still visible must not report nativeTweetFinished.
        shadowOf(game).receiveResult(share, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(StartTest.nativeCalls().contains("nativeTweetFinished"));

        // A path that does not exist gives a text/plain share with no stream attached.
        NativeCodeLauncher.tweet(321, new File(shot.getParent(), "missing.jpeg").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        share = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals("text/plain", share.getType());
        assertEquals(null, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The window is hidden before the result arrives, which is the case that reports
        // nativeTweetFinished.
        game.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.GONE);
        shadowOf(game).receiveResult(share, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(StartTest.nativeCalls().contains("nativeTweetFinished"));
    }
}
