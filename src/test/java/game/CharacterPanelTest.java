/*
 * Drives the character panel against TestServer after a mode-0 login: storing and dropping items,
 * the store confirm's conditions, and item info lines. All tests share the one login, so they read
 * counts from the current state rather than assume fixed numbers.
 */
package game;

import static game.TestServer.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import game.main.GameCanvas;
import game.main.GameMidlet;

public class CharacterPanelTest {
	static CharacterPanel panel;

	@BeforeClass
	public static void login() throws Exception {
		start(0);
		act(new CharacterAction(MainMenu.instance));
		panel = CharacterPanel.getInstance();
	}

	/**
	 * Also sets the item's description, which shows up as an info line.
	 */
	static ItemState state(GameItem item, int wear, String note) {
		ItemState state = new ItemState();
		state.item = item;
		state.wear = wear;
		state.note = note;
		item.description = "Đồ";
		return state;
	}

	@Test
	public void storeMovesItemToChest() throws Exception {
		ItemState sword = (ItemState) GameMidlet.player.items.elementAt(0);
		act(new ConfirmBackpackAction(panel, 1, sword.item, sword));
		act(GameCanvas.dialog.rightCommand.action);
		// Command 2 carries the sword's id, 101, then a 0 byte.
		expect(2, 101);
		assertEquals(0, in.readByte());
		// The reply leaves RING and CHARM on the player and OLD and SWORD in the chest.
		sendPlayer(1, 0, new Object[][] {RING, CHARM}, new Object[][] {OLD, SWORD});
		await(() -> GameCanvas.dialog == null);
		assertEquals(2, panel.entries.size());
		assertEquals(2, GameMidlet.chestItems.size());
	}

	@Test
	public void dropOwnItem() throws Exception {
		int count = GameMidlet.player.items.size();
		ItemState last = (ItemState) GameMidlet.player.items.lastElement();
		act(new ConfirmDropAction(panel, last.item, last));
		act(GameCanvas.dialog.rightCommand.action);
		// Command 3 sends the slot and 0 for an item on the player; removal is local, with no
		// reply awaited.
		expect(3, last.item.slot);
		assertEquals(0, in.readByte());
		assertEquals(count - 1, panel.entries.size());
		assertFalse(GameMidlet.player.items.contains(last));
		assertNull(GameCanvas.dialog);
	}

	@Test
	public void dropChestItem() throws Exception {
		int count = GameMidlet.chestItems.size();
		ItemState old = (ItemState) GameMidlet.chestItems.elementAt(0);
		act(new RemoveItemAction(panel, old.item, old));
		act(GameCanvas.dialog.rightCommand.action);
		// A chest item goes by slot too: OLD's slot is 4, and the trailing byte is 1.
		expect(3, 4);
		assertEquals(1, in.readByte());
		assertEquals(count - 1, GameMidlet.chestItems.size());
		assertNull(GameCanvas.dialog);
	}

	@Test
	public void storeAsksOnlyForOwnUnlockedItems() {
		GameItem locked = new GameItem();
		locked.type = 4;
		// Type 4 is the type marked locked at login, so no confirm opens; with 2 as the second
		// argument none opens either.
		act(new ConfirmBackpackAction(panel, 1, locked, null));
		assertNull(GameCanvas.dialog);
		act(new ConfirmBackpackAction(panel, 2, new GameItem(), null));
		assertNull(GameCanvas.dialog);
		act(new ConfirmBackpackAction(panel, 1, new GameItem(), null));
		assertNotNull(GameCanvas.dialog);
		GameCanvas.closeDialog();
	}

	@Test
	public void itemInfoTakesLevelFromTemplateOrCustomItem() {
		InventoryView.infoVisible = true;
		InventoryView.selectedSlot = 5;
		GameItem sword = new GameItem();
		sword.templateId = 10;
		new ItemButton(panel, "", null, sword, state(sword, 25, ""), 5).onFocus();
		// Template 10 has level 3 at login, and wear 25 reads as durability 75%.
		assertEquals(Arrays.asList("Độ bền: 75%", "Đồ", "Cấp: 3"), new ArrayList<>(InventoryView.info));
		CustomItem ring = new CustomItem();
		ring.templateId = -1;
		ring.level = 9;
		new ItemButton(panel, "", null, ring, state(ring, 0, "Quà"), 5).onFocus();
		// Template -1 is none, so the CustomItem's own level 9 is shown, and its note adds a line.
		assertEquals(Arrays.asList("Độ bền: 100%", "Đồ", "Quà", "Cấp: 9"), new ArrayList<>(InventoryView.info));
	}
}
