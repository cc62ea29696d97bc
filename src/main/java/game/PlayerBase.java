/*
 * A player's id, name and Vector of ItemState items.
 */
package game;

import java.util.Vector;

public class PlayerBase {
	public int id;
	public String name;
	public Vector items = new Vector();
}
