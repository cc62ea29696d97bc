/*
 * An image placement whose id, x, anchor and frame flag are fixed at creation, while y and height
 * stay writable.
 */
package game;

public final class ImageEntry {
	public final int imageId;
	public final int x;
	public int y;
	public final int anchor;
	public final boolean frame;
	public int height;

	ImageEntry(int imageId, int x, int y, int anchor, boolean frame) {
		this.imageId = imageId;
		this.x = x;
		this.y = y;
		this.anchor = anchor;
		this.frame = frame;
	}
}
