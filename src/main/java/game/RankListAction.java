/*
 * Asks the list screen to show the rank list.
 */
package game;

public final class RankListAction implements Action {
	RankListAction(MainMenu owner) {
	}

	public final void perform() {
		ItemListScreen.getInstance().showRankList();
	}
}
