/*
 * Launches main with nothing listening on the Controller's port and checks the home screen it
 * shows meanwhile. It then starts a Controller and lets the connect button reach it.
 */
package b4a.HomeSmartY5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppHarness {
	@Test
	public void startShowsTheHomeScreenWithARedAntennaWhileNoControllerAnswers() throws Exception {
		main m = launch();
		waitUntil(() -> !main._flagcon || backgroundColour(m._connect.getObject()) == ANT_RED);
		run(500);
		assertEquals("ND", m._temperatura.getText());
		assertEquals("ND", m._potenza.getText());
		assertEquals("ND", m._termostato.getText());
		assertEquals(ANT_RED, backgroundColour(m._connect.getObject()));
		assertTrue(near(BULB_OFF, backgroundColour(m._lamp.getObject())));
		assertEquals("Gate", m._gate.getText());
		assertTrue(m._sfondo1.getVisible());
		assertFalse(m._sfondo2.getVisible());
		assertFalse(m._sfondo3.getVisible());
		assertFalse(m._txtserverip.getVisible());
		assertFalse(m._domenica.getVisible());
		assertFalse(m._bart1.getVisible());
		// The hidden server field already holds the address that launch wrote to setup.txt.
		assertEquals("127.0.0.1", m._txtserverip.getText());
		// After the failed connect the button tries again.
		waitUntil(() -> !main._flagcon);
		// The Controller starts only after the first connect has failed, so the button's click is
		// what opens the link.
		startController();
		m._connect.getObject().performClick();
		waitUntil(() -> main._socket1.getConnected());
	}
}
