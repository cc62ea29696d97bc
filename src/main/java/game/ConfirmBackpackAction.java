package game;

import game.main.GameCanvas;
import game.main.GameMidlet;

public final class ConfirmBackpackAction implements Action {
    private final int itemId;
    private final GameItem item;
    private final ItemState itemInfo;

    ConfirmBackpackAction(CharacterPanel parent, int itemId, GameItem item, ItemState itemInfo) {
        this.itemId = itemId;
        this.item = item;
        this.itemInfo = itemInfo;
    }

    /**
     * Applies only to the player's own, unlocked items. Otherwise no dialog appears and nothing
     * happens.
     */
    public final void perform() {
        if ((itemId == GameMidlet.player.id) && !ItemTemplates.isLocked(item.type)) {
            GameCanvas.showConfirm("Bạn có muốn bỏ món đồ này vào rương không ?", new BackpackAction(this, itemInfo));
        }
    }
}
