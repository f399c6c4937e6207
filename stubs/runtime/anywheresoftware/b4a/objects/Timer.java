// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises "<eventName>_tick" every interval while enabled. */
public class Timer {
	private BA ba;
	private String tick;
	private long interval;
	private boolean enabled;
	private final Runnable ticker = new Runnable() {
		public void run() {
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, tick);
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.tick = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		BA.handler.removeCallbacks(ticker);
		this.enabled = enabled;
		if (enabled)
			BA.handler.postDelayed(ticker, interval);
	}

	/** A new interval restarts the count of an enabled timer. */
	public void setInterval(long interval) {
		this.interval = interval;
		setEnabled(enabled);
	}
}
