/*
 * Opens the chat screen's popup for writing a message to the partner.
 */
package game;

public final class ChatWriteAction implements Action {
	private final ChatScreen owner;

	ChatWriteAction(ChatScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.write();
	}
}
