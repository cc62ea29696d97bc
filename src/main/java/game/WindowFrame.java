/*
 * Box painting with one shared palette: a singleton window that setup centres on the canvas and
 * paint draws, with a title bar when style is 1, plus static box and selection painters.
 */
package game;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;

public final class WindowFrame {
	// 0 bars and highlights, 1 box fill, 2 borders, title bar and selection.
	public static int[] colors = {0xF0C040, 0x203050, 0x5878B8};
	private static WindowFrame instance;
	private String title;
	private int x;
	private int y;
	private int w;
	private int h;
	private int style;

	public static WindowFrame getInstance() {
		if (instance == null) {
			instance = new WindowFrame();
		}
		return instance;
	}

	public void setup(String title, int w, int h, int style) {
		this.title = title;
		this.w = w;
		this.h = h;
		this.style = style;
		// Needs the GameCanvas size set first; odd leftovers round down, so w 101 on a 240-wide
		// canvas gives x 69.
		x = (GameCanvas.width - w) / 2;
		y = (GameCanvas.height - h) / 2;
	}

	public void paint(Graphics g) {
		drawBox(g, x, y, w, h);
		if (style == 1) {
			g.setColor(colors[2]);
			g.fillRect(x, y, w, GameScreen.titleBarHeight);
			Fonts.normal.drawString(g, title, x + w / 2, y + (GameScreen.titleBarHeight - Fonts.normal.getHeight()) / 2, 2);
		}
	}

	public static void drawSelection(Graphics g, int x, int y, int w, int h) {
		g.setColor(colors[2]);
		// drawRect covers one pixel past its size, so w - 1 and h - 1 keep the outline within w by
		// h.
		g.drawRect(x, y, w - 1, h - 1);
	}

	public static void drawBox(Graphics g, int x, int y, int w, int h) {
		g.setColor(colors[1]);
		g.fillRect(x, y, w, h);
		g.setColor(colors[2]);
		g.drawRect(x, y, w - 1, h - 1);
	}
}
