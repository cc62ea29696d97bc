package game;

import game.main.GameCanvas;

public final class ViewAchievementsAction implements Action {
	private final ItemListScreen owner;

	ViewAchievementsAction(ItemListScreen owner) {
		this.owner = owner;
	}

	/**
	 * Asks for the selected player; the answer shows in the character panel's info tab.
	 */
	public final void perform() {
		GameCanvas.showWaiting();
		GameService.getInstance().requestPlayer(((PlayerBase) ItemListScreen.items.elementAt(owner.selectedIndex)).id);
	}
}
