/*
 * An item's slot, type, template id and description; draw paints a 15-pixel grey square at the
 * given point.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class GameItem {
	public int slot;
	public byte type;
	public int templateId;
	public String description;

	/**
	 * The item art is missing: a blank placeholder icon.
	 */
	public void draw(Graphics g, int x, int y, int anchor) {
		g.setColor(0x909090);
		g.fillRect(x, y, 15, 15);
	}
}
