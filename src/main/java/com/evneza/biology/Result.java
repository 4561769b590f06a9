/*
 * Lists the stored quiz results for one subject. It titles the screen from the subject extra,
 * queries DBController for that subject's rows and passes the cursor to a ResultAdapter. When the
 * adapter reports no items, a centered "No Data Found" toast appears.
 */
package com.evneza.biology;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class Result extends Activity {
	ListView oLVResult;
	TextView oTVSubject;
	Intent oIntent;
	DBController oDBC;
	Cursor oC;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_result_list);
		
		oLVResult = (ListView) findViewById(R.id.lvResult);
		oTVSubject = (TextView) findViewById(R.id.tvSubjectHeading);
		
		oIntent = getIntent();
		String strSubject = oIntent.getStringExtra("subject");
		Typeface oTF = Typeface.createFromAsset(getAssets(),"opensans_regular.ttf");
		oTVSubject.setTypeface(oTF);
		// Only the three known subject keys get a capitalized heading; any other key leaves the
		// heading text from the layout.
		if(strSubject.contentEquals("biology")) {
			oTVSubject.setText("Biology");
		}
		else if(strSubject.contentEquals("chemistry")) {
			oTVSubject.setText("Chemistry");
		}
		else if(strSubject.contentEquals("physics")) {
			oTVSubject.setText("Physics");
		}
		oDBC = new DBController(getApplicationContext());
		
		oC = oDBC.getDataList(strSubject);
		ResultAdapter oRA = new ResultAdapter(getApplicationContext(), oC);
		oLVResult.setAdapter(oRA);
		
		if(oRA.getCount() == 0) {
			Toast oToast = Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG);
			oToast.setGravity(Gravity.CENTER, 0, 0);
			oToast.show();
		}
	}

	// The list reads from the cursor while the screen lives, so both are closed only here.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		oC.close();
		oDBC.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
