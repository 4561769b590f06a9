/*
 * Subject picker: each of the three images opens ActivityChapterList with a "subject" extra of
 * "biology", "chemistry" or "physics". ActivityChapterList compares against these exact strings to
 * pick its chapter asset and heading. The extra is also carried on to the question-type screen, so
 * a value changed here must change there too.
 */
package com.evneza.biology;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Activity_Subject extends Activity {

	ImageView oIVBiology;
	ImageView oIVChemistry;
	ImageView oIVPhysics;

	TextView oTVPhysics;

	Intent oIntent;

	Typeface oTF;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity__subject);

		oTF = Typeface.createFromAsset(getAssets(), "opensans_regular.ttf");

		oIVBiology = (ImageView) findViewById(R.id.ivBiology);
		oIVChemistry = (ImageView) findViewById(R.id.ivChemistry);
		oIVPhysics = (ImageView) findViewById(R.id.ivPhysics);

		oIVBiology.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// A new Intent per tap, so nothing from an earlier tap carries over.
				oIntent = new Intent(getApplicationContext(),
						ActivityChapterList.class);
				oIntent.putExtra("subject", "biology");
				startActivity(oIntent);
			}
		});
		oIVChemistry.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				oIntent = new Intent(getApplicationContext(),
						ActivityChapterList.class);
				oIntent.putExtra("subject", "chemistry");
				startActivity(oIntent);
			}
		});
		oIVPhysics.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				oIntent = new Intent(getApplicationContext(),
						ActivityChapterList.class);
				oIntent.putExtra("subject", "physics");
				startActivity(oIntent);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
