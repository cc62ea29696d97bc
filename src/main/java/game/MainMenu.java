/*
 * The top screen: showing it always opens the popup of its eight commands, and its left soft key
 * opens that popup again. The commands' actions lead to the list screen, the character panel and
 * the helpers here for help, refresh, reset and exit. paint shows only the own player's name above
 * the command bar.
 */
package game;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;
import game.main.GameMidlet;

public final class MainMenu extends GameScreen {
	/**
	 * Created with the class, so the close actions can always show it.
	 */
	public static MainMenu instance = new MainMenu();
	private final Vector commands = new Vector();

	MainMenu() {
		commands.addElement(new MenuCommand("Nhân vật", new CharacterAction(this)));
		commands.addElement(new MenuCommand("Bạn bè", new FriendListAction(this)));
		commands.addElement(new MenuCommand("Xếp hạng", new RankListAction(this)));
		commands.addElement(new MenuCommand("Người chơi", new PlayerListAction(this)));
		commands.addElement(new MenuCommand("Hướng dẫn", new HelpAction(this)));
		commands.addElement(new MenuCommand("Cập nhật", new RefreshAction(this)));
		commands.addElement(new MenuCommand("Khởi động lại", new ResetAction(this)));
		commands.addElement(new MenuCommand("Thoát", new ExitAction(this)));
		leftCommand = new MenuCommand("Menu", new MainMenuAction(this));
	}

	public final void onShow() {
		super.onShow();
		openMenu();
	}

	void openMenu() {
		GameCanvas.menu.show(commands, 0);
	}

	public final void paint(Graphics g) {
		WindowFrame.drawBox(g, 0, 0, GameCanvas.width, GameCanvas.height);
		if (GameMidlet.player != null) {
			Fonts.normal.drawString(g, GameMidlet.player.name, GameCanvas.centerX, 10, 2);
		}
		super.paint(g);
	}

	void showHelp() {
		MessageView view = MessageView.getInstance();
		view.setContent(new Hashtable(), "Hướng dẫn", Texts.help);
		view.onShow();
	}

	public static void refresh() {
		GameCanvas.showWaiting();
		// The reply is read by the service's player reader, which rebuilds the character panel.
		GameService.getInstance().requestPlayer(0);
	}

	static void reset() {
		// Resets through Static before asking for the player again.
		Static.reset();
		refresh();
	}

	void exit() {
		// destroyApp is called by hand because notifyDestroyed does not call it.
		GameMidlet.instance.destroyApp(true);
		GameMidlet.instance.notifyDestroyed();
	}
}
