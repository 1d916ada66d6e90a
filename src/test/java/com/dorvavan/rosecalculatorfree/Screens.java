package com.dorvavan.rosecalculatorfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the app as a phone's launcher does, then the screens that the user reaches from it.
 */
final class Screens {

	/** Launches the manifest's launcher activity, then taps each view id in turn on the screen it shows. */
	static ActivityController<? extends Activity> open(int... taps) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ActivityController<? extends Activity> screen = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		for (int id : taps) {
			screen.get().findViewById(id).performClick();
			screen = show(shadowOf(screen.get()).getNextStartedActivity());
		}
		return screen;
	}

	/** Starts the intent's activity and gives it window focus, as the phone does when it shows. */
	static ActivityController<? extends Activity> show(Intent intent) throws Exception {
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(activity, intent).setup();
		screen.windowFocusChanged(true);
		return screen;
	}
}
