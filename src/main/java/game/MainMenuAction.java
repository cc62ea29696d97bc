/*
 * Holds the main menu for its left soft key.
 */
package game;

public final class MainMenuAction implements Action {
	private MainMenu owner;

	MainMenuAction(MainMenu owner) {
		this.owner = owner;
	}

	/**
	 * Opens the main menu's list again.
	 */
	public final void perform() {
		owner.openMenu();
	}
}
