/*
 * Shows the chapters of one subject in a grid and routes taps onward. onCreate reads the "subject"
 * extra and loads the matching asset through readFile. listChapters parses that text into Chapters
 * objects, and the list goes to a ChapterAdapter. The received Intent is kept in oIntent and
 * reused for both outgoing launches, so the "subject" extra it arrived with travels on to Result
 * and to ActivityQuestionTypeList. readFile must run before listChapters, because the parser works
 * on the text readFile returns.
 */
package com.evneza.biology;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityChapterList extends Activity {

	GridView oGridView;
	/**
	 * Filled once in onCreate and read again in the item-click listener, where a grid position
	 * indexes straight into it; the adapter holds this same list, so positions match.
	 */
	ArrayList<Chapters> oALChapters;
	AssetManager oAssetManager;

	Intent oIntent;

	TextView oTVSubjectHeading;
	TextView oTVSubjectResult;

	Typeface oTF;
	String strSubject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform rejects window feature requests
		// made after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_chapterlist);

		oGridView = (GridView) findViewById(R.id.gvChapters);

		StringBuilder oSB = null;

		oTF = Typeface.createFromAsset(getAssets(), "opensans_regular.ttf");
		oTVSubjectHeading = (TextView) findViewById(R.id.tvSubjectHeading);
		oTVSubjectResult = (TextView) findViewById(R.id.tvSubjectResult);

		oTVSubjectHeading.setTypeface(oTF);
		oTVSubjectResult.setTypeface(oTF);

		oIntent = getIntent();

		Display oDisplay = getWindowManager().getDefaultDisplay();

		// Narrow screens show a single column of chapters
		int iW = oDisplay.getWidth();
		if (iW <= 400) {

			oGridView.setNumColumns(1);
		} else {
			oGridView.setNumColumns(2);
		}

		System.out.println("Device Width : " + iW);

		try {
			strSubject = oIntent.getStringExtra("subject");

			String strSubjectHeading = null;

			// Each accepted value selects both the asset to read and the heading text; the three
			// values are the ones Activity_Subject sends.
			if (strSubject.contentEquals("biology")) {
				oSB = readFile("Chapters_Biology.html");
				strSubjectHeading = "Biology";
			} else if (strSubject.contentEquals("chemistry")) {
				oSB = readFile("Chapters_Chemistry.html");
				strSubjectHeading = "Chemistry";
			} else if (strSubject.contentEquals("physics")) {
				oSB = readFile("Chapters_Physics.html");
				strSubjectHeading = "Physics";
			}

			oTVSubjectHeading.setText(strSubjectHeading);

		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			oALChapters = listChapters(oSB);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		oTVSubjectResult.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Changing the class of the received Intent keeps its existing extras; "subject"
				// is put again with the same value.
				oIntent.setClass(getApplicationContext(), Result.class);
				oIntent.putExtra("subject", strSubject);
				startActivity(oIntent);
			}
		});

		ChapterAdapter oChapterAdapter = new ChapterAdapter(oALChapters,
				getApplicationContext());
		oGridView.setAdapter(oChapterAdapter);

		oGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reusing oIntent forwards "subject", which ActivityQuestionTypeList reads to
				// decide whether to offer True or False.
				oIntent.setClass(getApplicationContext(),
						ActivityQuestionTypeList.class);
				// Chapters is Serializable, which is what lets the whole object be placed in the
				// Intent.
				oIntent.putExtra("selectedchapter", oALChapters.get(position));
				startActivity(oIntent);

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Reads a UTF-8 asset line by line and joins the lines with no separator, so line breaks are
	 * dropped; the JSON parsed from the result does not depend on them.
	 */
	private StringBuilder readFile(String sFileName) throws IOException {

		String strLineValue = "";

		AssetManager oAM = getAssets();
		BufferedReader oBR = new BufferedReader(new InputStreamReader(oAM.open(sFileName), "UTF-8"));

		StringBuilder oSB = new StringBuilder();

		while ((strLineValue = oBR.readLine()) != null) {
			oSB.append(strLineValue);
		}
		oBR.close();

		return oSB;

	}

	/**
	 * Expects a JSON object whose "results" array holds one object per chapter. optString yields
	 * an empty string for an absent key, so a chapter with no true/false file gets "" rather than
	 * null, which ActivityQuestionTypeList tests with length() > 0.
	 */
	private ArrayList<Chapters> listChapters(StringBuilder oSB)
			throws JSONException {

		ArrayList<Chapters> oALChapters = new ArrayList<Chapters>();

		JSONObject oJSON = new JSONObject(oSB.toString());
		JSONArray oJSONResults = oJSON.optJSONArray("results");

		for (int i = 0; i < oJSONResults.length(); i++) {

			JSONObject oJSONChapter = oJSONResults.optJSONObject(i);
			Chapters oChapters = new Chapters();
			oChapters.ChapterNumber = oJSONChapter.optString("chapternumber");
			oChapters.ChapterTitle = oJSONChapter.optString("chaptertitle");
			oChapters.ObjectiveFileName = oJSONChapter
					.optString("objectivefilename");
			oChapters.TrueFalseFileName = oJSONChapter
					.optString("truefalsefilename");
			oChapters.FillintheBlankFileName = oJSONChapter
					.optString("fillintheblankfilename");
			oALChapters.add(oChapters);
		}

		return oALChapters;

	}

}
