/*
 * Closes the list screen through ItemListScreen's static close.
 */
package game;

public final class ListCloseAction implements Action {
	private final ItemListScreen owner;

	ListCloseAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		ItemListScreen.close(owner);
	}
}
