/*
 * Command handler for a native text entry screen. OK with non-empty text sends it through
 * GameService with type 2 and returns to the game canvas. OK with empty text does nothing and
 * leaves the entry screen up. Any other command returns to the canvas without sending.
 */
package game;

import game.main.CanvasHolder;
import game.main.GameMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public final class TextInputListener implements CommandListener {
    private final Command okCommand;
    private final TextField inputField;

    TextInputListener(InputScreen parent, Command okCommand, TextField inputField) {
        this.inputField = inputField;
        this.okCommand = okCommand;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            // The text is read again for the send, so both reads see the same field content.
            if (!inputField.getString().equals("")) {
                GameService.getInstance().sendText((byte)2, inputField.getString());
            } else {
                return;
            }
        }
        ((Canvas) CanvasHolder.canvas).setFullScreenMode(true);
        // Full-screen mode is set again before the game canvas becomes current.
        Display.getDisplay(GameMidlet.instance).setCurrent(CanvasHolder.canvas);
    }
}
