package game;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;

/**
 * Confirm, message, loading and waiting text in a box over the screen. Up and down scroll a long
 * text.
 */
public final class TextDialog extends DialogBase {
	public final Action closeAction = new CloseDialogAction(this);
	private final String text;
	private String[] lines;
	private int top;

	public TextDialog(String text) {
		this.text = text;
		updateLayout();
	}

	public final void updateLayout() {
		lines = Fonts.normal.split(text, GameCanvas.width - 40);
	}

	public final void scrollTo(int key) {
		if (key == -1 && top > 0) {
			top--;
		} else if (key == -2 && top < lines.length - 1) {
			top++;
		}
	}

	public final void paint(Graphics g) {
		int lineHeight = Fonts.normal.getHeight();
		int count = Math.min(lines.length - top, (GameCanvas.height - 80) / lineHeight);
		int h = count * lineHeight + 20;
		int y = (GameCanvas.height - h) / 2;
		WindowFrame.drawBox(g, 10, y, GameCanvas.width - 20, h);
		for (int i = 0; i < count; i++) {
			Fonts.normal.drawString(g, lines[top + i], GameCanvas.centerX, y + 10 + i * lineHeight, 2);
		}
		super.paint(g);
	}
}
