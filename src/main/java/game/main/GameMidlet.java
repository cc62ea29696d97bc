/*
 * MIDlet entry point holding the shared player, its Stats and the chest items, which screens and
 * tests read. startApp makes the canvas current and shows the main menu before it connects, so a
 * failed connection can still show its message; destroyApp closes the connection.
 */
package game.main;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import game.GameService;
import game.MainMenu;
import game.PlayerBase;
import game.Stats;

public final class GameMidlet extends MIDlet {
	public static GameMidlet instance;
	public static PlayerBase player;
	public static Stats playerInfo;
	public static Vector chestItems = new Vector();

	/**
	 * Runs once: the canvas goes up, the connection to the JAD's Game-Server opens, and the main
	 * menu asks for the own player.
	 */
	protected void startApp() {
		if (instance != null) {
			return;
		}
		instance = this;
		GameCanvas canvas = new GameCanvas();
		CanvasHolder.canvas = canvas;
		Display.getDisplay(this).setCurrent(canvas);
		MainMenu.instance.onShow();
		try {
			GameService.getInstance().connect(getAppProperty("Game-Server"));
		} catch (IOException e) {
			GameCanvas.showMessage("Không kết nối được máy chủ: " + e.getMessage());
			// Without a connection refresh is skipped, and the main menu stays under the message.
			return;
		}
		MainMenu.refresh();
	}

	protected void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		GameService.getInstance().close();
	}
}
