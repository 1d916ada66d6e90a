/*
 * Start screen of the app, and home of the static tables and state that the other screens share.
 * onCreate shows the layout and records the first install time. The Key methods take a View, the
 * signature of a layout click handler, and each one starts a single screen on top of this one. The
 * tables are indexed by banner number: name, validity, bought and picture have 26 entries (0 to
 * 25), while banner and bannerPosition have 25 (0 to 24). resizeBitmap decodes a drawable at
 * reduced size, with the scale chosen by ActivityList.calculateBitmapScale.
 */
package com.dorvavan.rosecalculatorfree;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Start screen. Holds the state that the other screens share: analytics, the banner tables and
 * what the detail screen writes back.
 */
public class MainActivity extends Activity {

	/**
	 * Set in debug builds only; in this file it just gates the console message printed when the
	 * install time cannot be read.
	 */
	public static boolean test = BuildConfig.DEBUG;
	public static String appname = "RoseFree";

	public static GoogleAnalytics analytics;
	public static Tracker mTracker;
	/**
	 * First install time of the app, the category of every analytics event.
	 */
	public static long InstallTime;

	/**
	 * Banner picked in the list. bannerIdAll is the all-banners row, bannerIdMax the last banner.
	 */
	public static int bannerId = 0;
	/**
	 * Index 25 is the all-banners entry in name, validity, bought and picture, but it has no
	 * bannerPosition row and no banner drawable, so loops over real rows stop at bannerIdMax, 24,
	 * inclusive.
	 */
	public static final int bannerIdAll = 25;
	public static final int bannerIdMax = 24;

	public static String[] name = {
			"Red Rose", "White Rose", "Pink Rose", "Yellow Rose", "Tulip",
			"Lily", "Orchid", "Daisy", "Peony", "Iris",
			"Violet", "Lotus", "Poppy", "Aster", "Dahlia",
			"Sunflower", "Camellia", "Freesia", "Gerbera", "Jasmine",
			"Lavender", "Magnolia", "Narcissus", "Carnation", "Chrysanthemum",
			"All banners"};
	/**
	 * One row per banner 0 to 24: the image view id, the name text view id, then the id of the
	 * tappable row that opens the detail screen.
	 */
	public static int[][] bannerPosition = {
			{R.id.imageBanner00, R.id.textBanner00, R.id.rowBanner00},
			{R.id.imageBanner01, R.id.textBanner01, R.id.rowBanner01},
			{R.id.imageBanner02, R.id.textBanner02, R.id.rowBanner02},
			{R.id.imageBanner03, R.id.textBanner03, R.id.rowBanner03},
			{R.id.imageBanner04, R.id.textBanner04, R.id.rowBanner04},
			{R.id.imageBanner05, R.id.textBanner05, R.id.rowBanner05},
			{R.id.imageBanner06, R.id.textBanner06, R.id.rowBanner06},
			{R.id.imageBanner07, R.id.textBanner07, R.id.rowBanner07},
			{R.id.imageBanner08, R.id.textBanner08, R.id.rowBanner08},
			{R.id.imageBanner09, R.id.textBanner09, R.id.rowBanner09},
			{R.id.imageBanner10, R.id.textBanner10, R.id.rowBanner10},
			{R.id.imageBanner11, R.id.textBanner11, R.id.rowBanner11},
			{R.id.imageBanner12, R.id.textBanner12, R.id.rowBanner12},
			{R.id.imageBanner13, R.id.textBanner13, R.id.rowBanner13},
			{R.id.imageBanner14, R.id.textBanner14, R.id.rowBanner14},
			{R.id.imageBanner15, R.id.textBanner15, R.id.rowBanner15},
			{R.id.imageBanner16, R.id.textBanner16, R.id.rowBanner16},
			{R.id.imageBanner17, R.id.textBanner17, R.id.rowBanner17},
			{R.id.imageBanner18, R.id.textBanner18, R.id.rowBanner18},
			{R.id.imageBanner19, R.id.textBanner19, R.id.rowBanner19},
			{R.id.imageBanner20, R.id.textBanner20, R.id.rowBanner20},
			{R.id.imageBanner21, R.id.textBanner21, R.id.rowBanner21},
			{R.id.imageBanner22, R.id.textBanner22, R.id.rowBanner22},
			{R.id.imageBanner23, R.id.textBanner23, R.id.rowBanner23},
			{R.id.imageBanner24, R.id.textBanner24, R.id.rowBanner24}};
	/**
	 * True for 0, 3, 8, 15, 24 and 25, exactly the numbers with a nonzero banner or a non-null
	 * picture row. A false entry hides its list row and is skipped when the all-banners screen
	 * steps to the next group.
	 */
	public static boolean[] validity = {true, false, false, true, false, false, false, false, true, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false, true, true};
	/**
	 * Zero marks a banner number with no drawable.
	 */
	public static int[] banner = {R.drawable.banner00, 0, 0, R.drawable.banner03, 0, 0, 0, 0, R.drawable.banner08, 0, 0, 0, 0, 0, 0, R.drawable.banner15, 0, 0, 0, 0, 0, 0, 0, 0, R.drawable.banner24};
	/**
	 * Starts all false and is indexed by banner number; a successful purchase of SKU "3" sets
	 * entry 3.
	 */
	public static boolean[] bought = new boolean[26];
	/**
	 * Ten pictures per banner group; an invalid group has none.
	 */
	public static int[][] picture = {
			{R.drawable.picture00_0, R.drawable.picture00_1, R.drawable.picture00_2, R.drawable.picture00_3, R.drawable.picture00_4, R.drawable.picture00_5, R.drawable.picture00_6, R.drawable.picture00_7, R.drawable.picture00_8, R.drawable.picture00_9},
			null,
			null,
			{R.drawable.picture03_0, R.drawable.picture03_1, R.drawable.picture03_2, R.drawable.picture03_3, R.drawable.picture03_4, R.drawable.picture03_5, R.drawable.picture03_6, R.drawable.picture03_7, R.drawable.picture03_8, R.drawable.picture03_9},
			null,
			null,
			null,
			null,
			{R.drawable.picture08_0, R.drawable.picture08_1, R.drawable.picture08_2, R.drawable.picture08_3, R.drawable.picture08_4, R.drawable.picture08_5, R.drawable.picture08_6, R.drawable.picture08_7, R.drawable.picture08_8, R.drawable.picture08_9},
			null,
			null,
			null,
			null,
			null,
			null,
			{R.drawable.picture15_0, R.drawable.picture15_1, R.drawable.picture15_2, R.drawable.picture15_3, R.drawable.picture15_4, R.drawable.picture15_5, R.drawable.picture15_6, R.drawable.picture15_7, R.drawable.picture15_8, R.drawable.picture15_9},
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			{R.drawable.picture24_0, R.drawable.picture24_1, R.drawable.picture24_2, R.drawable.picture24_3, R.drawable.picture24_4, R.drawable.picture24_5, R.drawable.picture24_6, R.drawable.picture24_7, R.drawable.picture24_8, R.drawable.picture24_9},
			{R.drawable.picture25_0, R.drawable.picture25_1, R.drawable.picture25_2, R.drawable.picture25_3, R.drawable.picture25_4, R.drawable.picture25_5, R.drawable.picture25_6, R.drawable.picture25_7, R.drawable.picture25_8, R.drawable.picture25_9}};

	public static int pictureGroup = 0;
	public static int pictureColumn = 0;
	public static boolean InventorySet = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_main);

		try {
			// Milliseconds since the epoch at first install. It becomes the category of analytics
			// events, so a rating event carries this number as ec.
			InstallTime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			// On failure InstallTime keeps its earlier value, which is zero if it was never set in
			// this process, and the screen still opens.
			if(test) {System.out.println("no package info " + e);}
		}
	}

	//================================================================================
	// Start screen buttons
	public void KeyList(View view) {
		startActivity(new Intent(this, ActivityList.class));
	}

	public void KeyFeedback(View view) {
		startActivity(new Intent(this, Feedback.class));
	}

	public void KeyShareUs(View view) {
		startActivity(new Intent(this, ShareUs.class));
	}
	//================================================================================

	//================================================================================
	// Decode a picture sampled down to the requested size (reqHeight 0: by width alone)
	public static Bitmap resizeBitmap(Resources res, int resId, int reqWidth, int reqHeight) {

		// The first pass reads only outWidth and outHeight, without allocating pixels, so the
		// scale can be chosen before the full decode.
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		// This is a power-of-two sample size. An 800-pixel banner for a 320-pixel row gets 2,
		// giving 400 pixels, because 4 would give 200, which is below the request.
		options.inSampleSize = ActivityList.calculateBitmapScale(options, reqWidth, reqHeight);
		// This must be cleared, or the second decode would again return only bounds and no bitmap.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}
	//================================================================================

}
