/*
 * Checks the banner screens against MainActivity's tables. List rows must show names, hide invalid
 * banners and scale their images. Taps on the detail picture step through its pictures and wrap,
 * and the all-banners entry walks every valid group. calculateBitmapScale must pick powers of two.
 */
package com.dorvavan.rosecalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/**
	 * Assumes the view holds a BitmapDrawable; any other drawable fails the cast.
	 */
	static Bitmap shown(Activity screen, int imageViewId) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(imageViewId)).getDrawable()).getBitmap();
	}

	@Test
	public void listShowsValidBannersScaledToTheRowAndOpensTheTappedOne() throws Exception {
		Activity list = Screens.open(R.id.buttonList).get();
		// The bound is inclusive because bannerIdMax is the last real row; the all-banners row has
		// no bannerPosition entry.
		for (int i = 0; i <= MainActivity.bannerIdMax; i++) {
			int[] row = MainActivity.bannerPosition[i];
			assertEquals(MainActivity.name[i], ((TextView) list.findViewById(row[1])).getText().toString());
			assertEquals(MainActivity.validity[i] ? View.VISIBLE : View.GONE, list.findViewById(row[2]).getVisibility());
			if (MainActivity.validity[i]) {
				Bitmap banner = shown(list, row[0]);
				assertEquals(MainActivity.banner[i], shadowOf(banner).getCreatedFromResId());
				// The 800-pixel banner is sampled down by 2 for the 320-pixel row.
				assertEquals(320, list.findViewById(row[0]).getWidth());
				assertEquals(400, banner.getWidth());
			}
		}

		// row[2] of banner 3 is the tappable row, and its click must start the detail screen.
		Activity detail = Screens.open(R.id.buttonList, MainActivity.bannerPosition[3][2]).get();
		assertEquals(ActivityListDetail.class, detail.getClass());
		assertEquals(MainActivity.name[3], ((TextView) detail.findViewById(R.id.textViewBannerName)).getText().toString());
	}

	@Test
	public void pictureTapsStepThroughTheBannersTenPicturesAndWrap() throws Exception {
		// columnId is static and keeps the previous test's value, so it is reset to begin at
		// picture 0.
		ActivityListDetail.columnId = 0;
		Activity detail = Screens.open(R.id.buttonList, MainActivity.bannerPosition[3][2]).get();
		// Eleven taps are made: the last check, tap 10, expects picture 0 again, which proves the
		// wrap.
		for (int tap = 0; tap <= 10; tap++) {
			assertEquals(MainActivity.picture[3][tap % 10], shadowOf(shown(detail, R.id.imageViewPicture)).getCreatedFromResId());
			detail.findViewById(R.id.imageViewPicture).performClick();
		}
	}

	@Test
	public void allBannersMovesToTheNextValidGroupAndWrapsAfterTheLast() throws Exception {
		ActivityListDetail.columnId = 0;
		Activity detail = Screens.open(R.id.buttonList, R.id.rowBannerAll).get();
		assertEquals(MainActivity.name[MainActivity.bannerIdAll], ((TextView) detail.findViewById(R.id.textViewBannerName)).getText().toString());
		// Its own group first, then the valid groups 0, 3, 8, 15, 24, skipping the rest, then 0 again.
		for (int group : new int[] {25, 0, 3, 8, 15, 24, 0}) {
			for (int column = 0; column < 10; column++) {
				assertEquals(MainActivity.picture[group][column], shadowOf(shown(detail, R.id.imageViewPicture)).getCreatedFromResId());
				detail.findViewById(R.id.imageViewPicture).performClick();
			}
		}
	}

	@Test
	public void bitmapScaleIsTheLargestPowerOfTwoKeepingTheRequestedSize() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 1000;
		options.outHeight = 800;
		// For 1000 by 800 and a 200 by 200 request: 2 gives 500 by 400, 4 gives 250 by 200 (still
		// large enough), 8 gives 125 by 100 (too small), so the result is 4.
		assertEquals(4, ActivityList.calculateBitmapScale(options, 200, 200));
		assertEquals(1, ActivityList.calculateBitmapScale(options, 1000, 800));
	}
}
