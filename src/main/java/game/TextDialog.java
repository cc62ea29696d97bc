/*
 * Modal box of wrapped text: the constructor wraps to the canvas width less 40, which leaves 10
 * pixels inside a box inset 10 from each edge, and paint centres the box vertically before the
 * base class paints on top.
 */
package game;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;

/**
 * Confirm, message, loading and waiting text in a box over the screen.
 */
public final class TextDialog extends DialogBase {
	public final Action closeAction = new CloseDialogAction(this);
	private final String[] lines;

	public TextDialog(String text) {
		lines = Fonts.normal.split(text, GameCanvas.width - 40);
	}

	public final void paint(Graphics g) {
		int lineHeight = Fonts.normal.getHeight();
		int y = (GameCanvas.height - lines.length * lineHeight) / 2;
		WindowFrame.drawBox(g, 10, y - 10, GameCanvas.width - 20, lines.length * lineHeight + 20);
		for (int i = 0; i < lines.length; i++) {
			Fonts.normal.drawString(g, lines[i], GameCanvas.centerX, y + i * lineHeight, 2);
		}
		super.paint(g);
	}
}
