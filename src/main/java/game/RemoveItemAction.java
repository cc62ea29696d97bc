/*
 * First step of removing a chest item: shows the confirmation prompt and passes this action to
 * ConfirmRemoveAction, which refreshes this action's owner panel afterwards.
 */
package game;

import game.main.GameCanvas;

public final class RemoveItemAction implements Action {
    final CharacterPanel owner;
    private final GameItem item;
    private final ItemState itemInfo;

    RemoveItemAction(CharacterPanel parent, GameItem item, ItemState itemInfo) {
        owner = parent;
        this.item = item;
        this.itemInfo = itemInfo;
    }

    public final void perform() {
        GameCanvas.showConfirm("Bạn có muốn bỏ món đồn này không ?", new ConfirmRemoveAction(this, item, itemInfo));
    }
}
