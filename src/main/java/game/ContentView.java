/*
 * A plain game screen with no behaviour beyond GameScreen's own.
 */
package game;

public class ContentView extends GameScreen {
}
