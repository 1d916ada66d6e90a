/*
 * Saves a picture of the start screen rather than checking anything. The launcher activity is
 * opened as a phone would open it, drawn into a bitmap and written as a PNG under target.
 */
package com.dorvavan.rosecalculatorfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app (README): launches the launcher activity and saves its screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The decor view covers the whole window and has a size here because setup has laid it
		// out.
		View screen = Screens.open().get().getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Native graphics mode makes draw paint real pixels into the bitmap.
		screen.draw(new Canvas(picture));
		// The target directory must already exist, or FileOutputStream throws; PNG is lossless, so
		// the quality of 100 is ignored.
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
