/*
 * A parameterless operation that Menu runs when one of its commands is chosen.
 */
package game;

public interface Action {
	void perform();
}
