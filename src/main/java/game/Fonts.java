/*
 * Two shared text styles, a medium white and a small light grey system font, that draw, measure
 * and word wrap text for every screen.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Fonts {
	public static Fonts normal = new Fonts(Font.SIZE_MEDIUM, 0xFFFFFF);
	public static Fonts small = new Fonts(Font.SIZE_SMALL, 0xC8C8C8);
	private final Font font;
	private final int color;

	private Fonts(int size, int color) {
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
		this.color = color;
	}

	/**
	 * align: 0 left, 1 right, 2 centre, from the top.
	 */
	public void drawString(Graphics g, String text, int x, int y, int align) {
		g.setFont(font);
		g.setColor(color);
		// Any align other than 1 or 2 draws left aligned.
		g.drawString(text, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
	}

	/**
	 * Word wraps the text into lines no wider than width; a word wider than that stands alone.
	 */
	public String[] split(String text, int width) {
		Vector lines = new Vector();
		String line = "";
		int start = 0;
		// The <= lets the text after the last space be read; an empty text yields one empty line.
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			// A word moves to a new line only when the line already has text, so "ab cd" too wide
			// for one line gives "ab" and "cd", and a lone over-wide word never leaves an empty
			// line before it.
			if (line.length() > 0 && getWidth(line + " " + word) > width) {
				lines.addElement(line);
				line = word;
			} else {
				line = line.length() > 0 ? line + " " + word : word;
			}
			// Two spaces in a row give an empty word, so "a  b" keeps its double space.
			start = end + 1;
		}
		lines.addElement(line);
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	public int getWidth(String text) {
		return font.stringWidth(text);
	}

	public int getHeight() {
		return font.getHeight();
	}
}
