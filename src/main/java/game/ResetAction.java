/*
 * Menu action that resets through the static MainMenu.reset.
 */
package game;

public final class ResetAction implements Action {
    private MainMenu owner;

    ResetAction(MainMenu owner) {
        this.owner = owner;
    }

    public final void perform() {
        MainMenu.reset();
    }
}
