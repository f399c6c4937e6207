// Replacement for the language runtime's add-on class of the same name: written from main.java's
// calls.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/** Plays a sine tone of the given duration and frequency. */
public class Beeper {
	private static final int RATE = 8000;
	private int duration, frequency;

	public void Initialize(int durationMs, int frequencyHz) {
		duration = durationMs;
		frequency = frequencyHz;
	}

	@SuppressWarnings("deprecation")
	public void Beep() {
		byte[] samples = new byte[RATE * duration / 1000 * 2];
		for (int i = 0; i < samples.length / 2; i++) {
			short s = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * Short.MAX_VALUE);
			samples[2 * i] = (byte) s;
			samples[2 * i + 1] = (byte) (s >> 8);
		}
		final AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, samples.length, AudioTrack.MODE_STREAM);
		track.play();
		track.write(samples, 0, samples.length);
		anywheresoftware.b4a.BA.handler.postDelayed(new Runnable() {
			public void run() {
				track.release();
			}
		}, duration + 100);
	}
}
