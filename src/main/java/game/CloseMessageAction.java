/*
 * Leaves a message view by showing the main menu again.
 */
package game;

public final class CloseMessageAction implements Action {
	CloseMessageAction(MessageView owner) {
	}

	public final void perform() {
		MainMenu.instance.onShow();
	}
}
