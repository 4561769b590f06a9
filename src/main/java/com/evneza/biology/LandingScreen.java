/*
 * Entry menu with two images: one opens Activity_Subject to start a test, the other opens
 * Activity_Improvement to review weak results. Each tap builds a new Intent with no extras, since
 * neither target reads any.
 */
package com.evneza.biology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class LandingScreen extends Activity {

	ImageView oIVTest;
	ImageView oIVResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_landing_screen);

		oIVTest = (ImageView) findViewById(R.id.ivTest);
		oIVResult = (ImageView) findViewById(R.id.ivResult);

		oIVTest.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent oIntent = new Intent();
				oIntent.setClass(getApplicationContext(), Activity_Subject.class);
				startActivity(oIntent);
			}
		});

		oIVResult.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent oIntent= new Intent();
				oIntent.setClass(getApplicationContext(), Activity_Improvement.class);
				startActivity(oIntent);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
