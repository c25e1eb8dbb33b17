/*
 * Starts the app, waits 11 s of looper time so the splash's 10 s timeout has passed, draws the
 * window into a bitmap and saves it as a PNG.
 */
package apollo.agc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app in its host and writes a screenshot of its window to target/screenshot.png (run by the README's start command). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AgcTestBase {
	@Test
	public void start() throws Exception {
		idle(11000);
		View window = app.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		// The path is relative to the working directory, and the target folder must already exist
		// for the stream to open.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screenshot.png");
	}
}
