/*
 * A one-line text field drawn as a white box with its text and, when focused and activated, a
 * caret after it. keyPressed appends key codes as characters and clearCommand deletes the last
 * one; mode 0 takes any printable code, other modes only digits.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class InputBox {
	public int x;
	public int y;
	public int width;
	public int height;
	public final MenuCommand clearCommand = new MenuCommand("Xóa", new ClearTextAction(this));
	private String text = "";
	private int mode;
	private boolean focused;
	private boolean caret;

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void keyPressed(int key) {
		// Codes below 32 are ignored; outside mode 0, '7' (55) is added but 'a' (97) is not.
		if (key >= 32 && (mode == 0 || key >= '0' && key <= '9')) {
			text += (char) key;
		}
	}

	void deleteLast() {
		if (text.length() > 0) {
			text = text.substring(0, text.length() - 1);
		}
	}

	public void activate() {
		caret = true;
	}

	public void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(x, y, width, height);
		g.setColor(WindowFrame.colors[2]);
		g.drawRect(x, y, width - 1, height - 1);
		g.setColor(0);
		g.drawString(text, x + 3, y + 2, Graphics.TOP | Graphics.LEFT);
		if (focused && caret) {
			// The caret is measured with the graphics' current font, the one drawString just used.
			int caretX = x + 3 + g.getFont().stringWidth(text);
			g.drawLine(caretX, y + 2, caretX, y + height - 3);
		}
	}
}
