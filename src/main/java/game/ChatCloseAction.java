/*
 * Returns from the chat screen to the screen set as its previous one.
 */
package game;

public final class ChatCloseAction implements Action {
	private final ChatScreen owner;

	ChatCloseAction(ChatScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.close();
	}
}
