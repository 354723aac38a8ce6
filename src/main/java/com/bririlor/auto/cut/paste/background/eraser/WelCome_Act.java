/*
 * Splash screen. It shows the welcome layout, animates the app name, and after 2000 ms runs
 * SplashLaunchRunnable.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class WelCome_Act extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_screen);
        // A Handler created without arguments is bound to the calling thread's looper, here the
        // main thread, so the runnable runs on the UI thread.
        new Handler().postDelayed(new SplashLaunchRunnable(this), 2000);
		
		TextView app_name = (TextView) findViewById(R.id.app_name);
		
		Animation anim_slash = AnimationUtils.loadAnimation(this, R.anim.anim_slash);
		app_name.startAnimation(anim_slash);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

}
