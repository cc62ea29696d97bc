/*
 * Asks the list screen to show the friend list.
 */
package game;

public final class FriendListAction implements Action {
	FriendListAction(MainMenu owner) {
	}

	public final void perform() {
		ItemListScreen.getInstance().showFriendList();
	}
}
