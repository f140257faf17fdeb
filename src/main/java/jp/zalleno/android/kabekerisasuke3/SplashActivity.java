/*
 * Shows the splash layout without a title bar, then after 800 ms starts Sasuke3 and finishes
 * itself so that Back does not return to the splash.
 */
package jp.zalleno.android.kabekerisasuke3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import dzx.jtcs.sjxmj.qxnn;

public class SplashActivity extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        
        new Handler().postDelayed(new SplashHandler(), 800);
        
        // Runs right after the delay is posted on the main thread, so it finishes before
        // SplashHandler starts the game activity.
        qxnn.init(this);
    }
    
    class SplashHandler implements Runnable {
 
        @Override
        public void run() {
            startActivity(new Intent(getApplication(), Sasuke3.class));
 
            SplashActivity.this.finish();
        }
        
    }

}
