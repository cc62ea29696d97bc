/*
 * Checks the login that TestServer.start plays out, and then the exit. Methods run in name order,
 * so the exit test runs second, on the connection the first test opened.
 */
package game;

import static game.TestServer.*;
import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import game.main.GameCanvas;
import game.main.GameMidlet;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
	@Test
	public void startLoadsOwnPlayerAndShowsMainMenu() throws Exception {
		start(0);
		assertEquals("P1", GameMidlet.player.name);
		assertEquals(3, GameMidlet.player.items.size());
		assertEquals(1, GameMidlet.chestItems.size());
		assertEquals(320, GameMidlet.playerInfo.health);
		assertSame(MainMenu.instance, GameCanvas.currentScreen);
		assertNull(GameCanvas.dialog);
		// The friend list that came unasked fills the character panel's friends tab.
		assertEquals(3, CharacterPanel.getInstance().entries.size());
	}

	@Test
	public void thenExitClosesConnection() throws Exception {
		act(new ExitAction(null));
		// -1 means the MIDlet closed the socket.
		assertEquals(-1, in.read());
	}
}
