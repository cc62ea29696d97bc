/*
 * Opens the list screen's own command menu.
 */
package game;

public final class ListMenuAction implements Action {
	private final ItemListScreen owner;

	ListMenuAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.openMenu();
	}
}
