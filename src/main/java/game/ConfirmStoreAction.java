/*
 * Final step of dropping one of the player's own items, run after confirmation: sends a drop for
 * the item's slot with argument 0, removes its state from the player's item list, refreshes both
 * views and closes the dialog.
 */
package game;

import game.main.GameCanvas;
import game.main.GameMidlet;

public final class ConfirmStoreAction implements Action {
    private ConfirmDropAction parent;
    private final GameItem item;
    private final ItemState itemInfo;

    ConfirmStoreAction(ConfirmDropAction parent, GameItem item, ItemState itemInfo) {
        this.parent = parent;
        this.item = item;
        this.itemInfo = itemInfo;
    }

    public final void perform() {
        GameService.getInstance().dropItem(item.slot, 0);
        // Edits the player's own item list, where ConfirmRemoveAction edits the chest list.
        GameMidlet.player.items.removeElement(itemInfo);
        InventoryView.getInstance().refresh();
        parent.owner.refresh(GameMidlet.player, GameMidlet.playerInfo);
        GameCanvas.closeDialog();
    }
}
