/*
 * Makes a fresh native text input form the display's current screen.
 */
package game;

import game.main.GameMidlet;
import javax.microedition.lcdui.Display;

public final class KeyboardAction implements Action {
	KeyboardAction(ChatScreen owner) {
	}

	public final void perform() {
		Display.getDisplay(GameMidlet.instance).setCurrent(new InputScreen());
	}
}
