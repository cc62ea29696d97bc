/*
 * Sends a store request to GameService for the captured item's id with a zero byte argument, then
 * shows the waiting indicator.
 */
package game;

import game.main.GameCanvas;

public final class BackpackAction implements Action {
    private final ItemState itemInfo;

    BackpackAction(ConfirmBackpackAction parent, ItemState itemInfo) {
        this.itemInfo = itemInfo;
    }

    public final void perform() {
        GameService.getInstance().storeItem(itemInfo.id, ((byte) 0));
        GameCanvas.showWaiting();
    }
}
