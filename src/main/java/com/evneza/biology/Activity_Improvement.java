/*
 * Shows each recorded subject, chapter and type whose share of correct answers is at most one
 * half, so the learner sees what needs more work. DBController.getDataList(Double) returns the
 * aggregated cursor, CombineResultAdapter renders one row per group, and a centred toast reports
 * an empty result.
 */
package com.evneza.biology;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class Activity_Improvement extends Activity {

	ListView oLVResult;

	TextView oTVTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity__improvement);

		System.out.println("You are in Improvement Activity");

		oLVResult = (ListView) findViewById(R.id.lvCombineResult);
		oTVTitle = (TextView) findViewById(R.id.tvTitle);

		Typeface oTF = Typeface.createFromAsset(getAssets(),
				"opensans_regular.ttf");
		oTVTitle.setTypeface(oTF);

		// Results at or below 50% correct
		DBController oDBC = new DBController(getApplicationContext());
		Cursor oC = oDBC.getDataList(0.5);

		CombineResultAdapter oRA = new CombineResultAdapter(
				getApplicationContext(), oC);

		oLVResult.setAdapter(oRA);

		// getCount follows the cursor's row count, so zero means no group met the threshold or
		// nothing has been recorded yet.
		if (oRA.getCount() == 0) {
			Toast oToast = Toast.makeText(getApplicationContext(),
					"No Data Found", Toast.LENGTH_LONG);
			oToast.setGravity(Gravity.CENTER, 0, 0);
			oToast.show();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity__improvement, menu);
		return true;
	}

}
