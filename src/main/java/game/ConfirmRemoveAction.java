/*
 * Final step of removing a chest item, run after confirmation: sends a drop for the item's slot
 * with argument 1, removes its state from the local chest list, refreshes the inventory view and
 * the owning panel, then closes the dialog.
 */
package game;

import game.main.GameCanvas;
import game.main.GameMidlet;

public final class ConfirmRemoveAction implements Action {
    private RemoveItemAction parent;
    private final GameItem item;
    private final ItemState itemInfo;

    ConfirmRemoveAction(RemoveItemAction parent, GameItem item, ItemState itemInfo) {
        this.parent = parent;
        this.item = item;
        this.itemInfo = itemInfo;
    }

    public final void perform() {
        GameService.getInstance().dropItem(item.slot, 1);
        // The local list is edited before the refreshes so both views redraw without the item.
        GameMidlet.chestItems.removeElement(itemInfo);
        InventoryView.getInstance().refresh();
        parent.owner.refresh(GameMidlet.player, GameMidlet.playerInfo);
        GameCanvas.closeDialog();
    }
}
