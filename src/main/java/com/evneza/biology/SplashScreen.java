package com.evneza.biology;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

public class SplashScreen extends Activity {
	
	TextView oTVCompanyName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash_screen);

		oTVCompanyName = (TextView)findViewById(R.id.tvCompanyName);
		
		Typeface oTF = Typeface.createFromAsset(getAssets(), "opensans_regular.ttf");
		oTVCompanyName.setTypeface(oTF);
		// Kept here because inside the thread's run, this refers to the Thread, not the activity.
		final SplashScreen screen = this;
		
		// Show the splash for five seconds, then move on to the landing screen
		splash_thread = new Thread(){
			public void run(){
				try{
					// wait needs the monitor of the object it is called on, here the thread
					// itself.
					synchronized(this){
						wait(5000);
					}
				}
				catch(Exception e){
					
				}
				// An interrupted wait is ignored, so the landing screen still opens, only earlier.
				// A splash that was left before its five seconds opens nothing.
				if(isFinishing()) return;
				finish();
				Intent intent = new Intent();
				intent.setClass(screen, LandingScreen.class);
				startActivity(intent);
			}
		};
		splash_thread.start();
	}

	private Thread splash_thread;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash_screen, menu);
		return true;
	}

}
