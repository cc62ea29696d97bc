package game;

public final class CharacterAction implements Action {
	CharacterAction(MainMenu owner) {
	}

	/**
	 * Opens the character panel with the own player, on its items tab.
	 */
	public final void perform() {
		CharacterPanel.reload();
		CharacterPanel.openTab(0);
		CharacterPanel.getInstance().onShow();
	}
}
