/*
 * Holds the game canvas set in startApp; its lock serialises work with the frame loop.
 */
package game.main;

import javax.microedition.lcdui.Displayable;

public final class CanvasHolder {
	public static Displayable canvas;
}
