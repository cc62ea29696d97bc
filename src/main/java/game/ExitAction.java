/*
 * Menu action that exits through the shared MainMenu instance.
 */
package game;

public final class ExitAction implements Action {
    ExitAction(MainMenu owner) {
    }

    public final void perform() {
        MainMenu.instance.exit();
    }
}
