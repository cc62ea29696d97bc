/*
 * Base screen with three soft-key commands, a selection index and the shared bar heights. onShow
 * hides the previous screen, makes this one GameCanvas.currentScreen and closes the popup menu;
 * update and select forward to the canvas's shared ListView while it is active. paint draws only
 * the command bar, so subclasses draw first and call super.paint last.
 */
package game;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;

public class GameScreen {
	public static int titleBarHeight = 20;
	public static int commandBarHeight = 20;
	public int selectedIndex;
	public MenuCommand leftCommand;
	public MenuCommand centerCommand;
	public MenuCommand rightCommand;

	public void onShow() {
		// Showing the same screen again skips onHide, so the list view stays active.
		if (GameCanvas.currentScreen != null && GameCanvas.currentScreen != this) {
			GameCanvas.currentScreen.onHide();
		}
		GameCanvas.currentScreen = this;
		GameCanvas.menu.visible = false;
	}

	public void onHide() {
		GameCanvas.listView.active = false;
	}

	public void update() {
		if (GameCanvas.listView.active) {
			GameCanvas.listView.update();
		}
	}

	public void updateScroll() {
	}

	public void select(int index) {
		if (GameCanvas.listView.active) {
			// The list view clamps the row and scrolls it into view.
			index = GameCanvas.listView.show(index);
		}
		selectedIndex = index;
	}

	public void paint(Graphics g) {
		// Undoes any translation a subclass left, so the bar is drawn in screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.width, GameCanvas.height);
		int y = GameCanvas.height - commandBarHeight;
		g.setColor(WindowFrame.colors[1]);
		g.fillRect(0, y, GameCanvas.width, commandBarHeight);
		// Centres the labels in the bar: a 20-pixel bar and a 14-pixel font give 3 pixels down.
		y += (commandBarHeight - Fonts.normal.getHeight()) / 2;
		if (leftCommand != null) {
			Fonts.normal.drawString(g, leftCommand.label, 3, y, 0);
		}
		if (centerCommand != null) {
			Fonts.normal.drawString(g, centerCommand.label, GameCanvas.centerX, y, 2);
		}
		if (rightCommand != null) {
			Fonts.normal.drawString(g, rightCommand.label, GameCanvas.width - 3, y, 1);
		}
	}
}
