/*
 * Shows the waiting box and asks the server for the player at the list's selected index, so items
 * must hold a PlayerBase there.
 */
package game;

import game.main.GameCanvas;

public final class ViewAchievementsAction implements Action {
	private final ItemListScreen owner;

	ViewAchievementsAction(ItemListScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		GameCanvas.showWaiting();
		GameService.getInstance().requestPlayer(((PlayerBase) ItemListScreen.items.elementAt(owner.selectedIndex)).id);
	}
}
