/*
 * Menu action that refreshes through the static MainMenu.refresh.
 */
package game;

public final class RefreshAction implements Action {
    RefreshAction(MainMenu owner) {
    }

    public final void perform() {
        MainMenu.refresh();
    }
}
