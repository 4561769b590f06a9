/*
 * Runs a true/false quiz for one chapter. onCreate reads the chapter's question file from assets,
 * parses its "results" JSON array into Question objects and draws a random order of question
 * numbers. Taps on an answer go through checkAnswer, which grades once per question and updates
 * the right/wrong counters. Next advances only after an answer has been graded; after the last
 * question it stores the totals through DBController and opens a result dialog. The
 * isAnswerClicked flag switches the screen between waiting for an answer and waiting for Next.
 */
package com.evneza.biology;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Questionnaire_TrueFalse extends Activity {
	TextView oTVQuestion, oTVAnswer1, oTVAnswer2;
	Question oQuestion;
	
	Utility oUtility;
	String sSubject, sQuestionType;
	LinearLayout oLLHeading;
	TextView oTVHeading1, oTVHeading2;
	Chapters oChapters;
	TextView oTVQuestionnaireType;
	StringBuilder oSB;
	TextView oTVCurrentPosition, oTVRight, oTVWrong;
	ImageView oIVHome;
	
	Typeface oTF;
	/**
	 * False means a tap on an answer will be graded; true means Next may advance. checkAnswer sets
	 * it and the Next handler clears it.
	 */
	boolean isAnswerClicked = false;
	
	ArrayList<Question> oAL;
	int iCurrentNumber;
	
	ImageView oIVAnswer1, oIVAnswer2;
	/**
	 * Holds the random order of question numbers from Utility. getQuestion subtracts one from each
	 * entry, so the entries are used as 1-based positions into oAL.
	 */
	int[] iQuestionArray;
	/* Dialog */
	Dialog oD;
	/**
	 * These are totals for the whole quiz. Each graded answer adds one to exactly one of them, so
	 * their sum is the number of questions answered.
	 */
	int iCorrectAnswer = 0;
	int iIncorrectAnswer = 0;
	
	ImageView oIVNext;
	Intent oIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_questionnaire__true_false);
		oUtility = new Utility();
		
		oIntent = getIntent();
		sSubject = oIntent.getStringExtra("subject");
		// The chapter arrives serialized in the intent. Its TrueFalseFileName picks the asset
		// file, and its number and title fill the heading and the stored result row.
		oChapters = (Chapters) oIntent.getSerializableExtra("selectedchapter");
		System.out.println("Chapter " + oChapters.ChapterNumber + "  " + oChapters.ChapterTitle);
		sQuestionType = oIntent.getStringExtra("questiontype");
		
		String sFileName = oChapters.TrueFalseFileName;
		
		oTF = Typeface.createFromAsset(getAssets(),"opensans_regular.ttf");
		// setHeading reads oChapters and sQuestionType, so it must run after both are taken from
		// the intent.
		setHeading();
		
		oD = new Dialog(this);
		oTVCurrentPosition = (TextView) findViewById(R.id.tvCurrentPosition);
		oTVRight = (TextView) findViewById(R.id.tvRight);
		oTVWrong = (TextView) findViewById(R.id.tvWrong);
		oIVHome = (ImageView) findViewById(R.id.ivHome);
		
		oTVCurrentPosition.setTypeface(oTF);
		oTVRight.setTypeface(oTF);
		oTVWrong.setTypeface(oTF);
		
		System.out.println("Test " + sQuestionType);
		try {
			// The asset path is the subject extra, a slash, then the chapter's file name, for
			// example "biology/" followed by that name.
			oSB = readFile(sSubject + "/" + sFileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			oAL = listQuestions(oSB);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		System.out.println("Questions : " + oAL.size());
		oTVQuestion = (TextView) findViewById(R.id.tvQuestion);
		oTVAnswer1 = (TextView) findViewById(R.id.tvAnswer1);
		oTVAnswer2 = (TextView) findViewById(R.id.tvAnswer2);
		
		oLLHeading = (LinearLayout) findViewById(R.id.llHeading);
		
		oTVQuestion.setTypeface(oTF);
		oTVAnswer1.setTypeface(oTF);
		oTVAnswer2.setTypeface(oTF);
		
		oIVAnswer1 = (ImageView) findViewById(R.id.ivAnswer1);
		oIVAnswer2 = (ImageView) findViewById(R.id.ivAnswer2);
		oIVNext = (ImageView) findViewById(R.id.ivNext);
		
		
		// Starts at the first entry of the random order, and shows that question before any
		// listener is attached.
		iCurrentNumber = 0;
		iQuestionArray = oUtility.getRandomNumber(oAL.size());
		getQuestion(iQuestionArray[iCurrentNumber]);
		
		oTVRight.setText(String.valueOf(iCorrectAnswer));
		oTVWrong.setText(String.valueOf(iIncorrectAnswer));
		
		oIVHome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent oIntent = new Intent();
				oIntent.setClass(getApplicationContext(), LandingScreen.class);
				startActivity(oIntent);
				
			}
		});
		oLLHeading.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent oIntent = new Intent();
				oIntent.setClass(getApplicationContext(), ActivityChapterList.class);
				oIntent.putExtra("subject", sSubject);
				startActivity(oIntent);
				
			}
		});
		oIVNext.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap on Next before an answer has been graded does nothing.
				if(isAnswerClicked) {
					isAnswerClicked = false;
					
					iCurrentNumber++;
					System.out.println("Current : " + iCurrentNumber + " Size : " + oAL.size());
					// After the last question, iCurrentNumber equals the list size (10 for 10
					// questions), so the totals are stored instead of loading another question.
					if(iCurrentNumber >= oAL.size()) {
						// Stores one row per finished quiz: subject, chapter, question type and
						// both counts. Result later lists these rows by subject.
						ContentValues oCV = new ContentValues();
						oCV.put("subject",sSubject);
						oCV.put("chapternumber",oChapters.ChapterNumber);
						oCV.put("chaptertitle",oChapters.ChapterTitle);
						oCV.put("type", sQuestionType);
						oCV.put("correctanswer", iCorrectAnswer);
						oCV.put("incorrectanswer", iIncorrectAnswer);
						
						DBController oDBC = new DBController(getApplicationContext());
						System.out.println(oChapters.ChapterNumber + "  " + oChapters.ChapterTitle + "  " + sQuestionType + "  " + iCorrectAnswer + "  " + iIncorrectAnswer);
						oDBC.insertData(oCV);
						
						Cursor oC = oDBC.getSingleData(sSubject, oChapters.ChapterNumber, sQuestionType);
						oC.moveToFirst();
						oC.close();
						oDBC.close();
						showResult(iCorrectAnswer,iIncorrectAnswer);
					}
					else {
						getQuestion(iQuestionArray[iCurrentNumber]);
					}
				}
				
			}
		});
		
		oTVAnswer1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the first tap on either answer is graded; later taps are ignored until Next
				// clears the flag.
				if(!isAnswerClicked) {
					checkAnswer(v);
				}
			}
		});
		oTVAnswer2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isAnswerClicked) {
					checkAnswer(v);
				}
			}
		});
	}
	
	@SuppressLint("DefaultLocale")
	private void checkAnswer(View oV) {
		String strAnswer = ((TextView) oV).getText().toString();
		isAnswerClicked = true; 
		if (strAnswer.trim().toLowerCase().compareTo(oQuestion.TrueAnswer.trim().toLowerCase()) == 0) {
			iCorrectAnswer++;
			switch (oV.getId()) {
			case R.id.tvAnswer1:
				oIVAnswer1.setBackgroundResource(R.drawable.correct_1);
				break;
			
			case R.id.tvAnswer2:
				oIVAnswer2.setBackgroundResource(R.drawable.correct_1);
				break;
			}
		}
		else {
			iIncorrectAnswer++;
			switch (oV.getId()) {
			case R.id.tvAnswer1:
				oIVAnswer1.setBackgroundResource(R.drawable.incorrect_1);
				break;
			case R.id.tvAnswer2:
				oIVAnswer2.setBackgroundResource(R.drawable.incorrect_1);
				break;
				
			}
			// Also mark the right answer when the wrong one was picked
			if (oTVAnswer1.getText().toString().trim().toLowerCase().compareTo(oQuestion.TrueAnswer.trim().toLowerCase()) == 0) {
				oIVAnswer1.setBackgroundResource(R.drawable.correct_1);
			}
			if (oTVAnswer2.getText().toString().trim().toLowerCase().compareTo(oQuestion.TrueAnswer.trim().toLowerCase()) == 0) {
				oIVAnswer2.setBackgroundResource(R.drawable.correct_1);
			}
		}
		oTVRight.setText(String.valueOf(iCorrectAnswer));
		oTVWrong.setText(String.valueOf(iIncorrectAnswer));
	}
	
	/**
	 * lCorrect and lIncorrect are the quiz totals, so lTotal is the number of questions answered.
	 * The dialog oD is the one created in onCreate.
	 */
	private void showResult(long lCorrect, long lIncorrect) {
		View oView = getLayoutInflater().inflate(R.layout.layout_result, null);
		TextView oTVResult = (TextView) oView.findViewById(R.id.tvResultChapterResult);
		
		TextView oTVOk = (TextView) oView.findViewById(R.id.tvOk);
		Typeface oTF = Typeface.createFromAsset(getAssets(),"opensans_regular.ttf");
		oTVOk.setTypeface(oTF);
		long lTotal = lCorrect + lIncorrect;
		
		// The division is done in float, so the fraction is kept: 2 of 3 shows "66.666664 %".
		float fResult = (100f * lCorrect)/lTotal;
		
		oTVResult.setText("Your correctness is : " + String.valueOf(fResult) + " %");
		
		oD.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touching outside does not close the result; the Ok text dismisses it.
		oD.setCanceledOnTouchOutside(false);
		oD.setContentView(oView);
		oD.show();
		
		oIVNext.setVisibility(View.GONE);
		oTVOk.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				oD.dismiss();
			}
		});
		
	}

	/**
	 * Puts the chapter number in the first heading line and the bracketed title in the second, for
	 * example "( Cells )". It also shows the question type.
	 */
	private void setHeading() {
		oTVHeading1 = (TextView) findViewById(R.id.tvHeading1);
		oTVHeading2 = (TextView) findViewById(R.id.tvHeading2);
		
		oTVHeading1.setTypeface(oTF);
		oTVHeading2.setTypeface(oTF);
		
		oTVHeading1.setText(oChapters.ChapterNumber);
		
		// Narrow screens get no chapter title
		Display oDisplay = getWindowManager().getDefaultDisplay();
		// The width is in pixels, so a 360-pixel display hides the title while a 480-pixel one
		// shows it.
		if(oDisplay.getWidth() < 400) {
			oTVHeading2.setText("");
		}
		else {
			oTVHeading2.setText("( " + oChapters.ChapterTitle + " )");
		}
		oTVQuestionnaireType = (TextView) findViewById(R.id.tvQuestionnaireType);
		oTVQuestionnaireType.setText(sQuestionType);
	}
	
	/**
	 * Reads a UTF-8 asset line by line and joins the lines with no separator. Line breaks between
	 * JSON tokens carry no meaning, so the later parse is unchanged.
	 */
	private StringBuilder readFile(String sFileName) throws IOException {
		AssetManager oAM = getAssets();
		BufferedReader oBR = new BufferedReader(new InputStreamReader(oAM.open(sFileName), "UTF-8"));
		StringBuilder oSB = new StringBuilder();

		String sStr;

		sStr = oBR.readLine();
		while (sStr != null) {
			oSB.append(sStr);
			sStr = oBR.readLine();
		}

		oBR.close();

		return oSB;
	}

	/**
	 * n is a 1-based position into oAL. The position label uses iCurrentNumber, so index 2 of 10
	 * shows "3 / 10". Both answer images are reset to blank so the previous question's marks are
	 * cleared.
	 */
	private void getQuestion(int n) {
		oTVCurrentPosition.setText(String.valueOf(iCurrentNumber + 1) + " / " + String.valueOf(oAL.size()));
		oQuestion = oAL.get(n-1);
		oTVQuestion.setText(oQuestion.Question);

		// Shuffle the order of the two answers
		int[] iRandomAns = oUtility.getRandomNumber(2);

		// The first random value fills the top slot and the second fills the bottom one. With
		// values 2 then 1, Answer2 is shown first.
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				System.out.println("Random Ans : " + iRandomAns[i]);
				if (iRandomAns[i] == 1)
					oTVAnswer1.setText(oQuestion.Answer1);
				else if (iRandomAns[i] == 2)
					oTVAnswer1.setText(oQuestion.Answer2);
			}
			if (i == 1) {
				if (iRandomAns[i] == 1)
					oTVAnswer2.setText(oQuestion.Answer1);
				else if (iRandomAns[i] == 2)
					oTVAnswer2.setText(oQuestion.Answer2);
			}
			
		}
		oIVAnswer1.setBackgroundResource(R.drawable.blank);
		oIVAnswer2.setBackgroundResource(R.drawable.blank);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.questionnaire__true_false, menu);
		return true;
	}

	/**
	 * Parses the whole text as one JSON object and maps each element of its "results" array to a
	 * Question. optString gives "" for a missing key, so a question without "trueans" gets an
	 * empty TrueAnswer.
	 */
	private ArrayList<Question> listQuestions(StringBuilder oSB) throws JSONException  {
		ArrayList<Question> oALQuestions = new ArrayList<Question>();
		System.out.println("STring : " + oSB.toString());
		
		JSONObject oJSONObject = new JSONObject(oSB.toString());
		JSONArray oJSONResults = oJSONObject.optJSONArray("results");
		
		for (int i = 0; i < oJSONResults.length(); i++) {
			JSONObject oJSONQuestion = oJSONResults.optJSONObject(i);
			Question oQuestion = new Question();
			
			oQuestion.Question = oJSONQuestion.optString("question");
			oQuestion.Answer1 = oJSONQuestion.optString("ans1");
			oQuestion.Answer2 = oJSONQuestion.optString("ans2");
			oQuestion.TrueAnswer = oJSONQuestion.optString("trueans");
			oALQuestions.add(oQuestion);
		}
		
		return oALQuestions;
	}
}
