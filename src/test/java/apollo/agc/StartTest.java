/*
 * Checks the first start. The settings file is created holding just a newline, and the main panel
 * fills the screen. The splash stays on top until a tap or 10 s pass, and the COMP ACTY lamp
 * blinks each second. Unreadable settings give an error dialog.
 */
package apollo.agc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AgcTestBase {
	@Test
	public void startCreatesSettingsLoadsLayoutAndShowsSplashUntilTapped() throws Exception {
		assertEquals("\n", settings());
		DisplayMetrics screen = app.getResources().getDisplayMetrics();
		assertEquals(screen.widthPixels, app._pnlmain.getWidth(), 1);
		assertEquals(screen.heightPixels, app._pnlmain.getHeight(), 1);
		// the designer script's auto-scale changed the design size before viewresize fitted it to the screen
		assertNotEquals(1.0, viewresize.scaleX, 1e-6);
		ViewGroup pnlMain = (ViewGroup) app._pnlmain.getObject();
		assertSame(app._pnlsplash.getObject(), pnlMain.getChildAt(pnlMain.getChildCount() - 1));
		assertEquals("Apollo 8 Launch Emulator", app._lblsplashtitle.getText());
		assertFalse(app._lbluseroptions.getVisible());
		tap(app._pnlsplash);
		assertFalse(app._pnlsplash.getVisible());
		assertTrue(app._lbluseroptions.getVisible());
	}

	@Test
	public void splashHidesAfterTenSeconds() {
		// launch() already idled 10 ms, so this is 9.99 s from start, still before the splash
		// hides; 30 ms more passes 10 s.
		idle(9980);
		assertTrue(app._pnlsplash.getVisible());
		idle(30);
		assertFalse(app._pnlsplash.getVisible());
		assertTrue(app._lbluseroptions.getVisible());
	}

	@Test
	public void compActyBlinksEverySecond() {
		int tan = Color.rgb(210, 180, 140);
		idle(1000);
		assertEquals(tan, color(app._lblcompacty));
		idle(1000);
		assertEquals(Color.GREEN, color(app._lblcompacty));
		idle(1000);
		assertEquals(tan, color(app._lblcompacty));
	}

	@Test
	public void unreadableSettingsShowAnErrorAndFinish() throws Exception {
		// A directory in place of the settings file makes reading it fail on the next launch.
		assertTrue(settingsFile().delete() && settingsFile().mkdir());
		launch();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Settings Error", dialog.getTitle());
		assertTrue(app.isFinishing());
	}
}
