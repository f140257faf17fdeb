// Plain stand-in for the ScoreCenter ranking service (a game's ranking server, not rebuilt): it keeps
// the posted scores of each board in memory and shows them, best first, in a Toast.
package jp.maru.scorecenter;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ScoreCenter {

    private static ScoreCenter sInstance;

    private final Map<String, List<String>> mScores = new TreeMap<String, List<String>>();
    private Context mContext;

    public static ScoreCenter getInstance() {
        if (sInstance == null) {
            sInstance = new ScoreCenter();
        }
        return sInstance;
    }

    public void initialize(Context context) {
        mContext = context;
    }

    public void setLogEnable(boolean enable) {
    }

    public void setKeepViewCacheEnable(boolean enable) {
    }

    public void hello() {
    }

    public void postScore(String boardId, String score) {
        if (!mScores.containsKey(boardId)) {
            mScores.put(boardId, new ArrayList<String>());
        }
        mScores.get(boardId).add(score);
    }

    public void show() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<String>> board : mScores.entrySet()) {
            List<String> scores = new ArrayList<String>(board.getValue());
            Collections.sort(scores, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return Long.compare(Long.parseLong(b), Long.parseLong(a));
                }
            });
            text.append(board.getKey()).append('\n');
            for (String score : scores) {
                text.append(score).append('\n');
            }
        }
        Toast.makeText(mContext, text.toString().trim(), Toast.LENGTH_LONG).show();
    }
}
