/*
 * Deletes the last character of an input box, if it has one.
 */
package game;

public final class ClearTextAction implements Action {
	private final InputBox owner;

	ClearTextAction(InputBox owner) {
		this.owner = owner;
	}

	public final void perform() {
		owner.deleteLast();
	}
}
