/*
 * Hosts the cocos2d-x game. Before the class is used, it loads the native cocos2dcpp library. At
 * creation it sets up the GL view, the sound stream and the ad and score services, and it passes
 * pause and resume on to NativeCodeAD. When a result with request code 555 comes back while the
 * view container's last window visibility is GONE or INVISIBLE, it tells native code through
 * nativeTweetFinished on the GL thread.
 */
package jp.zalleno.android.kabekerisasuke3;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.amoad.amoadsdk.AMoAdSdk;

import jp.maru.scorecenter.ScoreCenter;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Sasuke3 extends Cocos2dxActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//音量ボタンをメディアボリュームに変更
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //AMoad
        AMoAdSdk.sendUUID(this);

        ScoreCenter scoreCenter = ScoreCenter.getInstance();
        scoreCenter.initialize( getApplicationContext());
        scoreCenter.setLogEnable(false);
        scoreCenter.setKeepViewCacheEnable(true);
        scoreCenter.hello();

	}

	static {
        // Runs when the class loads, so native methods such as nativeTweetFinished are bound
        // before any instance calls them.
        System.loadLibrary("cocos2dcpp");
    }

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
    
    @Override
    protected void onDestroy() {
         super.onDestroy();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
		NativeCodeAD.pauseAst();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
		NativeCodeAD.resumeAst();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult( requestCode, resultCode, data );
		if(requestCode == 555) {
			int windowVisibility = NativeCodeAD.getViewContainer().getLastWindowVisibility();
			if(windowVisibility != View.VISIBLE) {
                if( windowVisibility == View.GONE || windowVisibility == View.INVISIBLE ){
						
					// ツイート完了をGLスレッド経由でネイティブ側へ通知
					// Posted on the main thread, so it runs after onActivityResult returns; the
					// native call is then moved onto the GL thread.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							Sasuke3.getActivity().runOnGLThread(new Runnable() {
								public void run() {
									Sasuke3.nativeTweetFinished();
								}
							});
						}
					},1);
						
				}
			}
		}
	}

	/**
	 * Implemented in the cocos2dcpp library and called only from the GL thread, as
	 * onActivityResult arranges.
	 */
	private static native void nativeTweetFinished();
	
}
