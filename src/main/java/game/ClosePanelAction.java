/*
 * Leaves the character panel by showing the main menu again.
 */
package game;

public final class ClosePanelAction implements Action {
	ClosePanelAction(CharacterPanel owner) {
	}

	public final void perform() {
		MainMenu.instance.onShow();
	}
}
