/*
 * Menu entry for one item slot: it paints the item icon with a wear bar below. On focus, and only
 * while the inventory info panel is open on this button's slot, it fills the panel with
 * durability, description, any note and level.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class ItemButton extends MenuCommand {
    private final GameItem item;
    private final ItemState itemInfo;
    private final int slot;

    ItemButton(CharacterPanel parent, String label, Action action, GameItem item, ItemState itemInfo, int slot) {
        super(label, action);
        this.item = item;
        this.itemInfo = itemInfo;
        this.slot = slot;
    }

    public final void paintContent(Graphics g, int x, int y) {
        item.draw(g, x + 5, y + 5, 0);
        g.setColor(1);
        g.fillRect(x + 3, y + 21, 19, 2);
        g.setColor(181, 176, 13);
        // The gold bar covers the share of 19 pixels left after wear: wear 25 gives 19 - 475/100 =
        // 19 - 4 = 15 pixels over the dark background bar.
        g.fillRect(x + 3, y + 21, 19 - itemInfo.wear * 19 / 100, 2);
    }

    public final void onFocus() {
        if (InventoryView.infoVisible) {
            // Only the button whose slot matches the selected slot rewrites the info, so focus on
            // any other button leaves the panel as it is.
            if (slot != InventoryView.selectedSlot) {
                return;
            }
            InventoryView.clearInfo();
            // Durability is shown as 100 minus wear, so wear 30 reads 70%.
            InventoryView.addInfo("Độ bền: " + (100 - itemInfo.wear) + "%");
            InventoryView.addInfo(item.description);
            if (itemInfo.note != null && !itemInfo.note.equals("")) {
                InventoryView.addInfo(itemInfo.note);
            }
            byte level = 0;
            // A non-negative templateId reads the level from the shared template; a negative one
            // means the item is a CustomItem that holds its own level.
            if (item.templateId >= 0) {
                level = (ItemTemplates.get(item.templateId)).level;
            } else {
                level = ((CustomItem) item).level;
            }
            InventoryView.addInfo(Texts.attributeNames[2] + ": " + level);
        }
    }
}
