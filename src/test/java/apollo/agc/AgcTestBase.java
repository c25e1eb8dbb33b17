/*
 * Before each test, starts the main activity as a fresh process would. Its helpers then tap keys
 * and views, advance the main looper's clock, and read back what the display images, labels and
 * settings file show. Subclasses call launch() again to simulate a restart and idle() to let
 * timers fire. Every tap first asserts that the view is shown, so tapping a hidden control fails
 * the test.
 */
package apollo.agc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** Launches the app as Android does, each start in a new process, and taps its views as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AgcTestBase {
	protected ActivityController<main> controller;
	protected main app;

	@Before
	public void launch() throws Exception {
		// A second launch() in the same test, used as a restart, first takes the running activity
		// through pause, stop and destroy, as Android would.
		if (controller != null)
			controller.pause().stop().destroy();
		// main's static process state survives between runs in the one JVM. Clearing it, including
		// the private processGlobalsRun flag through reflection, makes the next create initialise
		// everything again as in a new process.
		main.processBA = null;
		main.mostCurrent = null;
		main.previousOne = null;
		Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
		globalsRun.setAccessible(true);
		globalsRun.set(null, false);
		controller = Robolectric.buildActivity(main.class).create().start().resume().visible();
		// Lets the tasks posted during create and resume run before mostCurrent is read.
		idle(10);
		app = main.mostCurrent;
	}

	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps a view that the screen shows. */
	protected static void tap(ViewWrapper<?> view) {
		tap(view.getObject());
	}

	protected static void tap(View view) {
		assertTrue("not shown", view.isShown());
		view.performClick();
	}

	protected void tapText(String text) {
		ArrayList<View> found = new ArrayList<View>();
		app.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		tap(found.get(0));
	}

	protected ViewWrapper<?> view(String name) throws Exception {
		return (ViewWrapper<?>) main.class.getField("_" + name).get(app);
	}

	/** Taps keys: V(ERB), N(OUN), E(NTR), C(LR), P(RO), R(SET), K(EY REL) and digits. */
	protected void keys(String keys) throws Exception {
		for (char c : keys.toCharArray()) {
			// Letters map by position to key names, so E (index 2) taps lblentrbtn. A digit other
			// than 0 is not in the string and taps lbl<digit>btn, while 0 taps lblzerobtn.
			int i = "VNECPRK0".indexOf(c);
			tap(view("lbl" + (i < 0 ? String.valueOf(c) : new String[] {"verb", "noun", "entr", "clr", "pro", "rset", "keyrel", "zero"}[i]) + "btn"));
		}
	}

	/** What the display's images show: a digit, b(lank), d(immed), + or -, or ? for an image of the layout's own. */
	protected String display(String... images) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String name : images) {
			Bitmap b = ((BitmapDrawable) ((ImageViewWrapper) view("img" + name)).getObject().getDrawable()).getBitmap();
			int i = 0;
			// Compares by identity, so the image must hold the very bitmap object stored in
			// main._digit_bitmaps. When nothing matches, i stays at 16, which picks the '?' at the
			// end of the character string.
			while (i < 16 && main._digit_bitmaps[i].getObject() != b)
				i++;
			sb.append("0123456789bd.l+-?".charAt(i));
		}
		return sb.toString();
	}

	protected String reg(int r) throws Exception {
		String d = "reg" + r + "digit";
		return display("reg" + r + "sign", d + 1, d + 2, d + 3, d + 4, d + 5);
	}

	protected String verbNoun() throws Exception {
		return display("verbdigit1", "verbdigit2", "noundigit1", "noundigit2");
	}

	protected String prog() throws Exception {
		return display("progdigit1", "progdigit2");
	}

	protected String notice() {
		return app._lbleventreport.getText();
	}

	protected static int color(ViewWrapper<?> view) {
		return ((ColorDrawable) view.getObject().getBackground()).getColor();
	}

	protected File settingsFile() {
		return new File(app.getExternalFilesDir(null), "AGCSettings.txt");
	}

	protected String settings() throws Exception {
		return new String(Files.readAllBytes(settingsFile().toPath()), "UTF-8");
	}

	protected void openSettings() {
		if (app._pnlsplash.getVisible())
			tap(app._pnlsplash);
		tap(app._lbluseroptions);
		tap(app._btnsettings);
	}
}
