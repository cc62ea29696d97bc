/*
 * Action whose perform has no effect, for entries that must carry an Action but do nothing when
 * chosen.
 */
package game;

public final class NoOpAction implements Action {
    NoOpAction(CharacterPanel parent) {
    }

    public final void perform() {
    }
}
