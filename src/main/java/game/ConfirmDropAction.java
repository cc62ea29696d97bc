/*
 * First step of dropping one of the player's own items: shows a confirmation prompt whose accept
 * action is a ConfirmStoreAction holding the same item and state.
 */
package game;

import game.main.GameCanvas;

public final class ConfirmDropAction implements Action {
    /**
     * Package-visible so ConfirmStoreAction can refresh this panel after the drop.
     */
    final CharacterPanel owner;
    private final GameItem item;
    private final ItemState itemInfo;

    ConfirmDropAction(CharacterPanel parent, GameItem item, ItemState itemInfo) {
        owner = parent;
        this.item = item;
        this.itemInfo = itemInfo;
    }

    public final void perform() {
        GameCanvas.showConfirm("Bạn có muốn bỏ món đồn này không ?", new ConfirmStoreAction(this, item, itemInfo));
    }
}
