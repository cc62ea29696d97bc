/*
 * Asks the current player to confirm putting an item into the chest, and runs a BackpackAction on
 * acceptance.
 */
package game;

import game.main.GameCanvas;
import game.main.GameMidlet;

public final class ConfirmBackpackAction implements Action {
    private final int playerId;
    private final GameItem item;
    private final ItemState itemInfo;

    ConfirmBackpackAction(CharacterPanel parent, int playerId, GameItem item, ItemState itemInfo) {
        this.playerId = playerId;
        this.item = item;
        this.itemInfo = itemInfo;
    }

    public final void perform() {
        // The prompt appears only for the local player's own panel and for item types that
        // ItemTemplates does not report as locked; otherwise perform has no effect.
        if ((playerId == GameMidlet.player.id) && !ItemTemplates.isLocked(item.type)) {
            GameCanvas.showConfirm("Bạn có muốn bỏ món đồ này vào rương không ?", new BackpackAction(this, itemInfo));
        }
    }
}
