/*
 * Reloads the character panel from the own player, switches it to tab 0 and shows it.
 */
package game;

public final class CharacterAction implements Action {
	CharacterAction(MainMenu owner) {
	}

	public final void perform() {
		CharacterPanel.reload();
		CharacterPanel.openTab(0);
		CharacterPanel.getInstance().onShow();
	}
}
