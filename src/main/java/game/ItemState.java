/*
 * One owned item: id, wear, note and its item data.
 */
package game;

public final class ItemState {
	public int id;
	public int wear;
	public String note;
	public GameItem item;
}
