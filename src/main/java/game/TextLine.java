/*
 * Immutable line of text at a fixed x, y; MessageView's lines hold these.
 */
package game;

public final class TextLine {
	public final int x;
	public final int y;
	public final String text;

	TextLine(int x, int y, String text) {
		this.x = x;
		this.y = y;
		this.text = text;
	}
}
