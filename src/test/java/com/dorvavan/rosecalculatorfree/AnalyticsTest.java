/*
 * Checks the analytics hits of the feedback screen by reading the library's log, not network
 * traffic. Opening the screen must save a screenview hit, and a four-star rating must save an
 * event whose category is the install time.
 */
package com.dorvavan.rosecalculatorfree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void screenViewAndRatingEventAreReportedUnderTheInstallTime() throws Exception {
		// Without verbose logging for this tag, the saved-hit messages never reach ShadowLog.
		ShadowLog.setLoggable("GAv4", Log.VERBOSE);
		// Set before launch, since MainActivity reads it in onCreate; this fixed number is what
		// the event's ec field must carry.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.dorvavan.rosecalculatorfree").firstInstallTime = 1234567;

		Feedback feedback = (Feedback) Screens.open(R.id.buttonFeedback).get();
		RatingBar rating = feedback.findViewById(R.id.ratingBar1);
		rating.setRating(4);
		rating.performClick();

		assertTrue(hitSaved("cd=Feedback, .*t=screenview"));
		assertTrue(hitSaved("ea=Rating, ec=1234567, el=Rating-4.0, .*t=event"));
	}

	/** The analytics worker thread saves hits; waits up to ten seconds for one that matches. */
	static boolean hitSaved(String hit) throws InterruptedException {
		// 100 polls of 100 ms each give the ten-second limit.
		for (int wait = 0; wait < 100; wait++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
				// hit is a regex fragment, so its dots and stars act as pattern characters.
				if (item.msg.matches("Hit saved to database\\..*" + hit + ".*")) {
					return true;
				}
			}
			Thread.sleep(100);
		}
		return false;
	}
}
