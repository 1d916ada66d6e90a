/*
 * Collects a star rating and free text and reports both as analytics events through sendGA, using
 * the install time as category. Key_Rating reports each change of the rating bar. Key_Done reports
 * the text and rating, then either finishes or, for a rating of 5 or more, swaps to a layout
 * asking the user to open Google Play. Key_GooglePlay opens the store page chosen by
 * MainActivity.appname and finishes. Key_Cancel reports and finishes.
 */
package com.dorvavan.rosecalculatorfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

public class Feedback extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_feedback);
		startAnalytics();
	}
	void startAnalytics() {

//
// Google Analytics
//
		MainActivity.analytics = GoogleAnalytics.getInstance(this);
		// Same dispatch and dry-run setup as the other screens, with the screen name "Feedback".
		MainActivity.analytics.setLocalDispatchPeriod(1800);
		MainActivity.analytics.setDryRun(MainActivity.test);

		if (MainActivity.appname == "RoseFree") {
			MainActivity.mTracker = MainActivity.analytics.newTracker("UA-00000000-1");
		}
		if (MainActivity.appname == "Flower") {
			MainActivity.mTracker = MainActivity.analytics.newTracker("UA-00000000-2");
		}
		MainActivity.mTracker.enableExceptionReporting(true);
		MainActivity.mTracker.enableAdvertisingIdCollection(true);
		MainActivity.mTracker.enableAutoActivityTracking(true);

// activity name
		MainActivity.mTracker.setScreenName("Feedback");
// report
		MainActivity.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
//
// Google Analytics end
//
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	//================================================================================
	// rating bar listener
	public void Key_Rating(View view) {

		// The cast means this handler may only be attached to a RatingBar.
		RatingBar ratingBar1 = (RatingBar) view;

		if(MainActivity.test) {System.out.println("Rating = " + ratingBar1.getRating());}

		// getRating returns a float, so 3.5 stars becomes the label "Rating-3.5".
		sendGA("Rating", "Rating-" + ratingBar1.getRating());

	}
	//================================================================================

	//================================================================================
	// on Cancel button click
	public void Key_Cancel(View view) {

		sendGA("Feedback", "Cancel");
		finish();
	}
	//================================================================================

	//================================================================================
	// on Done button click
	public void Key_Done(View view) {

// send feedback text
		TextView feedbackText = findViewById(R.id.feedbacktext);
		if(MainActivity.test) {System.out.println("Feed back text = " + feedbackText.getText());}
		if (feedbackText.getText() != null)
		{
			// Appending "" turns the CharSequence into a String; an empty field still sends an
			// event with an empty label.
			sendGA("Feedback", feedbackText.getText()+"");
		}

// send rating, offer Google Play for the top rating
		RatingBar ratingBar1 = findViewById(R.id.ratingBar1);
		sendGA("Rating", "Rating-" + ratingBar1.getRating());

		if(MainActivity.test) {System.out.println("Rating = " + ratingBar1.getRating());}
		// Only a rating of 5 or more leads to the Google Play prompt; any lower rating closes the
		// screen.
		if (ratingBar1.getRating() >= 5)
		{
//navigate to google play page
			setContentView(R.layout.layout_feedback_goto_googleplay);
			sendGA("Feedback", "Goto GooglePlay window");
		}
		else
		{
			finish();
		}

	}
	//================================================================================

	//================================================================================
	// on Google Play button click 
	public void Key_GooglePlay(View view) {

		sendGA("Feedback", "GooglePlayURL called");

		Intent marketIntent = new Intent(Intent.ACTION_VIEW);

		// A store address is set only for the two app names checked here.
		if (MainActivity.appname=="RoseFree"){marketIntent
					.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.rosecalculatorfree"));}
		if (MainActivity.appname=="Flower"){marketIntent
				.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.flowercalculator"));}

		startActivity(marketIntent);

		// Finishing after the launch means that going back from the store skips this screen.
		finish();
	}
	//================================================================================

	//================================================================================
	// push info to Google analytics
	public void sendGA(String Action, String Label)
	{
		// Events are dropped when no tracker exists.
		if (MainActivity.mTracker != null)
		{
			MainActivity.mTracker.send(new HitBuilders.EventBuilder().setCategory(String.valueOf(MainActivity.InstallTime)).setAction(Action).setLabel(Label).build());
		}
	}
	//================================================================================

//====================================================================	
}
