// Plain stand-in for the icon ad SDK's loader (an ad service, not rebuilt): started, it hands each
// registered cell a placeholder content in its tag, and a new one every REFRESH_MILLIS until stopped.
package jp.maru.mrd;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class IconLoader<T> {

    public interface Listener<T> {
        void iconLoaderDidReceiveContent(IconLoader<T> iconLoader, T tag, IconContent content);
    }

    public static final long REFRESH_MILLIS = 30000;

    private final Map<Listener<T>, T> mCells = new LinkedHashMap<Listener<T>, T>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mLoadCount;
    private final Runnable mLoad = new Runnable() {
        @Override
        public void run() {
            mLoadCount++;
            for (Map.Entry<Listener<T>, T> cell : mCells.entrySet()) {
                cell.getKey().iconLoaderDidReceiveContent(
                    IconLoader.this, cell.getValue(), new IconContent("AD " + mLoadCount + "-" + cell.getValue()));
            }
            mHandler.postDelayed(this, REFRESH_MILLIS);
        }
    };

    public void addIconCell(T tag, Listener<T> cell) {
        mCells.put(cell, tag);
    }

    public void startLoading() {
        mHandler.removeCallbacks(mLoad);
        mLoad.run();
    }

    public void stopLoading() {
        mHandler.removeCallbacks(mLoad);
    }
}
