/*
 * Robolectric tests that reach each quiz through NavigationTest's helpers and answer by finding
 * the slot whose text equals the question's true answer. They check the right and wrong counters,
 * the mark drawables and the saved score. Each quiz ends with assertSaved, which reads the stored
 * row through DBController and then checks and dismisses the result dialog.
 */
package com.evneza.biology;

import static com.evneza.biology.NavigationTest.next;
import static com.evneza.biology.NavigationTest.open;
import static com.evneza.biology.NavigationTest.text;
import static com.evneza.biology.NavigationTest.typeList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The quizzes, started from the question type list as the app starts them, played to their end.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Parallel arrays: index i pairs an answer's text view with the image view that shows its
	 * mark.
	 */
	static final int[] ANSWERS = { R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4 };
	static final int[] MARKS = { R.id.ivAnswer1, R.id.ivAnswer2, R.id.ivAnswer3, R.id.ivAnswer4 };

	/** The answer slot that holds the true answer, or one that does not. */
	static int slot(Activity oQuiz, Question oQuestion, int iSlots, boolean bRight) {
		// Only the first iSlots views are compared: 4 for objective questions and 2 for true or
		// false. With bRight false, the first slot whose text differs from the true answer is
		// returned.
		for (int i = 0; i < iSlots; i++) {
			if (text(oQuiz, ANSWERS[i]).equals(oQuestion.TrueAnswer) == bRight) {
				return i;
			}
		}
		throw new AssertionError("no such answer");
	}

	static void tap(Activity oQuiz, int iSlot) {
		oQuiz.findViewById(ANSWERS[iSlot]).performClick();
	}

	static int mark(Activity oQuiz, int iSlot) {
		// Identifies the mark by the drawable resource its background was created from, so it can
		// be compared with R.drawable ids.
		return shadowOf(oQuiz.findViewById(MARKS[iSlot]).getBackground()).getCreatedFromResId();
	}

	static Activity startType(String sSubject, String sType) {
		// Always uses the subject's first chapter. The position comes from the activity's own
		// oALQuestionType list, so it follows the order that screen built. Any type other than
		// Objective is expected to start Questionnaire_TrueFalse.
		ActivityQuestionTypeList oTypes = typeList(sSubject, 0);
		GridView oGV = (GridView) oTypes.findViewById(R.id.gvQuestionType);
		int iPosition = oTypes.oALQuestionType.indexOf(sType);
		oGV.performItemClick(null, iPosition, iPosition);
		Class<? extends Activity> oClass = sType.equals("Objective") ? QuestionnaireObjective.class
				: Questionnaire_TrueFalse.class;
		return open(oClass, next(oTypes, oClass));
	}

	static void assertSaved(String sSubject, String sType, int iRight, int iWrong, String sPercent, Activity oQuiz) {
		// Columns 4 and 5 of the single row for the first chapter hold the right and wrong counts.
		Cursor oC = new DBController(oQuiz).getSingleData(sSubject, "Chapter 1", sType);
		assertEquals(1, oC.getCount());
		assertEquals(iRight, oC.getInt(4));
		assertEquals(iWrong, oC.getInt(5));
		Dialog oD = ShadowDialog.getLatestDialog();
		assertTrue(oD.isShowing());
		// The percentage appears in Java float form: 2 right out of 3 gives 66.666664, and 2 out
		// of 2 gives 100.0.
		assertEquals("Your correctness is : " + sPercent + " %",
				((TextView) oD.findViewById(R.id.tvResultChapterResult)).getText().toString());
		// The next arrow is hidden once the quiz has ended.
		assertEquals(View.GONE, oQuiz.findViewById(R.id.ivNext).getVisibility());
		oD.findViewById(R.id.tvOk).performClick();
		assertTrue(!oD.isShowing());
	}

	@Test
	public void objectiveQuizScoresEachQuestionOnceAndSavesTheResult() {
		QuestionnaireObjective oQuiz = (QuestionnaireObjective) startType("biology", "Objective");
		assertEquals("Objective", text(oQuiz, R.id.tvQuestionnaireType));
		assertEquals("1 / 3", text(oQuiz, R.id.tvCurrentPosition));

		// Pressing next before answering does not advance, so the position stays 1 / 3.
		oQuiz.findViewById(R.id.ivNext).performClick();
		assertEquals("1 / 3", text(oQuiz, R.id.tvCurrentPosition));

		int iWrong = slot(oQuiz, oQuiz.oQuestion, 4, false);
		int iRight = slot(oQuiz, oQuiz.oQuestion, 4, true);
		// A wrong tap marks the tapped slot incorrect and the true slot correct, and counts one
		// wrong answer. The later tap on the true slot adds nothing, so each question is scored
		// once.
		tap(oQuiz, iWrong);
		assertEquals(R.drawable.incorrect_1, mark(oQuiz, iWrong));
		assertEquals(R.drawable.correct_1, mark(oQuiz, iRight));
		tap(oQuiz, iRight);
		assertEquals("0", text(oQuiz, R.id.tvRight));
		assertEquals("1", text(oQuiz, R.id.tvWrong));

		// Collects the question texts, to check that three different questions are shown across
		// the quiz.
		Set<String> oSeen = new HashSet<String>();
		oSeen.add(oQuiz.oQuestion.Question);
		for (int i = 2; i <= 3; i++) {
			oQuiz.findViewById(R.id.ivNext).performClick();
			assertEquals(i + " / 3", text(oQuiz, R.id.tvCurrentPosition));
			// Moving to the next question resets the marks to blank.
			assertEquals(R.drawable.blank, mark(oQuiz, 0));
			oSeen.add(oQuiz.oQuestion.Question);
			iRight = slot(oQuiz, oQuiz.oQuestion, 4, true);
			tap(oQuiz, iRight);
			assertEquals(R.drawable.correct_1, mark(oQuiz, iRight));
		}
		assertEquals(3, oSeen.size());
		assertEquals("2", text(oQuiz, R.id.tvRight));
		// Pressing next on the last question ends the quiz with 2 right and 1 wrong.
		oQuiz.findViewById(R.id.ivNext).performClick();
		assertSaved("biology", "Objective", 2, 1, "66.666664", oQuiz);
	}

	@Test
	public void trueFalseQuizScoresAndSavesTheResult() {
		Questionnaire_TrueFalse oQuiz = (Questionnaire_TrueFalse) startType("biology", "True or False");
		assertEquals("True or False", text(oQuiz, R.id.tvQuestionnaireType));
		oQuiz.findViewById(R.id.ivNext).performClick();
		assertEquals("1 / 3", text(oQuiz, R.id.tvCurrentPosition));
		for (int i = 1; i <= 3; i++) {
			int iRight = slot(oQuiz, oQuiz.oQuestion, 2, true);
			// The second question is answered wrong on purpose; 1 - iRight is the other of the two
			// slots.
			int iTapped = i == 2 ? 1 - iRight : iRight;
			tap(oQuiz, iTapped);
			// The second tap changes nothing. On question 2 the wrong slot keeps its incorrect
			// mark; on the others the unchosen slot stays blank.
			tap(oQuiz, 1 - iTapped);
			assertEquals(i == 2 ? R.drawable.incorrect_1 : R.drawable.blank, mark(oQuiz, 1 - iRight));
			assertEquals(R.drawable.correct_1, mark(oQuiz, iRight));
			oQuiz.findViewById(R.id.ivNext).performClick();
		}
		assertEquals("2", text(oQuiz, R.id.tvRight));
		assertEquals("1", text(oQuiz, R.id.tvWrong));
		assertSaved("biology", "True or False", 2, 1, "66.666664", oQuiz);
	}

	@Test
	public void fillInTheBlankRunsTheObjectiveQuizOnTheFillBlankFile() {
		// Takes the physics first chapter from a type list's starting intent and opens the fill-in
		// screen directly, with the type passed as an extra.
		Chapters oChapter = (Chapters) typeList("physics", 0).getIntent().getSerializableExtra("selectedchapter");
		Intent oIntent = new Intent().putExtra("subject", "physics").putExtra("selectedchapter", oChapter)
				.putExtra("questiontype", "Fill in the Blank");
		QuestionnaireFillIn oQuiz = open(QuestionnaireFillIn.class, oIntent);
		assertEquals("1 / 2", text(oQuiz, R.id.tvCurrentPosition));
		// Questions of this type show their blank as underscores.
		assertTrue(oQuiz.oQuestion.Question.contains("____"));
		for (int i = 0; i < 2; i++) {
			tap(oQuiz, slot(oQuiz, oQuiz.oQuestion, 4, true));
			oQuiz.findViewById(R.id.ivNext).performClick();
		}
		// Both questions are answered right, so 2 of 2 gives 100.0.
		assertSaved("physics", "Fill in the Blank", 2, 0, "100.0", oQuiz);
	}

	@Test
	public void headingOpensTheSubjectsChaptersAndHomeTheLandingScreen() {
		for (String sType : new String[] { "Objective", "True or False" }) {
			Activity oQuiz = startType("biology", sType);
			// The heading starts the chapter list for the quiz's subject, checked by opening it
			// from that intent; the home image then starts LandingScreen.
			oQuiz.findViewById(R.id.llHeading).performClick();
			Activity oChapters = open(ActivityChapterList.class, next(oQuiz, ActivityChapterList.class));
			assertEquals("Biology", text(oChapters, R.id.tvSubjectHeading));
			oQuiz.findViewById(R.id.ivHome).performClick();
			next(oQuiz, LandingScreen.class);
		}
	}
}
