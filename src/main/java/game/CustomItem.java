/*
 * An item that also carries a level byte, read from the server.
 */
package game;

public final class CustomItem extends GameItem {
	public byte level;
}
