/*
 * Offers links to the app's social network pages and reports each choice to analytics. Each
 * network button calls callSocialNetwork with its page address, the action "ShareUs" and the
 * network name as label. callSocialNetwork sends the event, then opens the page with an
 * ACTION_VIEW intent. Cancel sends its own "ShareUs" event and closes the screen. startAnalytics
 * sets up the shared tracker the same way as the other screens.
 */
package com.dorvavan.rosecalculatorfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

public class ShareUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_share_us);
		startAnalytics();
	}
	void startAnalytics() {

//
// Google Analytics
//
		MainActivity.analytics = GoogleAnalytics.getInstance(this);
		// Hits are dispatched every 1800 seconds and kept local while the test flag is on.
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
		MainActivity.mTracker.setScreenName("ShareUs");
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
	// twitter button click 
	public void Key_Twitter(View view) {
		// All share events use the action "ShareUs"; only the label tells the networks apart.
		callSocialNetwork("http://www.twitter.com/example_account", "ShareUs", "Twitter");
	}
	//================================================================================

	//================================================================================
	// facebook click 
	public void Key_Facebook(View view) {
		callSocialNetwork("http://www.facebook.com/example-page/", "ShareUs", "Facebook");
	}
	//================================================================================

	//================================================================================
	// YouTube click
	public void Key_YouTube(View view) {
		callSocialNetwork("http://www.youtube.com/channel/EXAMPLE_CHANNEL", "ShareUs", "YouTube");
	}
	//================================================================================

	//================================================================================
	// Pinterest click
	public void Key_Pinterest(View view) {
		callSocialNetwork("http://www.pinterest.com/example/", "ShareUs", "Pinterest");
	}
	//================================================================================

	//================================================================================
	// cancel button click 
	public void Key_Cancel(View view) {
		if (MainActivity.mTracker != null) 
		{
			// Reported under the same action, with the label "Cancel".
			MainActivity.mTracker.send(new HitBuilders.EventBuilder().setCategory(String.valueOf(MainActivity.InstallTime)).setAction("ShareUs").setLabel("Cancel").build());
		}
		finish();
	}
	//================================================================================

	//================================================================================
	// open network web page and send report to GA
	public void callSocialNetwork(String URL, String Action, String Label) {

		// The event is sent before the page is opened, so the click is counted even if no app can
		// show the page.
		if (MainActivity.mTracker != null) 
		{
			MainActivity.mTracker.send(new HitBuilders.EventBuilder().setCategory(String.valueOf(MainActivity.InstallTime)).setAction(Action).setLabel(Label).build());
		}

		// The http address goes to whatever app handles the link. Unlike Feedback's store button,
		// this screen stays open, so the user returns to it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(URL));
		startActivity(intent);

	}
	//================================================================================

}
