/*
 * Closes the list screen, then calls its openChat.
 */
package game;

public final class ListSelectAction implements Action {
	private final ItemListScreen owner;

	ListSelectAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		ItemListScreen.close(owner);
		owner.openChat();
	}
}
