/*
 * Singleton scroll indicator: setup stores the view height, content height and scroll offset,
 * update replaces only the offset, and paint draws a 4-pixel track with a thumb scaled to the
 * visible share.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class ScrollBar {
	private static ScrollBar instance;
	private int viewHeight;
	private int contentHeight;
	private int scrollY;

	public static ScrollBar getInstance() {
		if (instance == null) {
			instance = new ScrollBar();
		}
		return instance;
	}

	public void setup(int viewHeight, int contentHeight, int scrollY) {
		this.viewHeight = viewHeight;
		this.contentHeight = contentHeight;
		this.scrollY = scrollY;
	}

	public void update(int scrollY, int targetY) {
		this.scrollY = scrollY;
	}

	/**
	 * Nothing is drawn while the content fits the view.
	 */
	public void paint(Graphics g, int x, int y) {
		if (contentHeight <= viewHeight) {
			return;
		}
		g.setColor(WindowFrame.colors[1]);
		g.fillRect(x, y, 4, viewHeight);
		g.setColor(WindowFrame.colors[2]);
		// Position and length both scale by view over content: view 100, content 400, scrollY 200
		// gives a thumb 25 high, starting 50 below y.
		g.fillRect(x, y + scrollY * viewHeight / contentHeight, 4, viewHeight * viewHeight / contentHeight);
	}
}
