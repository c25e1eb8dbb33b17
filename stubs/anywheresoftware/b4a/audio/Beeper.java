// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): plays a tone of
// a set length and pitch.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
	private static final int SAMPLE_RATE = 22050;
	private byte[] tone;
	private AudioTrack track;

	/** A sine wave of the given length and frequency, as 16-bit mono samples. */
	public void Initialize(int durationMs, int frequency) {
		int samples = SAMPLE_RATE * durationMs / 1000;
		tone = new byte[samples * 2];
		for (int i = 0; i < samples; i++) {
			short s = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE);
			tone[2 * i] = (byte) s;
			tone[2 * i + 1] = (byte) (s >> 8);
		}
	}

	public void Beep() {
		if (track != null)
			track.release();
		track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, tone.length, AudioTrack.MODE_STATIC);
		track.write(tone, 0, tone.length);
		track.play();
	}
}
