/*
 * Works main's home, setup and weekly screens, its dialogs and its wheel pickers, with the
 * Controller answering polls. A dialog is answered by calling answer before the click that opens
 * it: the answer is posted to the main looper and runs once the modal dialog is up. message reads
 * back the latest dialog's text. Wheels are turned through pick and shown, which index each
 * cswheel's content lists.
 */
package b4a.HomeSmartY5;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The screens and dialogs, against the stand-in controller. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppHarness {
	/** The message of the last dialog shown. */
	static String message() {
		return org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void setupAsksThePasswordAndSaveWritesTheSettingsTheNextStartReads() throws Exception {
		startController();
		main m = connect();
		// 0000 is typed and confirmed, then the second POSITIVE closes the "Password not correct"
		// message that follows.
		answer("0000", BUTTON_POSITIVE, BUTTON_POSITIVE);
		m._setup.getObject().performClick();
		assertTrue(m._sfondo1.getVisible());
		assertEquals("Password not correct", message());
		answer("1234", BUTTON_POSITIVE);
		m._setup.getObject().performClick();
		assertTrue(m._sfondo2.getVisible());
		assertFalse(m._sfondo1.getVisible());
		assertTrue(m._txtserverip.getVisible() && m._txtpassword.getVisible() && m._saveall.getVisible());
		m._txtserverip.setText("localhost");
		m._saveall.getObject().performClick();
		assertTrue(m._sfondo1.getVisible());
		String dir = m.getFilesDir() + "/com.HomeSmartY5/setup.txt";
		// The file keeps the server, password and cost lines, with the 0.25 that launch wrote
		// carried through.
		assertEquals("localhost\n1234\n0.25\n", new String(Files.readAllBytes(Paths.get(dir)), "UTF-8"));
		app.pause().stop().destroy();
		// Resetting main's statics makes the next launch act as a new process, so the address must
		// come from the file.
		freshProcess();
		assertEquals("localhost", launch()._txtserverip.getText());
	}

	private void back() throws Exception {
		// The key goes straight to main's onKeyDown, not through the window's dispatch.
		app.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyOnHomeAsksAndOnlyYesClosesTheLinkAndEndsTheApp() throws Exception {
		startController();
		connect();
		for (int button : new int[] { BUTTON_NEUTRAL, BUTTON_NEGATIVE }) {
			back();
			answer(null, button);
			// Waits until the answered dialog is dismissed. ShadowDialog.reset below clears it, so
			// each round waits for its own dialog.
			waitNow(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
			assertEquals("Do you want to close?", message());
			assertTrue(main._socket1.getConnected());
			assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
			ShadowDialog.reset();
		}
		back();
		answer(null, BUTTON_POSITIVE);
		// Yes closes the socket and kills the app's own process, which ShadowProcess records.
		waitNow(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertFalse(main._socket1.getConnected());
	}

	@Test
	public void backKeyOnTheSetupOrWeeklyScreenReturnsHome() throws Exception {
		startController();
		main m = connect();
		answer("1234", BUTTON_POSITIVE);
		m._setup.getObject().performClick();
		// A key other than back leaves the setup screen open.
		app.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(m._sfondo2.getVisible() && m._txtserverip.getVisible());
		back();
		waitNow(() -> m._sfondo1.getVisible());
		assertFalse(m._sfondo2.getVisible() || m._txtserverip.getVisible());
		m._option.getObject().performClick();
		m._weektbut.getObject().performClick();
		assertTrue(m._sfondo3.getVisible());
		back();
		waitNow(() -> m._sfondo1.getVisible());
		assertFalse(m._sfondo3.getVisible() || m._domenica.getVisible());
	}

	@Test
	public void optionAlternatesTheButtonSets() throws Exception {
		main m = launch();
		m._option.getObject().performClick();
		assertTrue(m._weektbut.getVisible());
		assertFalse(m._gate.getVisible() || m._lamp.getVisible() || m._graphbut.getVisible() || m._settimbut.getVisible());
		m._option.getObject().performClick();
		assertTrue(m._gate.getVisible() && m._lamp.getVisible() && m._graphbut.getVisible() && m._settimbut.getVisible());
		assertFalse(m._weektbut.getVisible() || m._timerbut.getVisible());
	}

	@Test
	public void thermostatOnOffAsksAndSwitchesTheControllersMode() throws Exception {
		startController();
		controller.setTemperature(17);
		main m = connect();
		answer(null, BUTTON_NEGATIVE);
		m._termonbut.getObject().performClick();
		assertEquals("Do you want turn on thermostat?", message());
		answer(null, BUTTON_POSITIVE);
		m._termonbut.getObject().performClick();
		// Wait shows at once, before any poll has answered.
		assertEquals("Wait", m._termostato.getText());
		// THRONHA puts the Controller in heat mode 1. Its schedule starts at 18 in every hour, so
		// 18°C shows, and since 17 °C is below it the heating is active and the flame shows.
		waitUntil(() -> controller.mode() == 1 && m._termostato.getText().equals("18°C"));
		assertEquals(1, count("THRONHA"));
		assertEquals("Auto", m._auto.getText());
		assertTrue(m._fiamma.getVisible());
		assertEquals(0xFFFF5722, backgroundColour(m._fiamma.getObject()));
		answer(null, BUTTON_POSITIVE);
		m._termonbut.getObject().performClick();
		assertEquals("Do you want turn off thermostat?", message());
		waitUntil(() -> controller.mode() == 0 && m._termostato.getText().equals("OFF"));
		assertFalse(m._fiamma.getVisible());
	}

	@Test
	public void manualThermostatSendsTheWheelsTemperatureAndMinutes() throws Exception {
		startController();
		main m = connect();
		answer(null, BUTTON_POSITIVE);
		m._termobut.getObject().performClick();
		assertEquals("Do you want thermostat in manual mode?", message());
		assertEquals("20°C", shown(m._whltemptime, 0));
		assertEquals("1h", shown(m._whltemptime, 1));
		// The highest temperature the wheel offers is the one sent.
		assertEquals("35°C", m._whltemptime._content[0].Get(m._whltemptime._content[0].getSize() - 1));
		// The Controller reads the two characters after M as byte values, so 35 and 90 arrive as
		// the temperature and the minutes.
		pick(m._whltemptime, "35°C", "1h 30min");
		waitUntil(() -> controller.mode() == 2 && m._auto.getText().startsWith("Manual"));
		assertEquals(35, controller.manualTemperature());
		assertEquals(90, controller.manualMinutes());
		waitUntil(() -> m._termostato.getText().equals("35°C"));
		// The Controller rounds the minutes left up against the wall clock, so 90 becomes 89 once
		// a minute of real time has passed.
		assertTrue(m._auto.getText().equals("Manual for 090 min") || m._auto.getText().equals("Manual for 089 min"));
		long sent = controller.commands().stream().filter(c -> c.startsWith("THRON")).count();
		m._termobut.getObject().performClick();
		// Cancel removes the panel at once, and 5 s later no further THRON command has reached the
		// Controller.
		find(m._whltemptime._pnl, android.widget.Button.class, "Cancel").performClick();
		assertNull(m._whltemptime._pnl);
		run(5000);
		assertEquals(sent, controller.commands().stream().filter(c -> c.startsWith("THRON")).count());
	}

	@Test
	public void setTimeSendsThisDevicesTimeAndDay() throws Exception {
		startController();
		main m = connect();
		answer(null, BUTTON_POSITIVE);
		m._settimbut.getObject().performClick();
		assertEquals("Do you want to send current Time and Day?", message());
		Date now = new Date();
		Calendar c = Calendar.getInstance();
		// Calendar counts Sunday as 1, so D0 is Sunday, as in the Controller, whose day() then
		// follows the sent SET.
		String expected = "SET" + new SimpleDateFormat("HH:mm").format(now) + "D" + (c.get(Calendar.DAY_OF_WEEK) - 1);
		waitUntil(() -> controller.commands().contains(expected));
		assertEquals(c.get(Calendar.DAY_OF_WEEK) - 1, controller.day());
	}

	@Test
	public void weeklyScheduleIsEditedSentAndReadBack() throws Exception {
		// A password of other than four characters gives the program's header another length.
		startController("12");
		// The Controller finds a TDA frame by its header and its fixed length of header plus 170
		// bytes, rather than by a closing 0x03 Z. With password 12 the header is 8 bytes and the
		// frame 178.
		writeSettings("127.0.0.1", "12");
		main m = connect();
		waitUntil(() -> main._readt);
		m._option.getObject().performClick();
		m._weektbut.getObject().performClick();
		assertTrue(m._sfondo3.getVisible() && m._programmaz.getVisible() && m._bart24.getVisible());
		assertEquals("Touch bars to program", ShadowToast.getTextOfLatestToast());
		// The day buttons are ordered from Sunday, so controller.day() picks today's button, which
		// shows green.
		android.widget.Button today = new android.widget.Button[] { m._domenica.getObject(), m._lunedi.getObject(), m._martedi.getObject(),
				m._mercoledi.getObject(), m._giovedi.getObject(), m._venerdi.getObject(), m._sabato.getObject() }[controller.day()];
		assertEquals(Color.GREEN, colour(today));
		int hour = Integer.parseInt(controller.clock().substring(0, 2));
		// Hour bars are numbered from 1, so the current hour's bar is _bart(hour + 1).
		assertEquals(Color.GREEN, colour(((anywheresoftware.b4a.objects.LabelWrapper) main.class.getField("_bart" + (hour + 1)).get(m)).getObject()));
		m._lunedi.getObject().performClick();
		assertEquals(Color.GREEN, colour(m._lunedi.getObject()));
		int bar = m._bart10.getObject().getHeight();
		m._bart10.getObject().performClick();
		assertEquals("09:00", shown(m._whltemp, 1));
		pick(m._whltemp, "25°C", "09:00");
		// Bar 10 on Monday is _termogiorni[2][10]. The table's days start at 1 with Sunday and its
		// hours at 1, so it holds hour 9, which the wheel preselected as 09:00.
		waitUntil(() -> main._termogiorni[2][10] == 25 && m._bart10.getObject().getHeight() > bar);
		answer(null, BUTTON_POSITIVE);
		m._programmaz.getObject().performClick();
		assertEquals("Do you want to send program?", message());
		// The send is a TDA frame, and the Controller's schedule[1][9] is that same Monday 09:00
		// slot.
		waitUntil(() -> controller.schedule()[1][9] == 25);
		// The whole 168-byte week the Controller holds must equal the app's table, row by row.
		byte[] sent = new byte[168];
		for (int d = 0; d < 7; d++)
			for (int h = 0; h < 24; h++)
				sent[d * 24 + h] = main._termogiorni[d + 1][h + 1];
		byte[] held = new byte[168];
		for (int d = 0; d < 7; d++)
			System.arraycopy(controller.schedule()[d], 0, held, d * 24, 24);
		assertArrayEquals(sent, held);
		// A later TRW read brings the schedule back in an SGATDW reply, and the edited 25 survives
		// it.
		long reads = count("TRW");
		waitUntil(() -> count("TRW") > reads);
		run(2000);
		assertEquals(25, main._termogiorni[2][10]);
		m._bart11.getObject().performClick();
		pick(m._whltemp, "30°C", "10:00");
		// Leaving by the weekly button after a further edit returns home with _programmazione
		// false.
		m._weektbut.getObject().performClick();
		assertTrue(m._sfondo1.getVisible());
		assertFalse(main._programmazione);
	}

	@Test
	public void touchOnTheHomePanelRestartsPollingAtTwoSecondsAndPollsAtOnce() throws Exception {
		startController();
		main m = connect();
		// After 300 s without touches polling has slowed, as shown by 20 s more with no command.
		int sent = sentAfter(300000);
		assertEquals(sent, sentAfter(20000));
		m._finestra1.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 150, 0));
		// waitNow keeps the clock still, so exactly one command must follow the touch itself. 2 s
		// of looper time then brings the next.
		waitNow(() -> controller.commands().size() == sent + 1);
		run(2000);
		waitNow(() -> controller.commands().size() >= sent + 2);
	}
}
