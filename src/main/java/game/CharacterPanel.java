/*
 * Shows one player's items, chest, stats or friends as MenuCommand entries under four tabs.
 * refresh rebuilds the entries for the current tab from the given player and Stats, then select
 * clamps the selection and resets InventoryView's info box. openTab only changes the tab and
 * reruns refresh with the player and stats of the last refresh, so reload or refresh must run
 * before openTab or paint use them. One shared instance holds all of this state; tabs 0 and 1 lay
 * entries out as a grid of 26-pixel cells, tabs 2 and 3 as rows 16 pixels high.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;
import game.main.GameMidlet;

/**
 * The character panel: tabs items 0, chest 1, info 2 and friends 3, switched with left and right.
 */
public final class CharacterPanel extends GameScreen {
	public static final int friendsTab = 3;
	private static final String[] tabNames = {"Đồ", "Rương", "Chỉ số", "Bạn bè"};
	private static final int CELL = 26;
	private static CharacterPanel instance;
	/**
	 * Rebuilt on every refresh; select and paint cast each element to MenuCommand.
	 */
	final Vector entries = new Vector();
	private int tab;
	private PlayerBase player;
	private Stats stats;

	public static CharacterPanel getInstance() {
		if (instance == null) {
			instance = new CharacterPanel();
		}
		return instance;
	}

	CharacterPanel() {
		leftCommand = new MenuCommand("Menu", new PanelMenuAction(this));
		rightCommand = new MenuCommand("Đóng", new ClosePanelAction(this));
	}

	public final void refresh(PlayerBase player, Stats stats) {
		this.player = player;
		this.stats = stats;
		entries.removeAllElements();
		if (tab == 2) {
			entries.addElement(new InfoItem(this, player.name, new NoOpAction(this), stats));
		} else if (tab == friendsTab) {
			// With no friend list loaded yet the tab is simply empty.
			Vector friends = ItemListScreen.friendList == null ? new Vector() : ItemListScreen.friendList;
			for (int i = 0; i < friends.size(); i++) {
				entries.addElement(new MenuCommand(((PlayerBase) friends.elementAt(i)).name, new NoOpAction(this)));
			}
		} else {
			Vector items = items();
			for (int i = 0; i < items.size(); i++) {
				ItemState state = (ItemState) items.elementAt(i);
				// One button per item, in the backing Vector's order, so entry i and
				// items().elementAt(i) name the same item, which openMenu relies on.
				entries.addElement(new ItemButton(this, "", new NoOpAction(this), state.item, state, i));
			}
		}
		// The info box appears only on the items and chest tabs.
		InventoryView.infoVisible = tab < 2;
		// Reselecting clamps the old index to the new list: index 5 with 3 entries becomes 2.
		select(selectedIndex);
	}

	private Vector items() {
		// Tab 0 reads the shown player's own items; tab 1 always reads the chest stored in
		// GameMidlet.
		return tab == 0 ? player.items : GameMidlet.chestItems;
	}

	public static void reload() {
		getInstance().refresh(GameMidlet.player, GameMidlet.playerInfo);
	}

	public static void openTab(int tab) {
		getInstance().tab = tab;
		getInstance().refresh(getInstance().player, getInstance().stats);
	}

	/**
	 * Keeps the index inside the entries, then shows the chosen item's details in the info box.
	 */
	public final void select(int index) {
		// With no entries this is max(0, min(-1, index)) = 0, so selectedIndex stays 0 on an empty
		// list.
		selectedIndex = Math.max(0, Math.min(entries.size() - 1, index));
		InventoryView.selectedSlot = selectedIndex;
		InventoryView.clearInfo();
		if (entries.size() > 0) {
			((MenuCommand) entries.elementAt(selectedIndex)).onFocus();
		}
	}

	public final void update() {
		if (GameCanvas.keys[4] || GameCanvas.keys[6]) {
			// Adding 3 is a step back modulo 4: key 4 on tab 0 gives 3, key 6 on tab 3 gives 0.
			openTab((tab + (GameCanvas.keys[4] ? 3 : 1)) % 4);
		}
		// The base update still runs so the shared list view keeps scrolling.
		super.update();
	}

	void openMenu() {
		// Only the item and chest tabs have item actions, and an empty list has nothing to act on.
		if (tab > 1 || entries.size() == 0) {
			return;
		}
		ItemState state = (ItemState) items().elementAt(selectedIndex);
		Vector v = new Vector();
		if (tab == 0) {
			// Own items can go to the chest or be dropped after a confirmation; chest items get
			// only a direct remove.
			v.addElement(new MenuCommand("Cất vào rương", new ConfirmBackpackAction(this, player.id, state.item, state)));
			v.addElement(new MenuCommand("Bỏ", new ConfirmDropAction(this, state.item, state)));
		} else {
			v.addElement(new MenuCommand("Bỏ", new RemoveItemAction(this, state.item, state)));
		}
		GameCanvas.menu.show(v, 0);
	}

	public static void drawStat(Graphics g, String label, int x, int y, int value) {
		Fonts.normal.drawString(g, label, x, y, 0);
		Fonts.normal.drawString(g, "" + value, GameCanvas.width - 30, y, 1);
	}

	public final void paint(Graphics g) {
		WindowFrame.drawBox(g, 0, 0, GameCanvas.width, GameCanvas.height);
		int tabWidth = GameCanvas.width / 4;
		for (int i = 0; i < 4; i++) {
			if (i == tab) {
				WindowFrame.drawSelection(g, i * tabWidth, 0, tabWidth, titleBarHeight);
			}
			Fonts.small.drawString(g, tabNames[i], i * tabWidth + tabWidth / 2, 3, 2);
		}
		Fonts.normal.drawString(g, player.name, GameCanvas.centerX, titleBarHeight + 2, 2);
		// Entries are drawn from a content origin 10 pixels in and two title bars down; the
		// translation is undone after the loop.
		g.translate(10, titleBarHeight * 2 + 4);
		// For a 176-pixel screen, (176 - 20) / 26 = 6 columns.
		int columns = (GameCanvas.width - 20) / CELL;
		for (int i = 0; i < entries.size(); i++) {
			MenuCommand entry = (MenuCommand) entries.elementAt(i);
			// With 6 columns, entry 8 sits at column 2, row 1, so x 52 and y 26; list tabs put
			// entry i at y i * 16.
			int x = tab < 2 ? i % columns * CELL : 0;
			int y = tab < 2 ? i / columns * CELL : i * 16;
			// The info tab's single entry gets no highlight.
			if (i == selectedIndex && tab != 2) {
				WindowFrame.drawSelection(g, x, y, tab < 2 ? CELL : GameCanvas.width - 20, tab < 2 ? CELL : 16);
			}
			entry.paintContent(g, x, y);
		}
		g.translate(-10, -(titleBarHeight * 2 + 4));
		InventoryView.getInstance().paint(g, 10, GameCanvas.height - commandBarHeight - 80, GameCanvas.width - 20, 76);
		// super.paint resets the translation and draws the command bar last, on top.
		super.paint(g);
	}
}
