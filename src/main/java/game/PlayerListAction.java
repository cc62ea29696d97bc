/*
 * Asks the list screen to show the player list.
 */
package game;

public final class PlayerListAction implements Action {
	PlayerListAction(MainMenu owner) {
	}

	public final void perform() {
		ItemListScreen.getInstance().showPlayerList();
	}
}
