/*
 * Opens the character panel's menu for its selected item.
 */
package game;

public final class PanelMenuAction implements Action {
	private final CharacterPanel owner;

	PanelMenuAction(CharacterPanel owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.openMenu();
	}
}
