package game;

public final class ListSelectAction implements Action {
	private final ItemListScreen owner;

	ListSelectAction(ItemListScreen owner) {
		this.owner = owner;
	}

	/**
	 * Closes the friend list and opens the chat with the selected friend.
	 */
	public final void perform() {
		ItemListScreen.close(owner);
		owner.openChat();
	}
}
