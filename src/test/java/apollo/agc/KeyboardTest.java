/*
 * Drives the keyboard through keys() and checks the digit images, lamp colours and notice text
 * that result. It covers key flashes, the verb 37 noun 00 idle program, the verb 35 lamp test, the
 * verb 16 noun 65 clock, the operator-error notices, and the CLR, PRO and RSET rules. Within a
 * test, each key sequence relies on the state the previous one left.
 */
package apollo.agc;

import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.Test;

public class KeyboardTest extends AgcTestBase {
	/**
	 * Opaque gray of 128 per channel, which differs from Color.GRAY (136 per channel). The tests
	 * expect this colour after a program or lamp test ends, and Color.GRAY after CLR or RSET.
	 */
	private static final int GRAY_LAMP = Color.argb(255, 128, 128, 128);

	private void assertOperatorError(String notice) {
		assertEquals(Color.WHITE, color(app._lbloprerr));
		assertEquals(notice, notice());
	}

	@Test
	public void verbAndNounDigitsShowAndKeysFlash() throws Exception {
		keys("V12N3");
		assertEquals(Color.DKGRAY, color(app._lbl3btn));
		// The tapped key shows DKGRAY and is back to BLACK within 150 ms of looper time.
		idle(150);
		assertEquals(Color.BLACK, color(app._lbl3btn));
		keys("4");
		assertEquals("1234", verbNoun());
	}

	@Test
	public void idleProgramShowsProg00AndDimsAll() throws Exception {
		keys("E");
		keys("V37N00");
		assertEquals("3700", verbNoun());
		keys("E");
		assertEquals("00", prog());
		assertEquals("dddd", verbNoun());
		assertEquals("bddddd", reg(1));
		assertEquals(GRAY_LAMP, color(app._lbloprerr));
	}

	@Test
	public void lampTestLightsAllThenBlinksSixTimes() throws Exception {
		keys("V35E");
		for (int r = 1; r <= 3; r++)
			assertEquals("+88888", reg(r));
		assertEquals(Color.WHITE, color(app._lbloprerr));
		assertEquals(Color.YELLOW, color(app._lbltemp));
		String blinks = "";
		// Samples the first verb digit every 375 ms over 4.5 s. It alternates between dim and 8
		// for six cycles, then stays 8 while the lamps return to gray.
		for (int i = 0; i < 13; i++) {
			blinks += verbNoun().charAt(0);
			idle(375);
		}
		assertEquals("d8d8d8d8d8d88", blinks);
		assertEquals(GRAY_LAMP, color(app._lbloprerr));
		assertEquals(GRAY_LAMP, color(app._lbltemp));
	}

	@Test
	public void clockShowsTimeSinceStartAndRollsOver() throws Exception {
		// Lands the clock at about 1 h 59 min 58 s. R1 shows hours, R2 minutes and R3 seconds to
		// two decimals (05825 is 58.25 s). 1.75 s later, minutes roll to 00 and hours to 2.
		idle((3600 + 59 * 60 + 57) * 1000L);
		keys("V16N65E");
		idle(250);
		assertEquals("+00001", reg(1));
		assertEquals("+00059", reg(2));
		assertEquals("+05825", reg(3));
		idle(1750);
		assertEquals("+00002", reg(1));
		assertEquals("+00000", reg(2));
		assertEquals("+000", reg(3).substring(0, 4));
	}

	@Test
	public void operatorErrorsLightOprErrWithTheirNotice() throws Exception {
		keys("E");
		assertOperatorError("*** VERB and/or NOUN needed ***");
		keys("CPV37E");
		assertOperatorError("*** <PRO><VERB> 37 <NOUN> ## - missing prog ID ***");
		keys("CPV37N01E");
		assertOperatorError("*** Noun value 00 needed to start Prog 0 ***");
		keys("CPN");
		assertOperatorError("VERB word needed before NOUN -- hit CLR to clear this warning");
		keys("CV");
		assertOperatorError("*** Start Prog 0: <CLR><PRO><VERB> 37 <NOUN> 00 ***");
		keys("P");
		assertOperatorError("*** Clear Op Err by pressing <CLR> button ***");
		keys("CPV16N65EE");
		assertOperatorError("*** Erase and terminate System Time with <CLR> program entry ***");
		// The lamp test runs for about five seconds. Once it ends, other commands are refused
		// until verb 37 noun 00 has started program 0.
		keys("CPV35E");
		idle(5000);
		keys("CPV16N65E");
		assertOperatorError("*** <CLR><PRO><VERB> 37 <NOUN> 00 required before other commands ***");
	}

	@Test
	public void clrClearsErrorNoticesTimersAndDisplay() throws Exception {
		keys("V16N65EE");
		keys("C");
		assertEquals(Color.GRAY, color(app._lbloprerr));
		assertEquals("", notice());
		assertEquals("dd", prog());
		assertEquals("dddd", verbNoun());
		assertEquals("bddddd", reg(3));
		idle(2000);
		assertEquals("bddddd", reg(3));
		keys("PE");
		assertOperatorError("*** VERB and/or NOUN needed ***");
	}

	@Test
	public void proAfterClrReadiesVerbElseAsksToErase() throws Exception {
		keys("CPV1");
		assertEquals(Color.GRAY, color(app._lbloprerr));
		assertEquals("1ddd", verbNoun());
		keys("CPV16N65EP");
		assertOperatorError("*** Erase currently running command with <CLR> button ***");
		keys("CPV35E");
		idle(5000);
		keys("P");
		assertOperatorError("*** Erase current display with <CLR> button ***");
	}

	@Test
	public void rsetFlashesAndClearsOprErr() throws Exception {
		keys("ER");
		assertEquals(Color.DKGRAY, color(app._lblrsetbtn));
		assertEquals(Color.GRAY, color(app._lbloprerr));
		keys("P");
		assertEquals("", notice());
	}
}
