/*
 * Robolectric tests that insert score rows directly through DBController, then open the
 * per-subject Result screen and the Activity_Improvement screen. Each list row is read as its
 * texts joined with bars, plus a colour name. They check how rows are summed per chapter and type,
 * which rows the improvement list keeps, the colour bands, and the toast shown when no row
 * matches.
 */
package com.evneza.biology;

import static com.evneza.biology.NavigationTest.next;
import static com.evneza.biology.NavigationTest.open;
import static com.evneza.biology.NavigationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The per-subject result list and the improvement list, over scores saved as the quizzes save them.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/**
	 * The three status colours compared against a row's vStatus background; any other colour reads
	 * as "?".
	 */
	static final int GREEN = Color.rgb(133, 201, 2), ORANGE = Color.rgb(250, 187, 11), RED = Color.rgb(255, 56, 4);

	/**
	 * Writes one score row. The chapter title is built from the chapter, so "Chapter 2" gives
	 * "Title of Chapter 2".
	 */
	static void save(String sSubject, String sChapter, String sType, int iRight, int iWrong) {
		ContentValues oCV = new ContentValues();
		oCV.put("subject", sSubject);
		oCV.put("chapternumber", sChapter);
		oCV.put("chaptertitle", "Title of " + sChapter);
		oCV.put("type", sType);
		oCV.put("correctanswer", iRight);
		oCV.put("incorrectanswer", iWrong);
		new DBController(RuntimeEnvironment.getApplication()).insertData(oCV);
	}

	/** The bound row's texts, joined with "|", and its status colour. */
	static String row(Activity oActivity, int iList, int iPosition) {
		ListView oLV = (ListView) oActivity.findViewById(iList);
		View oRow = oLV.getAdapter().getView(iPosition, null, oLV);
		StringBuilder oSB = new StringBuilder();
		for (int iId : new int[] { R.id.tvSubject, R.id.tvResultChapterTitle, R.id.tvResultType,
				R.id.tvResultCorrect, R.id.tvResultIncorrect, R.id.tvPercentage }) {
			// Texts are trimmed before joining, so padding around a value does not affect the
			// comparison.
			oSB.append(((TextView) oRow.findViewById(iId)).getText().toString().trim()).append('|');
		}
		// The cast expects the status view's background to be a plain colour drawable.
		int iColour = ((ColorDrawable) oRow.findViewById(R.id.vStatus).getBackground()).getColor();
		return oSB.append(iColour == GREEN ? "green" : iColour == ORANGE ? "orange" : iColour == RED ? "red" : "?")
				.toString();
	}

	static int count(Activity oActivity, int iList) {
		return ((ListView) oActivity.findViewById(iList)).getAdapter().getCount();
	}

	@Test
	public void resultListSumsEachChapterAndTypeOfTheSubject() {
		// The two biology Chapter 1 Objective rows sum into one list row: 3+4 = 7 right and 1+2 =
		// 3 wrong, which is 70.00 %. True or False gives 2 of 5 (40.00 %), Chapter 2 gives 1 of 3
		// (33.33 %), and the chemistry row is left out.
		save("biology", "Chapter 1", "Objective", 3, 1);
		save("biology", "Chapter 1", "Objective", 4, 2);
		save("biology", "Chapter 1", "True or False", 2, 3);
		save("biology", "Chapter 2", "Objective", 1, 2);
		save("chemistry", "Chapter 1", "Objective", 3, 0);

		Activity oChapters = open(ActivityChapterList.class, new Intent().putExtra("subject", "biology"));
		oChapters.findViewById(R.id.tvSubjectResult).performClick();
		Activity oResult = open(Result.class, next(oChapters, Result.class));
		assertEquals("Biology", text(oResult, R.id.tvSubjectHeading));
		assertEquals(3, count(oResult, R.id.lvResult));
		// The colour bands as checked here: 70 % is green, 40 % orange and 33.33 % red.
		assertEquals("Chapter 1|( Title of Chapter 1 )|Objective|7|3|70.00 %|green", row(oResult, R.id.lvResult, 0));
		assertEquals("Chapter 1|( Title of Chapter 1 )|True or False|2|3|40.00 %|orange",
				row(oResult, R.id.lvResult, 1));
		assertEquals("Chapter 2|( Title of Chapter 2 )|Objective|1|2|33.33 %|red", row(oResult, R.id.lvResult, 2));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void improvementListsEverySubjectAtOrBelowHalf() {
		// Biology at 60 % is left out, while chemistry at exactly 50 % and physics at 0 % stay in,
		// so the bound is at or below one half.
		save("biology", "Chapter 1", "Objective", 6, 4);
		save("chemistry", "Chapter 2", "Objective", 5, 5);
		save("physics", "Chapter 1", "Fill in the Blank", 0, 2);

		Activity oLanding = Robolectric.setupActivity(LandingScreen.class);
		oLanding.findViewById(R.id.ivResult).performClick();
		Activity oImprovement = open(Activity_Improvement.class, next(oLanding, Activity_Improvement.class));
		assertEquals(2, count(oImprovement, R.id.lvCombineResult));
		// Improvement rows show the subject in capitals, the bare title, and the type as "- ( type
		// )"; 50 % still shows orange.
		assertEquals("CHEMISTRY|Title of Chapter 2|- ( Objective )|5|5|50.00 %|orange",
				row(oImprovement, R.id.lvCombineResult, 0));
		assertEquals("PHYSICS|Title of Chapter 1|- ( Fill in the Blank )|0|2|0.00 %|red",
				row(oImprovement, R.id.lvCombineResult, 1));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void bothListsSayNoDataFoundWhenNothingMatches() {
		save("biology", "Chapter 1", "Objective", 3, 0);
		// Only a biology row exists, so the physics result list is empty and a toast reports it.
		open(Result.class, new Intent().putExtra("subject", "physics"));
		assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
		// Clearing the toast record means the next check sees only the improvement screen's toast.
		ShadowToast.reset();
		Robolectric.setupActivity(Activity_Improvement.class);
		// The one saved row is at 100 %, above one half, so the improvement list is empty too.
		assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
	}
}
