/*
 * Checks that the launcher opens MainActivity and that each of its three buttons starts the
 * matching screen.
 */
package com.dorvavan.rosecalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startScreenButtonsOpenTheirScreens() throws Exception {
		Activity start = Screens.open().get();
		assertEquals(MainActivity.class, start.getClass());
		int[] buttons = {R.id.buttonList, R.id.buttonFeedback, R.id.buttonShareUs};
		Class<?>[] screens = {ActivityList.class, Feedback.class, ShareUs.class};
		for (int i = 0; i < buttons.length; i++) {
			start.findViewById(buttons[i]).performClick();
			// Only the component name is compared, since the started activity is not created.
			// Reading the next intent right after each click keeps buttons and screens paired in
			// order.
			assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
