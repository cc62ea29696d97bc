/*
 * A single shared info box listing text about the selected item. CharacterPanel clears it on each
 * selection and sets infoVisible for its item tabs; paint draws nothing while infoVisible is
 * false.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class InventoryView {
	public static boolean infoVisible;
	public static int selectedSlot;
	static final Vector info = new Vector();
	private static InventoryView instance;

	public static InventoryView getInstance() {
		if (instance == null) {
			instance = new InventoryView();
		}
		return instance;
	}

	public static void clearInfo() {
		info.removeAllElements();
	}

	public static void addInfo(String text) {
		info.addElement(text);
	}

	public void refresh() {
		clearInfo();
	}

	void paint(Graphics g, int x, int y, int w, int h) {
		if (!infoVisible) {
			return;
		}
		WindowFrame.drawBox(g, x, y, w, h);
		int lineY = y + 3;
		for (int i = 0; i < info.size(); i++) {
			String[] lines = Fonts.small.split((String) info.elementAt(i), w - 10);
			// Each text wraps to the box width less 10 pixels, and drawing stops before a line
			// would reach the bottom, cutting off any overflow.
			for (int j = 0; j < lines.length && lineY < y + h - Fonts.small.getHeight(); j++) {
				Fonts.small.drawString(g, lines[j], x + 5, lineY, 0);
				lineY += Fonts.small.getHeight();
			}
		}
	}
}
