/*
 * Shows the banner list, filling each row's title and picture from MainActivity's static tables
 * and hiding rows whose validity flag is false. The list is refilled every time the window gains
 * focus, because the pictures are scaled to their ImageView widths, which are known only after
 * layout. Each of the 26 KeyBanner handlers passes its fixed row index to callListDetail.
 * callListDetail stores the index in MainActivity.bannerId, reports the click and opens
 * ActivityListDetail, which reads that shared field. startAnalytics replaces the analytics object
 * and tracker shared through MainActivity with ones tied to this screen.
 */
package com.dorvavan.rosecalculatorfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

public class ActivityList extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_list);
		// Runs after setContentView, and overwrites the tracker the previous screen left in
		// MainActivity.mTracker.
		startAnalytics();
	}

	void startAnalytics() {

//
// Google Analytics
//
		MainActivity.analytics = GoogleAnalytics.getInstance(this);
		// Hits are queued locally and dispatched every 1800 seconds; setDryRun(test) keeps them
		// from being sent while the test flag is on.
		MainActivity.analytics.setLocalDispatchPeriod(1800);
		MainActivity.analytics.setDryRun(MainActivity.test);

		if (MainActivity.appname == "RoseFree") {
			MainActivity.mTracker = MainActivity.analytics.newTracker("UA-00000000-1");
		}
		if (MainActivity.appname == "Flower") {
			MainActivity.mTracker = MainActivity.analytics.newTracker("UA-00000000-2");
		}
		// Dereferences mTracker without a null check, so a tracker must have been created by one
		// of the two branches above or left from an earlier screen.
		MainActivity.mTracker.enableExceptionReporting(true);
		MainActivity.mTracker.enableAdvertisingIdCollection(true);
		MainActivity.mTracker.enableAutoActivityTracking(true);

// activity name
		MainActivity.mTracker.setScreenName("ActivityList");
// report
		MainActivity.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
//
// Google Analytics end
//
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

// list item assignment 
// whenever the window gets focus
		if (hasFocus) {
			// Running this on every focus gain also redraws the list when the user returns from
			// the detail screen.
			listInitialization();
		}

	}

	//================================================================================
	// Call detail window if item from the list were selected 
	public void KeyBanner00(View view) {
		// Each handler only maps its button to a fixed row index, 0 to 25, which must stay below
		// MainActivity.name.length.
		callListDetail(0);
	}

	public void KeyBanner01(View view) {
		callListDetail(1);
	}

	public void KeyBanner02(View view) {
		callListDetail(2);
	}

	public void KeyBanner03(View view) {
		callListDetail(3);
	}

	public void KeyBanner04(View view) {
		callListDetail(4);
	}

	public void KeyBanner05(View view) {
		callListDetail(5);
	}

	public void KeyBanner06(View view) {
		callListDetail(6);
	}

	public void KeyBanner07(View view) {
		callListDetail(7);
	}

	public void KeyBanner08(View view) {
		callListDetail(8);
	}

	public void KeyBanner09(View view) {
		callListDetail(9);
	}

	public void KeyBanner10(View view) {
		callListDetail(10);
	}

	public void KeyBanner11(View view) {
		callListDetail(11);
	}

	public void KeyBanner12(View view) {
		callListDetail(12);
	}

	public void KeyBanner13(View view) {
		callListDetail(13);
	}

	public void KeyBanner14(View view) {
		callListDetail(14);
	}

	public void KeyBanner15(View view) {
		callListDetail(15);
	}

	public void KeyBanner16(View view) {
		callListDetail(16);
	}

	public void KeyBanner17(View view) {
		callListDetail(17);
	}

	public void KeyBanner18(View view) {
		callListDetail(18);
	}

	public void KeyBanner19(View view) {
		callListDetail(19);
	}

	public void KeyBanner20(View view) {
		callListDetail(20);
	}

	public void KeyBanner21(View view) {
		callListDetail(21);
	}

	public void KeyBanner22(View view) {
		callListDetail(22);
	}

	public void KeyBanner23(View view) {
		callListDetail(23);
	}

	public void KeyBanner24(View view) {
		callListDetail(24);
	}

	public void KeyBanner25(View view) {
		callListDetail(25);
	}

	//================================================================================
	// Call detail window if item from the list were selected
    public void callListDetail(int bID)
    {
		// Must be set before startActivity, because ActivityListDetail.onCreate copies bannerId
		// into its own pictureGroup.
		MainActivity.bannerId = bID;

// report for analytics
		if (MainActivity.mTracker != null)
		{
			// The install time, as a string, is the event category and the banner name is the
			// label.
			MainActivity.mTracker.send(new HitBuilders.EventBuilder().setCategory(String.valueOf(MainActivity.InstallTime)).setAction("ClickListItem").setLabel(MainActivity.name[MainActivity.bannerId]).build());
		}
		
    	Intent intent = new Intent(this, ActivityListDetail.class);	
        startActivity(intent);
    }

	//================================================================================
	// Set pictures and text on the list 
	public void listInitialization() {
		// The bound is inclusive, so name, validity, banner and bannerPosition each need
		// bannerIdMax + 1 entries; bannerPosition[i] holds the image view id [0], the text view id
		// [1] and the row container id [2].
		for (int i = 0; i <= MainActivity.bannerIdMax; i++) {
			((TextView) findViewById(MainActivity.bannerPosition[i][1])).setText(MainActivity.name[i]);

// set picture to banner if it allowed
			if (MainActivity.validity[i]) {
				setImagePicture(MainActivity.bannerPosition[i][0], MainActivity.banner[i]);
			}
// disable banner if it is not allowed
			if (!MainActivity.validity[i]) {
				// GONE removes the whole row from the layout; the title set above is then not
				// visible.
				findViewById(MainActivity.bannerPosition[i][2]).setVisibility(View.GONE);
			}
		}
	}
	//================================================================================

	//================================================================================
	// Calculate size of the picture  
	public static int calculateBitmapScale(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
 
        // outWidth and outHeight must already be filled, typically by a bounds-only decode.
        // Example: a 1000x2000 image with a 250x250 target gives halves 500 and 1000; the scale
        // goes 1 to 2 to 4, then stops because 500/4 = 125 < 250. It returns 4, a 250x500 bitmap.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
 
        // An image already within the requested size keeps a scale of 1.
        if (height > reqHeight || width > reqWidth) {
	        final int halfHeight = height / 2;
	        final int halfWidth = width / 2;
 
	        while ((halfHeight / inSampleSize) >= reqHeight
	                    && (halfWidth / inSampleSize) >= reqWidth) {
	            inSampleSize *= 2;
	        }
	    }
	        return inSampleSize;
	}
	//================================================================================

	//================================================================================
	// Set flower picture to the list
	public void setImagePicture(int viewId, int resId) {

		// The view's current width is the target width, so this must run after layout; in onCreate
		// the width would still be 0.
		ImageView imageView = findViewById(viewId);

		Bitmap bitmap =
			MainActivity.resizeBitmap(
				this.getResources(), resId, imageView.getWidth(), 0);

		imageView.setImageBitmap(bitmap);
 	}
	//================================================================================

}
