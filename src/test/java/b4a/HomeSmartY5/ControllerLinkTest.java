/*
 * Drives main over a real TCP link to the in-process Controller on port 9002. Each test seeds the
 * Controller's state, connects, then checks main's views against values traced through the
 * Controller's replies and the commands it logged. run and waitUntil move the main looper's clock,
 * while waitNow runs only what is already due, so a send that happens at once can be told apart
 * from one made by the poll timer.
 */
package b4a.HomeSmartY5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.media.RingtoneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/** The jobs that talk to the controller, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ControllerLinkTest extends AppHarness {
	@Test
	public void connectsAtStartAndTheConnectButtonClosesAndReopensTheLink() throws Exception {
		startController();
		main m = connect();
		assertEquals("Connected", ShadowToast.getTextOfLatestToast());
		assertEquals(ANT_GREEN, backgroundColour(m._connect.getObject()));
		m._connect.getObject().performClick();
		assertFalse(main._socket1.getConnected());
		assertEquals(ANT_RED, backgroundColour(m._connect.getObject()));
		// Counting POL before and after 12 s of looper time shows that no poll goes out while the
		// link is closed.
		long polls = count("POL");
		run(12000);
		assertEquals(polls, count("POL"));
		m._connect.getObject().performClick();
		waitUntil(() -> count("POL") > polls && backgroundColour(m._connect.getObject()) == ANT_GREEN);
	}

	@Test
	public void aFrameWithAnotherPasswordGetsNoAnswer() throws Exception {
		startController();
		// Power is set so that any answered poll would replace ND. Controller.handle logs and
		// answers nothing whose text does not start with SG plus its own password.
		controller.setPower(500);
		writeSettings("127.0.0.1", "4321");
		main m = launch();
		waitUntil(() -> main._socket1.getConnected());
		run(12000);
		assertTrue(controller.commands().isEmpty());
		assertEquals("ND", m._potenza.getText());
	}

	@Test
	public void pollingShowsPowerTemperatureClockTimerAndThermostat() throws Exception {
		startController();
		controller.setPower(1234);
		controller.setTemperature(17);
		controller.setTimer(true);
		main m = connect();
		// 1234 W shows in kW with one decimal, and the bar's 41 is 1234 × 100 / 3000 with the
		// fraction cut off.
		assertEquals("1.2 kW", m._potenza.getText());
		assertEquals(41, m._powerbar.getObject().getProgress());
		assertEquals(" 17°C", m._temperatura.getText());
		assertEquals(controller.clock(), m._ora.getText());
		assertEquals("Day " + controller.day(), m._day.getText());
		assertTrue(m._timerico.getVisible());
		assertFalse(m._fiamma.getVisible());
		assertEquals("OFF", m._termostato.getText());
		assertFalse(m._overload.getVisible());
	}

	@Test
	public void wattsBelowOneKilowattAndTheOverloadAlertComesAndGoes() throws Exception {
		startController();
		controller.setPower(2900);
		main m = connect();
		assertEquals("2.9 kW", m._potenza.getText());
		assertTrue(m._overload.getVisible());
		// 850 W is below a kilowatt, so it shows in watts, padded by the POL reply's %4d field to
		// " 850 W". The bar's 28 is 850 × 100 / 3000.
		controller.setPower(850);
		waitUntil(() -> m._potenza.getText().equals(" 850 W"));
		assertFalse(m._overload.getVisible());
		assertEquals(28, m._powerbar.getObject().getProgress());
	}

	@Test
	public void hourlyBarsAndThirtyDayEnergy() throws Exception {
		startController();
		int hour = Integer.parseInt(controller.clock().substring(0, 2));
		controller.setHourly(hour, 2400);
		// These are the two hours before, wrapping past midnight. The hour three back stays at 0
		// W, which bar4's height of 0 checks.
		controller.setHourly((hour + 23) % 24, 1500);
		controller.setHourly((hour + 22) % 24, 600);
		controller.setDays(30);
		for (int d = 0; d < 30; d++)
			controller.setDaily(d, 500);
		main m = connect();
		waitUntil(() -> m._bar1.getObject().getHeight() > 0);
		assertEquals(Color.RED, colour(m._bar1.getObject()));
		assertEquals(0xFFFF7F27, colour(m._bar2.getObject()));
		assertEquals(Color.GREEN, colour(m._bar3.getObject()));
		assertEquals((int) (m._activity.getObject().getHeight() / 4 * 2400 / 3000.0), m._bar1.getObject().getHeight(), 2);
		assertEquals(0, m._bar4.getObject().getHeight());
		// 360 equals 30 × 500 × 24 / 1000.
		waitUntil(() -> m._datapot.getText().equals("360kWh 30 days"));
		// With 30 days the Controller holds three 10-day blocks and maps DAD0001, DAD0002 and
		// DAD0003 to blocks 2, 1 and 0.
		assertEquals(3, count("DAD0003") + count("DAD0002") + count("DAD0001"));
	}

	@Test
	public void gateOpensAndLampSwitchesThroughTheController() throws Exception {
		startController();
		main m = connect();
		m._gate.getObject().performClick();
		waitUntil(() -> controller.gateOpenings() == 1);
		m._lamp.getObject().performClick();
		// Right after the click the bulb shows its wait colour. near allows for the JPEG decoding
		// of the background image.
		assertTrue(near(BULB_WAIT, backgroundColour(m._lamp.getObject())));
		waitUntil(() -> controller.lamp() && m._lampico.getVisible());
		assertTrue(near(BULB_ON, backgroundColour(m._lamp.getObject())));
		m._lamp.getObject().performClick();
		waitUntil(() -> !controller.lamp() && !m._lampico.getVisible());
		assertTrue(near(BULB_OFF, backgroundColour(m._lamp.getObject())));
	}

	@Test
	public void ringPlaysTheDefaultRingtoneAndCngBeepsTwiceAndPollsAtOnce() throws Exception {
		startController();
		DataSource ringtone = DataSource.toDataSource(RuntimeEnvironment.getApplication(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
		// The shadow player needs media info for the ringtone URI before it can prepare it; 1000
		// is its duration in ms.
		ShadowMediaPlayer.addMediaInfo(ringtone, new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		AtomicInteger beeps = new AtomicInteger();
		// Each block of audio data written to an AudioTrack counts as one beep.
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> beeps.incrementAndGet());
		main m = connect();
		controller.ring();
		waitNow(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
		assertEquals(ringtone, players.get(0).getDataSource());
		long polls = count("POL");
		controller.cng();
		// waitNow keeps the clock still, so the new POL must follow the CNG frame rather than the
		// poll timer.
		waitNow(() -> count("POL") > polls);
		assertEquals(2, beeps.get());
	}

	@Test
	public void pauseClosesTheLinkAndResumeOpensIt() throws Exception {
		startController();
		main m = connect();
		app.pause();
		assertFalse(main._socket1.getConnected());
		assertEquals(ANT_RED, backgroundColour(m._connect.getObject()));
		long polls = count("POL");
		run(12000);
		assertEquals(polls, count("POL"));
		app.resume();
		waitUntil(() -> count("POL") > polls && backgroundColour(m._connect.getObject()) == ANT_GREEN);
	}

	@Test
	public void pollingSlowsToTenMinutesAfterOneHundredFiftyIdleTicks() throws Exception {
		startController();
		connect();
		// 150 ticks of 2 s make 300 s. After that no command goes out for 590 s, and one comes
		// within 20 s more, which fits a ten-minute interval.
		int sent = sentAfter(300000);
		assertEquals(sent, sentAfter(590000));
		run(20000);
		waitNow(() -> controller.commands().size() > sent);
	}

	@Test
	public void timer2ReconnectsAtMidnight() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		try {
			startController();
			connect();
			// Waits until at least 10 s of the minute are left, so the zone set below still fits
			// the minute now running.
			while (System.currentTimeMillis() / 1000 % 60 > 50)
				Thread.sleep(100);
			// A zone in which the minute now running is 00:00, so the next minute tick falls at midnight.
			int minutes = (int) ((1440 - System.currentTimeMillis() / 60000 % 1440) % 1440);
			// The offset moves local time to 00:00. At 13:05 UTC (minute 785) it is +655 min; at
			// 05:00 UTC (minute 300) the 1140 is folded to −300 min, keeping it inside
			// ZoneOffset's range.
			TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds((minutes > 720 ? minutes - 1440 : minutes) * 60)));
			int toasts = ShadowToast.shownToastCount();
			run(60000);
			waitUntil(() -> ShadowToast.shownToastCount() > toasts && main._socket1.getConnected());
			assertEquals("Connected", ShadowToast.getTextOfLatestToast());
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
