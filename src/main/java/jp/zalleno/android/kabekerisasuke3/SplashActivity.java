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
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        
        Handler mHandler = new Handler();
        mHandler.postDelayed(new SplashHandler(), 800);
        
        qxnn.init(this);
    }
    
    class SplashHandler implements Runnable {
 
        @Override
        public void run() {
            Intent intent = new Intent(getApplication(), Sasuke3.class);
            startActivity(intent);
 
            // Removes the splash from the back stack so Back does not return to it.
            SplashActivity.this.finish();
        }
        
    }

}
