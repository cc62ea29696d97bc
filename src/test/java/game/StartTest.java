package game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import game.main.GameCanvas;
import game.main.GameMidlet;

public class StartTest {
	@Test
	public void startLoadsOwnPlayerAndShowsMainMenu() throws Exception {
		TestServer.start(0);
		assertEquals("Minh", GameMidlet.player.name);
		assertEquals(3, GameMidlet.player.items.size());
		assertEquals(1, GameMidlet.chestItems.size());
		assertEquals(320, GameMidlet.playerInfo.health);
		assertEquals(MainMenu.instance, GameCanvas.currentScreen);
		assertEquals(null, GameCanvas.dialog);
	}
}
