/*
 * Static entry points that native game code calls for platform features: review and new-game
 * prompts, the catalogue activity, score posting, rankings, sharing a result with a screenshot,
 * and notifier ads. Each method takes the running Cocos2dxActivity and moves its work onto the UI
 * thread with runOnUiThread, where dialogs, activity launches and these SDK calls are made.
 * Answers go back through the native methods declared at the end. The review answer is sent
 * through the GL thread, while the new-game answers are called straight from the click handlers.
 */
package jp.zalleno.android.kabekerisasuke3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import jp.maru.android.appnotifier.AppNotifier;
import jp.maru.scorecenter.ScoreCenter;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeCodeLauncher {

    /**
     * Scoreboard identifier sent with every score that reportScore posts.
     */
    private static final String SCORE_BOARD_ID =
        "jp.zalleno.android.kabekerisasuke3_scoreboard1";

    public static void showReviewAlert() {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.app_name);
                builder.setMessage(
                    "今ならレビューを書くと"
                    + System.getProperty("line.separator")
                    + "巻物30本プレゼント！"
                );
                builder.setPositiveButton("レビューを書く", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's own store page, built from the running package name.
                        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                        // The Handler is created inside a click handler on the UI thread, so the 1
                        // ms delay runs this callback after startActivity has returned. The
                        // callback then hops to the GL thread before calling into native code.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        nativeReviewYes();
                                    }
                                });
                            }
                        }, 1);
                    }
                });
                // A null listener means "no" only closes the dialog and tells native code nothing.
                builder.setNegativeButton("いいえ", null);
                builder.create().show();
            }
        });
    }

    public static void showMargeAppsAlert() {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.app_name);
                builder.setMessage(
                        "他のサンプルスタジオアプリも"
                        + System.getProperty("line.separator")
                        + "遊んでみませんか？"
                );
                builder.setPositiveButton("はい", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reuses showApps, which posts another UI-thread task that starts
                        // MaruAppsActivity.
                        showApps();
                    }
                });
                builder.setNegativeButton("いいえ", null);
                builder.create().show();
            }
        });
    }

    public static void showApps() {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, MaruAppsActivity.class));
            }
        });
    }

    public static void showRankings() {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScoreCenter.getInstance().show();
            }
        });
    }
    
    // スコアセンターにスコア送信
    public static void reportScore(final long score) {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The long score is sent as its decimal text, so 1234 becomes "1234".
                ScoreCenter.getInstance().postScore(SCORE_BOARD_ID, String.valueOf(score));
            }
        });
    }
    
    // ツイートする
    public static void tweet(final int score, final String filePath) {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String androidUrl = "https://goo.gl/AFdFZ1";
                String iosUrl = "https://goo.gl/TE0XaF";
                // For a score of 120 the first line reads 今回の修行結果は120mでした。, followed by a hashtag
                // line and one line per store link.
                String msg = String.format("今回の修行結果は%dmでした。\n#壁蹴りサスケ3\niOS版:%s\nAndroid版:%s", score, iosUrl, androidUrl);
                try {
                    // The screenshot is copied into the shared Pictures directory under one fixed
                    // name, so each share overwrites the previous copy.
                    byte[] byteImage = readFileToByte(filePath);
                    File savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    /* 保存するファイル名の指定 */
                    File file = new File(savePath, "sasuke3_screenshot.jpeg");
                    /* SDカードにフォルダを作成 */
                    if(!savePath.exists()){
                        // mkdir creates only the last directory level; if the folder still cannot
                        // be written, the FileOutputStream throws and the catch below takes over.
                        savePath.mkdir();
                    }
                    /* FileOutputStreamオブジェクトを作成し、保存ファイル先をFileとして設定 */
                    FileOutputStream outStream = new FileOutputStream(file);
                    /* 読み込んだbyteの配列を、fileに対して実際に書き込み */
                    outStream.write(byteImage);
                    /* outStreamのストリームを閉じる */
                    outStream.close();

                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Request code 555 identifies this share when a result comes back to the
                    // activity.
                    activity.startActivityForResult(intent, 555);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    activity.startActivityForResult(intent, 555);
                }
            }
        });
    }

    /**
     * Reads one byte per call into b and appends it; read returns -1 at end of file, which ends
     * the loop, so an empty file gives an empty array.
     */
    private static byte[] readFileToByte(final String filePath) throws Exception {
        final byte[] b = new byte[1];
        final FileInputStream inputStream = new FileInputStream(filePath);
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while (inputStream.read(b) > 0) {
            baos.write(b);
        }
        baos.close();
        inputStream.close();
        return baos.toByteArray();
    }

    /**
     * Both notifier calls pass the activity to the SDK and run on the UI thread, like the rest of
     * this class.
     */
    public static void preloadAppNotifier() {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppNotifier.preload(activity);
            }
        });
    }
    public static void showAppNotifier() {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppNotifier.show(activity);
            }
        });
    }

    public static void checkStartNewGame() {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.app_name);
                builder.setMessage(
                    "ゲームデータを削除して"
                    + System.getProperty("line.separator")
                    + "新たにゲームを開始します。"
                    + System.getProperty("line.separator")
                    + "よろしいですか？"
                );
                // Both answers are reported from the click handler on the UI thread, unlike the
                // review answer, which goes through runOnGLThread.
                builder.setPositiveButton("はい", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nativeYesNewGame();
                    }
                });
                builder.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nativeNoNewGame();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Implemented in native game code, these are the callbacks this class uses to pass the user's
     * answers back.
     */
    static native void nativeReviewYes();
    static native void nativeYesNewGame();
    static native void nativeNoNewGame();
}
