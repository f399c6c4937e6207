package b4a.HomeSmartY5;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import homecontroller.Controller;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its host would: a fresh process for each test, the settings file written
 * first, then main launched from the launcher intent. The stand-in controller runs in-process.
 */
public abstract class AppHarness {
	protected Controller controller;
	protected ActivityController<main> app;

	@Before
	public void freshProcess() throws Exception {
		for (String f : new String[] { "isFirst", "processGlobalsRun", "afterFirstLayout" })
			setStatic(f, f.equals("isFirst"));
		setStatic("mostCurrent", null);
		setStatic("previousOne", null);
	}

	private static void setStatic(String name, Object value) throws Exception {
		java.lang.reflect.Field f = main.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	@After
	public void stop() {
		if (app != null && main.mostCurrent != null)
			app.pause();
		if (controller != null)
			controller.close();
	}

	protected void startController() throws Exception {
		startController("1234");
	}

	protected void startController(String password) throws Exception {
		controller = new Controller(9002, password);
		controller.start();
	}

	/** Writes setup.txt as _scrivifile does: server, password, cost. */
	static void writeSettings(String server) throws Exception {
		writeSettings(server, "1234");
	}

	static void writeSettings(String server, String password) throws Exception {
		File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "com.HomeSmartY5");
		dir.mkdirs();
		try (FileWriter w = new FileWriter(new File(dir, "setup.txt"))) {
			w.write(server + "\n" + password + "\n0.25\n");
		}
	}

	/** Launches main as the launcher would and waits for activity_create to have run. */
	protected main launch() throws Exception {
		if (!new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "com.HomeSmartY5/setup.txt").exists())
			writeSettings("127.0.0.1");
		app = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		waitUntil(() -> app.get().activityBA != null);
		return app.get();
	}

	/** Launches and waits until the link to the stand-in is up and the first poll answered. */
	protected main connect() throws Exception {
		main m = launch();
		waitUntil(() -> main._socket1.getConnected() && controller.commands().contains("POL") && !main._polling.isEmpty());
		return m;
	}

	/** Runs the main looper, with the clock moving as it does in real time, until c holds. */
	static void waitUntil(BooleanSupplier c) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!c.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			step();
		}
	}

	static void step() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		Thread.sleep(5);
	}

	/** Runs what is due now, without moving the clock, until c holds. */
	static void waitNow(BooleanSupplier c) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!c.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/** Runs the looper for ms of the app's time, then counts the commands the stand-in took. */
	int sentAfter(long ms) throws InterruptedException {
		run(ms);
		Thread.sleep(200);
		return controller.commands().size();
	}

	long count(String command) {
		return controller.commands().stream().filter(command::equals).count();
	}

	/** The colour of a view's plain background. */
	static int colour(View v) {
		return ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
	}

	/** Runs the looper for ms of the app's time. */
	static void run(long ms) throws InterruptedException {
		for (long t = 0; t < ms; t += 500) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Thread.sleep(5);
		}
	}

	/**
	 * Answers the next modal dialogs, once shown, with these buttons in turn; a dialog with a text
	 * field gets the input typed first.
	 */
	static void answer(String input, int... buttons) {
		new android.os.Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			if (input != null)
				((android.widget.EditText) find(d.getWindow().getDecorView(), android.widget.EditText.class, null)).setText(input);
			d.getButton(buttons[0]).performClick();
			if (buttons.length > 1)
				answer(null, java.util.Arrays.copyOfRange(buttons, 1, buttons.length));
		});
	}

	/** The first view of that class below v, with that text when one is given. */
	static View find(View v, Class<?> type, String text) {
		if (type.isInstance(v) && (text == null || text.equals(((android.widget.TextView) v).getText().toString())))
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View found = find(((android.view.ViewGroup) v).getChildAt(i), type, text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Turns the open wheels to these items and presses OK. */
	static void pick(cswheel w, String... items) {
		for (int i = 0; i < items.length; i++)
			w._wheel[i].setValue(w._content[i].IndexOf(items[i]));
		find(w._pnl, android.widget.Button.class, "OK").performClick();
	}

	/** The item each open wheel stands on. */
	static String shown(cswheel w, int wheel) {
		return String.valueOf(w._content[wheel].Get(w._wheel[wheel].getValue()));
	}

	static final int ANT_RED = 0xFFEF5350, ANT_GREEN = 0xFF66BB6A;

	static final int BULB_OFF = 0xFF9E9E9E, BULB_ON = 0xFFFFEB3B, BULB_WAIT = 0xFFFFB74D;

	/** Whether two colours match within what JPEG decoding changes. */
	static boolean near(int expected, int actual) {
		for (int shift = 0; shift < 32; shift += 8)
			if (Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) > 4)
				return false;
		return true;
	}

	/** The colour in the middle of a view's background image. */
	static int backgroundColour(View v) {
		BitmapDrawable d = (BitmapDrawable) v.getBackground();
		return d.getBitmap().getPixel(d.getBitmap().getWidth() / 2, d.getBitmap().getHeight() / 2);
	}
}
