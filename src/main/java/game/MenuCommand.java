/*
 * A label paired with the Action it runs; paintContent draws the label and onFocus does nothing
 * unless overridden.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class MenuCommand {
	public final String label;
	public final Action action;

	public MenuCommand(String label, Action action) {
		this.label = label;
		this.action = action;
	}

	public void paintContent(Graphics g, int x, int y) {
		Fonts.normal.drawString(g, label, x, y, 0);
	}

	public void onFocus() {
	}
}
