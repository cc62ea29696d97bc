/*
 * setup must run first: it stores the geometry, clamps both offsets to the new content and marks
 * the view active. update moves scrollY halfway to targetY on each call, and show and rowAt
 * convert between rows and pixel offsets through rowHeight.
 */
package game;

import game.main.GameCanvas;

/**
 * The shared scrolling list: eases scrollY to targetY, scrolls by dragging and maps taps to rows.
 */
public final class ListView {
	/**
	 * Static, so offsets carry over between lists until setup clamps them.
	 */
	public static int scrollY;
	public static int targetY;
	public boolean active;
	private int x;
	private int y;
	private int rowHeight;
	private int rowWidth;
	private int maxScroll;
	private int viewHeight;
	private int count;
	private int dragStart = -1;

	public void setup(int x, int y, int width, int rowHeight, int rowWidth, int contentHeight, int viewWidth, int viewHeight, int count) {
		this.x = x;
		this.y = y;
		this.rowHeight = rowHeight;
		this.rowWidth = rowWidth;
		this.viewHeight = viewHeight;
		this.count = count;
		// Content shorter than the view gives 0, so nothing scrolls.
		maxScroll = Math.max(0, contentHeight - viewHeight);
		targetY = clamp(targetY);
		scrollY = clamp(scrollY);
		active = true;
	}

	private int clamp(int value) {
		return Math.max(0, Math.min(maxScroll, value));
	}

	public void update() {
		if (GameCanvas.pointerDragged) {
			if (dragStart < 0) {
				// Remembers the target at the drag's start, so the list follows the finger by its
				// distance from the press point.
				dragStart = targetY;
			}
			targetY = clamp(dragStart - (GameCanvas.pointerY - GameCanvas.pressY));
		}
		if (GameCanvas.pointerReleased) {
			dragStart = -1;
		}
		int gap = targetY - scrollY;
		// Halves the gap, rounding away from zero: a gap of 7 moves 4, -7 moves -4, and 1 closes
		// at once.
		scrollY += gap / 2 + gap % 2;
	}

	public int show(int row) {
		row = Math.max(0, Math.min(count - 1, row));
		// Scrolls only as far as needed: with rows 20 high and a 100-pixel view, row 7 ends at
		// 160, so a targetY below 60 becomes 60.
		if (row * rowHeight < targetY) {
			targetY = row * rowHeight;
		} else if ((row + 1) * rowHeight > targetY + viewHeight) {
			targetY = clamp((row + 1) * rowHeight - viewHeight);
		}
		return row;
	}

	public int rowAt(int px, int py) {
		int row = (py - y + scrollY) / rowHeight;
		if (px < x || px >= x + rowWidth || py < y || py >= y + viewHeight || row >= count) {
			return -1;
		}
		return row;
	}
}
