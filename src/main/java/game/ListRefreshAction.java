/*
 * Has the list screen reload its current list.
 */
package game;

public final class ListRefreshAction implements Action {
	private final ItemListScreen owner;

	ListRefreshAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.reloadList();
	}
}
