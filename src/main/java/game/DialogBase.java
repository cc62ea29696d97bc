package game;

import game.main.GameCanvas;

/**
 * A screen opened over the current one: it becomes GameCanvas's dialog and takes the keys.
 */
public abstract class DialogBase extends GameScreen {
	public void onShow() {
		GameCanvas.dialog = this;
	}

	public abstract void scrollTo(int key);

	public abstract void updateLayout();
}
