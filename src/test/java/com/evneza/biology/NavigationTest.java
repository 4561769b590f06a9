/*
 * Robolectric tests that drive the subject picker, chapter list and question type list by clicking
 * views, reading the intent each screen started, and opening the next screen from that intent.
 * QuizTest and ResultTest import the static helpers: next checks and returns the next started
 * intent, open builds an activity from it, and typeList chains both through a subject and a
 * chapter position.
 */
package com.evneza.biology;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Subject picker, chapter list and question type list, as the screens hand on their intents.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Takes the next intent Robolectric recorded as started by the activity and fails unless it
	 * targets the expected class. Each call consumes that intent, so a second call reads the one
	 * after it.
	 */
	static Intent next(Activity oActivity, Class<?> oExpected) {
		Intent oIntent = shadowOf(oActivity).getNextStartedActivity();
		assertEquals(oExpected.getName(), oIntent.getComponent().getClassName());
		return oIntent;
	}

	static <T extends Activity> T open(Class<T> oClass, Intent oIntent) {
		// setup() takes the activity through create, start and resume, so its views and adapters
		// are bound before the test reads them.
		return Robolectric.buildActivity(oClass, oIntent).setup().get();
	}

	static String text(Activity oActivity, int iId) {
		return ((TextView) oActivity.findViewById(iId)).getText().toString();
	}

	/**
	 * Any subject other than biology or chemistry clicks the physics image. The chapter grid is
	 * clicked by position, with a null view and the position also passed as the id.
	 */
	static ActivityQuestionTypeList typeList(String sSubject, int iChapter) {
		Activity oSubject = Robolectric.setupActivity(Activity_Subject.class);
		oSubject.findViewById(sSubject.equals("biology") ? R.id.ivBiology
				: sSubject.equals("chemistry") ? R.id.ivChemistry : R.id.ivPhysics).performClick();
		Activity oChapters = open(ActivityChapterList.class, next(oSubject, ActivityChapterList.class));
		GridView oGV = (GridView) oChapters.findViewById(R.id.gvChapters);
		oGV.performItemClick(null, iChapter, iChapter);
		return open(ActivityQuestionTypeList.class, next(oChapters, ActivityQuestionTypeList.class));
	}

	/**
	 * Each item is rendered through the adapter's getView and its text is read. The cast expects
	 * each item view's root to be a TextView.
	 */
	static List<String> types(Activity oTypeList) {
		GridView oGV = (GridView) oTypeList.findViewById(R.id.gvQuestionType);
		String[] sTypes = new String[oGV.getAdapter().getCount()];
		for (int i = 0; i < sTypes.length; i++) {
			sTypes[i] = ((TextView) oGV.getAdapter().getView(i, null, oGV)).getText().toString();
		}
		return Arrays.asList(sTypes);
	}

	@Test
	public void subjectsOpenTheirChaptersInOneColumn() {
		Activity oSubject = Robolectric.setupActivity(Activity_Subject.class);
		int[] iImages = { R.id.ivBiology, R.id.ivChemistry, R.id.ivPhysics };
		String[] sSubjects = { "biology", "chemistry", "physics" };
		String[] sFirstTitles = { "Nutrition in Plants", "Acids, Bases and Salts", "Heat" };
		// next reads each click's intent straight away, so the three intents do not pile up in the
		// queue.
		for (int i = 0; i < 3; i++) {
			oSubject.findViewById(iImages[i]).performClick();
			Intent oIntent = next(oSubject, ActivityChapterList.class);
			assertEquals(sSubjects[i], oIntent.getStringExtra("subject"));

			Activity oChapters = open(ActivityChapterList.class, oIntent);
			// The heading is the subject extra with its first letter upper-cased, so "chemistry"
			// gives "Chemistry".
			assertEquals(sSubjects[i].substring(0, 1).toUpperCase() + sSubjects[i].substring(1),
					text(oChapters, R.id.tvSubjectHeading));
			GridView oGV = (GridView) oChapters.findViewById(R.id.gvChapters);
			assertEquals(1, oGV.getNumColumns());
			assertEquals(2, oGV.getAdapter().getCount());
			Chapters oFirst = (Chapters) oGV.getAdapter().getItem(0);
			assertEquals("Chapter 1", oFirst.ChapterNumber);
			assertEquals(sFirstTitles[i], oFirst.ChapterTitle);
		}
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void wideScreensGetTwoColumnsAndTheChapterTitle() {
		// Opens the chapter list straight from an intent. Under the w480dp qualifier the grid has
		// two columns, against one at the default size in the test above.
		Activity oChapters = open(ActivityChapterList.class, new Intent().putExtra("subject", "physics"));
		assertEquals(2, ((GridView) oChapters.findViewById(R.id.gvChapters)).getNumColumns());

		// Position 1 selects the second chapter, whose title shows in the second heading inside
		// parentheses.
		Activity oTypes = typeList("physics", 1);
		assertEquals("Chapter 2", text(oTypes, R.id.tvQuestionTypeHeading1));
		assertEquals("( Motion and Time )", text(oTypes, R.id.tvQuestionTypeHeading2));
	}

	@Test
	public void trueOrFalseIsOfferedForBiologyOnly() {
		ActivityQuestionTypeList oTypes = typeList("biology", 0);
		assertEquals(Arrays.asList("Objective", "True or False"), types(oTypes));
		assertEquals("Chapter 1", text(oTypes, R.id.tvQuestionTypeHeading1));
		// For biology's first chapter the second heading stays empty.
		assertEquals("", text(oTypes, R.id.tvQuestionTypeHeading2));
		assertEquals(Arrays.asList("Objective"), types(typeList("chemistry", 0)));

		// A chemistry chapter that names a true/false file still offers only Objective.
		Chapters oChapter = (Chapters) oTypes.getIntent().getSerializableExtra("selectedchapter");
		// The chapter object comes from the biology type list's own starting intent, so only the
		// subject extra differs from that run.
		Intent oIntent = new Intent().putExtra("subject", "chemistry").putExtra("selectedchapter", oChapter);
		assertEquals(Arrays.asList("Objective"), types(open(ActivityQuestionTypeList.class, oIntent)));
	}
}
