/*
 * Lists the quiz types available for the chapter chosen in ActivityChapterList and starts the
 * matching quiz screen. The chapter arrives as the serialized "selectedchapter" extra, and its
 * file-name fields decide which types go into oALQuestionType. That list backs both the adapter
 * and the click handler, so a grid position maps to the same string in each. The received Intent
 * is reused for the launch, so "subject" and "selectedchapter" reach the quiz screen along with
 * the added "questiontype".
 */
package com.evneza.biology;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

public class ActivityQuestionTypeList extends Activity {

	GridView oGVQuestionType;
	ArrayList<String> oALQuestionType;
	TextView oTVQuestionTypeHeading1;
	TextView oTVQuestionTypeHeading2;
	Chapters oChapter;
	Intent oIntent;

	Typeface oTF;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_question_type_list);

		oGVQuestionType = (GridView) findViewById(R.id.gvQuestionType);

		oIntent = getIntent();

		oChapter = (Chapters) oIntent.getSerializableExtra("selectedchapter");

		oTF = Typeface.createFromAsset(getAssets(), "opensans_regular.ttf");

		oTVQuestionTypeHeading1 = (TextView) findViewById(R.id.tvQuestionTypeHeading1);
		oTVQuestionTypeHeading1.setText(oChapter.ChapterNumber);

		oTVQuestionTypeHeading2 = (TextView) findViewById(R.id.tvQuestionTypeHeading2);

		Display oDisplay = getWindowManager().getDefaultDisplay();

		// Narrow screens hide the chapter title
		int iW = oDisplay.getWidth();
		// The test is strict: a width of exactly 400 keeps the title here, while
		// ActivityChapterList already drops to one column at 400.
		if (iW < 400) {
			oTVQuestionTypeHeading2.setText("");
		} else {
			oTVQuestionTypeHeading2.setText("( " + oChapter.ChapterTitle
					+ " )");
		}

		oTVQuestionTypeHeading1.setTypeface(oTF);
		oTVQuestionTypeHeading2.setTypeface(oTF);

		oALQuestionType = new ArrayList<String>();

		// An empty file name, which the chapter parser produces for a missing key, means the
		// chapter has no quiz of that type.
		if (oChapter.ObjectiveFileName.length() > 0) {
			oALQuestionType.add("Objective");
		}

		// True or False is offered only when the forwarded subject contains "biology"; for
		// chemistry or physics the list holds at most Objective.
		if (oIntent.getStringExtra("subject").contains("biology")) {
			if (oChapter.TrueFalseFileName.length() > 0) {
				oALQuestionType.add("True or False");
			}
		}

		QuestionTypeAdapter oQTA = new QuestionTypeAdapter(oALQuestionType,
				getApplicationContext());
		oGVQuestionType.setAdapter(oQTA);

		System.out.println("selection  " + oChapter.ObjectiveFileName + "  "
				+ oChapter.TrueFalseFileName + " "
				+ oChapter.FillintheBlankFileName);

		oGVQuestionType
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// The tapped label itself is passed on as "questiontype", so the quiz
						// screen receives exactly the text the user chose.
						oIntent.putExtra("questiontype", oALQuestionType.get(position));

						if (oALQuestionType.get(position).equalsIgnoreCase(
								"Objective")) {
							oIntent.setClass(getApplicationContext(),
									QuestionnaireObjective.class);

						} else if (oALQuestionType.get(position)
								.equalsIgnoreCase("True or False")) {

							oIntent.setClass(getApplicationContext(),
									Questionnaire_TrueFalse.class);

						} else if (oALQuestionType.get(position)
								.equalsIgnoreCase("Fill in the Blank")) {
							oIntent.setClass(getApplicationContext(),
									QuestionnaireFillIn.class);
						}

						startActivity(oIntent);

					}

				});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_question_type_list, menu);
		return true;
	}

}
