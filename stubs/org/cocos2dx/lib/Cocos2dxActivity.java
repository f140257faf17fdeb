// Stand-in for the cocos2d-x engine's activity (the engine is not here): it keeps the running activity,
// shows the GL view that the subclass makes, and runs GL-thread work through that view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    private static Cocos2dxActivity sActivity;
    private Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        mGLSurfaceView = onCreateView();
        setContentView(mGLSurfaceView);
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public static Cocos2dxActivity getActivity() {
        return sActivity;
    }

    public static Context getContext() {
        return sActivity;
    }

    public void runOnGLThread(Runnable runnable) {
        mGLSurfaceView.queueEvent(runnable);
    }
}
