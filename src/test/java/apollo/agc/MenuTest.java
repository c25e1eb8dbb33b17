/*
 * Checks the options menu and the screens it opens. The menu toggles on the options label and
 * hides on taps on background panels. About shows the title and version and starts store and mail
 * intents. The Back key closes an options screen, and on the main screen it finishes the app and
 * ends the process.
 */
package apollo.agc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class MenuTest extends AgcTestBase {
	private void openMenu() {
		if (app._pnlsplash.getVisible())
			tap(app._pnlsplash);
		tap(app._lbluseroptions);
	}

	@Test
	public void optionsMenuShowsAndATapElsewhereHidesIt() throws Exception {
		for (String elsewhere : new String[] {"lblnullspace", "lblnullspacebottom", "lblnullspaceleft", "lblnullspacetop", "pnlactivity", "pnldisplay", "pnlkeyboard"}) {
			openMenu();
			assertTrue(app._pnlmenu.getVisible());
			tap(view(elsewhere));
			assertFalse(elsewhere, app._pnlmenu.getVisible());
		}
		openMenu();
		tap(app._lbluseroptions);
		assertFalse(app._pnlmenu.getVisible());
	}

	@Test
	public void aboutShowsNameAndVersionAndOpensStoreAndMail() {
		openMenu();
		tap(app._btnabout);
		assertTrue(app._pnlabout.getVisible());
		assertFalse(app._pnlagc.getVisible());
		assertEquals("Apollo 8 Launch Emulator", app._lblabouttitle.getText());
		assertEquals("1.0", app._lblversion.getText());
		tapText("Rate this app");
		// Consumes the intent the Rate tap started, so the next call reads the mail intent.
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("id=apollo.agc"));
		tapText("Report an issue");
		Intent mail = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {""}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void userInstructionsShowAndBackReturns() {
		openMenu();
		tap(app._btnuserinstr);
		assertTrue(app._pnluserinstructions.getVisible());
		assertFalse(app._pnlagc.getVisible());
		tap(app._btnback);
		assertFalse(app._pnluserinstructions.getVisible());
		assertFalse(app._btnback.getVisible());
		assertTrue(app._pnlagc.getVisible());
	}

	@Test
	public void backKeyLeavesAnOptionsScreenElseExits() throws Exception {
		openMenu();
		tap(app._btnsettings);
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(10);
		assertFalse(app._pnlsettings.getVisible());
		assertTrue(app._pnlagc.getVisible());
		// Leaving settings with Back writes the settings file, here with both switches on.
		assertEquals("notify:on beep:on\n", settings());
		assertFalse(app.isFinishing());
		// A key other than Back must neither finish the activity nor end the process.
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		idle(10);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(10);
		// Back on the main screen finishes the activity and also kills this process, which the
		// process shadow records.
		assertTrue(app.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
