/*
 * Moves the list screen on to its next page.
 */
package game;

public final class ListMoreAction implements Action {
	private final ItemListScreen owner;

	ListMoreAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.nextPage();
	}
}
