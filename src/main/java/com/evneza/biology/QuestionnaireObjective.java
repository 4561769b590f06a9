/*
 * Runs one quiz session for a chapter. onCreate picks a question file from the intent's question
 * type, reads it from the app assets, parses its JSON "results" array into Question objects and
 * shows them in the order given by Utility.getRandomNumber. getQuestion fills the question and
 * four answer views in a shuffled order and clears the marks. The first tap on an answer calls
 * checkAnswer, which scores it, marks the images and sets isAnswerClicked. Next is ignored until
 * that flag is set; it then moves on or, past the last question, stores the totals through
 * DBController and opens the result dialog.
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
import android.text.Html;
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

public class QuestionnaireObjective extends Activity {
	
	
	TextView oTVQuestion, oTVAnswer1, oTVAnswer2, oTVAnswer3, oTVAnswer4, oTVHeading1, oTVHeading2, oTVQuestionnaireType, oTVCurrentPosition, oTVRight, oTVWrong;
	ImageView oIVAnswer1, oIVAnswer2, oIVAnswer3, oIVAnswer4, oIVNext, oIVHome;
	ArrayList<Question> oAL;
	StringBuilder oSB;
	Utility oUtility;
	Question oQuestion;
	/**
	 * Zero-based position in iQuestionArray of the question on screen; it also drives the "n /
	 * total" label and the end-of-session check.
	 */
	int iCurrentNumber;
	int iCorrectAnswer = 0;
	int iIncorrectAnswer = 0;
	/**
	 * Question order for the session; getQuestion uses each entry as a 1-based index into oAL.
	 */
	int iQuestionArray[];
	Typeface oTF;
	String sQuestionType, sSubject;
	Intent oIntent;
	Chapters oChapters;
	/**
	 * One dialog is kept for the result so onBackPressed can dismiss it whether or not a result
	 * was shown.
	 */
	Dialog oD;
	LinearLayout oLLHeading;
	/**
	 * Set by checkAnswer and cleared by Next, so each question is scored once and Next cannot skip
	 * a question that has not been answered.
	 */
	boolean isAnswerClicked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_questionnaire_objective);
		
		oUtility = new Utility();
		
		oIntent = getIntent();
		// The chapter arrives serialized in the intent; its file names and titles feed the file
		// choice, the heading and the saved result.
		oChapters = (Chapters) oIntent.getSerializableExtra("selectedchapter");
		
		
		System.out.println("Chapter " + oChapters.ChapterNumber + "  " + oChapters.ChapterTitle);
		
		sQuestionType = oIntent.getStringExtra("questiontype");
		
		String sFileName = null;
		
		// The question type chooses the asset file; the fill-in-the-blank branch uses one fixed
		// file name whatever the chapter.
		if(sQuestionType.equalsIgnoreCase("Objective"))
		{
			sFileName = oChapters.ObjectiveFileName;
		}
		else if(sQuestionType.equalsIgnoreCase("True or False"))
		{
			sFileName = oChapters.TrueFalseFileName;
		}		
		else if(sQuestionType.equalsIgnoreCase("Fill in the Blank"))
		{
			sFileName = "Chapter-1_fillblank.html";
		}
		
		oTF = Typeface.createFromAsset(getAssets(), "opensans_regular.ttf");
		
		oD = new Dialog(this);
		
		// setHeading reads oChapters, oTF and sQuestionType, so it has to run after they are set
		// above.
		setHeading();
		
		oTVCurrentPosition = (TextView) findViewById(R.id.tvCurrentPosition);
		oTVRight = (TextView) findViewById(R.id.tvRight);
		oTVWrong = (TextView) findViewById(R.id.tvWrong);
		oLLHeading = (LinearLayout) findViewById(R.id.llHeading);
		oIVHome = (ImageView) findViewById(R.id.ivHome);
		
		oTVCurrentPosition.setTypeface(oTF);
		oTVRight.setTypeface(oTF);
		oTVWrong.setTypeface(oTF);
		
		System.out.println("Test " + sQuestionType);
		
		sSubject = oIntent.getStringExtra("subject");
		
		// To read the assets, JSON file
		try {
			// Assets are read from a folder named after the subject, with the chosen file name
			// appended after a slash.
			oSB = readFile(sSubject + "/" + sFileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// To list all the questions
		try {
			oAL = listQuestions(oSB);
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		
		System.out.println("Questions : " + oAL.size());
		
		oTVQuestion = (TextView) findViewById(R.id.tvQuestion);
		oTVAnswer1 = (TextView) findViewById(R.id.tvAnswer1);
		oTVAnswer2 = (TextView) findViewById(R.id.tvAnswer2);
		oTVAnswer3 = (TextView) findViewById(R.id.tvAnswer3);
		oTVAnswer4 = (TextView) findViewById(R.id.tvAnswer4);
		
		oIVAnswer1 = (ImageView) findViewById(R.id.ivAnswer1);
		oIVAnswer2 = (ImageView) findViewById(R.id.ivAnswer2);
		oIVAnswer3 = (ImageView) findViewById(R.id.ivAnswer3);
		oIVAnswer4 = (ImageView) findViewById(R.id.ivAnswer4);
		
		oIVNext = (ImageView) findViewById(R.id.ivNext);

		oTVQuestion.setTypeface(oTF);
		oTVAnswer1.setTypeface(oTF);
		oTVAnswer2.setTypeface(oTF);
		oTVAnswer3.setTypeface(oTF);
		oTVAnswer4.setTypeface(oTF);
		
		// Start at the first slot of the order obtained for oAL.size() questions.
		iCurrentNumber = 0;
		
		iQuestionArray = oUtility.getRandomNumber(oAL.size());
	
		
		// To assign questions in random first time		
		getQuestion(iQuestionArray[iCurrentNumber]);
		
		// Show both counters at zero before any answer.
		oTVRight.setText(String.valueOf(iCorrectAnswer));
		oTVWrong.setText(String.valueOf(iIncorrectAnswer));
		
		// OnClick function for changing the chapter
	    oLLHeading.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Opens the chapter list for the same subject so another chapter can be picked.
				Intent oIntent = new Intent();
	            
	            oIntent.setClass(getApplicationContext(), ActivityChapterList.class);                
	            oIntent.putExtra("subject", sSubject);
	            
	            startActivity(oIntent);
				
			}
		});
	    
	    oIVHome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent oIntent = new Intent();
	            
	            oIntent.setClass(getApplicationContext(), LandingScreen.class);                
	            
	            startActivity(oIntent);
				
			}
		});
	  
	   
		
		// Next button actions
		oIVNext.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Until an answer has been scored, Next does nothing.
				if(isAnswerClicked)
				{
				
				isAnswerClicked = false;
				
				iCurrentNumber++;
				
				System.out.println("Current : " + iCurrentNumber + " Size : " + oAL.size());
				
				// Past the last question: with 10 questions, the Next after the tenth answer
				// raises iCurrentNumber to 10 and ends the session.
				if(iCurrentNumber >= oAL.size())
				{
					// Insert into the database					
					
					ContentValues oCV = new ContentValues();
					
					// The session is stored as subject, chapter number and title, question type
					// and both totals.
					oCV.put("subject", sSubject);
					oCV.put("chapternumber", oChapters.ChapterNumber);
					oCV.put("chaptertitle", oChapters.ChapterTitle);
					oCV.put("type", sQuestionType);
					oCV.put("correctanswer", iCorrectAnswer);
					oCV.put("incorrectanswer", iIncorrectAnswer);
					
					DBController oDBC = new DBController(getApplicationContext());
					
					System.out.println(oChapters.ChapterNumber + "  " + oChapters.ChapterTitle + "  " + sQuestionType + "  " + iCorrectAnswer + "  " + iIncorrectAnswer);
					
					oDBC.insertData(oCV);
					
					
					System.out.println("Subject " + sSubject + " " + oChapters.ChapterNumber + "  " + sQuestionType);
					
					// Reads back the stored row for the same subject, chapter and type; only the
					// log line uses it, and the cursor and controller are closed before the dialog
					// opens.
					Cursor oC = oDBC.getSingleData(sSubject, oChapters.ChapterNumber, sQuestionType);
					
					
					oC.moveToFirst();
					
					
					System.out.println("Result : " + oC.getString(0) + " " + oC.getLong(5) + " " + oC.getLong(5));
					oC.close();
					oDBC.close();
					
					
					// Show the result
					
					showResult(iCorrectAnswer, iIncorrectAnswer);
				}
				else
				{
					// Otherwise show the next question in the stored order.
					getQuestion(iQuestionArray[iCurrentNumber]);
				}
				}
				
			}
		});
		
	    // When clicking answer	    
		oTVAnswer1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The same guard on all four answer views lets only the first tap per question be
				// scored.
				if(!isAnswerClicked)
				checkAnswer(v);
			}
		});
		
		oTVAnswer2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				if(!isAnswerClicked)
				checkAnswer(v);
			}
		});
		
		oTVAnswer3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				if(!isAnswerClicked)
				checkAnswer(v);
			}
		});
		
		oTVAnswer4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				if(!isAnswerClicked)
				checkAnswer(v);
			}
		});				
		
		// These numbers are only logged; the answer order used on screen is drawn separately in
		// getQuestion.
		int iNum[] = oUtility.getRandomNumber(4);
		
		for(int i=0; i<4; i++)
		{
			System.out.println("Number " + iNum[i]);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}
	
	// Read File function
		private StringBuilder readFile(String sFileName) throws IOException
		{
			AssetManager oAM = getAssets();
	        
	        BufferedReader oBR = new BufferedReader(new InputStreamReader(oAM.open(sFileName), "UTF-8"));
	            
	        // Lines are appended without separators, so the result is the file's text with its
	        // line breaks removed; JSON parsing still works because breaks between tokens are only
	        // whitespace.
	        StringBuilder oSB = new StringBuilder();
	            
	        String sStr = oBR.readLine();
	            
	            while(sStr != null)
	            {
	                oSB.append(sStr);
	                
	                sStr =  oBR.readLine();
	            }
	            
	            oBR.close();
	            
	            return oSB;
		}
				
	// JSON Parsing function
	private ArrayList<Question> listQuestions(StringBuilder oSB) throws JSONException
	{
		
		ArrayList<Question> oALQuestions = new ArrayList<Question>();
		
		System.out.println("STring : " + oSB.toString());
		
		// The asset must hold one JSON object whose "results" array lists the questions in file
		// order.
		JSONArray oJSONResults = new JSONObject(oSB.toString()).optJSONArray("results");
		
        for(int i=0; i<oJSONResults.length(); i++)
        {
        	JSONObject oJSONQuestion = oJSONResults.optJSONObject(i);
        	
        	Question oQuestion = new Question();
        	
        	// optString yields an empty string for a missing key, so a question without "ans4"
        	// shows an empty fourth answer.
        	oQuestion.Question = oJSONQuestion.optString("question");
        	oQuestion.Answer1 = oJSONQuestion.optString("ans1");
        	oQuestion.Answer2 = oJSONQuestion.optString("ans2");
        	oQuestion.Answer3 = oJSONQuestion.optString("ans3");
        	oQuestion.Answer4 = oJSONQuestion.optString("ans4");
        	oQuestion.TrueAnswer = oJSONQuestion.optString("trueans");
        	
        	
        	oALQuestions.add(oQuestion);
        }
        
        return oALQuestions;
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		
		// Also dismisses the result dialog, if it is showing, as the activity closes.
		if(oD != null)
		{
			oD.dismiss();
		}
	    
	    
	}
	
	// Function for Showing the result
	
	private void showResult(long lCorrect, long lIncorrect)
	{
		View oView = this.getLayoutInflater().inflate(R.layout.layout_result, null);
		
		TextView oTVResult = (TextView) oView.findViewById(R.id.tvResultChapterResult);
		TextView oTVOk = (TextView) oView.findViewById(R.id.tvOk);
		
		Typeface oTF = Typeface.createFromAsset(getAssets(), "opensans_regular.ttf");		
		
		oTVOk.setTypeface(oTF);
		
		// The total equals the number of questions answered, because each scored answer adds one
		// to exactly one of the two counters.
		long lTotal = (lCorrect + lIncorrect);
				
		// The division is done in float, so the fraction is kept. For example, 7 correct of 9
		// gives "77.77778 %". lTotal is at least 1 here, because Next only reaches this point after
		// an answer has been scored.
		float fResult = ((lCorrect * 100f) / lTotal);
		
		oTVResult.setText("Your correctness is : " + String.valueOf(fResult) + " %");
		
		// On a Dialog, requestWindowFeature has to come before setContentView.
		oD.requestWindowFeature(Window.FEATURE_NO_TITLE);
		oD.setCanceledOnTouchOutside(false);
		oD.setContentView(oView);
		oD.show();
		
		// Hiding Next stops further clicks from running the end-of-session save again.
		oIVNext.setVisibility(View.GONE);		
		
		oTVOk.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				oD.dismiss();
			}
		});
	}
	
	private void setHeading()
	{
		
		oTVHeading1 = (TextView) findViewById(R.id.tvHeading1);
		oTVHeading2 = (TextView) findViewById(R.id.tvHeading2);
		
		oTVHeading1.setTypeface(oTF);
		oTVHeading2.setTypeface(oTF);
		
		oTVHeading1.setText(oChapters.ChapterNumber);
		
		Display oDisplay = getWindowManager().getDefaultDisplay();
		
		// Displays narrower than 400 pixels show only the chapter number and leave the title out.
		if(oDisplay.getWidth() < 400)
		{
			oTVHeading2.setText("");
		}
		else
		{
			oTVHeading2.setText("( " + oChapters.ChapterTitle + " )");
		}	
		
		oTVQuestionnaireType = (TextView) findViewById(R.id.tvQuestionnaireType);		
		oTVQuestionnaireType.setText(sQuestionType);							
		
	}
	
	@SuppressLint("DefaultLocale") private void checkAnswer(View oV)
	{
		// The tapped text is compared with TrueAnswer after both pass through the same HTML
		// conversion, trimming and lower-casing, so markup and letter case do not affect scoring.
		String strAnswer = ((TextView)oV).getText().toString();
		
		// Set first so the answer listeners ignore any further taps on this question.
		isAnswerClicked = true;
		
		
		if(strAnswer.trim().toLowerCase().compareTo(Html.fromHtml(oQuestion.TrueAnswer).toString().trim().toLowerCase()) == 0)
		{
			iCorrectAnswer++;
			
			// Marks the image beside whichever answer view was tapped; any other view id leaves
			// the marks unchanged.
			switch (oV.getId()) 
			{
				case R.id.tvAnswer1:				
					oIVAnswer1.setBackgroundResource(R.drawable.correct_1);
					break;
	
				case R.id.tvAnswer2:
					oIVAnswer2.setBackgroundResource(R.drawable.correct_1);
					break;
					
				case R.id.tvAnswer3:				
					oIVAnswer3.setBackgroundResource(R.drawable.correct_1);
					break;
	
				case R.id.tvAnswer4:				
					oIVAnswer4.setBackgroundResource(R.drawable.correct_1);
					break;
	
				default:
					break;
			}						
		}
		else
		{
			iIncorrectAnswer++;

			switch (oV.getId()) 
			{
				case R.id.tvAnswer1:				
					oIVAnswer1.setBackgroundResource(R.drawable.incorrect_1);
					break;
	
				case R.id.tvAnswer2:
					oIVAnswer2.setBackgroundResource(R.drawable.incorrect_1);
					break;
					
				case R.id.tvAnswer3:				
					oIVAnswer3.setBackgroundResource(R.drawable.incorrect_1);
					break;
	
				case R.id.tvAnswer4:				
					oIVAnswer4.setBackgroundResource(R.drawable.incorrect_1);
					break;
	
				default:
					break;
			}			
			
			// After a wrong answer, every view whose text equals the correct answer is marked as
			// well; this comparison trims but keeps letter case.
			if(oTVAnswer1.getText().toString().trim().compareTo(Html.fromHtml(oQuestion.TrueAnswer).toString().trim()) == 0)
			{
				oIVAnswer1.setBackgroundResource(R.drawable.correct_1);
			}
			
			if(oTVAnswer2.getText().toString().trim().compareTo(Html.fromHtml(oQuestion.TrueAnswer).toString().trim()) == 0)
			{
				oIVAnswer2.setBackgroundResource(R.drawable.correct_1);
			}
			
			if(oTVAnswer3.getText().toString().trim().compareTo(Html.fromHtml(oQuestion.TrueAnswer).toString().trim()) == 0)
			{
				oIVAnswer3.setBackgroundResource(R.drawable.correct_1);
			}
			
			if(oTVAnswer4.getText().toString().trim().compareTo(Html.fromHtml(oQuestion.TrueAnswer).toString().trim()) == 0)
			{
				oIVAnswer4.setBackgroundResource(R.drawable.correct_1);
			}
		}
		
		// Refresh both counters after every scored answer.
		oTVRight.setText(String.valueOf(iCorrectAnswer));
		oTVWrong.setText(String.valueOf(iIncorrectAnswer));
		
	}
	
	private void getQuestion(int n)
	{
		// The label counts from 1, so iCurrentNumber 0 with 12 questions shows "1 / 12".
		oTVCurrentPosition.setText(String.valueOf(iCurrentNumber + 1) + " / " + String.valueOf(oAL.size()));
		
		
		// n is treated as 1-based, so 1 selects the first parsed question.
		oQuestion = oAL.get(n - 1);
		
		oTVQuestion.setText(Html.fromHtml(oQuestion.Question));
		
		// Each of the four entries picks which stored answer (1 to 4) goes into the matching view;
		// an entry outside 1 to 4 leaves that view with its previous text.
		int iRandomAns[] = oUtility.getRandomNumber(4);
		
		for(int i=0; i<4; i++)
		{
			if(i == 0)
			{
				System.out.println("Random Ans : " + iRandomAns[i]);				
				
				if(iRandomAns[i] == 1)
				{
					oTVAnswer1.setText(Html.fromHtml(oQuestion.Answer1));
				}
				else if(iRandomAns[i] == 2)
				{
					oTVAnswer1.setText(Html.fromHtml(oQuestion.Answer2));
				}
				else if(iRandomAns[i] == 3)
				{
					oTVAnswer1.setText(Html.fromHtml(oQuestion.Answer3));
				}
				else if(iRandomAns[i] == 4)
				{
					oTVAnswer1.setText(Html.fromHtml(oQuestion.Answer4));
				}
			}
			
			if(i == 1)
			{
				if(iRandomAns[i] == 1)
				{
					oTVAnswer2.setText(Html.fromHtml(oQuestion.Answer1));
				}
				else if(iRandomAns[i] == 2)
				{
					oTVAnswer2.setText(Html.fromHtml(oQuestion.Answer2));
				}
				else if(iRandomAns[i] == 3)
				{
					oTVAnswer2.setText(Html.fromHtml(oQuestion.Answer3));
				}
				else if(iRandomAns[i] == 4)
				{
					oTVAnswer2.setText(Html.fromHtml(oQuestion.Answer4));
				}
			}
			
			if(i == 2)
			{
				if(iRandomAns[i] == 1)
				{
					oTVAnswer3.setText(Html.fromHtml(oQuestion.Answer1));
				}
				else if(iRandomAns[i] == 2)
				{
					oTVAnswer3.setText(Html.fromHtml(oQuestion.Answer2));
				}
				else if(iRandomAns[i] == 3)
				{
					oTVAnswer3.setText(Html.fromHtml(oQuestion.Answer3));
				}
				else if(iRandomAns[i] == 4)
				{
					oTVAnswer3.setText(Html.fromHtml(oQuestion.Answer4));
				}
			}
			
			if(i == 3)
			{
				if(iRandomAns[i] == 1)
				{
					oTVAnswer4.setText(Html.fromHtml(oQuestion.Answer1));
				}
				else if(iRandomAns[i] == 2)
				{
					oTVAnswer4.setText(Html.fromHtml(oQuestion.Answer2));
				}
				else if(iRandomAns[i] == 3)
				{
					oTVAnswer4.setText(Html.fromHtml(oQuestion.Answer3));
				}
				else if(iRandomAns[i] == 4)
				{
					oTVAnswer4.setText(Html.fromHtml(oQuestion.Answer4));
				}
			}
		}
		
		// Clear the previous question's marks so the new question starts unmarked.
		oIVAnswer1.setBackgroundResource(R.drawable.blank);		
		oIVAnswer2.setBackgroundResource(R.drawable.blank);	
		oIVAnswer3.setBackgroundResource(R.drawable.blank);	
		oIVAnswer4.setBackgroundResource(R.drawable.blank);															
	}
}
