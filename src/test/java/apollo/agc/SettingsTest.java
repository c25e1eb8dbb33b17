/*
 * Checks the settings screen. Opening it freezes running timers, and its radio buttons pick the
 * mode that starts on Back. Its two switches change labels, notices and beeps, and they are
 * written to the settings file for the next launch.
 */
package apollo.agc;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.ArrayList;

public class SettingsTest extends AgcTestBase {
	@Test
	public void settingsStopTimersSwitchModeAndAreKeptForTheNextStart() throws Exception {
		keys("V16N65E");
		openSettings();
		String seconds = reg(3);
		idle(2000);
		assertEquals(seconds, reg(3));
		tap(app._rdolamptest);
		assertTrue(app._rdolamptest.getChecked());
		assertFalse(app._rdoidleprog.getChecked());
		tap(app._lblnotificationson);
		assertEquals("Labels and notifications: OFF", app._lblshownotifications.getText());
		tap(app._lblbeepswitchon);
		assertEquals("Beep at notification: OFF", app._lblbeepnotification.getText());
		tap(app._btnback);
		assertFalse(app._pnlsettings.getVisible());
		// The chosen lamp test starts exactly 500 ms after Back: it is not yet lit at 499 ms and
		// shows all 8s at 500 ms.
		idle(499);
		assertNotEquals("+88888", reg(1));
		idle(1);
		assertEquals("+88888", reg(1));
		assertEquals("notify:off beep:off\n", settings());
		launch();
		assertTrue(app._lblnotificationsoff.getVisible());
		assertTrue(app._lblbeepswitchoff.getVisible());
	}

	@Test
	public void backRestartsIdleProgramAndClock() throws Exception {
		keys("V12");
		openSettings();
		tap(app._btnback);
		assertEquals("00", prog());
		assertEquals("dddd", verbNoun());
		openSettings();
		tap(app._rdodummyclock);
		tap(app._btnback);
		assertEquals("01", reg(3).substring(2, 4));
		idle(1000);
		assertEquals("02", reg(3).substring(2, 4));
	}

	@Test
	public void noticesAndBeepsFollowTheSwitches() throws Exception {
		final ArrayList<byte[]> tones = new ArrayList<byte[]>();
		final int[] rate = new int[1];
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
			tones.add(data);
			rate[0] = format.getSampleRate();
		});
		keys("E");
		assertEquals("*** VERB and/or NOUN needed ***", notice());
		assertEquals(1, tones.size());
		byte[] tone = tones.get(0);
		// Dividing the byte count by 2 gives the sample count, and multiplying by 1000 over the
		// sample rate gives milliseconds; for example, 6615 samples at 22050 Hz is 300 ms.
		assertEquals(300, tone.length / 2 * 1000 / rate[0]);
		int crossings = 0;
		// Counts sign changes between consecutive 16-bit little-endian samples by comparing their
		// high bytes. A sine changes sign twice per cycle, so about 300 changes in 0.3 s means
		// roughly 500 Hz.
		for (int i = 2; i < tone.length; i += 2) {
			if ((tone[i + 1] < 0) != (tone[i - 1] < 0))
				crossings++;
		}
		assertEquals(300, crossings, 2);
		openSettings();
		tap(app._lblnotificationson);
		tap(app._rdoprelaunch);
		tap(app._btnback);
		assertEquals("", notice());
		assertEquals("", app._lbldatadescr1.getText());
		assertEquals(1, tones.size());
	}
}
