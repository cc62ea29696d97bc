package game;

import game.main.GameMidlet;
import lib.Display;

public final class KeyboardAction implements Action {
	KeyboardAction(ChatScreen owner) {
	}

	/**
	 * Opens the phone's own text screen; its listener sends the text and comes back.
	 */
	public final void perform() {
		Display.getDisplay(GameMidlet.instance).setCurrent(new InputScreen());
	}
}
