/*
 * Drives the Buy button of banner 3's detail screen through the billing helper. Without setPaid
 * the purchase is answered canceled; with setPaid("3") it marks bought[3]. It also checks that the
 * helper is released on destroy and set up again on the next open.
 */
package com.dorvavan.rosecalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@Before
	public void nothingBought() {
		// bought is static and keeps its values between tests, so each test starts with nothing
		// bought.
		Arrays.fill(MainActivity.bought, false);
	}

	static ActivityController<? extends Activity> openBanner3() throws Exception {
		return Screens.open(R.id.buttonList, MainActivity.bannerPosition[3][2]);
	}

	@Test
	public void unpaidPurchaseEndsCanceledAndShowsBuyAgain() throws Exception {
		Activity detail = openBanner3().get();
		detail.findViewById(R.id.buttonBuy).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.buttonBuy).getVisibility());
		assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
		assertFalse(MainActivity.bought[3]);
	}

	@Test
	public void buyWithoutBillingSaysTryLaterAndShowsBuyAgain() throws Exception {
		ActivityListDetail detail = (ActivityListDetail) openBanner3().get();
		// Billing is stopped before the tap, so the no-billing answer is the one shown.
		detail.stopBilling();
		detail.findViewById(R.id.buttonBuy).performClick();
		assertEquals("Try it later please", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.buttonBuy).getVisibility());
	}

	@Test
	public void paidPurchaseMarksTheBannerBoughtAndHidesBuyAndPrice() throws Exception {
		ActivityController<? extends Activity> screen = openBanner3();
		Activity detail = screen.get();
		// Marks SKU "3" paid on the helper the screen just set up, so the next purchase of it
		// succeeds.
		ActivityListDetail.mHelper.setPaid("3");
		detail.findViewById(R.id.buttonBuy).performClick();
		assertTrue(MainActivity.bought[3]);
		// Only the bought banner's entry changes.
		assertFalse(MainActivity.bought[0]);

		// Buy and price are checked after a fresh window-focus event, as when the screen is shown
		// again.
		screen.windowFocusChanged(true);
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.buttonBuy).getVisibility());
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.textViewPrice).getVisibility());
	}

	@Test
	public void closingDisposesBillingAndReopeningSetsItUp() throws Exception {
		// Full teardown: destroy must dispose billing, clear the static helper and reset
		// BillingSet.
		openBanner3().pause().stop().destroy();
		assertNull(ActivityListDetail.mHelper);
		assertFalse(ActivityListDetail.BillingSet);

		openBanner3();
		assertNotNull(ActivityListDetail.mHelper);
		assertTrue(ActivityListDetail.BillingSet);
	}
}
