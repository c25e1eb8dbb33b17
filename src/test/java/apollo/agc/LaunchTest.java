/*
 * Starts the prelaunch countdown from the settings screen and checks its timed notices, program
 * numbers, registers and KEY REL lamp against looper time. It also checks that command keys are
 * refused while the countdown runs.
 */
package apollo.agc;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import org.junit.Test;

import java.util.ArrayList;

public class LaunchTest extends AgcTestBase {
	private void startLaunch() {
		openSettings();
		tap(app._rdoprelaunch);
		tap(app._btnback);
	}

	@Test
	public void countdownEventsTelemetryAndOrbit() throws Exception {
		startLaunch();
		assertEquals("Countdown in progress", notice());
		assertEquals("Hours", app._lbldatadescr1.getText());
		assertEquals("02", prog());
		assertEquals("-02900", reg(3));
		// Times are counted from the countdown's start: booster ignition at 20 s and liftoff at 29
		// s (R3 began at -02900). The orbit notice comes at 29 + 200.5 + 492.5 + 1 = 723 s, the
		// figure the next test waits for.
		idle(19000);
		assertEquals("Countdown in progress", notice());
		idle(1000);
		assertEquals("Booster ignites: hold down while thrust builds", notice());
		idle(9000);
		assertEquals("Liftoff", notice());
		assertEquals("11", prog());
		assertEquals("0662", verbNoun());
		assertEquals("+01336", reg(1));
		assertEquals("+00000", reg(2));
		assertEquals("+000", reg(3).substring(0, 4));
		assertEquals("Space Fixed Velocity (ft/sec)", app._lbldatadescr1.getText());
		idle(200500);
		assertEquals("+09341", reg(1));
		assertEquals("+02419", reg(2));
		assertEquals("+00582", reg(3));
		idle(492500);
		assertFalse(app._lblkeyrelbtn.getObject().isEnabled());
		idle(1000);
		assertEquals("Initial parking orbit - Press KEY REL button for orbit parameters", notice());
		assertEquals(Color.WHITE, color(app._lblkeyrel));
		assertTrue(app._lblkeyrelbtn.getObject().isEnabled());
		assertEquals("+25567", reg(1));
		assertEquals("+01033", reg(3));
	}

	@Test
	public void keyRelAfterOrbitShowsOrbitParameters() throws Exception {
		startLaunch();
		idle(723000);
		keys("K");
		assertEquals("0644", verbNoun());
		assertEquals("+01000", reg(1));
		assertEquals("+00996", reg(2));
		assertEquals("+88b19", reg(3));
		assertEquals("See preliminary parking orbit parameters above", notice());
		assertFalse(app._lblkeyrelbtn.getObject().isEnabled());
	}

	@Test
	public void commandsAreBlockedForThreeSecondsDuringLaunch() throws Exception {
		startLaunch();
		final ArrayList<String> notices = new ArrayList<String>();
		// Records every text change of the notice label, because the refusal notice is already
		// replaced by the countdown notice when keys() returns.
		app._lbleventreport.getObject().addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				notices.add(s.toString());
			}

			public void afterTextChanged(Editable s) {
			}
		});
		int seconds = 29;
		for (char key : "VNCPE".toCharArray()) {
			notices.clear();
			keys(String.valueOf(key));
			// Each refused key lets the countdown advance 3 s before control returns, so R3's
			// seconds go 29, 26, and so on down to 14 over the five keys.
			seconds -= 3;
			assertEquals("*** You can't type a command during launch ***", notices.get(0));
			assertEquals("Countdown in progress", notice());
			assertEquals(String.valueOf(seconds), reg(3).substring(2, 4));
		}
	}
}
