/*
 * A static holder with one int, written by the service's reader thread.
 */
package game;

/**
 * The game mode the server gives with the own player.
 */
public final class GameMode {
	public static int current;
}
