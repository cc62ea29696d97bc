/*
 * Showing a dialog only sets GameCanvas.dialog and leaves currentScreen as it was, so the screen
 * underneath stays current.
 */
package game;

import game.main.GameCanvas;

/**
 * A screen opened over the current one: it becomes GameCanvas's dialog and takes the keys.
 */
public abstract class DialogBase extends GameScreen {
	public void onShow() {
		GameCanvas.dialog = this;
	}

	/**
	 * Receives the keys that are not soft keys or fire; a dialog without input ignores them.
	 */
	public void keyPressed(int key) {
	}

	public void updateLayout() {
	}
}
