/*
 * Closes whatever dialog the canvas shows; the owner is not kept.
 */
package game;

import game.main.GameCanvas;

public final class CloseDialogAction implements Action {
	CloseDialogAction(DialogBase owner) {
	}

	public final void perform() {
		GameCanvas.closeDialog();
	}
}
