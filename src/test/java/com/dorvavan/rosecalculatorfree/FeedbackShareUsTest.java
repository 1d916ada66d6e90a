/*
 * Checks where the feedback and share screens lead. A five-star rating keeps feedback open with a
 * Google Play prompt, while fewer stars or Cancel close it. Each share button opens its site
 * through a view intent, and the share screen stays open until Cancel.
 */
package com.dorvavan.rosecalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackShareUsTest {

	/**
	 * The stars are set before Done because the outcome of Done depends on the rating.
	 */
	static Activity done(float stars) throws Exception {
		Activity feedback = Screens.open(R.id.buttonFeedback).get();
		((RatingBar) feedback.findViewById(R.id.ratingBar1)).setRating(stars);
		feedback.findViewById(R.id.buttonDone).performClick();
		return feedback;
	}

	@Test
	public void fiveStarsShowsTheGooglePlayPromptWhoseButtonOpensTheStore() throws Exception {
		Activity feedback = done(5);
		assertFalse(feedback.isFinishing());

		feedback.findViewById(R.id.buttonGooglePlay).performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees the next one
		// started.
		Intent store = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("play.google.com", store.getData().getHost());
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void fewerStarsOrCancelCloseFeedback() throws Exception {
		assertTrue(done(4).isFinishing());

		Activity feedback = Screens.open(R.id.buttonFeedback).get();
		feedback.findViewById(R.id.buttonCancel).performClick();
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void shareButtonsOpenTheirPagesAndCancelCloses() throws Exception {
		Activity share = Screens.open(R.id.buttonShareUs).get();
		int[] buttons = {R.id.buttonTwitter, R.id.buttonFacebook, R.id.buttonYouTube, R.id.buttonPinterest};
		String[] hosts = {"www.twitter.com", "www.facebook.com", "www.youtube.com", "www.pinterest.com"};
		for (int i = 0; i < buttons.length; i++) {
			share.findViewById(buttons[i]).performClick();
			Intent page = shadowOf(share).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(hosts[i], page.getData().getHost());
		}
		// Opening pages leaves the share screen in place; only Cancel finishes it.
		assertFalse(share.isFinishing());

		share.findViewById(R.id.buttonCancel).performClick();
		assertTrue(share.isFinishing());
	}
}
