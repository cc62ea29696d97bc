/*
 * Sends the text typed into the chat popup, then closes the dialog.
 */
package game;

public final class ChatSendAction implements Action {
	private final ChatScreen owner;

	ChatSendAction(ChatScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.send();
	}
}
