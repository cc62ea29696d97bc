/*
 * Has the list screen remove its selected entry.
 */
package game;

public final class RemoveFriendAction implements Action {
	private final ItemListScreen owner;

	RemoveFriendAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.removeSelected();
	}
}
