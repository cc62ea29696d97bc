/*
 * Action that opens the chat through the owning list screen's openChat.
 */
package game;

public final class SendMessageAction implements Action {
	private final ItemListScreen owner;

	SendMessageAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.openChat();
	}
}
