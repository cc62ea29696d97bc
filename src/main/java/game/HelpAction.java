/*
 * Menu action that asks its owning MainMenu to show the help screen.
 */
package game;

public final class HelpAction implements Action {
    private MainMenu owner;

    HelpAction(MainMenu owner) {
        this.owner = owner;
    }

    public final void perform() {
        owner.showHelp();
    }
}
