/*
 * Robolectric tests of the launch path: the splash screen opened by a launcher intent, and the two
 * images on LandingScreen.
 */
package com.evneza.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android's launcher does: SplashScreen shows the company name, and after its
 * five seconds it finishes and opens LandingScreen, whose two images open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensLandingScreenAfterFiveSeconds() throws Exception {
		Intent oLauncher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.evneza.biology");
		Activity oSplash = Robolectric.buildActivity(SplashScreen.class, oLauncher).setup().get();
		assertEquals("Evneza", ((TextView) oSplash.findViewById(R.id.tvCompanyName)).getText().toString());
		// Nothing has been started right after setup.
		assertEquals(null, shadowOf(oSplash).getNextStartedActivity());

		// Polls the real clock every 100 ms for up to 8 seconds, so the splash delay must run on
		// real time. If nothing starts in that window, oNext stays null and the call after the
		// loop throws.
		long lEnd = System.currentTimeMillis() + 8000;
		Intent oNext = null;
		while (oNext == null && System.currentTimeMillis() < lEnd) {
			Thread.sleep(100);
			oNext = shadowOf(oSplash).getNextStartedActivity();
		}
		assertEquals(LandingScreen.class.getName(), oNext.getComponent().getClassName());
		// The splash finishes itself as it opens the landing screen.
		assertTrue(oSplash.isFinishing());
		System.out.println("Started " + oNext.getComponent().getShortClassName());
	}

	@Test
	public void landingImagesOpenSubjectsAndImprovement() {
		Activity oLanding = Robolectric.setupActivity(LandingScreen.class);
		oLanding.findViewById(R.id.ivTest).performClick();
		// Each click's intent is read straight away, so getNextStartedActivity returns the intent
		// from that click.
		assertEquals(Activity_Subject.class.getName(),
				shadowOf(oLanding).getNextStartedActivity().getComponent().getClassName());
		oLanding.findViewById(R.id.ivResult).performClick();
		assertEquals(Activity_Improvement.class.getName(),
				shadowOf(oLanding).getNextStartedActivity().getComponent().getClassName());
	}
}
