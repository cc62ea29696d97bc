/*
 * Mutable holder of a player's title and points, combat and luck stats.
 */
package game;

public final class Stats {
	public String title;
	public int points;
	public int attack;
	public int defense;
	public int health;
	public int speed;
	public int luck;
}
